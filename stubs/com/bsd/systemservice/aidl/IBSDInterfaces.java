// Stand-in for the BSD board system service's AIDL interface (package com.bsd.systemservice, as aidl generates it).
package com.bsd.systemservice.aidl;

public interface IBSDInterfaces extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IBSDInterfaces {
        private static final java.lang.String DESCRIPTOR = "com.bsd.systemservice.aidl.IBSDInterfaces";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Cast an IBinder object into an com.bsd.systemservice.aidl.IBSDInterfaces interface, generating a proxy if needed. */
        public static IBSDInterfaces asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IBSDInterfaces))) {
                return ((IBSDInterfaces) iin);
            }
            return new IBSDInterfaces.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_setPowerOnSingleTime: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    java.lang.String _arg4;
                    _arg4 = data.readString();
                    java.lang.String _arg5;
                    _arg5 = data.readString();
                    boolean _result = this.setPowerOnSingleTime(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_setPowerOffSingleTime: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    java.lang.String _arg4;
                    _arg4 = data.readString();
                    java.lang.String _arg5;
                    _arg5 = data.readString();
                    boolean _result = this.setPowerOffSingleTime(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_screenShot: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.screenShot(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_silentInstall: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.silentInstall(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_uninstall: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.uninstall(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IBSDInterfaces {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public boolean setPowerOnSingleTime(boolean enable, java.lang.String year, java.lang.String month, java.lang.String day, java.lang.String hour, java.lang.String minute) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    _data.writeString(year);
                    _data.writeString(month);
                    _data.writeString(day);
                    _data.writeString(hour);
                    _data.writeString(minute);
                    mRemote.transact(Stub.TRANSACTION_setPowerOnSingleTime, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean setPowerOffSingleTime(boolean enable, java.lang.String year, java.lang.String month, java.lang.String day, java.lang.String hour, java.lang.String minute) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((enable) ? (1) : (0)));
                    _data.writeString(year);
                    _data.writeString(month);
                    _data.writeString(day);
                    _data.writeString(hour);
                    _data.writeString(minute);
                    mRemote.transact(Stub.TRANSACTION_setPowerOffSingleTime, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void screenShot(java.lang.String path) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(path);
                    mRemote.transact(Stub.TRANSACTION_screenShot, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void silentInstall(java.lang.String apkPath) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(apkPath);
                    mRemote.transact(Stub.TRANSACTION_silentInstall, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void uninstall(java.lang.String packageName) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_uninstall, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_setPowerOnSingleTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_setPowerOffSingleTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_screenShot = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_silentInstall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_uninstall = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    }

    public boolean setPowerOnSingleTime(boolean enable, java.lang.String year, java.lang.String month, java.lang.String day, java.lang.String hour, java.lang.String minute) throws android.os.RemoteException;

    public boolean setPowerOffSingleTime(boolean enable, java.lang.String year, java.lang.String month, java.lang.String day, java.lang.String hour, java.lang.String minute) throws android.os.RemoteException;

    public void screenShot(java.lang.String path) throws android.os.RemoteException;

    public void silentInstall(java.lang.String apkPath) throws android.os.RemoteException;

    public void uninstall(java.lang.String packageName) throws android.os.RemoteException;
}

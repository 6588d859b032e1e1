package com.cytadex.middleboard;

public interface YZGExecutor extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements YZGExecutor {
        private static final java.lang.String DESCRIPTOR = "com.cytadex.middleboard.YZGExecutor";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Cast an IBinder object into an com.cytadex.middleboard.YZGExecutor interface, generating a proxy if needed. */
        public static YZGExecutor asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof YZGExecutor))) {
                return ((YZGExecutor) iin);
            }
            return new YZGExecutor.Stub.Proxy(obj);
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
                case TRANSACTION_installApk: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.installApk(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_uninstallApk: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.uninstallApk(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setRtcPowerOnOff: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.setRtcPowerOnOff(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_clearRtcPowerOnOff: {
                    data.enforceInterface(DESCRIPTOR);
                    this.clearRtcPowerOnOff();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements YZGExecutor {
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
            public void installApk(java.lang.String apkPath, java.lang.String packageName) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(apkPath);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_installApk, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void uninstallApk(java.lang.String packageName) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(packageName);
                    mRemote.transact(Stub.TRANSACTION_uninstallApk, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setRtcPowerOnOff(int offMinute, int onMinute) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(offMinute);
                    _data.writeInt(onMinute);
                    mRemote.transact(Stub.TRANSACTION_setRtcPowerOnOff, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void clearRtcPowerOnOff() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_clearRtcPowerOnOff, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_installApk = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_uninstallApk = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_setRtcPowerOnOff = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_clearRtcPowerOnOff = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    }

    public void installApk(java.lang.String apkPath, java.lang.String packageName) throws android.os.RemoteException;

    public void uninstallApk(java.lang.String packageName) throws android.os.RemoteException;

    public void setRtcPowerOnOff(int offMinute, int onMinute) throws android.os.RemoteException;

    public void clearRtcPowerOnOff() throws android.os.RemoteException;
}

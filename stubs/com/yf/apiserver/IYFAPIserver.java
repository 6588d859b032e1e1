// Stand-in for the YF board API server's AIDL interface (package com.yf.apiserver, as aidl generates it).
package com.yf.apiserver;

public interface IYFAPIserver extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IYFAPIserver {
        private static final java.lang.String DESCRIPTOR = "com.yf.apiserver.IYFAPIserver";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Cast an IBinder object into an com.yf.apiserver.IYFAPIserver interface, generating a proxy if needed. */
        public static IYFAPIserver asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IYFAPIserver))) {
                return ((IYFAPIserver) iin);
            }
            return new IYFAPIserver.Stub.Proxy(obj);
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
                case TRANSACTION_yfTakeScreenshot: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.yfTakeScreenshot(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_yfslientinstallapk: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    boolean _arg1;
                    _arg1 = (0 != data.readInt());
                    this.yfslientinstallapk(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IYFAPIserver {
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
            public void yfTakeScreenshot(java.lang.String dir, java.lang.String name) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(dir);
                    _data.writeString(name);
                    mRemote.transact(Stub.TRANSACTION_yfTakeScreenshot, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void yfslientinstallapk(java.lang.String apkPath, boolean autoStart) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(apkPath);
                    _data.writeInt(((autoStart) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_yfslientinstallapk, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_yfTakeScreenshot = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_yfslientinstallapk = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    }

    public void yfTakeScreenshot(java.lang.String dir, java.lang.String name) throws android.os.RemoteException;

    public void yfslientinstallapk(java.lang.String apkPath, boolean autoStart) throws android.os.RemoteException;
}

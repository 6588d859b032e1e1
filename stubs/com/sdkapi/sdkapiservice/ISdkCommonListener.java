// Stand-in for the sdkapi board SDK's AIDL listener interface (as aidl generates it).
package com.sdkapi.sdkapiservice;

public interface ISdkCommonListener extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements ISdkCommonListener {
        private static final java.lang.String DESCRIPTOR = "com.sdkapi.sdkapiservice.ISdkCommonListener";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Cast an IBinder object into an com.sdkapi.sdkapiservice.ISdkCommonListener interface, generating a proxy if needed. */
        public static ISdkCommonListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ISdkCommonListener))) {
                return ((ISdkCommonListener) iin);
            }
            return new ISdkCommonListener.Stub.Proxy(obj);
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
                case TRANSACTION_CommonListenerNotify: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    int[] _arg2;
                    _arg2 = data.createIntArray();
                    int _arg3;
                    _arg3 = data.readInt();
                    this.CommonListenerNotify(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements ISdkCommonListener {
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
            public void CommonListenerNotify(int commandId, java.lang.String strVal, int[] intArray, int value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(commandId);
                    _data.writeString(strVal);
                    _data.writeIntArray(intArray);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_CommonListenerNotify, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_CommonListenerNotify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void CommonListenerNotify(int commandId, java.lang.String strVal, int[] intArray, int value) throws android.os.RemoteException;
}

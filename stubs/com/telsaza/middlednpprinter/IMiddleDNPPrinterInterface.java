// Stand-in for the AIDL interface of the DNP photo-printer app (com.telsaza.middlednpprinter/.service.DNPPrinterService), as aidl generates it.
package com.telsaza.middlednpprinter;

public interface IMiddleDNPPrinterInterface extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IMiddleDNPPrinterInterface {
        private static final java.lang.String DESCRIPTOR = "com.telsaza.middlednpprinter.IMiddleDNPPrinterInterface";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Cast an IBinder object into an com.telsaza.middlednpprinter.IMiddleDNPPrinterInterface interface, generating a proxy if needed. */
        public static IMiddleDNPPrinterInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMiddleDNPPrinterInterface))) {
                return ((IMiddleDNPPrinterInterface) iin);
            }
            return new IMiddleDNPPrinterInterface.Stub.Proxy(obj);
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
                case TRANSACTION_getPrinterInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.getPrinterInfo();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_printPicture: {
                    data.enforceInterface(DESCRIPTOR);
                    byte[] _arg0 = data.createByteArray();
                    int _arg1 = data.readInt();
                    int _arg2 = data.readInt();
                    java.lang.String _arg3 = data.readString();
                    this.printPicture(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_printTestPage: {
                    data.enforceInterface(DESCRIPTOR);
                    this.printTestPage();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IMiddleDNPPrinterInterface {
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
            public java.lang.String getPrinterInfo() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getPrinterInfo, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void printPicture(byte[] data, int index, int count, java.lang.String taskId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeByteArray(data);
                    _data.writeInt(index);
                    _data.writeInt(count);
                    _data.writeString(taskId);
                    mRemote.transact(Stub.TRANSACTION_printPicture, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void printTestPage() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_printTestPage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_getPrinterInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_printPicture = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_printTestPage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public java.lang.String getPrinterInfo() throws android.os.RemoteException;

    /** One chunk (index of count) of the picture of print task taskId. */
    public void printPicture(byte[] data, int index, int count, java.lang.String taskId) throws android.os.RemoteException;

    public void printTestPage() throws android.os.RemoteException;
}

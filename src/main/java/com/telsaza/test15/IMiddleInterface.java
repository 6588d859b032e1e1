/*
 * Binder IPC contract with two calls: screencap takes a string, and aliveDetect takes a string and
 * returns an int. On the service side, Stub receives each transaction, reads the arguments in the
 * order Proxy writes them, and dispatches to the abstract methods. asInterface gives callers the
 * local object when it is in the same process, and otherwise a Proxy that marshals each call into
 * Parcels. When transact reports false, Proxy falls back to a process-wide default implementation
 * that can be set once through setDefaultImpl.
 */
package com.telsaza.test15;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMiddleInterface extends IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IMiddleInterface {
        private static final java.lang.String DESCRIPTOR = "com.telsaza.test15.IMiddleInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in asInterface finds
            // it and in-process callers skip marshalling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.telsaza.test15.IMiddleInterface interface,
         * generating a proxy if needed.
         */
        public static IMiddleInterface asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy wrapping nothing.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Same-process case: the stub itself is returned, and calls run directly without
            // Parcels.
            if (((iin != null) && (iin instanceof IMiddleInterface))) {
                return ((IMiddleInterface) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // Answers descriptor queries with the interface name; no token check is done for
                // this code.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_screencap: {
                    // Checks the token written by writeInterfaceToken in the proxy; a mismatched
                    // caller is rejected before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.screencap(_arg0);
                    // The exception header must come before any result, because the proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_aliveDetect: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    int _result = this.aliveDetect(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                // Unknown codes go to Binder's own handling.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Proxy implementation
         */
        private static class Proxy implements IMiddleInterface {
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
            public void screencap(java.lang.String type) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(type);
                    // Flags 0 make this a two-way call that waits for the reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_screencap, _data, _reply, 0);
                    // A false status with a default set reruns the call locally; without one,
                    // execution falls through to readException.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().screencap(type);
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Recycled in finally, so both pooled Parcels return even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int aliveDetect(java.lang.String content) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(content);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_aliveDetect, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        return getDefaultImpl().aliveDetect(content);
                    }
                    _reply.readException();
                    // Read after the exception header, matching the order the stub writes them.
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            /**
             * Shared by all proxies; it is written only through setDefaultImpl.
             */
            public static IMiddleInterface sDefaultImpl;
        }

        /**
         * Proxy and stub must use the same codes: screencap is FIRST_CALL_TRANSACTION plus 0, and
         * aliveDetect is plus 1.
         */
        static final int TRANSACTION_screencap = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_aliveDetect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

        /**
         * The value can be set once: any call after a default exists throws, while a null argument
         * returns false and leaves it unset.
         */
        public static boolean setDefaultImpl(IMiddleInterface impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IMiddleInterface getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    public void screencap(java.lang.String type) throws android.os.RemoteException;

    public int aliveDetect(java.lang.String content) throws android.os.RemoteException;

    /**
     * No-op implementation: aliveDetect returns 0 and asBinder returns null, so it fits as a
     * setDefaultImpl argument.
     */
    class Default implements IMiddleInterface {
        @Override
        public void screencap(java.lang.String type) throws android.os.RemoteException {
        }

        @Override
        public int aliveDetect(java.lang.String content) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}

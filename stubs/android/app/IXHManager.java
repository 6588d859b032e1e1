// Stand-in for the XH board firmware's AIDL interface of the system service "XH_service" (as aidl generates it).
package android.app;

public interface IXHManager extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IXHManager {
        private static final java.lang.String DESCRIPTOR = "android.app.IXHManager";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Cast an IBinder object into an android.app.IXHManager interface, generating a proxy if needed. */
        public static IXHManager asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IXHManager))) {
                return ((IXHManager) iin);
            }
            return new IXHManager.Stub.Proxy(obj);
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
                case TRANSACTION_XHServiceInit: {
                    data.enforceInterface(DESCRIPTOR);
                    this.XHServiceInit();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHShutDown: {
                    data.enforceInterface(DESCRIPTOR);
                    this.XHShutDown();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHSetPowerOffOnTime: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    boolean _arg2;
                    _arg2 = (0 != data.readInt());
                    this.XHSetPowerOffOnTime(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHWatchDogEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.XHWatchDogEnable(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHWatchDogFeed: {
                    data.enforceInterface(DESCRIPTOR);
                    this.XHWatchDogFeed();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHReboot: {
                    data.enforceInterface(DESCRIPTOR);
                    this.XHReboot();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHSleepOrResume: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.XHSleepOrResume(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHOpenOrCloseLCD: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.XHOpenOrCloseLCD(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHInstallOnBackground: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.XHInstallOnBackground(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHUninstallOnBackground: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.XHUninstallOnBackground(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHReadGpioValue: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _result = this.XHReadGpioValue(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_XHSetGpioValue: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.XHSetGpioValue(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHShowOrHideStatusBar: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.XHShowOrHideStatusBar(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHAudioOpenOrClose: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    int _arg1;
                    _arg1 = data.readInt();
                    this.XHAudioOpenOrClose(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHEthernetStaticIp: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    java.lang.String _arg2;
                    _arg2 = data.readString();
                    java.lang.String _arg3;
                    _arg3 = data.readString();
                    java.lang.String _arg4;
                    _arg4 = data.readString();
                    this.XHEthernetStaticIp(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHEthernetDhcpIp: {
                    data.enforceInterface(DESCRIPTOR);
                    this.XHEthernetDhcpIp();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHEthernetEnable: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    _arg0 = (0 != data.readInt());
                    this.XHEthernetEnable(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHEthernetState: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.XHEthernetState();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_XHEthernetDhcpOrStatic: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.XHEthernetDhcpOrStatic();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_XHEthernetGetIP: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.XHEthernetGetIP();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_XHEthernetGetMask: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.XHEthernetGetMask();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_XHEthernetGetway: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.XHEthernetGetway();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_XHEthernetGetDSN1: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.XHEthernetGetDSN1();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_XHEthernetGetDSN2: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.XHEthernetGetDSN2();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_XHEthernetGetMac: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.XHEthernetGetMac();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_XHGetAppPasswd: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _result = this.XHGetAppPasswd();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_XHLocalSystemUpdating: {
                    data.enforceInterface(DESCRIPTOR);
                    this.XHLocalSystemUpdating();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHSetSystemDate: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.XHSetSystemDate(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHSetProperty: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.XHSetProperty(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHGetProperty: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.XHGetProperty(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_XHWeigand34Send: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.XHWeigand34Send(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHWeigand26Send: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    this.XHWeigand26Send(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHOpenWifiAp: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _arg1;
                    _arg1 = data.readString();
                    this.XHOpenWifiAp(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHCloseWifiAp: {
                    data.enforceInterface(DESCRIPTOR);
                    this.XHCloseWifiAp();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_XHGetWifiApStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.XHGetWifiApStatus();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IXHManager {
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
            public void XHServiceInit() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHServiceInit, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHShutDown() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHShutDown, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHSetPowerOffOnTime(java.lang.String powerOff, java.lang.String powerOn, boolean onOff) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(powerOff);
                    _data.writeString(powerOn);
                    _data.writeInt(((onOff) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_XHSetPowerOffOnTime, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHWatchDogEnable(boolean onOff) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((onOff) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_XHWatchDogEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHWatchDogFeed() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHWatchDogFeed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHReboot() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHReboot, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHSleepOrResume(boolean onOff) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((onOff) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_XHSleepOrResume, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHOpenOrCloseLCD(boolean onOff) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((onOff) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_XHOpenOrCloseLCD, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHInstallOnBackground(java.lang.String src_apk, java.lang.String dest_apk) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(src_apk);
                    _data.writeString(dest_apk);
                    mRemote.transact(Stub.TRANSACTION_XHInstallOnBackground, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHUninstallOnBackground(java.lang.String dest_apk) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(dest_apk);
                    mRemote.transact(Stub.TRANSACTION_XHUninstallOnBackground, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int XHReadGpioValue(int pin) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pin);
                    mRemote.transact(Stub.TRANSACTION_XHReadGpioValue, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void XHSetGpioValue(int pin, int value) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(pin);
                    _data.writeInt(value);
                    mRemote.transact(Stub.TRANSACTION_XHSetGpioValue, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHShowOrHideStatusBar(boolean onOff) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((onOff) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_XHShowOrHideStatusBar, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHAudioOpenOrClose(boolean onOff, int volume) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((onOff) ? (1) : (0)));
                    _data.writeInt(volume);
                    mRemote.transact(Stub.TRANSACTION_XHAudioOpenOrClose, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHEthernetStaticIp(java.lang.String ip, java.lang.String mask, java.lang.String gw, java.lang.String dns1, java.lang.String dns2) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(ip);
                    _data.writeString(mask);
                    _data.writeString(gw);
                    _data.writeString(dns1);
                    _data.writeString(dns2);
                    mRemote.transact(Stub.TRANSACTION_XHEthernetStaticIp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHEthernetDhcpIp() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHEthernetDhcpIp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHEthernetEnable(boolean onOff) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(((onOff) ? (1) : (0)));
                    mRemote.transact(Stub.TRANSACTION_XHEthernetEnable, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean XHEthernetState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHEthernetState, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int XHEthernetDhcpOrStatic() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHEthernetDhcpOrStatic, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String XHEthernetGetIP() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHEthernetGetIP, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String XHEthernetGetMask() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHEthernetGetMask, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String XHEthernetGetway() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHEthernetGetway, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String XHEthernetGetDSN1() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHEthernetGetDSN1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String XHEthernetGetDSN2() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHEthernetGetDSN2, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String XHEthernetGetMac() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHEthernetGetMac, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public java.lang.String XHGetAppPasswd() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHGetAppPasswd, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void XHLocalSystemUpdating() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHLocalSystemUpdating, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHSetSystemDate(java.lang.String date) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(date);
                    mRemote.transact(Stub.TRANSACTION_XHSetSystemDate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHSetProperty(java.lang.String k, java.lang.String v) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(k);
                    _data.writeString(v);
                    mRemote.transact(Stub.TRANSACTION_XHSetProperty, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public java.lang.String XHGetProperty(java.lang.String k) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(k);
                    mRemote.transact(Stub.TRANSACTION_XHGetProperty, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void XHWeigand34Send(java.lang.String cardid) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cardid);
                    mRemote.transact(Stub.TRANSACTION_XHWeigand34Send, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHWeigand26Send(java.lang.String cardid) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cardid);
                    mRemote.transact(Stub.TRANSACTION_XHWeigand26Send, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHOpenWifiAp(java.lang.String ssid, java.lang.String pwd) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(ssid);
                    _data.writeString(pwd);
                    mRemote.transact(Stub.TRANSACTION_XHOpenWifiAp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void XHCloseWifiAp() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHCloseWifiAp, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int XHGetWifiApStatus() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_XHGetWifiApStatus, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        static final int TRANSACTION_XHServiceInit = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_XHShutDown = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_XHSetPowerOffOnTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_XHWatchDogEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_XHWatchDogFeed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_XHReboot = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_XHSleepOrResume = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_XHOpenOrCloseLCD = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_XHInstallOnBackground = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_XHUninstallOnBackground = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
        static final int TRANSACTION_XHReadGpioValue = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
        static final int TRANSACTION_XHSetGpioValue = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
        static final int TRANSACTION_XHShowOrHideStatusBar = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
        static final int TRANSACTION_XHAudioOpenOrClose = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
        static final int TRANSACTION_XHEthernetStaticIp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
        static final int TRANSACTION_XHEthernetDhcpIp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
        static final int TRANSACTION_XHEthernetEnable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
        static final int TRANSACTION_XHEthernetState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
        static final int TRANSACTION_XHEthernetDhcpOrStatic = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
        static final int TRANSACTION_XHEthernetGetIP = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
        static final int TRANSACTION_XHEthernetGetMask = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
        static final int TRANSACTION_XHEthernetGetway = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
        static final int TRANSACTION_XHEthernetGetDSN1 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
        static final int TRANSACTION_XHEthernetGetDSN2 = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
        static final int TRANSACTION_XHEthernetGetMac = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
        static final int TRANSACTION_XHGetAppPasswd = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
        static final int TRANSACTION_XHLocalSystemUpdating = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
        static final int TRANSACTION_XHSetSystemDate = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
        static final int TRANSACTION_XHSetProperty = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
        static final int TRANSACTION_XHGetProperty = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
        static final int TRANSACTION_XHWeigand34Send = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
        static final int TRANSACTION_XHWeigand26Send = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
        static final int TRANSACTION_XHOpenWifiAp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
        static final int TRANSACTION_XHCloseWifiAp = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
        static final int TRANSACTION_XHGetWifiApStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
    }

    public void XHServiceInit() throws android.os.RemoteException;

    public void XHShutDown() throws android.os.RemoteException;

    public void XHSetPowerOffOnTime(java.lang.String powerOff, java.lang.String powerOn, boolean onOff) throws android.os.RemoteException;

    public void XHWatchDogEnable(boolean onOff) throws android.os.RemoteException;

    public void XHWatchDogFeed() throws android.os.RemoteException;

    public void XHReboot() throws android.os.RemoteException;

    public void XHSleepOrResume(boolean onOff) throws android.os.RemoteException;

    public void XHOpenOrCloseLCD(boolean onOff) throws android.os.RemoteException;

    public void XHInstallOnBackground(java.lang.String src_apk, java.lang.String dest_apk) throws android.os.RemoteException;

    public void XHUninstallOnBackground(java.lang.String dest_apk) throws android.os.RemoteException;

    public int XHReadGpioValue(int pin) throws android.os.RemoteException;

    public void XHSetGpioValue(int pin, int value) throws android.os.RemoteException;

    public void XHShowOrHideStatusBar(boolean onOff) throws android.os.RemoteException;

    public void XHAudioOpenOrClose(boolean onOff, int volume) throws android.os.RemoteException;

    public void XHEthernetStaticIp(java.lang.String ip, java.lang.String mask, java.lang.String gw, java.lang.String dns1, java.lang.String dns2) throws android.os.RemoteException;

    public void XHEthernetDhcpIp() throws android.os.RemoteException;

    public void XHEthernetEnable(boolean onOff) throws android.os.RemoteException;

    public boolean XHEthernetState() throws android.os.RemoteException;

    public int XHEthernetDhcpOrStatic() throws android.os.RemoteException;

    public java.lang.String XHEthernetGetIP() throws android.os.RemoteException;

    public java.lang.String XHEthernetGetMask() throws android.os.RemoteException;

    public java.lang.String XHEthernetGetway() throws android.os.RemoteException;

    public java.lang.String XHEthernetGetDSN1() throws android.os.RemoteException;

    public java.lang.String XHEthernetGetDSN2() throws android.os.RemoteException;

    public java.lang.String XHEthernetGetMac() throws android.os.RemoteException;

    public java.lang.String XHGetAppPasswd() throws android.os.RemoteException;

    public void XHLocalSystemUpdating() throws android.os.RemoteException;

    public void XHSetSystemDate(java.lang.String date) throws android.os.RemoteException;

    public void XHSetProperty(java.lang.String k, java.lang.String v) throws android.os.RemoteException;

    public java.lang.String XHGetProperty(java.lang.String k) throws android.os.RemoteException;

    public void XHWeigand34Send(java.lang.String cardid) throws android.os.RemoteException;

    public void XHWeigand26Send(java.lang.String cardid) throws android.os.RemoteException;

    public void XHOpenWifiAp(java.lang.String ssid, java.lang.String pwd) throws android.os.RemoteException;

    public void XHCloseWifiAp() throws android.os.RemoteException;

    public int XHGetWifiApStatus() throws android.os.RemoteException;
}

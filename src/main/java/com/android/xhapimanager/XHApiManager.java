/*
 * Thin client for a system binder service registered as "XH_service". The constructor resolves
 * that service once into an IXHManager proxy, and each public method forwards its arguments
 * unchanged to the remote method of the same name. No state is kept besides the proxy, and no call
 * order is needed on this side. A RemoteException never leaves this class: void methods drop it
 * silently, while methods that return a value give a fixed fallback instead (-1, false, an empty
 * string, "-1" or 11, depending on the method).
 */
package com.android.xhapimanager;

import android.app.IXHManager;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class XHApiManager {

    private static final String TAG = "XHApiManager";
    /**
     * Set once in the constructor and never reassigned; every method goes through this single
     * proxy.
     */
    private final IXHManager mService;

    public XHApiManager() {
        Log.d(TAG,"enter XHApiManager" );
        // ServiceManager.getService looks up the binder by name when the object is built, and
        // asInterface wraps it in a proxy, or returns the local implementation when caller and
        // service share a process.
        mService = IXHManager.Stub.asInterface(ServiceManager.getService("XH_service"));
    }

    /**
     * Like every void method here, a RemoteException is caught and discarded, so the caller gets
     * no signal that the remote call failed.
     */
    public void XHServiceInit() {
        try {
            mService.XHServiceInit();
        } catch (RemoteException e) {
        }

    }

    public void XHShutDown() {
        try {
            mService.XHShutDown();
        } catch (RemoteException e) {
        }

    }

    /**
     * Both time strings pass through unparsed; their format is defined by the service and not
     * checked here.
     */
    public void XHSetPowerOffOnTime(String powerOff, String powerOn ,boolean onOff) {
        try {
            mService.XHSetPowerOffOnTime(powerOff,powerOn,onOff);
        } catch (RemoteException e) {
        }

    }

    public void XHWatchDogEnable(boolean onOff) {

        try {
            mService.XHWatchDogEnable(onOff);
        } catch (RemoteException e) {
        }

    }

    public void XHWatchDogFeed() {

        try {
            mService.XHWatchDogFeed();
        } catch (RemoteException e) {
        }

    }

    public void XHReboot() {

        try {
            mService.XHReboot();
        } catch (RemoteException e) {
        }

    }

    public void XHSleepOrResume(boolean onOff) {

        try {
            mService.XHSleepOrResume(onOff);
        } catch (RemoteException e) {
        }

    }


    public void XHOpenOrCloseLCD(boolean onOff) {

        try {
            mService.XHOpenOrCloseLCD(onOff);
        } catch (RemoteException e) {
        }

    }

    /**
     * Source and destination paths are handed over as given, with no check that either exists.
     */
    public void XHInstallOnBackground(String src_apk, String  dest_apk) {
        try {
            mService.XHInstallOnBackground(src_apk,dest_apk);
        } catch (RemoteException e) {
        }

    }

    public void XHUninstallOnBackground(String  dest_apk) {

        try {
            mService.XHUninstallOnBackground(dest_apk);
        } catch (RemoteException e) {
        }

    }

    /**
     * Returns the service's value for the pin; a failed remote call yields -1 instead.
     */
    public int XHReadGpioValue(int pin) {
        try {
            return mService.XHReadGpioValue(pin);
        } catch (RemoteException e) {
            return -1;
        }
    }

    public void XHSetGpioValue(int pin,int value) {
        try {
            mService.XHSetGpioValue(pin,value);
        } catch (RemoteException e) {
        }

    }

    public void XHShowOrHideStatusBar(boolean onOff){
        try {
            mService.XHShowOrHideStatusBar(onOff);
        } catch (RemoteException e) {
        }
    }

    public void XHAudioOpenOrClose(boolean onOff, int volume){

        try {
            mService.XHAudioOpenOrClose(onOff,volume);
        } catch (RemoteException e) {
        }
    }


    /**
     * The five strings are forwarded in the order ip, mask, gateway, dns1, dns2, with no
     * validation on this side.
     */
    public void XHEthernetStaticIp(String ip,String mask,String gw,String dns1,String dns2){
        try {
            mService.XHEthernetStaticIp(ip,mask,gw,dns1,dns2);
        } catch (RemoteException e) {
        }
    }

    public void XHEthernetDhcpIp(){

        try {
            mService.XHEthernetDhcpIp();
        } catch (RemoteException e) {
        }
    }

    public void XHEthernetEnable(boolean onOff){

        try {
            mService.XHEthernetEnable(onOff);
        } catch (RemoteException e) {
        }
    }

    /**
     * A failed remote call returns false, the same value the service itself can report.
     */
    public boolean XHEthernetState(){

        try {
            return mService.XHEthernetState();
        } catch (RemoteException e) {
            return false;
        }
    }

    /**
     * A failed remote call returns -1.
     */
    public int XHEthernetDhcpOrStatic(){
        try {
            return mService.XHEthernetDhcpOrStatic();
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * Each Ethernet getter from here down to the MAC returns an empty string when the remote call
     * fails, so an empty result can come from a failure or from the service.
     */
    public String XHEthernetGetIP(){
        try {
            return mService.XHEthernetGetIP();
        } catch (RemoteException e) {
            return "";

        }

    }

    public String XHEthernetGetMask(){
        try {
            return mService.XHEthernetGetMask();
        } catch (RemoteException e) {
            return "";
        }
    }

    public String XHEthernetGetway(){

        try {
            return mService.XHEthernetGetway();
        } catch (RemoteException e) {
            return "";
        }
    }

    public String XHEthernetGetDSN1(){
        try {
            return mService.XHEthernetGetDSN1();
        } catch (RemoteException e) {
            return "";
        }
    }

    public String XHEthernetGetDSN2(){
        try {
            return mService.XHEthernetGetDSN2();
        } catch (RemoteException e) {
            return "";
        }
    }

    public String XHEthernetGetMac(){
        try {
            return mService.XHEthernetGetMac();
        } catch (RemoteException e) {
            return "";
        }
    }

    /**
     * Unlike the Ethernet getters, a failure here is reported as the string "-1", not as an empty
     * string.
     */
    public String XHGetAppPasswd() {
        try {
            return mService.XHGetAppPasswd();
        } catch (RemoteException e) {
            return "-1";
        }
    }

    public void XHLocalSystemUpdating(){
        try {
            mService.XHLocalSystemUpdating();
        } catch (RemoteException e) {
        }
    }

    public void XHSetSystemDate(String date){
        try {
            mService.XHSetSystemDate(date);
        } catch (RemoteException e) {
        }
    }

    /**
     * Key and value are forwarded unchanged; any failure is dropped like in the other void
     * methods.
     */
    public void XHSetProperty(String k, String v) {
        try {
            mService.XHSetProperty(k, v);
        } catch (RemoteException e) {
        }
    }

    /**
     * A failed lookup of key k also falls back to the string "-1".
     */
    public String XHGetProperty(String k) {
        try {
            return mService.XHGetProperty(k);
        } catch (RemoteException e) {
            return "-1";
        }
    }

    public void XHWeigand34Send(String cardid) {

        try {
            mService.XHWeigand34Send(cardid);
        } catch (RemoteException e) {
        }
    }

    public void XHWeigand26Send(String cardid) {

        try {
            mService.XHWeigand26Send(cardid);
        } catch (RemoteException e) {
        }
    }


    public void XHOpenWifiAp(String ssid, String pwd){
        try {
            mService.XHOpenWifiAp(ssid,pwd);
        } catch (RemoteException e) {
        }

    }


    public void XHCloseWifiAp(){
        try {
            mService.XHCloseWifiAp();
        } catch (RemoteException e) {
        }

    }

    /**
     * The return sits inside the try, so only a thrown RemoteException reaches the catch, which
     * falls through to return 11.
     */
    public int XHGetWifiApStatus()
    {
        try {
            return mService.XHGetWifiApStatus();
        } catch (RemoteException e) {
        }

        return  11;
    }
}

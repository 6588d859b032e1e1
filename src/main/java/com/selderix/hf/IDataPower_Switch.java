/*
 * Switches a UHF reader module's power on or off through UHFManager, keeping one shared instance
 * of this class and a static flag for the last known power state. Each call first fetches the
 * UM_MODULE implementation, passing the context in con when one has been set, and stores it on the
 * shared instance. It then calls powerOn or powerOff, followed by changeConfig with the caller's
 * flag. Both methods return -2 when the reader throws and 0 otherwise.
 */
package com.selderix.hf;

import android.content.Context;
import android.util.Log;

import com.uhf.base.UHFManager;
import com.uhf.base.UHFModuleType;

public class IDataPower_Switch {


    /**
     * Written by both power calls. After PowerOn_iData returns 0 it is always true. PowerOff_iData
     * sets it to the negation of powerOff's result, or leaves it unchanged when no reader was
     * obtained.
     */
    public static Boolean ifPowerOn = false;
    private static IDataPower_Switch iDataSwitch = new IDataPower_Switch();

    private UHFManager uhfMangerImpl;

    /**
     * Optional; while it is null the reader is fetched without a context.
     */
    public Context con;

    public static  IDataPower_Switch getiDataSwitch(){

        return iDataSwitch;
    }

    public void setUhfMangerImpl(UHFManager value){
        uhfMangerImpl = value;
    }

    public UHFManager getUhfMangerImpl(){

        return uhfMangerImpl;
    }

    public static int PowerOn_iData(boolean isPd){

        UHFModuleType type = UHFModuleType.UM_MODULE;
        if (getiDataSwitch().con == null) {
            getiDataSwitch().setUhfMangerImpl(UHFManager.getUHFImplSigleInstance(type));
        } else {
            getiDataSwitch().setUhfMangerImpl(UHFManager.getUHFImplSigleInstance(type, getiDataSwitch().con));
        }

        UHFManager mReader = getiDataSwitch().getUhfMangerImpl();
        if (getiDataSwitch() != null && mReader != null) {
            // Up to three attempts, stopping early once powerOn reports true; changeConfig runs
            // after every attempt. The first exception ends the call with -2.
            for (int i = 0; i < 3; i++) {
                try {

                    ifPowerOn = mReader.powerOn();
                    mReader.changeConfig(isPd);
                    if (ifPowerOn) {
                        break;
                    }
                } catch (Exception e) {
                    Log.d("PowerSwitch", "this device no support iDataSwitch");
                    return -2;
                }
            }

        }
        // Even when all three attempts failed, the flag is forced to true and the method still
        // returns 0; only the debug log records it.
        if (!ifPowerOn) {
            ifPowerOn = true;
            Log.d("PowerSwitch", "iDataSwitch ifPowerOn is false");
        }
        return 0;
    }

    public static int PowerOff_iData(boolean isPd){

        UHFModuleType type = UHFModuleType.UM_MODULE;
        if (getiDataSwitch().con == null) {
            getiDataSwitch().setUhfMangerImpl(UHFManager.getUHFImplSigleInstance(type));
        } else {
            getiDataSwitch().setUhfMangerImpl(UHFManager.getUHFImplSigleInstance(type, getiDataSwitch().con));
        }

        UHFManager uhfManger = getiDataSwitch().getUhfMangerImpl();
        if (getiDataSwitch() != null && uhfManger != null) {
            try {
                // The flag becomes true only when powerOff reports false.
                ifPowerOn = !uhfManger.powerOff();
                uhfManger.changeConfig(isPd);
            } catch (Exception e) {
                Log.d("PowerSwitch", "this device no support iDataSwitch");
                return -2;
            }
        }
        if (ifPowerOn) {
            Log.d("PowerSwitch", "iDataSwitch ifPowerOff is false");
        }
        return 0;
    }
}

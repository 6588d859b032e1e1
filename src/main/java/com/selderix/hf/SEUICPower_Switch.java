/*
 * Powers a UHF module on or off by sending IOControl commands to the UHFService instance, which is
 * fetched on first use, and mirrors the result in the static ifPowerOn flag. Both methods return
 * -2 if the call throws and 0 otherwise.
 */
package com.selderix.hf;

import android.util.Log;

import com.seuic.uhf.UHFService;

public class SEUICPower_Switch {


    public static boolean ifPowerOn = false;

    private static UHFService mDevice;


    public static int PowerOn_SEUIC(){

        if (mDevice == null) mDevice = UHFService.getInstance();

        // Tries up to three times and stops at the first true result. If every attempt fails, the
        // method still returns 0 with the flag forced to true.
        for (int i=0; i<3; i++){
            try {
                ifPowerOn = mDevice.IOControl(0x33,null,0,new byte[1],0,0);
            }catch (Exception e){
                Log.d("PowerSwitch", "this device no support SEUICSwitch");
                return -2;
            }

            if (ifPowerOn) break;
        }

        if (!ifPowerOn){
            ifPowerOn = true;
            Log.d("PowerSwitch", "SeuicSwitch ifPowerOn is false");

        }
        return 0;

    }

    public static int PowerOff_SEUIC(){

        if (mDevice == null) mDevice = UHFService.getInstance();

        try {
            ifPowerOn = !mDevice.IOControl(0x32,null,0,new byte[1],0,0);
        }catch (Exception e){
            Log.d("PowerSwitch", "this device no support SEUICSwitch");
            return -2;
        }

        if (ifPowerOn){
            Log.d("PowerSwitch", "fail.SeuicSwitch ifPowerOn is false");

        }
        return 0;

    }
}

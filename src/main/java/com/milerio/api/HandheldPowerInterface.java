/*
 * Switches power to a handheld reader through one of two vendor helper classes, chosen by an int
 * type, and returns the helper's result code. The Context constructor stores the context on the
 * shared object from IDataPower_Switch.getiDataSwitch(), so the iData helpers reach it through
 * that static state rather than through this instance.
 */
package com.milerio.api;

import android.content.Context;

import com.selderix.hf.IDataPower_Switch;
import com.selderix.hf.SEUICPower_Switch;

public class HandheldPowerInterface {

    private enum Handheldype {
        IData50U,
        SEUIC,
    }

    public HandheldPowerInterface(Context context){
        IDataPower_Switch.getiDataSwitch().con = context;
    }

    public HandheldPowerInterface() {
        System.out.println("HandheldPowerInterface initialized");
    }

   /*
    * HandheldPowerController
    * @param1 power type:
    * - 0: iData
    * - 1: SEUIC
    * @param2 power state: true: On; false: Off;
    * */
    public int HandheldPowerController(int type, boolean state) {

        // Type 0 uses the iData helper with createReader false, and any exception from it becomes
        // -2. Type 1 calls the SEUIC helper directly, and any other type returns 3.
        if (type == 0 ) {
            if (state) {
                try{
                    return IDataPower_Switch.PowerOn_iData(false);
                }catch (Exception e){
                    return -2;
                }

            } else {
                try{
                    return IDataPower_Switch.PowerOff_iData(false);
                }catch (Exception e){
                    return -2;
                }

            }
        } else if (type == 1) {

            if (state) {
                return SEUICPower_Switch.PowerOn_SEUIC();
            } else {
                return SEUICPower_Switch.PowerOff_SEUIC();
            }
        }

        return 3;
    }

    /**
     * Only type 0 is handled here, with createReader passed through. Type 1 or any other value
     * returns 3.
     */
    public int HandheldPowerController(int type, boolean state, boolean createReader) {

        if (type == 0 ) {
            if (state) {
                try{
                    return IDataPower_Switch.PowerOn_iData(createReader);
                }catch (Exception e){
                    return -2;
                }

            } else {
                try{
                    return IDataPower_Switch.PowerOff_iData(createReader);
                }catch (Exception e){
                    return -2;
                }
            }
        }

        return 3;
    }
}

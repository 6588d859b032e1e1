package com.selderix.hf;

/**
 * Power switch of the handheld's HF module, through the iData power switch beside it. Each call
 * returns 0 on success.
 */
public class HfSwitchLib {

    public static int hf_switch_init() {
        return IDataPower_Switch.PowerOn_iData(false);
    }

    public static int hf_switch_exit() {
        return IDataPower_Switch.PowerOff_iData(false);
    }
}

/*
 * Implements the timing hooks by flipping a power status flag kept on the shared ControlPCManager
 * instance, which init fetches and which every hook reads. Each hook acts only while timing is
 * valid and the status differs from its target. Repeated calls therefore do nothing until the
 * opposite hook flips the status back.
 */
package com.cytadex.pccontrol;

import android.content.Context;

import com.cytadex.config.Setting;
import com.cytadex.spi.TimingLogic;
import com.cytadex.util.LogUtil;

public class PCCTimingLogic implements TimingLogic {
    /**
     * Set only by init; every hook dereferences it, so init must run first.
     */
    private ControlPCManager controlPCManager;

    @Override
    public boolean init(Context context) {
        controlPCManager = ControlPCManager.getInstance();
        return true;
    }

    @Override
    public void powerOn(String command, String param) {
        // Example: with status 0x00, this sets 0x01, zeroes the keepClose setting and resets the
        // open chances; a second call sees 0x01 and skips.
        if (controlPCManager.timingValid && controlPCManager.powerStatus != 0x01) {
            LogUtil.i("PCControl","first do power on");
            controlPCManager.powerStatus = 0x01;
            Setting.setIntItem("keepClose", 0);
            controlPCManager.resetOpenChances();
        }
    }

    @Override
    public void powerOff(String command, String param) {
        // Mirror of powerOn: it moves the status to 0x00, zeroes keepOpen instead and resets the
        // close chances.
        if (controlPCManager.timingValid && controlPCManager.powerStatus != 0x00) {
            LogUtil.i("PCControl","first do power off");
            controlPCManager.powerStatus = 0x00;
            Setting.setIntItem("keepOpen", 0);
            controlPCManager.resetCloseChances();

        }
    }

    @Override
    public void keepPowerOn() {
        // Same guard and steps as powerOn, so the timed path and the keep path share one status
        // flag.
        if ((controlPCManager.timingValid) && (controlPCManager.powerStatus != 0x01)) {
            LogUtil.i("PCControl","first do power on");
            controlPCManager.powerStatus = 0x01;
            Setting.setIntItem("keepClose", 0);
            controlPCManager.resetOpenChances();
        }
    }

    @Override
    public void keepPowerOff() {
        if ((controlPCManager.timingValid) && (controlPCManager.powerStatus != 0x00)) {
            LogUtil.i("PCControl","first do power off");
            controlPCManager.powerStatus = 0x00;
            Setting.setIntItem("keepOpen", 0);
            controlPCManager.resetCloseChances();

        }
    }
}

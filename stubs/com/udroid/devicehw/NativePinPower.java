// Stand-in for the handheld's pin-power library (com.udroid.devicehw; no registry serves it): the power pins are kept in this process.
package com.udroid.devicehw;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativePinPower {
    static final Map<Integer, Integer> PINS = new ConcurrentHashMap<>();

    /** Sets power pin to on (1) or off (0); 0 on success. */
    public static int native_power(int pin, int on) {
        PINS.put(pin, on);
        return 0;
    }
}

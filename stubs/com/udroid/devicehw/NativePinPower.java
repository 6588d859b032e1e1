// Stand-in for the udroid device JNI power switch: keeps each pin's power state.
package com.udroid.devicehw;

import java.util.HashMap;
import java.util.Map;

public class NativePinPower {
    public static final Map<Integer, Integer> pins = new HashMap<>();

    public static synchronized int native_power(int pin, int on) {
        pins.put(pin, on);
        return 0;
    }
}

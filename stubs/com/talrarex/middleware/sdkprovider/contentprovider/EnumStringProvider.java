// Stand-in for the talrarex middleware's settings keys.
package com.talrarex.middleware.sdkprovider.contentprovider;

public enum EnumStringProvider {
    BOOTUP_APP, TIMING_POWER_ON, TIMING_POWER_OFF
}

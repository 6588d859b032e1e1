// Stand-in for the talrarex platform log helper.
package com.talrarex.unf.client;

import android.util.Log;

public class PlatformLogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}

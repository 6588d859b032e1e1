/*
 * Static helpers that build an SNIHostName from a host string and a Duration from a count of
 * milliseconds.
 */
package com.ys.rkapi;

import java.time.Duration;

import javax.net.ssl.SNIHostName;

public final /* synthetic */ class MySDK$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ SNIHostName m(String str) {
        return new SNIHostName(str);
    }

    public static /* synthetic */ Duration m(long j) {
        return Duration.ofMillis(j);
    }
}

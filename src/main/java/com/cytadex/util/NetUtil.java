/*
 * Estimates network quality by timing one reachability check against a host and mapping the time
 * to one of four labels.
 */
package com.cytadex.util;

import java.io.IOException;
import java.net.InetAddress;

public class NetUtil {



    public static long getPingTime(String domain) {
        // 999 stays the result when the host is unreachable within 1000 ms or the lookup throws.
        long ping = 999;
        try {
            long startTime = System.currentTimeMillis();
            // The timed span covers name resolution as well as the reachability check.
            boolean isConnect = InetAddress.getByName(domain).isReachable(1000);
            long endTime = System.currentTimeMillis();
            if (isConnect) {
                ping = endTime - startTime;
            }
        } catch (IOException e) {
        }

        return ping;
    }

    public static String getNetLevel(String domain){
        String level;
        long ping = getPingTime(domain);
        // A 45 ms time falls in the second band; the 999 failure value always gets the last label.
        if (ping < 30) {
            level = "网络质量：优秀";
        } else if (ping < 60) {
            level = "网络质量：良好";
        } else if (ping < 100) {
            level = "网络质量：一般";
        } else {
            level = "网络质量：较差";
        }
        return level;
    }
}

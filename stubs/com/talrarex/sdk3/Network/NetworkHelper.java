// Stand-in for the talrarex sdk3 network helper: reads the MAC address of this machine's interface.
package com.talrarex.sdk3.Network;

import java.net.NetworkInterface;
import java.net.SocketException;

public class NetworkHelper {
    public String getEthernetMacAddr() {
        return macOf("eth0");
    }

    /** "aa:bb:cc:dd:ee:ff", or "" when the interface is absent. */
    public static String macOf(String name) {
        try {
            NetworkInterface ni = NetworkInterface.getByName(name);
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            if (mac == null) return "";
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) sb.append(sb.length() == 0 ? "" : ":").append(String.format("%02x", b));
            return sb.toString();
        } catch (SocketException e) {
            return "";
        }
    }
}

package com.milerio.discoverdevice;

/**
 * Told of each reader that answers a discovery or address change on the network.
 */
public interface READER_DISCOVER_CALLBACK {
    void ReaderDiscovered(byte[] macAddr, byte[] type, byte[] ipAddr, byte[] subnet, byte[] gateway);
}

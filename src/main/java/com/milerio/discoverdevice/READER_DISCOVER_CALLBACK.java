package com.milerio.discoverdevice;

/**
 * Handed to MultiSocket.SetIp by the caller that changes a reader's address; SetIp reports its
 * result by its return value and calls nothing on it.
 */
public interface READER_DISCOVER_CALLBACK {
}

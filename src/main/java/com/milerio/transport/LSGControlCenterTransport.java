package com.milerio.transport;

/**
 * The transport of the LSG control centers: the 0x05 frames of CommTransport.
 */
public class LSGControlCenterTransport extends CommTransport {
}

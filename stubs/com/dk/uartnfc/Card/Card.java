// Stand-in for the DK UART NFC reader SDK (com.dk.uartnfc; no registry serves it): a card in the reader's field.
package com.dk.uartnfc.Card;

import com.dk.uartnfc.DeviceManager.DeviceManager;
import com.dk.uartnfc.Exception.CardNoResponseException;

public abstract class Card {
    protected DeviceManager deviceManager;
    protected byte[] uid;
    protected byte[] ats;

    public Card(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    public Card(DeviceManager deviceManager, byte[] uid, byte[] ats) {
        this(deviceManager);
        this.uid = uid;
        this.ats = ats;
    }

    /** Sends data to the card and returns its answer. */
    public abstract byte[] transceive(byte[] data, int timeout) throws CardNoResponseException;
}

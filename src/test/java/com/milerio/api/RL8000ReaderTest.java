package com.milerio.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import devices.Rl8000Device;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The RFID SDK's public calls on the RL8000 stand-in, over its network path (the serial branch of
 * RDR_Open rests on blanked strings).
 */
public class RL8000ReaderTest {
    private static final byte[] CARD = {0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3};
    private static final byte[] LABEL = {(byte) 0xE0, 0x04, 0x01, 0x50, 0x12, 0x34, 0x56, 0x78};

    private Rl8000Device device;
    private ADReaderInterface reader;

    @Before
    public void open() throws Exception {
        device = new Rl8000Device();
        int port = device.listenTcp();
        reader = new ADReaderInterface();
        assertEquals(0, reader.RDR_Open("RDType=RL8000;CommType=NET;RemoteIP=127.0.0.1;RemotePort=" + port));
    }

    @After
    public void close() {
        reader.RDR_Close();
        device.close();
    }

    @Test
    public void iso14443aInventoryReturnsThePlacedCard() {
        device.placeIso14443a(CARD);
        device.placeIso15693(LABEL, new byte[0]);

        Object list = ADReaderInterface.RDR_CreateInvenParamSpecList();
        ISO14443AInterface.ISO14443A_CreateInvenParam(list, (byte) 0);
        assertEquals(0, reader.RDR_TagInventory((byte) 1, null, 0, list));

        ISO14443ATag tag = new ISO14443ATag();
        assertEquals(0, ISO14443AInterface.ISO14443A_ParseTagDataReport(reader.RDR_GetTagDataReport((byte) 1), tag));
        assertArrayEquals(CARD, tag.uid);
        assertNull(reader.RDR_GetTagDataReport((byte) 2));
    }

    @Test
    public void readsBlocksOfAnIso15693Label() {
        byte[] memory = new byte[112];
        for (int i = 0; i < memory.length; i++) {
            memory[i] = (byte) (i * 7);
        }
        device.placeIso15693(LABEL, memory);

        Object list = ADReaderInterface.RDR_CreateInvenParamSpecList();
        ISO15693Interface.ISO15693_CreateInvenParam(list, (byte) 0, false, (byte) 0, (byte) 0);
        assertEquals(0, reader.RDR_TagInventory((byte) 1, null, 0, list));
        ISO15693Tag tag = new ISO15693Tag();
        assertEquals(0, ISO15693Interface.ISO15693_ParseTagDataReport(reader.RDR_GetTagDataReport((byte) 1), tag));
        assertArrayEquals(LABEL, tag.uid);

        ISO15693Interface label = new ISO15693Interface();
        assertEquals(0, label.ISO15693_Connect(reader, tag.tag_id, (byte) 1, tag.uid));
        int[] blocksRead = new int[1];
        int[] bytesRead = new int[1];
        byte[] data = new byte[64];
        assertEquals(0, label.ISO15693_ReadMultiBlocks(false, 2, 3, blocksRead, data, bytesRead));
        assertEquals(3, blocksRead[0]);
        assertArrayEquals(Arrays.copyOfRange(memory, 8, 20), Arrays.copyOf(data, bytesRead[0]));
        // past the label's 28 blocks
        assertNotEquals(0, label.ISO15693_ReadMultiBlocks(false, 26, 3, blocksRead, data, bytesRead));
        assertEquals(0, label.ISO15693_Disconnect());
    }

    @Test
    public void closingAnLsc100ShelfEndsItsConnection() throws Exception {
        try (ServerSocket shelf = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ADReaderInterface lsc100 = new ADReaderInterface();
            assertEquals(0, lsc100.RDR_Open("RDType=LSC100;CommType=NET;RemoteIP=127.0.0.1;RemotePort=" + shelf.getLocalPort()));
            try (Socket peer = shelf.accept()) {
                assertEquals(0, lsc100.RDR_Close());
                peer.setSoTimeout(5000);
                assertEquals(-1, peer.getInputStream().read());
            }
        }
    }

    @Test
    public void lcdTextGoesToTheReader() {
        // the RL8000 has no gate LCD: the reader answers that it does not support it
        long op = reader.Gate_CreateLCDControlUpdateOperation();
        assertEquals(-4, reader.Gate_AddLCDControlWriteStringVal(op, (byte) 0, "Welcome"));
    }
}

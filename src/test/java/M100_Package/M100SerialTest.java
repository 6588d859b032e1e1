package M100_Package;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import devices.M100Device;

import java.util.Arrays;

import org.junit.Test;

/** M100_Serial against the M100 stand-in on a pseudo-terminal: the card cycle TTCardReader drives. */
public class M100SerialTest {
    private static final byte[] UID = {0x04, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E, 0x6F};

    @Test
    public void takesInReadsReturnsAndCapturesACard() throws Exception {
        try (M100Device device = new M100Device()) {
            device.start();
            M100_Serial m100 = new M100_Serial();
            assertEquals(0, m100.M100_CommOpenWithBaud(device.path(), 9600));
            try {
                assertEquals(0x30, position(m100));

                assertEquals(0, m100.M100_EnterCardUntime((byte) 0x34));
                device.insert(UID);
                assertEquals(0x32, position(m100));
                byte[] id = new byte[10];
                assertEquals(0, m100.M100_ULGetCardID(id));
                assertArrayEquals(UID, Arrays.copyOf(id, 7));

                assertEquals(0, m100.M100_MoveCard((byte) 0x34));
                assertEquals(0x31, position(m100));
                // a card at the gate is out of the reader's reach
                assertNotEquals(0, m100.M100_ULGetCardID(id));

                assertEquals(0, m100.M100_MoveCard((byte) 0x35));
                assertEquals(0x30, position(m100));
            } finally {
                m100.M100_CommClose();
            }
        }
    }

    @Test
    public void at88sc1604PasswordCheckReachesTheReader() throws Exception {
        byte[] password = {0x12, 0x34};
        try (M100Device device = new M100Device()) {
            device.start();
            M100_Serial m100 = new M100_Serial();
            assertEquals(0, m100.M100_CommOpenWithBaud(device.path(), 9600));
            try {
                // the frame is taken (a bad checksum gets a NAK, -11); the stand-in knows no 1604 command: 'N' 0x30
                assertEquals(0x30, m100.M100_AT88SC1604VerifyPWD((byte) 0, password));
            } finally {
                m100.M100_CommClose();
            }
            M100_20190301 m100Old = new M100_20190301();
            assertEquals(0, m100Old.M100_CommOpenWithBaud(device.path(), 9600));
            try {
                assertEquals(0x30, m100Old.M100_AT88SC1604VerifyPWD((byte) 0, password));
            } finally {
                m100Old.M100_CommClose();
            }
        }
    }

    @Test
    public void readingTheCardNumberOfAT1CardFails() throws Exception {
        try (M100Device device = new M100Device()) {
            device.start();
            M100_20190301 m100 = new M100_20190301();
            assertEquals(0, m100.M100_CommOpenWithBaud(device.path(), 9600));
            try {
                assertEquals(0, m100.M100_EnterCardUntime((byte) 0x34));
                device.insert(new M100Device.CpuCard() {
                    public byte[] atr() {
                        return new byte[]{0x3B, 0x00};
                    }

                    public byte[] transmit(byte[] apdu) {
                        return new byte[]{0x6D, 0x00};
                    }

                    public byte protocol() {
                        return '1';
                    }
                });
                assertEquals(M100_20190301.APDUCMDFAILED_WrongCardType, m100.M100_ReadICCardNum(new int[1], new byte[40]));
            } finally {
                m100.M100_CommClose();
            }
        }
    }

    @Test
    public void reportsAPortThatCannotBeOpened() {
        assertNotEquals(0, new M100_Serial().M100_CommOpenWithBaud("/dev/no-such-reader", 9600));
    }

    private static int position(M100_Serial m100) {
        byte[] p = new byte[1];
        assertEquals(0, m100.M100_CheckCardPosition(p));
        return p[0];
    }
}

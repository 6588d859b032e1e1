package M100_Package;

import static M100_Package.PbocDebitCard.hex;
import static M100_Package.PbocDebitCard.tlv;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import devices.M100Device;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** PBOC debit cards read through M100_Serial, ttce and PbocCardReader on the M100 stand-in's contact CPU reader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class M100PbocTest {
    private M100Device device;
    private final M100_Serial m100 = new M100_Serial();

    @Before
    public void takeCardsIn() throws Exception {
        device = new M100Device();
        device.start();
        assertEquals(0, m100.M100_CommOpenWithBaud(device.path(), 9600));
        assertEquals(0, m100.M100_EnterCardUntime((byte) 0x34));
    }

    @After
    public void close() {
        m100.M100_CommClose();
        device.close();
    }

    @Test
    public void readsTheCardNumberFromTrack2() {
        device.insert(new PbocDebitCard("6217001234567894"));
        int[] length = new int[1];
        byte[] track2 = new byte[40];
        assertEquals(0, m100.M100_ReadICCardNum(length, track2));
        // PAN, separator D, expiry 2812, service code 220, discretionary data
        assertArrayEquals(hex("6217001234567894D28122200000012345"), Arrays.copyOf(track2, length[0]));
    }

    /** Field 55 holds the card's cryptogram answer and the terminal data sent for it; a PAN may begin with 9. */
    @Test
    public void assemblesField55FromTheGenerateAcExchange() {
        PbocDebitCard card = new PbocDebitCard("9559981234567893");
        device.insert(card);
        int[] track2Length = new int[1];
        byte[] track2 = new byte[40];
        int[] field55Length = new int[1];
        byte[] field55 = new byte[200];
        byte[] panSequence = new byte[1];
        assertEquals(0, m100.M100_PBOCGet55FieldData((byte) 0x60, track2, track2Length, field55, field55Length,
                panSequence));
        assertArrayEquals(card.track2, Arrays.copyOf(track2, track2Length[0]));
        assertEquals(1, panSequence[0]);

        byte[] sent = card.generateAcData;
        assertEquals(0x60, sent[24]);
        assertArrayEquals(field55(sent, card.generateAcReply), Arrays.copyOf(field55, field55Length[0]));
    }

    /** A CDOL1 tag the terminal has no value for (9F35) is sent as zeros; issuer data of 32 bytes goes whole into field 55. */
    @Test
    public void zeroFillsAnUnknownCdolTagAndKeepsLongIssuerData() {
        PbocDebitCard card = new PbocDebitCard("6217001234567894");
        byte[] moreIssuerData = hex("0102030405060708090A0B0C0D");
        device.insert(new M100Device.CpuCard() {
            public byte[] atr() {
                return card.atr();
            }

            public byte[] transmit(byte[] apdu) {
                if (apdu[1] == (byte) 0xAE) { // the card's CDOL1 ends in 9F35 01
                    if (apdu[4] != 53 || apdu[57] != 0) {
                        return hex("6700");
                    }
                    apdu = Arrays.copyOf(apdu, 57);
                    apdu[4] = 52;
                }
                byte[] r = card.transmit(apdu);
                byte[] tail = apdu[1] == (byte) 0xAE ? moreIssuerData : apdu[1] == (byte) 0xB2 && apdu[3] == 0x14 ? hex("9F3501") : null;
                if (tail == null || r.length == 2) {
                    return r;
                }
                r = PbocDebitCard.concat(Arrays.copyOf(r, r.length - 2), tail, hex("9000"));
                r[1] += tail.length;
                r[r.length - 33] += tail.length == 3 ? 3 : 0; // the 8C length
                return r;
            }
        });
        int[] track2Length = new int[1];
        byte[] track2 = new byte[40];
        int[] field55Length = new int[1];
        byte[] field55 = new byte[200];
        assertEquals(0, m100.M100_PBOCGet55FieldData((byte) 0x60, track2, track2Length, field55, field55Length,
                new byte[1]));
        assertArrayEquals(field55(card.generateAcData, PbocDebitCard.concat(card.generateAcReply, moreIssuerData)),
                Arrays.copyOf(field55, field55Length[0]));
    }

    private static byte[] field55(byte[] sent, byte[] answer) {
        return PbocDebitCard.concat(tlv("9F26", part(answer, 3, 11)), tlv("9F27", part(answer, 0, 1)),
                tlv("9F10", part(answer, 11, answer.length)), tlv("9F37", part(sent, 25, 29)), tlv("9F36", part(answer, 1, 3)),
                tlv("95", part(sent, 14, 19)), tlv("9A", part(sent, 21, 24)), tlv("9C", part(sent, 24, 25)),
                tlv("9F02", part(sent, 0, 6)), tlv("5F2A", part(sent, 19, 21)), tlv("82", PbocDebitCard.AIP),
                tlv("9F1A", part(sent, 12, 14)), tlv("9F03", part(sent, 6, 12)), tlv("9F33", hex("6040E8")),
                tlv("9F34", hex("3F0000")));
    }

    private static byte[] part(byte[] b, int from, int to) {
        return Arrays.copyOfRange(b, from, to);
    }
}

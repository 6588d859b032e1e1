package M100_Package;

import devices.M100Device;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A PBOC debit card for the M100 stand-in: a payment directory (1PAY.SYS.DDF01) naming one debit
 * application, whose records hold track 2 equivalent data, the PAN, expiry, PAN sequence number and
 * CDOL1. Each APDU is answered from the selected file and the command's own fields.
 */
class PbocDebitCard implements M100Device.CpuCard {
    static final byte[] AID = hex("A000000333010101");
    static final byte[] AIP = {0x7C, 0x00};
    private static final byte[] PSE = "1PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] PDOL = hex("9F7A019F02065F2A02");
    /** Amount, other amount, country, TVR, currency, date, type, unpredictable number, time, merchant. */
    private static final byte[] CDOL1 = hex("9F02069F03069F1A0295055F2A029A039C019F37049F21039F4E14");
    private static final byte[] OK = {(byte) 0x90, 0x00};

    final byte[] track2;
    /** The CDOL1 data of the last GENERATE AC and the card's answer to it (CID, ATC, AC, IAD). */
    byte[] generateAcData, generateAcReply;
    private final Map<String, byte[]> records = new HashMap<>();
    private byte[] selected;
    private int atc = 0x0041;

    /** A card for the PAN (16 digits), valid to December 2028. */
    PbocDebitCard(String pan) {
        track2 = hex(pan + "D28122200000012345");
        records.put(key(PSE, 1, 1), tlv("70", tlv("61", tlv("4F", AID), tlv("50", "PBOC DEBIT".getBytes(
                StandardCharsets.US_ASCII)), tlv("87", new byte[]{1}))));
        records.put(key(AID, 1, 1), tlv("70", tlv("57", track2)));
        records.put(key(AID, 2, 1), tlv("70", tlv("5A", hex(pan)), tlv("5F24", hex("281231")),
                tlv("5F34", new byte[]{1}), tlv("8C", CDOL1)));
    }

    @Override
    public byte[] atr() {
        return hex("3B6C00000000000000000000000000");
    }

    @Override
    public byte[] transmit(byte[] apdu) {
        int ins = apdu[1] & 0xFF, p1 = apdu[2] & 0xFF, p2 = apdu[3] & 0xFF;
        byte[] data = Arrays.copyOfRange(apdu, 5, Math.min(apdu.length, 5 + (apdu[4] & 0xFF)));
        switch (ins) {
            case 0xA4: // SELECT by name
                if (Arrays.equals(data, PSE)) {
                    selected = PSE;
                    return ok(tlv("6F", tlv("84", PSE), tlv("A5", tlv("88", new byte[]{1}), tlv("5F2D", hex("7A68")))));
                }
                if (Arrays.equals(data, AID)) {
                    selected = AID;
                    return ok(tlv("6F", tlv("84", AID), tlv("A5", tlv("50", "PBOC DEBIT".getBytes(
                            StandardCharsets.US_ASCII)), tlv("9F38", PDOL))));
                }
                return hex("6A82");
            case 0xB2: // READ RECORD p1 of SFI p2 >> 3
                byte[] record = selected == null || (p2 & 7) != 4 ? null : records.get(key(selected, p2 >> 3, p1));
                return record == null ? hex("6A83") : ok(record);
            case 0xA8: // GET PROCESSING OPTIONS: AIP, then AFL SFI 1 record 1, SFI 2 record 1
                if (selected != AID || data.length < 2 || data[0] != (byte) 0x83 || data[1] != dolLength(PDOL)) {
                    return hex("6985");
                }
                return ok(tlv("80", AIP, hex("08010100" + "10010101")));
            case 0xCA: // GET DATA
                return p1 == 0x9F && p2 == 0x36 ? ok(tlv("9F36", new byte[]{(byte) (atc >> 8), (byte) atc})) : hex("6A88");
            case 0xAE: // GENERATE AC: the cryptogram and issuer data are derived from the CDOL1 data and ATC
                if (data.length != dolLength(CDOL1)) {
                    return hex("6700");
                }
                atc++;
                byte[] digest = sha256(data, new byte[]{(byte) (atc >> 8), (byte) atc});
                generateAcData = data;
                generateAcReply = concat(new byte[]{(byte) (p1 & 0xC0), (byte) (atc >> 8), (byte) atc},
                        Arrays.copyOf(digest, 8), hex("07010103A00000010A010000000000"),
                        Arrays.copyOfRange(digest, 8, 12));
                return ok(tlv("80", generateAcReply));
            default:
                return hex("6D00");
        }
    }

    /** The total length of the values a data object list asks for. */
    private static int dolLength(byte[] dol) {
        int n = 0;
        for (int i = 0; i < dol.length; i += 2) {
            if ((dol[i] & 0x1F) == 0x1F) {
                i++;
            }
            n += dol[i + 1];
        }
        return n;
    }

    private static String key(byte[] df, int sfi, int record) {
        return Arrays.toString(df) + sfi + "/" + record;
    }

    private static byte[] ok(byte[] data) {
        return concat(data, OK);
    }

    static byte[] tlv(String tag, byte[]... values) {
        byte[] value = concat(values);
        return concat(hex(tag), new byte[]{(byte) value.length}, value);
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    private static byte[] sha256(byte[]... parts) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(concat(parts));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}

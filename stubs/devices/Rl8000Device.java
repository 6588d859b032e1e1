// Stand-in for the RL8000 HF RFID reader (serial 38400 8E1 on a pseudo-terminal, or TCP on 127.0.0.1), answering the frames of the SDK's DriverRL8000, with ISO14443A and ISO15693 tags that an operator or test places.
package devices;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * Frames FA, LEN, address, PCB, data, CRC-16 (poly 0x8408, over LEN..data, low byte first); PCB C0
 * (S-RESYNC) is echoed. Commands (data: code, parameters; answer: code, status, results): 01 info,
 * 05 factory defaults, 31 inventory (per tag: protocol 1 ISO15693 / 2 ISO14443A, tag type,
 * antenna, length, UID (ISO15693 least significant byte first, then DSFID)), 35 tag access on
 * ISO15693 tags (read / write blocks, system information, AFI, DSFID, reset, select).
 * ISO15693 tags hold 28 blocks of 4 bytes.
 */
public class Rl8000Device extends SerialDevice {
    static final byte SOF = (byte) 0xFA;
    static final byte ADDRESS = 0x01;
    static final int BLOCKS = 28, BLOCK_SIZE = 4;
    static final byte ST_OK = 0, ST_NOT_SUPPORTED = 0x01, ST_UNKNOWN = 0x02, ST_NO_TAG = 0x10, ST_TAG_ERROR = 0x0F;

    /** A tag in the field: protocol 1 (ISO15693) or 2 (ISO14443A), UID as it is read (most significant first). */
    static final class Tag {
        final int aip;
        final byte[] uid;
        final byte[] memory = new byte[BLOCKS * BLOCK_SIZE];
        byte dsfid, afi;

        Tag(int aip, byte[] uid) {
            this.aip = aip;
            this.uid = uid;
        }

        byte[] wireUid() {
            byte[] u = uid.clone();
            for (int i = 0, j = u.length - 1; i < j; i++, j--) {
                byte t = u[i];
                u[i] = u[j];
                u[j] = t;
            }
            return u;
        }
    }

    private final List<Tag> tags = new ArrayList<>();
    private ServerSocket server;

    public Rl8000Device() throws IOException {
    }

    public static void main(String[] args) throws IOException {
        Rl8000Device d = new Rl8000Device();
        System.out.println("RL8000 also on 127.0.0.1:" + d.listenTcp());
        serve(d, "a <ISO14443A UID hex> | v <ISO15693 UID hex, 8 bytes> | clear", args);
    }

    /** Also answers on a TCP port of 127.0.0.1 (one client at a time); returns the port. */
    public int listenTcp() throws IOException {
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket s = server.accept()) {
                    InputStream in = s.getInputStream();
                    OutputStream out = s.getOutputStream();
                    byte[] buf = new byte[4096];
                    int len = 0, n;
                    while ((n = in.read(buf, len, buf.length - len)) > 0) {
                        len += n;
                        int used;
                        while (len > 0 && (used = parse(buf, len, f -> write(out, f))) > 0) {
                            System.arraycopy(buf, used, buf, 0, len - used);
                            len -= used;
                        }
                        if (len == buf.length) {
                            len = 0;
                        }
                    }
                } catch (IOException e) {
                    // client gone or server closed
                }
            }
        }, "rl8000-tcp");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    private static void write(OutputStream out, byte[] f) {
        try {
            out.write(f);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void placeIso14443a(byte[] uid) {
        tags.add(new Tag(2, uid));
    }

    /** Places an ISO15693 tag (UID most significant byte first) holding memory (up to 112 bytes). */
    public synchronized void placeIso15693(byte[] uid, byte[] memory) {
        Tag t = new Tag(1, uid);
        System.arraycopy(memory, 0, t.memory, 0, Math.min(memory.length, t.memory.length));
        tags.add(t);
    }

    public synchronized void clear() {
        tags.clear();
    }

    @Override
    public void close() {
        super.close();
        try {
            if (server != null) server.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean command(String[] w) {
        if (w[0].equals("clear")) {
            clear();
            return true;
        }
        if (w.length == 2 && w[0].equals("a")) {
            placeIso14443a(hex(w[1]));
            return true;
        }
        if (w.length == 2 && w[0].equals("v") && w[1].length() == 16) {
            placeIso15693(hex(w[1]), new byte[0]);
            return true;
        }
        return false;
    }

    @Override
    protected int consume(byte[] b, int n) {
        return parse(b, n, this::send);
    }

    /** Handles the first frame in b: the bytes used, 0 while it is incomplete. */
    private synchronized int parse(byte[] b, int n, Consumer<byte[]> out) {
        if (b[0] != SOF) {
            return 1;
        }
        if (n < 2) {
            return 0;
        }
        int len = b[1] & 0xFF;
        if (len < 5) {
            return 1;
        }
        if (n < len + 1) {
            return 0;
        }
        int crc = crc16(b, 1, len - 2);
        if ((b[len - 1] & 0xFF) != (crc & 0xFF) || (b[len] & 0xFF) != crc >> 8
                || (b[2] != ADDRESS && b[2] != (byte) 0xFF)) {
            return 1;
        }
        byte pcb = b[3];
        if (pcb == (byte) 0xC0) {
            out.accept(frame(pcb, new byte[0]));
        } else if (pcb == 0x00 && len > 5) {
            out.accept(frame(pcb, answer(Arrays.copyOfRange(b, 4, len - 1))));
        }
        return len + 1;
    }

    private byte[] answer(byte[] req) {
        byte cmd = req[0];
        Reply r = new Reply(cmd);
        switch (cmd) {
            case 0x01:
                return r.ok(("RL8000 stand-in, " + tags.size() + " tags in the field").getBytes(StandardCharsets.US_ASCII));
            case 0x05:
                return r.ok();
            case 0x31:
                return inventory(r, req);
            case 0x35:
                return access(r, req);
            default:
                return r.status(ST_UNKNOWN);
        }
    }

    private byte[] inventory(Reply r, byte[] req) {
        int p = 1;
        int antCount = req[p++] & 0xFF;
        byte ant = antCount > 0 ? req[p] : 1;
        p += antCount;
        int aipCount = req[p++] & 0xFF;
        List<byte[]> found = new ArrayList<>();
        for (int i = 0; i < aipCount; i++) {
            int aip = req[p] & 0xFF;
            int plen = req[p + 1] & 0xFF;
            byte afi = plen > 0 ? req[p + 2] : 0;
            p += 2 + plen;
            for (Tag t : tags) {
                if (t.aip != aip || (aip == 1 && afi != 0 && t.afi != afi)) {
                    continue;
                }
                byte[] data = aip == 1 ? Arrays.copyOf(t.wireUid(), 9) : t.uid;
                if (aip == 1) {
                    data[8] = t.dsfid;
                }
                byte[] rec = new byte[data.length + 4];
                rec[0] = (byte) aip;
                rec[1] = 1;
                rec[2] = ant;
                rec[3] = (byte) data.length;
                System.arraycopy(data, 0, rec, 4, data.length);
                found.add(rec);
            }
        }
        byte[] res = new byte[1 + found.stream().mapToInt(x -> x.length).sum()];
        res[0] = (byte) found.size();
        int q = 1;
        for (byte[] rec : found) {
            System.arraycopy(rec, 0, res, q, rec.length);
            q += rec.length;
        }
        return r.ok(res);
    }

    /** 35: connection, address data length, address data (mode [, UID]), command (2 bytes), parameters. */
    private byte[] access(Reply r, byte[] req) {
        int handleLen = req[2] & 0xFF;
        byte mode = handleLen > 0 ? req[3] : 0;
        Tag tag = null;
        for (Tag t : tags) {
            if (t.aip == 1 && (mode != 1 || handleLen < 9
                    || Arrays.equals(t.wireUid(), Arrays.copyOfRange(req, 4, 12)))) {
                tag = t;
                break;
            }
        }
        int p = 3 + handleLen;
        int command = (req[p] & 0xFF) | (req[p + 1] & 0xFF) << 8;
        byte[] a = Arrays.copyOfRange(req, p + 2, req.length);
        if (tag == null) {
            return r.status(ST_NO_TAG);
        }
        switch (command) {
            case 0x01: // reset to ready
            case 0x02: // select
                return r.ok();
            case 0x20: { // read single block: security status flag, block
                int blk = u16(a, 1);
                if (blk >= BLOCKS) return r.status(ST_TAG_ERROR);
                return r.ok(blocks(tag, a[0] != 0, blk, 1));
            }
            case 0x23: { // read multiple blocks: security status flag, first block, count
                int blk = u16(a, 1), cnt = u16(a, 3);
                if (cnt == 0 || blk + cnt > BLOCKS) return r.status(ST_TAG_ERROR);
                byte[] data = blocks(tag, a[0] != 0, blk, cnt);
                byte[] res = new byte[data.length + 2];
                res[0] = (byte) cnt;
                res[1] = (byte) (cnt >> 8);
                System.arraycopy(data, 0, res, 2, data.length);
                return r.ok(res);
            }
            case 0x24: { // write multiple blocks: first block, count, data
                int blk = u16(a, 0), cnt = u16(a, 2);
                if (blk + cnt > BLOCKS || a.length < 4 + cnt * BLOCK_SIZE) return r.status(ST_TAG_ERROR);
                System.arraycopy(a, 4, tag.memory, blk * BLOCK_SIZE, cnt * BLOCK_SIZE);
                return r.ok();
            }
            case 0x27:
                tag.afi = a[0];
                return r.ok();
            case 0x29:
                tag.dsfid = a[0];
                return r.ok();
            case 0x2B: { // system information: flags, UID, DSFID, AFI, blocks - 1, block size - 1, IC reference
                byte[] res = new byte[14];
                res[0] = 0x0F;
                System.arraycopy(tag.wireUid(), 0, res, 1, 8);
                res[9] = tag.dsfid;
                res[10] = tag.afi;
                res[11] = BLOCKS - 1;
                res[12] = BLOCK_SIZE - 1;
                res[13] = 0x01;
                return r.ok(res);
            }
            default:
                return r.status(ST_NOT_SUPPORTED);
        }
    }

    private static byte[] blocks(Tag tag, boolean secSta, int blk, int cnt) {
        int size = BLOCK_SIZE + (secSta ? 1 : 0);
        byte[] out = new byte[cnt * size];
        for (int i = 0; i < cnt; i++) {
            System.arraycopy(tag.memory, (blk + i) * BLOCK_SIZE, out, i * size + (secSta ? 1 : 0), BLOCK_SIZE);
        }
        return out;
    }

    private static int u16(byte[] b, int i) {
        return (b[i] & 0xFF) | (b[i + 1] & 0xFF) << 8;
    }

    private static final class Reply {
        final byte cmd;

        Reply(byte cmd) {
            this.cmd = cmd;
        }

        byte[] ok(byte... results) {
            byte[] r = new byte[results.length + 2];
            r[0] = cmd;
            System.arraycopy(results, 0, r, 2, results.length);
            return r;
        }

        byte[] status(byte status) {
            return new byte[]{cmd, status};
        }
    }

    private static byte[] frame(byte pcb, byte[] data) {
        byte[] f = new byte[data.length + 6];
        f[0] = SOF;
        f[1] = (byte) (data.length + 5);
        f[2] = ADDRESS;
        f[3] = pcb;
        System.arraycopy(data, 0, f, 4, data.length);
        int crc = crc16(f, 1, data.length + 3);
        f[f.length - 2] = (byte) crc;
        f[f.length - 1] = (byte) (crc >> 8);
        return f;
    }

    static int crc16(byte[] b, int off, int len) {
        int crc = 0xFFFF;
        for (int i = 0; i < len; i++) {
            crc ^= b[off + i] & 0xFF;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0x8408 : crc >> 1;
            }
        }
        return crc & 0xFFFF;
    }
}

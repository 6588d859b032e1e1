/*
 * Builds the 44-byte RIFF/WAVE header for mono 16-bit PCM at 16000 samples per second and writes
 * it, followed by raw sample bytes, to a file. getHdBuf fills the static header fields and
 * getHeader serializes them in little-endian order through WriteChar, WriteInt and WriteShort.
 * Because the header values live only in static fields, getHdBuf has to run before getHeader.
 * savWav and savWav2 prepend the header, while savByte writes bytes unchanged.
 */
package com.cytadex.digitalMan2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class wavUtils {
    //声音文件变量
    private static short AudioFormat; // 存储每个样本的比特数。
    private static short Channels; // 声道数
    private static int SamplesPerSec; // 采样率
    private static int AvgBytesPerSec;//每秒从文件放入媒体播放器的字节数
    // WAVE 文件，为 (wChannels * nSamplesPerSec * wBitsPerSample / 8)。
    private static short BlockAlign;//块对齐大小
    private static short FormatTag;//编码器 pcm = 1 pcm
    private static final char[] fileID = {'R', 'I', 'F', 'F'};
    private static int fileLength; // 文件大小。
    private static char[] wavTag = {'W','A','V','E'};//读取wave标识
    private static char[] FmtHdrID = {'f', 'm', 't', ' '};//块头
    private static int FmtHdrLeth; // fmt块长度
    private static char[] DataHdrID = {'d', 'a', 't', 'a'};//数据头标识
    private static int DataHdrLeth = 0; // 总数据字节长度
    private static int frequence = 16000;//频率

    /**
     * Returns the header for a data block of len bytes. Example: len 32000 gives fileLength 32036
     * (len + 36), BlockAlign 1 * 16 / 8 = 2 and AvgBytesPerSec 16000 * 2 = 32000. It returns null
     * if serialization produced anything other than 44 bytes.
     */
    public static byte[] getHdBuf(int len) {
        fileLength = len + 44 - 8;//非规范， 兼容
        FmtHdrLeth = 16;
        AudioFormat = 16;
        Channels = 1;
        FormatTag = 1;
        SamplesPerSec = 16000;
        BlockAlign = (short) (Channels * AudioFormat / 8);
        AvgBytesPerSec = SamplesPerSec * BlockAlign;
        DataHdrLeth = len;

        byte[] data = null;
        try {
            data = getHeader();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (data.length != 44) return null;

        return data;
    }
    /**
     * Fields go out in header order. Tags, lengths and rates take 4 bytes each, and format tag,
     * channels, block align and bits take 2 bytes each, for 44 bytes in total.
     */
    private static byte[] getHeader() throws IOException {
        byte[] hdBuf = null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        WriteChar(output, fileID); // 写入wav文件头
        WriteInt(output, fileLength);
        WriteChar(output, wavTag);
        WriteChar(output, FmtHdrID);
        WriteInt(output, FmtHdrLeth);
        WriteShort(output, FormatTag);
        WriteShort(output, Channels);
        WriteInt(output, SamplesPerSec);
        WriteInt(output, AvgBytesPerSec);
        WriteShort(output, BlockAlign);
        WriteShort(output, AudioFormat);
        WriteChar(output, DataHdrID);
        WriteInt(output, DataHdrLeth);
        output.flush();
        hdBuf = output.toByteArray();
        output.close();
        return hdBuf;
    }
    private static void WriteShort(ByteArrayOutputStream output, int s )throws IOException {
        byte[] b = new byte[2];
        // Shifting left and then arithmetically right by 24 isolates one byte. For s = 16000
        // (0x3E80), b[0] is 0x80 and b[1] is 0x3E, so the low byte comes first.
        b[1] = (byte) ((s << 16) >> 24);
        b[0] = (byte) ((s << 24) >> 24);
        output.write(b);
    }

    private static void WriteInt(ByteArrayOutputStream output, int n )throws IOException {
        byte[] buf = new byte[4];
        // Uses the same little-endian order over four bytes: 32036 (0x7D24) is written as 24 7D 00
        // 00.
        buf[3] = (byte) (n >> 24);
        buf[2] = (byte) ((n << 8) >> 24);
        buf[1] = (byte) ((n << 16) >> 24);
        buf[0] = (byte) ((n << 24) >> 24);
        output.write(buf);
    }

    private static void WriteChar(ByteArrayOutputStream output, char[] id ) {
        for (int i = 0 ; i < id.length ; i++ ){
            char c = id[i];
            // write(int) keeps only the low 8 bits, which is enough for these ASCII tags.
            output.write(c);
        }
    }

    /**
     * Wraps only the first len bytes of buf. A len larger than buf.length makes arraycopy throw,
     * and the catch logs it before any file is opened.
     */
    public static void savWav2(byte[] buf, int len, String file) {
        try {
            byte[] hdBuf = getHdBuf(len);
            int allLen = len + hdBuf.length;
            byte[] data = new byte[allLen];
            System.arraycopy(hdBuf,0,data,0,hdBuf.length);
            System.arraycopy(buf,0,data,hdBuf.length,len);
            // Overwrites any existing file, and the finally closes the stream even if the write
            // throws.
            OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
            try {
                os.write(data, 0, data.length);
            } finally {
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Works like savWav2, with len taken as the whole buffer.
     */
    public static void savWav(byte[] buf, String file) {
        try {
            byte[] hdBuf = getHdBuf(buf.length);
            int allLen = buf.length + hdBuf.length;
            byte[] data = new byte[allLen];
            System.arraycopy(hdBuf,0,data,0,hdBuf.length);
            System.arraycopy(buf,0,data,hdBuf.length,buf.length);
            OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
            try {
                os.write(data, 0, data.length);
            } finally {
                os.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes buf unchanged, with no header.
     */
    public static void savByte(byte[] buf, String file) {
        try{
            OutputStream os = null;
            os = new BufferedOutputStream(new FileOutputStream(file));
            try {
                os.write(buf, 0, buf.length);
            } finally {
                os.close();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}

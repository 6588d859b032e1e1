/*
 * Records 16 kHz mono 16-bit microphone audio, detects voiced stretches by counting near-silent
 * samples, and hands each finished stretch to a callback as an in-memory WAV. getAudioData runs a
 * blocking loop: it reads buffers, switches into a found state on a loud buffer and back out after
 * a silence timeout, gathers the voiced PCM, and then wraps it with a 44-byte header. stop
 * releases the recorder under the lock the loop reads under, which ends the loop. The recorder is
 * made only in the constructor, so an instance cannot record again after stop.
 */
package com.cytadex.digitalMan;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class audioCap {
    /**
     * The header fields are written by getHeader in declaration order. warpPcm sets the numeric
     * ones just before each header is built.
     */
    private final char fileID[] = { 'R', 'I', 'F', 'F' };
    private int fileLength;
    private char wavTag[] = { 'W', 'A', 'V', 'E' };;
    private char FmtHdrID[] = { 'f', 'm', 't', ' ' };
    private int FmtHdrLeth;
    private short FormatTag;
    private short Channels;
    private int SamplesPerSec;
    private int AvgBytesPerSec;
    private short BlockAlign;
    private short BitsPerSample;
    private char DataHdrID[] = { 'd', 'a', 't', 'a' };;
    private int DataHdrLeth;

    private int frequence = 16000;
    private int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private int audioEncoding = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Every read asks for exactly this many bytes, so any buffer passed to getData must be at
     * least this long.
     */
    private int m_bufsize = AudioRecord.getMinBufferSize(frequence, channelConfig, audioEncoding);
    private audioDataCb mCb = null;
    private audioAct mAct = null;
    private AudioRecord mRec = null;
    /**
     * Lock shared by the capture loop and stop, so the recorder is never released during a read.
     */
    private Object mute = new Object();

    public audioCap() {
        mRec = new AudioRecord(MediaRecorder.AudioSource.MIC, frequence, channelConfig, audioEncoding, m_bufsize);
    }

    /**
     * Blocks until up to m_bufsize bytes arrive and returns the count. It returns 0 once stop has
     * cleared the recorder.
     */
    public int getData(byte[] buf) {
        if (mRec != null)
            return mRec.read(buf, 0, m_bufsize);
        else
            return 0;
    }

    public int bufSize() {
        return m_bufsize;
    }

    /**
     * Does nothing after stop, because the recorder is not recreated.
     */
    public void start() {
        if (mRec != null) {
            mRec.startRecording();
        }
    }

    public void stop() {
        if (mRec != null) {
            // Waits for the loop's current read and sleep to finish; clearing mRec then ends the
            // loop.
            synchronized (mute) {
                mRec.release();
                mRec = null;
            }
        }
    }

    /**
     * Writes 4+4+4 RIFF bytes, 24 fmt bytes and 8 data bytes, 44 in all, with numbers in
     * little-endian order.
     */
    public byte[] getHeader() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        WriteChar(bos, fileID);
        WriteInt(bos, fileLength);
        WriteChar(bos, wavTag);

        WriteChar(bos, FmtHdrID);
        WriteInt(bos, FmtHdrLeth);
        WriteShort(bos, FormatTag);
        WriteShort(bos, Channels);
        WriteInt(bos, SamplesPerSec);
        WriteInt(bos, AvgBytesPerSec);
        WriteShort(bos, BlockAlign);
        WriteShort(bos, BitsPerSample);

        WriteChar(bos, DataHdrID);
        WriteInt(bos, DataHdrLeth);
        bos.flush();

        byte[] r = bos.toByteArray();

        bos.close();

        return r;
    }

    /**
     * Keeps the low 16 bits, least significant byte first: 16 is written as 0x10 0x00.
     */
    private void WriteShort(ByteArrayOutputStream bos, int s) throws IOException {
        byte[] mybyte = new byte[2];
        mybyte[1] = (byte) ((s << 16) >> 24);
        mybyte[0] = (byte) ((s << 24) >> 24);
        bos.write(mybyte);
    }

    /**
     * Little-endian: 16000 (0x3E80) is written as 80 3E 00 00.
     */
    private void WriteInt(ByteArrayOutputStream bos, int n) throws IOException {
        byte[] buf = new byte[4];
        buf[3] = (byte) (n >> 24);
        buf[2] = (byte) ((n << 8) >> 24);
        buf[1] = (byte) ((n << 16) >> 24);
        buf[0] = (byte) ((n << 24) >> 24);
        bos.write(buf);
    }

    /**
     * Writes only the low byte of each char, which holds the value exactly for these ASCII tags.
     */
    private void WriteChar(ByteArrayOutputStream bos, char[] id) {
        for (int i = 0; i < id.length; i++) {
            char c = id[i];
            bos.write(c);
        }
    }
    /**
     * 判断缓冲区中的音频是否有声音
     *
     * @param m_bytes pcm的缓冲字节
     * @return 有声音返回1, 静音返回0
     */
    private int chkAmplitude(byte[] m_bytes) {
        //按小端读取pcm
        short[] sh = new short[m_bytes.length / 2];
        // An odd byte count drops the last byte.
        ByteBuffer.wrap(m_bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(sh);
        // The loop steps by 2, so only every other sample is tested. For 1280 bytes that means 640
        // samples, 320 of them checked; the buffer counts as sound when at most 160 of those are
        // quiet.
        int ii = 0;
        //统计振幅小于48的采样点个数
        for (int i = 0; i < m_bytes.length / 2; i+=2) {
            if (sh[i] < 48 && sh[i] > -48) {
                ii++;
            }
        }
        if (ii <= m_bytes.length / 8) {
            //静音采样点较少
            return 1;
        } else {
            //静音采样点较多
            return 0;
        }
    }

    /**
     * Builds the header fields for len bytes of PCM. RIFF size is len+36 because the first 8 bytes
     * are excluded; for 32000 bytes that gives 32036, with BlockAlign 2 and 32000 bytes per
     * second.
     */
    private byte[] warpPcm(byte[] pcm, int len) {
        //加wav头
        fileLength = len + 44 - 8;
        FmtHdrLeth = 16;
        BitsPerSample = 16;
        Channels = 1;
        FormatTag = 0x0001;
        SamplesPerSec = frequence;
        BlockAlign = (short) (Channels * BitsPerSample / 8);
        AvgBytesPerSec = BlockAlign * SamplesPerSec;
        DataHdrLeth = len;

        byte[] hd = null;
        try {
            hd = getHeader();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the header is not exactly 44 bytes, null is returned and passed on to the callback.
        if (hd.length != 44)
            return null;

        byte[] wavb = new byte[hd.length + len];
        System.arraycopy(hd, 0, wavb, 0, hd.length);
        System.arraycopy(pcm, 0, wavb, hd.length, len);

        return wavb;
    }

    /**
     * Overwrites the file at the given path. Any failure, including a null array, is printed and
     * swallowed, and the stream is closed in finally.
     */
    public void savWav(byte[] data,String name){
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(name));
            os.write(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Blocks until stop is called. length is the silence timeout in ms, with 0 meaning 1000. The
     * 512 KiB buffer holds about 16.4 s at 32000 bytes per second.
     */
    public void getAudioData(int length,audioDataCb cb,audioAct cbs) {
        byte[] buffer = new byte[bufSize()];
        byte[] globalBuffer = new byte[1024 * 512];
        int i, num = 0;
        mCb = cb;
        mAct = cbs;
        try {
            start();
            boolean bFound = false;
            long time = 0;
            while (mRec != null) {
                synchronized (mute) {
                    // A non-positive result skips the rest of the loop body, including the sleep.
                    i = getData(buffer);
                    if (i > 0) {
                        if (chkAmplitude(buffer) != 0) {
                            // Time of the last loud buffer; the silence timeout is measured from
                            // it.
                            time = SystemClock.elapsedRealtime();
                            if (!bFound) {
                                bFound = true;
                                Log.i("", "TXT===> record start:" + num);
                                if(mAct!=null) mAct.cb(1);
                            }
                        } else {
                            // With length 0, a segment ends once more than 1000 ms have passed
                            // since the last loud buffer.
                            if (bFound == true && SystemClock.elapsedRealtime() - time > (length == 0 ? 1000 : length)) {
                                bFound = false;
                                Log.i("", "TXT===> record stop");
                                if(mAct!=null) mAct.cb(0);
                            }
                        }
                        // Quiet buffers that arrive before the timeout are still stored, so each
                        // segment keeps its trailing silence.
                        if (bFound == true) {
                            int j = num + i;
                            // A buffer that does not fit is dropped whole, while the segment
                            // itself continues.
                            if (j < 512 * 1024) {
                                System.arraycopy(buffer, 0, globalBuffer, num, i);
                                num = j;
                            }
                        }

                        // Segments of 100 bytes or fewer are not sent, and the count is reset only
                        // when a segment is sent.
                        if (num > 100 && bFound == false) {
                            Log.i("", "===> record send:" + num);
                            if (mCb != null) {
                                // warpPcm copies the bytes out, so globalBuffer can be reused for
                                // the next segment.
                                byte x[] = warpPcm(globalBuffer, num);
                                mCb.cb(x);
                            }
                            num = 0;
                        }
                        // This sleep runs while the lock is held, so stop can wait up to about 5
                        // ms more.
                        SystemClock.sleep(5);
                    }
                }
            }
            // After stop, the method waits a further 5 s before it returns.
            SystemClock.sleep(5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives each wrapped segment, which may be null; the int result is ignored.
     */
    public interface audioDataCb {
        public int cb(byte[] data);
    }

    public interface audioAct {
        /**
         * Called with 1 when a voiced segment starts and with 0 when the silence timeout ends it.
         */
        public void cb(int action);
    }
}

/*
 * Builds command frames for a USB-attached HF reader, sends them over a pair of bulk endpoints,
 * and parses the reply byte by byte into an internal buffer before checking its CRC. Each public
 * command method follows the same path: fill a parameter array, call formatFrame, call
 * transceiveFrame, then run checkFrame on rxFrame/rxFrameLen and compare the echoed command byte.
 * formatFrame leaves the frame length in iLen_Frame, and transceiveFrame reads it, so a frame must
 * be formatted just before it is sent. The reply lives in instance fields, so each exchange
 * overwrites the previous one. Results are negative local codes (-4 bad or short reply, -5 wrong
 * command echoed) or the reader's own status byte.
 */
package com.telsaza.device.pycard;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import java.util.ArrayList;

/**
 * Every constant is a per-instance final field rather than static, and the parser state below
 * belongs to one instance, so one reader connection should go with one instance.
 */
public class hfReader {
    public final byte HFREADER_FRAME_HEAD1 = 0x7e;
    public final byte HFREADER_FRAME_HEAD2 = 0x55;

    /**
     * Request frame layout: two head bytes, a length byte, a 2-byte little-endian source address,
     * a 2-byte destination address, command, RFU byte, then parameters from index 9.
     */
    public final byte HFREADER_FRAME_POS_HEAD1 = 0;
    public final byte HFREADER_FRAME_POS_HEAD2 = HFREADER_FRAME_POS_HEAD1 + 1;
    public final byte HFREADER_FRAME_POS_LEN = HFREADER_FRAME_POS_HEAD2 + 1;
    public final byte HFREADER_FRAME_POS_SRCAddr = HFREADER_FRAME_POS_LEN + 1;
    public final byte HFREADER_FRAME_POS_DESTADDR = HFREADER_FRAME_POS_SRCAddr + 2;
    public final byte HFREADER_FRAME_POS_CMD = HFREADER_FRAME_POS_DESTADDR + 2;
    public final byte HFREADER_FRAME_POS_RFU = HFREADER_FRAME_POS_CMD + 1;
    public final byte HFREADER_FRAME_POS_PAR = HFREADER_FRAME_POS_RFU + 1;


    /**
     * Reply frame layout has an extra flag byte at index 7, which moves the command to 8 and the
     * parameters to 10; command methods read replies using these offsets.
     */
    public final byte HFREADER_RFRAME_POS_HEAD1 = 0;
    public final byte HFREADER_RFRAME_POS_HEAD2 = HFREADER_RFRAME_POS_HEAD1 + 1;
    public final byte HFREADER_RFRAME_POS_LEN = HFREADER_RFRAME_POS_HEAD2 + 1;
    public final byte HFREADER_RFRAME_POS_SRCADDR = HFREADER_RFRAME_POS_LEN + 1;
    public final byte HFREADER_RFRAME_POS_DESTADDR = HFREADER_RFRAME_POS_SRCADDR + 2;
    public final byte HFREADER_RFRAME_POS_FLAG = HFREADER_RFRAME_POS_DESTADDR + 2;
    public final byte HFREADER_RFRAME_POS_CMD = HFREADER_RFRAME_POS_FLAG + 1;
    public final byte HFREADER_RFRAME_POS_RFU = HFREADER_RFRAME_POS_CMD + 1;
    public final byte HFREADER_RFRAME_POS_PAR = HFREADER_RFRAME_POS_RFU + 1;

    public final int HFREADER_VERSION_SIZE = 50;

    /**
     * formatFrame writes this byte at index 7 when isResp is true, which gives the outgoing frame
     * the same layout as a reply.
     */
    public final byte HFREADER_FRAME_RESPONSE_FLAG = 0x1F;

    public final byte HFREADER_FRAME_MIN_LEN = 11;  /* 最小长度3+8 */
    public final byte HFREADER_RFRAME_MIN_LEN = 14;  /* 最小长度3+11 */
    public final byte HFREADER_FRAME_DATA_MAX_LEN = -16;
    public final byte HFREADER_FRAME_DATA_MIN_LEN = 4;

    public final byte HFREADER_BUFFER_MAX = -1;
    public final byte HFREADER_RFU = 0x0000;

    public final int HFREADER_LBUFFER_MAX = 4096;
    /**
     * Values for frameState: the three mid-receive states (0x81, 0x82, 0x84) have bit 0x80 set,
     * while IDLE, END and timeout do not.
     */
    public final int HFREADER_UART_FLAG_RCV = 0x80;
    public final int HFREADER_UART_STAT_IDLE = 0;
    public final int HFREADER_UART_STAT_HEAD1 = 0x81;
    public final int HFREADER_UART_STAT_HEAD2 = 0x82;
    public final int HFREADER_UART_STAT_DATA = 0x84;
    public final int HFREADER_UART_STAT_TO = 0x05;
    public final int HFREADER_UART_STAT_END = 0x06;
    public final int HFREADER_UART_STAT_TX = -1;

    public final byte HFREADER_ISO15693_CMD_READ_UID = (byte) 0x11;

    public final byte HFREADER_FRAME_CMD_SET_CFG = (byte) 0xF4;
    public final byte HFREADER_FRAME_CMD_GET_CFG = (byte) 0xF5;
    public final byte HFREADER_FRAME_CMD_SET_VERSION = (byte) 0xF6;
    public final byte HFREADER_FRAME_CMD_GET_VERSION = (byte) 0xF7;

    public final byte HFREADER_FRAME_CMD_RF_CTRL = (byte) 0xF0;
    public final byte HFREADER_FRAME_CMD_TRIGGLE_CTRL = (byte) 0xF1;
    public final byte HFREADER_FRAME_CMD_SEL_ANT = (byte) 0xF2;

    public final byte HFREADER_FRAME_CMD_SET_IO = (byte) 0xE9;
    public final byte HFREADER_FRAME_CMD_GET_IO = (byte) 0xE6;
    public final byte HFREADER_FRAME_CMD_CFG_IO = (byte) 0xEA;
    public final byte HFREADER_FRAME_CMD_SET_PWR = (byte) 0xFA;
    public final byte HFREADER_FRAME_CMD_SET_INFRARED = (byte) 0xA0;

    public final byte HFREADER_ISO15693_CMD_READ_MBLOCK = 0x22;
    public final byte HFREADER_ISO15693_CMD_WRITE_MBLOCK = 0x23;
    public final byte HFREADER_ISO15693_CMD_LOCK_BLOCK = 0x2c;

    public final byte HFREADER_ISO15693_SIZE_BLOCK = 4;
    public final byte HFREADER_ISO15693_SIZE_UID = 8;
    public final byte HFREADER_ISO15693_MAX_BLOCK_NUM = 32;

    public final int HFREADER_CFG_WM_EAS = (0x01);
    public final int HFREADER_CFG_WM_INVENTORY = (0x02);
    public final int HFREADER_CFG_WM_MASK = (0x0f);
    public final int HFREADER_CFG_TYPE_ISO15693 = (0x00);
    public final int HFREADER_CFG_TYPE_ISO14443A = (0x10);
    public final int HFREADER_CFG_TYPE_ISO14443B = (0x20);
    public final int HFREADER_CFG_TYPE_FELICA = (0x30);
    public final int HFREADER_CFG_TYPE_NFC = (0xE0);
    public final int HFREADER_CFG_TYPE_CARDEMUL = (0xF0);
    public final int HFREADER_CFG_TYPE_MASK = (0xF0);
    public final int HFREADER_CFG_BAUDRATE9600 = (0x05);
    public final int HFREADER_CFG_BAUDRATE38400 = (0x07);
    public final int HFREADER_CFG_BAUDRATE115200 = (0x0B);
    public final int HFREADER_CFG_TAG_QUIET = (0x00);
    public final int HFREADER_CFG_TAG_NOQUIET = (0x01);
    public final int HFREADER_CFG_UID_ACTIVE = (0x00);
    public final int HFREADER_CFG_UID_POSITIVE = (0x01);
    public final int HFREADER_CFG_AFI_DISABLE = (0x00);
    public final int HFREADER_CFG_AFI_ENABLE = (0x01);
    public final int HFREADER_CFG_INVENTORY_AUTO = (0x00);
    public final int HFREADER_CFG_INVENTORY_TRIGGER = (0x01);
    public final int HFREADER_CFG_QUERY_ENABLE = (0x00);
    public final int HFREADER_CFG_QUERY_DISABLE = (0x01);
    public final int HFREADER_CFG_BUZZER_ENABLE = (0x01);
    public final int HFREADER_CFG_BUZZER_DISABLE = (0x00);

    public final byte HFREADER_RF_CLOSE = 0;
    public final byte HFREADER_RF_OPEN = 1;
    public final byte HFREADER_RF_RESET = 2;

    public final byte HFREADER_READ_UID_NORMAL = 0x00;
    public final byte HFREADER_READ_UID_REPEAT = 0x01;


    public final int HFREADER_FRAME_TIMEOUT = 50;
    public final int HFREADER_ISO14443A_LEN_MAX_UID = 10;
    public final int HFREADER_ISO14443A_LEN_SIGNAL_UID = 4;
    public final int HFREADER_ISO14443A_LEN_DOUBLE_UID = 7;
    public final int HFREADER_ISO14443A_LEN_TRIPLE_UID = 10;
    public final int HFREADER_ISO14443A_LEN_M1_KEY = 6;
    public final int HFREADER_ISO14443A_LEN_M1BLOCK = 16;
    public final int HFREADER_ISO14443A_LEN_M1VALUE = 4;
    public final int HFREADER_ISO14443A_LEN_M1SECTOR = 4;
    public final int HFREADER_ISO14443A_LEN_M0KEY = 4;
    public final int HFREADER_ISO14443A_LEN_M0PCK = 2;
    public final int HFREADER_ISO14443A_LEN_M0BLOCK = 4;
    public final int HFREADER_ISO14443A_LEN_M0CNT = 3;
    public final int HFREADER_ISO14443A_LEN_M0SIG = 32;
    public final int HFREADER_ISO14443A_M0U2KEY_LEN = 16;
    public final int HFREADER_ISO14443A_TOPAZ_BLOCK_LEN = 8;
    public final int HFREADER_ISO14443A_TOPAZ_UID_LEN = 7;
    public final int HFREADER_ISO14443A_UID_MAX_NUM = 15;
    public final int HFREADER_ISO14443A_MOBLOCKNUM_MAX = 52;
    public final int HFREADER_ISO14443A_M1BLOCKNUM_MAX = 13;
    public final int HFREADER_ISO14443A_TOPAZBLOCKNUM_MAX = 26;

    public final byte HFREADER_ISO14443A_CMD_ACTIVE_SUID = 0x15;
    public final byte HFREADER_ISO14443A_CMD_READ_UID = 0x16;

    /**
     * CRC-16 parameters: a 0xFFFF preset and the bit-reversed polynomial 0x8408, processed least
     * significant bit first.
     */
    private static final int PRESET_VALUE = 0xFFFF;
    private static final int POLYNOMIAL = 0x8408;

    /**
     * Receive buffer that receiveFrame fills from index 0; command methods read the reply from it
     * after transceiveFrame returns.
     */
    private byte[] rxFrame;
    /**
     * Expected total reply length, which is 3 plus the length byte; set once the length byte
     * arrives.
     */
    private int rxFrameLen;
    /**
     * Next write position in rxFrame while in the DATA state.
     */
    private int rxFrameIndex;
    /**
     * Parser state taken from the HFREADER_UART_STAT_* values; as an int field it starts at 0,
     * which is IDLE.
     */
    private int frameState;
    /**
     * Total length of the frame last built by formatFrame; transceiveFrame adds one for the prefix
     * byte and uses the result as the send length.
     */
    int iLen_Frame;

    /**
     * Only the buffers and counters are set here; frameState stays at its default 0 (IDLE) until
     * transceiveFrame resets it.
     */
    public hfReader() {
        rxFrame = new byte[HFREADER_LBUFFER_MAX];
        rxFrameLen = 0;
        rxFrameIndex = 0;
        this.iLen_Frame = 0;
    }

    /**
     * Computes the CRC over Length bytes starting at data[start], shifting right and XORing in the
     * polynomial whenever the low bit is 1. The value is inverted and returned as an unsigned
     * 16-bit int, which callers store low byte first.
     */
    private int calCrc(byte[] data, int start, int Length) {
        int current_crc_value = PRESET_VALUE;

        for (int i = 0; i < Length; ++i) {
            // Masking with 0xFF stops sign extension, so a byte such as 0x80 adds 0x0080 and not
            // 0xFF80.
            current_crc_value = current_crc_value ^ (data[i + start] & 0xFF);

            for (int j = 0; j < 8; ++j) {
                if ((current_crc_value & 0x01) == 1) {
                    current_crc_value = (current_crc_value >> 1) ^ POLYNOMIAL;
                } else {
                    current_crc_value = (current_crc_value >> 1);
                }
            }
        }

        // The final inversion sets bits above bit 15 in the int; the return masks them off.
        current_crc_value = ~current_crc_value;

        return current_crc_value & 0xFFFF;
    }

    /**
     * Builds one complete frame and returns it sized exactly: header, addresses, optional response
     * flag, command, RFU, the first parBufferLen bytes of parBuffer, then a 2-byte CRC. It also
     * sets iLen_Frame to the full frame length for transceiveFrame.
     */
    public byte[] formatFrame(int srcAdder, int destAdder, byte cmd, boolean isResp, byte[] parBuffer, int parBufferLen) {
        int lencrc;
        int iframeLen;
        byte[] frame;
        int iTemp = 0;
        iLen_Frame = 0;

        // 11 fixed bytes = 2 head + 1 length + 4 address + command + RFU + 2 CRC; the response
        // flag adds one more. For example, two parameter bytes give a 13-byte frame.
        iframeLen = parBufferLen + 11;
        iframeLen += isResp ? 1 : 0;
        frame = new byte[iframeLen];

        iLen_Frame++;
        frame[iLen_Frame - 1] = HFREADER_FRAME_HEAD1;
        iLen_Frame++;
        frame[iLen_Frame - 1] = HFREADER_FRAME_HEAD2;
        iLen_Frame++;
        frame[iLen_Frame - 1] = 0x00;//此项待所有帧数据填充完毕后回填

        // POS_SRCAddr is 3, so this sets the counter to 4 and the write below goes to index 3;
        // addresses are written low byte first.
        iLen_Frame = HFREADER_FRAME_POS_SRCAddr + 1;
        frame[iLen_Frame - 1] = (byte) ((srcAdder >> 0) & 0xff);
        iLen_Frame++;
        frame[iLen_Frame - 1] = (byte) ((srcAdder >> 8) & 0xff);
        iLen_Frame++;
        frame[iLen_Frame - 1] = (byte) ((destAdder >> 0) & 0xff);
        iLen_Frame++;
        frame[iLen_Frame - 1] = (byte) ((destAdder >> 8) & 0xff);

        // The command goes at index 7, or at 8 when the response flag takes 7.
        iLen_Frame = HFREADER_FRAME_POS_CMD;

        if (isResp) {
            frame[iLen_Frame] = HFREADER_FRAME_RESPONSE_FLAG;
            iLen_Frame++;
        }
        frame[iLen_Frame] = cmd;
        iLen_Frame++;
        frame[iLen_Frame] = HFREADER_RFU;
        iLen_Frame++;

        // parBuffer must hold at least parBufferLen bytes; callers pass a 256-byte array and a
        // smaller count.
        System.arraycopy(parBuffer, 0, frame, iLen_Frame, parBufferLen);
        iLen_Frame += parBufferLen;

        //--fill head frame len
        iTemp = iLen_Frame;//帧长度 = 总计长度-总长度(1 byte HEAD FLAG+2 byte HEAD DATA)
        iTemp -= 1;
        iTemp -= 2;

        // The length byte counts everything after it, including the CRC. With two parameters
        // iLen_Frame is 11 here, iTemp becomes 8 and the byte is 10, so 3 + 10 = 13 bytes in
        // total.
        frame[2] = (byte) (iTemp + 2);//8位最大数据长度信息

        // The CRC covers index 2 (the length byte) up to the end of the parameters, not the two
        // head bytes. That is the same span checkFrame checks on replies.
        lencrc = calCrc(frame, 2, iLen_Frame - 2);
        frame[iLen_Frame] = (byte) ((lencrc >> 0) & 0xff);
        iLen_Frame += 1;
        frame[iLen_Frame] = (byte) ((lencrc >> 8) & 0xff);

        //set send data len
        iLen_Frame += 1;
        return frame;
    }

    /**
     * Returns true when the last two bytes of the first frameBufferLen bytes, read little-endian,
     * equal the CRC of index 2 up to those two bytes. Lengths of 0 or less, or of 512 or more, are
     * rejected at once.
     */
    public boolean checkFrame(byte[] frameBuffer, int frameBufferLen) {
        int lencrc;
        int iIndex;
        int iLen;

        iLen = frameBufferLen;
        if ((iLen <= 0) || (iLen >= 512)) {
            return false;
        }

        // iLen - 4 bytes from index 2 stop just before the two trailing CRC bytes, which mirrors
        // the span formatFrame uses.
        lencrc = calCrc(frameBuffer, 2, iLen - 4);
        iIndex = iLen;
        // The low byte comes first: bytes 0x34, 0x12 compare as 0x1234.
        if (lencrc == (((frameBuffer[iIndex - 2] & 0xff) + (frameBuffer[iIndex - 1] & 0xff) * 256))) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Sends one formatted frame and polls for the reply. It returns rxFrameLen when a whole frame
     * was parsed, -3 on timeout, -2 when the send fails, and -1 when polling stops early without a
     * complete frame (for example, after an interrupt). Callers that ignore this value still see
     * the result through rxFrameLen and checkFrame.
     */
    public int transceiveFrame(UsbDeviceConnection mDevConnection, UsbEndpoint ep_Out, UsbEndpoint ep_In, byte[] frameBuffer) {
        int len = 0;
        int iStatus = 0;
        int iTime_out = 50;
        int iBufferLen;

        // A one-byte prefix holding the frame length is put in front of the frame before it goes
        // on the bus.
        byte[] tempBuf = new byte[frameBuffer.length + 1];
        tempBuf[0] = (byte) (frameBuffer.length);
        System.arraycopy(frameBuffer, 0, tempBuf, 1, frameBuffer.length);
        // This is correct only if formatFrame built this exact frame last; iLen_Frame + 1 then
        // equals tempBuf.length.
        iBufferLen = ++iLen_Frame;
        // bulkTransfer returns the number of bytes transferred, or a negative value on failure,
        // waiting up to 100 ms.
        len = mDevConnection.bulkTransfer(ep_Out, tempBuf, iBufferLen, 100);        //send data to device

        if (len > 0) {
            // Parser state is cleared after a successful send, so bytes left over from an
            // earlier response cannot complete this one.
            frameState = HFREADER_UART_STAT_IDLE;
            rxFrameIndex = 0;
            rxFrameLen = 0;

            int iLen_Rev = 0;
            int count = 0;
            int rBuffLen = 64;
            byte[] rBuff = new byte[rBuffLen];

            // The poll budget is 50 rounds, each a 10 ms sleep plus an IN read of up to 100 ms, so
            // the wait ends after roughly 0.5 to 5.5 seconds.
            while (count < iTime_out) {
                try {
                    Thread.sleep(10);// wait 10ms
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and polling stops; the state is not END, so
                    // the method returns -1.
                    Thread.currentThread().interrupt();
                    break;
                }

                count++;

                // A failed read returns a negative length, which makes receiveFrame's loop do
                // nothing for that round.
                iLen_Rev = mDevConnection.bulkTransfer(ep_In, rBuff, rBuffLen, 100);        //recive data from device
                receiveFrame(rBuff, iLen_Rev);

                if (frameState == HFREADER_UART_STAT_END) {
                    break;
                }
            }
            // The check against END keeps a frame that completed on the very last round from being
            // treated as a timeout.
            if (count == iTime_out && frameState != HFREADER_UART_STAT_END) {
                frameState = HFREADER_UART_STAT_TO;//-3
                System.out.println("receive data time out(" + iTime_out + ").");
            }

            if (frameState == HFREADER_UART_STAT_TO) {
                System.out.println("receive data frameState = " + -3);
                return -3;
            }
            if (frameState == HFREADER_UART_STAT_END) {
                iStatus = rxFrameLen;
            } else {
                iStatus = -1;
            }

        } else {
            // Clearing the length makes the caller's checkFrame reject the stale buffer, so
            // command methods report -4 after a failed send.
            rxFrameLen = 0;
            // Both branches give -2; only the log message differs.
            if (ep_Out == null) {
                System.out.println("ep_Out is null..");
                iStatus = -2;
            } else {
                System.out.println("ep_Out nots null..");
                iStatus = -2;
            }
            System.out.println("send .....failed. " + iStatus);
        }

        return iStatus;
    }

    /**
     * State machine fed one chunk at a time: it hunts for the two head bytes, takes the length
     * byte, then copies bytes until rxFrameLen is reached and the state becomes END. State carries
     * over between calls, so a frame may be split across several reads.
     */
    public void receiveFrame(byte[] buffer, int buffLen) {


        // While frameState is TX, incoming bytes are dropped.
        if (frameState != HFREADER_UART_STAT_TX) {
            for (int i = 0; i < buffLen; i++) {
                switch (frameState) {
                    case HFREADER_UART_STAT_IDLE:
                        // Bytes before HEAD1 are skipped, which lets the parser resync after
                        // noise.
                        if (buffer[i] == HFREADER_FRAME_HEAD1) {
                            frameState = HFREADER_UART_STAT_HEAD1;

                            rxFrame[0] = buffer[i];

                            rxFrameIndex = 0;
                            rxFrameLen = 0;
                        }
                        break;
                    case HFREADER_UART_STAT_HEAD1:
                        if (buffer[i] == HFREADER_FRAME_HEAD2) {
                            frameState = HFREADER_UART_STAT_HEAD2;

                            rxFrame[1] = buffer[i];
                        } else if (buffer[i] == HFREADER_FRAME_HEAD1) {
                            frameState = HFREADER_UART_STAT_HEAD1;

                            rxFrame[0] = buffer[i];
                        } else {
                            frameState = HFREADER_UART_STAT_IDLE;
                        }
                        break;
                    case HFREADER_UART_STAT_HEAD2:
                        frameState = HFREADER_UART_STAT_DATA;

                        rxFrame[2] = buffer[i];
                        rxFrameIndex = 3;

                        // length byte is unsigned
                        rxFrameLen = 3 + (rxFrame[HFREADER_RFRAME_POS_LEN] & 0xff);
                        break;
                    case HFREADER_UART_STAT_DATA:
                        // The index can reach at most 3 + 255 = 258, well inside the 4096-byte
                        // buffer.
                        rxFrame[rxFrameIndex++] = buffer[i];
                        if (rxFrameIndex >= rxFrameLen) {
                            frameState = HFREADER_UART_STAT_END;
                        }
                        break;
                    // END, timeout and any other state ignore further bytes, so data after a
                    // complete frame in the same chunk is discarded.
                    default:

                        break;
                }
            }
        }

        return;
    }

    /**
     * Sends the RF-control command with the reset sub-code and returns the reader's status byte,
     * -5 if another command was echoed, or -4 if the reply is missing or fails CRC.
     */
    public int hfReaderCtrlRfReset(UsbDeviceConnection mDevConnection, UsbEndpoint ep_Out, UsbEndpoint ep_In) {
        int iLen;
        byte result = (byte) -4;

        iLen = 2;
        byte[] parBuffer = new byte[256];
        parBuffer[0] = HFREADER_RF_RESET;
        parBuffer[1] = HFREADER_RFU;

        System.out.println("......hfReaderCtrlRfReset.........");
        byte[] hReaderFrame = formatFrame(0, 1, HFREADER_FRAME_CMD_RF_CTRL, false, parBuffer, iLen);
        // The return value is not used; a failed or timed-out exchange shows up as a CRC failure
        // below.
        transceiveFrame(mDevConnection, ep_Out, ep_In, hReaderFrame);
        if (checkFrame(rxFrame, rxFrameLen)) {
            if (rxFrame[HFREADER_RFRAME_POS_CMD] == HFREADER_FRAME_CMD_RF_CTRL) {
                // The status byte is four from the end of the reply: two bytes before the CRC
                // pair. It widens with sign, so 0x80 would return -128.
                result = rxFrame[rxFrameLen - 4];
            } else {
                result = (byte) -5;
            }
        } else {
            result = (byte) -4;
        }
        return result;
    }


    /**
     * Sends SET_CFG to put the reader in inventory mode for the tag type whose constant is 0x00,
     * and returns the status byte or -4/-5 as in hfReaderCtrlRfReset.
     */
    public int hfReaderConfigIso156930(UsbDeviceConnection mDevConnection, UsbEndpoint ep_Out, UsbEndpoint ep_In) {
        int byteMode;
        int iCurrWervermode = 0;
        int iLen;
        byte result = (byte) -4;

        iCurrWervermode = 0;
        // Setting the inventory bit, clearing the type nibble and ORing in type 0 gives a mode
        // byte of 0x02.
        iCurrWervermode |= (HFREADER_CFG_WM_INVENTORY);
        iCurrWervermode &= (~HFREADER_CFG_TYPE_MASK);
        iCurrWervermode |= (HFREADER_CFG_TYPE_ISO15693);
        byteMode = iCurrWervermode;


        iLen = 6;
        byte[] parBuffer = new byte[256];
        parBuffer[0] = (byte) (byteMode);
        parBuffer[1] = (byte) (1);
        parBuffer[2] = 0x00;
        // 0x80 | 0x20 | 0x07 is 0xA7.
        parBuffer[3] = (byte) (0x80 | 0x20 | 0x07);
        parBuffer[4] = 0x01;
        parBuffer[5] = 0x00;

        System.out.println("......hfReaderConfigIso156930.........");
        byte[] hReaderFrame = formatFrame(0, 1, HFREADER_FRAME_CMD_SET_CFG, false, parBuffer, iLen);
        transceiveFrame(mDevConnection, ep_Out, ep_In, hReaderFrame);

        // At least 11 bytes are required before the CRC check is done.
        if ((rxFrameLen >= 11) && checkFrame(rxFrame, rxFrameLen)) {
            if (rxFrame[HFREADER_RFRAME_POS_CMD] == HFREADER_FRAME_CMD_SET_CFG) {
                result = rxFrame[rxFrameLen - 4];
            } else {
                result = (byte) -5;
            }
        } else {
            result = (byte) -4;
        }
        return result;
    }

    /**
     * Requests an inventory with the given mode byte and appends one 16-character hex UID per
     * reported tag to uidArrayList. It returns 0 when UIDs were parsed, 1 for a valid reply with
     * no tag data, -5 for a wrong command echo, and -4 for a bad reply.
     */
    public int iso156930GetUid(UsbDeviceConnection mDevConnection, UsbEndpoint ep_Out, UsbEndpoint ep_In, byte mode, ArrayList<String> uidArrayList) {
        int iRetVal = 0;
        int iLen;

        iLen = 1;
        byte[] parBuffer = new byte[256];
        parBuffer[0] = mode;
        System.out.println("......iso156930GetUid.........");

        byte[] hReaderFrame = formatFrame(0, 1, HFREADER_ISO15693_CMD_READ_UID, false, parBuffer, iLen);
        transceiveFrame(mDevConnection, ep_Out, ep_In, hReaderFrame);

        int i, iDataBegPos, uidcount;
        byte[] tempbuf = new byte[10];

        if (checkFrame(rxFrame, rxFrameLen)) {
            if (rxFrame[HFREADER_RFRAME_POS_CMD] == HFREADER_ISO15693_CMD_READ_UID) {
                if (rxFrameLen > HFREADER_RFRAME_MIN_LEN) {
                    // Tag records are 9 bytes each after the 14-byte minimum; a 32-byte reply
                    // gives (32 - 14) / 9 = 2 records, and any remainder is ignored.
                    uidcount = (rxFrameLen - HFREADER_RFRAME_MIN_LEN) / 9;

                    for (int j = 0; j < uidcount; j++) {
                        // FRAME_POS_PAR + 1 is 10, the reply's parameter start, so record j begins
                        // at 10 + 9j.
                        iDataBegPos = (j * 9) + HFREADER_FRAME_POS_PAR + 1;
                        for (i = 0; i < 8; i++) {
                            // The first 8 bytes of each record are copied in reverse: with a start
                            // of 10, tempbuf[0] is rxFrame[17] and tempbuf[7] is rxFrame[10]. The
                            // ninth byte is skipped.
                            tempbuf[i] = rxFrame[iDataBegPos - 1 + 8 - i];
                        }
                        uidArrayList.add(ChangeTool.ByteArrToHex(tempbuf, 0, 8));
                    }

                    iRetVal = 0;
                } else {
                    iRetVal = 1;
                }
            } else {
                iRetVal = -5;
            }
        } else {
            iRetVal = -4;
        }
        return iRetVal;
    }

    /**
     * Reads iBlockNum 4-byte blocks from block iBlockId of the tag with the given UID into reDate.
     * It returns the reader's status byte, or -5/-4 as in the other commands.
     */
    public int iso156930ReadBlock(UsbDeviceConnection mDevConnection, UsbEndpoint ep_Out, UsbEndpoint ep_In, int srcAdder, int destAdder, byte[] uid, int iBlockId, int iBlockNum, byte[] reDate) {
        byte result = (byte) -4;
        int iLen;
        // Capped at 32 blocks, so at most 128 data bytes are requested.
        if (iBlockNum > HFREADER_ISO15693_MAX_BLOCK_NUM) iBlockNum = HFREADER_ISO15693_MAX_BLOCK_NUM;
        iLen = 0;
        byte[] parBuffer = new byte[256];
        // uid must hold 8 bytes; they are sent last byte first, the reverse of their order in the
        // array.
        for (int i = 0; i < HFREADER_ISO15693_SIZE_UID; i++) {
            parBuffer[iLen++] = uid[HFREADER_ISO15693_SIZE_UID - 1 - i];
        }
        parBuffer[iLen++] = (byte) (iBlockId);
        parBuffer[iLen++] = (byte) (iBlockNum);
        System.out.println("......iso156930ReadBlock.........");

        byte[] hReaderFrame = formatFrame(srcAdder, destAdder, HFREADER_ISO15693_CMD_READ_MBLOCK, false, parBuffer, iLen);
        transceiveFrame(mDevConnection, ep_Out, ep_In, hReaderFrame);
        if (checkFrame(rxFrame, rxFrameLen)) {
            if (rxFrame[HFREADER_RFRAME_POS_CMD] == HFREADER_ISO15693_CMD_READ_MBLOCK) {
                result = rxFrame[rxFrameLen - 4];
                // Data starts at reply index 10, and iBlockNum * 4 bytes are copied even when the
                // status byte is non-zero, so reDate must be at least that long.
                System.arraycopy(rxFrame, HFREADER_FRAME_POS_PAR + 1, reDate, 0, iBlockNum * HFREADER_ISO15693_SIZE_BLOCK);
            } else {
                result = (byte) -5;
            }
        } else {
            result = (byte) -4;
        }
        return result;
    }

    /**
     * Writes iBlockNum 4-byte blocks from reDate starting at block iBlockId, with the same UID
     * ordering and block cap as iso156930ReadBlock, and returns the status byte or -5/-4.
     */
    public int iso156930WriteBlock(UsbDeviceConnection mDevConnection, UsbEndpoint ep_Out, UsbEndpoint ep_In, int srcAdder, int destAdder, byte[] uid, int iBlockId, int iBlockNum, byte[] reDate) {
        byte result = (byte) -4;
        int iLen;
        if (iBlockNum > HFREADER_ISO15693_MAX_BLOCK_NUM) iBlockNum = HFREADER_ISO15693_MAX_BLOCK_NUM;
        iLen = 0;
        byte[] parBuffer = new byte[256];
        for (int i = 0; i < HFREADER_ISO15693_SIZE_UID; i++) {
            parBuffer[iLen++] = uid[HFREADER_ISO15693_SIZE_UID - 1 - i];
        }
        parBuffer[iLen++] = (byte) (iBlockId);
        parBuffer[iLen++] = (byte) (iBlockNum);
        // reDate must supply iBlockNum * 4 bytes; with the 32-block cap the parameters are at most
        // 10 + 128 = 138 bytes, inside the 256-byte buffer.
        System.arraycopy(reDate, 0, parBuffer, iLen, iBlockNum * HFREADER_ISO15693_SIZE_BLOCK);
        iLen += iBlockNum * HFREADER_ISO15693_SIZE_BLOCK;

        System.out.println("......iso156930WriteBlock.........");
        byte[] hReaderFrame = formatFrame(srcAdder, destAdder, HFREADER_ISO15693_CMD_WRITE_MBLOCK, false, parBuffer, iLen);
        transceiveFrame(mDevConnection, ep_Out, ep_In, hReaderFrame);
        if (checkFrame(rxFrame, rxFrameLen)) {
            if (rxFrame[HFREADER_RFRAME_POS_CMD] == HFREADER_ISO15693_CMD_WRITE_MBLOCK) {
                result = rxFrame[rxFrameLen - 4];
            } else {
                result = (byte) -5;
            }
        } else {
            result = (byte) -4;
        }
        return result;
    }


    /**
     * Reads the version string. On a complete reply it fills strVersion[0] and returns 0.
     * Otherwise it returns a negative code. outFrameBuf and revFrameBuf, when
     * non-null, must hold the sent frame and rxFrameLen bytes.
     */
    public int hfReaderGetVersion(String[] strVersion, UsbDeviceConnection mDevConnection, UsbEndpoint ep_Out, UsbEndpoint ep_In, byte[] outFrameBuf, byte[] revFrameBuf) {
        int iLen;
        int iRetVal = 0;
        byte ucStatus;

        iLen = 0;
        byte[] parBuffer = new byte[256];
        byte[] info = new byte[HFREADER_VERSION_SIZE];
        String szModeInfo, szSoftVer, szHardVer;

        // No parameters, so the request is the bare 11-byte frame.
        byte[] hReaderFrame = formatFrame(0, 1, HFREADER_FRAME_CMD_GET_VERSION, false, parBuffer, iLen);
        iRetVal = transceiveFrame(mDevConnection, ep_Out, ep_In, hReaderFrame);
        // A positive transceive result is turned into -4 when the CRC fails or another command is
        // echoed; negative transfer codes pass through unchanged.
        if (iRetVal > 0 && !(checkFrame(rxFrame, rxFrameLen) && rxFrame[HFREADER_RFRAME_POS_CMD] == HFREADER_FRAME_CMD_GET_VERSION)) {
            iRetVal = -4;
        }

        if (iRetVal > 0) {
            // iRetVal is rxFrameLen here, so this is the same status byte the other commands read
            // four from the end.
            ucStatus = rxFrame[iRetVal - HFREADER_FRAME_DATA_MIN_LEN];
            szModeInfo = "";
            szSoftVer = "";
            szHardVer = "";
            if (ucStatus == 0) {
                iLen = 0;
                //INFO_*M
                while (iLen < HFREADER_VERSION_SIZE) {
                    if (rxFrame[iLen + HFREADER_RFRAME_POS_PAR] == 0x20) break;
                    info[iLen] = rxFrame[iLen + HFREADER_RFRAME_POS_PAR];
                    iLen++;
                }
                if (iLen > 0) {
                    // Only the first 4 bytes of the field become hex text, however long it is.
                    szModeInfo = ChangeTool.ByteArrToHex(info, 0, 4);
                }

                //SoftWareVersion_j_v*/
                iLen += 1;
                iRetVal = 0;
                info = new byte[HFREADER_VERSION_SIZE];
                while (iLen < HFREADER_VERSION_SIZE) {
                    if (rxFrame[iLen + HFREADER_RFRAME_POS_PAR] == 0x20) break;
                    info[iRetVal++] = rxFrame[iLen + HFREADER_RFRAME_POS_PAR];
                    iLen++;
                }
                if (iRetVal > 0) {
                    szSoftVer = ChangeTool.ByteArrToHex(info, 0, 4);
                }

                //hardWareVersion_j_v*/
                iLen += 1;
                iRetVal = 0;
                info = new byte[HFREADER_VERSION_SIZE];
                // The hardware field ends at a zero byte rather than a space, and up to 6 of its
                // bytes become hex.
                while (iLen < HFREADER_VERSION_SIZE) {
                    if (rxFrame[iLen + HFREADER_RFRAME_POS_PAR] == 0x00) break;
                    info[iRetVal++] = rxFrame[iLen + HFREADER_RFRAME_POS_PAR];
                    iLen++;
                }
                if (iRetVal > 0) {
                    szHardVer = ChangeTool.ByteArrToHex(info, 0, 6);
                }
            }
            // This is also written when the status is non-zero, with all three fields empty.
            strVersion[0] = " 产品型号" + szModeInfo + ", 软件版本" + szSoftVer + ",硬件版本" + szHardVer;
            iRetVal = 0;
        }

        // Debug copies: outFrameBuf gets the whole request and revFrameBuf gets rxFrameLen reply
        // bytes.
        if (outFrameBuf != null) {
            System.arraycopy(hReaderFrame, 0, outFrameBuf, 0, hReaderFrame.length);
        }
        if (revFrameBuf != null) {
            System.arraycopy(rxFrame, 0, revFrameBuf, 0, rxFrameLen);

        }
        return iRetVal;
    }

    /**
     * Same SET_CFG exchange as hfReaderConfigIso156930, but with the ISO14443A type; returns the
     * status byte or -4/-5.
     */
    public int hfReaderConfigIso14443a(UsbDeviceConnection mDevConnection, UsbEndpoint ep_Out, UsbEndpoint ep_In) {
        int byteMode;
        int iCurrWervermode = 0;
        int iLen;
        byte result = (byte) -4;


        // 0x10 | 0x02 gives a mode byte of 0x12, and the parameter byte below is 0x80 | 0x20 |
        // 0x10 | 0x07 = 0xB7.
        iCurrWervermode = HFREADER_CFG_TYPE_ISO14443A;
        iCurrWervermode |= (HFREADER_CFG_WM_INVENTORY);
        byteMode = iCurrWervermode;

        iLen = 6;

        byte[] parBuffer = new byte[256];
        parBuffer[0] = (byte) (byteMode);
        parBuffer[1] = (byte) (1);
        parBuffer[2] = 0x00;
        parBuffer[3] = (byte) (0x80 | 0x20 | 0x10 | 0x07);
        parBuffer[4] = 0x01;
        parBuffer[5] = 0x00;

        byte[] hReaderFrame = formatFrame(0, 1, HFREADER_FRAME_CMD_SET_CFG, false, parBuffer, iLen);
        transceiveFrame(mDevConnection, ep_Out, ep_In, hReaderFrame);

        if ((rxFrameLen >= 11) && checkFrame(rxFrame, rxFrameLen)) {
            if (rxFrame[HFREADER_RFRAME_POS_CMD] == HFREADER_FRAME_CMD_SET_CFG) {
                result = rxFrame[rxFrameLen - 4];
            } else {
                result = (byte) -5;
            }
        } else {
            result = (byte) -4;
        }
        return result;
    }

    /**
     * Requests UIDs with the given mode and adds only the first UID in the reply as hex text.
     * Return codes follow iso156930GetUid, plus -4 when the UID length byte is out of range.
     */
    public int iso14443aGetUid(UsbDeviceConnection mDevConnection, UsbEndpoint ep_Out, UsbEndpoint ep_In, byte mode, ArrayList<String> uidArrayList) {
        int iRetVal;
        int iDataBegPos;

        int iLen = 1;

        byte[] parBuffer = new byte[256];
        parBuffer[0] = mode;

        byte[] hReaderFrame = formatFrame(0, 1, HFREADER_ISO14443A_CMD_READ_UID, false, parBuffer, iLen);
        transceiveFrame(mDevConnection, ep_Out, ep_In, hReaderFrame);


        byte[] tempbuf = new byte[10];
        if (checkFrame(rxFrame, rxFrameLen)) {
            if (rxFrame[HFREADER_RFRAME_POS_CMD] == HFREADER_ISO14443A_CMD_READ_UID) {
                if (rxFrameLen > HFREADER_RFRAME_MIN_LEN) {
                    // 10 + 1 + 2 = 13: the UID bytes start at index 13, and their count sits just
                    // before them at index 12.
                    iDataBegPos = (0) + HFREADER_RFRAME_POS_PAR + 1 + 2;
                    // The count is a signed byte, so values of 0x80 or more are negative and are
                    // rejected below.
                    int icount = rxFrame[iDataBegPos - 1];
                    // The count must fit tempbuf (at most 10) and must not run past the received
                    // frame; a 4-byte UID copies indices 13 to 16.
                    if ((icount < 0) || (icount > tempbuf.length) || (iDataBegPos + icount > rxFrameLen)) {
                        return -4;
                    }
                    System.arraycopy(rxFrame, iDataBegPos, tempbuf, 0, icount);
                    uidArrayList.add(ChangeTool.ByteArrToHex(tempbuf, 0, icount));

                    iRetVal = 0;
                } else {
                    iRetVal = 1;
                }
            } else {
                iRetVal = -5;
            }
        } else {
            iRetVal = -4;
        }
        return iRetVal;
    }

}

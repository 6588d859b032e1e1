/*
 * Drives a serial-port RFID reader for ISO 14443A cards: init opens the port and records success,
 * and startRead runs a background thread that takes an inventory and posts the first UID, extended
 * with an XOR check byte, on the message bus under a fixed tag. After one card is posted the
 * reading thread clears its own slot and stops, so another read needs another startRead. uidList
 * and readThread are shared between callers and that thread, with readThread changes made under
 * the object's lock.
 */
package com.telsaza.device.adcard;

import com.cytadex.bus.Messenger;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;
import com.milerio.api.ADReaderInterface;
import com.milerio.api.GFunction;
import com.milerio.api.ISO14443AInterface;
import com.milerio.api.ISO14443ATag;

import java.util.ArrayList;
import java.util.List;

public class AdCardReader {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile AdCardReader instance;
    private ADReaderInterface m_reader = new ADReaderInterface();
    private DaemThread readThread;
    private List<String> uidList = new ArrayList<String>();

    public static AdCardReader getInstance() {
        if (instance == null) {
            synchronized (AdCardReader.class) {
                if (instance == null) {
                    instance = new AdCardReader();
                }
            }
        }
        return instance;
    }

    private boolean isOpen = false;

    public AdCardReader() {

    }


    public void init() {
        String comPath = "/dev/ttyS3";
        String baud = "38400";
        String frame = "8E1";
        String model = "RL8000";
        // Reader settings travel as one semicolon-separated string; init(String) builds the same
        // string with the caller's port.
        String szPara = String.format("RDType=%s;CommType=COM;ComPath=%s;Baund=%s;Frame=%s;Addr=255",
                model, comPath, baud, frame);
        int iRet = m_reader.RDR_Open(szPara);

        LogUtil.i("Device", "AdCardReader open ret: " + iRet);
        // isOpen reflects only whether RDR_Open returned 0; the return code is logged either way.
        isOpen = iRet == 0;
    }

    public void init(String comPath) {
        String baud = "38400";
        String frame = "8E1";
        String model = "RL8000";
        String szPara = String.format("RDType=%s;CommType=COM;ComPath=%s;Baund=%s;Frame=%s;Addr=255",
                model, comPath, baud, frame);
        int iRet = m_reader.RDR_Open(szPara);

        LogUtil.i("Device", "AdCardReader open ret: " + iRet);
        isOpen = iRet == 0;
    }

    public void unInit() {
        int iRet = m_reader.RDR_Close();
        // Cleared regardless of what RDR_Close returns.
        isOpen = false;

        LogUtil.i("Device", "AdCardReader stop ret: " + iRet);
    }

    public boolean isInited() {
        return isOpen;
    }


    public synchronized void startRead() {
        LogUtil.i("Device", "AdCardReader startRead ");

        // Any earlier reading thread is stopped first, so readThread only ever holds the latest
        // one started here.
        if (readThread != null) {
            readThread.shutdownGracefully();
            readThread.interrupt();
            readThread = null;
        }
        // The array lets the runnable refer to its own thread, which does not exist yet while the
        // runnable is built; it is filled right after construction.
        final DaemThread[] self = new DaemThread[1];
        readThread = new DaemThread(new Runnable() {
            @Override
            public void run() {
                //readcard
                inventory();
                // Only the first UID is used; a UID that is not 8 hex characters makes
                // calculateUidWithBcc throw, so nothing is posted for it.
                if (uidList.size() > 0) {
                    LogUtil.i("Device", "ad read cardno: " +  uidList.get(0));

                    // 计算BCC校验并获取UID
                    String resultUid = calculateUidWithBcc(uidList.get(0));
                    Messenger.getDefault().send(resultUid, "CXDuiHuanJSInterface_send_iccard");
                    synchronized (AdCardReader.this) {
                        // A later startRead may have replaced readThread; only this thread's own
                        // reference is cleared, so the newer thread is kept.
                        if (readThread == self[0]) {
                            readThread = null;
                        }
                    }
                    self[0].shutdownGracefully();
                    self[0].interrupt();
                }
            }
        }, "ad_readcard", 1000L);
        self[0] = readThread;
        readThread.start();
    }

    public synchronized void stopRead() {
        LogUtil.i("Device", "AdCardReader stopRead ");

        if (readThread != null) {
            readThread.shutdownGracefully();
            readThread.interrupt();
            readThread = null;
        }
    }

    public void inventory() {
        // Cleared first so a failed inventory leaves the list empty and no stale UID is posted.
        uidList.clear();
        Object oTagCmdSpList = ADReaderInterface.RDR_CreateInvenParamSpecList();
        ISO14443AInterface.ISO14443A_CreateInvenParam(oTagCmdSpList, (byte) 0x00);

        // Any nonzero return ends the inventory with no UIDs.
        int iRet = m_reader.RDR_TagInventory((byte) 0x01, null, 0, oTagCmdSpList);
        if (iRet != 0)
            return;

        // The first report is fetched with 0x01 and later ones with 0x02 until null comes back;
        // reports that fail to parse are skipped.
        Object oTagData = m_reader.RDR_GetTagDataReport((byte) 0x01);
        while (oTagData != null) {
            ISO14443ATag ioTag = new ISO14443ATag();
            iRet = ISO14443AInterface.ISO14443A_ParseTagDataReport(oTagData, ioTag);
            if (iRet == 0) {
                String uid = GFunction.encodeHexStr(ioTag.uid);
                uidList.add(uid);
            }

            oTagData = m_reader.RDR_GetTagDataReport((byte) 0x02);
        }
    }


    /**
     * 对8位16进制字符串进行BCC校验（异或）并返回结果字符串
     *
     * @param input 8位16进制字符串（如"12345678"）
     * @return 包含校验结果的字符串（格式：原始数据 + 2位校验码）
     */
    public static String calculateUidWithBcc(String input) {
        // 验证输入格式
        if (input == null || input.length() != 8) {
            throw new IllegalArgumentException("输入必须是8位十六进制字符串（4字节）");
        }
        // Length is already checked, so this only has to reject non-hex characters in an
        // 8-character string.
        if (!input.matches("[0-9a-fA-F]+")) {
            throw new IllegalArgumentException("输入包含非法十六进制字符");
        }


        // 转换为字节数组
        int[] bytes = new int[4];
        // For "12345678" the bytes are 0x12, 0x34, 0x56 and 0x78; their XOR is 0x08, so the result
        // is "1234567808". Lowercase input comes back uppercased.
        for (int i = 0; i < 4; i++) {
            int start = i * 2;
            String hex = input.substring(start, start + 2);
            bytes[i] = Integer.parseInt(hex, 16);
        }

        // 异或计算校验值
        int checksum = bytes[0] ^ bytes[1] ^ bytes[2] ^ bytes[3];

        // 返回原始数据 + 校验码（大写字母，2位十六进制）
        return input.toUpperCase() + String.format("%02X", checksum);
    }


}

/*
 * Sends raw APDU bytes to a DESFire card over the device's serial link and returns the card's
 * reply. transceive wraps the bytes in a 0x17 command frame and waits for a response.
 * verify_apdu_cmd_return then checks the header, length and command type before stripping the
 * frame's first three bytes.
 */
package com.dk.uartnfc.Card;

import com.dk.uartnfc.DeviceManager.Command;
import com.dk.uartnfc.DeviceManager.DeviceManager;
import com.dk.uartnfc.Exception.CardNoResponseException;
import com.dk.uartnfc.Exception.DeviceNoResponseException;

import java.util.Arrays;

public class DESFire extends Card {
    /**
     * 构造函数
     */
    public DESFire(DeviceManager deviceManager) {
        super(deviceManager);
    }

    public DESFire(DeviceManager deviceManager, byte[] uid, byte[] ats) {
        super(deviceManager, uid, ats);
    }

    /**
     * 校验返回的apdu指令报文，并截取应答报文
     * @throws CardNoResponseException
     */
    public static byte[] verify_apdu_cmd_return(byte[] data) throws CardNoResponseException {
        if (data == null || data.length < 5) {
            throw new CardNoResponseException("数据长度错误");
        } else if (data[0] != (byte) 0xAA) {
            throw new CardNoResponseException("帧头错误");
        } else if ((data[1] & 0xFF) != (data.length - 2)) {
            throw new CardNoResponseException("长度字节错误");
        } else if (data[2] != (byte) 0x17) {
            throw new CardNoResponseException("返回命令类型不匹配错误");
        }

        // The result keeps everything from index 3 on, so a 7-byte frame yields 4 bytes.
        data = Arrays.copyOfRange(data, 3, data.length);  // 截取应答报文
        return data;
    }

    @Override
    public byte[] transceive(byte[] data, int timeout) throws CardNoResponseException {
        // Locking on this card keeps concurrent exchanges from interleaving their requests and
        // replies.
        synchronized (this) {
            if (data == null || data.length == 0) {
                throw new CardNoResponseException("数据不能为null");
            }

            byte[] buffer = null;
            try {
                byte[] cmd_data = Command.getCmdBytes((byte) 0x17, data);  // 生成apdu模式指令报文
                buffer = deviceManager.serialManager.sendWithReturn(cmd_data, timeout);
            } catch (DeviceNoResponseException e) {
                e.printStackTrace();
                // A device failure is rethrown as a card failure, so callers handle only one
                // exception type.
                throw new CardNoResponseException("读取数据失败，请不要移动卡片");
            }

            buffer = verify_apdu_cmd_return(buffer);
            return buffer;
        }
    }
}

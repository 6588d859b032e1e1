package com.cytadex.sync;

import static org.junit.Assert.assertEquals;

import com.cytadex.config.Setting;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.GlobalParam;
import com.cytadex.viewmodel.NtpServerConfigViewModel;
import com.tencent.mmkv.MMKV;

import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.net.ntp.TimeStamp;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * NTP as the server dialog saves it: the client asks the stored server (a loopback responder on
 * port 123 whose clock runs 5 s ahead) and publishes that offset for synchronised play.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cytadex.TestApp.class)
public class NTPClientTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void savedServerGivesThePlayOffset() throws Exception {
        GlobalParam.applicationContext = RuntimeEnvironment.getApplication();
        Setting.close();
        MMKV.initialize(tmp.getRoot().getPath());
        Setting.setIntItem("ntpServerSettingEnable", 1);
        GlobalFunc.syncOffset = 0;
        try (DatagramSocket server = loopbackPort123()) {
            Thread responder = new Thread(() -> answer(server, 5000));
            responder.setDaemon(true);
            responder.start();

            NtpServerConfigViewModel dialog = new NtpServerConfigViewModel(RuntimeEnvironment.getApplication());
            dialog.refresh();
            ((NtpServerConfigViewModel.NtpServerConfigItemViewModel) dialog.configList.get(0)).content.set(server.getLocalAddress().getHostAddress());
            dialog.onSaveServerConfig.call();

            for (int i = 0; i < 300 && GlobalFunc.syncOffset == 0; i++) {
                Thread.sleep(100);
            }
            assertEquals(5000, GlobalFunc.syncOffset, 500);
        } finally {
            NTPClient.getInstance().stop();
            GlobalFunc.syncOffset = 0;
            Setting.close();
        }
    }

    /** Port 123 on a random 127.x.y.z, so parallel runs on one machine do not collide. */
    private static DatagramSocket loopbackPort123() throws Exception {
        for (int i = 0; ; i++) {
            ThreadLocalRandom r = ThreadLocalRandom.current();
            InetAddress a = InetAddress.getByAddress(new byte[]{127, (byte) r.nextInt(1, 255), (byte) r.nextInt(1, 255), (byte) r.nextInt(1, 255)});
            try {
                return new DatagramSocket(new InetSocketAddress(a, 123));
            } catch (BindException e) {
                if (i == 5) {
                    throw e;
                }
            }
        }
    }

    /** Answers each request as a server whose clock is aheadMs in front. */
    private static void answer(DatagramSocket server, long aheadMs) {
        byte[] buf = new byte[48];
        try {
            while (true) {
                DatagramPacket req = new DatagramPacket(buf, buf.length);
                server.receive(req);
                long now = TimeStamp.getNtpTime(System.currentTimeMillis() + aheadMs).ntpValue();
                ByteBuffer res = ByteBuffer.allocate(48);
                res.put(0, (byte) 0x24).put(1, (byte) 1);
                res.putLong(24, ByteBuffer.wrap(buf).getLong(40));
                res.putLong(32, now).putLong(40, now);
                server.send(new DatagramPacket(res.array(), 48, req.getSocketAddress()));
            }
        } catch (Exception closed) {
        }
    }
}

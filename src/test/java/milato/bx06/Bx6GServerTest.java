package milato.bx06;

import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import milato.bx06.cmd.led.SwitchOnOffScreenCmd;
import milato.bx06.series.Bx6E;

import org.junit.Test;

import devices.led.Bx6EDevice;

/**
 * Server mode: a BX-6E that calls in with its heartbeat comes online under its barcode and takes
 * commands over its own link.
 */
public class Bx6GServerTest {

	@Test
	public void controllerCallingInComesOnline() throws Exception {
		Bx6GEnv.initial();
		int port;
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = free.getLocalPort();
		}
		Bx6GServer server = new Bx6GServer("127.0.0.1", port, new Bx6E());
		final CountDownLatch online = new CountDownLatch(1);
		server.addListener(new Bx6GServerListener() {
			@Override
			public void connected(String socketId, String netId, Bx6GScreenServer screen) {
				online.countDown();
			}

			@Override
			public void disconnected(String socketId, String netId, Bx6GScreenServer screen) {
			}
		});
		Bx6EDevice device = new Bx6EDevice(64, 16);
		try {
			assertTrue(server.start());
			device.callServer(port);
			assertTrue(online.await(10, TimeUnit.SECONDS));

			Bx6GScreen screen = server.getOnlineScreenByNetId("6E00-STANDIN-001");
			assertTrue(screen.execute(new SwitchOnOffScreenCmd(false)).isOK());
			assertTrue(!device.isScreenOn());
		} finally {
			server.stop();
			device.close();
		}
	}
}

package milato.bx05;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import milato.bx05.cmd.led.SwitchOnOffScreenCmd;

import org.junit.Test;

import devices.led.Bx5Device;

/**
 * Server mode: a BX-5 that calls in with its heartbeat comes online under its network id and takes
 * commands over its own link.
 */
public class Bx5GServerTest {

	@Test
	public void controllerCallingInComesOnline() throws Exception {
		Bx5GEnv.initial();
		int port;
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = free.getLocalPort();
		}
		Bx5GServer server = new Bx5GServer("127.0.0.1", port);
		final CountDownLatch online = new CountDownLatch(1);
		server.addListener(new Bx5GServerListener() {
			@Override
			public void connected(String socketId, String netId, Bx5GScreenServer screen) {
				online.countDown();
			}

			@Override
			public void disconnected(String socketId, String netId, Bx5GScreenServer screen) {
			}
		});
		Bx5Device device = new Bx5Device(64, 16);
		try {
			assertTrue(server.start());
			device.callServer(port);
			assertTrue(online.await(10, TimeUnit.SECONDS));

			Bx5GScreen screen = server.getOnlineScreenByNetId("BX5-STANDIN-0001");
			assertTrue(screen.execute(new SwitchOnOffScreenCmd(false)).isOK());
			assertFalse(device.isScreenOn());
		} finally {
			server.stop();
			device.close();
		}
	}
}

package milato.bx06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import milato.bx06.message.led.ReturnPingStatus;
import milato.bx06.series.Bx6E;

import org.junit.Test;

import devices.led.Bx6EDevice;

/**
 * The UDP card search on 127.0.0.1 finds the BX-6E stand-in and reads its barcode.
 */
public class Bx6GMessageFactoryExTest {

	@Test
	public void searchFindsTheController() throws Exception {
		Bx6GEnv.initial();
		Bx6EDevice device = new Bx6EDevice(64, 16);
		int recPort;
		try (DatagramSocket free = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
			recPort = free.getLocalPort();
		}
		Bx6GMessageFactoryEx factory = new Bx6GMessageFactoryEx("127.0.0.1", new Bx6E());
		try {
			factory.start(recPort, device.listenUdp(0));
			final CompletableFuture<Bx6GResponseCmd<ReturnPingStatus>> found = new CompletableFuture<>();
			factory.searchCard(found::complete);
			Bx6GResponseCmd<ReturnPingStatus> result = found.get(10, TimeUnit.SECONDS);
			assertTrue(result.isOK());
			assertEquals("6E00-STANDIN-001", new String(result.reply.getBarcode()));
		} finally {
			factory.Stop();
			device.close();
		}
	}
}

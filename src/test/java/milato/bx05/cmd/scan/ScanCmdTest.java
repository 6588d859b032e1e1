package milato.bx05.cmd.scan;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import milato.bx05.Bx5GController;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.Request;
import milato.bx05.series.Bx5G;

import org.junit.Test;

/** The scan commands send the message they are named for: start A8-05, exit A8-04. */
public class ScanCmdTest {

	@Test
	public void startAndExitSendTheirOwnMessages() {
		final List<Byte> sent = new ArrayList<Byte>();
		Bx5GController controller = new Bx5GController(new Bx5G()) {
			public boolean isConnected() {
				return true;
			}

			public void disconnect() {
			}

			public String getName() {
				return "recorder";
			}

			public byte[] send(Bx05MessageHeader header, Request req, String from) {
				return send(req, from);
			}

			public byte[] send(Request req, String from) {
				sent.add(req.getCmd());
				return null;
			}

			public RunMode getRunMode() {
				return RunMode.CLIENT;
			}
		};
		new ScanStartCmd().accept(controller);
		new ScanExitCmd().accept(controller);
		assertEquals(List.of((byte) 0x05, (byte) 0x04), sent);
	}
}

package milato.bx06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.util.Arrays;

import milato.bx06.area.TextCaptionBxArea;
import milato.bx06.area.page.TextBxPage;
import milato.bx06.file.ProgramBxFile;
import milato.bx06.series.Bx6E;
import milato.bx06.utils.DisplayStyleFactory;
import milato.bx06.utils.TextBinary;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import devices.led.Bx6EDevice;

/**
 * YbLedHandler's path through the SDK: a BX-6E on a serial port (the stand-in on a
 * pseudo-terminal) is connected and pinged, its old programs deleted and a text program written,
 * which the controller then shows.
 */
public class Bx6GScreenRSTest {
	private Bx6EDevice device;

	@Before
	public void start() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Bx6GEnv.initial();
		device = new Bx6EDevice(64, 16);
	}

	@After
	public void stop() {
		device.close();
	}

	private ProgramBxFile program(String name, String text, Bx6GScreenProfile p) {
		ProgramBxFile program = new ProgramBxFile(name, p);
		TextCaptionBxArea area = new TextCaptionBxArea(0, 0, p.getWidth(), p.getHeight(), p);
		TextBxPage page = new TextBxPage(text);
		page.setFont(new Font("Monospaced", Font.PLAIN, p.getHeight()));
		page.setDisplayStyle(DisplayStyleFactory.getStyles().toArray(new DisplayStyleFactory.DisplayStyle[0])[2]);
		page.setVerticalAlignment(TextBinary.Alignment.CENTER);
		area.addPage(page);
		program.addArea(area);
		return program;
	}

	@Test
	public void textProgramReplacesTheOldOnes() throws Exception {
		Bx6GScreenRS screen = new Bx6GScreenRS("Screen1", new Bx6E());
		assertTrue(screen.connect(device.openPty(), Bx6GScreenRS.BaudRate.RATE_57600));
		try {
			assertEquals(64, screen.getProfile().getWidth());
			assertEquals(16, screen.getProfile().getHeight());
			assertTrue(screen.writeProgram(program("P001", "old", screen.getProfile())));
			assertEquals(Arrays.asList("D001", "P001"), device.fileNames());

			assertTrue(screen.deletePrograms());
			assertTrue(screen.writeProgram(program("P000", "Hi", screen.getProfile())));

			assertEquals(Arrays.asList("D000", "P000"), device.fileNames());
			String shown = device.showProgram("P000");
			assertEquals(16, shown.split("\n").length);
			assertTrue(shown.contains("#"));
		} finally {
			screen.disconnect();
		}
	}

	@Test
	public void portThatDoesNotOpenLeavesTheScreenDisconnected() {
		Bx6GScreenRS screen = new Bx6GScreenRS("Screen1", new Bx6E());
		assertFalse(screen.connect("/dev/no-such-port", Bx6GScreenRS.BaudRate.RATE_57600));
		assertFalse(screen.isConnected());
	}
}

package milato.bx05;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.util.Collections;

import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.area.page.TextBxPage;
import milato.bx05.cmd.dyn7.DynamicBxAreaRule;
import milato.bx05.cmd.dyn7.UpdateDynamicAreaCmd;
import milato.bx05.cmd.led.CheckControllerStatusCmd;
import milato.bx05.cmd.led.SwitchOnOffScreenCmd;
import milato.bx05.file.ProgramBxFile;
import milato.bx05.message.file.ProgramFile;
import milato.bx05.message.led.ReturnControllerStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import devices.led.Bx5Device;

/**
 * A BX-5 (the stand-in) over its serial port and over TCP: status and commands, a text program
 * written, shown and read back, a dynamic area.
 */
public class Bx5GControllerTest {
	private Bx5Device device;

	@Before
	public void start() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Bx5GEnv.initial();
		device = new Bx5Device(64, 16);
	}

	@After
	public void stop() {
		device.close();
	}

	@Test
	public void serialControllerSwitchesOffAndReportsIt() throws Exception {
		Bx5GControllerRS controller = new Bx5GControllerRS("rs");
		assertTrue(controller.connect(device.openPty(), 57600, 8, 1, 0));
		try {
			assertEquals(64, controller.getScreenProfile().getWidth());
			assertTrue(controller.execute(new SwitchOnOffScreenCmd(false)).isOK());
			assertFalse(device.isScreenOn());
			Bx5GResponseCmd<ReturnControllerStatus> status = controller.execute(new CheckControllerStatusCmd());
			assertEquals(0, status.reply.getScreenStatus());
		} finally {
			controller.disconnect();
		}
	}

	@Test
	public void textProgramShowsAndReadsBack() throws Exception {
		Bx5GControllerClient controller = new Bx5GControllerClient("client");
		assertTrue(controller.connect("127.0.0.1", device.listenTcp(0), null));
		try {
			ProgramBxFile program = new ProgramBxFile("P001", controller.getScreenProfile());
			TextCaptionBxArea area = new TextCaptionBxArea(0, 0, 64, 16, controller.getScreenProfile());
			area.addPage(new TextBxPage("B5", new Font("Monospaced", Font.PLAIN, 16)));
			program.addArea(area);
			assertEquals(0, controller.createFileWriter().writePrograms(Collections.singletonList(program)));

			assertTrue(device.showProgram("P001").contains("#"));
			ProgramFile read = controller.createFileReader().readProgram(1);
			assertEquals("P001", read.getProgramName());
			assertEquals(1, read.getAreas().size());
		} finally {
			controller.disconnect();
		}
	}

	@Test
	public void dynamicAreaIsShown() throws Exception {
		Bx5GControllerClient controller = new Bx5GControllerClient("client");
		assertTrue(controller.connect("127.0.0.1", device.listenTcp(0), null));
		try {
			TextCaptionBxArea content = new TextCaptionBxArea(0, 0, 32, 16, controller.getScreenProfile());
			content.addPage(new TextBxPage("d"));
			assertTrue(controller.execute(new UpdateDynamicAreaCmd(new DynamicBxAreaRule(3), content)).isOK());
			assertEquals(Collections.singleton(3), device.dynamicAreas().keySet());
		} finally {
			controller.disconnect();
		}
	}
}

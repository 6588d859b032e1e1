package milato.bx05;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import milato.bx05.area.NoiseBxArea;
import milato.bx05.area.TextCaptionBxArea;
import milato.bx05.area.page.TextBxPage;
import milato.bx05.cmd.dyn7.DynamicBxAreaRule;
import milato.bx05.cmd.dyn7.UpdateDynamicAreaCmd;
import milato.bx05.cmd.led.CheckControllerStatusCmd;
import milato.bx05.cmd.led.SwitchOnOffScreenCmd;
import milato.bx05.cmd.led.SystemClockCorrectCmd;
import milato.bx05.cmd.tcp.SetupAddressCmd;
import milato.bx05.cmd.tcp.SetupMACCmd;
import milato.bx05.file.ProgramBxFile;
import milato.bx05.message.area.NoiseArea;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx05.message.common.AreaType;
import milato.bx05.message.file.ProgramFile;
import milato.bx05.message.led.ReturnControllerStatus;
import milato.bx05.series.Bx5G;
import milato.bx05.utils.TextBinary;
import milato.bx06.utils.DisplayStyleFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import devices.led.Bx5Device;
import milato.LedText;

/**
 * A BX-5 (the stand-in) over its serial port and over TCP: status and commands, a text program
 * written, shown and read back, a dynamic area, the clock corrected, the network address set, and
 * a text longer than the screen laid out as the app lays out its LED text.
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
			program.setPriority(1);
			assertEquals(0, controller.createFileWriter().writePrograms(Collections.singletonList(program)));

			assertTrue(device.showProgram("P001").contains("#"));
			ProgramFile read = controller.createFileReader().readProgram(1);
			assertEquals("P001", read.getProgramName());
			assertEquals(1, read.getAreas().size());
			assertEquals(1, new ProgramBxFile(read, controller.getScreenProfile()).getPriority());
		} finally {
			controller.disconnect();
		}
	}

	@Test
	public void greenMovingTextKeepsItsGap() throws Exception {
		Bx5GScreenProfile p = new Bx5GScreenProfile(64, 16, new Bx5G(), Bx5GScreenProfile.ScreenColorType.DOUBLE);
		TextBxPage page = new TextBxPage("HI", new Font("Monospaced", Font.PLAIN, 16), Color.green, Color.black);
		page.setDisplayStyle(DisplayStyleFactory.getStyle(3));
		TextCaptionArea area = new TextCaptionArea();
		area.setWidth(64);
		area.setHeight(16);
		page.accept(area, p);
		// a moving text ends with a blank page as wide as the text: the gap before it comes again
		assertTrue(area.getPages().get(area.getPages().size() - 1).getValidLen() > 0);
	}

	@Test
	public void noiseAreaReadsBackItsDisplayType() throws Exception {
		Bx5GScreenProfile p = new Bx5GScreenProfile(64, 16, new Bx5G(), Bx5GScreenProfile.ScreenColorType.DOUBLE);
		for (NoiseBxArea.DisplayType type : new NoiseBxArea.DisplayType[] { NoiseBxArea.DisplayType.INT_UNIT,
				NoiseBxArea.DisplayType.FLOAT_ONLY }) {
			NoiseBxArea area = new NoiseBxArea(0, 0, 64, 16, p);
			area.setDisplayType(type);
			NoiseArea read = (NoiseArea) AreaType.NOISE.deserialize(area.generate(), p.createMessageConst());
			assertEquals(type, new NoiseBxArea(read, p).getDisplayType());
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

	@Test
	public void clockCorrectedThenProgramWrittenOnOneLink() throws Exception {
		Bx5GControllerRS controller = new Bx5GControllerRS("rs");
		assertTrue(controller.connect(device.openPty(), 57600, 8, 1, 0));
		try {
			Date time = new GregorianCalendar(2030, Calendar.JANUARY, 2, 3, 4, 5).getTime();
			assertTrue(controller.execute(new SystemClockCorrectCmd(time)).isOK());
			assertEquals(time.getTime() - System.currentTimeMillis(), device.getClockOffset(), 10000);

			ProgramBxFile program = new ProgramBxFile("P002", controller.getScreenProfile());
			TextCaptionBxArea area = new TextCaptionBxArea(0, 0, 64, 16, controller.getScreenProfile());
			area.addPage(new TextBxPage("t"));
			program.addArea(area);
			assertEquals(0, controller.createFileWriter().writePrograms(Collections.singletonList(program)));
			assertTrue(device.fileNames().contains("P002"));
		} finally {
			controller.disconnect();
		}
	}

	@Test
	public void networkAddressSetReadsBack() throws Exception {
		Bx5GControllerClient controller = new Bx5GControllerClient("client");
		assertTrue(controller.connect("127.0.0.1", device.listenTcp(0), null));
		try {
			SetupAddressCmd ip = new SetupAddressCmd();
			ip.getStaticSetting().setIp(new byte[] { 10, 0, 0, 8 });
			ip.getStaticSetting().setMask(new byte[] { -1, -1, 0, 0 });
			ip.getStaticSetting().setGateway(new byte[] { 10, 0, 0, 1 });
			assertTrue(controller.execute(ip).isOK());
			assertTrue(controller.execute(new SetupMACCmd(new byte[] { 0, 0x11, 0x22, 0x33, 0x44, 0x66 })).isOK());
			assertEquals("mode 2 ip 10.0.0.8 mask 255.255.0.0 gateway 10.0.0.1 port 5005 server 0.0.0.0:0"
					+ " heartbeat 20 mac 00-11-22-33-44-66", device.network());
		} finally {
			controller.disconnect();
		}
	}

	@Test
	public void textLongerThanTheScreenShowsWhole() throws Exception {
		for (int[] size : new int[][] { { 64, 32 }, { 80, 16 } }) {
			Bx5Device screen = new Bx5Device(size[0], size[1]);
			Bx5GControllerClient controller = new Bx5GControllerClient("client");
			try {
				assertTrue(controller.connect("127.0.0.1", screen.listenTcp(0), null));
				// as YbLedHandler lays out the LED text: font size the screen height, moving left
				Bx5GScreenProfile p = controller.getScreenProfile();
				TextBxPage page = new TextBxPage("HELLO WORLD", new Font("宋体", Font.PLAIN, p.getHeight()));
				page.setDisplayStyle(DisplayStyleFactory.getStyle(3));
				page.setVerticalAlignment(TextBinary.Alignment.CENTER);
				TextCaptionBxArea area = new TextCaptionBxArea(0, 0, p.getWidth(), p.getHeight(), p);
				area.addPage(page);
				ProgramBxFile program = new ProgramBxFile("P000", p);
				program.addArea(area);
				assertEquals(0, controller.createFileWriter().writePrograms(Collections.singletonList(program)));

				assertEquals(10, LedText.letters(screen.showProgram("P000")));
			} finally {
				controller.disconnect();
				screen.close();
			}
		}
	}
}

package milato.bx06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import milato.bx06.area.DynamicBxArea;
import milato.bx06.area.TextCaptionBxArea;
import milato.bx06.area.page.TextBxPage;
import milato.bx06.cmd.dyn.DeleteDynamicAreaCmd;
import milato.bx06.cmd.dyn.DynamicBxAreaRule;
import milato.bx06.cmd.dyn.UpdateDynamicAreaCmd;
import milato.bx06.cmd.led.CheckControllerStatusCmd;
import milato.bx06.cmd.led.SwitchOnOffScreenCmd;
import milato.bx06.cmd.led.SystemClockCorrectCmd;
import milato.bx06.cmd.tcp.SetupAddressCmd;
import milato.bx06.cmd.tcp.SetupMACCmd;
import milato.bx06.file.ProgramBxFile;
import milato.bx06.message.area.TextCaptionArea;
import milato.bx06.message.file.ProgramFile;
import milato.bx06.series.Bx6E;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import uia.message.DataExFactory;

import devices.led.Bx6EDevice;

/**
 * A TCP client session with a BX-6E (the stand-in on 127.0.0.1): commands change the controller's
 * state and read it back, a program written reads back, dynamic areas are updated and deleted, the
 * clock is corrected and the network address set.
 */
public class Bx6GControllerClientTest {
	private Bx6EDevice device;
	private Bx6GControllerClient controller;

	@Before
	public void connect() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Bx6GEnv.initial();
		device = new Bx6EDevice(64, 16);
		controller = new Bx6GControllerClient("client", new Bx6E());
		assertTrue(controller.connect("127.0.0.1", device.listenTcp(0)));
	}

	@After
	public void disconnect() {
		controller.disconnect();
		device.close();
	}

	@Test
	public void screenSwitchedOffReadsBackOff() {
		assertTrue(controller.execute(new SwitchOnOffScreenCmd(false)).isOK());
		Bx6GResponseCmd<milato.bx06.message.led.ReturnControllerStatus> status = controller
				.execute(new CheckControllerStatusCmd());
		assertTrue(status.isOK());
		assertEquals(0, status.reply.getScreenStatus());
	}

	@Test
	public void programReadsBack() throws Exception {
		Bx6GScreenProfile p = controller.getScreenProfile();
		ProgramBxFile program = new ProgramBxFile("P003", p);
		TextCaptionBxArea area = new TextCaptionBxArea(0, 0, 64, 16, p);
		area.addPage(new TextBxPage("abc"));
		program.addArea(area);
		assertTrue(controller.createFileWriter().writePrograms(Collections.singletonList(program)));

		ProgramFile read = controller.createFileReader().readProgram(3);
		assertEquals("P003", read.getProgramName());
		assertEquals(1, read.getAreas().size());
		assertEquals(64, read.getAreas().get(0).getWidth());
	}

	@Test
	public void greenTextPageKeepsItsContentWidth() throws Exception {
		ProgramBxFile program = new ProgramBxFile("P005", controller.getScreenProfile());
		TextCaptionBxArea area = new TextCaptionBxArea(0, 0, 64, 16, controller.getScreenProfile());
		TextBxPage page = new TextBxPage("abc", new Font("Monospaced", Font.PLAIN, 16), Color.green, Color.black);
		page.setHeadTailInterval(0);
		area.addPage(page);
		program.addArea(area);
		assertTrue(controller.createFileWriter().writePrograms(Collections.singletonList(program)));

		// the last page is trimmed to its content: green differs from black in green alone
		TextCaptionArea read = (TextCaptionArea) DataExFactory.deserialize("BXG6FAU", TextCaptionArea.ID,
				controller.createFileReader().readProgram(5).getAreas().get(0).getData());
		int validLen = read.getPages().get(0).getValidLen();
		assertTrue(validLen > 0 && validLen < 64);
	}

	@Test
	public void dynamicAreaUpdatedThenDeleted() {
		DynamicBxArea area = new DynamicBxArea(0, 0, 32, 16, controller.getScreenProfile());
		area.addPage(new TextBxPage("dyn"));
		DynamicBxAreaRule rule = new DynamicBxAreaRule();
		rule.setId(2);
		UpdateDynamicAreaCmd update = new UpdateDynamicAreaCmd();
		update.addArea(area, rule);
		assertTrue(controller.execute(update).isOK());
		assertEquals(Collections.singleton(2), device.dynamicAreas().keySet());

		assertTrue(controller.execute(new DeleteDynamicAreaCmd(true)).isOK());
		assertTrue(device.dynamicAreas().isEmpty());
	}

	@Test
	public void clockCorrectedThenProgramWrittenOnOneLink() throws Exception {
		Date time = new GregorianCalendar(2030, Calendar.JANUARY, 2, 3, 4, 5).getTime();
		assertTrue(controller.execute(new SystemClockCorrectCmd(time)).isOK());
		assertEquals(time.getTime() - System.currentTimeMillis(), device.getClockOffset(), 10000);

		ProgramBxFile program = new ProgramBxFile("P004", controller.getScreenProfile());
		TextCaptionBxArea area = new TextCaptionBxArea(0, 0, 64, 16, controller.getScreenProfile());
		area.addPage(new TextBxPage("t"));
		program.addArea(area);
		assertTrue(controller.createFileWriter().writePrograms(Collections.singletonList(program)));
		assertTrue(device.fileNames().contains("P004"));
	}

	@Test
	public void networkAddressSetReadsBack() {
		SetupAddressCmd ip = new SetupAddressCmd();
		ip.getStaticSetting().setIp(new byte[] { 10, 0, 0, 7 });
		ip.getStaticSetting().setMask(new byte[] { -1, -1, -1, 0 });
		ip.getStaticSetting().setGateway(new byte[] { 10, 0, 0, 1 });
		assertTrue(controller.execute(ip).isOK());
		assertTrue(controller.execute(new SetupMACCmd(new byte[] { 0, 0x11, 0x22, 0x33, 0x44, 0x55 })).isOK());
		assertEquals("mode 2 ip 10.0.0.7 mask 255.255.255.0 gateway 10.0.0.1 port 5005 server 0.0.0.0:0 heartbeat 20"
				+ " mac 00-11-22-33-44-55", device.network());
	}
}

// Stand-in for a BX-5 LED controller: answers the SDK's BX-5 messages from its own state, on a pseudo-terminal, TCP or UDP at 127.0.0.1.
package devices.led;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import milato.bx05.message.Bx05Message;
import milato.bx05.message.Bx05MessageEnv;
import milato.bx05.message.Bx05MessageHeader;
import milato.bx05.message.CRC;
import milato.bx05.message.Response;
import milato.bx05.message.area.AreaPage;
import milato.bx05.message.area.DynamicArea7;
import milato.bx05.message.area.TextCaptionArea;
import milato.bx05.message.common.AreaType;
import milato.bx05.message.common.ErrorType;
import milato.bx05.message.common.FileType;
import milato.bx05.message.dyn7.UpdateDynamicArea;
import milato.bx05.message.file.AreaInfo;
import milato.bx05.message.file.ProgramFile;
import milato.bx05.message.global.ACK;
import milato.bx05.message.led.*;
import milato.bx05.message.ofs.*;
import milato.bx05.message.scan.ReturnDisplayParam;
import milato.bx05.message.tcp.ReturnHealth;

import uia.message.DataExFactory;

/**
 * A BX-5 controller (type 51-00) with a single-colour screen. It keeps the files written to it, the
 * screen state set by commands (on/off, brightness, address, clock, network setting and MAC) and
 * the dynamic areas, and answers from them. Each request is decoded with the layout bx05.xml gives
 * its command code. Frames are those of bx05.xml; a reply swaps the request's addresses.
 * <p>
 * Run: {@code java -cp <classes and jars> devices.led.Bx5Device pty|tcp PORT|udp PORT|call PORT [seconds]}
 * prints the pseudo-terminal path or the port it serves and stops after the given seconds (600).
 */
public class Bx5Device extends LedDevice {

	private static final int BLOCK = 512;

	private static final long CAPACITY = 2 << 20;

	private final int width;
	private final int height;
	private final long started = System.currentTimeMillis();
	private final Map<String, String> requests;
	private final Map<String, Stored> files = new LinkedHashMap<String, Stored>();
	private final Map<Integer, DynamicArea7> dynamicAreas = new LinkedHashMap<Integer, DynamicArea7>();

	private byte[] address = { 0x01, 0x00 };
	private final byte[] netId = "BX5-STANDIN-0001".getBytes(StandardCharsets.US_ASCII);
	private byte screenStatus = 1;
	private byte brightnessMode;
	private byte[] halfHourValues = new byte[48];
	private boolean transfer;
	private long clockOffset;
	private byte[] ipSetting = new byte[23];
	private byte[] mac = new byte[6];
	private Stored writing;
	private String writingName;
	private List<String> dirListing = new ArrayList<String>();
	private int dirSize;

	private static final class Stored {
		final FileType type;
		final byte[] data;

		Stored(FileType type, byte[] data) {
			this.type = type;
			this.data = data;
		}
	}

	public Bx5Device(int width, int height) throws Exception {
		this.width = width;
		this.height = height;
		Arrays.fill(halfHourValues, (byte) 0x0F);
		Bx05MessageEnv.initial();
		requests = requests(Bx05MessageEnv.class.getResourceAsStream("bx05.xml"));
	}

	public synchronized List<String> fileNames() {
		return new ArrayList<String>(files.keySet());
	}

	public synchronized Map<Integer, DynamicArea7> dynamicAreas() {
		return new LinkedHashMap<Integer, DynamicArea7>(dynamicAreas);
	}

	public synchronized boolean isScreenOn() {
		return screenStatus == 1;
	}

	public synchronized long getClockOffset() {
		return clockOffset;
	}

	/**
	 * The network setting and MAC last set (EthernetSetIP, EthernetSetMAC), in words.
	 */
	public synchronized String network() {
		return network(ipSetting, mac);
	}

	/**
	 * Every text area of program name, its pages side by side, drawn with '#' for a lit pixel, one
	 * text line a pixel row.
	 */
	public synchronized String showProgram(String name) throws Exception {
		Map<String, Object> context = Bx05MessageEnv.createInitialValues(1, 4);
		ProgramFile pf = (ProgramFile) DataExFactory.deserialize("BXG5FAU", ProgramFile.ID, files.get(name).data, context);
		StringBuilder sb = new StringBuilder();
		for (AreaInfo ai : pf.getAreas()) {
			if (ai.getType() != AreaType.TEXT_CAPTION) {
				continue;
			}
			TextCaptionArea area = (TextCaptionArea) ai.getType().deserialize(ai.getData(), context);
			List<byte[]> pages = new ArrayList<byte[]>();
			for (AreaPage page : area.getPages()) {
				pages.add(page.getPageData());
			}
			int unit = area.getFrameSetting().getFlag() == 0 ? 0 : area.getFrameSetting().getUnitWidth();
			draw(sb, pages, area.getWidth() - 2 * unit, area.getHeight() - 2 * unit, (area.getX() + unit) % 8);
		}
		return sb.toString();
	}

	@Override
	public synchronized byte[] handle(byte[] message) throws Exception {
		Bx05Message msg = (Bx05Message) DataExFactory.deserialize("BXG5", Bx05Message.ID, message);
		Bx05MessageHeader h = msg.getHeader();
		byte[] body = msg.getBody();
		if (h.getProtocolVer() == 0xF0) {
			// a dynamic frame ends with the CRC of the whole frame
			body = Arrays.copyOf(body, body.length - 2);
		}
		String group = String.format("%02X", body[1] & 0xff);
		String code = ("A2".equals(group) ? "A1" : group) + String.format("-%02X", body[2] & 0xff);
		String name = requests.get(code);
		if (name == null) {
			return nack(h, ErrorType.UNSUPPORTED);
		}
		Object req = DataExFactory.deserialize("BXG5", name, body);
		switch (code) {
		case "A3-00": {
			ReturnPingStatus ping = new ReturnPingStatus();
			ping.setAddress(address.clone());
			ping.setControllerType(new byte[] { 0x51, 0x00 });
			ping.setScreenParaStatus(1);
			ping.setColor(1);
			ping.setScreenWidth(width);
			ping.setScreenHeight(height);
			return reply(h, ReturnPingStatus.ID, ping);
		}
		case "A3-02": {
			ReturnControllerStatus status = new ReturnControllerStatus();
			status.setScreenStatus(screenStatus);
			status.setBrightness(halfHourValues[0]);
			return reply(h, ReturnControllerStatus.ID, status);
		}
		case "A3-0A": {
			ReturnBrightnessValue bv = new ReturnBrightnessValue();
			bv.setBrightnessMode(brightnessMode);
			bv.setBrightness(halfHourValues[0]);
			return reply(h, ReturnBrightnessValue.ID, bv);
		}
		case "A3-0D": {
			ModifyBrightness mb = (ModifyBrightness) req;
			brightnessMode = mb.getBrightnessMode();
			halfHourValues = mb.getHalfHourValues();
			return ack(h);
		}
		case "A3-0F":
			address = ((SetDstAddress) req).getAddress();
			return ack(h);
		case "A3-22":
			screenStatus = ((SwitchOnOffScreen) req).getScreenStatus();
			return ack(h);
		case "A3-23": {
			SystemClockCorrect cc = (SystemClockCorrect) req;
			clockOffset = offsetTo(cc.getYear(), cc.getMonth(), cc.getDay(), cc.getHour(), cc.getMinute(), cc.getSecond());
			return ack(h);
		}
		case "A3-03": {
			ReturnCurrentFirmwareStatus fw = new ReturnCurrentFirmwareStatus();
			fw.setFirmwareName("BX5");
			fw.setFirmwareVersion("1.0");
			return reply(h, ReturnCurrentFirmwareStatus.ID, fw);
		}
		case "A3-09": {
			ReturnBattleTime bt = new ReturnBattleTime();
			bt.setBattleTime((int) ((System.currentTimeMillis() - started) / 1000));
			return reply(h, ReturnBattleTime.ID, bt);
		}
		case "A3-0C": {
			ReturnStopWatchValue sw = new ReturnStopWatchValue();
			sw.setValue((int) ((System.currentTimeMillis() - started) / 100));
			return reply(h, ReturnStopWatchValue.ID, sw);
		}
		case "A3-12": {
			ReturnControllerID id = new ReturnControllerID();
			id.setControllerId(Arrays.copyOf(netId, 8));
			return reply(h, ReturnControllerID.ID, id);
		}
		case "A3-14": {
			ReturnCopyrightInfo ci = new ReturnCopyrightInfo();
			ci.setCopyrightInfo("BX-5 stand-in");
			return reply(h, ReturnCopyrightInfo.ID, ci);
		}
		case "A1-00": case "A1-01":
			transfer = "A1-00".equals(code);
			return ack(h);
		case "A1-09": {
			ReturnTransStatus r = new ReturnTransStatus();
			r.setTransStatus((byte) (transfer ? 1 : 0));
			return reply(h, ReturnTransStatus.ID, r);
		}
		case "A4-04":
			// kept as bx05.xml lays it out after the command: connnectMode to heartbeat
			ipSetting = Arrays.copyOfRange(body, 3, 26);
			System.out.println("network " + network(ipSetting, mac));
			return ack(h);
		case "A4-05":
			mac = Arrays.copyOfRange(body, 3, 9);
			System.out.println("network " + network(ipSetting, mac));
			return ack(h);
		case "A1-02": {
			StartWriteFile s = (StartWriteFile) req;
			if (s.getFileLen() > CAPACITY - used()) {
				return nack(h, ErrorType.MEMORY_FULL);
			}
			writingName = s.getFileName();
			writing = new Stored(s.getFileType(), new byte[s.getFileLen()]);
			return ack(h);
		}
		case "A1-03": {
			WriteFileBlock b = (WriteFileBlock) req;
			if (writing == null || !b.getFileName().equals(writingName)
					|| b.getFileOffset() + b.getData().length > writing.data.length) {
				return nack(h, ErrorType.UNKNOWN);
			}
			System.arraycopy(b.getData(), 0, writing.data, b.getFileOffset(), b.getData().length);
			if (b.getLastBlockFlag() == 1) {
				files.put(writingName, writing);
				writing = null;
			}
			return ack(h);
		}
		case "A1-04": {
			StartReadDir s = (StartReadDir) req;
			dirListing = new ArrayList<String>();
			for (Map.Entry<String, Stored> e : files.entrySet()) {
				if (s.getFileType() == (byte) 0xFF || e.getValue().type.value == s.getFileType()) {
					dirListing.add(e.getKey());
				}
			}
			dirSize = Math.max(1, s.getDirSize());
			ReturnDirSize r = new ReturnDirSize();
			r.setDirNum(dirListing.size());
			return reply(h, ReturnDirSize.ID, r);
		}
		case "A1-05": {
			int from = ((ReadDirBlock) req).getDirOffset();
			int to = Math.min(dirListing.size(), from + dirSize);
			ReturnDirBlock r = new ReturnDirBlock();
			for (String n : dirListing.subList(Math.min(from, to), to)) {
				Stored s = files.get(n);
				if (s != null) {
					r.getFiles().add(new ReturnDirBlock.FileInfo(n, s.type, s.data.length));
				}
			}
			r.setDirOffset(to);
			r.setLastBlockFlag((byte) (to >= dirListing.size() ? 1 : 0));
			return reply(h, ReturnDirBlock.ID, r);
		}
		case "A1-06":
			for (String n : ((FileDelete) req).getFileNames()) {
				files.remove(n);
			}
			return ack(h);
		case "A1-07": {
			ReturnMemVolume r = new ReturnMemVolume();
			r.setAvailableMemVolume(CAPACITY - used());
			return reply(h, ReturnMemVolume.ID, r);
		}
		case "A1-08":
			files.clear();
			return ack(h);
		case "A1-0A": {
			Stored s = files.get(((StartReadFile) req).getFileName());
			if (s == null) {
				return nack(h, ErrorType.FILE_NOT_FOUND);
			}
			ReturnFileInfo r = new ReturnFileInfo();
			r.setFileSize(s.data.length);
			return reply(h, ReturnFileInfo.ID, r);
		}
		case "A1-0B": {
			ReadFileBlock rf = (ReadFileBlock) req;
			Stored s = files.get(rf.getFileName());
			if (s == null) {
				return nack(h, ErrorType.FILE_NOT_FOUND);
			}
			int from = Math.min(rf.getBlockOffset(), s.data.length);
			int to = Math.min(s.data.length, from + BLOCK);
			ReturnFileBlock r = new ReturnFileBlock();
			r.setBlockOffset(from);
			r.setData(Arrays.copyOfRange(s.data, from, to));
			r.setLastBlockFlag((byte) (to >= s.data.length ? 1 : 0));
			return reply(h, ReturnFileBlock.ID, r);
		}
		case "A4-02": {
			ReturnHealth r = new ReturnHealth();
			r.setNetId(netId.clone());
			return reply(h, ReturnHealth.ID, r);
		}
		case "A7-00": {
			byte[] area = ((UpdateDynamicArea) req).getBody();
			DynamicArea7 a = (DynamicArea7) DataExFactory.deserialize("BXG5FAU", "area.DynamicArea7", area);
			dynamicAreas.put(a.getAreaId(), a);
			return ack(h);
		}
		case "A7-01":
			dynamicAreas.clear();
			return ack(h);
		case "A8-00": {
			ReturnDisplayParam dp = new ReturnDisplayParam();
			dp.setDisplayParam(new byte[] { (byte) width, (byte) (width >> 8), (byte) height, (byte) (height >> 8) });
			return reply(h, ReturnDisplayParam.ID, dp);
		}
		default:
			return ack(h);
		}
	}

	private long used() {
		long n = 0;
		for (Stored s : files.values()) {
			n += s.data.length;
		}
		return n;
	}

	private byte[] ack(Bx05MessageHeader h) throws Exception {
		return reply(h, ACK.ID, new ACK());
	}

	/**
	 * A NACK has the ACK layout with command A0-01.
	 */
	private byte[] nack(Bx05MessageHeader h, ErrorType error) throws Exception {
		ACK nack = new ACK();
		nack.setCmd((byte) 0x01);
		nack.setError(error);
		return reply(h, ACK.ID, nack);
	}

	private byte[] reply(Bx05MessageHeader request, String name, Response body) throws Exception {
		return message(request.forReply(), name, body);
	}

	private static byte[] message(Bx05MessageHeader h, String name, Response body) throws Exception {
		Bx05Message msg = new Bx05Message();
		msg.setHeader(h);
		msg.setBody(DataExFactory.serialize("BXG5", name, body));
		return DataExFactory.serialize("BXG5", Bx05Message.ID, msg);
	}

	/**
	 * Length and checksums as bx05.xml says.
	 */
	@Override
	protected byte[] seal(byte[] m) {
		if ((m[4] & 0xff) == 0xF0) {
			int len = m.length - 16;
			for (int i = 0; i < 4; i++) {
				m[12 + i] = (byte) (len >> (8 * i));
			}
			byte[] crc = CRC.crc16(m);
			m = Arrays.copyOf(m, m.length + 2);
			m[m.length - 2] = crc[0];
			m[m.length - 1] = crc[1];
			return m;
		}
		int len = m.length - 27;
		byte[] crc = CRC.crc16(Arrays.copyOfRange(m, 27, m.length));
		m[22] = (byte) len;
		m[23] = (byte) (len >> 8);
		m[24] = crc[0];
		m[25] = crc[1];
		m[26] = CRC.lOR(Arrays.copyOf(m, 26));
		return m;
	}

	/**
	 * tcp.ReturnHealth with this controller's network id.
	 */
	@Override
	protected byte[] heartbeat() throws Exception {
		Bx05MessageHeader h = new Bx05MessageHeader();
		h.setSrcAddr(address.clone());
		ReturnHealth health = new ReturnHealth();
		health.setNetId(netId.clone());
		return message(h, ReturnHealth.ID, health);
	}

	public static void main(String[] args) throws Exception {
		Bx5Device device = new Bx5Device(64, 32);
		String mode = args.length > 0 ? args[0] : "pty";
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
		int seconds = args.length > 2 ? Integer.parseInt(args[2]) : 600;
		switch (mode) {
		case "tcp":
			System.out.println("tcp 127.0.0.1:" + device.listenTcp(port));
			break;
		case "udp":
			System.out.println("udp 127.0.0.1:" + device.listenUdp(port));
			break;
		case "call":
			device.callServer(port);
			System.out.println("calling 127.0.0.1:" + port);
			break;
		default:
			System.out.println(device.openPty());
		}
		Thread.sleep(seconds * 1000L);
		System.out.println("files: " + device.fileNames());
		device.close();
	}
}

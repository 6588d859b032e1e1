// Stand-in for a BX-6E LED controller: answers the SDK's BX-6 messages from its own state, on a pseudo-terminal, TCP or UDP at 127.0.0.1.
package devices.led;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import milato.bx06.message.Bx06Message;
import milato.bx06.message.Bx06MessageEnv;
import milato.bx06.message.Bx06MessageHeader;
import milato.bx06.message.CRC;
import milato.bx06.message.Response;
import milato.bx06.message.area.AreaPage;
import milato.bx06.message.area.TextCaptionArea;
import milato.bx06.message.common.AreaType;
import milato.bx06.message.common.ErrorType;
import milato.bx06.message.common.FileType;
import milato.bx06.message.dyn.DynamicAreaInfo;
import milato.bx06.message.dyn.UpdateDynamicArea;
import milato.bx06.message.file.AreaInfo;
import milato.bx06.message.file.ProgramFile;
import milato.bx06.message.global.ACK;
import milato.bx06.message.global.NACK;
import milato.bx06.message.led.*;
import milato.bx06.message.ofs.*;
import milato.bx06.message.scan.ReturnDisplayParam;
import milato.bx06.message.tcp.ReturnHealth;
import milato.bx06.message.tcp.ReturnNetwork;

import uia.message.DataExFactory;

/**
 * A BX-6E controller with a single-colour screen. It keeps the files written to it (program files
 * and their data files, configuration), the screen state set by commands (on/off, brightness,
 * locks, volume, clock, barcode, address, network setting and MAC) and the dynamic areas, and
 * answers from them. Each request is decoded with the layout bx06.xml gives its command code.
 * Frames are those of bx06.xml: A5 x8, escaped header and body, 5A 5A.
 * <p>
 * Run: {@code java -cp <classes and jars> devices.led.Bx6EDevice pty|tcp PORT|udp PORT|call PORT [seconds]}
 * prints the pseudo-terminal path or the port it serves and stops after the given seconds (600).
 */
public class Bx6EDevice extends LedDevice {

	private static final int BLOCK = 512;

	private static final long CAPACITY = 4 << 20;

	private final int width;
	private final int height;
	private final long started = System.currentTimeMillis();
	private final Map<String, String> requests;
	private final Map<String, Stored> files = new LinkedHashMap<String, Stored>();
	private final Map<Integer, DynamicAreaInfo> dynamicAreas = new LinkedHashMap<Integer, DynamicAreaInfo>();

	private byte[] address = { 0x01, 0x00 };
	private byte[] barcode = "6E00-STANDIN-001".getBytes(StandardCharsets.US_ASCII);
	private byte screenStatus = 1;
	private byte brightnessMode;
	private byte[] halfHourValues = filled(48, (byte) 0x0F);
	private byte screenLocked;
	private byte volume = 5;
	private byte cleanFlag;
	private boolean transfer;
	private boolean scanMode;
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

	public Bx6EDevice(int width, int height) throws Exception {
		this.width = width;
		this.height = height;
		Bx06MessageEnv.initial();
		requests = requests(Bx06MessageEnv.class.getResourceAsStream("bx06.xml"));
	}

	// ---- state a run can look at ----

	public synchronized byte[] file(String name) {
		Stored s = files.get(name);
		return s == null ? null : s.data.clone();
	}

	public synchronized List<String> fileNames() {
		return new ArrayList<String>(files.keySet());
	}

	public synchronized Map<Integer, DynamicAreaInfo> dynamicAreas() {
		return new LinkedHashMap<Integer, DynamicAreaInfo>(dynamicAreas);
	}

	/**
	 * Every text area of program name (P000 with its data D000), its pages side by side, drawn
	 * with '#' for a lit pixel, one text line a pixel row.
	 */
	public synchronized String showProgram(String name) throws Exception {
		ProgramFile pf = (ProgramFile) DataExFactory.deserialize("BXG6FAU", "file.ProgramFile", files.get(name).data);
		byte[] data = files.get(FileType.PROGRAM_DATA.prefix + name.substring(1)).data;
		StringBuilder sb = new StringBuilder();
		for (AreaInfo ai : pf.getAreas()) {
			if (ai.getData()[0] != AreaType.TEXT_CAPTION.value) {
				continue;
			}
			TextCaptionArea area = (TextCaptionArea) DataExFactory.deserialize("BXG6FAU", TextCaptionArea.ID,
					ai.getData());
			List<byte[]> pages = new ArrayList<byte[]>();
			for (AreaPage page : area.getPages()) {
				pages.add(Arrays.copyOfRange(data, page.getDataOffset(), page.getDataOffset() + page.getDataLen()));
			}
			int unit = area.getFrameSetting().getUnitWidth();
			draw(sb, pages, area.getWidth() - 2 * unit, area.getHeight() - 2 * unit, (area.getX() + unit) % 8);
		}
		return sb.toString();
	}

	// ---- messages ----

	@Override
	public synchronized byte[] handle(byte[] message) throws Exception {
		Bx06Message msg = (Bx06Message) DataExFactory.deserialize("BXG6", "Bx06Message", message);
		Bx06MessageHeader h = msg.getHeader();
		byte[] body = msg.getBody();
		if (h.getProtocolVer() == 0xF0) {
			// a dynamic frame ends with the CRC of the whole frame
			body = Arrays.copyOf(body, body.length - 2);
		}
		String code = String.format("%02X-%02X", body[1] & 0xff, body[2] & 0xff);
		String group = code.substring(0, 2);
		String cmd = code.substring(3);
		if ("A2".equals(group)) {
			group = "A1";
		}
		String name = requests.get(group + "-" + cmd);
		if (name == null) {
			return nack(h, ErrorType.UNSUPPORTED);
		}
		Object req = DataExFactory.deserialize("BXG6", name, body);
		switch (group + "-" + cmd) {
		case "A3-00":
			ReturnPingStatus ping = new ReturnPingStatus();
			ping.setAddress(address.clone());
			ping.setControllerType(new byte[] { 0x6E, 0x00 });
			ping.setScreenParaStatus(1);
			ping.setColor(1);
			ping.setScreenWidth(width);
			ping.setScreenHeight(height);
			ping.setBarcode(barcode.clone());
			return reply(h, ReturnPingStatus.ID, ping);
		case "A3-02":
			ReturnControllerStatus status = new ReturnControllerStatus();
			status.setScreenStatus(screenStatus);
			status.setBrightness(brightnessNow());
			status.setScreenLocked(screenLocked);
			status.setVolume(volume);
			return reply(h, ReturnControllerStatus.ID, status);
		case "A3-03":
			ReturnCurrentFirmwareStatus fw = new ReturnCurrentFirmwareStatus();
			fw.setFirmwareName("BX6E");
			fw.setFirmwareVersion("1.0");
			return reply(h, ReturnCurrentFirmwareStatus.ID, fw);
		case "A3-04":
			return reply(h, ReturnFPGAStatus.ID, new ReturnFPGAStatus());
		case "A3-07":
			files.clear();
			return ack(h);
		case "A3-09":
			ReturnBattleTime bt = new ReturnBattleTime();
			bt.setBattleTime((int) ((System.currentTimeMillis() - started) / 1000));
			return reply(h, ReturnBattleTime.ID, bt);
		case "A3-0A":
			ReturnBrightnessValue bv = new ReturnBrightnessValue();
			bv.setBrightnessMode(brightnessMode);
			bv.setBrightness(brightnessNow());
			return reply(h, ReturnBrightnessValue.ID, bv);
		case "A3-0B":
			return reply(h, ReturnModbus.ID, new ReturnModbus());
		case "A3-0C":
			ReturnStopWatchValue sw = new ReturnStopWatchValue();
			sw.setValue((int) ((System.currentTimeMillis() - started) / 100));
			return reply(h, ReturnStopWatchValue.ID, sw);
		case "A3-0D":
			ModifyBrightness mb = (ModifyBrightness) req;
			brightnessMode = mb.getBrightnessMode();
			halfHourValues = mb.getHalfHourValues();
			return ack(h);
		case "A3-0E":
			ProgramLock pl = (ProgramLock) req;
			return files.containsKey(pl.getProgramName()) || pl.getLocked() == 0 ? ack(h)
					: nack(h, ErrorType.FILE_NOT_FOUND);
		case "A3-0F":
			address = ((QuicklySetAddr) req).getAddress();
			return ack(h);
		case "A3-11":
			ReturnBarcode rb = new ReturnBarcode();
			rb.setBarcode(barcode.clone());
			return reply(h, "led.ReturnReadBarCode", rb);
		case "A3-12":
			ReturnControllerId id = new ReturnControllerId();
			id.setControllerId(Arrays.copyOf(barcode, 8));
			return reply(h, ReturnControllerId.ID, id);
		case "A3-13":
			ReturnControllerWorking work = new ReturnControllerWorking();
			work.setWorkingTime((int) ((System.currentTimeMillis() - started) / 1000));
			return reply(h, ReturnControllerWorking.ID, work);
		case "A3-14":
			ReturnCopyrightInfo ci = new ReturnCopyrightInfo();
			ci.setCopyrightInfo("BX-6E stand-in");
			return reply(h, ReturnCopyrightInfo.ID, ci);
		case "A3-15":
			screenLocked = ((ScreenLock) req).getLocked();
			return ack(h);
		case "A3-17":
			SetBarcode sb = (SetBarcode) req;
			barcode = sb.getBarcode();
			return ack(h);
		case "A3-19":
			cleanFlag = ((SetCleanScreen) req).getCleanFlag();
			return ack(h);
		case "A3-1A":
			volume = (byte) ((SetControllerVolume) req).getVolume();
			return ack(h);
		case "A3-22":
			screenStatus = ((SwitchOnOffScreen) req).getScreenStatus();
			return ack(h);
		case "A3-23":
			SystemClockCorrect cc = (SystemClockCorrect) req;
			clockOffset = offsetTo(cc.getYear(), cc.getMonth(), cc.getDay(), cc.getHour(), cc.getMinute(), cc.getSecond());
			return ack(h);
		case "A3-24":
			transfer = false;
			writing = null;
			return ack(h);
		case "A1-00":
			transfer = true;
			return ack(h);
		case "A1-01":
			transfer = false;
			return ack(h);
		case "A1-02": {
			StartWriteFile s = (StartWriteFile) req;
			Stored old = files.get(s.getFileName());
			if (s.getFileLen() > CAPACITY - used() + (old == null ? 0 : old.data.length)) {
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
		case "A1-09": {
			ReturnTransStatus r = new ReturnTransStatus();
			r.setTransStatus((byte) (transfer ? 1 : 0));
			return reply(h, ReturnTransStatus.ID, r);
		}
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
			r.setBarcode(barcode.clone());
			return reply(h, ReturnHealth.ID, r);
		}
		case "A4-03": {
			ReturnNetwork r = new ReturnNetwork();
			r.setBarcode(barcode.clone());
			return reply(h, ReturnNetwork.ID, r);
		}
		case "A4-04": case "A4-10":
			// kept as bx06.xml lays it out after the command: connnectMode to heartbeat
			ipSetting = Arrays.copyOfRange(body, 3, 26);
			System.out.println("network " + network(ipSetting, mac));
			return ack(h);
		case "A4-05":
			mac = Arrays.copyOfRange(body, 3, 9);
			System.out.println("network " + network(ipSetting, mac));
			return ack(h);
		case "A7-00":
			for (DynamicAreaInfo a : ((UpdateDynamicArea) req).getAreas()) {
				dynamicAreas.put(a.getAreaId(), a);
			}
			return ack(h);
		case "A7-01":
			dynamicAreas.clear();
			return ack(h);
		case "A8-00":
			ReturnDisplayParam dp = new ReturnDisplayParam();
			dp.setDisplayParam(new byte[] { (byte) width, (byte) (width >> 8), (byte) height, (byte) (height >> 8) });
			return reply(h, ReturnDisplayParam.ID, dp);
		case "A8-04":
			scanMode = false;
			return ack(h);
		case "A8-05":
			scanMode = true;
			return ack(h);
		default:
			return ack(h);
		}
	}

	public synchronized boolean isScreenOn() {
		return screenStatus == 1;
	}

	public synchronized boolean isCleared() {
		return cleanFlag == 1;
	}

	public synchronized boolean isScanMode() {
		return scanMode;
	}

	public synchronized long getClockOffset() {
		return clockOffset;
	}

	/**
	 * The network setting and MAC last set (tcp and udp EthernetSetIP, EthernetSetMAC), in words.
	 */
	public synchronized String network() {
		return network(ipSetting, mac);
	}

	private byte brightnessNow() {
		java.util.Calendar c = java.util.Calendar.getInstance();
		int halfHour = c.get(java.util.Calendar.HOUR_OF_DAY) * 2 + c.get(java.util.Calendar.MINUTE) / 30;
		return brightnessMode == 2 ? 0x0F : halfHourValues[halfHour % halfHourValues.length];
	}

	private long used() {
		long n = 0;
		for (Stored s : files.values()) {
			n += s.data.length;
		}
		return n;
	}

	private byte[] ack(Bx06MessageHeader h) throws Exception {
		return reply(h, ACK.ID, new ACK());
	}

	private byte[] nack(Bx06MessageHeader h, ErrorType error) throws Exception {
		NACK nack = new NACK();
		nack.setError(error);
		return reply(h, NACK.ID, nack);
	}

	/**
	 * A reply goes back to the requester's address from this controller's, with the request's
	 * sequence number + 0x8000.
	 */
	private byte[] reply(Bx06MessageHeader request, String name, Response body) throws Exception {
		Bx06MessageHeader h = request.forReply();
		h.setSrcAddr(address.clone());
		return message(h, name, body);
	}

	private static byte[] message(Bx06MessageHeader h, String name, Response body) throws Exception {
		Bx06Message msg = new Bx06Message();
		msg.setHeader(h);
		msg.setBody(DataExFactory.serialize("BXG6", name, body));
		return DataExFactory.serialize("BXG6", "Bx06Message", msg);
	}

	// ---- framing ----

	/**
	 * Length and checksums as bx06.xml says: body length, CRC16 of the body and the XOR check
	 * byte of the header; dynamic frames (0xF0) carry a 4-byte length and end with a CRC16.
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
		int off = (m[9] & 0x02) != 0 ? 44 : 28;
		int len = m.length - off;
		byte[] crc = CRC.crc16(Arrays.copyOfRange(m, off, m.length));
		m[off - 6] = (byte) len;
		m[off - 5] = (byte) (len >> 8);
		m[off - 4] = crc[0];
		m[off - 3] = crc[1];
		m[off - 1] = CRC.lOR(Arrays.copyOf(m, off - 1));
		return m;
	}

	/**
	 * tcp.ReturnHealth with this controller's barcode.
	 */
	@Override
	protected byte[] heartbeat() throws Exception {
		Bx06MessageHeader h = new Bx06MessageHeader();
		h.setSrcAddr(address.clone());
		h.setDeviceType(new byte[] { 0x6E, 0x00 });
		ReturnHealth health = new ReturnHealth();
		health.setBarcode(barcode.clone());
		return message(h, ReturnHealth.ID, health);
	}

	private static byte[] filled(int n, byte v) {
		byte[] r = new byte[n];
		Arrays.fill(r, v);
		return r;
	}

	public static void main(String[] args) throws Exception {
		Bx6EDevice device = new Bx6EDevice(64, 32);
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

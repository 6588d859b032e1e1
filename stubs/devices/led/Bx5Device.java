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
import milato.bx05.message.led.ModifyBrightness;
import milato.bx05.message.led.ReturnBrightnessValue;
import milato.bx05.message.led.ReturnControllerStatus;
import milato.bx05.message.led.ReturnPingStatus;
import milato.bx05.message.led.SetDstAddress;
import milato.bx05.message.led.SwitchOnOffScreen;
import milato.bx05.message.ofs.FileDelete;
import milato.bx05.message.ofs.ReadDirBlock;
import milato.bx05.message.ofs.ReadFileBlock;
import milato.bx05.message.ofs.ReturnDirBlock;
import milato.bx05.message.ofs.ReturnDirSize;
import milato.bx05.message.ofs.ReturnFileBlock;
import milato.bx05.message.ofs.ReturnFileInfo;
import milato.bx05.message.ofs.ReturnMemVolume;
import milato.bx05.message.ofs.StartReadDir;
import milato.bx05.message.ofs.StartReadFile;
import milato.bx05.message.ofs.StartWriteFile;
import milato.bx05.message.ofs.WriteFileBlock;
import milato.bx05.message.tcp.ReturnHealth;

import uia.message.DataExFactory;

/**
 * A BX-5 controller (type 51-00) with a single-colour screen. It keeps the files written to it, the
 * screen state set by commands (on/off, brightness, address) and the dynamic areas, and answers
 * from them. Frames are those of bx05.xml; a reply swaps the request's addresses.
 * <p>
 * Run: {@code java -cp <classes and jars> devices.led.Bx5Device pty|tcp PORT|udp PORT|call PORT [seconds]}
 * prints the pseudo-terminal path or the port it serves and stops after the given seconds (600).
 */
public class Bx5Device extends LedDevice {

	private static final int BLOCK = 512;

	private static final long CAPACITY = 2 << 20;

	private final int width;
	private final int height;
	private final Map<String, Stored> files = new LinkedHashMap<String, Stored>();
	private final Map<Integer, DynamicArea7> dynamicAreas = new LinkedHashMap<Integer, DynamicArea7>();

	private byte[] address = { 0x01, 0x00 };
	private final byte[] netId = "BX5-STANDIN-0001".getBytes(StandardCharsets.US_ASCII);
	private byte screenStatus = 1;
	private byte brightnessMode;
	private byte[] halfHourValues = new byte[48];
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

	/**
	 * The first page of every text area of program name, drawn with '#' for a lit pixel, one text
	 * line a pixel row.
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
			byte[] page = area.getPages().get(0).getPageData();
			int unit = area.getFrameSetting().getFlag() == 0 ? 0 : area.getFrameSetting().getUnitWidth();
			int w = area.getWidth() - 2 * unit;
			int offset = (area.getX() + unit) % 8;
			int rowBytes = (w + offset + 7) / 8;
			for (int y = 0; y < area.getHeight() - 2 * unit; y++) {
				for (int x = 0; x < w; x++) {
					int bit = offset + x;
					// single colour pages set a bit for a dark pixel
					sb.append((page[y * rowBytes + bit / 8] & (0x80 >> (bit % 8))) == 0 ? '#' : '.');
				}
				sb.append('\n');
			}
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
			ModifyBrightness mb = (ModifyBrightness) DataExFactory.deserialize("BXG5", ModifyBrightness.ID, body);
			brightnessMode = mb.getBrightnessMode();
			halfHourValues = mb.getHalfHourValues();
			return ack(h);
		}
		case "A3-0F":
			address = ((SetDstAddress) DataExFactory.deserialize("BXG5", SetDstAddress.ID, body)).getAddress();
			return ack(h);
		case "A3-22":
			screenStatus = ((SwitchOnOffScreen) DataExFactory.deserialize("BXG5", SwitchOnOffScreen.ID, body))
					.getScreenStatus();
			return ack(h);
		case "A3-01": case "A3-05": case "A3-07": case "A3-08": case "A3-0E": case "A3-15": case "A3-16":
		case "A3-18": case "A3-1B": case "A3-1C": case "A3-1D": case "A3-1F": case "A3-21": case "A3-23":
		case "A3-24": case "A3-25": case "A3-26": case "A1-00": case "A1-01": case "A4-04": case "A4-05":
			return ack(h);
		case "A1-02": {
			StartWriteFile s = (StartWriteFile) DataExFactory.deserialize("BXG5", StartWriteFile.ID, body);
			if (s.getFileLen() > CAPACITY - used()) {
				return nack(h, ErrorType.MEMORY_FULL);
			}
			writingName = s.getFileName();
			writing = new Stored(s.getFileType(), new byte[s.getFileLen()]);
			return ack(h);
		}
		case "A1-03": {
			WriteFileBlock b = (WriteFileBlock) DataExFactory.deserialize("BXG5", WriteFileBlock.ID, body);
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
			StartReadDir s = (StartReadDir) DataExFactory.deserialize("BXG5", StartReadDir.ID, body);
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
			int from = ((ReadDirBlock) DataExFactory.deserialize("BXG5", ReadDirBlock.ID, body)).getDirOffset();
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
			for (String n : ((FileDelete) DataExFactory.deserialize("BXG5", FileDelete.ID, body)).getFileNames()) {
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
			Stored s = files.get(((StartReadFile) DataExFactory.deserialize("BXG5", StartReadFile.ID, body)).getFileName());
			if (s == null) {
				return nack(h, ErrorType.FILE_NOT_FOUND);
			}
			ReturnFileInfo r = new ReturnFileInfo();
			r.setFileSize(s.data.length);
			return reply(h, ReturnFileInfo.ID, r);
		}
		case "A1-0B": {
			ReadFileBlock rf = (ReadFileBlock) DataExFactory.deserialize("BXG5", ReadFileBlock.ID, body);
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
			byte[] area = ((UpdateDynamicArea) DataExFactory.deserialize("BXG5", UpdateDynamicArea.ID, body)).getBody();
			DynamicArea7 a = (DynamicArea7) DataExFactory.deserialize("BXG5FAU", "area.DynamicArea7", area);
			dynamicAreas.put(a.getAreaId(), a);
			return ack(h);
		}
		case "A7-01":
			dynamicAreas.clear();
			return ack(h);
		default:
			return "A8".equals(group) ? ack(h) : nack(h, ErrorType.UNSUPPORTED);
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

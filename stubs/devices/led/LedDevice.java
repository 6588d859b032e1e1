// Stand-in base for LED controllers (BX-6E, BX-5): framing and the links a controller answers on, a pseudo-terminal, TCP or UDP at 127.0.0.1.
package devices.led;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import devices.Pty;

/**
 * Frames are A5 x8, the escaped message (A5/A6 as A6 02/A6 01, 5A/5B as 5B 02/5B 01), 5A 5A; a
 * subclass answers the unframed messages and fills in the lengths and checksums of its header.
 */
public abstract class LedDevice {

	private final List<AutoCloseable> open = new ArrayList<AutoCloseable>();

	/**
	 * Answers one unframed message; null when it needs no answer.
	 */
	public abstract byte[] handle(byte[] message) throws Exception;

	/**
	 * Fills in the lengths and checksums of an unframed message.
	 */
	protected abstract byte[] seal(byte[] message);

	/**
	 * The unframed heartbeat a networked controller sends a server it calls.
	 */
	protected abstract byte[] heartbeat() throws Exception;

	/**
	 * The request layouts of an SDK message file (bx06.xml, bx05.xml) by the command code each
	 * names, "A3-23" for instance.
	 */
	static Map<String, String> requests(InputStream xml) throws Exception {
		Map<String, String> r = new HashMap<String, String>();
		try (InputStream in = xml) {
			NodeList l = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("message");
			for (int i = 0; i < l.getLength(); i++) {
				Element e = (Element) l.item(i);
				if ("Request".equals(e.getAttribute("extends"))) {
					r.put(e.getAttribute("code"), e.getAttribute("name"));
				}
			}
		}
		return r;
	}

	/**
	 * Draws the single colour pages of a text area side by side, '#' for a lit pixel (a clear bit),
	 * one text line a pixel row; a page's rows are w pixels from bit offset of their first byte.
	 */
	static void draw(StringBuilder sb, List<byte[]> pages, int w, int h, int offset) {
		int rowBytes = (w + offset + 7) / 8;
		for (int y = 0; y < h; y++) {
			for (byte[] page : pages) {
				for (int x = 0; x < w; x++) {
					int bit = offset + x;
					sb.append((page[y * rowBytes + bit / 8] & (0x80 >> (bit % 8))) == 0 ? '#' : '.');
				}
			}
			sb.append('\n');
		}
	}

	/**
	 * How far the clock a correction sets (month 1-12, local time) is from this machine's, in ms.
	 */
	static long offsetTo(int year, int month, int day, int hour, int minute, int second) {
		Calendar c = Calendar.getInstance();
		c.set(year, month - 1, day, hour, minute, second);
		return c.getTimeInMillis() - System.currentTimeMillis();
	}

	/**
	 * A network setting as tcp.EthernetSetIP lays it out (connnectMode, ip, mask, gateway, port,
	 * serverIp, serverPort, heartbeat) and a MAC, in words.
	 */
	static String network(byte[] setting, byte[] mac) {
		ByteBuffer b = ByteBuffer.wrap(setting).order(ByteOrder.LITTLE_ENDIAN);
		return String.format("mode %d ip %s mask %s gateway %s port %d server %s:%d heartbeat %d mac %s", b.get(),
				ip(b), ip(b), ip(b), b.getShort() & 0xffff, ip(b), b.getShort() & 0xffff, b.getShort() & 0xffff,
				String.format("%02X-%02X-%02X-%02X-%02X-%02X", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]));
	}

	private static String ip(ByteBuffer b) {
		return (b.get() & 0xff) + "." + (b.get() & 0xff) + "." + (b.get() & 0xff) + "." + (b.get() & 0xff);
	}

	/**
	 * Seals, escapes and frames a message.
	 */
	byte[] pack(byte[] m) {
		m = seal(m);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < 8; i++) {
			out.write(0xA5);
		}
		for (byte b : m) {
			int v = b & 0xff;
			if (v == 0xA5 || v == 0xA6) {
				out.write(0xA6);
				out.write(v == 0xA5 ? 0x02 : 0x01);
			} else if (v == 0x5A || v == 0x5B) {
				out.write(0x5B);
				out.write(v == 0x5A ? 0x02 : 0x01);
			} else {
				out.write(v);
			}
		}
		out.write(0x5A);
		out.write(0x5A);
		return out.toByteArray();
	}

	/**
	 * Reads frames from in and writes the answers to out until in ends.
	 */
	void serve(InputStream in, OutputStream out) {
		try {
			ByteArrayOutputStream frame = new ByteArrayOutputStream();
			boolean inFrame = false;
			int b;
			while ((b = in.read()) >= 0) {
				if (b == 0xA5) {
					inFrame = true;
					frame.reset();
				} else if (inFrame && b == 0x5A) {
					inFrame = false;
					byte[] reply = handle(unescape(frame.toByteArray()));
					if (reply != null) {
						out.write(pack(reply));
						out.flush();
					}
				} else if (inFrame) {
					frame.write(b);
				}
			}
		} catch (Exception e) {
			// the link closed or the stand-in was stopped
		}
	}

	private static byte[] unescape(byte[] e) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < e.length; i++) {
			int v = e[i] & 0xff;
			if ((v == 0xA6 || v == 0x5B) && i + 1 < e.length) {
				int next = e[++i] & 0xff;
				out.write(v == 0xA6 ? (next == 0x02 ? 0xA5 : 0xA6) : (next == 0x02 ? 0x5A : 0x5B));
			} else {
				out.write(v);
			}
		}
		return out.toByteArray();
	}

	// ---- links ----

	/**
	 * Serves a pseudo-terminal ({@link Pty}) and returns the path the SDK opens as its serial port.
	 */
	public String openPty() throws IOException {
		final Pty pty = Pty.open();
		synchronized (this) {
			open.add(pty);
		}
		start(() -> serve(pty.in(), pty.out()));
		return pty.path;
	}

	/**
	 * Waits for SDK clients on 127.0.0.1:port (0 picks a free port) and returns the port.
	 */
	public int listenTcp(int port) throws IOException {
		final ServerSocket ss = new ServerSocket(port, 4, InetAddress.getLoopbackAddress());
		synchronized (this) {
			open.add(ss);
		}
		start(() -> {
			try {
				while (true) {
					final Socket s = ss.accept();
					synchronized (this) {
						open.add(s);
					}
					start(() -> serveSocket(s));
				}
			} catch (IOException e) {
				// closed
			}
		});
		return ss.getLocalPort();
	}

	/**
	 * Calls a server on 127.0.0.1:port as a networked controller does: a heartbeat now and every 20
	 * seconds, and answers on that link.
	 */
	public void callServer(int port) throws Exception {
		final Socket s = new Socket(InetAddress.getLoopbackAddress(), port);
		synchronized (this) {
			open.add(s);
		}
		final byte[] frame = pack(heartbeat());
		start(() -> {
			try {
				while (!s.isClosed()) {
					synchronized (s) {
						s.getOutputStream().write(frame);
					}
					Thread.sleep(20000);
				}
			} catch (Exception e) {
				// closed
			}
		});
		start(() -> serveSocket(s));
	}

	/**
	 * Answers datagrams on 127.0.0.1:port (0 picks a free port), each to its sender; returns the port.
	 */
	public int listenUdp(int port) throws IOException {
		final DatagramSocket ds = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		synchronized (this) {
			open.add(ds);
		}
		start(() -> {
			byte[] buf = new byte[65536];
			try {
				while (true) {
					DatagramPacket p = new DatagramPacket(buf, buf.length);
					ds.receive(p);
					byte[] frame = Arrays.copyOfRange(buf, 0, p.getLength());
					int from = 0;
					while (from < frame.length && (frame[from] & 0xff) == 0xA5) {
						from++;
					}
					int to = frame.length;
					while (to > from && (frame[to - 1] & 0xff) == 0x5A) {
						to--;
					}
					byte[] reply = handle(unescape(Arrays.copyOfRange(frame, from, to)));
					if (reply != null) {
						byte[] out = pack(reply);
						ds.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
					}
				}
			} catch (Exception e) {
				// closed
			}
		});
		return ds.getLocalPort();
	}

	private void serveSocket(Socket s) {
		try {
			final OutputStream raw = s.getOutputStream();
			serve(s.getInputStream(), new OutputStream() {
				@Override
				public void write(int b) throws IOException {
					write(new byte[] { (byte) b }, 0, 1);
				}

				@Override
				public void write(byte[] b, int off, int len) throws IOException {
					synchronized (s) {
						raw.write(b, off, len);
					}
				}
			});
		} catch (IOException e) {
			// closed
		}
	}

	private static void start(Runnable r) {
		Thread t = new Thread(r, "led-stand-in");
		t.setDaemon(true);
		t.start();
	}

	/**
	 * Stops every link.
	 */
	public synchronized void close() {
		for (AutoCloseable c : open) {
			try {
				c.close();
			} catch (Exception e) {
				// already closed
			}
		}
		open.clear();
	}
}

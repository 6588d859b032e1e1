/*
 * Drives an RFID reader over serial, Bluetooth, USB or network links: an Open method picks the
 * transport, then each command is built in the shared pbSnd buffer and sent through transceive,
 * which wraps it in a TCP frame or sends it raw and matches the reply by command code. Inventory
 * uses its own multi-frame receive loops, which decode each tag record through the registered ISO
 * 18000-6C air-protocol layer and fetch leftover reports with CmdGetTagBuffer. Antenna power
 * setters read, patch, write and then save 14-byte configuration blocks. Bookcase methods
 * inventory the antennas bound to shelf layers and sort the tags against a shelf list into added,
 * removed and per-layer report managers, which BookcaseSubmitResult folds back into that list.
 * Most public commands hold the inherited m_syncLock while they use the shared buffers.
 */
package com.milerio.reader;

import android.util.Log;

import com.milerio.api.ADReaderInterface;
import com.milerio.api.GFunction;
import com.milerio.api.ISO18000p6CInterface;
import com.milerio.basetype.UINT16;
import com.milerio.basetype.UINT8;
import com.milerio.l0.L0_APL;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.BookcaseTagDataReport;
import com.milerio.spec.ISO18000p6CTagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO180006C;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecBookcaseRecordSet;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecOutputRecord;
import com.milerio.spec.SpecOutputSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.m60.M60_AIP_ISO180006C;
import com.milerio.spec.m60.M60_PICC_ISO18000_6C;
import com.milerio.transport.BufferPack;
import com.milerio.transport.CommTransport;
import com.milerio.transport.IF_Transport;
import com.milerio.transport.ModbusTcp_Transport;
import com.milerio.transport.NdkSupport;
import com.milerio.utility.TDRManager;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;
import com.milerio.utility.TypeEBV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * m_syncLock, m_L0RFID, m_DefInvenParams, caseBindAnts, m_ConnPICCs and the tag report manager
 * used below are not declared here, so they come from ADReader.
 */
public class DriverM60 extends ADReader {
	/**
	 * Stays null until one of the Open methods runs, and every command dereferences it, so a
	 * connection must be opened before any other call.
	 */
	public IF_Transport m_transport = null;

	/**
	 * Holds the request being built; each command writes its command code first as a char, which
	 * is why TcpTransceive copies the payload from offset 2 and writes the command again as a
	 * single byte.
	 */
	public BufferPack pbSnd = new BufferPack(256 * 2);
	/**
	 * Collects reply payloads and inventory frames; every command flushes it before use, so a
	 * reply is only valid until the next command.
	 */
	public BufferPack pbRecv = new BufferPack(50 * 1024);

	/**
	 * Maps a logical antenna number to the transmit and receive port bytes that CmdInventory sends
	 * for it.
	 */
	public class SeprAntenna {
		public byte m_tx = 0;
		public byte m_rx = 0;

	}

	final int MAX_SUPPORTED_ANTENNA = 64;
	/**
	 * Size in bytes of one configuration block, used for writes, for reads and for the power
	 * offsets below.
	 */
	final int CFGBLK_SIZE = 14;
	final char USB_VENDOR_ID = (char) 0xFFFE;
	final char USB_PRODUCT_ID = 0x0091;

	/**
	 * Bank selectors accepted by BookcaseGetTagDataReport.
	 */
	final char M60_BOOKCASE_REPORT_DEL = 0x0002;
	final char M60_BOOKCASE_REPORT_ADD = 0x0001;
	final char M60_BOOKCASE_REPORT_BOXALL = 0x0003;

	final char M60_CMD_GETDEVINFO = 0x01;
	final char M60_CMD_READCFG = 0x02;
	final char M60_CMD_WRITECFG = 0x03;
	final char M60_CMD_OUTPUT = 0x04;
	final char M60_CMD_BOOTLOAD = 0x05;
	final char M60_CMD_LOADDEFAULT = 0x06;
	final char M60_CMD_INVENTORY = 0x21;
	final char M60_CMD_GETTAGBUFFER = 0x22;
	/**
	 * These module commands put a high byte above 0xFF, for example (0x01 << 8) | 0xFF gives
	 * 0x01FF.
	 */
	final char M60_CMD_MODULESTARTBOOTLOAD = (0x01 << 8) | 0xFF;
	final char M60_CMD_MODULESTOPBOOTLOAD = (0x03 << 8) | 0xff;
	final char M60_CMD_MODULETRANSFERDATA = (0x02 << 8) | 0xff;

	/**
	 * Hardware protocol IDs found in the first byte of each tag record; inventory decoding handles
	 * only the 18000-6C ID.
	 */
	final byte M60_PROT_ID_ISO18000_6C = 0x01;
	final byte M60_PROT_ID_ISO18000_6B = 0x02;

	/**
	 * Transaction ID for the TCP framing: it is increased before each TCP request and a reply is
	 * accepted only if it carries the same value; as a char it wraps from 0xFFFF to 0.
	 */
	protected char m_packid = 0;

	/**
	 * Filled by SetAcessAntenna and SetMultiAccessAntennas; each call replaces the whole list.
	 */
	public Vector<Byte> mAccessAntennas = new Vector<Byte>();
	public SeprAntenna[] m_antennas = null;

	/**
	 * Raw chunk buffer for each recv call on the framed paths.
	 */
	public byte[] mTranBuffer;
	/**
	 * Accumulates TCP and serial reply bytes before they are parsed; flushed at the start of each
	 * receive attempt.
	 */
	public BufferPack mTranRecvBuf;
	/**
	 * Holds the complete TCP frame: header, unit, command, payload and CRC.
	 */
	public BufferPack mTranSndBuf;

	public DriverM60() {
		mTranBuffer = new byte[50 * 1024];
		mTranRecvBuf = new BufferPack(50 * 1024);
		mTranSndBuf = new BufferPack(50 * 1024);

		// Identity mapping: logical antenna n uses tx and rx port n, so antenna 1 is m_antennas[0]
		// with both ports 1, up to antenna 64.
		m_antennas = new SeprAntenna[MAX_SUPPORTED_ANTENNA];
		for (int i = 0; i < m_antennas.length; i++) {
			m_antennas[i] = new SeprAntenna();
			m_antennas[i].m_tx = (byte) (i + 1);
			m_antennas[i].m_rx = (byte) (i + 1);
		}
		// CmdInventory falls back to this value in milliseconds when the caller passes a timeout
		// of zero or less.
		defaultInventoryTimeout = 15000;
	}

	@Override
	public int RDR_GetCommType() {
		return m_transport.getCommType();
	}

	@Override
	public int OpenBlueTooth(String name) {
		m_transport = new CommTransport();
		return m_transport.connectBluetoolth(name);
	}

	@Override
	public int OpenCom(String pCom, int Baudrate, String option, byte addr) {
		m_transport = new CommTransport();
		return m_transport.connectCom(pCom, Baudrate, option, addr);
	}

	@Override
	public int OpenZTEK(int UTEKBaudrate, int readUHFUartPort, String btName,
			byte byAComAddr) {
		m_transport = new CommTransport();
		return m_transport.connectZTEK(UTEKBaudrate, readUHFUartPort, btName,
				byAComAddr);
	}

	@Override
	public int OpenHid(String devicename) {
		m_transport = new CommTransport();
		return m_transport.connectUsb(devicename, 49);
	}

	@Override
	public int OpenNet(String strIp, int nPort) {
		// The TCP framing in transceive and InventoryTransceive depends on getCommType, so which
		// framing is used follows what this transport reports.
		m_transport = new ModbusTcp_Transport();
		return m_transport.connectNetClent(strIp, nPort);
	}

	@Override
	public int Close() {
		return m_transport.disConnect();
	}

	/**
	 * Sends the inventory request unframed, then reads frames until the reply completes. A frame
	 * is a 2-byte command, an error byte, a session byte, a 2-byte pack word (low 12 bits are the
	 * index, bits 12-13 the type), a tag count byte unless the type is 3, and tag records. Type 0
	 * finishes the exchange at once; type 2 frames must arrive with consecutive indexes; a type 3
	 * frame ends it when its index equals the last accepted data index. Returns -5 on timeout, -35
	 * on quick exit, -17 on a device error and -27 on a malformed frame.
	 */
	protected int SerialInventoryTransceive(BufferPack SND_DATA,
			int nTimeout, Vector<TagDataReport> EpcList) {
		UINT16 nValidCmdData = new UINT16((char) 0);
		char nCurPackIndex = 0;
		byte cur_Pack_type = 0;

		pbRecv.flush();
		int recvresult = 0;
		UINT16 pCmdData = new UINT16((char) 0);
		byte[] pSerBuff = new byte[(256 - 1)];
		int[] nBufsize = new int[1];
		long dwtime;
		int ntagCount = 0;
		// A zero timeout becomes 30 seconds; a negative one makes the elapsed-time check below
		// fail on the first pass, giving -5.
		if (nTimeout == 0)
			nTimeout = 30000;
		m_LastReaderErrCode = 0;

		m_transport.ioctrol(1);

		int nret = m_transport.send(SND_DATA.GetBuffer(),
				SND_DATA.getBufferLen(), 0);

		int nBegin = 0;
		// The caller's list is cleared so that it holds only the tags of this exchange, even when
		// the send below fails.
		if (EpcList.isEmpty() == false)
			EpcList.clear();
		if (nret != 0)
			return nret;
		dwtime = System.currentTimeMillis();
		// Clearing the flag here means that only a quick-exit request raised during this exchange
		// ends it with -35.
		m_trancQuickExit = false;
		while (true) {
			// Each outer pass starts a fresh frame: unconsumed bytes from a dropped or finished
			// frame are discarded, and a frame must arrive in one chunk, possibly preceded by -12
			// partial chunks.
			pbRecv.flush();
			nCurPackIndex = 0;
			cur_Pack_type = 0;
			ntagCount = 0;

			while (true) {
				if ((System.currentTimeMillis() - dwtime) > nTimeout) {

					return -5;
				}

				if (m_trancQuickExit) {
					m_trancQuickExit = false;
					return -35;
				}
				nBufsize[0] = 255;
				recvresult = m_transport.recv(pSerBuff, nBufsize, 0);

				// A result of zero means nothing arrived yet and the loop polls again; any other
				// negative result except -12 is passed to the caller.
				if (recvresult <= 0 && recvresult != -12) {
					if (recvresult < 0)
						return recvresult;
					continue;
				}

				if (recvresult == -12) {
					// partial data: keep it and read on
					pbRecv.WriteData(pSerBuff, 0, nBufsize[0]);
					continue;
				}

				pbRecv.WriteData(pSerBuff, 0, recvresult);

				// Too short to hold the command code, so the frame is dropped and the next one is
				// awaited.
				if (pbRecv.readable_length() < 2)
					break;

				pbRecv.ReadData(pCmdData);
				// A frame for another command, or one without an error byte, is dropped in the
				// same way.
				if (pCmdData.getValue() != M60_CMD_INVENTORY
						|| pbRecv.readable_length() < 1)
					break;

				byte errCode = pbRecv.ReadData();

				if (errCode != 0) {
					// The device's error byte is stored so callers can read it after the -17
					// result.
					SetLastReaderErrCode(errCode);
					return -17;
				}
				// The session byte and the 2-byte pack word must follow.
				if (pbRecv.readable_length() < 3)
					return -27;
				byte bySesson = pbRecv.ReadData();
				char wTagNumber;
				pbRecv.ReadData(nValidCmdData);

				// For example a pack word of 0x2005 gives index 5 with type 2, and 0x3007 gives
				// index 7 with type 3, an end frame.
				nCurPackIndex = (char) (nValidCmdData.getValue() & 0x0fff);
				cur_Pack_type = (byte) ((nValidCmdData.getValue() >> 12) & 0x03);
				if (cur_Pack_type != 0x03) { // frames of type 3 carry no tag count
					if (pbRecv.readable_length() < 1)
						return -27;
					// The count byte is read unsigned, so a frame carries 0 to 255 records.
					wTagNumber = (char) (pbRecv.ReadData() & 0xff);
					while (wTagNumber > 0) {
						ntagCount++;
						wTagNumber--;
					}
				}

				char nloop = 0;

				while (nloop < ntagCount) {

					nloop++;

					TagDataReport rec = null;

					// Each record starts with an EBV-coded length that counts its type byte and
					// body; a length that can't be parsed or exceeds the buffered bytes stops
					// record parsing, but the frame type is still handled below.
					TypeEBV len_value = new TypeEBV();
					if (false == TypeEBV.ParseDWordEBV(pbRecv,
							len_value))
						break;
					long report_len = len_value.ToDWord();
					if (pbRecv.readable_length() < report_len)
						break;
					byte tagType = pbRecv.ReadData();
					int orign_readable_size = pbRecv
							.readable_length();
					L0_APL temp_apl;
					// Only an 18000-6C record with a registered air-protocol layer is decoded; any
					// other record is skipped by its length.
					if (tagType == M60_PROT_ID_ISO18000_6C) {
						temp_apl = m_L0RFID.GetAPLByHardID(tagType);
						if (temp_apl != null) {

							rec = temp_apl.DecodeInvenTagReport(
									pbRecv, report_len - 1);
						}
					} else {
						rec = null;
					}

					// A decoder that read past its body would misalign every later record, so the
					// whole exchange fails with -27.
					if (orign_readable_size - pbRecv.readable_length() > (report_len - 1))
						return -27;
					// Skips what the decoder left unread so the next record starts on its length;
					// with report_len 20 and 15 of the 19 body bytes consumed, 4 bytes are
					// skipped.
					pbRecv.ReadData(
							null,
							(int) ((report_len - 1) - (orign_readable_size - pbRecv
									.readable_length())));
					// keep tags of a single frame or of the expected next data frame
					if (rec != null
							&& (cur_Pack_type == 0x00 || (cur_Pack_type == 0x02 && nBegin + 1 == (int) nCurPackIndex)))
						EpcList.add(rec);

				}

				if (cur_Pack_type == 0x00) {

					// A single frame whose index exceeds its tag count means the reader holds more
					// reports; for index 40 with 25 tags in the frame, CmdGetTagBuffer(1) is
					// repeated until it reports none left. That call flushes pbRecv, which is
					// harmless only because this method returns right after.
					if ((cur_Pack_type == 0) && (nCurPackIndex > 0)
							&& (nCurPackIndex > ntagCount)) {
						long leftepcs[] = new long[1];

						do {
							leftepcs[0] = 0;

							int iret = CmdGetTagBuffer((byte) 0x01,
									leftepcs, EpcList);
							if (iret != 0)
								return iret;
						} while (leftepcs[0] != 0);
					}
					// A session byte of 1 gives -21 even though EpcList is filled; PICC_Inventory
					// only pushes reports when the result is 0.
					return ((char) bySesson == 0x01) ? -21 : 0;
				}

				else if (cur_Pack_type == 0x02) {
					// nBegin is the index of the last accepted data frame; a repeated or
					// out-of-order frame leaves it unchanged, and its tags were not added above.
					// After index 0xFFE is accepted, nBegin becomes -1, so index 0xFFF is followed
					// by an expected index 0.
					if (nBegin + 1 == (int) nCurPackIndex) {
						if (nBegin < 0xfff - 1) {
							nBegin++;
						} else {

							nBegin = -1;
						}
					}
				} else if (cur_Pack_type == 0x03) {
					// An end frame whose index differs from the last accepted data index is
					// ignored, and the loop keeps reading until timeout.
					if (nBegin == (int) nCurPackIndex)
						return ((char) bySesson == 0x01) ? -21 : 0;

				} else {
					// Type 1 frames are not accepted.
					return -27;
				}

				break;

			}// recv loop

		}
	}

	/**
	 * Logs the first len bytes as lowercase two-digit hex values separated by spaces, with info as
	 * the log tag.
	 */
	void Log(String info, byte[] buffer, int len) {
		StringBuffer out = new StringBuffer();
		for (int i = 0; i < len; i++) {
			out.append(String.format("%02x ", buffer[i]));
		}
		Log.i(info, out.toString());
	}

	/**
	 * Wraps the request in a header laid out like a Modbus TCP header: a 2-byte transaction ID,
	 * two zero bytes, a 2-byte length, unit 0xFF and the one-byte command, then the payload and a
	 * big-endian CRC16. The payload is taken from pbSnd, the buffer CmdInventory fills and passes
	 * in. Each reply frame is checked for the same transaction ID, a zero protocol field, a length
	 * of at least 3 and the inventory command, and its body is then parsed the same way
	 * SerialInventoryTransceive parses it, with the same result codes.
	 */
	protected int TcpInventoryTransceive(BufferPack SND_DATA,
			int nTimeout, Vector<TagDataReport> EpcList) {
		UINT16 nValidCmdData = new UINT16((char) 0);
		char nCurPackIndex = 0;
		byte cur_Pack_type = 0;

		pbRecv.flush();

		int recvresult = 0;

		long dwtime;
		int ntagCount = 0;
		byte id2b[] = new byte[2];
		int id2i[] = new int[2];
		if (nTimeout == 0)
			nTimeout = 30000;
		m_LastReaderErrCode = 0;

		m_transport.ioctrol(1);
		Arrays.fill(mTranBuffer, (byte) 0);
		m_packid++;

		mTranRecvBuf.flush();
		mTranSndBuf.flush();
		// prepare send data
		int packetlength = 2 + pbSnd.getBufferLen();
		// The length counts unit, command, payload and CRC: a 10-byte pbSnd gives 8 payload bytes
		// and a length of 2 + 10 = 12.
		mTranSndBuf.WriteData((byte) (m_packid >> 8));
		mTranSndBuf.WriteData((byte) (m_packid & 0x00ff));

		mTranSndBuf.WriteData((char) 0x00);
		mTranSndBuf.WriteData((byte) (packetlength >> 8));
		mTranSndBuf.WriteData((byte) (packetlength & 0x00ff));

		mTranSndBuf.WriteData((byte) 0xFF);
		mTranSndBuf.WriteData((byte) M60_CMD_INVENTORY);
		mTranSndBuf.WriteData(pbSnd.GetBuffer(), 2, pbSnd
				.getBufferLen() - 2);

		// The CRC covers every byte written so far, header included, and is appended high byte
		// first.
		char crc = this.cal_crc16(mTranSndBuf.GetBuffer(), 0,
				mTranSndBuf.readable_length());
		mTranSndBuf.WriteData((byte) ((crc & 0xff00) >> 8));
		mTranSndBuf.WriteData((byte) (crc & 0xff));

		int nBegin = 0;

		if (EpcList.isEmpty() == false)
			EpcList.clear();

		m_LastReaderErrCode = 0;
		// drop stale data before sending
		while (true) {
			// Reads until recv returns zero or less, so a late reply to an earlier transaction
			// can't be taken for this one.
			int nBufferSize[] = new int[1];
			nBufferSize[0] = mTranBuffer.length;

			recvresult = m_transport
					.recv(mTranBuffer, nBufferSize, 0);
			if (recvresult <= 0)
				break;
		}

		int nret = m_transport.send(mTranSndBuf.GetBuffer(),
				mTranSndBuf.getBufferLen(), 0);
		if (nret != 0)
			return nret;

		dwtime = System.currentTimeMillis();
		m_trancQuickExit = false;
		Arrays.fill(mTranBuffer, (byte) 0);

		int nBufferSize[] = new int[1];
		while (true) {
			pbRecv.flush();
			nCurPackIndex = 0;
			cur_Pack_type = 0;
			ntagCount = 0;

			while (true) {
				if ((System.currentTimeMillis() - dwtime) > nTimeout) {

					return -5;
				}

				if (m_trancQuickExit) {
					m_trancQuickExit = false;
					return -35;
				}
				nBufferSize[0] = mTranBuffer.length;

				recvresult = m_transport.recv(mTranBuffer, nBufferSize, 0);
				if (recvresult <= 0 && recvresult != -12) {
					if (recvresult < 0)
						return recvresult;
					continue;
				}
				// Each received chunk is logged as a hex dump under a tag that includes the recv
				// result.
				Log("Tran:<===" + recvresult, mTranBuffer, nBufferSize[0]);
				if (recvresult != -12)
					break;
				// partial data: keep it and read on
				pbRecv.WriteData(mTranBuffer, 0, nBufferSize[0]);
			}// recv loop

			// recvresult is the byte count here, because the inner loop only exits on a positive
			// result.
			pbRecv.WriteData(mTranBuffer, 0, recvresult);

			// Seven header bytes plus the error and session bytes are needed; a shorter reply is
			// dropped by the flush at the top of the next pass.
			if (pbRecv.readable_length() < (7 + 2))
				continue;

			pbRecv.ReadData(id2b, 2);
			// Bytes are signed in Java, so 256 is added to negative values before combining them
			// big-endian: 0x01 and 0xF4 give 500.
			id2i[0] = id2b[0];
			if (id2i[0] < 0)
				id2i[0] += 256;
			id2i[1] = id2b[1];
			if (id2i[1] < 0)
				id2i[1] += 256;
			char rcv_packageid = (char) (id2i[0] * 256 + id2i[1]);
			if (rcv_packageid != m_packid)
				continue;

			pbRecv.ReadData(id2b, 2);
			// The protocol field must be zero, as in the request.
			if (id2b[0] != 0 || id2b[1] != 0)
				continue;

			pbRecv.ReadData(id2b, 2);
			id2i[0] = id2b[0];
			if (id2i[0] < 0)
				id2i[0] += 256;
			id2i[1] = id2b[1];
			if (id2i[1] < 0)
				id2i[1] += 256;
			char packagelen = (char) (id2i[0] * 256 + id2i[1]);
			// A length below 3 can't cover the unit, command and error bytes.
			if (packagelen < 0x00003)
				continue;

			// unit id
			pbRecv.ReadData();
			// The unit byte is skipped without being checked.
			if (pbRecv.ReadData() != M60_CMD_INVENTORY)
				continue;

			byte errCode = pbRecv.ReadData();
			if (errCode != 0) {
				SetLastReaderErrCode(errCode);
				return -17;
			}

			if (pbRecv.readable_length() < 3)
				return -27;
			byte bySesson = pbRecv.ReadData();
			char wTagNumber;
			pbRecv.ReadData(nValidCmdData);

			nCurPackIndex = (char) (nValidCmdData.getValue() & 0x0fff);
			cur_Pack_type = (byte) ((nValidCmdData.getValue() >> 12) & 0x03);
			if (cur_Pack_type != 0x03) { // frames of type 3 carry no tag count
				if (pbRecv.readable_length() < 1)
					return -27;

				wTagNumber = (char) (pbRecv.ReadData() & 0xff);

				while (wTagNumber > 0) {
					ntagCount++;
					wTagNumber--;
				}
			}

			char nloop = 0;

			while (nloop < ntagCount) {

				nloop++;

				TagDataReport rec = null;

				TypeEBV len_value = new TypeEBV();
				if (false == TypeEBV.ParseDWordEBV(pbRecv, len_value))
					break;
				long report_len = len_value.ToDWord();
				if (pbRecv.readable_length() < report_len)
					break;
				byte tagType = pbRecv.ReadData();
				int orign_readable_size = pbRecv
						.readable_length();
				L0_APL temp_apl;
				if (tagType == M60_PROT_ID_ISO18000_6C) {
					temp_apl = m_L0RFID.GetAPLByHardID(tagType);
					if (temp_apl != null) {

						rec = temp_apl.DecodeInvenTagReport(pbRecv,
								report_len - 1);
					}
				} else {
					rec = null;
				}

				if (orign_readable_size - pbRecv.readable_length() > (report_len - 1))
					return -27;
				pbRecv.ReadData(null, (int) ((report_len - 1) - (orign_readable_size - pbRecv
						.readable_length())));
				// keep tags of a single frame or of the expected next data frame
				if (rec != null
						&& (cur_Pack_type == 0x00 || (cur_Pack_type == 0x02 && nBegin + 1 == (int) nCurPackIndex)))
					EpcList.add(rec);

			}

			// From here the frame type is handled exactly as in SerialInventoryTransceive,
			// including the leftover fetch for single frames and the -21 session result.
			if (cur_Pack_type == 0x00) {

				if ((cur_Pack_type == 0) && (nCurPackIndex > 0)
						&& (nCurPackIndex > ntagCount)) {
					long leftepcs[] = new long[1];

					do {
						leftepcs[0] = 0;

						int iret = CmdGetTagBuffer((byte) 0x01,
								leftepcs, EpcList);
						if (iret != 0)
							return iret;
					} while (leftepcs[0] != 0);
				}

				return ((char) bySesson == 0x01) ? -21 : 0;
			}

			else if (cur_Pack_type == 0x02) {
				if (nBegin + 1 == (int) nCurPackIndex) {
					if (nBegin < 0xfff - 1) {
						nBegin++;
					} else {

						nBegin = -1;
					}
				}
			} else if (cur_Pack_type == 0x03) {
				if (nBegin == (int) nCurPackIndex)
					return ((char) bySesson == 0x01) ? -21 : 0;

			} else {
				return -27;
			}

		}// while true
	}

	/**
	 * Picks the framed or unframed inventory exchange from the transport's reported type.
	 */
	public int InventoryTransceive(BufferPack SND_DATA,
			int nTimeout, Vector<TagDataReport> EpcList) {
		if (m_transport.getCommType() == IF_Transport.COMMTYPE_TCP)
			return TcpInventoryTransceive(SND_DATA, nTimeout, EpcList);
		else
			return SerialInventoryTransceive(SND_DATA, nTimeout, EpcList);
	}

	/**
	 * Runs one inventory under m_syncLock; the report manager is cleared first, each decoded
	 * report is pushed through OnInventoryPICCFound only when the result is 0, and
	 * OnInventoryFinish runs on both success and failure. The finally block releases the lock even
	 * if decoding throws.
	 */
	@Override
	public int PICC_Inventory(byte byMode, byte[] pAntennas, int nTimeout,
			SpecInvenParamSet pInvenParams) {
		long iret;

		Vector<TagDataReport> epcs = new Vector<TagDataReport>();
		m_syncLock.lock();
		try {
		ClearTDRManager();
		iret = CmdInventory(nTimeout, byMode, pAntennas, pInvenParams, epcs);

		// push report
		if (iret == 0) {
			TagDataReport rec;
			int ncnt = epcs.size();
			for (int i = 0; i < ncnt; i++) {
				rec = epcs.get(i);
				if (rec != null) {
					OnInventoryPICCFound(rec);
				}
			}

		}
		OnInventoryFinish();
		} finally {
			m_syncLock.unlock();
		}
		return (int) iret;
	}

	/**
	 * Asks the reader for buffered tag reports. byWhich above 2 gives -3; for 1 or 2 the reply
	 * carries a 2-byte remaining count, a count byte and tag records laid out as in an inventory
	 * frame, while for 0 only the remaining count is read. The remaining count goes to
	 * leftReportCount[0], which the inventory loops use to decide whether to ask again. It takes
	 * no lock, and its callers here run inside PICC_Inventory, which holds it.
	 */
	public int CmdGetTagBuffer(byte byWhich, long[] leftReportCount,
			Vector<TagDataReport> epcs) {

		pbSnd.flush();
		pbRecv.flush();
		BufferPack SND_DATA = pbSnd;
		BufferPack RECV_DATA = pbRecv;
		int wTagNumber = 0;
		if (byWhich > 2)
			return -3;

		SND_DATA.WriteData(M60_CMD_GETTAGBUFFER);
		SND_DATA.WriteData(byWhich);
		int iret = transceive(M60_CMD_GETTAGBUFFER, SND_DATA, RECV_DATA,
				1000, false);

		if (iret != 0)
			return iret;

		// A reply without the 2-byte remaining count gives -26.
		if (RECV_DATA.readable_length() < 2)
			return -26;

		UINT16 uLeftNum = new UINT16((char) 0);
		RECV_DATA.ReadData(uLeftNum);

		if ((byWhich == (byte) 0x01) || (byWhich == (byte) 0x02)) {

			if (RECV_DATA.readable_length() < 1)
				return -26;

			// The count byte is made unsigned, so 0xFF means 255 records.
			wTagNumber = RECV_DATA.ReadData();
			if (wTagNumber < 0)
				wTagNumber += 256;

			for (int i = 0; i < wTagNumber; i++) {
				TagDataReport rec = null;

				TypeEBV len_value = new TypeEBV();
				if (false == TypeEBV.ParseDWordEBV(RECV_DATA, len_value))
					break;
				long report_len = len_value.ToDWord();
				if (RECV_DATA.readable_length() < report_len)
					break;
				byte tagType = RECV_DATA.ReadData();
				int orign_readable_size = RECV_DATA.readable_length();
				L0_APL temp_apl;
				if (tagType == M60_PROT_ID_ISO18000_6C) {
					temp_apl = m_L0RFID.GetAPLByHardID(tagType);
					if (temp_apl != null) {

						rec = temp_apl.DecodeInvenTagReport(RECV_DATA,
								report_len - 1);
					}
				} else {
					rec = null;
				}
				if (orign_readable_size - RECV_DATA.readable_length() > (report_len - 1))
					return -27;
				// As in the inventory loop, unread body bytes are skipped so that records stay
				// aligned.
				RECV_DATA.ReadData(null, (int) ((report_len - 1) - (orign_readable_size - RECV_DATA
						.readable_length())));

				if (rec != null)
					epcs.add(rec);
			}

		}

		leftReportCount[0] = uLeftNum.getValue();

		return 0;
	}

	/**
	 * Builds the 18000-6C air-protocol layer, links it and its tag handler back to this reader,
	 * and registers it with m_L0RFID, where the inventory decoders and CmdInventory look it up by
	 * ID. It returns 0 even when creation fails, in which case no layer is registered and 18000-6C
	 * records are skipped.
	 */
	@Override
	int AirProtocolLayerInit() {
		M60_AIP_ISO180006C aip_180006C = M60_AIP_ISO180006C.create();

		if (aip_180006C != null) {
			aip_180006C.m_reader = this;
			// register picc
			M60_PICC_ISO18000_6C picc_180006C = M60_PICC_ISO18000_6C.create();
			if (picc_180006C != null) {
				picc_180006C.m_apl = aip_180006C;
				picc_180006C.m_reader = this;
				aip_180006C.RegisterPicc(picc_180006C);

			}
			m_L0RFID.RegisterAPL(aip_180006C);

		}

		return 0;

	}

	/**
	 * Sets the default inventory parameters that CmdInventory uses when given none: stop trigger
	 * type 3 with a 10000 ms timeout, so the inventory waits 800 + 10000 = 10800 ms, and 18000-6C
	 * parameters with selection, inventory-read and metadata turned off.
	 */
	@Override
	int LowLevelInit() {
		SpecAIPInvenParamISO180006C invenParam = SpecAIPInvenParamISO180006C
				.create();
		m_DefInvenParams.m_StopTrigger.m_enable = true;

		m_DefInvenParams.m_StopTrigger.m_triggerType = 3;
		m_DefInvenParams.m_StopTrigger.m_timeout = 10000;
		m_DefInvenParams.m_StopTrigger.m_triggerValue = 0;

		if (invenParam != null) {

			invenParam.m_metaDataOption = 0x01;
			invenParam.m_enSelectParam = false;
			invenParam.m_enInventoryRead = false;
			invenParam.m_enMetaData = false;

			invenParam.m_protoParam.m_selType = 0;
			invenParam.m_protoParam.m_session = 0;
			invenParam.m_protoParam.m_Target = 0;
			invenParam.m_protoParam.m_Q = -1;
			m_DefInvenParams.AddAirProtocol(invenParam);

		}
		return 0;
	}

	// 加载M60的出厂设置
	@Override
	public int LoadFactoryDefault() {
		// The lock is released after transceive returns; the reply payload is not read.
		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();

		pbSnd.WriteData(M60_CMD_LOADDEFAULT);
		pbSnd.WriteData((byte) 0xC0);
		int iret = transceive(M60_CMD_LOADDEFAULT, pbSnd, pbRecv, 1000, false);

		m_syncLock.unlock();

		return iret;

	}

	@Override
	public int SetOutput(SpecOutputSet oPutSet) {
		m_syncLock.lock();

		pbSnd.flush();
		pbRecv.flush();
		pbSnd.WriteData(M60_CMD_OUTPUT);

		int iret;

		for (SpecOutputRecord record = oPutSet.m_outputSet; record != null; record = (SpecOutputRecord) record.m_next) {
			byte outputMode = record.outputMode;
			int pulseWidth = record.outputFrequency;

			// Mode 3 packs outputFrequency into the bits above the two mode bits, and the compound
			// assignment narrows the result to a byte: frequency 5 gives 3 | 20 = 0x17.
			if (record.outputMode == 3)
				outputMode |= (pulseWidth << 2);

			pbSnd.WriteData(record.outputID);
			pbSnd.WriteData(outputMode);
			pbSnd.WriteData((char) record.outputActive);
			pbSnd.WriteData((char) record.outputInactive);

		}
		iret = transceive(M60_CMD_OUTPUT, pbSnd, pbRecv, 1000, false);

		m_syncLock.unlock();

		return iret;

	}

	@Override
	public int PICC_Connect(SpecConnectParams param, TagOperateHandle ioparam) {
		m_syncLock.lock();

		if (param == null) {
			m_syncLock.unlock();
			return -3;

		}

		L0_APL apl = m_L0RFID.GetAPL(param.m_AIPId);
		if (apl == null) {
			m_syncLock.unlock();
			return -7;
		}

		L0_PICC picc = apl.GetPicc(param.m_TagId);
		if (picc == null) {
			m_syncLock.unlock();
			return -7;
		}

		int ret = picc.Connect(param, ioparam);
		if (ret != 0) {
			m_syncLock.unlock();
			return ret;
		}

		// The tag type is stored before the handle check, so it is updated even when -6 follows.
		m_lastConnectTagTypeStore = param.m_TagId;
		if (ioparam.getTagHandle() == null) {
			m_syncLock.unlock();
			return -6;
		}

		// register
		m_ConnPICCs.Register(ioparam.getTagHandle());
		ioparam.getTagHandle().m_reader = this;
		m_syncLock.unlock();

		return 0;

	}

	@Override
	public int PICC_Access(L0_PICC_HANDLE handle, SpecTagAccess requets) {
		m_syncLock.lock();
		if (handle == null) {
			m_syncLock.unlock();
			return -3;
		}

		if (m_ConnPICCs.Find(handle) == false) {
			m_syncLock.unlock();
			return -7;
		}

		if (handle.m_picc == null) {
			m_syncLock.unlock();
			return -7;
		}

		L0_PICC picc = (L0_PICC) handle.m_picc;
		long iret = picc.Access(handle, requets);
		m_syncLock.unlock();

		return (int) iret;
	}

	@Override
	public int OnlineCheck() {
		byte[] firmVersion = new byte[2];
		byte[] hardType = new byte[3];
		byte[] bpsn = new byte[5];

		int iret = CmdGetDeviceInfor(firmVersion, hardType, bpsn);
		// Combines the two version bytes big-endian, so {0x01, 0x23} gives 0x0123; the product
		// type is built the same way from three bytes.
		m_firmVer = (firmVersion[0] << 8 & 0xFF00) | (firmVersion[1] & 0xFF);
		m_productType = (hardType[0] << 16 & 0xFF0000)
				| (hardType[1] << 8 & 0x00FF00) | (hardType[2] & 0xFF);

		return iret;
	}

	@Override
	public int GetReaderInfor(StringBuffer pszRfidInfo) {
		byte[] firmVersion = new byte[2];
		byte[] hardType = new byte[3];
		byte[] bpsn = new byte[5];

		int iret = CmdGetDeviceInfor(firmVersion, hardType, bpsn);
		if (iret != 0) {
			return iret;
		}

		String versionstr = String.format("%02x.%02x", firmVersion[0],
				firmVersion[1]);
		String hardstr = String.format("%02X%02X%02X", hardType[0],
				hardType[1], hardType[2]);
		String snstr = String.format("%02X%02X%02X%02X%02X", bpsn[0], bpsn[1],
				bpsn[2], bpsn[3], bpsn[4]);

		pszRfidInfo.append(String.format("%s:%s:%s", versionstr, hardstr,
				snstr));
		return 0;
	}

	/**
	 * The reply must hold at least 10 bytes: 2 version, 3 hardware type and 5 serial bytes, in
	 * that order; a shorter reply gives -12.
	 */
	private int CmdGetDeviceInfor(byte[] byVersion, byte[] byHardType,
			byte[] bpsn) {
		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();

		pbSnd.WriteData(M60_CMD_GETDEVINFO);
		int iret = transceive(M60_CMD_GETDEVINFO, pbSnd, pbRecv, 1000, false);

		if (iret != 0) {
			m_syncLock.unlock();
			return iret;
		}

		if (pbRecv.readable_length() < 10) {
			m_syncLock.unlock();
			return -12;
		}

		pbRecv.ReadData(byVersion, 2);
		pbRecv.ReadData(byHardType, 3);
		pbRecv.ReadData(bpsn, 5);
		m_syncLock.unlock();

		return 0;

	}

	@Override
	public int WriteConfigBlock(int nBlockNo, byte[] buffer, int readlen,
			int StartMask) {
		byte[] src_buffer = new byte[CFGBLK_SIZE];

		if (readlen > CFGBLK_SIZE)
			readlen = CFGBLK_SIZE;

		for (int i = 0; i < readlen; i++)
			src_buffer[i] = buffer[i];

		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();

		pbSnd.WriteData(M60_CMD_WRITECFG);
		pbSnd.WriteData((byte) (nBlockNo & 0x3f));
		pbSnd.WriteData((char) StartMask);
		pbSnd.WriteData(src_buffer, 0, CFGBLK_SIZE);

		int iret = transceive(M60_CMD_WRITECFG, pbSnd, pbRecv, 1000, false);
		if (iret != 0) {
			m_syncLock.unlock();
			return iret;
		}

		m_syncLock.unlock();

		return 0;

	}

	@Override
	public int SaveConfigBlock(int nBlockNo) {
		byte[] src_buffer = new byte[CFGBLK_SIZE];

		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();

		pbSnd.WriteData(M60_CMD_WRITECFG);
		pbSnd.WriteData((byte) ((byte) (nBlockNo & 0x3f) | 0x80));
		pbSnd.WriteData((char) 0x00);// no mask
		pbSnd.WriteData(src_buffer, 0, CFGBLK_SIZE);

		int iret = transceive(M60_CMD_WRITECFG, pbSnd, pbRecv, 1000, false);

		if (iret != 0) {
			m_syncLock.unlock();
			return iret;
		}

		m_syncLock.unlock();

		return 0;

	}

	@Override
	public int ReadCfgBlock(int nBlockNo, byte[] buffer) {
		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();

		pbSnd.WriteData(M60_CMD_READCFG);
		pbSnd.WriteData((byte) (nBlockNo & 0x3f));
		pbSnd.WriteData((byte) 1);// 1 block

		int iret = transceive(M60_CMD_READCFG, pbSnd, pbRecv, 1000, false);
		if (iret != 0) {
			m_syncLock.unlock();
			return iret;
		}

		if (pbRecv.readable_length() < 1) {
			m_syncLock.unlock();
			return -12;

		}

		int nCnt = pbRecv.ReadData();
		int nBufSize = pbRecv.readable_length();

		int readSize = nCnt * CFGBLK_SIZE;
		if (nBufSize < readSize) {
			m_syncLock.unlock();
			return -12;

		}

		if (readSize > buffer.length)
			readSize = buffer.length;

		pbRecv.ReadData(buffer, readSize);

		m_syncLock.unlock();

		return 0;

	}

	/**
	 * Same framing as TcpInventoryTransceive but for any command and one reply. A reply is
	 * accepted when the transaction ID, a zero protocol field, a length of at least 3 and the
	 * command byte all match; its bytes after unit, command and error are copied into RECV_DATA. A
	 * mismatched frame is dropped and receiving starts over until nTimeout runs out, giving -5.
	 */
	protected int TcpTransceive(char byCmd, BufferPack SND_DATA,
			BufferPack RECV_DATA, long nTimeout, boolean retryfurther) {
		long dwtime;
		byte id2b[] = new byte[2];
		int id2i[] = new int[2];
		char packagelength = 0x00;

		m_packid++;

		mTranRecvBuf.flush();
		mTranSndBuf.flush();
		// prepare send data
		Arrays.fill(mTranBuffer, (byte) 0);
		m_LastReaderErrCode = 0;

		// Length counts unit, command, payload and the two CRC bytes, as in
		// TcpInventoryTransceive.
		packagelength = (char) (2 + SND_DATA.getBufferLen());

		mTranSndBuf.WriteData((byte) (m_packid >> 8));
		mTranSndBuf.WriteData((byte) (m_packid & 0x00ff));
		mTranSndBuf.WriteData((char) 0x00);
		mTranSndBuf.WriteData((byte) (packagelength >> 8));
		mTranSndBuf.WriteData((byte) (packagelength & 0x00ff));
		mTranSndBuf.WriteData((byte) 0xFF);
		mTranSndBuf.WriteData((byte) byCmd);

		mTranSndBuf.WriteData(SND_DATA.GetBuffer(), 2, SND_DATA
				.getBufferLen() - 2);

		char crc = this.cal_crc16(mTranSndBuf.GetBuffer(), 0,
				mTranSndBuf.readable_length());
		mTranSndBuf.WriteData((byte) ((crc & 0xff00) >> 8));
		mTranSndBuf.WriteData((byte) (crc & 0xff));

		int nret = m_transport.send(mTranSndBuf.GetBuffer(),
				mTranSndBuf.getBufferLen(), 0);

		if (nret != 0)
			return nret;

		m_LastReaderErrCode = 0;
		dwtime = System.currentTimeMillis();
		while ((System.currentTimeMillis() - dwtime) <= nTimeout) {

			mTranRecvBuf.flush();

			while (true) {
				int nBufferSize[] = new int[1];
				nBufferSize[0] = mTranBuffer.length;
				int recvresult = 0;
				recvresult = m_transport.recv(mTranBuffer, nBufferSize, 0);

				if (recvresult <= 0 && recvresult != -12) {
					if (recvresult < 0)
						return recvresult;
				} else if (recvresult == -12) {
					// partial data: keep it and read on
					mTranRecvBuf.WriteData(mTranBuffer, 0, nBufferSize[0]);
					continue;
				} else {
					mTranRecvBuf.WriteData(mTranBuffer, 0, recvresult);
				}

				// Nine bytes are the smallest frame that holds the 7-byte header plus command and
				// error bytes.
				if (mTranRecvBuf.readable_length() >= (7 + 2)) {
					mTranRecvBuf.ReadData(id2b, 2);
					id2i[0] = id2b[0];

					if (id2i[0] < 0)
						id2i[0] += 256;

					id2i[1] = id2b[1];
					if (id2i[1] < 0)
						id2i[1] += 256;
					char rcv_packageid = (char) (id2i[0] * 256 + id2i[1]);
					if (rcv_packageid != m_packid)
						break;

					mTranRecvBuf.ReadData(id2b, 2);
					if (id2b[0] == 0 && id2b[1] == 0) {

						mTranRecvBuf.ReadData(id2b, 2);
						id2i[0] = id2b[0];
						if (id2i[0] < 0)
							id2i[0] += 256;
						id2i[1] = id2b[1];
						if (id2i[1] < 0)
							id2i[1] += 256;
						packagelength = (char) (id2i[0] * 256 + id2i[1]);

						if (packagelength < 0x00003)
							break;

						// unit id
						mTranRecvBuf.ReadData();
						// Adding 256 and taking the remainder turns the signed byte into 0-255, so
						// 0xA2, read as -94, compares as 162.
						char cmd_data = (char) (mTranRecvBuf.ReadData() + 256);
						cmd_data = (char) (cmd_data % 256);
						if (cmd_data != byCmd)
							break;
						byte errCode = mTranRecvBuf.ReadData();
						// The remaining length is what follows the error byte; if fewer bytes are
						// buffered the frame is dropped.
						packagelength -= 3; // unit id, cmd and error bytes
						if (mTranRecvBuf.readable_length() < packagelength)
							break;
						// The payload is copied before the error check, so a -17 result still
						// leaves the reader's reply data in RECV_DATA.
						if (packagelength > 0)
							RECV_DATA.WriteData(mTranRecvBuf
									.GetReadtableBuffer(), 0,
									packagelength);

						if (errCode != 0) {
							SetLastReaderErrCode(errCode);
							return -17;
						}
						return 0;
					}
				}
				break;
			}

		}

		return -5;

	}

	/**
	 * Sends SND_DATA unchanged, with its 2-byte command code first, and expects a reply of a
	 * 2-byte command code, an error byte and the payload. A reply for another command is dropped
	 * and receiving continues until nTimeout, giving -5. On success or a device error (-17) the
	 * payload is in RECV_DATA.
	 */
	protected int SerialTransceive(char nCmd, BufferPack SND_DATA,
			BufferPack RECV_DATA, long nTimeout, boolean retryfurther) {
		UINT16 uCmd = new UINT16((char) 0);
		UINT8 errCode = new UINT8((byte) 0);

		// prepare send data
		mTranRecvBuf.flush();
		Arrays.fill(mTranBuffer, (byte) 0);
		m_LastReaderErrCode = 0;
		m_transport.ioctrol(1);

		int nret = m_transport.send(SND_DATA.GetBuffer(),
				SND_DATA.getBufferLen(), 0);

		if (nret != 0)
			return nret;

		long dwtime = System.currentTimeMillis();

		while ((System.currentTimeMillis() - dwtime) <= nTimeout) {

			mTranRecvBuf.flush();
			while (true) {
				int nBufferSize[] = new int[1];
				nBufferSize[0] = mTranBuffer.length;
				int recvresult = 0;
				recvresult = m_transport.recv(mTranBuffer, nBufferSize, 0);

				if (recvresult <= 0 && recvresult != -12) {
					if (recvresult < 0)
						return recvresult;
				} else if (recvresult == -12) {
					// partial data: keep it and read on
					mTranRecvBuf.WriteData(mTranBuffer, 0, nBufferSize[0]);
					continue;
				} else {
					mTranRecvBuf.WriteData(mTranBuffer, 0, recvresult);
				}

				// Three bytes are the smallest reply that holds the command code and the error
				// byte.
				if (mTranRecvBuf.readable_length() >= 3) {
					mTranRecvBuf.ReadData(uCmd);
					mTranRecvBuf.ReadData(errCode);

					if (uCmd.getValue() != nCmd)
						break;

					(RECV_DATA).WriteData(mTranRecvBuf.GetBuffer(), 3,
							mTranRecvBuf.getBufferLen() - 3);

					// With retryfurther set, a reply that still has bytes after its header is not
					// accepted and receiving continues; every caller here passes false.
					if (retryfurther && mTranRecvBuf.readable_length() > 0)
						break;

					if (errCode.getValue() != 0) {
						SetLastReaderErrCode(errCode.getValue());
						return -17;
					}

					return 0;
				}
				break;
			}

		}

		return -5;
	}

	/**
	 * Chooses the framed TCP exchange or the raw serial one from the transport's reported type;
	 * every command except inventory goes through here.
	 */
	public int transceive(char cmd, BufferPack SND_DATA, BufferPack RECV_DATA,
			long nTimeout, boolean retryFurther) {

		int iret = 0;
		if (m_transport.getCommType() == IF_Transport.COMMTYPE_TCP) {
			iret = TcpTransceive(cmd, SND_DATA, RECV_DATA, nTimeout,
					retryFurther);
		} else {
			iret = SerialTransceive(cmd, SND_DATA, RECV_DATA, nTimeout,
					retryFurther);
		}

		return iret;
	}

	/**
	 * Builds the inventory request: command code, action flags, then the antenna, protocol and
	 * stop-trigger sections in that order, each present only when its flag is set. With antennas
	 * given and the default parameters, the flags are 0x01 | 0x02 | 0x04 = 0x07. A byInvenFlag of
	 * 2 adds the continue bit.
	 */
	public int CmdInventory(int nTimeout, byte byInvenFlag, byte[] antennas,
			SpecInvenParamSet pInvenParams, Vector<TagDataReport> epcs) {

		pbSnd.flush();
		pbRecv.flush();

		BufferPack pSend = pbSnd;

		if (pInvenParams == null) {

			// A null parameter set, as when the bookcase methods fail to create one, falls back to
			// the defaults from LowLevelInit.
			pInvenParams = m_DefInvenParams;
		}

		int nInProcessTimeout = 0;
		if (nTimeout <= 0)
			nTimeout = defaultInventoryTimeout;
		nInProcessTimeout = nTimeout;

		char ucAction = 0;
		int apl_count = 0;

		if ((antennas != null) && (antennas.length > 0)) {
			ucAction |= M60_INV_FLAG_BIT_MASK_ANTENNA;
		}
		if (pInvenParams.m_AirProtocolParams != null)
			ucAction |= M60_INV_FLAG_BIT_MASK_PROTOCOL;

		if (pInvenParams.m_StopTrigger.m_enable)
			ucAction |= M60_INV_FLAG_BIT_MASK_STOP_TRIGGER;

		if (byInvenFlag == 0x02) {
			ucAction |= M60_INV_FLAG_BIT_MASK_CONTINUE;
		}
		pSend.WriteData(M60_CMD_INVENTORY);
		pSend.WriteData(ucAction);

		// prepare antenna
		if ((antennas != null) && (antennas.length > 0)) {
			// A count byte, then a tx and rx byte for each antenna; antenna number n is looked up
			// at m_antennas[n - 1].
			pSend.WriteData((byte) antennas.length);

			for (int i = 0; i < antennas.length; i++) {

				if (antennas[i] <= m_antennas.length) {
					pSend.WriteData(m_antennas[antennas[i] - 1].m_tx);
					pSend.WriteData(m_antennas[antennas[i] - 1].m_rx);
				}

			}
		}

		// prepare airProtocol
		if (pInvenParams.m_AirProtocolParams != null) {
			// Sections are built in a scratch buffer first because the layer count byte must
			// precede them and is known only after the loop.
			BufferPack temp_apl = new BufferPack(128 * 2);
			SpecAirProtocInvenParam protparam = pInvenParams.m_AirProtocolParams;
			L0_APL apl = null;
			apl_count = 0;
			while (protparam != null) {

				// Parameter entries whose layer is not registered are skipped and not counted;
				// each counted entry is the hardware ID, the antenna ID, an EBV-coded length and
				// the encoded parameters.
				apl = m_L0RFID.GetAPL(protparam.m_aipType);

				if (apl != null) {
					BufferPack reserved = new BufferPack(128);
					apl.EncodeInvenParam(protparam, reserved);

					temp_apl.WriteData((byte) apl.GetHardId());
					temp_apl.WriteData(protparam.m_antID);

					TypeEBV len = new TypeEBV();
					len.FromDWord(reserved.getBufferLen());

					temp_apl.WriteData(len.m_value, 0, (int) len.m_len);
					temp_apl.WriteData(reserved);
					apl_count++;

				}

				protparam = (SpecAirProtocInvenParam) protparam.m_next;
			}

			pSend.WriteData((byte) apl_count);
			pSend.WriteData(temp_apl);

		}

		// prepare stop_trigger
		if (pInvenParams.m_StopTrigger.m_enable) {
			// Trigger type, the timeout as an int and the trigger value as a char.
			pSend.WriteData(pInvenParams.m_StopTrigger.m_triggerType);
			pSend.WriteData((int) pInvenParams.m_StopTrigger.m_timeout);
			pSend.WriteData((char) pInvenParams.m_StopTrigger.m_triggerValue);

			// The host waits 800 ms longer than the reader's own stop trigger, so a 10000 ms
			// trigger gives a 10800 ms receive timeout, replacing the caller's timeout.
			nInProcessTimeout = (int) (800 + pInvenParams.m_StopTrigger.m_timeout);

		}

		return InventoryTransceive(pSend, nInProcessTimeout, epcs);

	}

	@Override
	public int SetMultiAccessAntennas(byte[] antennas, int count) {
		// Copies at most count antennas and never more than the array holds; a null array or
		// non-positive count leaves the list empty.
		mAccessAntennas.clear();

		if (antennas != null && count > 0)
			for (int i = 0; i < count && i < antennas.length; i++)
				mAccessAntennas.add(antennas[i]);

		return 0;
	}

	@Override
	public int SetAcessAntenna(int nAntennaNum) {
		mAccessAntennas.clear();
		mAccessAntennas.add((byte) nAntennaNum);
		return 0;
	}

	/*
	 * Power config: antenna 1 uses block 3 (read power at bytes 0-1, write
	 * power at bytes 2-3); antennas 2-4 use block 5 (read power at bytes 0-1,
	 * 4-5, 8-9; write power at bytes 2-3, 6-7, 10-11).
	 */
	@Override
	public int SetReadPower(int nAntennaID, int nPower) {
		// Antennas outside 1-4 give -3. The block is read, the two bytes patched and written back,
		// so the other antennas' values in the same block are kept; the block is saved only if the
		// write succeeds.
		int nBlock = 3;
		int offset = 0;
		switch (nAntennaID) {
		case 1:
			nBlock = 3;
			offset = 0;
			break;

		case 2:
			nBlock = 5;
			offset = 0;
			break;

		case 3:
			nBlock = 5;
			offset = 4;
			break;

		case 4:
			nBlock = 5;
			offset = 8;
			break;

		default:
			return -3;

		}

		byte[] rdata = new byte[14];
		int iret = 0;

		iret = ReadCfgBlock(nBlock, rdata);

		if (iret == 0) {
			// Stored little-endian: 3000 (0x0BB8) becomes 0xB8 at offset and 0x0B at offset + 1;
			// for antenna 3 the mask is (1 << 4) | (1 << 5) = 0x30.
			rdata[offset] = (byte) (nPower & 0xFF);
			rdata[offset + 1] = (byte) (nPower >>> 8 & 0xFF);
			iret = WriteConfigBlock(nBlock, rdata, CFGBLK_SIZE, 1 << offset
					| 0 | 1 << (offset + 1));
			if (iret != 0)
				return iret;
			else {
				// save
				iret = SaveConfigBlock(nBlock);

			}

		}

		return iret;
	}

	@Override
	public int GetReadPower(int nAntennaID, Integer nPowerDb) {
		int nBlock = 3;
		int offset = 0;

		switch (nAntennaID) {
		case 1:
			nBlock = 3;
			offset = 0;
			break;

		case 2:
			nBlock = 5;
			offset = 0;
			break;

		case 3:
			nBlock = 5;
			offset = 4;
			break;

		case 4:
			nBlock = 5;
			offset = 8;
			break;

		default:
			return -3;

		}

		int iret = 0;
		byte[] rdata = new byte[14];
		iret = ReadCfgBlock(nBlock, rdata);

		if (iret == 0) {
			// The low byte is made unsigned and the high byte keeps its sign, so bytes 0xB8, 0x0B
			// give 3000; the value is delivered through NdkSupport.SetIntegerValue into the passed
			// Integer only on success.
			int power = (rdata[offset + 1] << 8) | (rdata[offset] & 0xff);

			NdkSupport.SetIntegerValue(nPowerDb, power);
		}

		return iret;
	}

	@Override
	public int SetWritePower(int nAntennaID, int nPower) {
		int nBlock = 3;
		int offset = 0;
		switch (nAntennaID) {
		case 1:
			nBlock = 3;
			offset = 2;
			break;

		case 2:
			nBlock = 5;
			offset = 2;
			break;

		case 3:
			nBlock = 5;
			offset = 6;
			break;

		case 4:
			nBlock = 5;
			offset = 10;
			break;

		default:
			return -3;

		}

		byte[] rdata = new byte[14];
		int iret = 0;

		iret = ReadCfgBlock(nBlock, rdata);

		if (iret == 0) {
			rdata[offset] = (byte) (nPower & 0xFF);
			rdata[offset + 1] = (byte) (nPower >>> 8 & 0xFF);
			iret = WriteConfigBlock(nBlock, rdata, CFGBLK_SIZE, 1 << offset
					| 0 | 1 << (offset + 1));
			if (iret != 0)
				return iret;
			else {
				// save
				iret = SaveConfigBlock(nBlock);

			}

		}

		return iret;
	}

	@Override
	public int GetWritePower(int nAntennaID, Integer nPowerDb) {
		int iret = 0;
		int nBlock = 3;
		int offset = 0;
		switch (nAntennaID) {
		case 1:
			nBlock = 3;
			offset = 2;
			break;

		case 2:
			nBlock = 5;
			offset = 2;
			break;

		case 3:
			nBlock = 5;
			offset = 6;
			break;

		case 4:
			nBlock = 5;
			offset = 10;
			break;

		default:
			return -3;

		}

		byte[] rData = new byte[CFGBLK_SIZE];
		iret = ReadCfgBlock(nBlock, rData);

		if (iret == 0) {
			// Decoded as in GetReadPower, from the write-power bytes of the block.
			int power = (rData[offset + 1] << 8) | (rData[offset] & 0xff);
			NdkSupport.SetIntegerValue(nPowerDb, power);
		}

		return iret;
	}

	/**
	 * Bitwise CRC16 over len bytes from start, shifting right with 0x8408, the bit-reversed form
	 * of the CCITT polynomial 0x1021, from an initial 0xFFFF and with no final XOR. An empty range
	 * returns 0 rather than 0xFFFF. The TCP framers append the result high byte first.
	 */
	protected char cal_crc16(byte p[], int start, int len) {
		long wcrc = 0xffff;
		int i = 0;
		int j = 0;

		if (len == 0)
			return 0;

		for (i = 0; i < len;) {
			wcrc ^= (long) (p[i + start] & 0xff);
			for (j = 0; j < 8; j++) {
				if ((wcrc & 0x00000001) != 0) {
					wcrc = (wcrc >> 1) ^ 0x8408;
				} else {
					wcrc >>= 1;
				}
			}
			i++;
		}

		return (char) wcrc;
	}

	////// bookcase

	private char M60_INV_FLAG_BIT_MASK_ANTENNA = 0x01;
	/**
	 * Together with the antenna bit above, these are the action-field bits CmdInventory sets; each
	 * marks one optional request section or continuous mode.
	 */
	private char M60_INV_FLAG_BIT_MASK_PROTOCOL = 0x02;
	private char M60_INV_FLAG_BIT_MASK_STOP_TRIGGER = 0x04;
	private char M60_INV_FLAG_BIT_MASK_CONTINUE = 0x08;

	/**
	 * Report sets of a bookcase inventory: tags newly on the shelf, shelf books no longer seen,
	 * and all tags of the scanned layers; each inventory clears them with TRCInit and
	 * BookcaseGetTagDataReport reads them.
	 */
	TDRManager mBookcaseAddTagTDRMgr = new TDRManager();
	TDRManager mBookcaseDelTDRMgr = new TDRManager();
	TDRManager mBookcaseBoxAllTDRMgr = new TDRManager();

	/**
	 * Shelf list keyed by EPC hex string with the book's layer in boxID, kept in insertion order;
	 * BookcaseInitRawData loads it, a full scan clears it and BookcaseSubmitResult updates it.
	 */
	public LinkedHashMap<String, BookcaseTagDataReport> initOnshelfBookList = new LinkedHashMap<String, BookcaseTagDataReport>();

	@Override
	public int BindCaseWithAntenna(int nLayer, byte[] byAntennas) {
		// Replaces any earlier binding of the layer. BookcaseParseTagDataReport and
		// BookcaseSubmitResult look up only keys 1 to caseBindAnts.size(), so layers must be
		// numbered from 1 without gaps to be found there.
		if (nLayer < 0)
			return -3;
		if (caseBindAnts.containsKey(nLayer)) {
			caseBindAnts.remove(nLayer);
		}

		List<Integer> antennas = new ArrayList<Integer>();
		for (int i = 0; i < byAntennas.length; i++)
			antennas.add(new Integer(byAntennas[i]));

		caseBindAnts.put(nLayer, antennas);

		return 0;
	}

	/**
	 * True only when the EPC string is a key of the shelf list; an empty list always gives false.
	 */
	public boolean BookcaseCheckBookInBuffer(String strTagno) {
		boolean isInBookList = false;

		for (int i = 0; i < initOnshelfBookList.size(); i++)
			if (initOnshelfBookList.containsKey(strTagno)) {
				isInBookList = true;
				break;
			}

		return isInBookList;
	}

	@Override
	public int BookcaseInitRawData(Object spec_TagDataInventoryTable_IN) {
		// Walks the linked records from m_tagSet into the shelf list; a repeated EPC keeps the
		// last record. A null record set gives -3 and leaves the list unchanged.
		SpecBookcaseRecordSet raw = (SpecBookcaseRecordSet) spec_TagDataInventoryTable_IN;
		if (raw == null)
			return -3;
		BookcaseTagDataReport tag = raw.m_tagSet;
		initOnshelfBookList.clear();
		while (tag != null) {
			initOnshelfBookList.put(tag.strEPC, tag);

			tag = (BookcaseTagDataReport) tag.m_next;
		}

		for (Map.Entry<String, BookcaseTagDataReport> entry : initOnshelfBookList
				.entrySet()) {
		}

		return 0;
	}

	/*
	 * 获取Bookcase 初始的图书列表 链表格式
	 */
	@Override
	public int GetLinkList(LinkedHashMap<String, BookcaseTagDataReport> list) {
		// The caller's map is replaced by a shallow copy of the shelf list, and the book count is
		// returned.
		list.clear();
		list.putAll(initOnshelfBookList);

		return initOnshelfBookList.size();
	}

	@Override
	public int BookcaseInventory(int nScanMode, int nLayer,
			long dwTimeoutInMillisec) {
		// 判断是否有绑定的天线

		if (nLayer > caseBindAnts.size()) {
			return -3;
		}
		mBookcaseAddTagTDRMgr.TRCInit();
		mBookcaseDelTDRMgr.TRCInit();
		mBookcaseBoxAllTDRMgr.TRCInit();

		long longInventoryTime = dwTimeoutInMillisec + 1000 * 10;

		List<ISO18000p6CTagDataReport> listReportAll = new ArrayList<ISO18000p6CTagDataReport>();

		Object mInvenparam = ADReaderInterface.RDR_CreateInvenParamSpecList();
		// set time
		if (mInvenparam != null) {
			ADReaderInterface.RDR_SetInvenStopTrigger(mInvenparam, (byte) 3,
					longInventoryTime, 0);

			Object nparam = ISO18000p6CInterface.ISO18000p6C_CreateInvenParam(
					mInvenparam, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
					(byte) 0xFF);
			if (nparam != null) {
				long b_option = 13;
				ISO18000p6CInterface.ISO18000p6C_SetInvenMetaDataFlags(nparam,
						b_option);
			}

		}

		byte[] bAntenns;

		// scan all layers
		if (nScanMode == 1) {

			// First sums the list sizes so the antenna array can be sized, then fills it layer by
			// layer in key order.
			Set<Integer> set = caseBindAnts.keySet();
			int i = 0;
			for (Integer n : set) {
				i += caseBindAnts.get(n).size();
			}
			bAntenns = new byte[i];
			long ns = 0;
			for (Integer n : set) {
				List<Integer> listAnts = caseBindAnts.get(n);
				for (int m = 0; m < listAnts.size(); m++) {
					bAntenns[(int) ns] = (byte) listAnts.get(m).intValue();
					ns++;
				}
			}

		} else {
			List<Integer> listAnts = caseBindAnts.get(nLayer);

			bAntenns = new byte[listAnts.size()];
			for (int m = 0; m < listAnts.size(); m++) {
				bAntenns[m] = (byte) listAnts.get(m).intValue();
			}

		}
		int ntemp = PICC_Inventory((byte) 0x01, bAntenns, 0,
				(SpecInvenParamSet) mInvenparam);

		// The report walk below uses the manager filled by PICC_Inventory, which also receives
		// nothing when the inventory fails.
		GetTagReportCount();

		if (ntemp != 0)
			return ntemp;
		List<ISO18000p6CTagDataReport> listReportExist = new ArrayList<ISO18000p6CTagDataReport>();
		TagDataReport m_tagRecordData;

		// Walks the report manager from the first report (1) through each next one (2), keeping
		// only reports with air-protocol type 4.
		m_tagRecordData = GetTagDataReport((byte) 0x01);
		while (m_tagRecordData != null) {
			ISO18000p6CTagDataReport tagtemp = (ISO18000p6CTagDataReport) m_tagRecordData;

			if (tagtemp == null) {
				m_tagRecordData = GetTagDataReport((byte) 0x02);
				continue;
			}

			if (tagtemp.m_AIPType != 4) {
				m_tagRecordData = GetTagDataReport((byte) 0x02);
				continue;
			}

			listReportExist.add(tagtemp);
			m_tagRecordData = GetTagDataReport((byte) 0x02);
			ntemp = 0;

		}

		// 去除重复项
		for (int m = 0; m < listReportExist.size(); m++) {

			// Merges duplicates by EPC: the surviving report takes the highest RSSI and the
			// antenna that saw it, so a tag read at -60 and -45 keeps -45 and the second antenna.
			String tag_no = GFunction.encodeHexStr(listReportExist.get(m).m_epc
					.GetReadtableBuffer(), listReportExist.get(m).m_epc
					.readable_length());

			boolean isExistTagNo = false;

			for (int n = 0; n < listReportAll.size(); n++)

				if (tag_no.equals(listReportAll.get(n).getEpcStr())) {
					if (listReportAll.get(n).m_RSSI < listReportExist.get(m).m_RSSI) {
						listReportAll.get(n).m_RSSI = listReportExist
								.get(m).m_RSSI;
						listReportAll.get(n).m_AntID = listReportExist.get(m).m_AntID;

					}
					isExistTagNo = true;
					break;
				}
			if (isExistTagNo == false)
				listReportAll.add(listReportExist.get(m));

		}

		for (ISO18000p6CTagDataReport report : listReportAll) {
		}

		// A full scan rebuilds the shelf from scratch: the list is cleared and every tag is
		// reported as added, to be stored by BookcaseSubmitResult.
		if (nScanMode == 1) {

			initOnshelfBookList.clear();
			for (int m = 0; m < listReportAll.size(); m++) {
				mBookcaseAddTagTDRMgr.AddNewReport(listReportAll.get(m), false);

			}
		}
		// 判断图书是插入还是移除
		else {
			// A tag already on the shelf is skipped; one not on the shelf is reported as added and
			// in its layer's full set.
			for (int m = 0; m < listReportAll.size(); m++) {
				if (BookcaseCheckBookInBuffer(listReportAll.get(m).getEpcStr()) == true)
					continue;

				boolean isNewTag = false;
				for (int n = 0; n < initOnshelfBookList.size(); n++)
					if (initOnshelfBookList.containsKey(listReportAll.get(m)
							.getEpcStr())) {
						isNewTag = true;
						break;
					}
				if (isNewTag == false) {
					mBookcaseAddTagTDRMgr.AddNewReport(listReportAll.get(m),
							false);
					mBookcaseBoxAllTDRMgr.AddNewReport(listReportAll.get(m),
							false);

				}

			}

			// Each shelf book of the scanned layer is either found again, and reported in the full
			// set with its shelf record, or reported as removed.
			Set<String> ss = initOnshelfBookList.keySet();
			for (String s : ss) {
				if (initOnshelfBookList.get(s).boxID != nLayer)
					continue;

				boolean isNewTag = false;
				for (int n = 0; n < listReportAll.size(); n++)
					if (listReportAll.get(n).getEpcStr().equals(s)) {
						mBookcaseBoxAllTDRMgr.AddNewReport(
								initOnshelfBookList.get(s), false);

						isNewTag = true;
						break;
					}
				if (isNewTag == false) {
					// s is missing from this layer
					mBookcaseDelTDRMgr.AddNewReport(
							initOnshelfBookList.get(s), false);

				}

			}

		}

		return ntemp;
	}

	@Override
	public Object BookcaseGetTagDataReport(byte byWhichBank, byte direction) {
		TDRManager m_mgr = null;
		TagDataReport m_tagRecordData = null;
		if (byWhichBank == M60_BOOKCASE_REPORT_ADD)
			m_mgr = mBookcaseAddTagTDRMgr;

		else if (byWhichBank == M60_BOOKCASE_REPORT_DEL)
			m_mgr = mBookcaseDelTDRMgr;

		else if (byWhichBank == M60_BOOKCASE_REPORT_BOXALL)
			m_mgr = mBookcaseBoxAllTDRMgr;

		else
			return m_tagRecordData;

		// 0: current, 1: first, 2: next, 3: last
		switch (direction) {
		case 0:
			m_tagRecordData = m_mgr.TRCGetReport();
			break;
		case 1:
			m_mgr.TRCMoveFirst();
			m_tagRecordData = m_mgr.TRCGetReport();
			break;
		case 2:
			m_mgr.TRCMoveNext();
			m_tagRecordData = m_mgr.TRCGetReport();
			break;
		case 3:
			m_mgr.TRCMoveLast();
			m_tagRecordData = m_mgr.TRCGetReport();
			break;

		default:
		}

		return m_tagRecordData;
	}

	@Override
	public int BookcaseParseTagDataReport(Object TagDataReport,
			byte[] byReportLayer, byte[] byETag, byte[] byLength) {
		if ((byReportLayer == null) || (byETag == null) || (byLength == null))
			return -3;

		ISO18000p6CTagDataReport m_tagRecordData = (ISO18000p6CTagDataReport) TagDataReport;
		if (m_tagRecordData == null)
			return -3;

		int nlen = m_tagRecordData.m_epc.readable_length();
		byLength[0] = (byte) nlen;
		if (nlen <= byETag.length) {
			System.arraycopy(m_tagRecordData.m_epc.GetReadtableBuffer(), 0,
					byETag, 0, nlen);
		} else {
			System.arraycopy(m_tagRecordData.m_epc.GetReadtableBuffer(), 0,
					byETag, 0, byETag.length);
		}

		String Newtext = m_tagRecordData.getEpcStr();

		// Then, according to the ID to find out in which layer
		if (initOnshelfBookList.containsKey(Newtext) == true) {
			byReportLayer[0] = initOnshelfBookList.get(Newtext).boxID;
			return 0;
		} else {
			// otherwise find the layer by antenna
			int nboxID = 0;
			while (nboxID < caseBindAnts.size()) {
				List<Integer> listAnts = new ArrayList<Integer>();
				if (caseBindAnts.containsKey(nboxID + 1))
					listAnts = caseBindAnts.get(nboxID + 1);

				boolean isfindIt = false;

				for (int n = 0; n < listAnts.size(); n++)
					if (m_tagRecordData.m_AntID == listAnts.get(n)) {
						isfindIt = true;

						byReportLayer[0] = (byte) (nboxID + 1);
						return 0;
					}

				if (isfindIt == true)
					break;
				nboxID++;
			}

		}

		return 0;
	}

	@Override
	public int BookcaseSubmitResult() {
		// Must run after a bookcase inventory and before the next one, which clears the report
		// managers. Books from the removed set are taken off the shelf list first, then each added
		// tag is stored with the layer of its antenna.
		mBookcaseDelTDRMgr.TRCMoveFirst();
		BookcaseTagDataReport mTagdata = (BookcaseTagDataReport) mBookcaseDelTDRMgr
				.TRCGetReport();
		while (mTagdata != null) {

			for (int n = 0; n < initOnshelfBookList.size(); n++)
				if (initOnshelfBookList.containsKey(mTagdata.strEPC)) {
					// Removal by key affects only that EPC, so later loop passes find nothing more
					// to remove.
					initOnshelfBookList.remove(mTagdata.strEPC);
					n--;
				}

			boolean next = mBookcaseDelTDRMgr.TRCMoveNext();
			if (next == false)
				break;

			mTagdata = (BookcaseTagDataReport) mBookcaseDelTDRMgr
					.TRCGetReport();
		}

		mBookcaseAddTagTDRMgr.TRCMoveFirst();
		ISO18000p6CTagDataReport adddata = (ISO18000p6CTagDataReport) mBookcaseAddTagTDRMgr
				.TRCGetReport();

		while (adddata != null) {
			// EPC, EPC buffer, RSSI, antenna and layer are set here; RSSI and antenna matter to
			// the move check in Bookcase_Inventory_Array.
			BookcaseTagDataReport newbook = new BookcaseTagDataReport();
			newbook.strEPC = adddata.getEpcStr();
			newbook.m_epc = adddata.m_epc;
			newbook.m_RSSI = adddata.m_RSSI;
			newbook.m_AntID = adddata.m_AntID;
			// Layers are searched from 1 to caseBindAnts.size(); when no layer binds the antenna,
			// boxID keeps its default.
			int n = 0;
			while (n < caseBindAnts.size()) {
				List<Integer> listAnts = new ArrayList<Integer>();
				if (caseBindAnts.containsKey(n + 1))
					listAnts = caseBindAnts.get(n + 1);

				boolean isfindIt = false;

				for (int m = 0; m < listAnts.size(); m++)
					if (adddata.m_AntID == listAnts.get(m)) {
						isfindIt = true;
						newbook.boxID = (byte) (n + 1);
						break;
					}

				if (isfindIt == true)
					break;
				n++;
			} // while(n < caseBindAnts.size())
			initOnshelfBookList.put(newbook.strEPC, newbook);

			boolean next = mBookcaseAddTagTDRMgr.TRCMoveNext();
			if (next == false)
				break;

			adddata = (ISO18000p6CTagDataReport) mBookcaseAddTagTDRMgr
					.TRCGetReport();
		}

		return 0;
	}

	/**
	 * RSSI threshold for Bookcase_Inventory_Array: a tag is kept only when -RSSI is below it, so
	 * -60 passes (60 < 68) and -70 is dropped.
	 */
	int min_bookcaseoutside_rssi_array = 68;

	/**
	 * Move margin: an on-shelf book counts as moved only if its new RSSI exceeds the stored one
	 * minus this value; with -50 stored and 13 here the new reading must be above -63.
	 */
	int offset_bookcase_rssi_array = 13;

	/**
	 * Returns the first layer, in map iteration order, whose antenna list holds the ID, or -1 when
	 * none does; the byte cast limits layer numbers to -128..127.
	 */
	private int getBookCaseLayer(int byAntennaID) {
		if (caseBindAnts != null) {
			for (Map.Entry<Integer, List<Integer>> entry : caseBindAnts
					.entrySet())
				if (entry.getValue().contains(byAntennaID))
					return (byte) entry.getKey().intValue();
		}

		return -1;
	}

	@Override
	public int Bookcase_Inventory_Set_Rssi_Array(int outside_rssi,
			int offset_rssi) {
		// Both values must lie in 0-127, otherwise -3 is returned and nothing changes.
		if (outside_rssi < 0 || outside_rssi > 127)
			return -3;

		if (offset_rssi < 0 || offset_rssi > 127)
			return -3;

		min_bookcaseoutside_rssi_array = outside_rssi;
		offset_bookcase_rssi_array = offset_rssi;
		return 0;
	}

	@Override
	public int Bookcase_Inventory_Array(int nScanMode, int[] nLayer,
			long dwTimeoutInMillisec, int differenceIsGreaterThanOffset2Times) {
		// 判断是否有绑定的天线
		if (nLayer == null)
			return -3;

		// A null layer array gives -3 before any report set is cleared.
		for (int j : nLayer) {
			if (j > caseBindAnts.size()) {
				return -3;
			}

		}

		mBookcaseAddTagTDRMgr.TRCInit();
		mBookcaseDelTDRMgr.TRCInit();
		mBookcaseBoxAllTDRMgr.TRCInit();

		long longInventoryTime = dwTimeoutInMillisec + 1000 * 10;

		List<ISO18000p6CTagDataReport> listReportAll = new ArrayList<ISO18000p6CTagDataReport>();

		Object mInvenparam = ADReaderInterface.RDR_CreateInvenParamSpecList();
		// set time
		if (mInvenparam != null) {
			ADReaderInterface.RDR_SetInvenStopTrigger(mInvenparam, (byte) 3,
					longInventoryTime, 0);

			Object nparam = ISO18000p6CInterface.ISO18000p6C_CreateInvenParam(
					mInvenparam, (byte) 0, (byte) 0, (byte) 0, (byte) 0,
					(byte) 0xFF);
			if (nparam != null) {
				long b_option = 13;
				ISO18000p6CInterface.ISO18000p6C_SetInvenMetaDataFlags(nparam,
						b_option);
			}

		}

		byte[] bAntenns;

		List<Integer> listAntsTemp = new ArrayList<Integer>();
		// antennas of all layers
		if (nScanMode == 1) {
			Set<Integer> key = caseBindAnts.keySet();
			for (Iterator<?> it = key.iterator(); it.hasNext();) {
				// The key is converted through its string form back to an int to look up that
				// layer's antennas.
				int _key = Integer.valueOf(it.next().toString());

				listAntsTemp.addAll(caseBindAnts.get(_key));
			}

		} else // antennas of the given layers
		{
			for (int j : nLayer) {
				List<Integer> listAnts = caseBindAnts.get(Integer.valueOf(j));
				if (null == listAnts)
					continue;
				listAntsTemp.addAll(listAnts);
			}

		}

		bAntenns = new byte[listAntsTemp.size()];
		for (int i = 0; i < listAntsTemp.size(); i++)
			bAntenns[i] = listAntsTemp.get(i).byteValue();

		int ntemp = PICC_Inventory((byte) 0x01, bAntenns, 0,
				(SpecInvenParamSet) mInvenparam);
		GetTagReportCount();

		if (ntemp != 0)
			return ntemp;
		List<ISO18000p6CTagDataReport> listReportExist = new ArrayList<ISO18000p6CTagDataReport>();
		TagDataReport m_tagRecordData;

		m_tagRecordData = GetTagDataReport((byte) 0x01);
		while (m_tagRecordData != null) {
			ISO18000p6CTagDataReport tagtemp = (ISO18000p6CTagDataReport) m_tagRecordData;

			if (tagtemp == null) {
				m_tagRecordData = GetTagDataReport((byte) 0x02);
				continue;
			}

			if (tagtemp.m_AIPType != 4) {
				m_tagRecordData = GetTagDataReport((byte) 0x02);
				continue;
			}
			// skip tags whose signal is too weak (outside the bookcase)
			int outside = -tagtemp.m_RSSI;
			// Weak readings from outside the case are discarded before duplicates are merged.
			boolean eanbeShikibetsuHenko = (outside < min_bookcaseoutside_rssi_array);
			if (eanbeShikibetsuHenko == false) {
				m_tagRecordData = GetTagDataReport((byte) 0x02);
				continue;
			}

			listReportExist.add(tagtemp);
			m_tagRecordData = GetTagDataReport((byte) 0x02);

		}

		// 去除重复项
		Map<String, ISO18000p6CTagDataReport> mapReportALLread = new HashMap<String, ISO18000p6CTagDataReport>();

		// The map indexes the merged list by EPC so that each duplicate is found without scanning
		// the list; listReportAll is empty here, so the map starts empty.
		for (ISO18000p6CTagDataReport temp : listReportAll)
			mapReportALLread.put(temp.getEpcStr(), temp);

		for (int m = 0; m < listReportExist.size(); m++) {

			String tag_no = GFunction.encodeHexStr(listReportExist.get(m).m_epc
					.GetReadtableBuffer(), listReportExist.get(m).m_epc
					.readable_length());

			ISO18000p6CTagDataReport exist_data = mapReportALLread.get(tag_no);

			if (null != exist_data) {
				// A duplicate keeps the strongest RSSI and the antenna that produced it, as in
				// BookcaseInventory.
				if (exist_data.m_RSSI < listReportExist.get(m).m_RSSI) {
					exist_data.m_RSSI = listReportExist.get(m).m_RSSI;
					exist_data.m_AntID = listReportExist.get(m).m_AntID;

				}

			} else {// add
				listReportAll.add(listReportExist.get(m));
				mapReportALLread.put(tag_no, listReportExist.get(m));
			}
		} // for(int m = 0;m < listReportExist.size();m++)

		if (nScanMode == 1) {
			initOnshelfBookList.clear();
			for (ISO18000p6CTagDataReport report : listReportAll)
				mBookcaseAddTagTDRMgr.AddNewReport(report, false);

		}
		// 判断图书是插入还是移除
		else {

			// Tags missing from the shelf list are reported as added and in the full set of
			// scanned layers.
			for (ISO18000p6CTagDataReport report : listReportAll) {
				if (initOnshelfBookList.containsKey(report.getEpcStr()) == false) {
					mBookcaseAddTagTDRMgr.AddNewReport(report, false);
					mBookcaseBoxAllTDRMgr.AddNewReport(report, false);
				}
			}

			for (Map.Entry<String, BookcaseTagDataReport> entry : initOnshelfBookList
					.entrySet()) {
				String s = entry.getKey();
				BookcaseTagDataReport book = entry.getValue();
				// A shelf book is checked only if its layer is one of those listed; the break
				// after the first match handles each book once.
				for (int j : nLayer) {
					if (book.boxID != j)
						continue;

					boolean isNewTag = false;
					for (int n = 0; n < listReportAll.size(); n++)
						if (listReportAll.get(n).getEpcStr().equals(s)) {
							mBookcaseBoxAllTDRMgr.AddNewReport(book, false);

							isNewTag = true;
							break;
						}
					if (isNewTag == false) {
						// s is missing from this layer
						mBookcaseDelTDRMgr.AddNewReport(book, false);

					}
					break;
				}

			}

			// Move detection runs only when asked for and more than one layer was scanned. A seen
			// book counts as moved when both RSSI values are non-zero, its antenna and layer
			// differ from the stored ones and the new RSSI is above the stored one minus the
			// offset; it is then reported as added in the new place and removed from the old one.
			if (differenceIsGreaterThanOffset2Times == 1 && nLayer.length > 1) {

				for (ISO18000p6CTagDataReport newdata : listReportAll) {
					// Tags not on the shelf are added to the full set once more and skip the move
					// check.
					if (initOnshelfBookList.containsKey(newdata.getEpcStr()) == false) {
						mBookcaseBoxAllTDRMgr.AddNewReport(newdata, false);
						continue;
					}
					BookcaseTagDataReport olddata = initOnshelfBookList
							.get(newdata.getEpcStr());
					// Data check
					if (olddata.m_RSSI == 0 || newdata.m_RSSI == 0)
						continue;
					// A reading from the same antenna can't indicate a move.
					if (newdata.m_AntID == olddata.m_AntID)
						continue;

					int newlayer = getBookCaseLayer((int) newdata.m_AntID);
					int oldlayer = getBookCaseLayer((int) olddata.m_AntID);

					if (olddata.m_RSSI - offset_bookcase_rssi_array >= newdata.m_RSSI)
						continue;
					if (newlayer == oldlayer)
						continue;

					// the book was moved to another layer
					mBookcaseAddTagTDRMgr.AddNewReport(newdata, true);

					// The stored shelf record goes to the removed set so that BookcaseSubmitResult
					// takes the old entry off before storing the new one.
					mBookcaseDelTDRMgr.AddNewReport(olddata, false);

					mBookcaseBoxAllTDRMgr.AddNewReport(newdata, true);

				}

			}
		}

		return ntemp;
	}

	@Override
	public int BookcaseParseTagDataReport_Array(Object TagDataReport,
			byte[] byReportLayer, byte[] byETag, byte[] byLength, int nScanMode) {
		if ((byReportLayer == null) || (byETag == null) || (byLength == null))
			return -3;

		try {

			ISO18000p6CTagDataReport m_tagRecordData = (ISO18000p6CTagDataReport) TagDataReport;
			if (m_tagRecordData == null)
				return -3;

			int nlen = m_tagRecordData.m_epc.readable_length();
			byLength[0] = (byte) nlen;
			if (nlen <= byETag.length) {
				System.arraycopy(m_tagRecordData.m_epc.GetReadtableBuffer(), 0,
						byETag, 0, nlen);
			} else {
				System.arraycopy(m_tagRecordData.m_epc.GetReadtableBuffer(), 0,
						byETag, 0, byETag.length);
			}

			if (nScanMode == 1)
				byReportLayer[0] = (byte) getBookCaseLayer((int) m_tagRecordData.m_AntID);
			else {
				if (initOnshelfBookList
						.containsKey(m_tagRecordData.getEpcStr()) == true) {
					byReportLayer[0] = initOnshelfBookList.get(
							m_tagRecordData.getEpcStr()).boxID;

				} else {
					// Not on the shelf list: find the layer by antenna
					byReportLayer[0] = (byte) getBookCaseLayer((int) m_tagRecordData.m_AntID);
				}
			}

		} catch (Exception e) {
			return -3;
		}
		return 0;
	}

	@Override
	public int GetAntennaInterfaceCount() {
		return 30;
	}

	@Override
	public String GetDeviceName() {
		return "M60";
	}
}

/*
 * Drives a device through a transport object made in the constructor, which may connect over TCP,
 * HID or a serial port. Most commands follow the same steps. Each takes m_syncLock, clears the
 * shared buffers pbSnd and pbRecv, and writes a sync code from GetNextSyncCode, a two-byte command
 * code and any parameters. It then calls transceive with a timeout and checks the reply length
 * before parsing, still holding the lock. The record fetchers turn each reply record into a report
 * object, pass it to OnInventoryPICCFound and finish with OnInventoryFinish. QB_CHANNEL_CFG_PARAM
 * only stores settings, and QB_CHANNEL_Init sends them later.
 */
package com.milerio.reader;

import com.milerio.api.LSGHistoryReport;
import com.milerio.api.LSGTodayReport;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.BufferPack;
import com.milerio.transport.CommTransport;
import com.milerio.transport.LSGControlCenterTransport;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;

///设备型号为QB-CHANNEL系列使用的驱动，该类是从DriverLSGControlCenter继出来的
public class DriverQBChannel extends DriverLSGControlCenter {

	/////////////////////////////////////////////////////
	/////////QB-CHANNEL系列独有的接口相关定义从这里开始定以/////
	/////////////////////////////////////////////////////
	public static final char QBCHANNEL_BOOK_DETECTION = 0x08AC;
	/**
	 * Same code as the command DiagnosisReader sends.
	 */
	public static final char QBCHANNEL_DIAGNOSIS = 0x0CAA;
	/**
	 * Same code as the command sent by QB_CHANNEL_Init and both UHF init variants.
	 */
	public static final char QBCHANNEL_INIT = 0x01AC;
	/**
	 * Same code as the command QB_CHANNEL_ReadBegin sends.
	 */
	public static final char QBCHANNEL_READ_BEGIN = 0x02AC;
	/**
	 * Same code as the command QB_CHANNEL_ReadEnd sends.
	 */
	public static final char QBCHANNEL_READ_END = 0x03AC;
	/////////////////////////////////////////////////////
	/////////QB-CHANNEL系列独有的接口相关定义从这里结束/////
	/////////////////////////////////////////////////////
	
	public DriverQBChannel(){
		// Every Open and Close call goes through this one transport, so the link type depends only
		// on which Open method is called.
		m_transport = new LSGControlCenterTransport();
		return ;
	}

	@Override
	public int OpenNet(String RemoteAddr, int RemotePort){
		// RDR_GetCommType maps 0 to TCP, 1 to HID and any other value to COM.
		commType = 0;
		return m_transport.connectNetClent(RemoteAddr , RemotePort);
	}
	
	@Override
	public int OpenCom(String szPort, int Baudrate, String szParity, byte nStopbits){
		// 2 falls into the else branch of RDR_GetCommType and is reported as COM.
		commType = 2;
		return m_transport.connectCom(szPort, Baudrate, szParity, nStopbits);
	}
	
	@Override
	public int OpenHid(String iccidstr){
		// 1 is reported as HID by RDR_GetCommType.
		commType = 1;
		return m_transport.connectUsb(iccidstr);
	}
	
	@Override
	public int RDR_GetCommType(){
		// The result reflects the most recent Open call. Before any Open the field is 0, so TCP is
		// reported.
		if (commType == 0)
			return CommTransport.COMMTYPE_TCP;
		else if (commType == 1)
			return CommTransport.COMMTYPE_HID;
		else 
			return CommTransport.COMMTYPE_COM;
	}
	
	@Override
	public int Close(){
		// commType is not reset here, so RDR_GetCommType still reports the last link type after
		// closing.
		return m_transport.disConnect();
		
	}
	@Override
	public int GetReaderInfor(StringBuffer ReaderInfor){
		int errCode;
		// Buffer sizes match the field widths CmdGetDeviceInfor reads: 2 + 3 + 2 + 5 = 12 bytes.
		byte[] FirmWareVersion 		= new byte[2];
		byte[] ModuleType 			= new byte[3];
		byte[] ProductType = new byte[2];
		byte[] DeviceSN = new byte[5];
		errCode = CmdGetDeviceInfor(FirmWareVersion, ModuleType, ProductType, DeviceSN);
		
		// On failure ReaderInfor is left unchanged.
		if (errCode != 0){
			return errCode;
		}
		
		// Appends firmware as lowercase "xx.xx", module type as 6 uppercase hex digits and the
		// serial as 10 hex digits, joined by colons. Firmware bytes 0x01, 0x0A give "01.0a". If
		// the reply's bit 0 was clear, the arrays stay zero and the text is
		// "00.00:000000:0000000000". ProductType is read but not shown.
		ReaderInfor.append(String.format("%s:%s:%s", 
				String.format("%02x.%02x", FirmWareVersion[0], FirmWareVersion[1]),
				String.format("%02X%02X%02X" , ModuleType[0], ModuleType[1], ModuleType[2]),
				String.format("%02X%02X%02X%02X%02X", DeviceSN[0],DeviceSN[1],DeviceSN[2],DeviceSN[3],DeviceSN[4]) 
		));
				 
		return 0;
	}
	
	
	@Override
	protected byte GetNextSyncCode()
	{
		// Code 0 is skipped, so after 0xFF wraps to 0 the next code handed out is 1. The sequence
		// runs 1, 2, …, 0xFF, 1, …. The value is returned before the increment. Callers take
		// m_syncLock before calling, so the counter is only updated under the lock.
		if (m_syncCode == (byte)0x00)
			m_syncCode = (byte)0x01;
		byte _r=m_syncCode;
		m_syncCode++;
		return _r;
	}	

	/**
	 * Set by the Open methods and read by RDR_GetCommType. Its initial value is 0, which reads as
	 * TCP.
	 */
	private int commType = 0;
	/**
	 * Sends command 0x08AA with sub-code 0x01 and waits up to 5000 ms. The reply starts with a
	 * flag byte. Only when its bit 0 is set do 12 more bytes follow, in this order: module type,
	 * firmware, product type, serial. When the bit is clear the caller's arrays are left as they
	 * were and 0 is still returned.
	 */
	private int CmdGetDeviceInfor(byte[] FirmWareVersion, byte[] ModuleType,byte[] ProductType, byte[] DeviceSN)
	{
		int errCode = 0;
		// There is no try/finally, so every return path below must call unlock itself. Any new
		// early return has to do the same.
		m_syncLock.lock();
		
		pbSnd.flush();
		pbRecv.flush();
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		pbSnd.WriteData((char) 0x08AA);
		pbSnd.WriteData((byte) 0x01);
		
		errCode = transceive((char) 0x08AA, pbSnd, pbRecv, 5000);
		if (errCode != (byte)0x00){
			m_syncLock.unlock();
			return errCode;			
		}
		
		// (byte)0xf4 widens to the int -12, the short-reply code used across this class.
		if (pbRecv.readable_length() < 2){
			m_syncLock.unlock();	
			return (byte)0xf4;
		}

		byte fcs = pbRecv.ReadData();

		if ((fcs & 1) != 0)
		{
			// 12 = 3 + 2 + 2 + 5, the sum of the four fields read next.
			if (pbRecv.readable_length() < 12)
			{
				m_syncLock.unlock();
				return (byte)0xf4;
			}

			pbRecv.ReadData(ModuleType, 3);
			pbRecv.ReadData(FirmWareVersion, 2);
			pbRecv.ReadData(ProductType, 2);
			pbRecv.ReadData(DeviceSN, 5);
		}

		m_syncLock.unlock();
		return 0x00;
	}
	
	///
	///获取当前设备连出通道的通行人次
	///包括人口和出口的通行人次
	///
	@Override
	public int GetPassingCounter(long[] EnterCounter, long[] ExitCounter)
	{
		// Sends command 0x11AA with sub-code 0x01, 500 ms timeout. The reply must hold a config
		// byte plus two 4-byte counters (9 bytes).
		m_syncLock.lock();

		pbSnd.flush();
		pbRecv.flush();

		//人口处的计数器值，数值的范围是INT32(0~2147483648)
		byte[] pbEnCounterValue = new byte[4];
		//出口处的计数器值，数值的范围是INT32(0~2147483648)
		byte[] pExCounterValue = new byte[4];
		
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		pbSnd.WriteData((char)0x11AA);
		pbSnd.WriteData((byte)0x01);

		int errCode = transceive((char)0x11AA ,pbSnd , pbRecv , 500);
		if (errCode != (byte)0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
		
		if (pbRecv.readable_length() < 9)
		{
			m_syncLock.unlock();
			return (byte)0xf4;
		}

		// The config byte is consumed to reach the counters but not otherwise used.
		byte cfg = pbRecv.ReadData();
		//取得人口处的计数器值
		pbRecv.ReadData( pbEnCounterValue , 4);
		//取得出口处的计数器值
		pbRecv.ReadData( pExCounterValue , 4);
		
		int[]p1 = new int[4];
		// Bytes are signed in Java, so negatives get 256 added to bring each into 0..255 before
		// shifting.
		for(int ix = 0; ix < 4; ++ix)
		{
			p1[ix] = (int) pbEnCounterValue[ix];
			if (p1[ix] < 0)
				p1[ix] += 256;
		}
		
		// Assembles the counter little-endian. Bytes 0x10 0x27 0x00 0x00 give 0x10 | 0x27 << 8 =
		// 10000.
		EnterCounter[0] = (long)p1[0] | p1[1] << 8 | p1[2] << 16 | p1[3] << 24;
		
		for(int ix = 0; ix < 4; ++ix)
		{
			p1[ix] = (int) pExCounterValue[ix];
			if (p1[ix] < 0)
				p1[ix] += 256;
		}
		// Same little-endian assembly for the exit counter.
		ExitCounter[0] = (long)p1[0] | p1[1] << 8 | p1[2] << 16 | p1[3] << 24;

		m_syncLock.unlock();
		return 0x00;
	}
	
	
	@Override
	public  int BuffMode_FetchRecords(byte Cfg)
	{
		int errCode = 0;
		
		m_syncLock.lock();
		
		// Clears the report manager before fetching, so only records from this reply are
		// delivered.
		this.ClearTDRManager();
		this.pbSnd.flush(); 
		this.pbRecv.flush(); 
		
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		pbSnd.WriteData((char)0x11AA);
		// Cfg 1 selects sub-code 0x12. Every other value, 0 included, selects 0x02.
		if (Cfg == (byte)1)
			pbSnd.WriteData((byte)0x12);
		else
			pbSnd.WriteData((byte)0x02);
		

		errCode = transceive(
			(char)0x11AA,
			pbSnd, pbRecv,
			5000);
			
		if (errCode != (byte)0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
		
		if (pbRecv.readable_length() < 2)
		{
			m_syncLock.unlock();
			return (byte)0xf4;
		}
		
		byte cfg = pbRecv.ReadData();
		// Record count byte, made unsigned so that 0xC8 means 200 records, not -56.
		int AttachedDataLen = pbRecv.ReadData();
		if (AttachedDataLen < 0)
			AttachedDataLen += 256;
		
		DriverLS405.LSGWarningReport Report = null;
		
		byte[] pbRD = null;
		byte[] pbData;
		int cbData;
		
		byte[] pbUID;
		int cbUID;
		for (int i = 0; i < AttachedDataLen; i++)
		{
			pbRD = new byte[7];
			
			// Each record needs at least 9 bytes: sid, 7 time bytes, flag byte. A short reply
			// returns -12 without calling OnInventoryFinish. Records already reported stay
			// delivered.
			if (pbRecv.readable_length() < 9)
			{
				m_syncLock.unlock();
				return (byte)0xf4;
			}

			//取得sid
			pbRecv.ReadData();
			pbRecv.ReadData(pbRD, 7);
			// Flag layout: bits 4–7 event, bits 2–3 direction, bit 0 UID block present, bit 1 data
			// block present. Flag 0x37 gives event 3, direction 1, UID and data both present.
			cfg = pbRecv.ReadData();

			//得到事件
			byte logcmd = (byte)((cfg >> 4) & 0xF);
			//得到位置
			byte logdir = (byte)((cfg >> 2) & 0x03);

			//UID
			cbUID = 0;
			pbUID = null;
			// Optional UID block: an unsigned length byte, then that many bytes. Each part is
			// length-checked before it is read.
			if ((cfg & (byte)(0x01)) != 0)
			{
				if (pbRecv.readable_length() < (byte)1)
				{
					m_syncLock.unlock();
					return (byte)0xf4;
				}
				cbUID = pbRecv.ReadData();
				if (cbUID < 0)
					cbUID += 256;
				if (pbRecv.readable_length() < cbUID)
				{
					m_syncLock.unlock();
					return (byte)0xf4;
				}
				if (cbUID > 0)
				{
					pbUID = new byte[cbUID];
					pbRecv.ReadData(pbUID, cbUID);
				}
			}

			//读写返回的数据
			cbData = 0;
			pbData = null;
			// Optional data block, laid out and checked the same way as the UID block.
			if ((cfg & 0x02) != 0)
			{
				if (pbRecv.readable_length() < (byte)1)
				{
					m_syncLock.unlock();
					return (byte)0xf4;
				}
				
				cbData = pbRecv.ReadData();
				if (cbData < 0)
					cbData += 256;
				
				if (pbRecv.readable_length() < cbData)
				{
					m_syncLock.unlock();
					return (byte)0xf4;
				}
				
				if (cbData > 0)
				{
					pbData = new byte[cbData];
					pbRecv.ReadData(pbData, cbData);
				}
			}
			
			Report = new DriverLS405.LSGWarningReport();
			Report.m_eventType = logcmd;
			Report.m_direction = logdir;
			// Time bytes arrive as BCD and are converted to binary in place; 0x59 becomes 59.
			pbRD[0] = BCDByteToInt(pbRD[0]);
			pbRD[1] = BCDByteToInt(pbRD[1]);
			pbRD[2] = BCDByteToInt(pbRD[2]);
			pbRD[3] = BCDByteToInt(pbRD[3]);
			pbRD[4] = BCDByteToInt(pbRD[4]);
			pbRD[5] = BCDByteToInt(pbRD[5]);
			pbRD[6] = BCDByteToInt(pbRD[6]);
			// Only bytes 1 to 6 of the 7 received time bytes go into m_time. QB_CHANNEL_GetData
			// copies all 7.
			System.arraycopy(pbRD, 1, Report.m_time , 0 , 6);
			
			
			// Raw layout: event, direction, 6 time bytes, UID length, UID, data length, data.
			Report.m_rawData.WriteData(Report.m_eventType);
			Report.m_rawData.WriteData(Report.m_direction);
			Report.m_rawData.WriteData(Report.m_time , 0, 6);
			Report.m_rawData.WriteData((byte)cbUID);
			Report.m_rawData.WriteData(pbUID , 0, cbUID);
			Report.m_rawData.WriteData((byte)cbData);
			Report.m_rawData.WriteData(pbData , 0, cbData);
			OnInventoryPICCFound(Report);
		}
		
		// Runs only after every record has parsed.
		OnInventoryFinish();
		
		

		m_syncLock.unlock();
		return errCode;	
		
		
	}
	
	@Override
	public int ResetPassingCounter(int ResetType)
	{
		// Sends 0x10AA followed by two zero values. InitPC with CfgByte 0 uses the same code to
		// send two values.
		m_syncLock.lock();
		
		pbSnd.flush();
		pbRecv.flush();
		
		int errCode = 0;

		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		pbSnd.WriteData((char)0x10AA);
		pbSnd.WriteData(0);
		pbSnd.WriteData(0);
		
		errCode = transceive
			((char)0x10AA ,
			pbSnd , pbRecv , 500);
		
		m_syncLock.unlock();
		return errCode;
	}
	
	/**
	 * Packs 0..99 as two BCD digits: 59 gives 0x59. Inputs outside that range do not give a valid
	 * two-digit BCD byte.
	 */
	static byte IntToBCDByte(byte ub)
	{
		byte s = (byte)(ub % 10);
		byte s1 = (byte)(s & 0x0F);
		return (byte)(((ub / 10) << 4) & 0xF0 | s1);
	}
	
	
	@Override
	public int SetSysTime
	( int year, int month, int day, 
	 int hour, int minutus, int second )
	{
		m_syncLock.lock();

		//定义需要发送的数据包
		pbSnd.flush();
		//定义接收返回的数据包
		pbRecv.flush();
		// The year is split into century and year-of-century. 2024 sends 0x20 then 0x24.
		byte  century = IntToBCDByte((byte)(year / 100));		
		byte yearDec = IntToBCDByte((byte)(year % 100));
		byte monthDec = IntToBCDByte((byte)month);
		byte dayDec = IntToBCDByte((byte)day);
		byte hourDec = IntToBCDByte((byte)hour);
		byte minutusDec = IntToBCDByte((byte)minutus);
		byte secondDec = IntToBCDByte((byte)second);
		
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		// Payload is seven BCD bytes: century, year, month, day, hour, minute, second. 2024-03-05
		// 14:07:09 sends 20 24 03 05 14 07 09 (hex).
		pbSnd.WriteData((char)0x0BAA);
		pbSnd.WriteData(century);
		pbSnd.WriteData(yearDec);
		pbSnd.WriteData(monthDec);
		pbSnd.WriteData(dayDec);
		pbSnd.WriteData(hourDec);
		pbSnd.WriteData(minutusDec);
		pbSnd.WriteData(secondDec);
		
		int errCode = transceive
			((char)0x0BAA , 
			pbSnd , pbRecv , 500);
		
		m_syncLock.unlock();
		return errCode;		
	}
	
	@Override
	public int GetSysTime(StringBuffer TimeString)
	{
		m_syncLock.lock();
		pbSnd.flush();
		pbRecv.flush();
		
		int errCode = 0;

		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		// Command 0x0AAA has no parameters. The reply is a flag byte plus six BCD bytes, year
		// through second.
		pbSnd.WriteData((char)0x0AAA);
		
		errCode = transceive((char)0x0AAA ,	pbSnd ,	pbRecv , 500);
		if (errCode != 0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
		
		if (pbRecv.readable_length() < 7)
		{
			m_syncLock.unlock();
			return (byte)0xf4;
		}
		
		byte Flags = pbRecv.ReadData();
		byte year = pbRecv.ReadData();
		byte month = pbRecv.ReadData();
		byte day = pbRecv.ReadData();
		byte hour = pbRecv.ReadData();
		byte minute = pbRecv.ReadData();
		byte second = pbRecv.ReadData();
		
		// %02X prints each BCD byte's hex digits, which read as decimal: 0x24 prints "24". The
		// century is always written as "20" and is not read from the reply.
		TimeString.append(String.format("20%02X-%02X-%02X %02X:%02X:%02X", year,month,day,hour,minute,second));
		
		m_syncLock.unlock();
		return 0x00;
	}
	
	@Override
	 public  int ParseDayPCRecord(Object pRD , byte[] Time , long[] EnterCounter, long[] ExitCounter )
	{
		// A null or any other type fails instanceof and returns (byte)0xfd, which is -3.
		if(!(pRD instanceof LSGHistoryReport))
			 return (byte)0xfd;
		
		LSGHistoryReport Report = (LSGHistoryReport)pRD;
		
		EnterCounter[0] = (int)Report.m_inFlowCounter;
		ExitCounter[0] = (int)Report.m_outFlowCounter;
		// Copies Time.length bytes, so Report.m_time must be at least that long or arraycopy
		// throws.
		System.arraycopy(Report.m_time, 0 , Time , 0, Time.length);
		return 0x00;			
	}

	/// 
	/// 解析即时上传客流信息
	/// 
	/// <returns>返回0x00表示解析成功</returns>
	@Override
	public int ParseRealtimePCRecord(Object pRD, 
			byte[] Time, byte[] eventType , long[] FlowRecord )
	{

			if(!(pRD instanceof LSGTodayReport))
				 return (byte)0xfd;
			
			LSGTodayReport Report = (LSGTodayReport)pRD;
			
			if (Report == null)
				return (byte)0xfd;

			// eventType receives the report's direction field.
			eventType[0] = Report.m_direction;
			FlowRecord[0] = Report.m_flowValue;
			// As in ParseDayPCRecord, Report.m_time must hold at least Time.length bytes.
			System.arraycopy(Report.m_time, 0 , Time , 0, Time.length);
			return (byte)0x00;
	}
	
	
	/// <returns>返回0x00表示成功</returns>
	@Override
	public  int InitPC
	(byte CfgByte, long CommonPCValue, long XPCValue)
	{
		// The comparison is signed, so negative CfgByte values pass. They match neither branch
		// below, so nothing is sent and 0 is returned.
		if (CfgByte > (byte)0x01)
			return (byte)0xfd;

		m_syncLock.lock();

		int errCode = 0x00;
		pbSnd.flush();
		pbRecv.flush();
		
		m_curSyncCode = GetNextSyncCode();
		// CfgByte 0 sends 0x10AA, CfgByte 1 sends 0x1DAA. Both send the two values cut to 32 bits,
		// with a 1000 ms timeout.
		if (CfgByte == (byte)0x00)
		{
			pbSnd.WriteData(m_curSyncCode);
			pbSnd.WriteData((char)0x10AA);
			pbSnd.WriteData((int)CommonPCValue);
			pbSnd.WriteData((int)XPCValue);
		
			errCode = transceive((char)0x10AA ,	pbSnd ,	pbRecv , 1000);
		}

		else if (CfgByte == (byte)0x01)
		{
			pbSnd.WriteData(m_curSyncCode);
			pbSnd.WriteData((char)0x1DAA);
			pbSnd.WriteData((int)CommonPCValue);
			pbSnd.WriteData((int)XPCValue);		
			
			errCode = transceive((char)0x1DAA ,pbSnd , pbRecv , 1000);
		}

		m_syncLock.unlock();
		return errCode;
	}
	
	
	@Override
	public int Alaram()
	{
		// Delegates to the inherited FetchStoredDataAndAlaramFromGate with selector 0x10 and no
		// output arrays.
		return this.FetchStoredDataAndAlaramFromGate(false, new long[]{
			0x10
	}, (byte)0x00, null, null, null, null);
	}
	
	
	@Override
	public int FetchPCFromGate(byte FetchCfg, long[] EnterTimes , long[] ExitTimes , long[] EnterCounter , long[] ExitCounter  )
	{
		int result = 0;
		// FetchCfg 1 maps to selector 0x01 and 2 to 0x10. Any other value maps to 0x11.
		if (FetchCfg == (byte)0x01)
		{
			result = this.FetchStoredDataAndAlaramFromGate(false, new long[]{
					0x01
			},   (byte)0x00 ,  EnterTimes, ExitTimes, EnterCounter, ExitCounter);
			
		}
		else if (FetchCfg == (byte)0x02)
		{
			result = this.FetchStoredDataAndAlaramFromGate(
					false, new long[]{
						0x10
				}, (byte)0x00,
					EnterTimes, ExitTimes, EnterCounter, ExitCounter);
		}
		else
			result = this.FetchStoredDataAndAlaramFromGate(
					false, new long[]{
						0x11
				}, (byte)0x00,
					EnterTimes, ExitTimes, EnterCounter, ExitCounter);
		return result;		
	}

	

	@Override
	public int ReadCfgBlock(int BlockNumber, byte[] pbBlock)
	{
		int errCode = 0x00;
		m_syncLock.lock();

		pbSnd.flush();
		pbRecv.flush();
		
		// Sends 0x01AA with sub-code 0x01 and the block number's low byte.
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		pbSnd.WriteData((char)0x01AA);
		pbSnd.WriteData((byte)0x01);
		pbSnd.WriteData((byte)(BlockNumber & 255));
		
		errCode = transceive((char)0x01AA ,pbSnd ,pbRecv ,	500);
		if (errCode != 0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
	
		if (pbRecv.readable_length() < 2)
		{
			m_syncLock.unlock();
			return (byte)0xf4;
		}
		
		int c1 = pbRecv.ReadData();
		int c2 = pbRecv.ReadData();
		// The reply starts with two size bytes, and a zero in either is treated as a short reply.
		if (c1 == 0 || c2 == 0)
		{
			m_syncLock.unlock();
			return (byte)0xf4;
		}
		
		// The device echoes the block number, and a mismatch returns (byte)0xff, which is -1. Only
		// the low byte was sent, so BlockNumber 256 sends 0, gets 0 back and still fails. Only
		// 0..255 can succeed.
		if (BlockNumber != (pbRecv.ReadData() & 0xFF))
		{
			m_syncLock.unlock();
			return (byte)0xff;
		}

		byte[] pbData = null;
		int cbData = 0;
		// Payload length is the product of the two size bytes: 2 and 7 give 14 bytes.
		cbData = c1 * c2;
		pbData = new byte[cbData];
		pbRecv.ReadData(pbData , cbData);
		// Copies at most pbBlock.length bytes, so a smaller caller buffer is filled and the rest
		// is dropped.
		System.arraycopy(pbData, 0, pbBlock, 0, (cbData > pbBlock.length ? pbBlock.length : cbData));
		m_syncLock.unlock();
		return 0;
	}


	@Override
	public int WriteConfigBlock(int BlockNumber, byte[] pbData, int cbData , int Overlay)
	{
		byte[] pbTmp;
		// Builds the fixed 14-byte buffer WriteCfgBlock sends. cbData 10 copies 10 bytes and
		// leaves 4 zeros. Anything over 14 is cut to 14.
		pbTmp = new byte[14];
		System.arraycopy(pbData, 0, pbTmp, 0, (cbData >= 14 ? 14 : cbData));
		// Overlay is narrowed from int to char, keeping its low 16 bits.
		return WriteCfgBlock(BlockNumber, pbTmp, (char)Overlay);
	}



	@Override
	public int WriteCfgBlock(int BlockNumber, byte[] pbData , char Overlay)
	{
		m_syncLock.lock();
		
		pbSnd.flush();
		pbRecv.flush();
		
		int errCode = 0x00;

		// Sends 0x02AA with sub-code 0x01, the block's low byte, Overlay, then exactly 14 bytes of
		// pbData. WriteConfigBlock supplies such a buffer.
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		pbSnd.WriteData((char)0x02AA);
		pbSnd.WriteData((byte)0x01);
		pbSnd.WriteData((byte)(BlockNumber & 255));
		pbSnd.WriteData(Overlay);
		pbSnd.WriteData(pbData , 0 , 14);

		errCode = transceive((char)0x02AA ,	pbSnd ,pbRecv , 500);
		if (errCode != 0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
		
		m_syncLock.unlock();
		return 0;
	}
	
	@Override
	public int SaveConfigBlock(int BlockNumber)
	{
		int errCode = 0x00;
		m_syncLock.lock();

		pbSnd.flush();
		pbRecv.flush();
		
		// Uses the same command code as WriteCfgBlock, with sub-code 0x81 and no data.
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		pbSnd.WriteData((char)0x02AA);
		pbSnd.WriteData((byte)0x81);
		pbSnd.WriteData((byte)(BlockNumber & 255));
		
		errCode = transceive((char)0x02AA , pbSnd , pbRecv , 500);
		if (errCode != 0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
		
		m_syncLock.unlock();
		return 0;
	}
	
	
	@Override
	public int StartDetect(int DetectFrequency)
	{
		int errCode = 0;
		
		m_syncLock.lock();
		
		pbSnd.flush();
		pbRecv.flush();
		
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		pbSnd.WriteData((char)0x21AA);
		// Only the low byte of DetectFrequency is sent.
		pbSnd.WriteData((byte)DetectFrequency);
		
		errCode = transceive( (char)0x21AA ,pbSnd , pbRecv, 500);
		if (errCode != 0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
		
		m_syncLock.unlock();
		return 0;
	}
	
	@Override
	public int GetDetectStatus(byte[] ChannelsNumbers)
	{
		int errCode = 0x00;
		m_syncLock.lock();
		
		pbSnd.flush();
		pbRecv.flush();
		
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		// Sends 0x11AA with bytes 0x80 and 0x01. The reply's status byte must have bit 0x20 set,
		// and the next byte is the channel count.
		pbSnd.WriteData((char)0x11AA);
		pbSnd.WriteData((byte)0x80);
		pbSnd.WriteData((byte)0x01);
		
		errCode = transceive((char)0x11AA ,	pbSnd ,	pbRecv ,500);
		if (errCode != 0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
		
		if (pbRecv.readable_length() < 2)
		{
			m_syncLock.unlock();
			return (byte)0xf4;
		}
		
		byte b = pbRecv.ReadData();
		if ((b & 0x20) == 0)
		{
			m_syncLock.unlock();
			// Bit 0x20 clear returns (byte)0xe5, which is -27, and ChannelsNumbers is left
			// unchanged.
			return (byte)0xe5;
		}	
		
		ChannelsNumbers[0] = pbRecv.ReadData();

		m_syncLock.unlock();
		return 0x00;
	}	
	

	
	@Override
	public int ResumRF()
	{
		int errCode = 0;
		m_syncLock.lock();
		
		pbSnd.flush();
		pbRecv.flush();
		
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		// Command 0x17AA takes no parameters, and only the transport status is returned.
		pbSnd.WriteData((char)0x17AA);
		
		errCode = transceive((char)0x17AA , pbSnd , pbRecv , 500);
		if (errCode != 0x00){
			m_syncLock.unlock();
			return errCode;
		}		
		
		m_syncLock.unlock();
		
		return 0;	
	}
	
	@Override
	public int StopRF()
	{
		int errCode = 0;
		m_syncLock.lock();
		
		pbSnd.flush();
		pbRecv.flush();
		
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		// Command 0x16AA takes no parameters, like ResumRF.
		pbSnd.WriteData((char)0x16AA);
		
		errCode = transceive((char)0x16AA ,	pbSnd ,	pbRecv , 500);
		if (errCode != 0x00){
			m_syncLock.unlock();
			return errCode;
		}
		
		m_syncLock.unlock();
		
		return 0;
	}	

	
	@Override
	public int  QB_DetectBooks(byte DetectCfg)
	{
		m_syncLock.lock();
		
		int errCode = 0x00;
		pbSnd.flush();
		pbRecv.flush();
		
		//定义了一个同步码
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		//0x08AC 指令码
		pbSnd.WriteData((char)0x08AC);
		// The same code as QBCHANNEL_BOOK_DETECTION, sent with DetectCfg as its only parameter.
		pbSnd.WriteData(DetectCfg);
		
		errCode = transceive((char)0x08AC , pbSnd , pbRecv , 500);
		if (errCode != 0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
		
		m_syncLock.unlock();
		return 0;
	}
	
	
	@Override
	public int QB_SetChannelState(byte ChannelFlags)
	{
		m_syncLock.lock();

		
		int errCode = 0x00;
		pbSnd.flush();
		pbRecv.flush();
		
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		pbSnd.WriteData((char)0x07AC);
		// ChannelFlags is the only parameter of command 0x07AC.
		pbSnd.WriteData(ChannelFlags);
		
		errCode = transceive((char)0x07AC ,	pbSnd , pbRecv , 500 );	
		if (errCode != 0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
		
		m_syncLock.unlock();
		return 0;
	}

	
	@Override
	public int QB_ChannelState(byte[] InChannelState, byte[] OutChannelState)
	{
		m_syncLock.lock();
		
		int errCode = 0x00;
		pbSnd.flush();
		pbRecv.flush();
		
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		pbSnd.WriteData((char)0x06AC);
	
		errCode = transceive((char)0x06AC ,	pbSnd ,	pbRecv ,	500);
		if (errCode != 0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
		
		// Unlike most commands here, a short reply returns (byte)0xf5, which is -11.
		if (pbRecv.readable_length() < 1)
		{
			m_syncLock.unlock();
			return (byte)0xf5;
		}
		
		byte b = pbRecv.ReadData();
		// Bit 0 gives InChannelState 0 or 1. Bit 1 is masked but not shifted, so OutChannelState
		// is 0 or 2. A byte of 3 gives 1 and 2.
		InChannelState[0] = (byte)(b & 1);
		OutChannelState[0] = (byte)(b & 2);

		m_syncLock.unlock();
		return 0;
	}
	

	@Override
	public int QB_Authentication(byte ChannelNotify)
	{
		m_syncLock.lock();

		
		int errCode = 0x00;
		pbSnd.flush();
		pbRecv.flush();
		
		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		pbSnd.WriteData((char)0x05AC);
		// ChannelNotify is the only parameter of command 0x05AC.
		pbSnd.WriteData(ChannelNotify);
		
		errCode = transceive((char)0x05AC ,pbSnd ,pbRecv ,500);
		
		if (errCode != 0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
		
		m_syncLock.unlock();
		return 0;			
	}

	
	@Override
	public int DiagnosisReader(byte RequetType , long[] Response)
	{
			int dwRecvLength = 0;
			// Arguments are checked before the lock is taken, so a bad RequetType or a null
			// Response returns -3 without contacting the device.
			if (RequetType == (byte)0x00)
				dwRecvLength = 4;
			else if (RequetType == (byte)0x01)
				dwRecvLength = 8;
			else
				return (byte)0xfd;
			
			if (Response == null)
				return (byte)0xfd;

			m_syncLock.lock();
			int errCode = 0x00;
			pbSnd.flush();
			pbRecv.flush();
			
			m_curSyncCode = GetNextSyncCode();
			pbSnd.WriteData(m_curSyncCode);
			pbSnd.WriteData((char)0x0CAA);
			pbSnd.WriteData(RequetType);

			errCode = transceive((char)0x0CAA , pbSnd , pbRecv , 1000);
			if (errCode != 0x00)
			{
				m_syncLock.unlock();
				return errCode;
			}
			
			if (pbRecv.readable_length() < dwRecvLength)
			{
				m_syncLock.unlock();
				return (byte)0xf4;
			}

			if (RequetType == (byte)0x00)
			{
				//低字节在前的4字节数值
				Response[0] = (long)((pbRecv.ReadData() & 0xFF) | (pbRecv.ReadData() & 0xFF) << 8 | (pbRecv.ReadData() & 0xFF) << 16 | (pbRecv.ReadData() & 0xFF) << 24);
			}
			else if (RequetType == (byte)0x01)
			{
				// Type 1 reply: a count byte n, then 8 bytes per entry. Response needs n*8 + 1
				// slots. n = 2 needs 17.
				byte dwKey = pbRecv.ReadData();

				if (Response.length < dwKey * 8 + 1)
				{
					m_syncLock.unlock();
					return (byte)0xfd;
				}

				// Layout: Response[0] holds n, and entry i fills slots 8i+1 to 8i+8. Each slot
				// holds one signed byte.
				Response[0] = (long)dwKey;
				for (int i = 0; i < dwKey; i++)
				{
					Response[i * 8 + 1] = pbRecv.ReadData();
					Response[i * 8 + 2] = pbRecv.ReadData();
					Response[i * 8 + 3] = pbRecv.ReadData();
					Response[i * 8 + 4] = pbRecv.ReadData();
					Response[i * 8 + 5] = pbRecv.ReadData();
					Response[i * 8 + 6] = pbRecv.ReadData();
					Response[i * 8 + 7] = pbRecv.ReadData();
					Response[i * 8 + 8] = pbRecv.ReadData();
				}
			}
			
			m_syncLock.unlock();
			return 0x00;
	}
	

	@Override
	public int QB_CHANNEL_CFG_PARAM
	(byte LogForOverFlow , byte DataForOverFlow , byte EnableChannelDelTagData , byte DetectTime , byte DelayTime)
	{
		// Only records the settings, with no device call and no lock. Once set, the flag stays
		// true, so every later QB_CHANNEL_Init call appends config item 3. The UHF variants never
		// send it.
		INIT_CHANNEL_PARAM = true;
		QBCHANNEL_CFG3_FLAG = 0x00;
        // Bit 0 of each argument decides one flag bit: LogForOverFlow bit 0, DataForOverFlow bit
        // 1, EnableChannelDelTagData bit 2. Arguments 1, 0, 1 give 0x05.
        QBCHANNEL_CFG3_FLAG |= (byte)((LogForOverFlow & 1) != 0 ? 1 : 0);
        QBCHANNEL_CFG3_FLAG |= (byte)(((DataForOverFlow & 1) != 0 ? 1 : 0) << 1);
        QBCHANNEL_CFG3_FLAG |= (byte)(((EnableChannelDelTagData & 1) != 0 ? 1 : 0) << 2);
        QBCHANNEL_CFG3_IN_TIMEOUT = DetectTime;
        QBCHANNEL_CFG3_DELAY_OPEN = DelayTime;
		return 0;
	}
	
	
	/**
	 * Packed flag byte, sent as the first data byte of config item 3.
	 */
	private byte QBCHANNEL_CFG3_FLAG = 0x00;
	private byte QBCHANNEL_CFG3_IN_TIMEOUT = 0x00;
	private byte QBCHANNEL_CFG3_DELAY_OPEN = 0x00;
	private boolean INIT_CHANNEL_PARAM = false;
	/**
	 * Send and receive buffers shared by every command. This sharing is why each command holds
	 * m_syncLock from flush to final read.
	 */
	private BufferPack pbSnd = new BufferPack(512);
	private BufferPack pbRecv = new BufferPack();
	
	@Override
	public int QB_CHANNEL_Init
	(byte anti_threshold, char readPWD, byte readPWDLength,
			boolean EnablePhase, boolean EnableFreqRange, byte startFreq, byte endFreq,
			byte AdditionInfoPresent, byte maxAdditionInfoDataLength
	)
	{
		m_syncLock.lock();

		int errCode = 0;
		pbSnd.flush(); 
		pbRecv.flush(); 

		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		pbSnd.WriteData((char)0x01AC);
		//通道
		pbSnd.WriteData((byte)0x00);
		
		int additionInfo = AdditionInfoPresent & 0xFF;
		//配置项的个数
		int cfgCount = (additionInfo > 0 ? 2 : 1);
		if (INIT_CHANNEL_PARAM)
			cfgCount++;
		pbSnd.WriteData((byte)cfgCount);
		//配置项1
		pbSnd.WriteData((byte)0x01);

		//配置项1的数据长度和标志
		int cfgLength = 1;
		byte flags = (byte)(anti_threshold & 0x01);
		// No options set: item 1 is just length 1 and the flag byte, which carries only bit 0 of
		// anti_threshold.
		if (readPWDLength <= 0 && !EnablePhase && !EnableFreqRange)
		{
			pbSnd.WriteData((byte)0x01);
			pbSnd.WriteData(flags);
		}
		else
		{
			// Flag bits: 1 password, 2 phase, 3 frequency range. Phase adds no payload. A password
			// sets the length to 4, and a frequency range adds 2. Password plus range gives length
			// 6 and flags 0x0A, plus the anti_threshold bit.
			if (readPWDLength > 0)
			{
				flags |= 2;
				cfgLength = 4;
			}
			if (EnablePhase)
				flags |= 4;
			if (EnableFreqRange)
			{
				flags |= 8;
				cfgLength += 2;
			}
			pbSnd.WriteData((byte)cfgLength);
			pbSnd.WriteData(flags);
			if (readPWDLength > 0)
			{
				pbSnd.WriteData(readPWD);
				pbSnd.WriteData(readPWDLength);
			}
			if (EnableFreqRange)
			{
				// End frequency goes before start frequency.
				pbSnd.WriteData(endFreq);
				pbSnd.WriteData(startFreq);
			}
		}
		if (additionInfo > 0)
		{
			// Item 2 is length 2: the AdditionInfoPresent byte and maxAdditionInfoDataLength.
			pbSnd.WriteData((byte)0x02);
			pbSnd.WriteData((byte)0x02);
			pbSnd.WriteData(AdditionInfoPresent);
			pbSnd.WriteData(maxAdditionInfoDataLength);
		}

		if (INIT_CHANNEL_PARAM)
		{
			// Item 3 is length 3: the flag byte, detect time and delay time stored by
			// QB_CHANNEL_CFG_PARAM.
			pbSnd.WriteData((byte)0x03);
			pbSnd.WriteData((byte)0x03);
			pbSnd.WriteData(QBCHANNEL_CFG3_FLAG);
			pbSnd.WriteData(QBCHANNEL_CFG3_IN_TIMEOUT);
			pbSnd.WriteData(QBCHANNEL_CFG3_DELAY_OPEN);
		}

		errCode = transceive((char)0x01AC ,pbSnd ,	pbRecv , 500);
		if (errCode != 0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
		m_syncLock.unlock();
		return 0;		
	}
	
	@Override
	public int QB_CHANNEL_Init_UHF
				(byte anti_threshold, char readPWD, byte readPWDLength,
				 byte ATFlag, byte M_S, char timeLimit, char field_red,
				 byte AdditionInfoPresent)
{
		m_syncLock.lock();

		int errCode = 0;
		pbSnd.flush(); 
		pbRecv.flush(); 

		m_curSyncCode = GetNextSyncCode();
		pbSnd.WriteData(m_curSyncCode);
		pbSnd.WriteData((char)0x01AC);
		pbSnd.WriteData((byte)0x00);
		int additionInfo = AdditionInfoPresent & 0xFF;
		//配置项的个数
		pbSnd.WriteData((byte)(additionInfo > 0 ? 2 : 1));
		// Item id 3 holds the UHF settings, where the plain init uses id 1.
		pbSnd.WriteData((byte)3);
		byte flags = (byte)(anti_threshold & 0x01);

		// A field_red of zero counts as unset. A password sets flag bit 1 and length 5. A nonzero
		// field_red sets bit 2 and adds 2. Password only gives length 5, and both give 7.
		if (readPWDLength > 0 || field_red > '\0')
		{
			int cfgLength;
			if (readPWDLength > 0)
			{
				flags |= 2;
				cfgLength = 5;
			}
			else
				cfgLength = 1;
			if (field_red > '\0')
			{
				flags |= 4;
				cfgLength += 2;
			}
			pbSnd.WriteData((byte)cfgLength);
			pbSnd.WriteData(flags);
			if( readPWDLength > 0 )
			{
				pbSnd.WriteData(readPWD);
				pbSnd.WriteData(readPWDLength);
				// With a password, M_S and ATFlag follow the password and its length.
				pbSnd.WriteData(M_S);
				pbSnd.WriteData(ATFlag);
			}
			if (field_red > '\0')
			{
				pbSnd.WriteData(timeLimit);
				pbSnd.WriteData(field_red);
			}
		}
		else
		{
			pbSnd.WriteData((byte)0x01);
			pbSnd.WriteData(flags);
		}
		if( additionInfo > 0 )
		{
			// Additional info goes in item id 4 with length 1, holding the AdditionInfoPresent
			// byte.
			pbSnd.WriteData((byte)0x04);
			pbSnd.WriteData((byte)1);
			pbSnd.WriteData(AdditionInfoPresent);
		}
		errCode = transceive((char)0x01AC ,pbSnd ,	pbRecv , 500);
		if (errCode != 0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
		m_syncLock.unlock();
		return 0;		
}
	
@Override
public int QB_CHANNEL_Init_UHF2
		(byte antenne_power, char readPWD, byte readPWDLength,
		 byte RF_PowerManagerEnable, byte M_S, char timeLimit, char field_red,
		 byte AdditionInfoPresent, byte cbPorts, byte[] pbPortsData , byte BabyConfigs
		)
{
	m_syncLock.lock();

	int lError = 0;
	pbSnd.flush(); 
	pbRecv.flush(); 

	m_curSyncCode = GetNextSyncCode();
	pbSnd.WriteData(m_curSyncCode);
	pbSnd.WriteData((char)0x01AC);
	pbSnd.WriteData((byte)0x00);

	int additionInfo = AdditionInfoPresent & 0xFF;
	//配置项的个数
	pbSnd.WriteData((byte)(additionInfo > 0 ? 2 : 1));
	pbSnd.WriteData((byte)3);

	// The first item is laid out as in QB_CHANNEL_Init_UHF, with RF_PowerManagerEnable where that
	// method sends ATFlag.
	int cfgLength = 1;
	byte flags = (byte)(antenne_power & 0x01);
	if (readPWDLength > 0 || field_red > '\0')
	{
		if (readPWDLength > 0)
		{
			flags |= 2;
			cfgLength = 5;
		}
		if (field_red > '\0')
		{
			flags |= 4;
			cfgLength += 2;
		}

		pbSnd.WriteData((byte)cfgLength);
		pbSnd.WriteData(flags);

		if (readPWDLength > 0)
		{
			pbSnd.WriteData(readPWD);
			pbSnd.WriteData(readPWDLength);
			pbSnd.WriteData(M_S);
			pbSnd.WriteData(RF_PowerManagerEnable);
		}
		if (field_red > '\0')
		{
			pbSnd.WriteData(timeLimit);
			pbSnd.WriteData(field_red);
		}
	}
	else
	{
		pbSnd.WriteData((byte)0x01);
		pbSnd.WriteData(flags);
	}
	if (additionInfo > 0)
	{
		pbSnd.WriteData((byte)0x04);
		// Item 4 length is 3 bytes per port plus 3: AdditionInfoPresent, cbPorts and BabyConfigs.
		// cbPorts 2 gives length 9 and sends 6 port bytes, so pbPortsData must hold cbPorts*3
		// bytes.
		pbSnd.WriteData((byte)((cbPorts * 3) + 3));
		pbSnd.WriteData(AdditionInfoPresent);
		pbSnd.WriteData(cbPorts);
		
		if (cbPorts > 0)
		{
			pbSnd.WriteData(pbPortsData , 0 , cbPorts * 3);
		}
		pbSnd.WriteData(BabyConfigs);
	}

	lError = transceive((char)0x01AC ,pbSnd ,	pbRecv , 500);
	if (lError != 0x00)
	{
		m_syncLock.unlock();
		return lError;
	}
	m_syncLock.unlock();
	return 0;		
}
	
	
@Override
public int QB_CHANNEL_ReadBegin(byte QueryOption)
{
	m_syncLock.lock();

	int errCode = 0;
	pbSnd.flush(); 
	pbRecv.flush(); 

	m_curSyncCode = GetNextSyncCode();
	pbSnd.WriteData(m_curSyncCode);
	pbSnd.WriteData((char)0x02AC);
	// QueryOption is passed through unchanged as the only parameter.
	pbSnd.WriteData(QueryOption);
	
	errCode = transceive((char)0x02AC ,pbSnd , pbRecv , 500);
	if (errCode != 0x00)
	{
		m_syncLock.unlock();
		return errCode;
	}
	
	m_syncLock.unlock();
	return 0;	
}

@Override
public int QB_CHANNEL_ReadEnd()
{
	m_syncLock.lock();

	int errCode = 0;
	pbSnd.flush(); 
	pbRecv.flush(); 

	m_curSyncCode = GetNextSyncCode();
	pbSnd.WriteData(m_curSyncCode);
	// Command 0x03AC has no parameters.
	pbSnd.WriteData((char)0x03AC);
	
	errCode = transceive((char)0x03AC ,pbSnd ,pbRecv ,500);
	if (errCode != 0x00)
	{
		m_syncLock.unlock();
		return errCode;
	}
	
	m_syncLock.unlock();
	return 0;	
}
	
	
	@Override
	public int QB_CHANNEL_GetData(boolean EPC_UID)
	{
		m_syncLock.lock();
		
		m_curSyncCode = GetNextSyncCode();
		// The report manager is initialised before the request, ahead of any records being
		// delivered.
		m_TDRMgr.TRCInit();
		int errCode = 0;
		byte cfg = 0x02;
		
		// EPC_UID selects sub-code 0x12, otherwise 0x02. The 10000 ms timeout is the longest in
		// this class.
		if (EPC_UID)
			cfg = 0x12;

		pbSnd.flush(); 
		pbRecv.flush(); 

		pbSnd.WriteData(m_curSyncCode);
		pbSnd.WriteData((char)0x11AA);
		pbSnd.WriteData(cfg);
		
		errCode = transceive((char)0x11AA ,	pbSnd ,pbRecv ,	10000);

		if (errCode != 0x00)
		{
			m_syncLock.unlock();
			return errCode;
		}
	
		if (pbRecv.readable_length() < 1)
		{
			m_syncLock.unlock();
			// Short replies here return (byte)0xe5 (-27), where BuffMode_FetchRecords returns -12.
			return (byte)0xe5;
		}

		cfg = pbRecv.ReadData();

		// Records follow only when bit 1 of the first byte is set. Otherwise 0 is returned with no
		// reports and no OnInventoryFinish call.
		if ((cfg & (byte)0x02) != 0)
		{
			byte sCount = 0;

			sCount = pbRecv.ReadData();

			byte []pbRD = null;
			byte []pbUID = null;
			byte cbUID = 0;

			// The count byte is masked to 0..255.
			for (int i = 0; i < (sCount & 0xFF); i++)
			{
				pbRD = new byte[7];
				
				if (pbRecv.readable_length() < 9)
				{
					m_syncLock.unlock();
					return (byte)0xe5;
				}

				byte sid = pbRecv.ReadData();
				pbRecv.ReadData(pbRD, 7);
				// Flag byte layout matches BuffMode_FetchRecords. This method also keeps the sid
				// and all 7 converted time bytes.
				cfg = pbRecv.ReadData();

				//得到事件
				byte logcmd = (byte)((cfg >> 4) & 0x0F);
				//得到位置
				byte logdir = (byte)((cfg >> 2) & 0x03);

				DriverLS405.LSGWarningReport LSGReport = new DriverLS405.LSGWarningReport();
				LSGReport.m_direction = logdir;
				LSGReport.m_sid = sid;
				LSGReport.m_eventType = logcmd;
				pbRD[0] = BCDByteToInt(pbRD[0]);
				pbRD[1] = BCDByteToInt(pbRD[1]);
				pbRD[2] = BCDByteToInt(pbRD[2]);
				pbRD[3] = BCDByteToInt(pbRD[3]);
				pbRD[4] = BCDByteToInt(pbRD[4]);
				pbRD[5] = BCDByteToInt(pbRD[5]);
				pbRD[6] = BCDByteToInt(pbRD[6]);
				System.arraycopy(pbRD, 0 ,LSGReport.m_time , 0, 7);
				
				cbUID = 0;
				pbUID = null;
				
					if (( cfg & (byte)0x01) > 0)
					{
						if (pbRecv.readable_length() < 1)
						{
							m_syncLock.unlock();
							return (byte)0xe5;
						}
						cbUID = pbRecv.ReadData();
						if (cbUID > 0)
							pbUID = new byte[cbUID];
						if (pbRecv.readable_length() < cbUID)
						{
							m_syncLock.unlock();
							return (byte)0xe5;
						}
						if (cbUID > 0)
							pbRecv.ReadData(pbUID , cbUID);
					}
					

				byte[] userBank = null;
				int userBankLen = 0;
				
					if ((cfg & (byte)0x02) > 0)
					{
						if (pbRecv.readable_length() < 1)
						{
							m_syncLock.unlock();
							return (byte)0xe5;
						}

						userBankLen = pbRecv.ReadData() & 0xFF;
						if (userBankLen > 0)
							userBank = new byte[userBankLen];
						
						if (pbRecv.readable_length() < userBankLen)
						{
							m_syncLock.unlock();
							return (byte)0xe5;
						}
						
						if (userBankLen > 0)
							pbRecv.ReadData(userBank, userBankLen);
					}
					else
						userBank = null;

				// Raw layout: event, direction, 7 time bytes, UID length, UID, bank length, bank.
				// The UID and bank are also copied into their own report fields for the parse
				// methods.
				LSGReport.m_rawData.WriteData(LSGReport.m_eventType);
				LSGReport.m_rawData.WriteData(LSGReport.m_direction);
				LSGReport.m_rawData.WriteData(LSGReport.m_time , 0, 7);
				LSGReport.m_rawData.WriteData(cbUID);
				if (cbUID > 0){
					LSGReport.m_rawData.WriteData(pbUID, 0 , cbUID);
					LSGReport.m_uid = new byte[cbUID];
					System.arraycopy(pbUID, 0 , LSGReport.m_uid , 0, cbUID);
				}
				LSGReport.m_rawData.WriteData((byte)userBankLen);
				if (userBankLen > 0){
					LSGReport.m_rawData.WriteData(userBank, 0, userBankLen);
					LSGReport.m_userBank = new byte[userBankLen];
					System.arraycopy(userBank,  0, LSGReport.m_userBank , 0 , userBankLen);
				}
				OnInventoryPICCFound(LSGReport);
			}
			OnInventoryFinish();
		}
		m_syncLock.unlock();
		return errCode;
	}

	@Override
	public int QB_CHANNEL_GetBufRecordCount(){
		// Counts whatever the report manager currently holds, with no device call.
		return m_TDRMgr.GetTagReportCount();		
	}
	
	
	@Override
	public Object QB_CHANNEL_ReadBufRecord(byte ReaderOption)
	{
		TagDataReport trd = null;

		// 1 moves to the first record, 2 to the next and 3 to the last. Any other value returns
		// null without moving.
		if (ReaderOption == (byte)0x01)
		{
			
			m_TDRMgr.TRCMoveFirst();
			trd = m_TDRMgr.TRCGetReport();
		}
		else if (ReaderOption == (byte)0x02)
		{
			m_TDRMgr.TRCMoveNext();
			trd = m_TDRMgr.TRCGetReport();
		}
		else if (ReaderOption == (byte)0x03)
		{
			
			
			m_TDRMgr.TRCMoveLast();
			trd = m_TDRMgr.TRCGetReport();
		}	
		return trd;
	}
	
	@Override
	public int QB_CHANNEL_ParseGettedData(Object BufRecord, byte[] sid ,byte[]Time , byte[] EventType, long[] Direction,
				byte[] uid, long[] uid_len , byte[] xBank, long[] xBank_len)
	{
		// A null or any other type returns (byte)0xfd, which is -3.
		if(!(BufRecord instanceof DriverLS405.LSGWarningReport))
			return (byte)0xfd;
			
		DriverLS405.LSGWarningReport Report = (DriverLS405.LSGWarningReport)BufRecord;
		// sid is written before the Time length check, so it is already set if that check fails.
		sid[0]= Report.m_sid;
		
		if (Time.length < Report.m_time.length)
			return (byte)0xfd;
		
		System.arraycopy(Report.m_time , 0 , Time , 0 , Report.m_time.length);
		EventType[0] = Report.m_eventType;
		Direction[0] = Report.m_direction;
		
		if (Report.m_uid != null)
		{
			// Copies are cut to the caller's array length. When a field is absent, its length
			// output is left unchanged.
			int cbUID = (Report.m_uid.length > uid.length ? uid.length : Report.m_uid.length);
			// Direction gains bit 0x04 when a UID is present and bit 0x08 when a user bank is
			// present. Direction 1 with both gives 0x0D.
			Direction[0] = (byte)((byte)Direction[0] | 0x04);
			System.arraycopy(Report.m_uid , 0 , uid , 0, cbUID);
			uid_len[0] = cbUID;
		}
		if (Report.m_userBank != null)
		{
			Direction[0] = (byte)((byte)Direction[0] | 0x08);
			int cbUserBank = (Report.m_userBank.length > xBank.length ? xBank.length : Report.m_userBank.length);
			System.arraycopy(Report.m_userBank , 0 , xBank , 0 , cbUserBank);
			xBank_len[0] = cbUserBank;
		}
		return 0;			
	}
	
	@Override
	public int QB_CHANNEL_ParseGettedData
	(Object BufRecord,byte[] uid, long[] uid_len , byte[] xBank, long[] xBank_len)
	{
		// Copies only the UID and user bank, with the same truncation rules. Direction flags are
		// not set.
		if(!(BufRecord instanceof DriverLS405.LSGWarningReport))
			return (byte)0xfd;
			
		DriverLS405.LSGWarningReport Report = (DriverLS405.LSGWarningReport)BufRecord;
		
		if (Report.m_uid != null)
		{
			int cbUID = (Report.m_uid.length > uid.length) ? uid.length : Report.m_uid.length;
			System.arraycopy(Report.m_uid , 0 , uid , 0, cbUID);
			uid_len[0] = cbUID;
		}
		if (Report.m_userBank != null)
		{
			int cbUserBank = (Report.m_userBank.length > xBank.length) ? xBank.length : Report.m_userBank.length;
			System.arraycopy(Report.m_userBank , 0 ,xBank , 0 , cbUserBank);
			xBank_len[0] = cbUserBank;
		}
		return 0;			
	}
	

	static byte BCDByteToInt(byte b)
	{
		// Low nibble plus ten times the high nibble: 0x59 gives 59. Nibbles above 9 are not
		// rejected, so 0x1A gives 20.
		return (byte)((b & 0x0F) + (((b >> 4) & 0x0F) * 10));
	}

	
	@Override
	int AirProtocolLayerInit() {
		// Does nothing and reports success.
		return 0;
	}

	@Override
	public String GetDeviceName() {
		return "DriverQBChannel";
	}

	@Override
	public int LoadFactoryDefault() {
		// Returns -7, the same code as the PICC methods below.
		return -7;
	}

	@Override
	int LowLevelInit() {
		// Does nothing and reports success.
		return 0;
	}	

	@Override
	public int PICC_Access(L0_PICC_HANDLE hRF, SpecTagAccess pAccess) {
		// Tag access is not handled by this driver, so the call returns -7.
		return -7;
	}

	@Override
	public int PICC_Connect(SpecConnectParams ConnParams,
			TagOperateHandle hRFTagOpreate) {
		// Returns -7 without contacting the device.
		return -7;
	}

	@Override
	public int PICC_Inventory(byte TagProtocol, byte[] Mask, int AntennaIdentity,
			SpecInvenParamSet InvenParamSet) {
		// Returns -7. Tag reads go through QB_CHANNEL_GetData and the buffer methods.
		return -7;
	}
}

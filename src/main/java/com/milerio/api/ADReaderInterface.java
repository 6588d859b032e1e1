/*
 * Wraps one ADReader driver behind a flat API. Its methods mostly return int status codes, with
 * local failures mostly small negative values, and hand results back through arrays, StringBuffers
 * or Byte/Integer wrappers. RDR_Open parses the connection string, creates the driver, opens the
 * chosen transport and confirms the device answers; nearly every other method checks or assumes
 * that driver and forwards to it, and RDR_Close releases it. Inventory-style calls clear the
 * driver's report store first, and their results are walked with RDR_GetTagDataReport, first with
 * 1 and then with 2 until null. The bookcase methods keep an antenna-to-case map and an initial
 * shelf list on the driver and compare later inventories against that list; the board setup type
 * and ADReader.connStr are static and shared by all instances.
 */
package com.milerio.api;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import cn.pda.serialport.SerialPort;

import com.milerio.reader.ADReader;
import com.milerio.reader.DriverK71V1;
import com.milerio.reader.DriverRPAN;
import com.milerio.reader.DrvierHDT01UHF;
import com.milerio.spec.BookShelfInitParam;
import com.milerio.spec.BookcaseTagDataReport;
import com.milerio.spec.ISO15693TagDataReport;
import com.milerio.spec.ISO18000p6CTagDataReport;
import com.milerio.spec.SpecAIPInvenParamISO15693;
import com.milerio.spec.SpecAirProtocInvenParam;
import com.milerio.spec.SpecAlarmBook;
import com.milerio.spec.SpecAlarmBookSet;
import com.milerio.spec.SpecBookcaseRecordSet;
import com.milerio.spec.SpecCheckExistTag;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecLayerUnitLight;
import com.milerio.spec.SpecList;
import com.milerio.spec.SpecMultipleAccessTag;
import com.milerio.spec.SpecMultipleAccessTagSet;
import com.milerio.spec.SpecOutputRecord;
import com.milerio.spec.SpecOutputSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.transport.NdkSupport;
import com.milerio.transport.SerialPortFinder;
import com.milerio.transport.Transport_Hid;
import com.milerio.transport.Transport_SerialPort;
import com.milerio.transport.Transport_Ztek;
import com.milerio.utility.BookCaseTagDataReport;
import com.milerio.utility.TDRManager;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;
import com.milerio.utility.reloadcationGroupSet;
import com.selderix.hf.HfSwitchLib;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

/**
 * Each instance owns at most one driver at a time; wrappers made by RDR_CreateRS485Node hold their
 * own driver object built from this one's.
 */
public class ADReaderInterface {
	/**
	 * Driver for the device. It is null before RDR_Open creates one and after a successful
	 * RDR_Close. Methods that skip the null check throw NullPointerException while it is null.
	 */
	private ADReader m_reader = null;
	/**
	 * Set only after the online check in RDR_Open passes, or for nodes made by
	 * RDR_CreateRS485Node; cleared by a successful RDR_Close or a close with no driver.
	 */
	private boolean isOpen = false;

	/**
	 * Exposes the driver itself so callers can reach members this wrapper does not forward; the
	 * result may be null.
	 */
	public ADReader GetReader() {
		return m_reader;
	}

	/**
	 * Static switch that turns comm logging on or off for both the serial-port and HID transports
	 * at once, so it affects every reader in the process whether open or not.
	 */
	public static void AELib_PrintCommLog(boolean bEnable) {
		Transport_SerialPort.setPrintCommLog(bEnable);
		Transport_Hid.setPrintCommLog(bEnable);
	}

	/**
	 * 打开读写器设备
	 * 
	 * @param ConnectionStr
	 *            连接字符串，包含 RDType、CommType 及对应传输方式的参数
	 */
	public int RDR_Open(String ConnectionStr) {
		// The connection string is parsed once into name/value fields. Each missing required field
		// below ends the call with -3, some before the driver exists and some after.
		ConfigStrParser parser = new ConfigStrParser();
		if (!parser.Parse(ConnectionStr)) {
			return -3;
		}

		StringBuffer RDType = new StringBuffer();
		if (!parser.ParseByName("RDType", RDType)) {
			return -3;
		}

		StringBuffer CommType = new StringBuffer();
		if (!parser.ParseByName("CommType", CommType)) {
			return -3;
		}

		String CommTypeVal = CommType.toString();
		// connStr is a static field on ADReader, so it holds the string of the most recent open
		// across all instances, and it is set even when creation below then fails.
		ADReader.connStr = ConnectionStr;
		// create picks the driver class from RDType and CommType; a null result means the pair is
		// not supported and is reported as -3.
		m_reader = ADReader.create(RDType.toString(), CommTypeVal);
		if (m_reader == null) {
			return -3;
		}

		// For the device names matched here the board setup in InitM201 runs before Init;
		// RDR_Close tests the same names to undo it through UnIntM201.
		if (m_reader.GetDeviceName() == "" ||
				m_reader.GetDeviceName() == "" ||
				m_reader.GetDeviceName() == "" ||
				m_reader.GetDeviceName() == "") {
			InitM201();
		}

		// Init runs before any transport is opened; a non-zero result is returned unchanged,
		// leaving m_reader assigned but isOpen false.
		int iRet = m_reader.Init();
		if (iRet != 0) {
			return iRet;
		}

		// Each branch below opens one transport from its own fields; a failing open returns the
		// driver's code unchanged without clearing m_reader, so RDR_Close can still be called.
		if (CommTypeVal.equals("BLUETOOTH")) {
			StringBuffer Addr = new StringBuffer();
			// An explicit Addr wins; Name is looked up only when Addr is absent.
			if (!parser.ParseByName("Addr", Addr)) {
				StringBuffer Name = new StringBuffer();
				if (!parser.ParseByName("Name", Name)) {
					m_reader = null;
					return -3;
				} else {
					boolean ok = false;
					// Name is matched exactly against the bonded devices and the first match wins;
					// an unknown name clears m_reader and returns -3. Addr is still empty at this
					// point, so append leaves just the matched address in it.
					ArrayList<BluetoothCfg> pairedBTList = GetPairBluetooth();
					for (BluetoothCfg Bluetooth : pairedBTList) {
						if (Bluetooth.GetName().equals(Name.toString())) {
							Addr.append(Bluetooth.GetAddr());
							ok = true;
							break;
						}
					}
					if (!ok) {
						m_reader = null;
						return -3;
					}
				}
			}
			iRet = m_reader.OpenBlueTooth(Addr.toString());
			if (iRet != 0) {
				return iRet;
			}
		} else if (CommTypeVal.equals("NET")) {

			StringBuffer RemoteIP = new StringBuffer();
			// Both spellings RemoteIP and RemoteIp are accepted; the first one found is used.
			if (!parser.ParseByName("RemoteIP", RemoteIP) && !parser.ParseByName("RemoteIp", RemoteIP)) {
				return -3;
			}
			StringBuffer NetPort = new StringBuffer();
			if (!parser.ParseByName("RemotePort", NetPort)) {
				return -3;
			}
			// Integer.parseInt throws NumberFormatException for a non-numeric port, and nothing
			// here catches it, so the exception reaches the caller instead of a status code.
			int NetPortVal = Integer.parseInt(NetPort.toString());
			iRet = m_reader.OpenNet(RemoteIP.toString(), NetPortVal);
			if (iRet != 0) {
				return iRet;
			}

		} else if (CommTypeVal.equals("")) {
			StringBuffer ComArg = new StringBuffer();
			StringBuffer Baund = new StringBuffer();
			StringBuffer Frame = new StringBuffer();
			StringBuffer BusAddr = new StringBuffer();
			// This branch needs a port argument, a baud rate (BaudRate or Baund), Frame and a bus
			// address (BusAddr or Addr); any one missing gives -3.
			if (!parser.ParseByName("", ComArg) && !parser.ParseByName("", ComArg)) {
				return -3;
			}
			if (!parser.ParseByName("BaudRate", Baund) && !parser.ParseByName("Baund", Baund)) {
				return -3;
			}
			if (!parser.ParseByName("Frame", Frame)) {
				return -3;
			}
			if (!parser.ParseByName("BusAddr", BusAddr) && !parser.ParseByName("Addr", BusAddr)) {
				return -3;
			}
			int BaundVal = Integer.parseInt(Baund.toString());
			// Only the low byte of the bus address is kept: 300 & 0xff gives 44, which the byte
			// cast then passes on.
			int BusAddrVal = Integer.parseInt(BusAddr.toString()) & 0xff;
			iRet = m_reader.OpenCom(ComArg.toString(), BaundVal, Frame.toString(), (byte) BusAddrVal);
			if (iRet != 0) {
				return iRet;
			}
		} else if (CommTypeVal.equals("USB")) {
			StringBuffer Description = new StringBuffer();
			if (!parser.ParseByName("Description", Description)) {
				// Description is optional for this transport; when absent the open goes ahead with
				// the default appended here.
				Description.append("");
			}
			// 建立对该端口的通信
			iRet = m_reader.OpenHid(Description.toString());
			if (iRet != 0) {
				return iRet;
			}

		} else {
			// A CommType matching none of the named branches is rejected with -3 at this check.
			if (!CommTypeVal.equals("")) {
				return -3;
			}
			StringBuffer Port = new StringBuffer();
			StringBuffer Baund = new StringBuffer();
			StringBuffer Frame = new StringBuffer();
			StringBuffer BusAddr = new StringBuffer();
			if (!parser.ParseByName("", Port) && !parser.ParseByName("port", Port)) {
				return -3;
			}
			if (!parser.ParseByName("BaudRate", Baund) && !parser.ParseByName("Baund", Baund)) {
				return -3;
			}
			if (!parser.ParseByName("Frame", Frame)) {
				return -3;
			}
			if (!parser.ParseByName("BusAddr", BusAddr) && !parser.ParseByName("Addr", BusAddr)) {
				return -3;
			}
			// The port here is parsed as a number, unlike the string port argument of the OpenCom
			// branch; all three values go through Integer.parseInt and throw on bad text.
			int PortVal = Integer.parseInt(Port.toString());
			int BaundVal = Integer.parseInt(Baund.toString());
			int BusAddrVal = Integer.parseInt(BusAddr.toString()) & 0xff;
			iRet = m_reader.OpenZTEK(PortVal, BaundVal, Frame.toString(), (byte) BusAddrVal);
			if (iRet != 0) {
				return iRet;
			}
		}

		// 在线检测的重试次数
		int webRdyFlag = 5;
		// For the device names tested here the online check is tried 2 times instead of 5.
		if (m_reader.GetDeviceName() != "" &&
				m_reader.GetDeviceName() != "" &&
				m_reader.GetDeviceName() != "")
			webRdyFlag = 2;

		boolean rdy = false;
		// Each failed OnlineCheck is followed by a 20 ms sleep, including the last one, so five
		// failures cost about 100 ms of sleeping. An interrupt only cuts one sleep short and the
		// loop goes on.
		for (int i = 0; i < webRdyFlag; i++) {
			iRet = m_reader.OnlineCheck();
			if (iRet == 0) {
				rdy = true;
				break;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException InterruptedException) {
			}
		}
		if (rdy == false) {
			// A reader that never answers is closed again through RDR_Close, which also undoes the
			// InitM201 setup, and the last OnlineCheck code is returned.
			RDR_Close();
			return iRet;
		}

		// isOpen becomes true only here, after the transport is open and the reader has answered.
		isOpen = true;
		return iRet;
	}

	/**
	 * 创建一个RS485总线的远程读写器从RS485主机,输入读写器的模块地址
	 * 
	 * @param m_LobBusAddr
	 *            RS485节点地址
	 */
	public ADReaderInterface RDR_CreateRS485Node(long m_LobBusAddr) {
		// The new wrapper gets the driver that CreateRS485Node builds from this open one and is
		// marked open without its own online check. The long address is cast to byte, so 257
		// becomes 1. Null comes back when this wrapper has no driver or is not open.
		ADReaderInterface m_sc = new ADReaderInterface();

		if (m_reader == null) {
			return null;
		}
		if (!isOpen) {
			return null;
		}
		m_sc.m_reader = m_reader.CreateRS485Node((byte) m_LobBusAddr);
		if (m_sc.m_reader == null) {
			return null;
		}
		m_sc.isOpen = true;
		return m_sc;
	}

	/**
	 * 关闭读写器
	 * 
	 */
	public int RDR_Close() {
		// Closing a wrapper with no driver only resets isOpen and reports success.
		if (m_reader == null) {
			isOpen = false;
			return 0;
		}

		if (m_reader.GetDeviceName() == "" ||
				m_reader.GetDeviceName() == "" ||
				m_reader.GetDeviceName() == "" ||
				m_reader.GetDeviceName() == "") {
			UnIntM201();
		}

		// Only a zero result from Close drops the driver and clears isOpen; on failure both stay
		// so the close can be retried, although the InitM201 setup has already been undone above.
		int errcode = m_reader.Close();
		if (errcode == 0) {
			m_reader = null;
			isOpen = false;
		}

		return errcode;
	}

	/**
	 * Reports the flag kept by RDR_Open and RDR_Close; it does not query the device.
	 */
	public boolean isReaderOpen() {
		return isOpen;
	}

	/**
	 * No null check here: calling before a driver exists throws NullPointerException.
	 */
	public int RDR_GetReaderInfor(StringBuffer ReaderInforBuffer) {
		return m_reader.GetReaderInfor(ReaderInforBuffer);
	}

	/**
	 * 设置无线手持机时间
	 * 
	 */
	public int RPAN_SetTime(int year, int month, int day, int hour, int minute, int second) {
        // Goes through RDR_SetSysTime, so it works for any driver, unlike RDR_SetSystemTime, which
        // only accepts DriverRPAN.
        return RDR_SetSysTime(year, month, day, hour, minute, second);
	}

	/**
	 * Returns null, not an empty list, when the device has no Bluetooth adapter; otherwise one
	 * entry per bonded device with its name and hardware address. RDR_Open uses this list to turn
	 * a Name field into an address.
	 */
	public static ArrayList<BluetoothCfg> GetPairBluetooth() {
		BluetoothAdapter localBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (localBluetoothAdapter == null) {
			return null;
		}
		ArrayList<BluetoothCfg> pairedDevBTList = new ArrayList<BluetoothCfg>();
		Set<BluetoothDevice> pairedDevices = localBluetoothAdapter.getBondedDevices();

		for (BluetoothDevice device : pairedDevices) {
			BluetoothCfg Bluetooth = new BluetoothCfg();
			Bluetooth.SetName(device.getName());
			Bluetooth.SetAddr(device.getAddress());
			pairedDevBTList.add(Bluetooth);
		}
		return pairedDevBTList;
	}

	/**
	 * The int comes unchanged from Transport_Hid.ListUsbDevice.
	 */
	public static int EnumerateUsb(Context context) {
		return Transport_Hid.ListUsbDevice(context);
	}

	/**
	 * Writes the bytes of status into the file at nodePath. A missing path does nothing, and I/O
	 * errors are only printed, so the caller gets no failure signal either way.
	 */
	public static void ControlHongDianuSBPower(String nodePath, String status) {
		File devo = new File(nodePath);
		if (!devo.exists()) {
			return;
		}
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(devo);
			fos.write(status.getBytes());
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same enumeration through Transport_Ztek, filtered by the given vendor and product ids.
	 */
	public static int EnumerateZTEK(Context context, int vendor_id, int product_id) {
		return Transport_Ztek.ListUsbDevice(context, vendor_id, product_id);
	}

	/**
	 * Reads the description of entry index from the device list kept by Transport_Hid.
	 */
	public static String GetUsbDescription(int index) {
		return Transport_Hid.GetUsbDescription(index);
	}

	/**
	 * 判断是否授权访问USB
	 * 
	 * @param usbPathName
	 *            USB路径名称
	 */
	public static boolean HasUsbPermission(String usbPathName) {
		// Both permission helpers take the same USB path name and forward to Transport_Hid.
		return Transport_Hid.hasUsbPermission(usbPathName);
	}

	/**
	 * 申请访问USB
	 * 
	 * @param usbPathName
	 *            USB路径名称
	 */
	public static boolean RequestUsbPermission(String usbPathName) {
		return Transport_Hid.requestUsbPermission(usbPathName);
	}

	/**
	 * 获取串口列表
	 * 
	 */
	public static String[] GetSerialPortPath() {
		// A new SerialPortFinder is built on each call, so the list reflects the devices present
		// at that moment.
		SerialPortFinder serialPortFinder = new SerialPortFinder();
		return serialPortFinder.getAllDevicesPath();
	}

	/**
	 * 创建清点参数规格列表
	 * 
	 */
	public static Object RDR_CreateInvenParamSpecList() {
		// The set returned here is what RDR_TagInventory, RDR_SetInvenStopTrigger and the
		// BookShelf_AddInit setters cast back to SpecInvenParamSet.
		return SpecInvenParamSet.Create();
	}

    public static Object BookShelf_CreateInitParamSet() {
        // A fresh BookShelfInitParam for each call, returned as Object.
        return new BookShelfInitParam();
    }

	/**
	 * 标签盘点，结果需要通过RDR_GetTagDataReport获取读取的标签数据
	 * 
	 * @param AntennaType
	 *            天线类型 <br>
	 * @param Antennas
	 *            选择的天线列表 <br>
	 * @param TimeOut
	 *            命令执行超时时间，毫秒 <br>
	 * @param InventParamSpecList
	 *            清点参数规格列表
	 */
	public int RDR_TagInventory(byte AntennaType, byte[] Antennas, int TimeOut,
								Object InventParamSpecList) {
		// Old reports are cleared before every inventory, so RDR_GetTagDataReport afterwards
		// yields only tags from this run. InventParamSpecList must be a SpecInvenParamSet or null;
		// any other type throws ClassCastException at the cast.
		if (m_reader == null) {
			return -3;
		}
		m_reader.ClearTDRManager();
		return m_reader.PICC_Inventory(AntennaType, Antennas, TimeOut, (SpecInvenParamSet) InventParamSpecList);
	}

	/**
	 * 启动超宽带传感器检测功能
	 * 
	 * @param Count
	 *            要求返回的检测结果数
	 */
	public int LSG_StartDetect(int Count) {
		// Count is passed on unchanged; the detection results are read back afterwards with
		// LSG_GetDetectStatus.
		if (m_reader == null) {
			return -3;
		}
		return m_reader.StartDetect(Count);
	}

	/**
	 * 
	 * 获取超宽带传感器的检测结果值
	 * 
	 * @param DetectData
	 *            检测结果值列表
	 * 
	 */
	public int LSG_GetDetectStatus(byte[] DetectData) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.GetDetectStatus(DetectData);
	}

	/**
	 * 
	 * 获取当前红外单元的进出次数
	 * 
	 * @param Index
	 *            红外单元的下标
	 * @param InCounter
	 *            进入红外单元的次数
	 * @param OutCounter
	 *            离开红外单元的次数
	 */
	public int LSG_GetInfraredCounter(byte Index, long[] InCounter, long[] OutCounter) {
		// InCounter and OutCounter are out-parameters that the driver fills for the infrared unit
		// at Index.
		if (m_reader == null) {
			return -3;
		}
		return m_reader.GetInfraredCounter(Index, InCounter, OutCounter);
	}

	/**
	 * 获取红外单元的状态
	 * 
	 * @param InfraredStatus
	 *            红外状态列表
	 * @param InfraredStatusCount
	 *            红外状态的数量
	 */
    public int LSG_GetInfraredStatus(byte[] InfraredStatus, byte[] InfraredStatusCount)
    {
        if (m_reader == null)
        {
            return -3;
        }
        return m_reader.GetInfraredStatus(InfraredStatus, InfraredStatusCount);
    }

	/**
	 * 获取之前盘点的标签上传报告指针
	 * 
	 * @param ReportType
	 *            标签数据上报读取类型：1 获取第一个，2 获取下一个
	 * @return 返回标签上报数据指针，为空时表示没有标签上报
	 */
	public Object RDR_GetTagDataReport(byte ReportType) {
		// Call with 1 for the first report and then with 2 for each next one until null comes
		// back. With no driver this returns the boxed Integer -3 instead of null.
		if (m_reader == null) {
			return -3;
		}
		return m_reader.GetTagDataReport(ReportType);
	}

	/**
	 * Number of reports held by the driver from the last inventory, or -3 with no driver.
	 */
	public int RDR_GetTagReportCount() {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.GetTagReportCount();
	}

	/**
	 * 打开射频RF发射器
	 * 
	 */
	public int RDR_OpenRFTransmitter() {
		// With no driver both open overloads give -3, while RDR_CloseRFTransmitter gives -1.
		if (m_reader == null) {
			return -3;
		}
		return m_reader.OpenRFTransmitter();
	}

	/**
	 * 打开射频RF发射器
	 * 
	 * @param CarrierFreq
	 *            载波频率参数
	 */
	public int RDR_OpenRFTransmitter(byte CarrierFreq) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.OpenRFTransmitter(CarrierFreq);
	}

	/**
	 * 关闭射频RF信号发送
	 * 
	 */
	public int RDR_CloseRFTransmitter() {
		if (m_reader == null) {
			return -1;
		}
		return m_reader.CloseRFTransmitter();
	}

	/**
	 * 获取超宽带写入的信息
	 * 
	 * @param Index
	 *            记录下标
	 * 
	 */
	public int RPAN_GetRecord(byte Index) {
		// Only a DriverRPAN can fetch scan records; any other driver, or none, yields -1.
		if (m_reader instanceof DriverRPAN) {
			return ((DriverRPAN) m_reader).CmdGetScanfReports(Index);
		} else {
			return -1;
		}
	}

	/**
	 * 解析超宽带写入的信息
	 * 
	 * @param Report
	 *            RPAN_GetRecord返回的报告
	 */
	public byte[] RPAN_ParseRecord(Object Report) {
		// Only Report is type-checked; m_reader is then cast to DriverRPAN without a check, so
		// another driver type throws ClassCastException.
		if (Report instanceof RpanReport) {
			return ((DriverRPAN) m_reader).ParseIOReportData((RpanReport) Report);
		} else {
			return null;
		}
	}

	/**
	 * 清除环形缓冲区的记录
	 */
	public int RPAN_ClearScanRecord() {
		// Alias for RDR_BuffMode_ClearRecords, which empties the reader's RAM record buffer
		// through EmptyRAMRecord.
		return RDR_BuffMode_ClearRecords();
	}

	/**
	 * Clears the driver's m_trancQuickExit flag, the counterpart of RDR_SetCommuImmeTimeout, which
	 * sets it; both return -1 without a driver.
	 */
	public int RDR_ResetCommuImmeTimeout() {
		if (m_reader == null) {
			return -1;
		}
		m_reader.m_trancQuickExit = false;
		return 0;
	}

	public int RDR_SetCommuImmeTimeout() {
		if (m_reader == null) {
			return -1;
		}
		m_reader.m_trancQuickExit = true;
		return 0;
	}

	/**
	 * 设置RF射频功率
	 * 
	 * @param RFPower
	 *            射频功率：1--6
	 */

	public int RDR_SetRFPower(byte RFPower) {
		if (m_reader == null) {
			return -1;
		}
		// Power outside 1..6 is refused locally with 4, a positive code unlike the other local
		// errors, so values such as 0 or 7 never reach the device.
		if (RFPower < 1 || RFPower > 6)
			return 4;
		return m_reader.SetRFPower(RFPower);
	}

	/**
	 * 获取读取器功率
	 * 
	 * @param RFPower
	 *            射频功率
	 */
	public int RDR_GetRFPower(Byte RFPower) {
		// The two RDR_GetRFPower overloads differ only in the out-parameter type, a Byte wrapper
		// or a byte array, and both forward unchanged.
		if (m_reader == null) {
			return -1;
		}
		return m_reader.GetRFPower(RFPower);
	}

	/**
	 * 获取读取器射频功率
	 * 
	 * @param RFPower
	 */
	public int RDR_GetRFPower(byte[] RFPower) {
		if (m_reader == null) {
			return -1;
		}
		return m_reader.GetRFPower(RFPower);

	}

	/**
	 * 恢复出厂设置
	 * 
	 */
	public int RDR_LoadFactoryDefault() {
		// No null check here: calling before a driver exists throws NullPointerException.
		return m_reader.LoadFactoryDefault();
	}
	
	/**
	 * Static and shared by all instances. It holds 1 after the HfSwitchLib path, 2 after the
	 * SerialPort path and 0 before any setup; UnIntM201 reads it to pick the matching teardown.
	 */
	private static int deveceType;

	
	/**
	 * Tries HfSwitchLib first, and only when that reports failure runs the SerialPort power-up and
	 * records type 2. The SerialPort path reports no result, so type 2 is recorded even when it
	 * switched nothing.
	 */
	private static void
	InitM201()
	{
		if(DEV_M201MicoInit()){
			deveceType =1;//MicoInit
		}else{
			DEV_M201Init();
			deveceType =2;//m201sinit
		}
	}

	/**
	 * Undoes whatever InitM201 last did; with type 0 nothing runs. deveceType is not reset
	 * afterwards, so a later close repeats the same teardown.
	 */
	private void UnIntM201(){
		if(deveceType==1){
			DEV_M201MicoUnInit();
		}else if (deveceType ==2){
			DEV_M201UnInit();
		}
	}
	
	/**
	 * Success means hf_switch_init returned 0; any other value sends InitM201 to the SerialPort
	 * path.
	 */
	private static boolean DEV_M201MicoInit()
	{
		if (HfSwitchLib.hf_switch_init() != 0) {
			return false;
		}
		return true;
	}

	private static boolean DEV_M201MicoUnInit()
	{
		if (HfSwitchLib.hf_switch_exit() != 0) {
			return false;
		}
		return true;
	}

	/**
	 * Opens the fixed serial port, powers the RFID part, drives GPIO 143 high and closes the port
	 * again. If the port is not usable nothing is switched, and exceptions are printed and
	 * swallowed.
	 */
	private static void DEV_M201Init() {
		SerialPort serialPort;
		try {
			serialPort = new SerialPort(13,38400,0);
			if(!serialPort.IsDevOK()) {
				return;
			}
			serialPort.rfid_poweron();
			serialPort.setGPIOhigh(143);
			serialPort.close(13);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mirror of DEV_M201Init that sets GPIO 143 low first and then powers off, using a SerialPort
	 * built without opening a port.
	 */
	private static void DEV_M201UnInit() {
		SerialPort serialPort = new SerialPort();
		serialPort.setGPIOlow(143);
		serialPort.rfidPoweroff();
	}
	
	/**
	 * 获取最后一次读写器的返回错误码
	 */
	public int RDR_GetReaderLastReturnError() {
		// Returns the error code the driver kept from its last exchange, or -1 when there is no
		// driver.
		if (m_reader == null) {
			return -1;
		}
		return m_reader.GetLastReaderErrCode();
	}

	/**
	 * 获取读取器指令执行超时时间
	 * 
	 * @param TranCommandOverflowTime
	 *            指令执行超时时间
	 */
	public int RDR_GetOverflowTime(Integer TranCommandOverflowTime) {
		// The three RDR_GetOverflowTime overloads differ only in the out-parameter type (Integer,
		// int[] or long[]) and forward to the matching driver overload.
		if (m_reader == null) {
			return -1;
		}
		return m_reader.GetOverflowTime(TranCommandOverflowTime);
	}

	public int RDR_GetOverflowTime(int[] TranCommandOverflowTime) {
		if (m_reader == null) {
			return -1;
		}
		return m_reader.GetOverflowTime(TranCommandOverflowTime);
	}

	public int RDR_GetOverflowTime(long[] TranCommandOverflowTime) {
		if (m_reader == null) {
			return -1;
		}
		return m_reader.GetOverflowTime(TranCommandOverflowTime);
	}

	/**
	 * 设置读取器指令执行超时时间
	 * 
	 * @param TranCommandOverflowTime 指令执行超时时间:0--255
	 */
	public int RDR_SetOverflowTime(int TranCommandOverflowTime) {
		if (m_reader == null) {
			return -1;
		}
		// The range is checked here: 0..255 passes, while 256 or -1 returns -3 without touching
		// the device.
		if (TranCommandOverflowTime < 0 || TranCommandOverflowTime > 255) {
			return -3;
		}
		return m_reader.SetOverflowTime(TranCommandOverflowTime);
	}

	/**
	 * 获取读取器天线接口数量
	 * 
	 */
	public int RDR_GetAntennaInterfaceCount() {
		if (m_reader == null) {
			return -1;
		}
		return m_reader.GetAntennaInterfaceCount();
	}

	/**
	 * 获取读取器天线SWR
	 * 
	 */
	public int RDR_GetAntennaSWR(byte AntIndex, byte[] ForwardPower, byte[] RevertPower, int[] AntennaPortSWR) {
		// ForwardPower, RevertPower and AntennaPortSWR are out-parameters filled by the driver for
		// antenna AntIndex.
		if (m_reader == null) {
			return -3;
		}
		return m_reader.GetAntennaSWR(AntIndex, ForwardPower, RevertPower, AntennaPortSWR);
	}

	/**
	 * 获取读取器温度
	 * 
	 */
	public int RDR_GetTemperature(int[] Temperature) {
		// The driver writes the reading into Temperature; -3 without a driver.
		if (m_reader == null) {
			return -3;
		}
		return m_reader.GetTemperature(Temperature);
	}

	/**
	 * 设置读取器访问的天线
	 * 
	 * @param RotateTable
	 *            天线
	 */

	public int RDR_SetAcessAntenna(byte RotateTable) {
		if (m_reader == null) {
			return -1;
		}
		return m_reader.SetAcessAntenna(RotateTable);
	}

	/**
	 * AntennasCount is passed along with the array; the driver, not this method, decides how it
	 * relates to Antennas.length.
	 */
	public int RDR_SetMultiAccessAntennas(byte[] Antennas, int AntennasCount) {
		if (m_reader == null) {
			return -1;
		}
		return m_reader.SetMultiAccessAntennas(Antennas, AntennasCount);
	}

	/**
	 * 获取读取器的进出通过标签数
	 * 
	 * @param InFlowCounter
	 *            进入方向的通过标签数
	 * @param OuFlowCounter
	 *            离开方向的通过标签数
	 */
	public int RDR_GetPassingCounter(long[] InFlowCounter, long[] OuFlowCounter) {
		// Both counters are out-parameters; RDR_ResetPassingCounter clears them on the device by
		// CounterType.
		if (m_reader == null) {
			return -1;
		}
		return m_reader.GetPassingCounter(InFlowCounter, OuFlowCounter);
	}

	/**
	 * 设置读取器氛围灯控制
	 * 
	 * @param LightMode          灯光模式
	 * @param LightFlashColor   the light flash color
	 * @param BPMColor              频率颜色
	 * @param ContinuousLightTime   连续灯光闪烁时间
	 * @param FlashSpeed           灯光闪烁速度
	 * @param BuzzerFreq            蜂鸣频率
	 */
    public int RDR_SetAtmosphereLight(byte LightMode, byte LightFlashColor, byte BPMColor, int ContinuousLightTime,
                                       short FlashSpeed, short BuzzerFreq) {
        if (m_reader == null) {
            return -1;
        }
        // All six light and buzzer values go to the driver unchanged, with no range checks here.
        return m_reader.SetAtmosphereLight(LightMode, LightFlashColor, BPMColor, ContinuousLightTime, FlashSpeed, BuzzerFreq);
    }

	/**
	 * 复位读取器通过计数器
	 * 
	 * @param CounterType
	 *            计数器类型
	 */
	public int RDR_ResetPassingCounter(int CounterType) {
		if (m_reader == null) {
			return -1;
		}
		return m_reader.ResetPassingCounter(CounterType);
	}

	/**
	 * 获取读取器系统时间
	 * 
	 * @param SysTime
	 *            系统时间
	 */
	public int RDR_GetSysTime(StringBuffer SysTime) {
		if (m_reader == null) {
			return -1;
		}
		return m_reader.GetSysTime(SysTime);
	}

	/**
	 * 设置读取器系统时间
	 * 
	 * @param Years
	 *            年
	 * @param Months
	 *            月
	 * @param MonthDays
	 *            日
	 * @param Hours
	 *            时
	 * @param Minutes
	 *            分
	 * @param Secondes
	 *            秒
	 */
	public int RDR_SetSysTime(int Years, int Months, int MonthDays, int Hours, int Minutes, int Secondes) {
		// No range check here; the driver receives the six values as given.
		if (m_reader == null) {
			return -1;
		}
		return m_reader.SetSysTime(Years, Months, MonthDays, Hours, Minutes, Secondes);
	}

	/**
	 * 设置输出触发块的模式，用于立即执行输出操作
	 * 
	 * @param OutputOperations
	 *            RDR_CreateSetOutputOperations 创建的输出操作数据集
	 */
	public int RDR_SetOutput(Object OutputOperations) {
		// OutputOperations must be a set from RDR_CreateSetOutputOperations filled with
		// RDR_AddOneOutputOperation; any other type throws ClassCastException.
		if (m_reader == null) {
			return -1;
		}
		return m_reader.SetOutput((SpecOutputSet) OutputOperations);
	}

	/**
	 * 反转读取器进出通行方向
	 */
	public int RDR_ReverseInOutDirection() {
		if (m_reader == null) {
			return -1;
		}

		return m_reader.ReverseInOutDirection();
	}

	/**
	 * Overload that passes isReload to the driver; the plain form above passes nothing extra.
	 */
	public int RDR_ReverseInOutDirection(boolean isReload) {
		if (m_reader == null) {
			return -1;
		}
		return m_reader.ReverseInOutDirection(isReload);
	}

	/**
	 * 获取指定条数的环形缓冲区的通道进出记录
	 * 
	 * @param Count
	 *            记录数量
	 */
	public int RDR_BuffMode_FetchRecords(byte Count) {
		if (m_reader == null) {
			return -1;
		}
		// Count is a byte, so at most 127 records can be asked for in one call.
		return m_reader.BuffMode_FetchRecords(Count);
	}

	/**
	 * 清空已经读取的环形缓冲区的记录
	 */
	public int RDR_BuffMode_ClearRecords() {
		if (m_reader == null) {
			return -1;
		}
		return m_reader.EmptyRAMRecord();
	}

	/**
	 * 清空快闪存储器
	 */
	public int RDR_BuffMode_FlashEmpty() {
		if (m_reader == null) {
			return -1;
		}
		return m_reader.BuffMode_FlashEmpty();
	}

	/**
	 * 设置无线手持机系统时间
	 * 
	 * @param Years
	 *            年
	 * @param Months
	 *            月：取值范围:1~12
	 * @param MonthDays
	 *            日：取值范围:1~31
	 * @param Hours
	 *            时：取值范围:0~23
	 * @param Minutes
	 *            分：取值范围:0~59
	 * @param Secondes
	 *            秒：取值范围:0~59
	 */
	public int RDR_SetSystemTime(int Years, int Months, int MonthDays, int Hours, int Minutes, int Secondes) {
		// Only a DriverRPAN accepts this call; any other driver, or none, gives -3.
		if (m_reader instanceof DriverRPAN) {
			return ((DriverRPAN) m_reader).SetSysTime(Years, Months, MonthDays, Hours, Minutes, Secondes);
		} else {
			return -3;
		}
	}

	/**
	 * 获取数据包中的原始数据内容
	 * 
	 * @param TagReportData
	 *            盘点得到的数据包
	 * @param BlockDatas
	 *            原始数据
	 * @param BlockDatasSize
	 *            上面数据的长度
	 */

	public static int RDR_ParseTagDataReportRaw(Object TagReportData, byte[] BlockDatas, int[] BlockDatasSize) {
		// The cast comes before the null check, so a non-TagDataReport throws ClassCastException;
		// only null reaches the -3 path.
		TagDataReport TagDataReport = (TagDataReport) TagReportData;
		if (TagDataReport == null) {
			return -3;
		}
		int BlockDatas_Size = 0;
		if (BlockDatas != null) {
			// At most BlockDatas.length bytes are copied: a 12-byte raw frame into an 8-byte array
			// copies 8 and reports 8. A null BlockDatas reports size 0 but still returns success.
			BlockDatas_Size = TagDataReport.m_rawData.getBufferLen();
			if (BlockDatas_Size > BlockDatas.length)
				BlockDatas_Size = BlockDatas.length;
			System.arraycopy(TagDataReport.m_rawData.GetBuffer(), 0, BlockDatas, 0,
					BlockDatas_Size);
		} else {
			BlockDatas_Size = 0;
		}
		if (BlockDatasSize != null) {
			BlockDatasSize[0] = BlockDatas_Size;
		}
		return 0;
	}

	/**
	 * 断开标签连接
	 * 
	 * @param TagHandle
	 *            操作卡片标签控制句柄
	 * @return 0表示成功，其他表示失败
	 */
	public int RDR_DisconnectTag(TagOperateHandle TagHandle) {
		// No null checks here. On success the handle's tag is cleared so it cannot be reused; on
		// failure it keeps the tag for another try.
		int iRet = m_reader.PICC_DisConnect(TagHandle.getTagHandle());
		if (iRet == 0) {
			TagHandle.setTagHandle(null);
		}
		return iRet;
	}

	/**
	 * 是否支持指定的空中接口协议
	 * 
	 */
	public boolean RDR_IsAirProtocolSupport(long aipType) {
		// No null check here: calling before a driver exists throws NullPointerException.
		return (m_reader.IsAirProtocolSupport(aipType));
	}

	/**
	 * 创建设置输出触发块的模式操作数据集
	 * 
	 * @return 返回设置操作数据集
	 */
	public Object RDR_CreateSetOutputOperations() {
		// Each call makes a new, empty set; fill it with RDR_AddOneOutputOperation and apply it
		// with RDR_SetOutput.
		return SpecOutputSet.create();
	}

	/**
	 * 添加一个设置输出触发块模式操作到设置操作数据集中
	 * 
	 * @param OutputOperations
	 *            RDR_CreateSetOutputOperations 方法返回的设置操作数据集
	 * @param OutputIndex
	 *            输出触发块的下标
	 * @param OutputMode
	 *            输出触发块的操作模式
	 * @param Frequency
	 *            闪烁频率
	 * @param ActiveTime
	 *            输出动作持续时间间隔
	 * @param InactiveTime
	 *            输出停止动作时间间隔
	 */
	public int RDR_AddOneOutputOperation(Object OutputOperations, byte OutputIndex, byte OutputMode, int Frequency,
			int ActiveTime, int InactiveTime) {
		// A value that is not a SpecOutputSet throws ClassCastException, and null returns -3. Each
		// call appends one record, so the same OutputIndex can appear twice in a set.
		SpecOutputSet OutputSet = (SpecOutputSet) OutputOperations;
		if (OutputSet == null) {
			return -3;
		}

		SpecOutputRecord OneOutput = SpecOutputRecord.create();
		if (OneOutput == null) {
			// -6 is returned when SpecOutputRecord.create gives no record.
			return -6;
		}

		OneOutput.outputID = OutputIndex;
		OneOutput.outputMode = OutputMode;
		OneOutput.outputFrequency = Frequency;
		OneOutput.outputActive = ActiveTime;
		OneOutput.outputInactive = InactiveTime;

		OutputSet.AddOutputOperation(OneOutput);

		return 0;

	}

	public int RDR_SelectAuthKey(byte nIDAuthKey) {
		if (m_reader == null) {
			return -1;
		}
		// The key index goes to the driver unchanged; -1 without a driver.
		return m_reader.SelectAuthKey(nIDAuthKey);
	}

	/**
	 * 设置基本参数中的停止触发的参数
	 * 
	 * @param BaseParamSpecList
	 *            基本参数句柄
	 * @param TriggerType
	 *            触发类型
	 * @param Delay
	 *            触发超时时间
	 * @param TriggerValue
	 *            触发计数
	 * @return 0表示成功，其他表示失败
	 */
	public static int RDR_SetInvenStopTrigger(Object BaseParamSpecList, byte TriggerType, long Delay,
			long TriggerValue) {
		// Static: changes only the stop trigger of the given set, enabling it with the trigger
		// type, timeout and count; the device sees it at the next inventory that uses this set.
		SpecInvenParamSet m_InventoryParamSpecList = (SpecInvenParamSet) BaseParamSpecList;
		if (m_InventoryParamSpecList == null) {
			return -3;
		}
		m_InventoryParamSpecList.m_StopTrigger.m_enable = true;
		m_InventoryParamSpecList.m_StopTrigger.m_triggerType = TriggerType;
		m_InventoryParamSpecList.m_StopTrigger.m_timeout = Delay;
		m_InventoryParamSpecList.m_StopTrigger.m_triggerValue = TriggerValue;
		return 0;
	}
	/**
	 * 设置书柜初始化参数中的IP、子网和端口号
	 * @param BaseParamSpecList
	 *            基本参数句柄
	 * @param Ip
	 *            IP地址
	 * @param Subnet
	 *            子网
	 * @param Port
	 *            端口号
	 * @return 0表示成功，其他表示失败
	 */
	public static int BookShelf_AddInit_ServerIPInf(Object BaseParamSpecList, int Ip, 
	                                                short Subnet, short Port)
	{
		// Subnet is stored in the bookshelf field m_RFU next to the IP and port; the driver is not
		// contacted.
		SpecInvenParamSet m_InventoryParamSpecList = (SpecInvenParamSet)BaseParamSpecList;
		if (m_InventoryParamSpecList == null){
			return -3;
		}
		m_InventoryParamSpecList.m_bookshelf.m_IP =Ip;
		m_InventoryParamSpecList.m_bookshelf.m_RFU =Subnet;
		m_InventoryParamSpecList.m_bookshelf.m_Port =Port;
		return 0;
	}
	
	/**
	 * 设置书柜初始化参数中的盘点参数
	 * @param BaseParamSpecList
	 *            基本参数句柄
	 * @param Address
	 *            选项
	 * @param BytCount
	 *            起始位置
	 * @param SaveBytCount
	 *            字节数
	 * @param SaveRssi
	 *            未使用
	 * @return 0表示成功，其他表示失败
	 */
    public static int BookShelf_AddInit_InvenParam(Object BaseParamSpecList, byte Address, 
                                                    short BytCount, byte SaveBytCount, int SaveRssi)
    {
        SpecInvenParamSet m_InventoryParamSpecList = (SpecInvenParamSet)BaseParamSpecList;
        if (m_InventoryParamSpecList == null){
            return -3;
        }
        // Address goes to m_opt, BytCount to m_startPos and SaveBytCount to m_bytNum of the
        // bookshelf part of the set.
        m_InventoryParamSpecList.m_bookshelf.m_opt = Address;
        m_InventoryParamSpecList.m_bookshelf.m_startPos =BytCount;
        m_InventoryParamSpecList.m_bookshelf.m_bytNum =SaveBytCount;
        return 0;
    }

	/**
	 * 用户登录，或者密码验证 <br>
	 * 
	 */
	public int RDR_Login(byte[] IDPassword) {
		// The password bytes go to the driver unchanged; the login, password-enable and
		// password-change calls each return -3 without a driver.
		if (m_reader == null) {
			return -3;
		}
		return m_reader.Login(IDPassword);
	}

	/**
	 * 启用或禁用密码登录 <br>
	 * 
	 */
	public int RDR_EnablePasswordLogin(byte[] NewPassWord, boolean isEnable) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.EnablePasswordLogin(NewPassWord, isEnable);
	}

	/**
	 * 用户修改密码 <br>
	 * 
	 */
	public int RDR_UpdateLoginPassword(byte[] NewPassword, byte[] OldPassWord) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.UpdateLoginPassword(NewPassword, OldPassWord);
	}

	/**
	 * 快速检测标签 <br>
	 * 
	 */
	public int RDR_DetectTags(int[] AnttenaArgv, byte[][] Uids, boolean[] isMultTag) {
		if (m_reader == null) {
			return -3;
		}
		// Uids and isMultTag are filled by the driver for the antennas listed in AnttenaArgv.
		return m_reader.DetectTags(AnttenaArgv, Uids, isMultTag);
	}

	/**
	 * 噪音检测 <br>
	 * 
	 */
	public int RDR_DetectNoise(int[] Percent, int[] Power) {
		if (m_reader == null) {
			return -3;
		}
		// Percent and Power are out-parameters; RDR_IsSupportNoiseDetect says whether the driver
		// can do this.
		return m_reader.DetectNoise(Percent, Power);
	}

	/**
	 * 是否支持具有检测噪音功能的读写器 <br>
	 * 
	 */
	public boolean RDR_IsSupportNoiseDetect() {
		if (m_reader == null) {
			return false;
		}
		// With no driver this reports false instead of an error code.
		return m_reader.IsSupportNoiseDetect();
	}

	/**
	 * RF发射端口操作
	 * 
	 */
	public int RDR_RFTransmitterOperate(byte ID, byte AntennaType) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.RFTransmitterOperate(ID, AntennaType);
	}

	/**
	 * 检测系统天线端口数量
	 * 
	 */
	public int RDR_DetectAntennaCount(int[] AntennaCount) {
		if (m_reader == null) {
			return -3;
		}
		// The count is returned in AntennaCount[0]; the int is the status.
		return m_reader.DetectAntennaCount(AntennaCount);
	}

	/**
	 * 检测系统天线功能，并将检测结果存储至Antenna1、Antenna2、Antenna3
	 * 
	 * @param AntennaType
	 *            哪种类型的天线接口的天线
	 * @param Power
	 *            检测的功率
	 * @param Antenna1
	 *            存放前向功率的数组
	 * @param Antenna2
	 *            存放反向功率的数组
	 * @param Antenna3
	 *            存放端口号的数组
	 */
	public int RDR_DetectAntenna(byte AntennaType, int Power, byte[] Antenna1, byte[] Antenna2, byte[] Antenna3,
			int[] Percent, int[] AntennaCnt) {
		if (m_reader == null) {
			return -3;
		}
		// The out arrays are filled by the driver; this method only checks that a driver exists.
		return m_reader.DetectAntenna(AntennaType, Power, Antenna1, Antenna2, Antenna3, Percent, AntennaCnt);

	}

	/**
	 * 冰箱盘点 <br>
	 * 
	 * @param AntennaType
	 *            天线类型
	 * @param AntennaNo
	 *            天线号
	 */
	public int RDR_FridgeInventory(byte AntennaType, byte AntennaNo) {
		if (m_reader == null) {
			return -3;
		}
		// Old reports are cleared first, as in RDR_TagInventory, so the reports afterwards come
		// only from this fridge inventory.
		m_reader.ClearTDRManager();
		return m_reader.FridgeInventory(AntennaType, AntennaNo);
	}

	/**
	 * 冰箱下载指定标签 <br>
	 * 
	 * @param pTagList
	 *            RDR_CreateDownloadTagsOperations()的返回值
	 * @param AntennaNo
	 *            天线号
	 * @return 读写器为空返回-3，列表类型不符返回0
	 */
	public int RDR_FridgeDownloadTag(Object pTagList, byte AntennaNo) {
		if (m_reader == null) {
			return -3;
		}
		// Generic types are erased at run time, so the cast only checks for a List: a non-List
		// throws ClassCastException, which is caught and turned into 0, while a list holding other
		// element types still reaches the driver.
		List<FridgeTag> pTagListEx = null;
		try {
			pTagListEx = (List<FridgeTag>) pTagList;
		} catch (Exception e) {
			return 0;
		}
		return m_reader.FridgeDownloadTag(AntennaNo, pTagListEx);
	}

	/**
	 * 创建冰箱下载标签列表，返回值传入 RDR_FridgeDownloadTag
	 * 
	 */
	public static Object RDR_CreateDownloadTagsOperations() {
		// A plain ArrayList of FridgeTag; add entries with RDR_AddOneDownloadTagOperation and pass
		// the list to RDR_FridgeDownloadTag.
		return new ArrayList<FridgeTag>();
	}

	/**
	 * 添加一个冰箱下载标签
	 * 
	 * @param pTagList
	 *            RDR_CreateDownloadTagsOperations()的返回值
	 * @param UID
	 *            电子标签的UID值
	 * @param length
	 *            电子标签的长度
	 * @param AntennaNo
	 *            手动指定天线号
	 * @return 成功返回0，失败返回-3
	 */
	public static int RDR_AddOneDownloadTagOperation(Object pTagList, byte[] UID, byte length, byte AntennaNo) {

		try {
			// The UID array is stored by reference, not copied, so the caller must not change it
			// before the download; sta starts at 0. A value that is not a List throws inside the
			// try and returns -3.
			List<FridgeTag> pTagListEx = (List<FridgeTag>) pTagList;

			FridgeTag Temp = new FridgeTag();
			Temp.m_AntID = AntennaNo;// 手动添加的天线号
			Temp.uid = UID;
			Temp.sta = 0;
			pTagListEx.add(Temp);
			return 0;

		} catch (Exception e) {
			return -3;
		}
	}

	public int RDR_WriteConfigBlock(int BlockNo, byte[] ConfigBlock, int Offset, int Size) {
		if (m_reader == null) {
			return -3;
		}
		// Writing, saving and reading configuration blocks are three separate driver calls, each
		// returning -3 without a driver.
		return m_reader.WriteConfigBlock(BlockNo, ConfigBlock, Offset, Size);
	}

	public int RDR_SaveConfigBlock(int BlockNo) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.SaveConfigBlock(BlockNo);
	}

	public int RDR_ReadCfgBlock(int BlockNo, byte[] ConfigBlock) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.ReadCfgBlock(BlockNo, ConfigBlock);
	}

	/**
	 * 冰箱盘点的数据解析 <br>
	 * 
	 * @param pTagDataReport
	 *            冰箱盘点命令后返回的数据指针
	 * @param Status
	 *            标签的操作状态
	 * @param AntId
	 *            读取到的天线端口
	 * @param UID
	 *            读取到的电子标签UID值
	 * @param UIDLen
	 *            读取到的电子标签UID的大小
	 */
	public static int RDR_FridgeParseTagDataReport(Object pTagDataReport, long[] Status, long[] AntId, byte[] UID,
			long[] UIDLen) {

		FridgeTag TagReportData = null;
		// Anything other than a FridgeTag, including null, gives -3. The UID copy is cut to the
		// caller's array: an 8-byte uid into a 16-byte UID copies 8 and sets UIDLen to 8. AntId,
		// Status and UIDLen each need at least one element.
		if (pTagDataReport instanceof FridgeTag) {
			TagReportData = (FridgeTag) pTagDataReport;
		}
		if (TagReportData == null) {
			return -3;
		}

		AntId[0] = TagReportData.m_AntID;
		Status[0] = TagReportData.sta;

		int tempSize = TagReportData.uid.length;
		if (UID.length < tempSize) {
			tempSize = UID.length;
		}
		System.arraycopy(TagReportData.uid, 0, UID, 0, tempSize);
		UIDLen[0] = tempSize;

		return 0;
	}

	/**
	 * 读取本日过标签数据
	 * 
	 * @param Direction
	 *            方向
	 * @param Num
	 *            数量
	 */
	public int RDR_FetchTodayPassingData(byte Direction, byte Num) {
		if (m_reader == null) {
			return -3;
		}
		// Direction and Num go to the driver, and the records are read afterwards with
		// RDR_GetTodayPassingReport.
		return m_reader.FetchTodayPassingData(Direction, Num);
	}

	/**
	 * 读取统计报表的数据
	 * 
	 * @param HistoryType
	 *            统计类型
	 * @param Num
	 *            数量
	 */
	public int RDR_FetchHistoryPassingData(byte HistoryType, byte Num) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.FetchHistoryPassingData(HistoryType, Num);
	}

	/**
	 * 获取本日过标签数据
	 * 
	 * @param ReportType
	 *            读取类型
	 */
	public Object RDR_GetTodayPassingReport(byte ReportType) {
		if (m_reader == null) {
			return null;
		}
		// Returns null without a driver; records are parsed with RDR_ParseTodayPassingReport.
		return m_reader.GetTodayPassingReport(ReportType);
	}

	/**
	 * 获取历史记录报表的数据
	 * 
	 * @param ReportType
	 *            读取类型
	 */
	public Object RDR_GetHistoryPassingReport(byte ReportType) {
		if (m_reader == null) {
			return null;
		}
		// Returns null without a driver; records are parsed with RDR_ParseHistoryPassingReport.
		return m_reader.GetHistoryPassingReport(ReportType);
	}

	/**
	 * 本日过标签数据解析
	 * 
	 * @param pOut_Header
	 *            过标签数据包
	 * @param AntId
	 *            方向
	 * @param Num
	 *            数量
	 * @param LapseTime
	 *            过标签时间
	 */
	public int RDR_ParseTodayPassingReport(Object pOut_Header, Byte AntId, Integer Num, byte[] LapseTime) {
		// Only LSGTodayReport records are parsed; LapseTime must hold at least 6 bytes or
		// arraycopy throws. The Byte and Integer results go back through NdkSupport setters, since
		// a Java wrapper argument cannot be reassigned by the callee.
		if (pOut_Header instanceof LSGTodayReport) {
			LSGTodayReport pTempList = (LSGTodayReport) pOut_Header;
			NdkSupport.SetByteValue(AntId, pTempList.m_direction);
			NdkSupport.SetIntegerValue(Num, (int) pTempList.m_flowValue);
			System.arraycopy(pTempList.m_time, 0, LapseTime, 0, 6);
			return 0;
		}
		return -3;
	}

	/**
	 * 本日过标签数据解析
	 * 
	 * @param pOut_Header
	 *            过标签数据包
	 * @param AntId
	 *            方向
	 * @param Num
	 *            数量
	 * @param LapseTime
	 *            过标签时间
	 */
	public int RDR_ParseTodayPassingReport(Object pOut_Header, byte[] AntId, long[] Num, byte[] LapseTime) {
		if (pOut_Header instanceof LSGTodayReport) {
			LSGTodayReport pTempList = (LSGTodayReport) pOut_Header;
			AntId[0] = pTempList.m_direction;
			// The flow value is cast to int before being stored in the long array, so values past
			// the int range wrap: 4294967301 (2^32 + 5) is stored as 5.
			Num[0] = (int) pTempList.m_flowValue;
			System.arraycopy(pTempList.m_time, 0, LapseTime, 0, 6);
			return 0;
		}
		return -3;
	}
	/**
	 * 解析读取到的标签数据包中的块数据
	 * 
	 * @return 0表示成功，其他表示失败
	 */
	public static int RDR_ParseTagDataReportBlockData(Object pTagReportData, byte[] BlockDatas,
			Integer BlockDatasLen) {
		// ISO15693 overload: the copy length is the smaller of the caller's array and the readable
		// block data, so 16 readable bytes into a 10-byte array copies 10. A report of another
		// class throws ClassCastException.
		ISO15693TagDataReport TagDataReport = (ISO15693TagDataReport) pTagReportData;
		if (TagDataReport == null) {
			return -3;
		}
		if (BlockDatas == null) {
			return -3;
		}

		int readable_length = BlockDatas.length;
		if (BlockDatas.length > TagDataReport.blkData.readable_length()) {
			readable_length = TagDataReport.blkData.readable_length();
		}
		System.arraycopy(TagDataReport.blkData.GetReadtableBuffer(), 0, BlockDatas, 0, readable_length);
		NdkSupport.SetIntegerValue(BlockDatasLen, readable_length);

		return 0;

	}

	public static int RDR_ParseTagDataReportBlockData(Object pTagReportData, byte[] BlockDatas,
			long[] BlockDatasLen) {
		// Same copy rule for any TagDataReport, with the copied length returned in element 0.
		TagDataReport TagDataReport = (TagDataReport) pTagReportData;
		if (TagDataReport == null) {
			return -3;
		}
		if (BlockDatas == null) {
			return -3;
		}

		int readable_length = BlockDatas.length;
		if (BlockDatas.length > TagDataReport.blkData.readable_length()) {
			readable_length = TagDataReport.blkData.readable_length();
		}

		System.arraycopy(TagDataReport.blkData.GetReadtableBuffer(), 0, BlockDatas, 0, readable_length);
		BlockDatasLen[0] = readable_length;

		return 0;

	}

	public int RDR_ParseTagDataReportWriteResult(Object TagReportData, Object TagAccessSpecList,
			Integer WriteResult) {
		// The report's access set is searched for the entry built from TagAccessSpecList;
		// WriteResult gets 1 when that entry's error code is 0 and 0 otherwise. A return of 0 only
		// means the lookup worked, not that the write did.
		if (!(TagReportData instanceof TagDataReport)) {
			return -3;
		}
		if (!(TagAccessSpecList instanceof SpecTagAccess)) {
			return -3;
		}
		TagDataReport tntagdataabc = (TagDataReport) TagReportData;
		SpecTagAccess m_tagAccessSpecTagAccess = tntagdataabc.m_accessSet
				.GetTagAccessByExtObj(TagAccessSpecList);
		if (m_tagAccessSpecTagAccess == null) {
			return -3;
		}
		if (m_tagAccessSpecTagAccess.m_ErrorCode == 0) {
			NdkSupport.SetIntegerValue(WriteResult, 1);
		} else {
			NdkSupport.SetIntegerValue(WriteResult, 0);
		}

		return 0;

	}

	public int RDR_ParseTagDataReportWriteResult(Object TagReportData, Object TagAccessSpecList,
			long[] WriteResult) {
		if (!(TagReportData instanceof TagDataReport)) {
			return -3;
		}
		if (!(TagAccessSpecList instanceof SpecTagAccess)) {
			return -3;
		}
		TagDataReport tntagdataabc = (TagDataReport) TagReportData;
		SpecTagAccess m_tagAccessSpecTagAccess = tntagdataabc.m_accessSet
				.GetTagAccessByExtObj(TagAccessSpecList);
		if (m_tagAccessSpecTagAccess == null) {
			return -3;
		}
		if (m_tagAccessSpecTagAccess.m_ErrorCode == 0) {
			WriteResult[0] = 1;
		} else {
			WriteResult[0] = 0;
		}

		return 0;

	}

	public int RDR_ParseHistoryPassingReport(Object pOut_Header, Integer InNum, Integer OutNum,
			byte[] LapseTime) {
		if (pOut_Header instanceof LSGHistoryReport) {
			LSGHistoryReport pTempList = (LSGHistoryReport) pOut_Header;

			// Only 3 bytes of m_time are copied, against 6 for today reports, and both counters
			// are cast to int first.
			NdkSupport.SetIntegerValue(InNum, (int) pTempList.m_inFlowCounter);
			NdkSupport.SetIntegerValue(OutNum, (int) pTempList.m_outFlowCounter);
			System.arraycopy(pTempList.m_time, 0, LapseTime, 0, 3);
			return 0;
		}
		return -3;
	}

	public int RDR_ParseHistoryPassingReport(Object pOut_Header, long[] InNum, long[] OutNum,
			byte[] LapseTime) {
		if (pOut_Header instanceof LSGHistoryReport) {
			LSGHistoryReport pTempList = (LSGHistoryReport) pOut_Header;

			InNum[0] = (int) pTempList.m_inFlowCounter;
			OutNum[0] = (int) pTempList.m_outFlowCounter;
			System.arraycopy(pTempList.m_time, 0, LapseTime, 0, 3);
			return 0;
		}
		return -3;
	}

	/**
	 * 从门禁中读取已经存储的报警记录或过标签记录
	 * 
	 * @param Unlock
	 *            读取记录后，是否删除已经读取的记录：true 删除
	 * @param RecorderNum
	 *            传入的记录数量
	 * @param RecorderType
	 *            请求读取记录的类型
	 * @param BookCount
	 *            返回的记录的数量
	 * @param AlarmCount
	 *            返回的报警记录数量
	 * @param PassRecordCount
	 *            返回过标签记录数量
	 * @param FlashEmptRecorderCount
	 *            返回的剩余Flash可以存储的记录数
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_FetchStoredDataAndAlaramFromGate(boolean Unlock, Integer RecorderNum, byte RecorderType,
			Integer BookCount, Integer AlarmCount, Integer PassRecordCount, Integer FlashEmptRecorderCount) {
		// Wrapper overload: RecorderNum is only read and passed in element 0, and anything the
		// driver writes back there is dropped. Each output wrapper is filled only if non-null,
		// even when iRet is non-zero, and then holds 0 unless the driver wrote it. A null
		// RecorderNum throws NullPointerException.
		long[] RecorderNums = new long[1];
		long[] BookCounts = new long[1];
		long[] AlarmCounts = new long[1];
		long[] PassRecordCounts = new long[1];
		long[] FlashEmptRecorderCounts = new long[1];
		RecorderNums[0] = RecorderNum.intValue();
		int iRet = m_reader.FetchStoredDataAndAlaramFromGate(Unlock, RecorderNums, RecorderType, BookCounts,
				AlarmCounts, PassRecordCounts, FlashEmptRecorderCounts);
		if (BookCount != null) {
			NdkSupport.SetIntegerValue(BookCount, (int) BookCounts[0]);
		}
		if (AlarmCount != null) {
			NdkSupport.SetIntegerValue(AlarmCount, (int) AlarmCounts[0]);
		}
		if (PassRecordCount != null) {
			NdkSupport.SetIntegerValue(PassRecordCount, (int) PassRecordCounts[0]);
		}
		if (FlashEmptRecorderCount != null) {
			NdkSupport.SetIntegerValue(FlashEmptRecorderCount, (int) FlashEmptRecorderCounts[0]);
		}
		return iRet;
	}

	/**
	 * 从门禁中读取已经存储的报警记录或过标签记录
	 * 
	 * @param Unlock
	 *            读取记录后，是否删除已经读取的记录：true 删除
	 * @param RecorderNum
	 *            传入的记录数量
	 * @param RecorderType
	 *            请求读取记录的类型
	 * @param BookCount
	 *            返回的记录的数量
	 * @param AlarmCount
	 *            返回的报警记录数量
	 * @param PassRecordCount
	 *            返回过标签记录数量
	 * @param FlashEmptRecorderCount
	 *            返回的剩余Flash可以存储的记录数
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_FetchStoredDataAndAlaramFromGate(boolean Unlock, long[] RecorderNum, byte RecorderType,
			long[] BookCount, long[] AlarmCount, long[] PassRecordCount, long[] FlashEmptRecorderCount) {

		// No null check of m_reader here or in the other LSG calls up to LSG_DSFIDAlarmEnable;
		// without a driver they throw NullPointerException.
		return m_reader.FetchStoredDataAndAlaramFromGate(Unlock, RecorderNum, RecorderType, BookCount, AlarmCount,
				PassRecordCount, FlashEmptRecorderCount);
	}

	/**
	 * 获取门禁中缓存记录的数量
	 * 
	 * @param RecorderType
	 *            请求记录类型
	 */
	public int LSG_GetBufRecordCount(byte RecorderType) {
		// RecorderType picks which buffer is counted; records are then read one by one with
		// LSG_ReadBufRecord.
		return m_reader.GetBufRecordCount(RecorderType);
	}

	/**
	 * 获取门禁中指定的报警记录或过标签记录
	 * 
	 * @param RecorderType
	 *            请求记录类型
	 * @param RecorderNo
	 *            请求的记录的序号
	 * @return 记录指针
	 */
	public Object LSG_ReadBufRecord(byte RecorderType, byte RecorderNo) {

		// RecorderNo selects the record within the buffer of RecorderType; the result is passed to
		// the LSG parse methods.
		return m_reader.ReadBufRecord(RecorderType, RecorderNo);
	}

	/**
	 * 解析报警记录的数据
	 * 
	 * @param pRecord
	 *            待解析的记录
	 * @param AlarmType
	 *            返回报警类型
	 * @param AlarmInfo
	 *            返回当前报警的信息的详细描述
	 * @param Status
	 *            标签或设备的状态
	 * @param Time1
	 *            当前报警的时间
	 * @param BookBarCode
	 *            标签的UII
	 * @param Time2
	 *            图书离开的时间
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_ParseAlaramRecord(Object pRecord, Byte AlarmType, byte[] AlarmInfo, Byte Status,
			Integer Time1, byte[] BookBarCode, Integer Time2, byte[] CurCurrent, Integer CurCurrentLen) {
		// AlarmInfo, BookBarCode and CurCurrent are filled directly by the driver; only the scalar
		// results pass through temporary arrays and are copied out when the wrapper is non-null.
		byte[] AlarmTypes = new byte[1];
		byte[] Statuss = new byte[1];
		long[] Time1s = new long[1];
		long[] Time2s = new long[1];
		long[] CurCurrentLens = new long[1];
		int iRet = m_reader.ParseAlaramRecord(pRecord, AlarmTypes, AlarmInfo, Statuss, Time1s, BookBarCode, Time2s,
				CurCurrent, CurCurrentLens);
		if (AlarmType != null) {
			NdkSupport.SetByteValue(AlarmType, AlarmTypes[0]);
		}
		if (Status != null) {
			NdkSupport.SetByteValue(Status, Statuss[0]);
		}
		if (Time1 != null) {
			NdkSupport.SetIntegerValue(Time1, (int) Time1s[0]);
		}
		if (Time2 != null) {
			NdkSupport.SetIntegerValue(Time2, (int) Time2s[0]);
		}
		if (CurCurrentLen != null) {
			NdkSupport.SetIntegerValue(CurCurrentLen, (int) CurCurrentLens[0]);
		}

		return iRet;
	}

	/**
	 * 解析报警记录的数据
	 * 
	 * @param pRecord
	 *            待解析的记录
	 * @param AlarmType
	 *            返回报警类型
	 * @param AlarmInfo
	 *            返回当前报警的信息的详细描述
	 * @param Status
	 *            标签或设备的状态
	 * @param Time1
	 *            当前报警的时间
	 * @param BookBarCode
	 *            标签的UII
	 * @param Time2
	 *            图书离开的时间
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_ParseAlaramRecord(Object pRecord, byte[] AlarmType, byte[] AlarmInfo, byte[] Status,
			long[] Time1, byte[] BookBarCode, long[] Time2, byte[] CurCurrent, long[] CurCurrentLen) {

		return m_reader.ParseAlaramRecord(pRecord, AlarmType, AlarmInfo, Status, Time1, BookBarCode, Time2, CurCurrent,
				CurCurrentLen);
	}

	/**
	 * 解析门禁过标签记录的统计数据
	 * 
	 * @param pRecord
	 *            待解析的记录
	 * @param Date
	 *            返回的日期
	 * @param InFlow
	 *            当前的进入流量
	 * @param OutFlow
	 *            当前的离开流量
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_ParseDayPCRecord(Object pRecord, byte[] Date, Integer InFlow, Integer OutFlow) {
		// Date is filled directly; both flows go through temporary long arrays and are cast to int
		// when copied out.
		long[] InFlows = new long[1];
		long[] OutFlows = new long[1];
		int iRet = m_reader.ParseDayPCRecord(pRecord, Date, InFlows, OutFlows);
		if (InFlow != null) {
			NdkSupport.SetIntegerValue(InFlow, (int) InFlows[0]);
		}
		if (OutFlow != null) {
			NdkSupport.SetIntegerValue(OutFlow, (int) OutFlows[0]);
		}
		return iRet;
	}

	/**
	 * 解析门禁过标签记录的统计数据
	 * 
	 * @param pRecord
	 *            待解析的记录
	 * @param Date
	 *            返回的日期
	 * @param InFlow
	 *            当前的进入流量
	 * @param OutFlow
	 *            当前的离开流量
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_ParseDayPCRecord(Object pRecord, byte[] Date, long[] InFlow, long[] OutFlow) {

		return m_reader.ParseDayPCRecord(pRecord, Date, InFlow, OutFlow);
	}

	/**
	 * 解析门禁实时过标签记录
	 * 
	 * @param pRecord
	 *            待解析的记录
	 * @param Time
	 *            当前标签过闸的时间
	 * @param Dir
	 *            当前标签过闸的方向
	 * @param BookBarCode
	 *            标签信息
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_ParseRealtimePCRecord(Object pRecord, byte[] Time, Byte Dir, Integer BookBarCode) {
		// Time is filled directly; the direction and bar-code value go through temporary arrays,
		// the latter cast to int.
		byte[] Dirs = new byte[1];
		long[] BookBarCodes = new long[1];
		int iRet = m_reader.ParseRealtimePCRecord(pRecord, Time, Dirs, BookBarCodes);
		if (Dir != null) {
			NdkSupport.SetByteValue(Dir, Dirs[0]);
		}
		if (BookBarCode != null) {
			NdkSupport.SetIntegerValue(BookBarCode, (int) BookBarCodes[0]);
		}
		return iRet;
	}

	/**
	 * 解析门禁实时过标签记录
	 * 
	 * @param pRecord
	 *            待解析的记录
	 * @param Time
	 *            当前标签过闸的时间
	 * @param Dir
	 *            当前标签过闸的方向
	 * @param BookBarCode
	 *            标签信息
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_ParseRealtimePCRecord(Object pRecord, byte[] Time, byte[] Dir, long[] BookBarCode) {
		return m_reader.ParseRealtimePCRecord(pRecord, Time, Dir, BookBarCode);
	}

	/**
	 * 初始化门禁记录通过图书的数量
	 * 
	 * @param ControledByNum
	 *            选择初始化通过数量的方式
	 * @param AllowInCount
	 *            允许进入的数量
	 * @param AllowOutCount
	 *            允许离开的数量
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_InitPC(byte ControledByNum, long AllowInCount, long AllowOutCount) {

		// ControledByNum and the two allowed counts go to the driver unchanged.
		return m_reader.InitPC(ControledByNum, AllowInCount, AllowOutCount);
	}

	/**
	 * 控制门禁立即报警
	 * 
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_Alaram() {
		return m_reader.Alaram();
	}

	/**
	 * 从门禁节点中读取过标签数量
	 * 
	 * @param InFlow
	 *            进入方向的过标签数量
	 * @param OutFlow
	 *            离开方向的过标签数量
	 * @param AllowInCount
	 *            当前配置的允许进入方向通行的数量
	 * @param AllowOutCount
	 *            当前配置的允许离开方向通行的数量
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_FetchPCFromGate(byte bFirstOrNext, Integer InFlow, Integer OutFlow, Integer AllowInCount,
			Integer AllowOutCount) {

		// bFirstOrNext is passed through to choose which node answers; outputs are copied only
		// into non-null wrappers, each cast to int.
		long[] InFlows = new long[1];
		long[] OutFlows = new long[1];
		long[] AllowInCounts = new long[1];
		long[] AllowOutCounts = new long[1];
		int iRet = m_reader.FetchPCFromGate(bFirstOrNext, InFlows, OutFlows, AllowInCounts, AllowOutCounts);
		if (InFlow != null) {
			NdkSupport.SetIntegerValue(InFlow, (int) InFlows[0]);
		}
		if (OutFlow != null) {
			NdkSupport.SetIntegerValue(OutFlow, (int) OutFlows[0]);
		}
		if (AllowInCount != null) {
			NdkSupport.SetIntegerValue(AllowInCount, (int) AllowInCounts[0]);
		}
		if (AllowOutCount != null) {
			NdkSupport.SetIntegerValue(AllowOutCount, (int) AllowOutCounts[0]);
		}

		return iRet;
	}

	/**
	 * 从门禁中读取过标签数量
	 * 
	 * @param InFlow
	 *            进入方向的过标签数量
	 * @param OutFlow
	 *            离开方向的过标签数量
	 * @param AllowInCount
	 *            当前配置的允许进入方向通行的数量
	 * @param AllowOutCount
	 *            当前配置的允许离开方向通行的数量
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_FetchPCFromGate(byte bFirstOrNext, long[] InFlow, long[] OutFlow, long[] AllowInCount,
			long[] AllowOutCount) {

		return m_reader.FetchPCFromGate(bFirstOrNext, InFlow, OutFlow, AllowInCount, AllowOutCount);

	}

	/**
	 * 设置是否允许EAS报警
	 * 
	 * @param bEnable
	 *            true 启用EAS报警 false不启用EAS报警
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_EASAlarmEnable(boolean bEnable) {
		// The EAS, AFI and DSFID alarm switches each forward one flag, and for AFI and DSFID the
		// value to match, to the driver.
		return m_reader.EnableEASAlarm(bEnable);
	}

	/**
	 * 设置是否允许AFI报警
	 * 
	 * @param bEnable
	 *            true 启用AFI报警 false不启用AFI报警
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_AFIAlarmEnable(boolean bEnable, int AFI) {
		return m_reader.EnableAFIAlarm(bEnable, AFI);
	}

	/**
	 * 设置是否允许DSFID报警
	 * 
	 * @param bOn
	 *            true 启用DSFID报警 false不启用DSFID报警
	 * @return 0表示成功，其他表示失败
	 */
	public int LSG_DSFIDAlarmEnable(boolean bOn, int DSFID) {
		return m_reader.EnableDSFIDAlarm(bOn, DSFID);
	}

	/**
	 * 超高频手持读写器设置读标签功率
	 * 
	 * @param MwPower
	 *            功率
	 * @return 0表示成功，其他表示失败
	 */
	public int uhfRpan_SetReadPower(int MwPower) {
		// Handheld variants take no antenna; the uhf_ variants below add an Antenna index. None of
		// them checks for a driver.
		return m_reader.SetReadPower(MwPower);
	}

	/**
	 * 超高频手持读写器获取读标签功率
	 * 
	 * @param MwPower
	 *            功率
	 * @return 0表示成功，其他表示失败
	 */
	public int uhfRpan_GetReadPower(Integer MwPower) {
		return m_reader.GetReadPower(MwPower);
	}

	/**
	 * 超高频手持读写器设置写标签功率
	 * 
	 * @param MwPower
	 *            功率
	 * @return 0表示成功，其他表示失败
	 */
	public int uhfRpan_SetWritePower(int MwPower) {
		return m_reader.SetWritePower(MwPower);
	}

	/**
	 * 超高频手持读写器获取写标签功率
	 * 
	 * @param MwPower
	 *            功率
	 * @return 0表示成功，其他表示失败
	 */
	public int uhfRpan_GetWritePower(Integer MwPower) {
		return m_reader.GetWritePower(MwPower);
	}

	/**
	 * 超高频设备设置写标签功率
	 * 
	 * @param Antenna
	 *            天线号
	 * @param MwPower
	 *            功率
	 * @return 0表示成功，其他表示失败
	 */
	public int uhf_SetWritePower(int Antenna, int MwPower) {
		return m_reader.SetWritePower(Antenna, MwPower);
	}

	/**
	 * 超高频设备设置读标签功率
	 * 
	 * @param Antenna
	 *            天线号
	 * @param MwPower
	 *            功率
	 * @return 0表示成功，其他表示失败
	 */
	public int uhf_SetReadPower(int Antenna, int MwPower) {
		return m_reader.SetReadPower(Antenna, MwPower);
	}

	/**
	 * 超高频设备获取写标签功率
	 * 
	 * @param Antenna
	 *            天线号
	 * @param MwPower
	 *            功率
	 * @return 0表示成功，其他表示失败
	 */
	public int uhf_GetWritePower(int Antenna, Integer MwPower) {
		return m_reader.GetWritePower(Antenna, MwPower);
	}

	/**
	 * 超高频设备获取读标签功率
	 * 
	 * @param Antenna
	 *            天线号
	 * @param MwPower
	 *            功率
	 * @return 0表示成功，其他表示失败
	 */
	public int uhf_GetReadPower(int Antenna, Integer MwPower) {
		return m_reader.GetReadPower(Antenna, MwPower);
	}

	public int RDR_AddTagAccessToInvenParam(Object InventParamSpecList, Object TagAccess) {
		// Only ISO15693 inventory parameters accept tag accesses here; any other parameter, or a
		// TagAccess that is not a SpecTagAccess, gives -3. The access is appended to that
		// parameter's access set.
		if (InventParamSpecList instanceof SpecAIPInvenParamISO15693) {
			SpecAirProtocInvenParam AIPInvenParam = (SpecAirProtocInvenParam) InventParamSpecList;

			if (!(TagAccess instanceof SpecTagAccess)) {
				return -3;
			}
			SpecTagAccess TagAccessSpecTagAccess = (SpecTagAccess) TagAccess;

			AIPInvenParam.m_accessSet.AddTagAccess(TagAccessSpecTagAccess);

			return 0;
		} else {
			return -3;
		}
	}

	/**
	 * 获取指定触点输出的名称
	 * 
	 * @param Index
	 *            输出的下标
	 * @param OutputName
	 *            实际描述结果
	 * 
	 */
	public int RDR_GetOutputName(byte Index, StringBuffer OutputName) {
		// Index selects the output whose name is appended to OutputName; no null check here or in
		// RDR_GetOutputCount.
		return m_reader.GetOutputName(Index, OutputName);
	}

	/**
	 * 获取输出触发点的数量
	 * 
	 */
	public int RDR_GetOutputCount() {
		return m_reader.GetOutputCount();
	}

	public SpecMultipleAccessTagSet CreateMultipleAccessTagSet(boolean bDefaultAnt, boolean bAllAnt,
                                                               boolean bAntDelay, long mAntDelayTime) {
		// A fresh set for each call with the antenna options copied in; commands are then attached
		// with the RDR_SetLastATag calls and RDR_AddLastATagAccessCommand and run by
		// RDR_AccessMultipleTags.
		SpecMultipleAccessTagSet MultipleAccessTagSet = SpecMultipleAccessTagSet.Create();
		MultipleAccessTagSet.bDefaultAnt = bDefaultAnt;
		MultipleAccessTagSet.bAllAnt = bAllAnt;
		MultipleAccessTagSet.bAntDelay = bAntDelay;
		MultipleAccessTagSet.mAntDelayTime = mAntDelayTime;
		return MultipleAccessTagSet;
	}

	public int RDR_SetLastATagTagType(SpecMultipleAccessTagSet MultipleAccessTagSet, long TagType) {
		if (MultipleAccessTagSet == null) {
			return -3;
		}
		// Delegates to the set's SetLastATagTagType; only a null set is checked here.
		return MultipleAccessTagSet.SetLastATagTagType(TagType);
	}

	public int RDR_SetLastATagAntennas(SpecMultipleAccessTagSet MultipleAccessTagSet, byte[] Antennas,
									   byte AntennaCount) {
		if (MultipleAccessTagSet == null) {
			return -3;
		}
		return MultipleAccessTagSet.SetLastATagAntennas(Antennas, AntennaCount);
	}

	/*
	 * 把标签访问操作命令添加至当前访问的标签数据集中
	 * 
	 * @param MultipleAccessTagSet
	 *            多标签访问参数
	 * @param TagAccess
	 *            指定操作命令
	 */
	public int RDR_AddLastATagAccessCommand(SpecMultipleAccessTagSet MultipleAccessTagSet,
											Object TagAccess) {
		if (MultipleAccessTagSet == null) {
			return -3;
		}
		// A TagAccess that is not a SpecTagAccess throws ClassCastException; null is passed on to
		// the set.
		return MultipleAccessTagSet.AddLastATagAccessCommand((SpecTagAccess) TagAccess);
	}

	/*
	 * 实现多标签访问操作
	 * 
	 * @param MultipleAccessTagSet 多标签访问参数
	 */
	public int RDR_AccessMultipleTags(SpecMultipleAccessTagSet MultipleAccessTagSet) {
		if (MultipleAccessTagSet == null) {
			return -3;
		}
		// Only the set is checked; m_reader is used without a null check.
		return m_reader.PICC_MutipleTagAccess(MultipleAccessTagSet);
	}

	public int RDR_SeekAccessTag(SpecMultipleAccessTagSet MultipleAccessTagSet, int TagIndex) {
		if (MultipleAccessTagSet == null) {
			return -3;
		}
		// Positions the set on TagIndex, and RDR_GetTagAccessCommand then reads from the tag
		// chosen here.
		return MultipleAccessTagSet.SeekAccessTag(TagIndex);
	}

	public Object RDR_GetTagAccessCommand(SpecMultipleAccessTagSet MultipleAccessTagSet,
										  byte AccessOperationType) {
		// With a null set this returns the boxed Integer 0, not null. Types 1, 2 and 3 first move
		// to the first, next or last command and give null if the move fails; any other value
		// reads the current command without moving.
		if (MultipleAccessTagSet == null) {
			return 0;
		}
		SpecMultipleAccessTag TempAccesstag = MultipleAccessTagSet.GetCurrentAccessTag();
		if (TempAccesstag == null) {
			return null;
		}
		// 1 第一个，2 下一个，3 最后一个，其他值取当前命令
		switch (AccessOperationType) {
			case 1:
				if (!TempAccesstag.MoveFirstCommand()) {
					return null;
				}
				break;
			case 2:
				if (!TempAccesstag.MoveNextCommand()) {
					return null;
				}
				break;
			case 3:
				if (!TempAccesstag.MoveLastCommand()) {
					return null;
				}
				break;
		}
		return TempAccesstag.GetCurrentCommand();

	}

	/**
	 * 设置空闲时候关闭RF或者打开RF
	 * 
	 * @param Enable
	 *            是否允许发射RF信号
	 * 
	 * @return 0表示成功，其他表示失败
	 */
	public int RDR_IdleTimeCloseRF(boolean Enable) {

		// No null check here or in the PDA calls that follow; each forwards its arguments to the
		// driver.
		return m_reader.IdleTimeCloseRF(Enable);
	}

	/**
	 * 读取PDA按键的状态
	 * 
	 * @param KeyState
	 *            按键的状态
	 * @return 0表示成功，其他表示失败
	 */
	public int PDA_GetScanKeyState(byte[] KeyState) {
		return m_reader.GetScanKeyState(KeyState);
	}

	/**
	 * 设置PDA低功耗模式
	 * 
	 * @param LowPower
	 *            低功耗模式参数
	 * @return 0表示成功，其他表示失败
	 */
	public int PDA_LowPowerConsumption(byte[] LowPower) {
		return m_reader.LowPowerConsumption(LowPower);
	}

	/**
	 * 获取PDA的状态
	 * 
	 * @param BatteryBasicPercentage
	 *            当前设备内置电池的电量
	 * @param DriveType
	 *            供电方式
	 * @return 0表示成功，其他表示失败
	 */
	public int PDA_GetDeviceStatus(byte[] BatteryBasicPercentage, byte[] DriveType) {
		return m_reader.GetDeviceStatus(BatteryBasicPercentage, DriveType);
	}

	/**
	 * 解析PDA UHF记录数据
	 * 
	 * @param pUHFRecord
	 *            PDA读取到的记录
	 * @param DataType
	 *            数据的类型标志
	 * @param pBuff
	 *            待返回的内容，每段第一个字节为数据的大小，后面为具体的数据
	 * @param BuffLen
	 *            待返回的内容大小
	 * @return 0表示成功，其他表示失败
	 */
	public int PDA_ParseUHFRecord(Object pUHFRecord, byte[] DataType, byte[] pBuff, long[] BuffLen) {
		// Bits 0x0004, 0x0008 and 0x0010 of flag select EPC, TID and user data, written in that
		// order as length-prefixed segments. With flag 0x000C, a 12-byte EPC, an 8-byte TID and a
		// 32-byte pBuff, the buffer holds 12, the EPC, 8 and the TID, and BuffLen is 22.
		if (!(pUHFRecord instanceof PDARecord)) {
			return -3;
		}
		PDARecord pTempRecord = (PDARecord) pUHFRecord;

		if ((pTempRecord.flag & 0x0004) == 0 && (pTempRecord.flag & 0x0008) == 0
				&& (pTempRecord.flag & 0x0010) == 0) {
			return -3;
		}
		// DataType gets the raw flag so the caller can test the same bits to split pBuff.
		DataType[0] = pTempRecord.flag;
		int iLen = 0;

		if ((pTempRecord.flag & 0x0004) != 0) {
			if (pBuff.length > 0 && pTempRecord.epc != null) {
				// When a segment does not fit, only its length byte is written and counted, and
				// the next segment starts right after it.
				pBuff[0] = (byte) pTempRecord.epc.length;
				iLen = 1;
				if (pTempRecord.epc.length + 1 <= pBuff.length) {
					System.arraycopy(pTempRecord.epc, 0, pBuff, 1, pTempRecord.epc.length);
					iLen += pTempRecord.epc.length;
				}
			}
		}
		if ((pTempRecord.flag & 0x0008) != 0) {
			if (iLen < pBuff.length && pTempRecord.tid != null) {
				pBuff[iLen] = (byte) pTempRecord.tid.length;
				iLen += 1;

				if (pTempRecord.tid.length + iLen <= pBuff.length) {

					System.arraycopy(pTempRecord.tid, 0, pBuff, iLen, pTempRecord.tid.length);
					iLen += pTempRecord.tid.length;
				}
			}
		}
		if ((pTempRecord.flag & 0x0010) != 0) {
			if (iLen < pBuff.length && pTempRecord.user != null) {
				pBuff[iLen] = (byte) pTempRecord.user.length;
				iLen += 1;
				if (pTempRecord.user.length + iLen <= pBuff.length) {

					System.arraycopy(pTempRecord.user, 0, pBuff, iLen, pTempRecord.user.length);
					iLen += pTempRecord.user.length;
				}
			}
		}

		BuffLen[0] = iLen;

		return 0;
	}

	/**
	 * 解析PDA 13.56M HF记录数据
	 * 
	 * @param pHFRecord
	 *            PDA读取到的记录
	 * @param DataType
	 *            数据的类型标志
	 * @param pBuff
	 *            待返回的内容，每段第一个字节为数据的大小，后面为具体的数据
	 * @param BuffLen
	 *            待返回的内容大小
	 * @return 0表示成功，其他表示失败
	 */
	public int PDA_ParseHFRecord(Object pHFRecord, byte[] DataType, byte[] pBuff, long[] BuffLen) {
		// Bit 0x0040 selects the UID segment. Since flag is a byte, flag & 0xFF80 is non-zero
		// exactly when bit 0x80 is set, because sign extension copies that bit into bits 8 to 15;
		// that bit selects the barcode segment.
		if (!(pHFRecord instanceof PDARecord)) {
			return -3;
		}
		PDARecord pTempRecord = (PDARecord) pHFRecord;

		if ((pTempRecord.flag & 0x0040) == 0 && (pTempRecord.flag & 0xFF80) == 0) {
			return -3;
		}
		DataType[0] = pTempRecord.flag;
		int iLen = 0;

		if ((pTempRecord.flag & 0x0040) != 0) {
			if (pBuff.length > 0) {
				// Same length-prefixed layout as PDA_ParseUHFRecord: an 8-byte uid and a 6-byte
				// barcode in a 20-byte buffer give 8, the uid, 6 and the barcode, with BuffLen 16.
				pBuff[0] = (byte) pTempRecord.uid.length;
				iLen = 1;
				if (pTempRecord.uid.length + 1 <= pBuff.length) {
					System.arraycopy(pTempRecord.uid, 0, pBuff, 1, pTempRecord.uid.length);
					iLen += pTempRecord.uid.length;
				}
			}
		}
		if ((pTempRecord.flag & 0xFF80) != 0) {
			if (iLen < pBuff.length) {
				pBuff[iLen] = (byte) pTempRecord.barcode.length;
				iLen += 1;
				if (pTempRecord.barcode.length + iLen <= pBuff.length) {

					System.arraycopy(pTempRecord.barcode, 0, pBuff, iLen, pTempRecord.barcode.length);
					iLen += pTempRecord.barcode.length;
				}
			}
		}

		BuffLen[0] = iLen;
		return 0;
	}

	/**
	 * 解析二维码记录
	 * 
	 * @param QRCode
	 *            得到的二维码，第一个字节为数据的大小
	 * @param QRCodeSize
	 *            QRCode的大小
	 * @return 0表示成功，其他表示失败
	 */
	public int PDA_ParseQRCodeRecord(Object pQRCodeRecord, byte[] QRCode, long[] QRCodeSize) {
		// Needs bit 0x0020. The code is written as one length-prefixed segment, so a 30-byte code
		// needs QRCode of at least 31 bytes; otherwise only the length byte is written and
		// QRCodeSize is 1.
		if (!(pQRCodeRecord instanceof PDARecord)) {
			return -3;
		}
		PDARecord pTempRecord = (PDARecord) pQRCodeRecord;

		if ((pTempRecord.flag & 0x0020) == 0) {
			return -3;
		}
		int iLen = 0;

		if ((pTempRecord.flag & 0x0020) != 0) {
			if (QRCode.length > 0) {
				QRCode[0] = (byte) pTempRecord.qrcode.length;
				iLen = 1;
				if ((pTempRecord.qrcode.length + 1) <= QRCode.length) {
					System.arraycopy(pTempRecord.qrcode, 0, QRCode, 1, pTempRecord.qrcode.length);
					iLen += pTempRecord.qrcode.length;
				}
			}

		}
		QRCodeSize[0] = iLen;
		return 0;
	}
	
	/**
	 * 注册按键扫描的广播
	 * @param context
	 * @return
	 */
	public int PDA_registerKeyScanBrodcast(Context context) {
		// Both register calls pass the Android context to the driver; the barcode variant also
		// hands over the callback that receives scan results.
		return m_reader.registerKeyScanBrodcast(context);
	}
	
	/**
	 * 注册条码扫描的广播
	 * @param context
	 * @param barcodeScanEvent  扫码结果回调函数
	 * @return
	 */
	public int PDA_registerBarcodeScanBrodcast(Context context,DriverK71V1.BarcodeScanEvent barcodeScanEvent) {
		return m_reader.registerBarcodeScanBrodcast(context, barcodeScanEvent);
	}

	/**
	 * PDA模组进入主机模式
	 * 
	 */
	public int PDA_SetHostMode() {
		return m_reader.SetHostMode();
	}

	/**
	 * PDA模组进入主动模式
	 * 
	 */
	public int PDA_SetActiveMode() {
		return m_reader.SetActiveMode();
	}

	/**
	 * PDA模组获取工作模式
	 * 
	 * @param Mode
	 *            当前扫描模块模式
	 * @return 0表示成功，其他表示失败
	 */
	public int PDA_GetScanMode(byte[] Mode) {
		// Mode[0] receives the module's current mode after PDA_SetHostMode or PDA_SetActiveMode.
		return m_reader.GetScanMode(Mode);
	}

	/**
	 * 诊断读写器
	 * 
	 * @param IDByte
	 *            诊断项目
	 * @param Result
	 *            诊断结果
	 */
	public int RDR_DiagnosisReader(byte IDByte, long[] Result) {
		// IDByte selects the check, and the driver writes its result into Result.
		return m_reader.DiagnosisReader(IDByte, Result);
	}

	/**
	 * 开始主动扫描
	 * 
	 * @param getData
	 *            采集到数据时的回调
	 * @return 0表示成功，其他表示失败
	 */
	public int PDA_StartActiveScan(DrvierHDT01UHF.NotifyRecordScanEvent getData) {
		// The callback goes to the driver unchanged; PDA_StopActiveScan ends the scan.
		return m_reader.StartActiveScan(getData);
	}

	/**
	 * 停止主动扫描
	 * 
	 * @return 0表示成功，其他表示失败
	 */

	public int PDA_StopActiveScan() {
		return m_reader.StopActiveScan();
	}

	public int RDR_Reloadcation(byte[] Antennas, List<byte[]> uidvals, List<ISO15693TagDataReport> LstTags) {
		// Sends the antennas and UIDs to the driver; results come back in LstTags, whose antenna
		// field RDR_TagInventoryReloaction uses as the tag's position.
		return m_reader.Reloadcation(Antennas, uidvals, LstTags);
	}

	public static Object RDR_CreateRelocateGroupSet() {
		// Group set used by RDR_AddRelocateGroup, RDR_RelocateTags and RDR_GetRelocateResult.
		return reloadcationGroupSet.Create();
	}

	/**
	 * 增加重定位分组
	 * 
	 * @param ReloadcationGroupSet
	 *            RDR_CreateRelocateGroupSet 返回的数据集
	 * @param Antennas
	 *            重定位天线组
	 * @param uidvals
	 *            重定位标签
	 * @return 0表示成功，其他表示失败
	 */
	public static int RDR_AddRelocateGroup(Object ReloadcationGroupSet, byte[] Antennas, List<byte[]> uidvals) {
		// A null set gives a positive 3 here, where most methods use -3; other types throw
		// ClassCastException.
		if (ReloadcationGroupSet == null) {
			return 3;
		}
		return ((reloadcationGroupSet) ReloadcationGroupSet).addRelocateGroup(Antennas, uidvals);
	}

	/**
	 * 标签重定位，将通过RDR_AddRelocateGroup添加的重定位组，下发到设备中
	 * 
	 * @param Lstuidvals
	 *            重定位分组数据集
	 * @return 0表示成功，其他表示失败
	 */
	public int RDR_RelocateTags(Object Lstuidvals) {
		// Needs both a driver and a group set; either missing gives -3.
		if (m_reader == null || Lstuidvals == null) {
			return -3;
		}
		return m_reader.RelocateTags(Lstuidvals);
	}

	/**
	 * 
	 * 获取重定位组的结果
	 * 
	 * @param LstTags
	 *            重定位分组数据集
	 * @param ID
	 *            分组下标
	 * @return 0表示成功，其他表示失败
	 */
	public static int RDR_GetRelocateResult(Object LstTags, int ID, int Antenna, byte[] uid, int[] Len) {
		// Same null rule as RDR_AddRelocateGroup: positive 3, and other types throw
		// ClassCastException.
		if (LstTags == null) {
			return 3;
		}
		return ((reloadcationGroupSet) LstTags).GetRelocateResult(ID, Antenna, uid, Len);
	}

	/**
	 * Runs a normal inventory, then rebuilds the report list so that each UID is reported once at
	 * a single antenna. UIDs read on several antennas are resolved through RDR_Reloadcation, and
	 * when that fails the strongest read wins. Problems are appended to TagRelocation.txt through
	 * LogSDCard.
	 */
	public int RDR_TagInventoryReloaction(byte AntennaType, byte[] Antennas, int TimeOut, Object InventParamSpecList) {
		if (m_reader == null) {
			return -3;
		}
		m_reader.ClearTDRManager();
		int iRet = m_reader.PICC_Inventory(AntennaType, Antennas, TimeOut, (SpecInvenParamSet) InventParamSpecList);

		if (iRet == 0) {
			// First pass: each report is parsed as ISO15693 and kept unless an earlier entry has
			// the same UID and antenna, so reads of one UID on several antennas all stay.
			Vector<ISO15693Tag> tmpTags = new Vector<ISO15693Tag>();
			Object OneTagData = RDR_GetTagDataReport((byte) 1);
			while (OneTagData != null) {

				ISO15693Tag OneTag = new ISO15693Tag();

				Long aip_id = new Long(0);
				Long tag_id = new Long(0);
				Long ant_id = new Long(0);
				Byte dsfid = new Byte((byte) 0);
				Long rssi = new Long(0);
				Long readCnt = new Long(0);
				// A new 8-byte buffer every round, since OneTag keeps the array itself.
				byte[] uid = new byte[8];
				Integer uidLen = new Integer(8);

				// The wrappers are handed in as out-parameters. A report that fails to parse is
				// skipped, and iRet keeps that parse result, so once any report has been read the
				// method returns the last parse result.
				iRet = ISO15693Interface.ISO15693_ParseTagDataReportEx(OneTagData, aip_id, tag_id, ant_id, dsfid, rssi,
						readCnt, uid, uidLen);
				if (iRet == 0) {
					OneTag.aip_id = aip_id;
					OneTag.tag_id = tag_id;
					OneTag.ant_id = ant_id;
					OneTag.dsfid = dsfid;
					OneTag.rssi = rssi;
					OneTag.readCnt = readCnt;
					OneTag.uid = uid;
					if (tmpTags.size() > 0) { // 过滤重复的电子标签

						int k = 0;
						for (k = 0; k < tmpTags.size(); k++) {
							String TagStr = GFunction.encodeHexStr(OneTag.uid);
							String OneTagStr = GFunction.encodeHexStr(tmpTags.get(k).uid);
							if (OneTagStr.equals(TagStr) && (tmpTags.get(k).ant_id == OneTag.ant_id)) {
								break;
							}
						} // for
						if (k == tmpTags.size()) {
							tmpTags.add(OneTag);
						}
					} else {
						tmpTags.add(OneTag);
					}

				}
				OneTagData = RDR_GetTagDataReport((byte) 2);
			}

			// 按UID去重后的标签
			Vector<ISO15693Tag> RealTags = new Vector<ISO15693Tag>();
			// RealTags holds one entry per UID and is used only for the count check at the end.
			for (int m = 0; m < tmpTags.size(); m++) {
				boolean match = false;
				for (int n = 0; n < RealTags.size(); n++) {
					String TagStr = GFunction.encodeHexStr(tmpTags.get(m).uid);
					String OneTagStr = GFunction.encodeHexStr(RealTags.get(n).uid);
					if (TagStr.equals(OneTagStr)) {
						match = true;
						break;
					}
				}
				if (!match) {
					RealTags.add(tmpTags.get(m));
				}
			}

			// 清除TRC中的电子标签
			m_reader.ClearTDRManager();
			// 再将找到的标签还原到最初的读取位置
			int tmpAddCount = 0;
			// Second pass: take the head of tmpTags, gather every entry with the same UID, publish
			// one report, then remove the whole group, so the loop ends once every UID has been
			// handled.
			while (tmpTags.size() > 0) {

				List<ISO15693Tag> SametagList = new ArrayList<ISO15693Tag>();
				Integer MaxIndex = new Integer(0);
				Integer[] MaxIndexs = new Integer[1];
				// MaxIndexs[0] receives the position in SametagList of the strongest read;
				// position 0 is the head itself.
				boolean SameTagFlag = GetDuplicate(tmpTags.get(0), tmpTags, SametagList, MaxIndexs);
				MaxIndex = MaxIndexs[0];
				String taguid = GFunction.encodeHexStr(tmpTags.get(0).uid);
				// A UID read on one antenna only is reported as it was read.
				if (SameTagFlag == false) {
					ISO15693TagDataReport OneTagDataReport = new ISO15693TagDataReport();
					OneTagDataReport.m_AntID = tmpTags.get(0).ant_id;
					OneTagDataReport.m_dsfid = tmpTags.get(0).dsfid;
					OneTagDataReport.m_uid = tmpTags.get(0).uid;
					OneTagDataReport.m_PICCType = tmpTags.get(0).m_PICCType;
					OneTagDataReport.m_AIPType = tmpTags.get(0).aip_id;

					OneTagDataReport.m_Identifier = taguid;
					m_reader.OnInventoryPICCFound(OneTagDataReport);

					tmpTags.remove(tmpTags.get(0));
					tmpAddCount++;
					continue;

				} else {
					if (SametagList.size() == 2) {
						// Two antennas count as one place when (ant_id - 1) / 2 matches. Antennas
						// 3 and 4 both give 1, so the head is reported, while 4 and 5 give 1 and 2
						// and go to relocation.
						long startIdx = (SametagList.get(0).ant_id - 1) / 2;
						long endIdx = (SametagList.get(1).ant_id - 1) / 2;
						if (startIdx == endIdx) {
							ISO15693TagDataReport OneTagDataReport = new ISO15693TagDataReport();
							OneTagDataReport.m_AntID = tmpTags.get(0).ant_id;
							OneTagDataReport.m_dsfid = tmpTags.get(0).dsfid;
							OneTagDataReport.m_uid = tmpTags.get(0).uid;
							OneTagDataReport.m_PICCType = tmpTags.get(0).m_PICCType;
							OneTagDataReport.m_AIPType = tmpTags.get(0).aip_id;

							OneTagDataReport.m_Identifier = taguid;
							m_reader.OnInventoryPICCFound(OneTagDataReport);
							tmpAddCount++;

						} else {
							// 标签位置错误问题
							byte[] Antennas2 = new byte[2];

							// RDR_Reloadcation takes the UID in reversed byte order, so a copy is
							// reversed before sending and the returned UID is reversed back.
							byte[] tempUID = new byte[SametagList.get(0).uid.length];
							System.arraycopy(SametagList.get(0).uid, 0, tempUID, 0, tempUID.length);// UID
																									// byte数组倒转
							GFunction.BytesReverse(tempUID, tempUID.length);

							List<byte[]> uidvals = new ArrayList<byte[]>();
							uidvals.add(tempUID);
							List<ISO15693TagDataReport> LstTags = new ArrayList<ISO15693TagDataReport>();

							Antennas2[0] = (byte) SametagList.get(0).ant_id;
							Antennas2[1] = (byte) SametagList.get(1).ant_id;

							if (RDR_Reloadcation(Antennas2, uidvals, LstTags) == 0) {

								// An empty result publishes nothing and is not counted, which the
								// count check at the end then logs. The tag type fields come from
								// the group entry read on the antenna the result names.
								if (LstTags.size() > 0) {
									ISO15693TagDataReport OneTagDataReport = new ISO15693TagDataReport();
									OneTagDataReport.m_AntID = LstTags.get(0).m_AntID;
									GFunction.BytesReverse(LstTags.get(0).m_uid, LstTags.get(0).m_uid.length);

									OneTagDataReport.m_uid = LstTags.get(0).m_uid;
									OneTagDataReport.m_Identifier = GFunction
											.encodeHexStr(LstTags.get(0).m_uid);

									for (int i = 0; i < SametagList.size(); i++) {
										if (SametagList.get(i).ant_id == OneTagDataReport.m_AntID) {
											OneTagDataReport.m_PICCType = SametagList.get(i).m_PICCType;
											OneTagDataReport.m_AIPType = SametagList.get(i).aip_id;
											break;
										}
									}

									m_reader.OnInventoryPICCFound(OneTagDataReport);
									tmpAddCount++;
								}

							} else {
								// When relocation fails, the group's strongest read decides the
								// antenna, and tempUID is reversed again to restore the inventory
								// byte order.
								StringBuilder buffer = new StringBuilder(256);
								buffer.append("#pos 1 error" + "\r\n");
								LogSDCard.saveFileToSDCardCustomDir(buffer.toString(), "", "TagRelocation.txt");
								ISO15693TagDataReport OneTagDataReport = new ISO15693TagDataReport();
								OneTagDataReport.m_AntID = Antennas2[MaxIndex];
								GFunction.BytesReverse(tempUID, tempUID.length);
								OneTagDataReport.m_uid = tempUID;
								OneTagDataReport.m_Identifier = GFunction.encodeHexStr(tempUID);
								OneTagDataReport.m_PICCType = SametagList.get(MaxIndex).m_PICCType;
								OneTagDataReport.m_AIPType = SametagList.get(MaxIndex).aip_id;
								m_reader.OnInventoryPICCFound(OneTagDataReport);
								tmpAddCount++;
							}

						}
					} else {
						// 标签位置错误问题
						byte[] Antennas2 = new byte[SametagList.size()];

						// With three or more reads of one UID, every antenna in the group goes to
						// RDR_Reloadcation, with the same fallback as the two-antenna case.
						byte[] tempUID = new byte[SametagList.get(0).uid.length];
						System.arraycopy(SametagList.get(0).uid, 0, tempUID, 0, tempUID.length);
						GFunction.BytesReverse(tempUID, tempUID.length);

						List<byte[]> uidvals = new ArrayList<byte[]>();
						uidvals.add(tempUID);
						List<ISO15693TagDataReport> LstTags = new ArrayList<ISO15693TagDataReport>();
						for (int m = 0; m < SametagList.size(); m++) {

							Antennas2[m] = (byte) SametagList.get(m).ant_id;
						}

						if (RDR_Reloadcation(Antennas2, uidvals, LstTags) == 0) {

							if (LstTags.size() > 0) {
								ISO15693TagDataReport OneTagDataReport = new ISO15693TagDataReport();
								OneTagDataReport.m_AntID = LstTags.get(0).m_AntID;
								GFunction.BytesReverse(LstTags.get(0).m_uid, LstTags.get(0).m_uid.length);

								OneTagDataReport.m_uid = LstTags.get(0).m_uid;
								OneTagDataReport.m_Identifier = GFunction.encodeHexStr(LstTags.get(0).m_uid);

								for (int i = 0; i < SametagList.size(); i++) {
									if (SametagList.get(i).ant_id == OneTagDataReport.m_AntID) {
										OneTagDataReport.m_PICCType = SametagList.get(i).m_PICCType;
										OneTagDataReport.m_AIPType = SametagList.get(i).aip_id;
										break;
									}
								}

								m_reader.OnInventoryPICCFound(OneTagDataReport);
								tmpAddCount++;
							}

						} else {
							StringBuilder buffer = new StringBuilder(256);
							buffer.append("#pos 2 error" + "\r\n");
							LogSDCard.saveFileToSDCardCustomDir(buffer.toString(), "", "TagRelocation.txt");

							ISO15693TagDataReport OneTagDataReport = new ISO15693TagDataReport();
							OneTagDataReport.m_AntID = Antennas2[MaxIndex];
							GFunction.BytesReverse(tempUID, tempUID.length);
							OneTagDataReport.m_uid = tempUID;
							OneTagDataReport.m_Identifier = GFunction.encodeHexStr(tempUID);
							OneTagDataReport.m_PICCType = SametagList.get(MaxIndex).m_PICCType;
							OneTagDataReport.m_AIPType = SametagList.get(MaxIndex).aip_id;
							m_reader.OnInventoryPICCFound(OneTagDataReport);
							tmpAddCount++;
						}

					}
					// Every member of the group is removed, including the head, since GetDuplicate
					// put it first in SametagList.
					for (int m = 0; m < SametagList.size(); m++) {
						tmpTags.remove(SametagList.get(m));
					}

				}

			}

			// Each published report counts once; a total that differs from the number of distinct
			// UIDs is only logged and does not change the return value.
			if (tmpAddCount != RealTags.size()) {
				StringBuilder buffer = new StringBuilder(256);
				buffer.append("#pos 3 error" + "\r\n");
				LogSDCard.saveFileToSDCardCustomDir(buffer.toString(), "", "TagRelocation.txt");

			}

		}

		return iRet;
	}

	/**
	 * Collects OneTag and every other entry of lstTag with the same UID hex, skipping OneTag
	 * itself through equals, and tracks the strongest RSSI. For a head at -50, A at -40 and B at
	 * -45 the list is [head, A, B] with MaxIndex 1. A UID that occurs once gives false, an
	 * untouched list and MaxIndex 0.
	 */
	private boolean GetDuplicate(ISO15693Tag OneTag, List<ISO15693Tag> lstTag, List<ISO15693Tag> SametagList,
			Integer[] MaxIndex) {
		MaxIndex[0] = 0;
		long MaxRssi = OneTag.rssi;
		boolean retVal = false;
		for (int i = 0; i < lstTag.size(); i++) {
			String TagUIDstr = GFunction.encodeHexStr(OneTag.uid);
			String TempUIDstr = GFunction.encodeHexStr(lstTag.get(i).uid);

			if (!(OneTag.equals(lstTag.get(i))) && TagUIDstr.equals(TempUIDstr)) {
				if (!(SametagList.contains(OneTag))) {
					SametagList.add(OneTag);
				}

				SametagList.add(lstTag.get(i));
				if (MaxRssi < lstTag.get(i).rssi) {
					MaxRssi = lstTag.get(i).rssi;
					MaxIndex[0] = SametagList.size() - 1;
				}
				retVal = true;
			}
		}

		return retVal;
	}

	/**
	 * 绑定书柜和书柜上面的天线 <br>
	 * 
	 * @param CasnNo
	 *            书柜唯一标识号 <br>
	 * @param Ants
	 *            书柜对应的天线集合
	 */
	public int UHFBookCase_BindCaseWithAntenna(int CasnNo, byte[] Ants) {
		// The binding is stored by the driver in caseBindAnts, which UHFBookCase_InitShelf,
		// UHFBookcase_inventory and Bookcase_InitCfg also use.
		if (m_reader == null) {
			return -1;
		}
		return m_reader.BindCaseWithAntenna(CasnNo, Ants);
	}

	/**
	 * 清除书柜绑定的天线<br>
	 * 
	 */
	public int UHFBookCase_ClearBindCaseAntenna() {
		if (m_reader == null) {
			return -1;
		}
		// Empties caseBindAnts directly; after this UHFBookcase_inventory runs only when given an
		// inventory parameter set.
		m_reader.caseBindAnts.clear();
		return 0;
	}

	/**
	 * Passes the tag, the content and the current local time to String.format and appends the
	 * result to the file SampleInitShelf.txt through LogSDCard.
	 */
	public void PrintBookShelfLog(String abc, String content) {

        LogSDCard.saveFileToSDCardCustomDir(
                String.format("", abc, content,
                        Calendar.getInstance().getTime().toLocaleString()),
                "", "SampleInitShelf.txt");

	}

	/**
	 * 初始化书柜<br>
	 * 
	 */
	public int UHFBookCase_InitShelf(byte AntennaTypes) {
		// Reads every antenna bound to a case, keeps the ISO18000p6C reports and stores one record
		// per EPC in the driver's initShelfBookList, which later inventories are compared against.
		if (m_reader == null) {
			return -1;
		}

		// Same inventory setup as the case-based path of UHFBookcase_inventory: stop trigger type
		// 3 after 10 s and an ISO18000p6C parameter with meta-data flags 13. If the set cannot be
		// created, null goes on to RDR_TagInventory.
		Object spec = RDR_CreateInvenParamSpecList();
		if (spec != null) {
			RDR_SetInvenStopTrigger(spec, (byte) 3, 10 * 1000L, 0L);
			Object spec18000p6c = ISO18000p6CInterface.ISO18000p6C_CreateInvenParam(spec, (byte) 0,
					(byte) 0, AntennaTypes, (byte) 0,
					(byte) -1);
			if (spec18000p6c != null) {
				ISO18000p6CInterface.ISO18000p6C_SetInvenMetaDataFlags(spec18000p6c, 13L);
			}
		}

		byte[] Antennas = null;// 天线id数组
		// Antennas are gathered from every bound case in the key order of caseBindAnts: cases
		// 1:[1,2] and 2:[3,4] give [1,2,3,4]. With no bindings the array is empty.
		Set<Integer> keys = m_reader.caseBindAnts.keySet();
		int TotalAntCount = 0;

		for (Integer key : keys) {
			TotalAntCount += m_reader.caseBindAnts.get(key).size();
		}
		Antennas = new byte[TotalAntCount];
		long pos = 0;
		for (Integer key : keys) {
			List<Integer> lstAnt = m_reader.caseBindAnts.get(key);
			for (int i = 0; i < lstAnt.size(); i++) {
				Antennas[(int) pos] = lstAnt.get(i).byteValue();
				pos++;
			}
		}

		new Date();

		// Antenna type 1 and a 10 s timeout are fixed here; AntennaTypes is used only inside the
		// parameter set.
		int iRet = RDR_TagInventory((byte) 1, Antennas, 10 * 1000, (SpecInvenParamSet) spec);

		if (iRet != 0) {

			PrintBookShelfLog("UHFBookCase_InitShelf", "RDR_TagInventory fail:iret=" + iRet);
			return iRet;
		}

		List<ISO18000p6CTagDataReport> InitTags = new ArrayList<ISO18000p6CTagDataReport>();
		Object OneTagData = RDR_GetTagDataReport((byte) 1);
		// Only reports with m_AIPType 4 are kept; a report of another class throws
		// ClassCastException at the cast.
		while (OneTagData != null) {
			ISO18000p6CTagDataReport OneTag = (ISO18000p6CTagDataReport) OneTagData;
			if (OneTag == null) {
				OneTagData = RDR_GetTagDataReport((byte) 2);
				continue;
			}
			if (OneTag.m_AIPType != 4L) {
				OneTagData = RDR_GetTagDataReport((byte) 2);
				continue;
			}

			InitTags.add(OneTag);
			OneTagData = RDR_GetTagDataReport((byte) 2);
			iRet = 0;
		}

		// The stored shelf list is rebuilt from scratch, so books missing from this run are
		// forgotten. debugRecords is emptied too, so the next UHFBookcase_inventory logs every
		// book it reports as new.
		m_reader.initShelfBookList.clear();

		DecodeInitShelfBookList(InitTags, m_reader.initShelfBookList);

		PrintInitShelfResult();

		debugRecords.DeleteAllReports();

		return iRet;
	}

	/**
	 * Logs, for each bound case, how many stored books it holds and each EPC with its max RSSI,
	 * followed by the two RSSI thresholds.
	 */
	private void PrintInitShelfResult() {
		List<BookCaseTagDataReport> allInitedTags = new ArrayList<>();
		UHFBookcase_GetInitShelfTagData(allInitedTags);

		StringBuilder builder = new StringBuilder();

		{
			Set<Integer> keys = m_reader.caseBindAnts.keySet();

			for (Integer key : keys) {
				int casenum = 0;
				StringBuilder builder2 = new StringBuilder();
				for (int i = 0; i < allInitedTags.size(); i++) {
					if (allInitedTags.get(i).getCaseNo() == key.intValue()) {
						casenum++;
						builder2.append(String.format("%s  maxrssi:%d \r\n", allInitedTags.get(i).getEpc(),
								Integer.valueOf(allInitedTags.get(i).getMaxRSSI())));
					}
				}

				builder.append(String.format("Case:%d Num:%d\r\n epclist:%s", Integer.valueOf(key.intValue()),
						Integer.valueOf(casenum), builder2.toString()));
			}

		}

		PrintBookShelfLog("PrintInitShelfResult",
				"" + builder.toString() + "" + min_bookcaseoutside_rssi + ""
						+ offset_bookcase_rssi);

	}

	/**
	 * 获取书柜初始化后的标签列表 <br>
	 * 
	 */
	public void UHFBookcase_GetInitShelfTagData(List<BookCaseTagDataReport> initBooks) {
		// Appends without clearing initBooks, in the insertion order of the stored list.
		Set<String> keys = m_reader.initShelfBookList.keySet();
		for (String key : keys) {
			initBooks.add(m_reader.initShelfBookList.get(key));
		}
	}

	/**
	 * 解析初始化书柜时读到的标签 <br>
	 * 
	 */
	private void DecodeInitShelfBookList(List<ISO18000p6CTagDataReport> readBooks,
			LinkedHashMap<String, BookCaseTagDataReport> initShelfList) {
		// Turns raw reads into one record per EPC holding its strongest and weakest read; the case
		// comes from the antenna of the strongest read.
		for (int i = 0; i < readBooks.size(); i++) {

			String obj_epcstr = GFunction.encodeHexStr(readBooks.get(i).m_epc.GetReadtableBuffer(),
					readBooks.get(i).m_epc.readable_length());

			// dupIndex holds the indices GFunction.GetDuplicated returns for this read; null means
			// there are none.
			int[] dupIndex = GFunction.GetDuplicated(readBooks, readBooks.get(i));

			// An EPC already in the list was built from an earlier read together with its
			// duplicates, so later reads of it are skipped.
			if (initShelfList.containsKey(obj_epcstr)) {
				continue;
			}

			// Example: reads of one EPC at -85 on antenna 2 and -60 on antenna 5 give max -60 at
			// antenna 5 and min -85 at antenna 2, with each read's m_freq kept alongside.
			byte maxrssi = readBooks.get(i).m_RSSI;
			byte minrssi = readBooks.get(i).m_RSSI;
			long maxrssiant = readBooks.get(i).m_freq;
			long minrssiant = readBooks.get(i).m_freq;
			long maxrssiantId = readBooks.get(i).m_AntID;
			long minrssiantId = readBooks.get(i).m_AntID;

			if (dupIndex != null) {
				for (int j = 0; j < dupIndex.length; j++) {

					if (readBooks.get(dupIndex[j]).m_RSSI > maxrssi) {
						maxrssi = readBooks.get(dupIndex[j]).m_RSSI;
						maxrssiant = readBooks.get(dupIndex[j]).m_freq;
						maxrssiantId = readBooks.get(dupIndex[j]).m_AntID;

					}

					if (readBooks.get(dupIndex[j]).m_RSSI < minrssi) {
						minrssi = readBooks.get(dupIndex[j]).m_RSSI;
						minrssiant = readBooks.get(dupIndex[j]).m_freq;
						minrssiantId = readBooks.get(dupIndex[j]).m_AntID;
					}
				}
			}

			BookCaseTagDataReport p =new BookCaseTagDataReport();
			p.setEpc(obj_epcstr);
			p.setMaxRSSIFrc(maxrssiant);
			p.setMinRSSIFrc(minrssiant);
			p.setMinRSSI(minrssi);
			p.setMaxRSSI(maxrssi);
			p.setMaxRSSIAnt(maxrssiantId);
			p.setMinRSSIAnt(minrssiantId);
			// find case no.
			int idxCase = m_reader.GetCaseNoByAnt((byte) maxrssiantId);

			// A strongest antenna bound to no case (a negative result) drops the book.
			if (idxCase < 0) {
				continue;
			}
			p.setCaseNo(idxCase);
			// Only books whose strongest read is above min_bookcaseoutside_rssi are kept: with the
			// default -80, -60 passes and -85 is dropped.
			if (maxrssi > min_bookcaseoutside_rssi) {

				if (initShelfList.get(obj_epcstr) == null) {
					initShelfList.put(obj_epcstr, p);
				} else {
					initShelfList.remove(obj_epcstr);
					initShelfList.put(obj_epcstr, p);
				}
			}
		}
	}

	/**
	 * set case inoutside min_rssi value<br>
	 * 
	 */
	public void UHFBookcase_min_rssi(int min_bookcaseoutside_rssi) {
		// The new threshold applies to later shelf inits and inventories, not to records already
		// stored.
		this.min_bookcaseoutside_rssi = min_bookcaseoutside_rssi;
	}

	/**
	 * RSSI floor; a book's strongest read must be above it for the book to count as inside a case.
	 */
	int min_bookcaseoutside_rssi = -80;
	/**
	 * Largest drop from a book's stored max RSSI for it still to be reported on the shelf; see
	 * DecodeInventoryShelfBookList.
	 */
	int offset_bookcase_rssi = 20;

	/**
	 * set case borrow/offset_bookcase_rssi value<br>
	 * 
	 */
	public void UHFBookcase_offset_rssi(int offset_bookcase_rssi) {
		// The new offset applies from the next UHFBookcase_inventory call.
		this.offset_bookcase_rssi = offset_bookcase_rssi;
	}

	/**
	 * Reports of the last case-based inventory that produced any; UHFBookcase_inventory compares
	 * against it to log changes, and UHFBookCase_InitShelf empties it.
	 */
	TDRManager debugRecords = new TDRManager();

	/**
	 * Builds the case-level reports of one inventory into BookCaseTRC and adds books seen for the
	 * first time to initShelfList. Each report carries the case number in its antenna field.
	 */
	private void DecodeInventoryShelfBookList(LinkedHashMap<String, BookCaseTagDataReport> initShelfList,
			List<ISO18000p6CTagDataReport> readBooks,
			TDRManager BookCaseTRC) {
		BookCaseTRC.DeleteAllReports();
		int readcaseno = 0;
		Boolean autoremoveflag = false;
		for (int i = 0; i < readBooks.size(); i++) {

			String obj_epcstr = GFunction.encodeHexStr(readBooks.get(i).m_epc.GetReadtableBuffer(),
					readBooks.get(i).m_epc.readable_length());

			int[] dupIndex = GFunction.GetDuplicated(readBooks, readBooks.get(i));

			byte maxrssi = readBooks.get(i).m_RSSI;
			byte minrssi = readBooks.get(i).m_RSSI;
			long maxrssiant = readBooks.get(i).m_freq;
			long minrssiant = readBooks.get(i).m_freq;
			long maxrssiantId = readBooks.get(i).m_AntID;
			long minrssiantId = readBooks.get(i).m_AntID;

			if (dupIndex != null) {
				for (int j = 0; j < dupIndex.length; j++) {

					if (readBooks.get(dupIndex[j]).m_RSSI > maxrssi) {
						maxrssi = readBooks.get(dupIndex[j]).m_RSSI;
						maxrssiant = readBooks.get(dupIndex[j]).m_freq;
						maxrssiantId = readBooks.get(dupIndex[j]).m_AntID;

					}

					if (readBooks.get(dupIndex[j]).m_RSSI < minrssi) {
						minrssi = readBooks.get(dupIndex[j]).m_RSSI;
						minrssiant = readBooks.get(dupIndex[j]).m_freq;
						minrssiantId = readBooks.get(dupIndex[j]).m_AntID;
					}
				}
			}

			BookCaseTagDataReport p =new BookCaseTagDataReport();

			p.setEpc(obj_epcstr);
			p.setMaxRSSIFrc(maxrssiant);
			p.setMinRSSIFrc(minrssiant);
			p.setMinRSSI(minrssi);
			p.setMaxRSSI(maxrssi);
			p.setMaxRSSIAnt(maxrssiantId);
			p.setMinRSSIAnt(minrssiantId);
			// find case no.
			int idxCase = m_reader.GetCaseNoByAnt((byte) maxrssiantId);
			// Unlike the init decode, a case number of 0 is skipped here as well as negative ones.
			if (idxCase <= 0) {
	            continue; // 不为书柜绑定的天线
			}
			readcaseno = idxCase;

			// New book: strong enough and not yet known. It is added to the shelf list with its
			// case, so later inventories treat it as known, and reported once; TagExist stops a
			// second report from another read of the same EPC.
			if (!initShelfList.containsKey(obj_epcstr) && maxrssi > min_bookcaseoutside_rssi) {
				if (!BookCaseTRC.TagExist(p.getEpc())) {
					p.setCaseNo(readcaseno);
					initShelfList.put(obj_epcstr, p);

					ISO18000p6CTagDataReport oneTag = new ISO18000p6CTagDataReport();

					byte[] epcArrays = GFunction.decodeHex(p.getEpc());
					oneTag.m_epc.WriteData(epcArrays, 0, epcArrays.length);

					oneTag.m_AntID = readcaseno;
					oneTag.m_AIPType = 4L;
					oneTag.m_Identifier = GFunction.encodeHexStr(epcArrays, epcArrays.length);
					BookCaseTRC.AddNewReport(oneTag, autoremoveflag);

					PrintBookShelfLog("UHFBookcase_inventory",
							""
									+ GFunction.encodeHexStr(epcArrays, epcArrays.length)
									);

				}
			} else if (initShelfList.containsKey(obj_epcstr) || maxrssi >= min_bookcaseoutside_rssi) {
				// Known book: reported only if its strongest read is above the floor and less than
				// offset_bookcase_rssi below its stored max. With a stored max of -50 and offset
				// 20, a read at -65 (drop 15) is reported and one at -75 (drop 25) is not.
				if (initShelfList.containsKey(obj_epcstr) && maxrssi > min_bookcaseoutside_rssi) {
					initShelfList.get(obj_epcstr).getCaseNo();
					if (initShelfList.get(obj_epcstr).getMaxRSSI() - maxrssi < offset_bookcase_rssi) {

						if (!BookCaseTRC.TagExist(p.getEpc())) {
							ISO18000p6CTagDataReport oneTag = new ISO18000p6CTagDataReport();

							byte[] epcArrays = GFunction.decodeHex(p.getEpc());
							oneTag.m_epc.WriteData(epcArrays, 0, epcArrays.length);

							oneTag.m_AntID = readcaseno;
							oneTag.m_AIPType = 4L;
							oneTag.m_RSSI = maxrssi;
							oneTag.m_Identifier = GFunction.encodeHexStr(epcArrays, epcArrays.length);
							BookCaseTRC.AddNewReport(oneTag, autoremoveflag);
						}
					}
				}
			}
		}
	}

	/**
	 * 书柜盘点：传入清点参数时按天线盘点，否则按书柜号盘点 <br>
	 * 
	 */
	public int UHFBookcase_inventory(byte AntennaTypes, byte AntennaType, byte[] AntList, int TimeOut,
			Object InventParamSpecList) {
		// Needs either bound cases or a parameter set, and without a set it also needs AntList.
		if (this.m_reader.caseBindAnts.size() <= 0 && InventParamSpecList == null) {
			return -3;
		}
		if (InventParamSpecList == null && AntList == null) {
			return -3;
		}

		boolean inventByAnt = false;
		// With a parameter set, AntList is taken as antenna numbers and a plain inventory runs;
		// without one, AntList holds case numbers.
		if (InventParamSpecList != null) {
			inventByAnt = true;
		}

		int iRet = 0;
		if (inventByAnt) {
			// Both paths use a fixed 10000 ms inventory timeout.
			iRet = RDR_TagInventory(AntennaType, AntList, 10 * 1000, (SpecInvenParamSet) InventParamSpecList);

		} else {
			// The reader's reports are cleared here, and RDR_TagInventory clears them again before
			// inventorying.
			m_reader.m_TDRMgr.DeleteAllReports();
			int count = 0;

			// Case numbers expand to their bound antennas in AntList order: cases [2,1] bound to
			// [3,4] and [1,2] give [3,4,1,2].
			for (int mInv = 0; mInv < AntList.length; mInv++) {
				byte caseNo = AntList[mInv];
				count += (this.m_reader.GetAntennaByCaseNo(caseNo)).length;
			}
			byte[] Antennas = new byte[count];// 天线id数组
			int index = 0;

			for (int mInv = 0; mInv < AntList.length; mInv++) {
				byte caseNo = AntList[mInv];
				byte[] anttmp = this.m_reader.GetAntennaByCaseNo(caseNo);
				System.arraycopy(anttmp, 0, Antennas, index, anttmp.length);
				index += anttmp.length;
			}

			// 封装相关盘点数据

			Object spec = RDR_CreateInvenParamSpecList();
			if (spec != null) {
				RDR_SetInvenStopTrigger(spec, (byte) 3, 10 * 1000L, 0L);
				Object spec18000p6c = ISO18000p6CInterface.ISO18000p6C_CreateInvenParam(spec, (byte) 0,
						(byte) 0, AntennaTypes, (byte) 0,
						(byte) -1);
				if (spec18000p6c != null) {
					ISO18000p6CInterface.ISO18000p6C_SetInvenMetaDataFlags(spec18000p6c, 13L);
				}
			}

			PrintBookShelfLog("UHFBookcase_inventory", "");

			iRet = RDR_TagInventory(AntennaType, Antennas, 10 * 1000, (SpecInvenParamSet) spec);
			if (iRet != 0) {
				PrintBookShelfLog("UHFBookcase_inventory", ""+ iRet);
				return iRet;
			}
			List<ISO18000p6CTagDataReport> InitTags = new ArrayList<ISO18000p6CTagDataReport>();
			Object OneTagData = RDR_GetTagDataReport((byte) 1);
			while (OneTagData != null) {
				ISO18000p6CTagDataReport OneTag = (ISO18000p6CTagDataReport) OneTagData;
				if (OneTag.m_AIPType != 4L) {
					OneTagData = RDR_GetTagDataReport((byte) 2);
					continue;
				}

				InitTags.add(OneTag);
				OneTagData = RDR_GetTagDataReport((byte) 2);
				iRet = 0;
			}

			// A fresh manager for this run; DecodeInventoryShelfBookList also adds newly seen
			// books to the driver's initShelfBookList.
			TDRManager BookCaseTRC = new TDRManager();
			BookCaseTRC.TRCInit();
			DecodeInventoryShelfBookList(m_reader.initShelfBookList, InitTags, BookCaseTRC);
			// Only when some case-level report exists are the reader's reports replaced by them
			// and saved as debugRecords; otherwise the reader keeps the raw inventory reports.
			if (BookCaseTRC.GetTagReportCount() > 0) {

				{
					// Logs books present in this run but not in the previous one, then books of
					// the previous run now missing, comparing EPC strings.
					TagDataReport[] increase = BookCaseTRC.GetAllReports();
					TagDataReport[] old = debugRecords.GetAllReports();
					if (increase != null) {

						for (int i = 0; i < increase.length; i++) {
							ISO18000p6CTagDataReport a = (ISO18000p6CTagDataReport) increase[i];
							boolean found = false;
							if (old != null) {

								for (int j = 0; j < old.length; j++) {
									ISO18000p6CTagDataReport b = (ISO18000p6CTagDataReport) old[j];
									if (a.getEpcStr().equals(b.getEpcStr())) {
										found = true;
									}
								}
							}

							if (found == false) {
								PrintBookShelfLog("UHFBookcase_inventory", ""
										+a.getEpcStr()
										+" maxrssi:"+(int) a.m_RSSI);
							}
						}

						if (old != null) {
							for (int i = 0; i < old.length; i++) {
								ISO18000p6CTagDataReport a = (ISO18000p6CTagDataReport) old[i];
								boolean found = false;

								for (int j = 0; j < increase.length; j++) {
									ISO18000p6CTagDataReport b = (ISO18000p6CTagDataReport) increase[j];
									if (a.getEpcStr().equals(b.getEpcStr())) {
										found = true;
									}
								}

								if (found == false) {
									PrintBookShelfLog("UHFBookcase_inventory", ""
											+a.getEpcStr()
											+" maxrssi:"+(int) a.m_RSSI);
								}
							}

						}
					}
				}

				// After this, RDR_GetTagDataReport walks the case-level reports, each carrying the
				// case number as its antenna ID.
				m_reader.m_TDRMgr.DeleteAllReports();
				m_reader.m_TDRMgr.AddReports(BookCaseTRC);
				debugRecords = BookCaseTRC;
			}
			PrintBookShelfLog("UHFBookcase_inventory", "");

		}
		return iRet;
	}

	/**
	 * 控制红外<br>
	 * 
	 */
	public int RDR_ControlIR(boolean rotatemode) {

		// No null check here or in RDR_GetConnectedTagInfo below; both forward their arguments to
		// the driver.
		return m_reader.ControlIR(rotatemode);
	}

	/**
	 * 获取连接标签的信息
	 * 
	 * @param Command
	 * @param ResultBuffer
	 * @param ResultSize
	 * @return
	 */
	public int RDR_GetConnectedTagInfo(ISO14443AInterface connectedTagList, byte Command, byte[] ResultBuffer,
			long[] ResultSize) {

		return m_reader.GetConnectedTagInfo(connectedTagList, Command, ResultBuffer, ResultSize);
	}

	/**
	 * 创建标签检测数据集
	 * 
	 * @return 返回标签数据集
	 */

	public Object RDR_CreateCheckExistTagsSet() {

		// Same SpecList type as DOC_CreateLightControlList; here it holds SpecCheckExistTag
		// entries added by RDR_AddCheckExistTag.
		return SpecList.Create();
	}

	/**
	 * 增加一个需要检测存在标签的数据
	 * 
	 * @param TempCheckExistSpec_List_Handle
	 *            RDR_CreateCheckExistTagsSet 方法返回的数据集
	 * @param Antennas_len
	 *            天线数量
	 * @param Antennas
	 *            检测的天线范围
	 * @param UIDLen
	 *            检测标签的UID长度
	 * @param TagUID
	 *            电子标签的UID
	 * @return 0表示成功，其他表示失败
	 */
	public int RDR_AddCheckExistTag(Object TempCheckExistSpec_List_Handle, byte Antennas_len, byte[] Antennas,
			byte UIDLen, byte[] TagUID) {
		// UIDLen bytes of TagUID are written, and the antenna list only when Antennas_len is
		// positive, so an entry with 0 antennas carries no list. -6 means create gave no entry.
		if (!(TempCheckExistSpec_List_Handle instanceof SpecList)) {
			return -3;
		}
		SpecList CheckExistSpec_List_Handle = (SpecList) TempCheckExistSpec_List_Handle;

		// 保存到数据集中
		SpecCheckExistTag TempCheckExistTag = SpecCheckExistTag.create();
		if (TempCheckExistTag == null) {
			return -6;
		}

		TempCheckExistTag.m_uid.WriteData(TagUID, 0, UIDLen);
		if (Antennas_len > 0) {
			TempCheckExistTag.m_antlist.WriteData(Antennas, 0, Antennas_len);
		}
		CheckExistSpec_List_Handle.Add(TempCheckExistTag);

		return 0;
	}

	public int RDR_PICC_CheckTagExist(Object TempCheckExistSpec_List_Handle) {
		// No null check of m_reader; a non-SpecList throws ClassCastException. The outcome per
		// entry is read back with RDR_GetCheckTagExistResult.
		return m_reader.PICC_CheckTagExist((SpecList) TempCheckExistSpec_List_Handle);
	}

	public int RDR_GetCheckTagExistResult(Object TempCheckExistSpec_List_Handle, int index,
			boolean[] CheckResults) {
		// index selects an entry of the set through SpecList.Get; a missing entry gives -3, and
		// CheckResults may be null.
		SpecList CheckExistSpec_List_Handle = (SpecList) TempCheckExistSpec_List_Handle;
		if (CheckExistSpec_List_Handle == null) {
			return -3;
		}
		SpecCheckExistTag TempCheckExistTag = (SpecCheckExistTag) CheckExistSpec_List_Handle.Get(index);
		if (TempCheckExistTag == null) {
			return -3;
		}
		if (CheckResults != null) {
			CheckResults[0] = TempCheckExistTag.m_found;
		}
		return 0;

	}

	/**
	 * 书柜一体机初始化<br>
	 * 
	 * 
	 */
	public int BookShelf_InitShelf() {
		// No null check here or in the other BookShelf calls; each forwards to the driver.
		return m_reader.InitShelf();
	}

	/**
	 * 书柜一体机参数信息设置<br>
	 * 
	 * 
	 */
	public int BookShelf_SetInitParam(Object param) {
		return m_reader.InitParam(param);
	}

	/**
	 * 获取书柜一体机层的边界红外状态<br>
	 * 
	 * 
	 */
	public int BookShelf_GetLayerIRSta( byte antennas, byte[] irValid) {
		return m_reader.GetIRSta(antennas, irValid);
	}

	public int BookShelf_layerInventory(byte AntennaType,
										byte[] Antennas, byte invenmode, short iTimeOut, byte AntennaID,
			int WriteAFI) {
		// Clears old reports before the layer inventory, as RDR_TagInventory does;
		// BookShelf_LayerWriteAFIEas does the same.
		m_reader.ClearTDRManager();
		return m_reader.LayerInventory(AntennaType, Antennas, invenmode, iTimeOut, AntennaID,
				WriteAFI);

	}

	public int BookShelf_LayerWriteAFIEas(byte UseAFI, boolean keepMalarm,
			boolean enableMalarm, byte AFI, boolean isWriteEAS, Object Inventoryspeclist) {
		m_reader.ClearTDRManager();
		return m_reader.LayerWriteAFIEas(UseAFI, keepMalarm, enableMalarm, AFI, isWriteEAS,
				Inventoryspeclist);

	}

	public int BookShelf_EventNotify(byte Type, Object param) {

		return m_reader.EventNotify(Type, param);
	}

	// 获取门通道各个传感器信息
	public int QB_DetectBooks(byte chip_protocol) {
		// Each QB call below returns -3 without a driver and otherwise forwards its arguments
		// unchanged.
		if (m_reader == null) {
			return -3;
		}
		return m_reader.QB_DetectBooks(chip_protocol);
	}

	public int QB_SetChannelState(byte mask) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.QB_SetChannelState(mask);
	}

	public int QB_GetChannelState(byte[] BasicStatus, byte[] mask) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.QB_ChannelState(BasicStatus, mask);
	}

	public int QB_Authentication(byte strAuth) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.QB_Authentication(strAuth);
	}

	public int QB_CHANNEL_Init(byte channelId, char time, byte voice, boolean Warning, boolean AlarmMode,
			byte intCurrent, byte WriteIndex, byte EASORDSF, byte AutoDeMagneticField) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.QB_CHANNEL_Init(channelId, time, voice, Warning, AlarmMode, intCurrent, WriteIndex, EASORDSF,
				AutoDeMagneticField);
	}

	public int QBCHANNEL_CFG_TurnstileParam(byte Status, byte DetectPowerTime, byte GetTagNumTime, byte IrSensitive,
			byte PassLightMode) {
		if (m_reader == null) {
			return -3;
		}

		return m_reader.QB_CHANNEL_CFG_PARAM(Status, DetectPowerTime, GetTagNumTime, IrSensitive, PassLightMode);
	}

	public int QB_CHANNEL_Init_UHF(byte channelId, char time, byte voice, byte PowerType, byte IRSensitive,
			char AlarmMode, char BkxRssi, byte OffsetRssi) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.QB_CHANNEL_Init_UHF(channelId, time, voice, PowerType, IRSensitive, AlarmMode, BkxRssi,
				OffsetRssi);
	}

	public int QB_CHANNEL_Init_UHF2(byte channelId, char AlarmDelayTime, byte PassageMode, byte Sensitivity,
			byte DetectionTime, char Buzzertime_First, char Buzzertime_Again, byte write, byte pause,
			byte[] EasConfig, byte lengthConfig) {

		if (m_reader == null) {
			return -3;
		}

		return m_reader.QB_CHANNEL_Init_UHF2(channelId, AlarmDelayTime, PassageMode, Sensitivity, DetectionTime,
				Buzzertime_First, Buzzertime_Again, write, pause, EasConfig, lengthConfig);

	}

	public int QB_CHANNEL_ReadBegin(int ChannelID) {
		if (m_reader == null) {
			return -3;
		}
		// ChannelID is cast to byte, so 256 becomes 0.
		return m_reader.QB_CHANNEL_ReadBegin((byte) ChannelID);

	}

	public int QB_CHANNEL_ReadEnd() {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.QB_CHANNEL_ReadEnd();
	}

	public int QB_CHANNEL_GetData(boolean isReload) {
		// No null check here or in the other QB_CHANNEL buffer and parse calls.
		return m_reader.QB_CHANNEL_GetData(isReload);
	}

	/**
	 * 获得通道操作报警事件条数
	 */
	public int QB_CHANNEL_GetBufRecordCount() {
		return m_reader.QB_CHANNEL_GetBufRecordCount();
	}

	/**
	 * 获取通道操作事件
	 * 
	 * @param RecorderNo
	 *            请求的记录的序号
	 * @return 记录指针
	 */
	public Object QB_CHANNEL_ReadBufRecord(byte RecorderNo) {

		return m_reader.QB_CHANNEL_ReadBufRecord(RecorderNo);
	}

	/**
	 * 解析通道操作事件数据
	 * 
	 * @param pRecord
	 *            待解析的记录
	 * @param AlarmType
	 *            返回报警类型
	 * @param AlarmInfo
	 *            返回当前报警的信息的详细描述
	 * @param Status
	 *            标签或设备的状态
	 * @param Time1
	 *            当前报警的时间
	 * @param BookBarCode
	 *            标签的UII
	 * @param Time2
	 *            图书离开的时间
	 * @return 0表示成功，其他表示失败
	 */
	public int QB_CHANNEL_ParseGettedData(Object pRecord, byte[] AlarmType, byte[] AlarmInfo, byte[] Status,
			long[] Time1, byte[] BookBarCode, long[] Time2, byte[] CurCurrent, long[] CurCurrentLen) {
		return m_reader.QB_CHANNEL_ParseGettedData(pRecord, AlarmType, AlarmInfo, Status, Time1, BookBarCode, Time2,
				CurCurrent, CurCurrentLen);
	}

	public int QB_CHANNEL_ParseGettedData(Object pRecord, byte[] AlarmInfo, long[] Time, byte[] BookBarCode,
			long[] Time2) {
		return m_reader.QB_CHANNEL_ParseGettedData(pRecord, AlarmInfo, Time, BookBarCode, Time2);
	}

	/**
	 * 设置是否打印日志<br>
	 * 
	 * @param pEnable true：是|false:否
	 * 
	 */
	public int AELib_PrintLog(boolean pEnable) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.PrintLog(pEnable);
	}

	/**
	 * 初始化书柜的信息
	 */
	public int Bookcase_InitCfg(int RowNum, int AntsPerRow) {
		// Example: RowNum 3 and AntsPerRow 2 bind case 1 to [1,2], case 2 to [3,4] and case 3 to
		// [5,6]. A negative argument gives -3, and RowNum 0 leaves the map empty.
		if (RowNum < 0 || AntsPerRow < 0) {
			return -3;
		}
		// Existing bindings are dropped first, so the map holds only the cases built here.
		if (m_reader.caseBindAnts.size() > 0) {
			m_reader.caseBindAnts.clear();
		}
		for (int i = 0; i < RowNum; i++) {
			List<Integer> items = new ArrayList<Integer>();
			for (int j = 1; j <= AntsPerRow; j++) {
				items.add(i * AntsPerRow + j);
			}
			m_reader.caseBindAnts.put(i + 1, items);
		}
		return 0;
	}

	/**
	 * 初始化书柜的信息<br>
	 * RowNum 行数 AntsPerRow 每行几根天线 ThroughLen 每组天线的数量
	 */
	public int Bookcase_InitCfgV2(int RowNum, int AntsPerRow, int ThroughLen) {
		if (RowNum < 0 || AntsPerRow < 0) {
			return -3;
		}
		// AntsPerRow 0, or ThroughLen smaller than AntsPerRow, makes a divisor zero and throws
		// ArithmeticException. With RowNum 6, AntsPerRow 4 and ThroughLen 8: groupnum is 2,
		// splitnum becomes (6+1)/2 = 3 and then (6+2)/3 = 2, so rows 0 to 3 get antennas 1-4, 5-8,
		// 9-12 and 13-16.
		int groupnum = (ThroughLen / AntsPerRow);
		int splitnum = (RowNum + groupnum - 1) / groupnum;
		splitnum = (RowNum + splitnum - 1) / splitnum;

		if (m_reader.caseBindAnts.size() > 0) {
			m_reader.caseBindAnts.clear();
		}
		for (int i = 0; i < RowNum; i++) {
			int mGroup = i / splitnum;
			List<Integer> items = new ArrayList<Integer>();
			for (int j = 1; j <= AntsPerRow; j++) {
				if (i < splitnum) {
					items.add(i * AntsPerRow + j);
				} else {
					items.add(mGroup * ThroughLen + (i - splitnum) * AntsPerRow + j);
				}
			}

			m_reader.caseBindAnts.put(i + 1, items);
		}
		return 0;
	}

	/**
	 * 对书柜进行盘点操作
	 */
	public int Bookcase_Inventory(byte AntennaType, byte AntennaID, long TimeOut) {
		if (m_reader == null) {
			return -3;
		}
		// AntennaID and TimeOut go to the driver unchanged.
		return m_reader.BookcaseInventory(AntennaType, AntennaID, TimeOut);
	}

	/**
	 * 书柜盘点的数据解析 <br>
	 *
	 * @param pTagDataReport  盘点命令后返回的数据指针
	 * @param RowIdx           书柜的标识
	 * @param Epc              标签的EPC值
	 * @param Rssi             标签的RSSI
	 */
	public int Bookcase_ParseTagDataReport(Object pTagDataReport,
			byte[] RowIdx,
			byte[] Epc,
			byte[] Rssi) {
		if (m_reader == null) {
			return -3;
		}
		// RowIdx, Epc and Rssi are out-arrays filled by the driver from the report.
		return m_reader.BookcaseParseTagDataReport(pTagDataReport, RowIdx, Epc, Rssi);
	}

	/**
	 * 获取书柜的连接列表
	 * @param RowNumber 要获取的书柜列
	 * @param SubPartList   书柜的连接列表
	 */
	public int Bookcase_GetLinkList(int RowNumber, List<UHFBookcase> SubPartList) {
		if (m_reader == null) {
			return -3;
		}
		// The first overload fills SubPartList with the grids of row RowNumber; the second fills a
		// map of tag reports; Bookcase_ClearLinkList empties what the driver keeps.
		return m_reader.GetLinkList(RowNumber, SubPartList);
	}

	/**
	 * 获取标签连接列表
	 * @param SubPartList   标签连接列表
	 */
	public int Bookcase_GetLinkList(LinkedHashMap<String, BookcaseTagDataReport> SubPartList) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.GetLinkList(SubPartList);
	}

	/**
	 * 清空标签连接列表
	 */
	public int Bookcase_ClearLinkList() {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.ClearLinkList();
	}

	/**
	 * 获取书柜读取到标签报文 <br>
	 * 
	 * @param ReportType
	 *            读取方式
	 * @param AntennaPower
	 * @return 数据指针
	 */
	public Object Bookcase_GetTagDataReport(byte ReportType, byte AntennaPower) {
		// Returns the boxed Integer -3 when there is no driver.
		if (m_reader == null) {
			return -3;
		}
		return m_reader.BookcaseGetTagDataReport(ReportType, AntennaPower);

	}

	/**
	 * 创建书柜标签记录集合
	 * 
	 * @return 数据指针
	 */
	public static Object Bookcase_CreateBookcaseRecordSet() {
		// Static: a new record set for each call, filled with Bookcase_AddBooksToRecordSet and
		// handed to Bookcase_InitRawData.
		return SpecBookcaseRecordSet.Create();
	}

	
	/**
	 * 向书柜标签记录集合添加标签
	 * 
	 * @param RecordSet  记录集合
	 * @param RowIdx    书柜号
	 * @param Epc      标签数组
	 * 
	 */
	public int Bookcase_AddBooksToRecordSet(Object RecordSet, byte RowIdx,	byte[] Epc) {
		// A value that is not a SpecBookcaseRecordSet throws ClassCastException, and null gives
		// -3. The record keeps Epc as the array itself, writes it into m_epc and stores its hex
		// string.
		SpecBookcaseRecordSet currentSet;
		currentSet = (SpecBookcaseRecordSet) RecordSet;

		if (currentSet == null) {
			return -3;
		}

		BookcaseTagDataReport BookcaseTagRecord;
		BookcaseTagRecord = new BookcaseTagDataReport();

		BookcaseTagRecord.boxID = RowIdx;
		BookcaseTagRecord.epc = Epc;
		BookcaseTagRecord.m_epc.WriteData(Epc, 0, Epc.length);
		BookcaseTagRecord.setStrEPC(GFunction.encodeHexStr(Epc));

		currentSet.AddBookcaseRecord(BookcaseTagRecord);
		return 0;
	}

	/**
	 * 书柜初始化原始数据
	 * 
	 * @param RecordSet   标签集合
	 */
	public int Bookcase_InitRawData(Object RecordSet) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.BookcaseInitRawData(RecordSet);

	}

	/**
	 * 书柜结果上报 <br>
	 * 
	 * 
	 */
	public int Bookcase_SubmitResult() {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.BookcaseSubmitResult();
	}

	/**
	 * 盘点开始 <br>
	 */
	public int Bookcase_StartInventory(int StartRow, int EndRow, long TimeOut,
			boolean AutoSubmit) {
		if (m_reader == null) {
			return -3;
		}
		// Rows StartRow to EndRow, the timeout and AutoSubmit go to the driver;
		// Bookcase_EndInventory stops the run and Bookcase_SubmitResult reports it.
		return m_reader.BookcaseStartInventory(StartRow, EndRow, TimeOut, AutoSubmit);
	}

	/**
	 * 盘点结束 <br>
	 * 
	 * 
	 */
	public int Bookcase_EndInventory() {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.BookcaseEndInventory();

	}

	/**
	 * 按层盘点 <br>
	 * 
	 * @param RowIdx  盘点的行
	 * @param TimeOut 盘点时间
	 */
	public int Bookcase_InventoryByLayer(int RowIdx, long TimeOut) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.InventoryByLayer(RowIdx, TimeOut);
	}

	/**
	 * 创建书柜数据集 <br>
	 * 
	 * 
	 */
	public Object Bookcase_CreateBookcaseSet() {
		if (m_reader == null) {
			// Returns the boxed Integer -7 when there is no driver, otherwise a new
			// UHFBookcaseSet.
			return -7;
		}
		return UHFBookcaseSet.Create();
	}

	/**
	 * 向书柜数据集添加一个格子 <br>
	 * 
	 * @param BookcaseSet  书柜数据集
	 * @param RowIdx
	 * @param Epc
	 * @param EpcSize
	 * @return
	 */
	public int Bookcase_AddBookGrid(Object BookcaseSet, int RowIdx, byte[] Epc, byte EpcSize) {
		if (m_reader == null) {
			return -3;
		}
		if (!(BookcaseSet instanceof UHFBookcaseSet)) {

			return -3;
		}
		UHFBookcaseSet m_BookcaseSet = (UHFBookcaseSet) BookcaseSet;
		// EpcSize bytes of Epc become the grid's single book. '\r' is char value 13, the same
		// meta-data flag value the shelf inventory setup uses. AddBook failing gives -3.
		ISO18000p6CTagDataReport OneTag = ISO18000p6CTagDataReport.create();
		OneTag.m_epc.WriteData(Epc, 0, EpcSize);
		OneTag.m_metaFlags = '\r';
		UHFBookcase p = new UHFBookcase();
		p.gridNum = RowIdx;
		p.IRSta = 1;

		if (p.AddBook(OneTag) != 0) {
			return -3;
		}
		m_BookcaseSet.AddBookInfo(RowIdx, p);

		return 0;
	}

	/**
	 * 借走图书 <br>
	 * 
	 * 
	 */
	public int Bookcase_Borrow() {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.Borrow();
	}

	/**
	 * 从列表里面删除一个EPC <br>
	 * 
	 * 
	 */
	public int Bookcase_DelEpcFromSet(String Epc) {
		if (m_reader == null) {
			return -3;
		}
		// Epc is the string form of the tag to drop from the driver's set.
		return m_reader.DelEpcFromSet(Epc);
	}

	/**
	 * 打开设备 <br>
	 * 
	 * 
	 */
	public int Bookcase_OpenDevice(String abc, String commstr, int basleaddr, String ip, byte type) {
		if (m_reader == null) {
			return -3;
		}
		// All five values go to the driver unchanged; Bookcase_CloseDevice undoes the open.
		return m_reader.OpenDevice(abc, commstr, basleaddr, ip, type);
	}

	/**
	 * 关闭设备 <br>
	 * 
	 * 
	 */
	public int Bookcase_CloseDevice() {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.CloseDevice();
	}

	/**
	 * 设置补光灯
	 * 
	 */
	public int DOC_SetLight(byte Type) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.SetLight(Type);
	}

	/**
	 * 控制门体柜锁的开关
	 * 
	 */
	public int DOC_LockControl(int LockID, int IsOpen) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.LockControl(LockID, IsOpen);
	}

	/**
	 * 获取门禁的锁状态
	 * 
	 * @param LockID
	 * @param OutSta
	 * @return
	 */
	public int DOC_GetLockSta(byte LockID, byte[] OutSta) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.GetLockSta(LockID, OutSta);
	}

	/**
	 * 获取门禁锁和系统错误报告对应的标志位
	 * 
	 * @param ErrorFlag
	 * @return
	 */
	public int DOC_GetSysErrFlag(byte[] ErrorFlag) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.GetSysErrFlag(ErrorFlag);
	}

	/**
	 * 获取门禁的相关配置信息
	 * 
	 * @param Type
	 *            信息类型
	 * @param IDPort
	 *            端口
	 * @param IDDev
	 *            设备
	 * @param InfoBuffer
	 *            待返回的内容
	 * @return
	 */
	public int DOC_GetDeviceInfo(byte Type, byte IDPort, byte IDDev, StringBuffer InfoBuffer) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.GetDeviceInfo(Type, IDPort, IDDev, InfoBuffer);
	}

	/**
	 * 创建灯光控制参数数据集
	 * 
	 * @return 返回控制灯光参数数据集
	 */
	public Object DOC_CreateLightControlList() {
		return SpecList.Create();
	}

	/**
	 * 设置单位灯光参数
	 * 
	 * @param LED
	 *            要填充的数据集指针
	 * @param LockID    锁
	 * @param Layer   层  
	 * @param Column  列
	 * @param LightColor 控制灯的颜色
	 * @param ControlMode 控制灯闪烁方式
	 * @param Val         控制值
	 * @param FlashAT     闪烁亮的时间
	 * @param FlashDT     闪烁灭的时间
	 * @return
	 */
	public int DOC_AddLightControl(Object LED, byte LockID, byte Layer, short Column, byte LightColor,
			byte ControlMode, int Val, short FlashAT, short FlashDT) {
		if (m_reader == null) {
			return -3;
		}
		// A value that is not a SpecList gives -3. Column is cast to byte, so 300 becomes 44, and
		// LockID fills the side field.
		if (!(LED instanceof SpecList)) {
			return -3;
		}
		SpecList pSpecList = (SpecList) LED;
		SpecLayerUnitLight LightControl = new SpecLayerUnitLight();

		LightControl.column = (byte) Column;
		LightControl.layer = Layer;
		LightControl.side = LockID;
		LightControl.lightColor = LightColor;
		LightControl.controlMode = ControlMode;
		LightControl.val = Val;
		LightControl.flash_AT = FlashAT;
		LightControl.flash_DT = FlashDT;

		pSpecList.Add(LightControl);

		return 0;
	}

	/**
	 * 控制灯光API
	 * 
	 * @param Lights
	 * @return
	 */
	public int DOC_LightControl(Object Lights) {
		if (m_reader == null) {
			return -3;
		}
		// Lights must be a SpecList from DOC_CreateLightControlList; other types throw
		// ClassCastException.
		return m_reader.LightControl((SpecList) Lights);
	}

	/**
	 * 执行电子标签的盘点
	 * 
	 * @return
	 */
	public int DOC_StartInventory(byte prtcl, byte pszPwid, byte pszNodNum, byte pszEpcSta, short sTime,
			byte sSegTime) {
		if (m_reader == null) {
			return -3;
		}
		// All six inventory values go to the driver unchanged; results are fetched with
		// DOC_GetInventoryReport.
		return m_reader.StartInventory(prtcl, pszPwid, pszNodNum, pszEpcSta, sTime, sSegTime);
	}

	/**
	 * 获取对应存储标签上报
	 * 
	 * @param Type
	 *            读取方式
	 */
	public int DOC_GetInventoryReport(byte Type) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.GetInventoryReport(Type);
	}

	/**
	 * 门体柜盘点的数据解析
	 * 
	 * @param pTagDataReport
	 *            盘点命令后返回的数据指针
	 * @param Epc
	 *            标签的 EPC值
	 * @param Ant
	 *            天线
	 * @param Rssi
	 *            信号值
	 * @param Sum
	 *            总数
	 * @param IsValid
	 *            电子标签是否有效
	 * @param Type
	 *            电子标签操作的类型
	 * @return
	 */
	public int DOC_ParseTagDataReport(Object pTagDataReport, byte[] Epc, byte[] Ant, byte[] Rssi, byte[] Sum,
			byte[] IsValid, byte[] Type) {
		if (m_reader == null) {
			return -3;
		}
		// The out-arrays are filled by the driver from the report.
		return m_reader.ParseTagDataReport(pTagDataReport, Epc, Ant, Rssi, Sum, IsValid, Type);
	}

	/**
	 * 创建报警书籍信息集合
	 * 
	 * @return
	 */
	public Object LSG_CreateAlarmBookSet() {
		if (m_reader == null) {
			return -3;
		}
		// Returns the boxed Integer -3 when there is no driver.
		return SpecAlarmBookSet.Create();
	}

	/**
	 * 增加将要报警的图书信息
	 * 
	 * @param AlarmBook
	 * @param size
	 *            书籍名称的长度
	 * @param BookName
	 *            书籍的名称
	 * @return
	 */
	public int LSG_AddOneAlarmBook(Object AlarmBook, byte size, byte[] BookName) {
		if (m_reader == null) {
			return -3;
		}
		SpecAlarmBookSet currentSet;
		// Name keeps the caller's array, and Len is stored as given without a check against
		// BookName.length.
		currentSet = (SpecAlarmBookSet) AlarmBook;

		if (currentSet == null) {
			return -3;
		}

		SpecAlarmBook BookcaseTagRecord;
		BookcaseTagRecord = new SpecAlarmBook();

		BookcaseTagRecord.Len = size;
		BookcaseTagRecord.Name = BookName;

		currentSet.AddBookcaseRecord(BookcaseTagRecord);
		return 0;

	}

	/**
	 * 显示报警图书
	 */
	public int LSG_ShowAlarmBook(Object AlarmBook, int num) {
		if (m_reader == null) {
			return -3;
		}
		// num goes to the driver along with the set built by LSG_AddOneAlarmBook.
		return m_reader.ShowAlarmBook(AlarmBook, num);
	}

	/**
	 * 控制报警灯光和蜂鸣器
	 * 
	 */
	public int G310_SetAlarm(byte Amount, int LineSta, short LightFreq, short SoundFreq) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.SetAlarm(Amount, LineSta, LightFreq, SoundFreq);
	}

	/**
	 * 设置闪灯和蜂鸣器
	 * 
	 * @param BolSound
	 *            是否发声
	 * @param BolLight
	 * @param BolSta
	 * @param OnTime
	 * @return
	 */
	public int G310_SetLightAndBuzzer(byte BolSound, byte BolLight, byte BolSta, int OnTime, short AlarmSound,
			short AlarmLight) {
		if (m_reader == null) {
			return -3;
		}

		// All values go to the driver unchanged.
		return m_reader.SetLightAndBuzzer(BolSound, BolLight, BolSta, OnTime, AlarmSound, AlarmLight);
	}

	/**
	 * 解析自动上报的数据
	 * 
	 * @param pTerminalData
	 *            报文指针
	 * @return
	 */
	public int G310_ParseTagDataReport(Object pTerminalData, byte[] Type_0, byte[] Size, byte[] Epc, byte[] Ant,
			byte[] Port, byte[] ControlMode) {
		if (m_reader == null) {
			return -3;
		}
		// The Ex variant below also fills Stat0.
		return m_reader.G310_ParseTagDataReport(pTerminalData, Type_0, Size, Epc, Ant, Port, ControlMode);
	}

	/**
	 * 
	 * 解析自动上报的数据
	 * 
	 * @param pTerminalData
	 *            报文指针
	 * @return
	 */
	public int G310_ParseTagDataReportEx(Object pTerminalData, byte[] Type_0, byte[] Size, byte[] Epc, byte[] Ant,
			byte[] Port, byte[] ControlMode, byte[] Stat0) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.G310_ParseTagDataReportEx(pTerminalData, Type_0, Size, Epc, Ant, Port, ControlMode, Stat0);
	}

	/**
	 * 获取自动盘点上报的数据
	 * 
	 * @param type
	 *            读取方式
	 */
	public int G310_GetInventoryReport(byte type) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.GetInventoryReport(type);
	}

	/**
	 * 创建设置LCD值的操作数据集
	 * 
	 * @return 返回设置操作数据集
	 */
	public long Gate_CreateLCDControlUpdateOperation() {
		// Returns a long handle from the driver, or -3L without one; the handle is then passed to
		// Gate_AddLCDControlWriteStringVal and Gate_UpdateLCDControlValue.
		if (m_reader == null) {
			return -3L;
		}
		return m_reader.CreateLCDControlUpdateOperation();
	}

	/**
	 * 设置LCD显示的字符串
	 * 
	 * @param GateLCDOpRef
	 *            CreateLCDControlUpdateOperation返回的数据集
	 * @param LCDLine
	 *            行
	 * @param LCDText
	 *            文本
	 */
	public int Gate_AddLCDControlWriteStringVal(long GateLCDOpRef, byte LCDLine, String LCDText) {
		if (m_reader == null) {
			return -3;
		}

		return m_reader.AddLCDControlWriteStringVal(GateLCDOpRef, LCDLine, LCDText);
	}

	/**
	 * 更新LCD显示
	 */
	public int Gate_UpdateLCDControlValue(long GateLCDOpRef) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.UpdateLCDControlValue(GateLCDOpRef);
	}

	/**
	 * 获取可访问的USB设备列表项
	 * 
	 * @param index
	 * @param path
	 * @param pid
	 * @return
	 */
	public int HID_GetEnumItem(byte index, String[] path, int[] pid) {
		// Uses a new Transport_Hid for each call rather than this reader's transport.
		Transport_Hid hid_dev = new Transport_Hid();
		return hid_dev.HID_GetEnumItem(index, path, pid);
	}
	
	public static void DEV_SetGPIOhigh(int PowerCtrl) {
	}
	
	public static void DEV_SetGPIOlow(int PowerCtrl)
	{
	}


	/**
	 * 对书柜进行盘点操作
	 */
	public int Bookcase_Inventory_Array(byte AntennaType, int[] AntennaID, long TimeOut, int AntennaNum) {
		if (m_reader == null) {
			return -3;
		}
		// The antenna array and AntennaNum go to the driver unchanged.
		return m_reader.Bookcase_Inventory_Array(AntennaType, AntennaID, TimeOut, AntennaNum);
	}

	/**
	 * 设置书柜天线的Rssi
	 */
	public int Bookcase_Inventory_Set_Rssi_Array(int AntennaID, int Rssi) {
		if (m_reader == null) {
			return -3;
		}
		// Sets the RSSI value kept for one antenna through the driver.
		return m_reader.Bookcase_Inventory_Set_Rssi_Array(AntennaID, Rssi);
	}


	/**
	 * 书柜盘点的数据解析 <br>
	 *
	 * @param pTagDataReport  盘点命令后返回的数据指针
	 * @param RowIdx           书柜的标识
	 * @param Epc              标签的EPC值
	 * @param Rssi             标签的RSSI
	 */
	public int Bookcase_ParseTagDataReport_Array(Object pTagDataReport,
			byte[] RowIdx,
			byte[] Epc,
			byte[] Rssi, int MaxRssiAntennaID) {
		if (m_reader == null) {
			return -3;
		}
		// MaxRssiAntennaID is passed on with the out-arrays.
		return m_reader.BookcaseParseTagDataReport_Array(pTagDataReport, RowIdx, Epc, Rssi, MaxRssiAntennaID);
	}


	public int RDR_SetAtennaAsUniqueIdentifier(boolean EnableStrengthSort) {
		// No null check; sets mEnableStrengthSort on the driver and always returns 0.
		m_reader.mEnableStrengthSort = EnableStrengthSort;
		return 0;
	}


	/**
	 * 设置锁延迟关闭时间 Duration
	 */
	public int RDR_SetDelayedLockCloseTime(short Duration) {
		if (m_reader == null) {
			return -3;
		}
		// Duration goes to the driver unchanged.
		return m_reader.SetDelayedLockCloseTime(Duration);
	}

	/**
	 * 获取书柜层的红外状态 <br>
	 */
	public int Bookcase_GetBookcaseIRSta(int Layer, int[] InputIR, int[] OutputIR) {
		if (m_reader == null) {
			return -3;
		}
		// InputIR and OutputIR are out-arrays for layer Layer.
		return m_reader.GetBookcaseIRSta(Layer, InputIR, OutputIR);
	}

	/**
	 * 锁控制 <br>
	 * LockID 锁下标 Setting 设置值
	 */
	public int Bookcase_LockControl(int LockID, int Setting) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.LockControl(LockID, Setting);
	}

	/**
	 * 获取锁状态 <br>
	 */
	public int Bookcase_GetLockStatus(int IdxLock, int Type, byte[] IsLockOpened) {
		if (m_reader == null) {
			return -3;
		}
		return m_reader.GetLockStatus(IdxLock, Type, IsLockOpened);
	}

	/**
	 * 锁控制 <br>
	 * LockType 0 时按锁下标控制，否则控制电磁锁
	 */
	public int Bookcase_LockControlV2(byte LockType, int IdxLock, int Setting) {
		if (m_reader == null) {
			return -3;
		}

		// LockType 0 controls a lock by index; any other value drives maglock 1 with Setting cast
		// to short, so 70000 becomes 4464.
		if (LockType == 0) {
			return m_reader.LockControl(IdxLock, Setting);
		} else {
			return m_reader.Bookcase_MaglockControl(1, (short) Setting);
		}
	}

	/**
	 * 获取锁状态 <br>
	 * LockType 0 时按锁下标获取，否则获取电磁锁状态
	 */
	public int Bookcase_GetLockStatusV2(byte LockType, int IdxLock, int Type, byte[] IsLockOpened) {
		if (m_reader == null) {
			return -3;
		}

		// LockType 0 reads a lock by index; any other value reads maglock 1 with Type cast to
		// byte.
		if (LockType == 0) {
			return m_reader.GetLockStatus(IdxLock, Type, IsLockOpened);
		} else {
			return m_reader.Bookcase_MaglockStatus(1, (byte)Type, IsLockOpened);
		}
	}

	/*
	 * 书柜指示灯控制<br>
	 * LightId 灯的下标 Mode 灯的模式 Brightness 灯的亮度
	 * 
	 */
	public int Bookcase_LightControl(int LightId, int Mode, int Brightness) {
		if (m_reader == null) {
			return -3;
		}
		// All three values go to the driver unchanged.
		return m_reader.LightControl(LightId, Mode, Brightness);
	}

	/*
	 * 获取设备信息 DevIndex 设备信息下标
	 */
	public int Bookcase_GetDeviceInfo(int DevIndex, StringBuffer DevInfo) {
		if (m_reader == null) {
			return -3;
		}
		// DevInfo receives the text for DevIndex.
		return m_reader.Bookcase_GetDeviceInfo(DevIndex, DevInfo);
	}

	/*
	 * 电机控制 <br>
	 * Mode 电机方向
	 * Duration 电机运动的时间
	 */
	public int Bookcase_MotorControl(byte Mode, short Duration) {
		if (m_reader == null) {
			return -3;
		}
		// Always drives motor 1 with the given mode and duration.
		return m_reader.Bookcase_MotorControl(1, Mode, Duration);
	}

	/**
	 * 添加一个氛围灯输出操作
	 * 
	 * @param OutputOperations
	 * @param OutputMode
	 * @param Frequency
	 * @param ActiveTime
	 * @param InactiveTime
	 * @param Id
	 * @param Brightness
	 * @return 0表示成功，其他表示失败
	 */
	public int Bookcase_AddAmbientLightOperation(Object OutputOperations, byte OutputMode, byte Frequency,
			int ActiveTime, int InactiveTime, byte Id, byte Brightness) {
		// A value that is not a SpecOutputSet throws ClassCastException, and null gives -3.
		// Frequency is widened from byte, and Id and Brightness fill the RGB fields of the record.
		SpecOutputSet OutputSet = (SpecOutputSet) OutputOperations;
		if (OutputSet == null) {
			return -3;
		}
		SpecOutputRecord OneOutput = SpecOutputRecord.create();

		OneOutput.outputMode = OutputMode;
		OneOutput.outputFrequency = Frequency;
		OneOutput.outputActive = ActiveTime;
		OneOutput.outputInactive = InactiveTime;
		OneOutput.RGB_Id = Id;
		OneOutput.RGB_PWN = Brightness;

		OutputSet.AddOutputOperation(OneOutput);

		return 0;
	}

	/*
	 * 设置氛围灯输出 <br>
	 */
	public int Bookcase_SetAmbientLight(Object OutputOperations) {
		if (m_reader == null) {
			return -3;
		}
		// Applies the set to ambient light 1; other types throw ClassCastException.
		return m_reader.Bookcase_SetAmbientLight(1, (SpecOutputSet) OutputOperations);
	}

	/*
	 * 设置亮度 <br>
	 * LedPosition 灯的位置 Red 红色值 Green绿色值 Blue 蓝色值
	 * 
	 */
	public int Bookcase_SetBrightness(int LedPosition, byte Red, byte Green, byte Blue) {
		if (m_reader == null) {
			return -3;
		}
		// The LED position and the three colour values go to the driver unchanged.
		return m_reader.Bookcase_SetBrightness(LedPosition, Red, Green, Blue);
	}

	public String GetApiVersion() {
		return "";
	}



	/**
	 * Returns a fixed text held in the library; no device call is made.
	 */
	public String RDR_GetCopyRight() {
		return "copyright (C) 2020 Sample Devices Inc.";
	}
}

/*
 * Defines the abstract base for reader drivers. A static factory maps a model string or numeric
 * model code to a concrete driver, and the base holds the state that every driver shares.
 * Inventory results enter m_TDRMgr through OnInventoryPICCFound, OnInventoryFinish rewinds that
 * list's cursor, and GetTagDataReport walks it with a moveType code; today and history passing
 * records sit in two more managers that are walked the same way. Init runs the two abstract init
 * steps in order, and connected tag handles are registered in m_ConnPICCs so PICC_DisConnect can
 * unregister them before disconnecting. Most device operations return a fixed error code here, for
 * drivers to override.
 */
package com.milerio.reader;

import android.content.Context;

import com.milerio.api.FridgeTag;
import com.milerio.api.ISO14443AInterface;
import com.milerio.api.UHFBookcase;
import com.milerio.l0.L0_PICC;
import com.milerio.l0.L0_PICC_HANDLE;
import com.milerio.l0.L0_RFID;
import com.milerio.spec.BookcaseTagDataReport;
import com.milerio.spec.ConnectedPICCs;
import com.milerio.spec.ISO15693TagDataReport;
import com.milerio.spec.SpecConnectParams;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecList;
import com.milerio.spec.SpecMultipleAccessTagSet;
import com.milerio.spec.SpecOutputSet;
import com.milerio.spec.SpecTagAccess;
import com.milerio.spec.SpecTagTransc;
import com.milerio.utility.BookCaseTagDataReport;
import com.milerio.utility.TDRManager;
import com.milerio.utility.TagDataReport;
import com.milerio.utility.TagOperateHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Abstract base that holds the shared report cursors, the connected-tag registry and the
 * case-to-antenna bindings; concrete drivers supply the abstract init, close and tag-access
 * methods and override whichever device operations they support.
 */
public abstract class ADReader
{
    /**
     * Static, so one value is shared by every driver instance. create reads it only in the branch
     * that opens the device during construction, so it must be set before create is called for
     * that model.
     */
    public static String connStr;
    /**
     * Single-element array that starts at zero, so code holding the array can update the value in
     * place.
     */
    protected long[] hdrs = new long[] { 0 };
    /**
     * Starts at zero; nothing in this class assigns it.
     */
    public long hTagReport = 0;
    /** 盘存等待时间（ms） */
    public int defaultInventoryTimeout = 20000;
    /** 最后一次的错误码 */
    public int m_LastReaderErrCode = 0;
    /** 读写器固件版本 */
    public long m_firmVer = 0;
    /**
     * Starts at zero like m_firmVer; nothing in this class assigns it.
     */
    public long m_productType = 0;
    /**
     * Package-private, so only classes in this package can read or set it; starts at zero.
     */
    byte connectMode = 0;
    /**
     * Public flag, false by default; this class never reads it, so any effect comes from code that
     * checks it.
     */
    public boolean m_trancQuickExit = false;
    /** 表示连续盘存是否使用RSSI排序 */
    public boolean mEnableStrengthSort = false;
    /** 缺省标签盘存参数 */
    SpecInvenParamSet m_DefInvenParams = new SpecInvenParamSet();
    /** 阻塞用互斥锁 */
    public ReentrantLock m_syncLock = new ReentrantLock();
    /** 标签上报数据管理器，盘存得到的标签都会放入该列表中 */
    public TDRManager m_TDRMgr = new TDRManager();
    /** 今日进出数据，用于进出管理 */
    public TDRManager m_TDRTodayMgr = new TDRManager();
    /** 历史进出数据，用于进出管理 */
    public TDRManager m_TDRHistoryMgr = new TDRManager();
    /** 底层空中协议管理 */
    L0_RFID m_L0RFID = new L0_RFID();
    /** 通用标签连接后信息保持 */
    public long m_lastConnectTagTypeStore = 0;

    /** 正在连接的标签 */
    ConnectedPICCs m_ConnPICCs = new ConnectedPICCs();

    /** 超高频书柜关联天线用 */
    public HashMap<Integer, List<Integer>> caseBindAnts = new HashMap<Integer, List<Integer>>();

    /** 书柜初始书清单用 */
    public LinkedHashMap<String, BookCaseTagDataReport> initShelfBookList = new LinkedHashMap<String, BookCaseTagDataReport>();

    /**
     * 创建阅读器驱动类
     * 
     * @param model 设备型号
     * @param hwVer 连接方式，"NET"表示网络连接（仅RD5100系列使用）
     * @return 驱动对象，不支持的型号返回null
     */
    public static ADReader create(String model, String hwVer)
    {
        // Stays null when no branch matches. Every comparison is written as literal.equals(model),
        // so an unknown model, or a null one, makes create return null instead of throwing.
        ADReader obj = null;
        // Each branch accepts a model name and, for many models, a numeric code string as synonyms
        // for the same driver class.
        if ("RPAN".equals(model) || "200001".equals(model))
        {
            obj = new DriverRPAN();
        }
        else if ("M201".equals(model) || "690201".equals(model))
        {
            obj = new DriverM201();
        }
        else if ("RD5200".equals(model) || "680600".equals(model))
        {
            obj = new DriverRD5200();
        }
        else if ("RD201".equals(model) || "680201".equals(model))
        {
            obj = new DriverRD201();
        }
        else if ("TPAD".equals(model))
        {
            obj = new DriverTpad();
        }
        else if ("RD5100".equals(model) || "RD242".equals(model) || "RD5112".equals(model)
            || "680530".equals(model) || "680242".equals(model) || "000005".equals(model))
        {
            // hwVer is read only in this branch, so other models may be created with a null hwVer.
            // Here equals is called on it, so it must be non-null; "NET" selects the network
            // variant and any other value selects the other driver.
            if (hwVer.equals("NET"))
            {
                obj = new DriverRD5100Net();
            }
            else
            {
                obj = new DriverRD5100();
            }
        }
        else if ("RL8000".equals(model) || "118000".equals(model))
        {
            obj = new DriverRL8000();
        }
        else if ("UM200".equals(model) || "URD5118".equals(model) || "691200".equals(model))
        {
            obj = new DriverUM200();
        }
        else if ("M60".equals(model) || "690600".equals(model))
        {
            obj = new DriverM60();
        }
        else if ("UR-PAN".equals(model) || "200002".equals(model))
        {
            obj = new DriverURPAN();
        }
        else if ("AH2201".equals(model) || "699999".equals(model))
        {
            obj = new DriverAH2201();
        }
        else if ("AH2202".equals(model))
        {
            obj = new DriverAH2202();
        }
        else if ("AH2206".equals(model))
        {
            obj = new DriverAH2206();
        }
        else if ("AH2208".equals(model))
        {
            obj = new DriverAH2208();
        }
        else if ("AH2209".equals(model))
        {
            obj = new DriverAH2209();
        }
        else if ("LS405".equals(model) || "LS406".equals(model) || "LSG606".equals(model)
            || "474026".equals(model) || "120001".equals(model))
        {
            obj = new DriverLS405();
        }
        else if ("G302".equals(model) || "685422".equals(model))
        {
            obj = new DriverG302();
        }
        else if ("RD5100F".equals(model))
        {
            obj = new DriverRD5100F();
        }
        else if ("LSGControlCenter".equals(model) || "LSG428 Control Center".equals(model)
            || "LSG618 Control Center".equals(model) || "474028".equals(model)
            || "474031".equals(model))
        {
            obj = new DriverLSGControlCenter();
        }
        else if ("QBChannel".equals(model) || "QB Channel".equals(model) || "900025".equals(model))
        {
            obj = new DriverQBChannel();
        }
        else if ("K71V1".equals(model))
        {
            obj = new DriverK71V1();
        }
        else if ("HDT01".equals(model))
        {
            obj = new DrvierHDT01();
        }
        else if ("HDT01UHF".equals(model))
        {
            obj = new DrvierHDT01UHF();
        }
        else if ("LSC100".equals(model))
        {
            obj = new DriverLSC100();
        }
        else if ("Bookcase".equals(model))
        {
            obj = new DriverBookcase();
        }
        else if ("G310".equals(model))
        {
            obj = new DriverG310();
            // Only this branch opens the device inside the factory, using the static connStr. A
            // non-zero result from Open discards the new driver and returns null, which the caller
            // sees the same way as an unsupported model.
            if (obj.Open(connStr) != 0)
            {
                return null;
            }
        }
        else if ("FPC100".equals(model) || "FPC200".equals(model))
        {
            obj = new DocumentShelf();
        }

        // Every other driver comes back unopened, so the caller is responsible for opening it.
        return obj;
    }

    /**
     * Calls Close when the garbage collector finalizes the object, so a driver that was never
     * closed still gets Close at some later, unspecified time. A driver that was closed explicitly
     * gets Close a second time here, so Close has to handle that.
     */
    @Override
    protected void finalize() throws Throwable
    {
        Close();
        super.finalize();
    }

    /**
     * 释放当前缓存的标签信息列表
     */
    public void ClearTDRManager()
    {
        // Skips DeleteAllReports when the list is already empty; otherwise every cached report is
        // dropped.
        if (m_TDRMgr.GetTagReportCount() > 0)
        {
            m_TDRMgr.DeleteAllReports();
        }
    }

    /**
     * 当盘存结束时调用该函数来调整内部标签读取位置
     */
    public void OnInventoryFinish()
    {
        // Rewinds the cursor to the first report, so a following GetTagDataReport with moveType 0
        // starts at the beginning of the fresh results and not where the cursor stopped during the
        // scan.
        m_TDRMgr.TRCMoveFirst();
    }

    public int GetTagReportCount()
    {
        return m_TDRMgr.GetTagReportCount();
    }

    /**
     * 当盘存发现标签时调用该函数来更新标签列表
     * 
     * @param tdr 新的盘存结果
     */
    public void OnInventoryPICCFound(TagDataReport tdr)
    {
        // Passes false for isSorted, so the manager treats the list as not known to be in order.
        m_TDRMgr.AddNewReport(tdr, false);
    }

    /**
     * 当盘存发现标签时调用该函数来更新标签列表
     * 
     * @param tdr 新的盘存结果
     * @param isSorted 当前列表是否已经排好了序
     */
    public void OnInventoryPICCFound(TagDataReport tdr, boolean isSorted)
    {
        // Forwards the caller's isSorted flag unchanged, so the caller is responsible for it
        // matching the real state of the list.
        m_TDRMgr.AddNewReport(tdr, isSorted);
    }

    /**
     * 获取指定位置的标签数据
     * 
     * @param moveType 0：当前位置，1：第一笔，2：下一笔，3：最后一笔
     * @return 标签数据，moveType无效时返回null
     */
    public TagDataReport GetTagDataReport(byte moveType)
    {
        // Stays null for any moveType outside 0 to 3, since the default branch reads nothing.
        TagDataReport tag = null;
        // Codes 1 to 3 move the shared cursor before reading, and the move persists. Example: call
        // with 1 to get the first report, then 2 to get the second, then 2 again to get the third;
        // 0 re-reads the current one without moving.
        switch (moveType)
        {
            case 0:
                {
                    tag = m_TDRMgr.TRCGetReport();
                    break;
                }
            case 1:
                {
                    m_TDRMgr.TRCMoveFirst();
                    tag = m_TDRMgr.TRCGetReport();
                    break;
                }
            case 2:
                {
                    m_TDRMgr.TRCMoveNext();
                    tag = m_TDRMgr.TRCGetReport();
                    break;
                }
            case 3:
                {
                    m_TDRMgr.TRCMoveLast();
                    tag = m_TDRMgr.TRCGetReport();
                    break;
                }
            default:
                break;
        }

        return tag;
    }

    /**
     * 初始化连接
     * 
     * @return 0成功
     */
    public int Init()
    {
        // The air protocol layer is set up first. If it returns non-zero, that code is returned at
        // once and LowLevelInit never runs.
        int iResult = AirProtocolLayerInit();
        if (iResult != 0)
        {
            return iResult;
        }

        // Runs only after the first step succeeded, and its non-zero code is returned unchanged,
        // so the caller always receives the code of the first step that failed.
        iResult = LowLevelInit();
        if (iResult != 0)
        {
            return iResult;
        }
        return 0;
    }

    /**
     * Uses the same moveType codes as GetTagDataReport but works on m_TDRTodayMgr, whose cursor
     * moves independently of the main list. The result is typed Object, so callers cast it.
     */
    public Object GetTodayPassingReport(byte moveType)
    {
        TagDataReport tdr = null;
        switch (moveType)
        {
            case 0:
                {
                    tdr = m_TDRTodayMgr.TRCGetReport();
                    break;
                }
            case 1:
                {
                    m_TDRTodayMgr.TRCMoveFirst();
                    tdr = m_TDRTodayMgr.TRCGetReport();
                    break;
                }
            case 2:
                {
                    m_TDRTodayMgr.TRCMoveNext();
                    tdr = m_TDRTodayMgr.TRCGetReport();
                    break;
                }
            case 3:
                {
                    m_TDRTodayMgr.TRCMoveLast();
                    tdr = m_TDRTodayMgr.TRCGetReport();
                    break;
                }
            default:
                break;
        }

        return tdr;
    }

    /**
     * 获取指定位置的历史进出数据
     * 
     * @param moveType 0：当前位置，1：第一笔，2：下一笔，3：最后一笔
     * @return 进出数据，moveType无效时返回null
     */
    public Object GetHistoryPassingReport(byte moveType)
    {
        // Null for a moveType outside 0 to 3; moving this cursor leaves the main and today cursors
        // where they were.
        TagDataReport tdr = null;
        switch (moveType)
        {
            case 0:
                {
                    tdr = m_TDRHistoryMgr.TRCGetReport();
                    break;
                }
            case 1:
                {
                    m_TDRHistoryMgr.TRCMoveFirst();
                    tdr = m_TDRHistoryMgr.TRCGetReport();
                    break;
                }
            case 2:
                {
                    m_TDRHistoryMgr.TRCMoveNext();
                    tdr = m_TDRHistoryMgr.TRCGetReport();
                    break;
                }
            case 3:
                {
                    m_TDRHistoryMgr.TRCMoveLast();
                    tdr = m_TDRHistoryMgr.TRCGetReport();
                    break;
                }
            default:
                break;
        }

        return tdr;
    }

    /**
     * 断开标签连接
     * 
     * @param connectedPICC 连接的句柄
     * @return 0:成功
     */
    public int PICC_DisConnect(L0_PICC_HANDLE connectedPICC)
    {
        // A null handle counts as already disconnected: success is returned without touching the
        // registry.
        if (connectedPICC == null)
        {
            return 0;
        }

        // Unregistering comes first, so a handle can be disconnected only once. A second call with
        // the same handle finds nothing registered and returns -7 without reaching Disconnect.
        if (m_ConnPICCs.Unregister(connectedPICC) == null)
        {
            // 句柄未注册
            return -7;
        }

        // The handle's tag object is cast to L0_PICC, so m_picc must be of that type. A handle
        // without a tag object is still unregistered and reported as success.
        if (connectedPICC.m_picc != null)
        {
            ((L0_PICC)connectedPICC.m_picc).Disconnect(connectedPICC);
        }

        return 0;
    }

    /**
     * 返回最后一次的错误码
     * 
     * @return 当指令执行错误时，返回错误代码
     */
    public int GetLastReaderErrCode()
    {
        return m_LastReaderErrCode;
    }

    /**
     * 目标天线接口数量
     * 
     * @return 天线数量
     */
    public int GetAntennaInterfaceCount()
    {
        // The base reports a single antenna; a driver with more antennas has to override this for
        // callers to see them.
        return 1;
    }

    /**
     * 查询是否支持指定的空中协议
     * 
     * @param protocol 协议的代码
     * @return true此协议已支持
     */
    public boolean IsAirProtocolSupport(long protocol)
    {
        // Support depends only on whether m_L0RFID returns an air protocol layer for the code, so
        // the answer reflects whichever layers it holds at the time of the call.
        return m_L0RFID.GetAPL(protocol) != null;
    }

    /**
     * Package-private; the parameter shadows the field, which is why this is needed. It is the
     * only setter in this class for the value GetLastReaderErrCode returns.
     */
    void SetLastReaderErrCode(int m_LastReaderErrCode)
    {
        this.m_LastReaderErrCode = m_LastReaderErrCode;
    }

    /**
     * 根据天线号查找绑定的书柜号
     * 
     * @param antenna 天线号
     * @return 书柜号，未绑定返回-1
     */
    public int GetCaseNoByAnt(byte antenna)
    {
        // Iterates a HashMap, so when one antenna is bound to several cases, which case number
        // comes back does not follow the order the bindings were added.
        for (Integer caseNo : caseBindAnts.keySet())
        {
            for (Integer ant : caseBindAnts.get(caseNo))
            {
                // The byte argument is sign-extended before the comparison. Antenna 200 passed as
                // a byte arrives as -56, so it matches a stored -56 but not a stored 200.
                if (ant.intValue() == antenna)
                {
                    return caseNo;
                }
            }
        }
        return -1;
    }

    /**
     * 获取书柜绑定的天线（升序）
     * 
     * @param caseNo 书柜号
     * @return 天线列表，未绑定返回null
     */
    public byte[] GetAntennaByCaseNo(int caseNo)
    {
        Set<Integer> keys = caseBindAnts.keySet();
        List<Integer> antennas = new ArrayList<Integer>();
        // Scans the keys and stops at the one equal to caseNo, which gives the same list a direct
        // get would.
        for (Integer key : keys)
        {
            List<Integer> bindAnts = caseBindAnts.get(key);
            if (key.intValue() == caseNo)
            {
                antennas.addAll(bindAnts);
                break;
            }
        }
        // A case with no binding and a case bound to an empty list both give null, not an empty
        // array.
        if (antennas.size() == 0)
        {
            return null;
        }
        byte[] result = new byte[antennas.size()];
        for (int i = 0; i < antennas.size(); i++)
        {
            // byteValue keeps only the low eight bits, so a stored 300 becomes 44 and a stored 200
            // becomes -56.
            result[i] = antennas.get(i).byteValue();
        }
        // Sorts as signed bytes, so a binding of {3, 1, 200} comes back as {-56, 1, 3}: numbers
        // above 127 end up first.
        Arrays.sort(result);
        return result;
    }

    /**
     * 获取所有书柜绑定的天线（升序）
     * 
     * @return 天线列表
     */
    public byte[] GetAllBindCaseAntenna()
    {
        Set<Integer> keys = caseBindAnts.keySet();
        List<Integer> antennas = new ArrayList<Integer>();
        // Concatenates the lists of all cases in HashMap order; an antenna bound to two cases
        // appears twice in the result.
        for (Integer key : keys)
        {
            antennas.addAll(caseBindAnts.get(key));
        }
        // With no bindings this is a zero-length array rather than null, unlike
        // GetAntennaByCaseNo.
        byte[] result = new byte[antennas.size()];
        for (int i = 0; i < antennas.size(); i++)
        {
            result[i] = antennas.get(i).byteValue();
        }
        // Example: case 1 bound to {2, 4} and case 2 bound to {3, 1} give {1, 2, 3, 4}, whichever
        // case was visited first.
        Arrays.sort(result);
        return result;
    }

    /**
     * Returns the Integer -4 boxed as an Object, so callers that expect a report have to check the
     * type before casting.
     */
    public Object BookcaseGetTagDataReport(byte moveType, byte caseNo)
    {
        return -4;
    }

    /**
     * Static, so calls made through the ADReader name always reach this body and get -8, whatever
     * the arguments.
     */
    public static int ParseHistoryPassingReport(Object report, Integer direction, Integer time, byte[] uid)
    {
        return -8;
    }

    /**
     * Static like the history variant; calls made through the ADReader name always return -8.
     */
    public static int ParseTodayPassingReport(Object report, Byte direction, Integer time, byte[] uid)
    {
        return -8;
    }

    /**
     * 初始化空中协议层
     * 
     * @return 0为成功，其它为失败
     */
    abstract int AirProtocolLayerInit();

    /**
     * 初始化底层
     * 
     * @return 0为成功，其它为失败
     */
    abstract int LowLevelInit();

    /**
     * 判断连接是否有效
     * 
     * @return 0为成功，其它为失败
     */
    public abstract int OnlineCheck();

    /**
     * 断开接口连接
     * 
     * @return 0为成功，其它为失败
     */
    public abstract int Close();

    /**
     * Separate from the abstract Close: finalize calls only Close, never this, and this base
     * returns -4.
     */
    public int CloseDevice()
    {
        return -4;
    }

    /**
     * 获取设备名称
     * 
     * @return 设备名称
     */
    public abstract String GetDeviceName();

    /**
     * 获取读写器信息
     * 
     * @param readerInfo 读写器信息
     * @return 0为成功，其它为失败
     */
    public abstract int GetReaderInfor(StringBuffer readerInfo);

    /**
     * 获取连接类型
     */
    public abstract int RDR_GetCommType();

    /**
     * 设置系统时间
     */
    public int SetSysTime(int year, int month, int day, int hour, int minute, int second)
    {
        // Returns -7 where most unsupported operations in this class return -4, so callers
        // checking the code must use this method's value.
        return -7;
    }

    public int GetSysTime(StringBuffer time)
    {
        // The StringBuffer lets an override append the time text into the caller's buffer; the
        // base leaves it untouched.
        return -7;
    }

    /**
     * 恢复出厂设置
     * 
     * @return 0:成功
     */
    public abstract int LoadFactoryDefault();

    /**
     * 盘点标签
     * 
     * @param fstAnti 首轮盘存标志
     * @param antennaRange 盘存使用的天线列表
     * @param antennaRangeCnt 天线个数
     * @param invenParamSt 盘存参数
     * @return 0：成功
     */
    public abstract int PICC_Inventory(byte fstAnti, byte[] antennaRange, int antennaRangeCnt,
        SpecInvenParamSet invenParamSt);

    /**
     * 连接电子标签
     * 
     * @param param 连接参数
     * @param pickcType 标签操作句柄
     * @return 0：成功
     */
    public abstract int PICC_Connect(SpecConnectParams param, TagOperateHandle pickcType);

    /**
     * 根据指定的connectedPICC进行标签访问
     * 
     * @param connectedPICC 已连接的标签句柄
     * @param param 要操作的指令参数结构
     * @return 0：成功
     */
    public abstract int PICC_Access(L0_PICC_HANDLE connectedPICC, SpecTagAccess param);

    /**
     * 与已连接的电子标签进行数据收发
     * 
     * @param connectedPICC 已连接的标签句柄
     * @param transc 收发数据
     * @return 0：成功
     */
    public int PICC_Transceive(L0_PICC_HANDLE connectedPICC, SpecTagTransc transc)
    {
        // Unlike the abstract PICC_Connect and PICC_Access, transceive has a concrete body, so a
        // driver can leave it out and callers get -4.
        return -4;
    }

    /**
     * 执行通用的多卡读写
     */
    public int PICC_MutipleTagAccess(SpecMultipleAccessTagSet outMultiVal)
    {
        // The whole multi-tag set is passed in one object; the base does nothing with it and
        // returns -4.
        return -4;
    }

    /**
     * 检测是否在某区域有标签
     * 
     * @param list 检测参数
     * @return 0：成功
     */
    public int PICC_CheckTagExist(SpecList list)
    {
        // Returns -4 without looking at the list.
        return -4;
    }

    /**
     * 提供通用的连接参数
     * 
     * @param portName 端口号(比如COM1, USB1，或者其他)
     * 
     * @param pathName 设备路径
     * 
     * @param bps 连接波特率
     * 
     * @param comset 连接通讯参数集
     * 
     * @param timeout 连接通信超时
     * 
     * @return 0：成功 其它 错误代码
     */
    public int OpenDevice(String portName, String pathName, int bps, String comset, byte timeout)
    {
        // This generic opener returns -4, while the dedicated openers below return -1, so the
        // failure code depends on which entry point was used.
        return -4;
    }

    /**
     * 网络方式连接仪器
     * 
     * @param IPADDR 设备IP地址
     * 
     * @param IPPort 连接端口
     * 
     * @return 0：成功
     */
    public int OpenNet(String IPADDR, int IPPort)
    {
        // Returns -1 without opening anything.
        return -1;
    }

    /**
     * 串口打开仪器
     * 
     * @param portName 端口号(比如COM1)
     * 
     * @param bps 连接波特率
     * 
     * @param comset 连接通讯参数集
     * 
     * @param timeout 连接通信超时
     * 
     * @return 0：成功
     */
    public int OpenCom(String portName, int bps, String comset, byte timeout)
    {
        // Same -1 as the other dedicated openers.
        return -1;
    }

    /**
     * 蓝牙连接仪器
     * 
     * @param address 蓝牙地址
     * 
     * @return 0：成功
     */
    public int OpenBlueTooth(String address)
    {
        return -1;
    }

    /**
     * USB以HID方式连接仪器
     * 
     * @param path 设备的路径
     * 
     * @return 0：成功
     */
    public int OpenHid(String path)
    {
        return -1;
    }

    /**
     * ZTEK方式连接仪器
     * 
     * @param portName 端口号
     * 
     * @param bps 连接波特率
     * 
     * @param comset 连接通讯参数集
     * 
     * @param timeout 连接通信超时
     * 
     * @return 0：成功
     */
    public int OpenZTEK(int portName, int bps, String comset, byte timeout)
    {
        return -1;
    }

    /**
     * 打开连接仪器
     * 
     * @param portName 连接字符串
     * @return 0：成功
     */
    public int Open(String portName)
    {

        // create calls this with connStr in one branch and treats any non-zero result, this base
        // -4 included, as failure.
        return -4;
    }

    /**
     * 获取设备信息
     * 
     * @param deviceInfo 设备信息
     * @return 0：成功 其它 错误代码
     */
    public int GetDeviceInfo(byte type, byte antenna, byte gate, StringBuffer deviceInfo)
    {
        return -4;
    }

    public int GetDeviceStatus(byte[] status, byte[] extStatus)
    {
        // Both status arrays are outputs that an override can fill; the base leaves them
        // untouched.
        return -4;
    }

    /**
     * 读写器终端进行电子标签检测
     * 
     * @return 0：成功
     */
    public int DetectTags(int[] antList, byte[][] tagEpc, boolean[] hasDetected)
    {
        // antList, tagEpc and hasDetected are parallel arrays that an override can fill; the base
        // returns -4 and writes nothing.
        return -4;
    }

    /**
     * 登陆读写器
     * 
     * @param pwd 密码
     * @return 0为成功其它为失败
     */
    public int Login(byte[] pwd)
    {
        // The base checks no password and returns -4.
        return -4;
    }

    /**
     * 修改读写器登陆密码
     * 
     * @param oldPwd 旧密码
     * @param newPwd 新密码
     * @return 0为成功其它为失败
     */
    public int UpdateLoginPassword(byte[] oldPwd, byte[] newPwd)
    {
        // The base changes nothing and returns -4 whatever passwords are given.
        return -4;
    }

    /**
     * 打开或关闭登陆密码认证
     * 
     * @param pwd 密码
     * @param isEnable true为打开登陆密码认证功能，false为关闭登陆密码认证功能
     * @return 0为成功其它为失败
     */
    public int EnablePasswordLogin(byte[] pwd, boolean isEnable)
    {
        return -4;
    }

    /**
     * 设置功率值
     * 
     * @param power 功率值
     * 
     * @return 0：成功
     */
    public int SetRFPower(byte power)
    {
        // RF power methods return -8 here, not -4.
        return -8;
    }

    public int GetRFPower(Byte power)
    {
        return -8;
    }

    /**
     * The array form lets an override pass the power back through the caller's array.
     */
    public int GetRFPower(byte[] power)
    {
        return -8;
    }

    /**
     * 蜂鸣器、状态灯控制
     * 
     * @return 0：成功
     */
    public int SetLightAndBuzzer(byte greenFreq, byte greenColor, byte buzzerFreq,
        int startupTm, short lightOnTm, short lightOffTm)
    {
        // Frequencies and on/off times are passed through untouched; the base returns -4.
        return -4;
    }

    public int SetAtmosphereLight(byte red, byte green, byte blue, int startupTm, short lightOnTm,
        short lightOffTm)
    {
        // Returns -7, unlike the status light method above, which returns -4.
        return -7;
    }

    public int EnableEASAlarm(boolean enable)
    {
        return -4;
    }

    public int ControlIR(boolean enable)
    {
        return -4;
    }

    public int DiagnosisReader(byte caseNo, long[] result)
    {
        return -4;
    }

    /**
     * The transmitter open and close methods all return -8 in the base.
     */
    public int OpenRFTransmitter()
    {
        return -8;
    }

    public int OpenRFTransmitter(byte antenna)
    {
        return -8;
    }

    public int CloseRFTransmitter()
    {
        return -8;
    }

    /**
     * Returns -4 for either value of enable.
     */
    public int IdleTimeCloseRF(boolean enable)
    {
        return -4;
    }

    public int EnableDSFIDAlarm(boolean enable, int DSFID)
    {
        return -4;
    }

    public int EnableAFIAlarm(boolean enable, int AFI)
    {
        return -4;
    }

    public int GetReadPower(Integer power)
    {
        // Read and write power getters and setters all return -4 here; the antenna-specific
        // overloads further down do the same.
        return -4;
    }

    public int GetWritePower(Integer power)
    {
        return -4;
    }

    public int SetReadPower(int power)
    {
        return -4;
    }

    public int SetWritePower(int power)
    {
        return -4;
    }

    /**
     * 码头参数设置函数
     * 
     * @param gate 通道号
     * @param parmVal 设置的参数值
     * @param parmType 设置的参数类型
     * @return 0成功，其它失败
     */
    public int InitPC(byte gate, long parmVal, long parmType)
    {
        return -4;
    }

    public int InitParam(Object param)
    {
        return -4;
    }

    /**
     * 清除RAM中的记录
     * 
     * @return 0成功，其它失败
     */
    public int EmptyRAMRecord()
    {
        return -4;
    }

    /**
     * 获取通道数据
     * 
     * @param gate 通道号
     * @param dIOStatus 获取的DIO值
     * @param pC1 获取的PC1值
     * @param pC2 获取的PC2值
     * @param pC3 获取的PC3值
     * @return 0成功，其它失败
     */
    public int FetchPCFromGate(byte gate, long[] dIOStatus, long[] pC1, long[] pC2, long[] pC3)
    {
        // Passes DIO and the three PC values back through single arrays; the base writes none of
        // them.
        return -4;
    }

    public int GetPassingCounter(long[] A2B, long[] B2A)
    {
        // The passing-counter methods return -7 here, not -4.
        return -7;
    }

    public int ResetPassingCounter(int counterNO)
    {
        return -7;
    }

    /**
     * This no-argument form returns -7, while the overload taking a clear flag returns -4.
     */
    public int ReverseInOutDirection()
    {
        return -7;
    }

    public int GetInfraredStatus(byte[] staus, byte[] separation)
    {
        return -4;
    }

    public int GetInfraredCounter(byte infraredName, long[] enterCount, long[] leaveCount)
    {
        return -4;
    }

    public int DetectAntenna(byte antenna, int searchCount, byte[] epc, byte[] count, byte[] cid,
        int[] overTime, int[] status)
    {
        // epc, count, cid, overTime and status are outputs that an override can fill; the base
        // returns -4 and writes nothing.
        return -4;
    }

    public int GetDetectStatus(byte[] searchStatus)
    {
        return -4;
    }

    public int DetectAntennaCount(int[] antennaCount)
    {
        return -4;
    }

    /**
     * Returns -7 and records no antennas.
     */
    public int SetMultiAccessAntennas(byte[] antennas, int count)
    {
        return -7;
    }

    public int GetSysErrFlag(byte[] sysErrFlag)
    {
        return -4;
    }

    public int DetectNoise(int[] antennas, int[] noiseLevel)
    {
        return -4;
    }

    public boolean IsSupportNoiseDetect()
    {
        // The base reports that noise detection is not supported; DetectNoise and GetNoiseLevel
        // here return -4 as well.
        return false;
    }

    public int GetNoiseLevel(byte snifferNo, int[] antennas, int[] noiseLevel, int[] overTime)
    {
        return -4;
    }

    public int GetAntennaSWR(byte isFshOnly, byte[] signalAntenna, byte[] searchCount, int[] amp)
    {
        return -4;
    }

    public int GetTemperature(int[] temperature)
    {
        return -4;
    }

    public int ShowAlarmBook(Object alarmBook, int manageIndex)
    {
        return -4;
    }

    public int PrintLog(boolean isPrintLog)
    {
        return -4;
    }

    /********************* 透传指令部分 ***********************/
    /**
     * ISO14443A透传指令
     * 
     * @return 0：成功
     */
    public int ISO14443Ap3__TransparentTransceive(byte antennas, byte command, byte para,
        byte[] sendData, long dataLen, long bytesPerBlock, byte[] recvData, long[] recvLen,
        long bitsPerAnswer)
    {
        // Both transparent transceive methods return -4 and leave recvData and recvLen unwritten.
        return -4;
    }

    public int ISO15693TransparentTransceive(byte antennas, byte command, byte para,
        byte[] sendData, long dataLen, long bytesPerBlock, byte[] recvData, long[] recvLen,
        long bitsPerAnswer)
    {
        return -4;
    }

    /****************** 透传指令部分结束 **********************/

    /************************************************************************************************/
    /****************** RS485 Network API ******************/
    /************************************************************************************************/
    /**
     * 创建RS485子设备类
     * 
     * @param addr RS485子设备地址
     * @return 当前RS485子设备类
     */
    public ADReader CreateRS485Node(byte addr)
    {
        // Returns null, so callers have to null-check before using the node.
        return null;
    }

    /************************************************************************************************/
    /****************** Bookcase API ******************/
    /************************************************************************************************/
    /**
     * 对书柜进行盘点
     * 
     * @param nCaseNo 要盘点的书柜号
     * @return 0：成功 其它错误码
     */
    public int BookcaseInventory(int nCaseNo, int nLayer, long lFirstRoundAnti)
    {
        return -4;
    }

    public int BindCaseWithAntenna(int nCaseNo, byte[] antennas)
    {
        // The base returns -4 and never writes caseBindAnts, so the antenna lookup helpers above
        // find only bindings that some other code has put into the map.
        return -4;
    }

    /**
     * 按天线阵列盘点
     * 
     * @return 0：成功 其它错误码
     */
    public int Bookcase_Inventory_Array(int iType, int[] btArray, long lLayerFirstRoundAnti,
        int lTagCnt)
    {
        // Returns -4 without running an inventory.
        return -4;
    }

    /**
     * 设置天线阵列盘点的RSSI阈值
     * 
     * @return 0：成功 其它错误码
     */
    public int Bookcase_Inventory_Set_Rssi_Array(int iType, int lRssiThreshold)
    {
        return -4;
    }

    /**
     * 控制书柜上电子锁
     * 
     * @param nCaseNo 书柜号
     * @param nOption 开或者关电子锁
     * @return 0：成功 其它错误码
     */
    public int Bookcase_MaglockControl(int nCaseNo, short nOption)
    {
        return -4;
    }

    /**
     * 控制书柜马达运行
     * 
     * @param nCaseNo 书柜号
     * @param nDir 马达运行方向
     * @param nOption 运行选项
     * @return 0：成功 其它错误码
     */
    public int Bookcase_MotorControl(int nCaseNo, int nDir, short nOption)
    {
        return -4;
    }

    /**
     * 设置书柜氛围灯
     * 
     * @param nCaseNo 书柜号
     * @param spOutputSet 输出设置
     * @return 0：成功 其它错误码
     */
    public int Bookcase_SetAmbientLight(int nCaseNo, SpecOutputSet spOutputSet)
    {
        // The bookcase light, lock, motor and info methods in this block all return -4 in the
        // base.
        return -4;
    }

    /**
     * 设置信息提示条亮度
     * 
     * @param nCaseNo 书柜号
     * @param bRed 红色亮度
     * @param bGreen 绿色亮度
     * @param bBlue 蓝色亮度
     * @return 0：成功 其它错误码
     */
    public int Bookcase_SetBrightness(int nCaseNo, byte bRed, byte bGreen, byte bBlue)
    {
        return -4;
    }

    /**
     * 获取书柜设备信息
     * 
     * @param nCaseNo 书柜号
     * @param strBufDevInfo 设备信息
     * @return 0：成功 其它错误码
     */
    public int Bookcase_GetDeviceInfo(int nCaseNo, StringBuffer strBufDevInfo)
    {
        return -4;
    }

    /**
     * 检测书柜锁状态
     * 
     * @param nCaseNo 书柜号
     * @param bLockNo 锁号
     * @param rgLockStatus 锁状态
     * @return 0：成功 其它错误码
     */
    public int Bookcase_MaglockStatus(int nCaseNo, byte bLockNo, byte rgLockStatus[])
    {
        return -4;
    }

    /**
     * 获取书柜红外状态
     * 
     * @param nCaseNo 书柜号
     * @param irStatus 红外状态信息
     * @return 0：成功 其它错误码
     */
    public int GetBookcaseIRSta(int nCaseNo, int[] irStatus, int[] withTag)
    {
        // irStatus and withTag are output arrays that the base leaves unwritten.
        return -4;
    }

    /********************* DesktopShelfAPI *********************/
    public int LightControl(int desktopShelfID, int layerID, int lightID)
    {
        // Both LightControl overloads return -4.
        return -4;
    }

    public int LightControl(SpecList Params)
    {
        return -4;
    }

    public int LockControl(int layerID, int lock)
    {
        return -4;
    }

    public int FetchHistoryPassingData(byte matchtype, byte param)
    {
        return -8;
    }

    public Object ReadBufRecord(byte desktopShelfID, byte layerID)
    {
        // Returns null and GetBufRecordCount returns 0, so a loop that reads that many records
        // does nothing on the base.
        return null;
    }

    public int GetBufRecordCount(byte lockID)
    {
        return 0;
    }

    public int GetLockSta(byte layerID, byte[] status)
    {
        return -4;
    }

    public int GetLockStatus(int desktopShelfID, int layerID, byte[] status)
    {
        return -4;
    }

    public int GetIRSta(byte layerID, byte[] status)
    {
        return -4;
    }

    public int GetInventoryReport(byte desktopShelfID)
    {
        return -4;
    }

    public int BuffMode_FetchRecords(byte FilterNo)
    {
        // Returns -7 where the other buffer and shelf methods around it return -4.
        return -7;
    }

    public int BuffMode_FlashEmpty()
    {
        return -4;
    }

    public int InitShelf()
    {
        return -4;
    }

    public int Reloadcation(byte[] curArea, List<byte[]> areas, List<ISO15693TagDataReport> rp)
    {
        return -4;
    }

    public int AddLCDControlWriteStringVal(long IDStr, byte validx, String addVal)
    {
        return -4;
    }

    public long CreateLCDControlUpdateOperation()
    {
        // Returns -4 widened to long.
        return -4;
    }

    public int UpdateLCDControlValue(long isOpenLCD)
    {
        return -4;
    }

    public int RelocateTags(Object initShelfData)
    {
        return -4;
    }

    public int StartDetect(int detectTimeout)
    {
        return -4;
    }

    /************************************************************************************************/
    /****************** Bookcase LCD API ******************/
    /************************************************************************************************/

    public int GetLinkList(LinkedHashMap<String, BookcaseTagDataReport> lkl)
    {
        // Leaves the caller's map unchanged; the bookcase LCD methods in this block return -4
        // unless noted otherwise.
        return -4;
    }

    public int GetLinkList(int nCaseNo, List<UHFBookcase> lkl)
    {
        return -4;
    }

    public int ClearLinkList()
    {
        return -4;
    }

    public int SelectAuthKey(byte selectAuthkey)
    {
        return -4;
    }

    public int DelEpcFromSet(String delEpc)
    {
        return -4;
    }

    public int EventNotify(byte option, Object eventNotifyStr)
    {
        return -4;
    }

    public int Alaram()
    {
        return -4;
    }

    public int FridgeDownloadTag(byte MachineDate, List<FridgeTag> FridgeTag)
    {
        // The fridge methods return -7, not -4.
        return -7;
    }

    public int Borrow()
    {
        return -4;
    }

    public int FridgeInventory(byte MachineDate, byte AntennaNo)
    {
        return -7;
    }

    public int BookcaseInitRawData(Object listTag)
    {
        return -4;
    }

    public int BookcaseSubmitResult()
    {
        return -4;
    }
    /****************** Bookcase LCD API END ******************/

    public int SetActiveMode()
    {
        return -4;
    }

    public int SetHostMode()
    {
        // Both mode switches return -4 and change nothing.
        return -4;
    }

    /**
     * 解析G310上报的标签数据
     * 
     * @return 0：成功
     */
    public int G310_ParseTagDataReport(Object callBytesPerPacket, byte[] arrayBytes,
        byte[] txBytes, byte[] rxBytes, byte[] nDataLength, byte[] status, byte[] nStatus)
    {
        // Every output array is left as the caller passed it; the base returns -4.
        return -4;
    }

    public int G310_ParseTagDataReportEx(Object callBytesPerPacket, byte[] arrayBytes,
        byte[] txBytes, byte[] rxBytes, byte[] nDataLength, byte[] status, byte[] ext,
        byte[] nStatus)
    {
        return -4;
    }

    /**
     * 分层盘点标签
     * 
     * @param flag 盘点标志
     * @param antennas 天线列表
     * @param AFI 匹配AFI
     * @return 0：成功
     */
    public int LayerInventory(byte flag, byte[] antennas, byte AFI, short MLEN, byte matchType,
        int timeout)
    {
        // Returns -4 whatever the matching parameters are.
        return -4;
    }

    /**
     * 为存在的标签写AFI和EAS
     * 
     * @param setAFI 是否写AFI
     * @param AFI AFI编码
     * @param disEAS 是否关闭EAS
     * @param setLockAFI 是否锁住AFI
     * @return 0：成功
     */
    public int LayerWriteAFIEas(byte flag, boolean setAFI, boolean disEAS, byte AFI,
        boolean setLockAFI, Object setEAS)
    {
        return -4;
    }

    /**
     * 开始后台盘存操作
     * 
     * @param fstAnti 首轮盘存标志
     * @return 0：成功
     */
    public int StartInventory(byte fstAnti, byte antenna, byte antennaRangeCnt,
        byte loopInterval, short prefixLen, byte invenPolicy)
    {
        // The background inventory start returns -4, so nothing is scanned.
        return -4;
    }

    /**
     * 低功耗控制
     * 
     * @param rgInfo 控制参数
     * @return 0：成功
     */
    public int LowPowerConsumption(byte[] rgInfo)
    {
        return -4;
    }

    /**
     * 解析上报的标签数据
     * 
     * @return 0：成功
     */
    public int ParseTagDataReport(Object responseData, byte[] byRespType, byte[] strTID,
        byte[] strUserData, byte[] byOption, byte[] strPhase, byte[] dsfid)
    {
        // The parse methods from here on return -4 and write none of their output arrays.
        return -4;
    }

    /**
     * 解析超高频记录
     * 
     * @return 0：成功
     */
    public int ParseUHFRecord(byte[] strTID, byte[] strEPCLen, long[] antenna)
    {
        return -4;
    }

    /**
     * 解析高频记录
     * 
     * @return 0：成功
     */
    public int ParseHFRecord(byte[] strUID, long[] antenna)
    {
        return -4;
    }

    /**
     * 解析报警记录
     * 
     * @return 0：成功
     */
    public int ParseAlaramRecord(Object responseData, byte[] response, byte[] typeAlarm,
        byte[] typeLabel, long[] time, byte[] numberLayer, long[] numberGoods,
        byte[] numberToLayer, long[] value)
    {
        return -4;
    }

    public int ParseDayPCRecord(Object responseData, byte[] boxFlag, long[] a2d, long[] d2a)
    {
        return -4;
    }

    public int ParseRealtimePCRecord(Object responseData, byte[] field, byte[] field1,
        long[] field2)
    {
        return -4;
    }

    /**
     * 超时时间获取指令
     * 
     * @param nTimeout 超时时间
     * @return 0：成功
     */
    public int GetOverflowTime(Integer nTimeout)
    {
        // The three GetOverflowTime overloads differ only in output type, and each returns -8.
        return -8;
    }

    public int GetOverflowTime(int[] nTimeout)
    {
        return -8;
    }

    public int GetOverflowTime(long[] nTimeout)
    {
        return -8;
    }

    /**
     * 设置超时时间
     * 
     * @param nTimeout 超时时间
     * @return 0：成功
     */
    public int SetOverflowTime(int nTimeout)
    {
        // Returns -8; the timeout is not stored anywhere.
        return -8;
    }

    /**
     * 读取配置块
     * 
     * @param page 配置块号
     * @param pBuf 读取的数据
     * @return 0：成功
     */
    public int ReadCfgBlock(int page, byte[] pBuf)
    {
        // The config block read, save and write methods return -8 and leave pBuf untouched.
        return -8;
    }

    /**
     * 保存配置块
     * 
     * @param page 配置块号
     * @return 0：成功
     */
    public int SaveConfigBlock(int page)
    {
        return -8;
    }

    /**
     * 写配置块
     * 
     * @param page 配置块号
     * @param pBuf 写入的数据
     * @return 0：成功
     */
    public int WriteConfigBlock(int page, byte[] pBuf, int wOffset, int nSize)
    {
        return -8;
    }

    public int QB_DetectBooks(byte gate)
    {
        // The QB methods in this group return -4.
        return -4;
    }

    public int QB_Authentication(byte keyType)
    {
        return -4;
    }

    public int QB_ChannelState(byte[] state, byte[] extState)
    {
        return -4;
    }

    public int QB_SetChannelState(byte state)
    {
        return -4;
    }

    public int GetOutputCount()
    {
        // Output count and output name return -7, so callers cannot enumerate outputs on the base.
        return -7;
    }

    public int GetOutputName(byte index, StringBuffer type)
    {
        return -7;
    }

    public int SetAlarm(byte Mute, int LightColor, short mode, short FirstAlarm_LastTime)
    {
        return -4;
    }

    public int FetchTodayPassingData(byte camera, byte FirstAlarm_LastTime)
    {
        return -8;
    }

    /**
     * 设置访问天线
     * 
     * @param TubeID 天线号
     * @return 0：成功
     */
    public int SetAcessAntenna(int TubeID)
    {
        // Returns -7 and selects no antenna.
        return -7;
    }

    public int GetConnectedTagInfo(ISO14443AInterface pPICC, byte TagType, byte[] required,
        long[] intcode)
    {
        return -4;
    }

    public int SetLight(byte lightID)
    {
        return -4;
    }

    public Object QB_CHANNEL_ReadBufRecord(byte caseNo)
    {
        // Returns null, and the matching record count returns 0.
        return null;
    }

    public int QB_CHANNEL_ReadBegin(byte caseNo)
    {
        return -4;
    }

    public int QB_CHANNEL_ReadEnd()
    {
        return -4;
    }

    public int QB_CHANNEL_GetBufRecordCount()
    {
        return 0;
    }

    public int QB_CHANNEL_GetData(boolean isSingle)
    {
        return -4;
    }

    public int QB_CHANNEL_CFG_PARAM(byte param1, byte param2, byte param3, byte param4,
        byte param5)
    {
        return -4;
    }

    public int QB_CHANNEL_Init(byte mode, char interval, byte antenna, boolean enableAlarm,
        boolean enableIR, byte param1, byte param2, byte param3, byte param4)
    {
        // The channel init variants return -4 for any combination of parameters.
        return -4;
    }

    public int QB_CHANNEL_Init_UHF(byte mode, char interval, byte antenna, byte power,
        byte session, char startFreq, char endFreq, byte param)
    {
        return -4;
    }

    public int QB_CHANNEL_Init_UHF2(byte mode, char interval, byte antenna, byte power,
        byte session, char startFreq, char endFreq, byte param, byte maskLen, byte[] mask,
        byte maskOffset)
    {
        return -4;
    }

    public int QB_CHANNEL_ParseGettedData(Object data, byte[] epc, long[] deviceNumber,
        byte[] deviceType, long[] timeStamp)
    {
        return -4;
    }

    public int QB_CHANNEL_ParseGettedData(Object data, byte[] userData, byte[] epc,
        byte[] timeStamp, long[] deviceNumber, byte[] deviceType, long[] checkFlag, byte[] option,
        long[] count)
    {
        return -4;
    }

    /**
     * 透传操作
     * 
     * @return 0：成功
     */
    public int RFTransmitterOperate(byte antenna, byte commadmode)
    {
        // Returns -8, matching the other RF transmitter methods.
        return -8;
    }

    /**
     * 设置指定天线的读取功率
     * 
     * @param antenna 天线序号
     * @param power 功率值
     * @return 0：成功
     */
    public int SetReadPower(int antenna, int power)
    {
        // The per-antenna power overloads return -4 like the single-value forms above.
        return -4;
    }

    /**
     * 设置指定天线的写功率
     * 
     * @param antenna 天线序号
     * @param power 功率值
     * @return 0：成功
     */
    public int SetWritePower(int antenna, int power)
    {
        return -4;
    }

    /**
     * 获取指定天线的读功率
     * 
     * @param antenna 天线序号
     * @param power 功率缓存
     * @return 0：成功
     */
    public int GetReadPower(int antenna, Integer power)
    {
        return -4;
    }

    /**
     * 获取指定天线的写功率
     * 
     * @param antenna 天线序号
     * @param power 功率缓存
     * @return 0：成功
     */
    public int GetWritePower(int antenna, Integer power)
    {
        return -4;
    }

    public int GetScanMode(byte[] mode)
    {
        return -4;
    }

    public int GetScanKeyState(byte[] state)
    {
        return -4;
    }

    public int InventoryByLayer(int antenno, long bFirstRoundAnti)
    {
        return -4;
    }

    public int ReverseInOutDirection(boolean clear)
    {
        return -4;
    }

    /**
     * 开始主动扫描
     * 
     * @return 0：成功
     */
    public int StartActiveScan(DrvierHDT01UHF.NotifyRecordScanEvent maxPackageArrived)
    {
        // The callback parameter's type is nested in another driver class; the base never calls
        // it.
        return -4;
    }

    /**
     * 停止主动扫描
     * 
     * @return 0：成功
     */
    public int StopActiveScan()
    {
        return -4;
    }

    /**
     * 获取通道存储数据和报警
     * 
     * @return 0：成功
     */
    public int FetchStoredDataAndAlaramFromGate(boolean DIOOption, long[] Channel, byte Event,
        long[] counts, long[] EventID, long[] Time, long[] HappenTime)
    {
        // Every output array stays as the caller passed it.
        return -4;
    }

    /**
     * 设置延时关锁时间
     * 
     * @param nTimeout 延时时间
     * @return 0：成功
     */
    public int SetDelayedLockCloseTime(short nTimeout)
    {
        // Returns -4 and sets no delay.
        return -4;
    }

    public int BookcaseParseTagDataReport(Object responseData, byte[] selLaryer, byte[] selNum,
        byte[] ISBN)
    {
        return -4;
    }

    public int BookcaseParseTagDataReport_Array(Object responseData, byte[] ISBN, byte[] reTID,
        byte[] RSSI, int btCnt)
    {
        return -4;
    }

    /**
     * 对书柜启动盘点
     * 
     * @param caseNo 要盘点的书柜号
     * @param timeout 盘点超时
     * @param lAnti1FirstRound 首轮天线
     * @return 0：成功 其它错误码
     */
    public int BookcaseStartInventory(int caseNo, int timeout, long lAnti1FirstRound,
        boolean request)
    {
        // The start and end inventory methods for a case both return -4.
        return -4;
    }

    public int BookcaseEndInventory()
    {
        return -4;
    }

    public int SetOutput(SpecOutputSet spOutSet)
    {
        // Returns -7, unlike the bookcase light setters, which return -4.
        return -7;
    }

    public int registerBarcodeScanBrodcast(Context context, DriverK71V1.BarcodeScanEvent event)
    {
        // Takes an Android Context but registers no receiver and returns -4; the key-scan variant
        // below does the same.
        return -4;
    }

    public int registerKeyScanBrodcast(Context context)
    {
        return -4;
    }

}

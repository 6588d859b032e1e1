/*
 * Drives a library bookcase made of a UHF RFID reader, reached through an inner DriverM60, and a
 * bookcase controller on its own transport that answers short command frames for locks, lights,
 * infrared sensors, motors and outputs. OpenDevice opens the reader, OpenCom opens the controller
 * link, and BookcaseInitRawData loads the known shelf contents into bookcaseSet.
 * BookcaseStartInventory scans one row or the whole case, refreshes RSSI and infrared state in
 * bookcaseSet and can open the grid's lock. BookcaseEndInventory then rescans into
 * bookcaseSetCompare, and AnalyseResult sorts the differences into an add list and a delete list.
 * Callers read those lists through BookcaseGetTagDataReport and BookcaseParseTagDataReport, then
 * apply them with BookcaseSubmitResult or Borrow, while every controller command shares pbSnd,
 * pbRecv and the inherited m_syncLock and goes through SerialTransceive.
 */
package com.milerio.reader;

import android.util.Log;

import com.milerio.api.ADReaderInterface;
import com.milerio.api.GFunction;
import com.milerio.api.ISO18000p6CInterface;
import com.milerio.api.UHFBookcase;
import com.milerio.api.UHFBookcaseSet;
import com.milerio.basetype.UINT32;
import com.milerio.basetype.UINT8;
import com.milerio.spec.ISO18000p6CTagDataReport;
import com.milerio.spec.SpecInvenParamSet;
import com.milerio.spec.SpecOutputRecord;
import com.milerio.spec.SpecOutputSet;
import com.milerio.transport.BookcaseProctocolTransfer;
import com.milerio.transport.BufferPack;
import com.milerio.transport.IF_Transport;
import com.milerio.utility.TDRManager;
import com.milerio.utility.TagDataReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Takes from DriverM60 the members used here but not declared here: m_syncLock, caseBindAnts,
 * defaultInventoryTimeout, m_transport and the last-error state.
 */
public class DriverBookcase extends DriverM60 {

    /**
     * Reader chosen by OpenDevice. CloseDevice and the inventory methods dereference it without a
     * null check, so OpenDevice must have picked a supported model before they run.
     */
    private ADReader device = null;
    /**
     * Same object as device once OpenDevice picks a model, and reset to null when opening its port
     * fails.
     */
    private DriverM60 uhfDevice = null;
    /**
     * Link to the bookcase controller, separate from the reader's link. OpenCom creates it, and
     * SerialTransceive and Close use it, so both need OpenCom to have run first.
     */
    public IF_Transport m_Bookcasetransport = null;
    /**
     * Shared frame buffers for every controller command. Each command method flushes and refills
     * them while holding m_syncLock, so commands issued through these methods do not mix their
     * bytes.
     */
    public BufferPack pbSnd = new BufferPack(512);
    public BufferPack pbRecv = new BufferPack(1024 * 50);

    public boolean printLog = false;
    /**
     * Lowest RSSI that FilterRSSI keeps: a report at -80 stays and one at -81 is dropped.
     */
    private int minRSSI = -80;
    public int deviceType = 1;

    /**
     * Scan mode from the last BookcaseStartInventory, which BookcaseEndInventory reuses: 0 scans
     * one row and 1 the whole case.
     */
    private int inventoryType = 0;
    /**
     * Holds 0 during the start pass, which updates bookcaseSet, and 1 during the end pass, which
     * builds bookcaseSetCompare instead.
     */
    private int inventoryFlag = 0;
    public int critical = 2000;
    /**
     * Grid number from the last start. The end pass, AnalyseResult, BookcaseSubmitResult and
     * BookcaseParseTagDataReport all reuse it.
     */
    private int queryGrid = 1;
    /**
     * Grids are numbered row by row with colCnt per row, so grid = (row - 1) * colCnt + col. With
     * 24 columns, grid 30 is row 2, column 6.
     */
    private int colCnt = 24;

    private boolean flowFlag = false;
    /**
     * Known contents: one UHFBookcase node per grid, holding its books and IRSta.
     * BookcaseInitRawData replaces it.
     */
    public UHFBookcaseSet bookcaseSet = null;
    /**
     * Rebuilt by each BookcaseEndInventory and compared against bookcaseSet by AnalyseResult.
     */
    public UHFBookcaseSet bookcaseSetCompare = null;

    /**
     * Command codes. Each one goes in the second byte of a request frame and is passed to
     * SerialTransceive to match the first byte of the reply.
     */
    final char BOOKCASE_LOCK_CONTROL = 1;            //开锁
    final char BOOKCASE_LOCK_STATUS = 2;         //获取锁状态
    final char BOOKCASE_LIGHT_CONTROL = 3;
    final char BOOKCASE_IR_STATUS = 4;
    final char BOOKCASE_DEVICE_INFO = 9;
    final char BOOKCASE_MOTOR_CONTROL = 11;
    final char BOOKCASE_LIGHT_BRIGHTNESS = 13;
    final char BOOKCASE_MAGLOCK_CONTROL = 5;        //电磁锁定/解锁
    final char BOOKCASE_MAGLOCK_STATUS = 6;         //查询电磁锁定状态
    final char BOOKCASE_RELAYMOS_CONTROL = 7;       //输出控制命令
    final char BOOKCASE_AMBIENTLIGHT_CONTROL = 8;   //环境光控制命令

    /**
     * 打开设备
     *
     * @param model  设备型号
     * @param hostIf 设备端口号
     * @param baud   设备波特率
     * @param ip     设备IP地址
     * @param addr   设备地址
     * @return 0:成功，其它值：错误代码
     */
    public int OpenDevice(String model, String hostIf, int baud, String ip, byte addr) {
        // Only the four listed model strings open anything; any other model returns -3 and no
        // device is created. The address is masked to 0..255 and cast back to a byte for OpenCom.
        int devAddr = (addr & 0xFF);
        int result = -3;

        //打开图书架设备
        if ("M60".equals(model) || "690600".equals(model) || "UM200".equals(model) || "691200".equals(model)) {
            uhfDevice = new DriverM60();
            device = uhfDevice;

            uhfDevice.Init();

            result = uhfDevice.OpenCom(hostIf, baud, ip, (byte) devAddr);

            // On a port failure the error is returned at once and the online check is skipped.
            if (result != 0) {
                uhfDevice = null;
                return result;
            }

            // The online check result becomes the return value, but the transport is still shared
            // below whether or not the check succeeded.
            result = uhfDevice.OnlineCheck();

            // Copying the reader's link into the inherited m_transport field lets code that uses
            // that field on this object reach the same reader.
            m_transport = uhfDevice.m_transport;
        }
        return result;
    }

    public int CloseDevice() {
        // Closes only the reader and leaves the controller link open. It needs OpenDevice to have
        // set device.
        return device.Close();
    }

    /**
     * 关闭设备（包括图书架）
     *
     * @return 0:成功，其它值：错误代码
     */
    public int Close() {
        // Closes the reader if one was opened; a failure there returns -8 and leaves the
        // controller link connected. Otherwise the result of disconnecting the controller link is
        // returned, which needs OpenCom to have run.
        int sta = 0;
        int result;

        //关闭图书架设备
        if (device != null) {
            result = device.Close();

            if (result != 0) {
                sta = -8;
                return sta;
            }
        }


        result = m_Bookcasetransport.disConnect();

        return result;
    }

    public int OpenCom(String strPortName,
                       int nBaudrate,
                       String ip,
                       byte nTimeout) {
        int portHandle;

        // Each call creates a fresh controller link. The nTimeout argument is not forwarded: the
        // link always receives -1 in that position.
        m_Bookcasetransport = new BookcaseProctocolTransfer();
        portHandle = m_Bookcasetransport.connectCom(strPortName, nBaudrate, ip, (byte) -1);

        return portHandle;
    }


    /**
     * Scratch space for SerialTransceive: mTranBuffer takes each raw recv chunk and mTranRecvBuf
     * gathers the chunks into one reply.
     */
    public byte[] mTranBuffer = new byte[1024 * 50];
    public BufferPack mTranRecvBuf = new BufferPack(1024 * 50);
    public BufferPack mTranSndBuf = new BufferPack(1024 * 50);
    /**
     * Add list and delete list. AnalyseResult and TagCompare fill both, InventoryByLayer fills
     * only the add list, BookcaseGetTagDataReport reads them, and BookcaseSubmitResult and Borrow
     * apply them.
     */
    TDRManager mBookcaseAddTagTDRMgr = new TDRManager();
    TDRManager mBookcaseDelTDRMgr = new TDRManager();
    /**
     * These values match the report types that BookcaseGetTagDataReport accepts: 1 reads the add
     * list and 2 reads the delete list.
     */
    final char M60_BOOKCASE_REPORT_DEL = 2;
    final char M60_BOOKCASE_REPORT_ADD = 1;


    /**
     * Sends one controller frame and waits up to timeout ms for a reply whose first byte matches
     * snd. The second byte of the reply is a status: a nonzero status is stored as the last reader
     * error and the method returns -17. On success the bytes after the two header bytes are
     * appended to pRecv. Send and receive errors are returned unchanged, and -5 means no matching
     * reply arrived in time.
     */
    protected int SerialTransceive(char snd, BufferPack pSend, BufferPack pRecv, long timeout, boolean singlerecv) {

        UINT8 sn = new UINT8((byte) 0);
        UINT8 rn = new UINT8((byte) 0);

        // Clears what the previous exchange left, so old bytes cannot be taken for this reply.
        mTranRecvBuf.flush();
        Arrays.fill(mTranBuffer, (byte) 0);
        m_LastReaderErrCode = 0;

        int nRet;

        m_Bookcasetransport.ioctrol(1);

        nRet = m_Bookcasetransport.send(pSend.GetBuffer(), pSend.getBufferLen(), 0);
        if (nRet != 0) {
            return nRet;
        }

        // System.currentTimeMillis counts milliseconds, so the 2000 passed by the command methods
        // means two seconds.
        long started = System.currentTimeMillis();
        while (System.currentTimeMillis() - started <= timeout) {
            // Every outer pass starts from an empty buffer, so a reply that was rejected, or
            // shorter than two bytes, is discarded before reading again.
            mTranRecvBuf.flush();
            while (true) {
                int[] lRecvLen = new int[1];
                lRecvLen[0] = mTranBuffer.length;
                nRet = m_Bookcasetransport.recv(mTranBuffer, lRecvLen, 0);

                // A negative result other than -12 ends the exchange, and 0 falls through with
                // nothing new. -12 means the chunk filled mTranBuffer, so its lRecvLen[0] bytes
                // are kept and the read repeats. A positive result is the number of bytes
                // received.
                if (nRet <= 0 && nRet != -12) {
                    if (nRet < 0)
                        return nRet;
                } else if (nRet == -12) {
                    // 接收缓冲区已满，继续接收剩余数据
                    mTranRecvBuf.WriteData(mTranBuffer, 0, lRecvLen[0]);
                    continue;
                } else {
                    mTranRecvBuf.WriteData(mTranBuffer, 0, nRet);
                }

                // The two header bytes must be present: the first is matched against snd and the
                // second is the status.
                if (mTranRecvBuf.readable_length() >= 2) {
                    mTranRecvBuf.ReadData(sn);
                    mTranRecvBuf.ReadData(rn);
                    // A reply is accepted when its first byte has no bit outside snd. For snd 3,
                    // first bytes 1, 2 and 3 pass but 4 does not. A rejected reply sends control
                    // back to the outer loop.
                    if ((sn.getValue() & snd) != sn.getValue()) {
                        break;
                    }
                    // Copies from offset 2 of the whole buffer, so pRecv gets every byte that
                    // follows the header.
                    pRecv.WriteData(mTranRecvBuf.GetBuffer(), 2, mTranRecvBuf.getBufferLen() - 2);
                    // In single-receive mode, any byte left after the header makes the outer loop
                    // read afresh instead of finishing, and pRecv keeps what was just copied.
                    // Every command method here passes false.
                    if (singlerecv && mTranRecvBuf.readable_length() > 0) {
                        break;
                    }
                    if (rn.getValue() != 0) {
                        SetLastReaderErrCode(rn.getValue());
                        return -17;
                    }
                    return 0;
                }
                break;
            }
        }
        return -5;
    }

    public int PrintLog(boolean bPrintLog) {
        printLog = bPrintLog;
        return 0;
    }

    //初始化图书盒
    public int BookcaseInitRawData(Object pData) {

        // Stores the caller's set object itself as the known contents. Anything that is not a
        // UHFBookcaseSet, including null, returns -3 and leaves the old set in place.
        if (!(pData instanceof UHFBookcaseSet)) {
            return -3;
        }

        bookcaseSet = (UHFBookcaseSet) pData;

        return 0;
    }

    /**
     * 开始盘点书架
     *
     * @param inventoryType 0-指定层盘点  1-全架盘点
     * @param gridNum       格号
     */
    public int BookcaseStartInventory(int inventoryType, int gridNum, long timeout, boolean openlock) {
        // Starts a session. The baseline scan runs with inventoryFlag 0, so it refreshes
        // bookcaseSet. In row mode with openlock, the grid's lock opens only after a successful
        // scan. Returns the scan error, or else the result of the lock command.
        int ret;

        // Stored for BookcaseEndInventory, which scans again with the same timeout. The cast
        // truncates a value beyond the int range.
        defaultInventoryTimeout = (int) timeout;

        if (flowFlag) {
            return -3;
        }

        if (printLog)
            Log.d("BookcaseInventory:", "-----锁状态：" + m_syncLock.isLocked());

        // LockControl and GetBookcaseIRSta take this lock again from inside, so it must be
        // reentrant for the same thread. The scan and the unlock run as one locked step.
        m_syncLock.lock();

        this.inventoryType = inventoryType;
        inventoryFlag = 0;

        queryGrid = gridNum;

        // With colCnt 24, grid 30 gives row 2 and column 6. Grid 24 gives row 1, and because 24 %
        // 24 is 0 its column is set to 24 instead.
        int row = (gridNum - 1) / colCnt + 1;
        int col;
        if ((gridNum % colCnt) > 0) {
            col = gridNum % colCnt;
        } else {
            col = colCnt;
        }

        ret = BookcaseInventory(inventoryType, gridNum, timeout);
        if (ret == 0) {
            if (printLog)
                Log.d("BookcaseInventory:", "-----执行开锁：");

            if (this.inventoryType == 0 && openlock) {
                ret = LockControl(row, col);
            }
        }
        m_syncLock.unlock();

        return ret;
    }

    //结束盘点并分析结果
    public int BookcaseEndInventory() {
        // Must follow BookcaseStartInventory, because it reuses that call's inventoryType,
        // queryGrid and timeout.
        int result;

        m_syncLock.lock();

        // Setting the flag to 1 and making a fresh compare table makes the second scan fill
        // bookcaseSetCompare and leave bookcaseSet's membership alone.
        inventoryFlag = 1;
        bookcaseSetCompare = UHFBookcaseSet.Create();    //此处要清除对比表

        // In whole-case mode this pass leaves the compare table empty and only refreshes RSSI
        // values in bookcaseSet.
        result = BookcaseInventory(inventoryType, queryGrid, defaultInventoryTimeout);
        if (result != 0) {
            // A failed scan returns before AnalyseResult, so the add and delete lists keep
            // whatever the previous analysis left in them.
            m_syncLock.unlock();
            return result;
        }

        // After a successful inventory, AnalyseResult's code decides the return value: negatives
        // pass through and positives become 0.
        result = AnalyseResult(queryGrid);

        m_syncLock.unlock();

        if (printLog)
            Log.d("BookcaseEndInventory:", "-----标签节点数量：" + bookcaseSetCompare.mBookCnt);

        if (result < 0)
            return result;
        else
            return 0;
    }

    /**
     * 逐层盘点
     *
     * @param GridNO  格号
     * @param timeout 盘点超时时间
     */
    public int InventoryByLayer(int GridNO, long timeout) {

        // Scans the antennas of the grid's row and puts every report with AIP type 4 into the add
        // list, after first clearing that list. It changes neither bookcaseSet nor IR state.
        // Returns -3 when the row has no antennas, the reader's error when the scan fails, and
        // otherwise 0.
        int nRet, row = 0, col = 0;
        byte ant[] = null;
        List<Integer> antList;

        mBookcaseAddTagTDRMgr.TRCInit();

        row = (GridNO - 1) / colCnt + 1;
        col = GridNO % colCnt;


        SpecInvenParamSet pInveParamSpecList = null;
        Object iso18000p6cParam = null;

        // The stop trigger gets the caller's timeout plus 10000 in the same unit, so 5000 becomes
        // 15000.
        timeout += 10000;
        pInveParamSpecList = (SpecInvenParamSet) ADReaderInterface.RDR_CreateInvenParamSpecList();
        if (pInveParamSpecList != null) {
            ADReaderInterface.RDR_SetInvenStopTrigger(pInveParamSpecList,
                    (byte) 3, timeout, 0);

            iso18000p6cParam = ISO18000p6CInterface.ISO18000p6C_CreateInvenParam(
                    pInveParamSpecList,
                    (byte) 0,
                    (byte) 0,
                    (byte) 0,
                    (byte) 0,
                    (byte) -1
            );

            if (iso18000p6cParam != null) {
                ISO18000p6CInterface.ISO18000p6C_SetInvenMetaDataFlags(iso18000p6cParam, 13L);
            }
        }

        // caseBindAnts is looked up by row number, and the row's antenna numbers are narrowed to
        // bytes for PICC_Inventory.
        antList = caseBindAnts.get(row);


        if (antList.size() <= 0) {
            return -3;
        }

        ant = new byte[antList.size()];

        for (int k = 0; k < antList.size(); k++) {
            ant[k] = antList.get(k).byteValue();
        }

        nRet = device.PICC_Inventory(
                (byte) 1,
                ant,
                0,
                pInveParamSpecList);

        if (nRet != 0) {
            return nRet;
        }

        TagDataReport tagDataReport = device.GetTagDataReport((byte) 1);

        // Reports are fetched with 1 for the first and 2 for each next one until null. Any report
        // whose m_AIPType is not 4 is skipped.
        while (tagDataReport != null) {
            ISO18000p6CTagDataReport iso18000p6cTagDataReport =
                    (ISO18000p6CTagDataReport) tagDataReport;

            if (iso18000p6cTagDataReport == null) {
                tagDataReport = device.GetTagDataReport((byte) 2);
                continue;
            }

            if (iso18000p6cTagDataReport.m_AIPType != 4) {
                tagDataReport = device.GetTagDataReport((byte) 2);
                continue;
            }

            mBookcaseAddTagTDRMgr.AddNewReport(iso18000p6cTagDataReport, false);

            tagDataReport = device.GetTagDataReport((byte) 2);
            nRet = 0;
        }

        return nRet;
    }

    /**
     * 盘点书架
     *
     * @param inventoryType 0-按层,1-全局
     * @param gridNum       格号
     * @param timeout       盘点超时时间
     */
    public int BookcaseInventory(int inventoryType, int gridNum, long timeout) {
        // Reads infrared state from the controller, runs one scan and merges it into the two sets.
        // The start pass writes RSSI and IR into bookcaseSet. The end pass in row mode builds
        // bookcaseSetCompare from the row's known books, new tags and this scan's losses. Returns
        // -3 for a row beyond caseBindAnts, -17 when an IR query fails, the reader's error when
        // the scan fails, and otherwise 0.
        int i, nRet, row = 0, col = 0;
        byte[] ant = null;
        // IRIndex is sent as the bit-field word of each IR request and then overwritten by the
        // reply. In whole-case mode, each later row therefore sends the value the previous row
        // returned.
        int[] IRIndex = {0x00ffffff};
        int[] IRState = {0x00000000};

        row = (gridNum - 1) / colCnt + 1;
        col = gridNum % colCnt;

        // Row mode rejects a row number larger than the number of rows in caseBindAnts; whole-case
        // mode makes no such check.
        if (inventoryType == 0 && row > caseBindAnts.size()) {
            return -3;
        }


        SpecInvenParamSet pInveParamSpecList = null;
        Object iso18000p6cParam = null;

        // Same parameter setup as InventoryByLayer, with the stop trigger at timeout plus 10000.
        timeout += 10000;
        List<ISO18000p6CTagDataReport> tags = new ArrayList<ISO18000p6CTagDataReport>();
        pInveParamSpecList = (SpecInvenParamSet) ADReaderInterface.RDR_CreateInvenParamSpecList();
        if (pInveParamSpecList != null) {
            ADReaderInterface.RDR_SetInvenStopTrigger(pInveParamSpecList,
                    (byte) 3, timeout, 0);

            iso18000p6cParam = ISO18000p6CInterface.ISO18000p6C_CreateInvenParam(
                    pInveParamSpecList,
                    (byte) 0,
                    (byte) 0,
                    (byte) 0,
                    (byte) 0,
                    (byte) -1
            );

            if (iso18000p6cParam != null) {
                ISO18000p6CInterface.ISO18000p6C_SetInvenMetaDataFlags(iso18000p6cParam, 13L);
            }
        }

        // Whole-case mode sends the antennas of every row in one array, in the map's key iteration
        // order and with repeats kept. Rows {1:[1,2], 2:[3]} give [1,2,3].
        if (inventoryType == 1) {
            Set<Integer> keySet = caseBindAnts.keySet();
            long keyCount = 0;

            for (Integer key : keySet) {
                keyCount += caseBindAnts.get(key).size();
            }

            ant = new byte[(int) keyCount];
            keyCount = 0;

            for (Integer key : keySet) {
                List<Integer> antList = caseBindAnts.get(key);
                for (int k = 0; k < antList.size(); k++) {
                    ant[(int) keyCount++] = antList.get(k).byteValue();
                }
            }
        } else {
            List<Integer> antList = caseBindAnts.get(row);
            ant = new byte[antList.size()];

            for (int k = 0; k < antList.size(); k++) {
                ant[k] = antList.get(k).byteValue();
            }
        }

        int IRST = 0;
        if (inventoryType == 1) {
            // Rows are probed as 1..size(), so a key outside that range is never queried. Keys
            // {1,2,5} probe rows 1 and 2, skip 3 as absent, and never reach 5. Any failed probe
            // aborts the whole scan with -17.
            for (i = 0; i < caseBindAnts.size(); i++) {
                IRState[0] = 0;
                if (caseBindAnts.containsKey(i + 1)) {
                    if (printLog)
                        Log.d("BookcaseInventory:", "-----获取红外：");
                    if (GetBookcaseIRSta(i + 1, IRIndex, IRState) != 0){
                        return -17;
                    }else {
                        if (inventoryFlag == 0) {
                            UpdateUHFBookcaseIR(bookcaseSet, i + 1, IRState[0]);
                        }
                    }


                }
            }
        } else {

            if (printLog)
                Log.d("BookcaseInventory:", "-----获取红外：");
            nRet = GetBookcaseIRSta(row, IRIndex, IRState);
            // IRST is the grid's own bit in the row's IR word. Grid 30 with 24 columns shifts by
            // 29 % 24 = 5 and keeps bit 5; the % is applied before the shift.
            IRST = (IRState[0] >> (gridNum - 1) % colCnt) & 1;

            if (nRet == 0) {
                if (inventoryFlag == 0) {
                    if (bookcaseSet.mCnt > 0)
                        UpdateUHFBookcaseIR(bookcaseSet, row, IRState[0]);
                } else {
                    if (printLog)
                        Log.d("bookcaseSet", bookcaseSet.mCnt + "");
                    //取一层遮挡的标签信息
                    if (bookcaseSet.mCnt > 0) {
                        // End pass in row mode: the compare table starts with every known grid of
                        // the row, so grid 30 covers grids 25..48. It gets new report objects
                        // holding RSSI, EPC and identifier, so RSSI set on them leaves
                        // bookcaseSet's reports unchanged.
                        int cnt = colCnt;
                        int startGridNo = ((gridNum - 1) / cnt) * cnt + 1;
                        int end = startGridNo + cnt;
                        for (i = startGridNo; i < end; i++) {
                            UHFBookcase pBookcase = bookcaseSet.GetGridInfoByGridNo(i);
                            if (pBookcase != null) {
                                UHFBookcase bookTmp = new UHFBookcase();
                                bookTmp.gridNum = pBookcase.gridNum;
                                bookTmp.IRSta = pBookcase.IRSta;
                                for (ISO18000p6CTagDataReport book : pBookcase.bookList) {
                                    ISO18000p6CTagDataReport bookcBookcaseTmp = new ISO18000p6CTagDataReport();
                                    bookcBookcaseTmp.m_RSSI = book.m_RSSI;
                                    bookcBookcaseTmp.m_epc = book.m_epc;
                                    bookcBookcaseTmp.m_Identifier = book.m_Identifier;
                                    // 设置标签选项
                                    bookcBookcaseTmp.m_metaFlags = 13;
                                    bookTmp.bookList.add(bookcBookcaseTmp);
                                    if (printLog)
                                        Log.d("bookcaseSetCompare1", bookcBookcaseTmp.getEpcStr());
                                }
                                bookcaseSetCompare.AddBookInfo(pBookcase.gridNum, bookTmp);
                            }
                        }
                        // 更新一次对比表的红外信息
                        UpdateUHFBookcaseIR(bookcaseSetCompare, row, IRState[0]);
                    }
                }

            } else {
                return -17;
            }
        }

        if (printLog)
            Log.d("BookcaseInventory:", "-----开始盘点：");

        // The antenna array chosen above decides which part of the case this scan covers.
        nRet = device.PICC_Inventory(
                (byte) 1,
                ant,
                0,
                pInveParamSpecList);

        if (nRet != 0) {
            return nRet;
        }

        List<Object> copy = new ArrayList<Object>();
        TagDataReport tagDataReport = device.GetTagDataReport((byte) 1);
        int tagCount = device.GetTagReportCount();
        if (printLog)
            Log.d("BookcaseInventory:", "-----标签节点数量：" + tagCount);
        // Only reports with m_AIPType 4 are collected, fetched in the same first-then-next order
        // as in InventoryByLayer.
        while (tagDataReport != null) {
            ISO18000p6CTagDataReport iso18000p6cTagDataReport =
                    (ISO18000p6CTagDataReport) tagDataReport;

            if (iso18000p6cTagDataReport == null) {
                tagDataReport = device.GetTagDataReport((byte) 2);
                continue;
            }

            if (iso18000p6cTagDataReport.m_AIPType != 4) {
                tagDataReport = device.GetTagDataReport((byte) 2);
                continue;
            }

            copy.add(iso18000p6cTagDataReport);

            tagDataReport = device.GetTagDataReport((byte) 2);
            nRet = 0;
        }

        // Merges repeated reads of one EPC into a single entry that keeps the strongest RSSI and
        // its antenna. Reads at -60 on antenna 2 and then -50 on antenna 3 leave one entry with
        // -50 and antenna 3. The entry kept is the first report object, changed in place.
        for (i = 0; i < copy.size(); i++) {
            int j;
            ISO18000p6CTagDataReport m_Tagmap = null;

            String epcstr = GFunction.encodeHexStr(((ISO18000p6CTagDataReport) copy.get(i)).m_epc.GetReadtableBuffer(), ((ISO18000p6CTagDataReport) copy.get(i)).m_epc.readable_length());

            for (j = 0; j < tags.size(); j++) {
                if (epcstr.equals(tags.get(j).getEpcStr())) {
                    if (tags.get(j).m_RSSI < ((ISO18000p6CTagDataReport) copy.get(i)).m_RSSI) {
                        tags.get(j).m_RSSI = ((ISO18000p6CTagDataReport) copy.get(i)).m_RSSI;
                        tags.get(j).m_AntID = ((ISO18000p6CTagDataReport) copy.get(i)).m_AntID;
                    }
                    break;
                }
            }

            if (j >= tags.size()) {
                m_Tagmap = ((ISO18000p6CTagDataReport) copy.get(i));
                tags.add(m_Tagmap);
            }
        }

        if (printLog) {
            /* 打印每个标签的EPC和天线号 */
            for (ISO18000p6CTagDataReport tag : tags) {
                Log.d("BookcaseInventory:", tag.getEpcStr() + "-----" + tag.m_AntID);
            }
        }


        // Whole-case mode, in either pass, only refreshes the RSSI of tags already known in
        // bookcaseSet. Unknown tags are ignored and the compare table is not touched.
        if (inventoryType == 1) {
            for (i = 0; i < tags.size(); i++) {
                String strEPC = tags.get(i).getEpcStr();

                // 判断是否存在该标签
                UHFBookcase bkTemp = bookcaseSet.GetGridInfoByEPC(strEPC);
                if (bkTemp != null) {
                    bkTemp.SetRSSI(strEPC, tags.get(i).m_RSSI);
                }
            }
        } else {
            // Start pass in row mode: RSSI is refreshed only for known tags whose grid lies in the
            // scanned row, so a book from another row read by these antennas keeps its old value.
            if (inventoryFlag == 0) {
                if (bookcaseSet.mCnt > 0) {
                    for (i = 0; i < tags.size(); i++) {
                        String strEPC = tags.get(i).getEpcStr();

                        UHFBookcase bkTemp = bookcaseSet.GetGridInfoByEPC(strEPC);
                        if (bkTemp != null) {
                            int temp = (bkTemp.gridNum - 1) / colCnt + 1;
                            if (temp == row) {
                                bkTemp.SetRSSI(strEPC, tags.get(i).m_RSSI);
                            }
                        }
                    }
                }
            } else {
                // End pass in row mode: tags known in bookcaseSet need nothing here, because their
                // copies were made above. An unknown tag either updates its compare entry, when
                // that entry lies in this row, or becomes a new entry.
                for (i = 0; i < tags.size(); i++) {
                    String strEPC = tags.get(i).getEpcStr();

                    UHFBookcase bkTemp = bookcaseSet.GetGridInfoByEPC(strEPC);
                    if (bkTemp == null) {
                        bkTemp = bookcaseSetCompare.GetGridInfoByEPC(strEPC);
                        // 没找到标签就加入该标签
                        if (bkTemp == null) {
                            ISO18000p6CTagDataReport bookcBookcaseTmp = ISO18000p6CTagDataReport.create();
                            bookcBookcaseTmp.m_epc = tags.get(i).m_epc;
                            bookcBookcaseTmp.m_RSSI = tags.get(i).m_RSSI;
                            bookcBookcaseTmp.m_Identifier = GFunction.encodeHexStr(bookcBookcaseTmp.m_epc.GetReadtableBuffer(), bookcBookcaseTmp.m_epc.readable_length());
                            // A new tag is recorded with the first antenna of the scan and the
                            // grid's own IR bit, and is filed under the queried grid number.
                            bookcBookcaseTmp.m_AntID = ant[0];

                            UHFBookcase bookInfo = new UHFBookcase();
                            bookInfo.SetIRSta((byte) IRST);
                            bookInfo.gridNum = gridNum;
                            bookInfo.AddBook(bookcBookcaseTmp);

                            bookcaseSetCompare.AddBookInfo(gridNum, bookInfo);
                            if (printLog)
                                Log.d("bookcaseSetCompare2", GFunction.encodeHexStr(bookcBookcaseTmp.m_epc.GetReadtableBuffer(), bookcBookcaseTmp.m_epc.readable_length()));
                        } else {
                            int temp = (bkTemp.gridNum - 1) / colCnt + 1;
                            if (temp == row) {
                                bkTemp.SetRSSI(strEPC, tags.get(i).m_RSSI);
                            }
                        }
                    }
                }

                // 删除对比表中该格本次未盘点到的标签
                UHFBookcase pBkTmp = bookcaseSetCompare.m_UHFBookcaseList;
                while (pBkTmp != null) {
                    if (pBkTmp.gridNum == gridNum) {
                        // Each compare entry in the queried grid that this scan did not see is
                        // removed and the book count is lowered. i is stepped back so that the
                        // entry now at this index is checked next.
                        for (i = 0; i < pBkTmp.bookList.size(); i++) {
                            boolean bFind = false;
                            // 查找该EPC
                            String strEPC = pBkTmp.bookList.get(i).getEpcStr();
                            for (int j = 0; j < tags.size(); j++) {
                                if (strEPC.equals(tags.get(j).getEpcStr())) {
                                    bFind = true;
                                    break;
                                }
                            }
                            // 没找到该标签,就删除
                            if (!bFind) {
                                pBkTmp.RemoveTag(strEPC);
                                bookcaseSetCompare.mBookCnt--;
                                i--;
                            }
                        }
                    }
                    pBkTmp = pBkTmp.m_next;
                }
            }
        }

        // nRet is 0 here, because a failed scan has already returned.
        return nRet;
    }

    /**
     * Applies the last analysis to bookcaseSet. Each EPC in the delete list is removed, then each
     * tag in the add list is added to queryGrid as its own one-book node. The lists are not
     * cleared and their cursors are left at the end; the method returns 0.
     */
    public int BookcaseSubmitResult() {
        mBookcaseDelTDRMgr.TRCMoveFirst();
        ISO18000p6CTagDataReport tdr = (ISO18000p6CTagDataReport) mBookcaseDelTDRMgr.TRCGetReport();
        while (tdr != null) {
            String epcStr = tdr.getEpcStr();
            bookcaseSet.DelBookInfo(epcStr);

            if (!mBookcaseDelTDRMgr.TRCMoveNext())
                break;
            tdr = (ISO18000p6CTagDataReport) mBookcaseDelTDRMgr.TRCGetReport();
        }

        mBookcaseAddTagTDRMgr.TRCMoveFirst();
        tdr = (ISO18000p6CTagDataReport) mBookcaseAddTagTDRMgr.TRCGetReport();
        while (tdr != null) {
            UHFBookcase bookTmp = new UHFBookcase();
            bookTmp.gridNum = queryGrid;
            bookTmp.bookList.add(tdr);
            bookcaseSet.AddBookInfo(queryGrid, bookTmp);

            if (!mBookcaseAddTagTDRMgr.TRCMoveNext())
                break;
            tdr = (ISO18000p6CTagDataReport) mBookcaseAddTagTDRMgr.TRCGetReport();
        }
        return 0;
    }

    /**
     * 借书成功后删除该图书的信息
     */
    public int Borrow() {
        // Works like BookcaseSubmitResult but only removes the EPCs in the delete list; added tags
        // are not stored.
        mBookcaseDelTDRMgr.TRCMoveFirst();
        ISO18000p6CTagDataReport tdr = (ISO18000p6CTagDataReport) mBookcaseDelTDRMgr.TRCGetReport();
        while (tdr != null) {
            String epcStr = tdr.getEpcStr();
            bookcaseSet.DelBookInfo(epcStr);

            if (!mBookcaseDelTDRMgr.TRCMoveNext())
                break;

            tdr = (ISO18000p6CTagDataReport) mBookcaseDelTDRMgr.TRCGetReport();
        }
        return 0;
    }

    /**
     * Removes one EPC from the known contents and returns the result of DelBookInfo.
     */
    public int DelEpcFromSet(String epcStr) {
        return bookcaseSet.DelBookInfo(epcStr);
    }

    /**
     * Clears both lists, then compares the known node and the scanned node of GridNo. With a
     * non-empty bookcaseSet the result comes from TagCompare. With an empty one, nothing is listed
     * for deletion. If the first compare node has IRSta 1, every book in every compare node goes
     * to the add list, and more than one book gives -11.
     */
    public int AnalyseResult(int GridNo) {
        int result = 0;

        mBookcaseAddTagTDRMgr.TRCInit();
        mBookcaseDelTDRMgr.TRCInit();

        UHFBookcase pOld = bookcaseSet.GetGridInfoByGridNo(GridNo);   //寻找层节点
        UHFBookcase pNew = bookcaseSetCompare.GetGridInfoByGridNo(GridNo);   //寻找对比表中的信息信息
        if (bookcaseSet.mCnt > 0) {
            result = TagCompare(pOld, pNew);
        } else {
            pNew = bookcaseSetCompare.m_UHFBookcaseList;//第一个节点

            if (pNew != null) {
                if (pNew.IRSta == 1) {
                    while (pNew != null) {
                        for (ISO18000p6CTagDataReport book : pNew.bookList) {
                            mBookcaseAddTagTDRMgr.AddNewReport(book, false);
                        }
                        pNew = pNew.m_next;
                    }

                    if (mBookcaseAddTagTDRMgr.GetTagReportCount() > 1) {
                        return -11;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Lists old books that are missing from the new scan for deletion, and new books that are
     * missing from the old for addition, matching by EPC. While bookcaseSet holds any grid, the
     * change in the grid's IRSta decides which of these differences survive. Returns -11 when the
     * outcome is not a single clear change, and 0 otherwise.
     */
    public int TagCompare(UHFBookcase pOld, UHFBookcase pNew) {
        int nTemp = -11;
        int nRet = 0;
        Boolean topline0 = false;

        if (pOld != null && pNew != null) {
            boolean bexist = false;
            for (ISO18000p6CTagDataReport book : pOld.bookList) {
                bexist = false;
                for (ISO18000p6CTagDataReport nbook : pNew.bookList) {
                    if (book.getEpcStr().equals(nbook.getEpcStr())) {
                        bexist = true;
                        break;
                    }
                }
                if (!bexist)
                    mBookcaseDelTDRMgr.AddNewReport(book, topline0);
            }

            //2).将新盘中不存在于已知队列（包含遮蔽和非遮蔽）中的标签列为“可疑”标签。//
            for (ISO18000p6CTagDataReport nbook : pNew.bookList) {
                bexist = false;
                for (ISO18000p6CTagDataReport book : pOld.bookList) {
                    if (book.getEpcStr().equals(nbook.getEpcStr())) {
                        bexist = true;
                        break;
                    }
                }
                if (!bexist)
                    mBookcaseAddTagTDRMgr.AddNewReport(nbook, topline0);
            }

            //-------------------------改变红外状态操作--------------------//
            if (bookcaseSet.mCnt > 0) {
                // IRSta values are single bits, so new minus old is 1, 0 or -1. Old 0 and new 1
                // gives case 1.
                switch (pNew.IRSta - pOld.IRSta) {
                    // IRSta went from 0 to 1: deletions are dropped and only added tags count. No
                    // added tag gives -11. Otherwise weak tags are filtered out, and two or more
                    // remaining tags give -11.
                    case 1://从遮蔽变成非遮蔽//
                        if (mBookcaseDelTDRMgr.GetTagReportCount() >= 0 && mBookcaseAddTagTDRMgr.GetTagReportCount() > 0) {
                            mBookcaseDelTDRMgr.DeleteAllReports();
                            FilterRSSI();
                            if (mBookcaseAddTagTDRMgr.GetTagReportCount() > 1) {
                                return nTemp;//递交之前有需要正确放入位置的标签
                            }
                        } else {
                            return nTemp;
                        }
                        break;

                    case 0://红外状态没有变化//
                        // IRSta stayed 1. Deletions with no additions give -11. If both exist, the
                        // add list is filtered by RSSI and then more than one deletion gives -11.
                        // With only additions, MatchBorrowed runs, and the result is -11 unless it
                        // found a deletion or added plus old books total at most 1. For example,
                        // one added tag, two old books and no RSSI drop give 1 + 2 = 3, so -11.
                        if (pNew.IRSta == 1) {
                            //若新盘为“非遮蔽”//
                            //递交标签定义：
                            if (mBookcaseDelTDRMgr.GetTagReportCount() > 0 && mBookcaseAddTagTDRMgr.GetTagReportCount() == 0) {
                                return nTemp;//递交之前有需要正确放入位置的标签
                            } else if (mBookcaseDelTDRMgr.GetTagReportCount() > 0 && mBookcaseAddTagTDRMgr.GetTagReportCount() > 0) {
                                FilterRSSI();
                                if (mBookcaseDelTDRMgr.GetTagReportCount() > 1)//递交之前有需要正确放入位置的标签
                                {
                                    return nTemp;
                                }
                            } else {
                                if (mBookcaseDelTDRMgr.GetTagReportCount() == 0 && mBookcaseAddTagTDRMgr.GetTagReportCount() > 0) {
                                    MatchBorrowed(pOld, pNew);
                                    if (mBookcaseDelTDRMgr.GetTagReportCount() > 0 || (mBookcaseAddTagTDRMgr.GetTagReportCount() + pOld.GetBookCnt()) <= 1)
                                        nRet = 0;
                                    else
                                        return nTemp;//递交之前有需要正确放入位置的标签
                                }

                            }
                        } else {
                            // IRSta stayed at a value other than 1: added tags are discarded and
                            // only deletions remain.
                            mBookcaseAddTagTDRMgr.DeleteAllReports();
                        }
                        break;

                    case -1: //从非遮蔽变成遮蔽//
                        // IRSta went from 1 to 0: every old book becomes a deletion, even if the
                        // scan still saw it, and the add list is kept as found.
                        mBookcaseDelTDRMgr.TRCInit();

                        for (ISO18000p6CTagDataReport book : pOld.bookList) {
                            mBookcaseDelTDRMgr.AddNewReport(book, topline0);
                        }

                        break;
                    default:
                        break;
                }
            }
        } else if (pOld == null && pNew != null) {
            // No known node for this grid. With IRSta 1, every scanned book is added and more than
            // one gives -11; with any other IRSta, nothing is recorded.
            if (pNew.IRSta == 1) {
                for (ISO18000p6CTagDataReport book : pNew.bookList) {
                    mBookcaseAddTagTDRMgr.AddNewReport(book, topline0);
                    if (mBookcaseAddTagTDRMgr.GetTagReportCount() > 1)
                        nRet = nTemp;//递交之前有需要正确放入位置的标签
                }

                if (mBookcaseAddTagTDRMgr.GetTagReportCount() > 1)
                    return nTemp;//递交之前有需要正确放入位置的标签
                return nRet;
            }
        } else if (pOld != null && pNew == null) {
            // The grid is known but absent from the scan, so every old book is listed for
            // deletion.
            for (ISO18000p6CTagDataReport book : pOld.bookList) {
                mBookcaseDelTDRMgr.AddNewReport(book, topline0);
            }
        }

        return 0;
    }

    /**
     * Rebuilds the add list from a snapshot, keeping the order and only reports with RSSI >=
     * minRSSI. With -80, reports at -85 and -70 leave only the -70 one.
     */
    private void FilterRSSI() {
        // 此函数用于去掉列表中的信号强度小的标签.
        TagDataReport[] allReport = mBookcaseAddTagTDRMgr.GetAllReports();

        mBookcaseAddTagTDRMgr.DeleteAllReports();
        for (TagDataReport report : allReport) {
            if (((ISO18000p6CTagDataReport) report).m_RSSI >= minRSSI) {
                mBookcaseAddTagTDRMgr.AddNewReport(report, false);
            }
        }
    }

    //选出信号强度下降最多（超过5）的标签，作为唯一的待删除标签
    private void MatchBorrowed(UHFBookcase pOld, UHFBookcase pNew) {
        // Only books seen in both scans count, and the drop is old RSSI minus new RSSI. Old -50
        // and new -58 give a drop of 8, which wins over a drop of 6, while a drop of exactly 5
        // never qualifies. The report stored is the object from the new scan.
        if (pOld != null && pNew != null) {
            Boolean bfound = false;
            ISO18000p6CTagDataReport m_pTag = null;
            int RSSIdiff = 5;
            for (ISO18000p6CTagDataReport book : pNew.bookList) {
                if (pOld.CheckTagExist(book.getEpcStr())) {
                    for (ISO18000p6CTagDataReport nbook : pOld.bookList) {
                        if (book.getEpcStr().equals(nbook.getEpcStr())) {
                            if ((nbook.m_RSSI - book.m_RSSI) > RSSIdiff) {
                                m_pTag = book;
                                RSSIdiff = nbook.m_RSSI - book.m_RSSI;
                                bfound = true;
                            }
                        }
                    }
                }
            }

            if (bfound) {
                mBookcaseDelTDRMgr.DeleteAllReports();
                mBookcaseDelTDRMgr.AddNewReport(m_pTag, false);
            }
        }
    }

    private void TagFilter(TDRManager dataRpMgr) {
        // 此函数用于去掉列表中多余的标签.
        if (dataRpMgr.GetTagReportCount() > 1) {

            TagDataReport[] allreport = dataRpMgr.GetAllReports();
            ISO18000p6CTagDataReport tempT;
            tempT = (ISO18000p6CTagDataReport) allreport[0];
            for (int i = 0; i < allreport.length - 1; i++) {
                if (((ISO18000p6CTagDataReport) allreport[i]).m_RSSI < ((ISO18000p6CTagDataReport) allreport[i + 1]).m_RSSI) {
                    tempT = (ISO18000p6CTagDataReport) allreport[i + 1];
                }
            }
            dataRpMgr.DeleteAllReports();
            dataRpMgr.AddNewReport(tempT, false);
        }
    }


    /**
     * Copies one row's IR word into a set: bit j goes to grid (row - 1) * colCnt + 1 + j, so for
     * row 2, bit 0 sets grid 25 and bit 23 sets grid 48. Grids absent from the set are skipped,
     * bits above colCnt are ignored, and a row below 1 returns -3.
     */
    public int UpdateUHFBookcaseIR(UHFBookcaseSet set, int row, int IRsta) {
        if (row < 1) {
            return -3;
        }
        int gridNo = (row - 1) * colCnt + 1;
        for (int j = 0; j < colCnt; j++) {
            byte temRSSI = (byte) ((IRsta >> j) & 1);
            UHFBookcase pBkTem = set.GetGridInfoByGridNo(gridNo + j);
            if (pBkTem != null) {
                pBkTem.IRSta = temRSSI;
            }
        }
        return 0;
    }

    /**
     * Cursor access to the lists. Type 1 is the add list, 2 the delete list, and any other type
     * returns null. startWith 0 reads the current report, 1 moves to the first, 2 to the next and
     * 3 to the last; other values return null without moving the cursor.
     */
    public Object BookcaseGetTagDataReport(byte tagDataReportType, byte startWith) {
        TagDataReport tdr = null;

        TDRManager dataRpMgr = null;

        if (tagDataReportType == 1) {
            dataRpMgr = mBookcaseAddTagTDRMgr;
        } else if (tagDataReportType == 2) {
            dataRpMgr = mBookcaseDelTDRMgr;
        } else {
            return tdr;
        }

        if (startWith == 0) {
            tdr = dataRpMgr.TRCGetReport();
        } else if (startWith == 2) {
            dataRpMgr.TRCMoveNext();
            tdr = dataRpMgr.TRCGetReport();
        } else if (startWith == 1) {
            dataRpMgr.TRCMoveFirst();
            tdr = dataRpMgr.TRCGetReport();
        } else if (startWith == 3) {
            dataRpMgr.TRCMoveLast();
            tdr = dataRpMgr.TRCGetReport();
        }

        return tdr;
    }

    /**
     * Fills caller arrays from one report. The EPC length goes to byEPCLen[0] as a byte, and at
     * most szEPC.length EPC bytes are copied: a 12-byte EPC in an 8-byte array keeps its first 8
     * bytes while byEPCLen[0] still says 12. Any null array or a null report gives -3.
     */
    public int BookcaseParseTagDataReport(Object TDR, byte[] szAntennaId, byte[] szEPC, byte[] byEPCLen) {
        if (szAntennaId != null && szEPC != null && byEPCLen != null) {
            ISO18000p6CTagDataReport distTagReport = (ISO18000p6CTagDataReport) TDR;

            if (distTagReport == null) {
                return -3;
            }

            int nLentemp = distTagReport.m_epc.readable_length();
            byEPCLen[0] = (byte) nLentemp;

            if (nLentemp <= szEPC.length) {
                System.arraycopy(distTagReport.m_epc.GetReadtableBuffer(), 0, szEPC, 0, nLentemp);
            } else {
                System.arraycopy(distTagReport.m_epc.GetReadtableBuffer(), 0, szEPC, 0, szEPC.length);
            }
            // The antenna slot receives queryGrid, not an antenna number, narrowed to a byte, so
            // grid 300 becomes 44.
            szAntennaId[0] = (byte) queryGrid;

            return 0;
        }

        return -3;
    }

    /**
     * Appends the set's nodes in list order to BookList without clearing it. Mode 1 lists
     * bookcaseSet; any other value lists the compare table from the last end pass.
     */
    public int GetLinkList(int EasOnBookMode, List<UHFBookcase> BookList) {

        UHFBookcase pBook = null;
        if (EasOnBookMode == 1) {
            pBook = bookcaseSet.m_UHFBookcaseList;

            while (pBook != null) {
                BookList.add(pBook);
                pBook = pBook.m_next;
            }
        } else {
            pBook = bookcaseSetCompare.m_UHFBookcaseList;

            while (pBook != null) {
                BookList.add(pBook);
                pBook = pBook.m_next;
            }
        }
        return 0;
    }


    /**
     * Clears the known contents only when they hold a node, and returns ClearBookcase's result, or
     * 0 when already empty.
     */
    public int ClearLinkList() {

        if (bookcaseSet.m_UHFBookcaseList != null) {
            return bookcaseSet.ClearBookcase();
        }
        return 0;
    }


    /**
     * Frame: row, command 1, column. Waits up to 2000 ms for the reply, and any reply payload is
     * left unread in pbRecv.
     */
    public int LockControl(int row, int col) {
        int result;

        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        pbSnd.WriteData((byte) row);
        pbSnd.WriteData((byte) BOOKCASE_LOCK_CONTROL);
        pbSnd.WriteData((byte) col);

        result = SerialTransceive(BOOKCASE_LOCK_CONTROL, pbSnd, pbRecv, 2000, false);

        m_syncLock.unlock();

        return result;
    }

    /**
     * Same frame as LockControl with command 2. The first payload byte, if any, goes to status[0],
     * which is left unchanged when the reply carries none.
     */
    public int GetLockStatus(int layer, int col, byte[] status) {
        int result;

        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        pbSnd.WriteData((byte) layer);
        pbSnd.WriteData((byte) BOOKCASE_LOCK_STATUS);
        pbSnd.WriteData((byte) col);

        result = SerialTransceive(BOOKCASE_LOCK_STATUS, pbSnd, pbRecv, 2000, false);

        if (result == 0) {

            if (pbRecv.readable_length() > 0)
                status[0] = pbRecv.ReadData();
            result = 0;
        }

        m_syncLock.unlock();

        return result;
    }

    /**
     * Frame: grid number, command 3, duration and brightness, each narrowed to a byte, so a value
     * of 300 is sent as 44.
     */
    public int LightControl(int GridNo, int byDuration, int byBright) {
        int result;

        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        pbSnd.WriteData((byte) GridNo);
        pbSnd.WriteData((byte) BOOKCASE_LIGHT_CONTROL);
        pbSnd.WriteData((byte) byDuration);
        pbSnd.WriteData((byte) byBright);

        result = SerialTransceive(BOOKCASE_LIGHT_CONTROL, pbSnd, pbRecv, 2000, false);

        m_syncLock.unlock();

        return result;
    }

    /**
     * Sends the row, command 4 and the first IROnBitfield word. The reply must carry two 32-bit
     * words, which are written back to IROnBitfield[0] and IRInput[0]. A shorter reply returns 12,
     * which BookcaseInventory turns into -17 like any other failure. Empty arrays return -3 before
     * the lock is taken.
     */
    public int GetBookcaseIRSta(int row, int[] IROnBitfield, int[] IRInput) {
        int result;
        if ((IROnBitfield.length <= 0) || (IRInput.length <= 0)) {
            return -3;
        }

        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        pbSnd.WriteData((byte) row);
        pbSnd.WriteData((byte) BOOKCASE_IR_STATUS);
        pbSnd.WriteData(IROnBitfield[0]);

        result = SerialTransceive(BOOKCASE_IR_STATUS, pbSnd, pbRecv, 2000, false);
        if (result == 0) {
            if (pbRecv.readable_length() >= 8) {
                UINT32 OnBitfield = new UINT32(1L);
                UINT32 Input = new UINT32(1L);
                pbRecv.ReadData(OnBitfield);
                pbRecv.ReadData(Input);

                IROnBitfield[0] = (int) OnBitfield.getValue();
                IRInput[0] = (int) Input.getValue();
            } else
                result = 12;
        }
        m_syncLock.unlock();

        return result;
    }

    /**
     * 电机控制命令
     *
     * @param byAddr      图书盒地址
     * @param byDirection 电机方向，只能为0x00或0x01
     * @param nTimeout    电机参数
     * @return 命令执行返回值
     */
    public int Bookcase_MotorControl(int byAddr, int byDirection, short nTimeout) {

        // Only directions 0 and 1 are accepted; anything else returns -4 before any I/O. The frame
        // is address, command 11, direction, then the short parameter.
        if ((byDirection != 0x00) && (byDirection != 0x01))
            return -4;

        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();
        pbSnd.WriteData((byte) byAddr);
        pbSnd.WriteData((byte) BOOKCASE_MOTOR_CONTROL);

        pbSnd.WriteData((byte) byDirection);
        pbSnd.WriteData(nTimeout);

        int nRet = SerialTransceive(BOOKCASE_MOTOR_CONTROL, pbSnd, pbRecv, 2000, false);
        m_syncLock.unlock();

        return nRet;
    }

    /**
     * 获取设备信息
     *
     * @param byAddr         图书盒地址
     * @param lpszDeviceInfo 设备信息(版本、型号、序列号)
     * @return 命令执行返回值
     */
    public int Bookcase_GetDeviceInfo(int byAddr, StringBuffer lpszDeviceInfo) {

        m_syncLock.lock();

        pbSnd.flush();
        pbRecv.flush();

        byte[] szModel = new byte[3];
        byte[] szVersion = new byte[2];
        byte[] szSerialNo = new byte[5];
        byte[] szRev = new byte[2];

        pbSnd.WriteData((byte) byAddr);
        pbSnd.WriteData((byte) BOOKCASE_DEVICE_INFO);

        int nRet = SerialTransceive(BOOKCASE_DEVICE_INFO, pbSnd, pbRecv, 2000, false);

        if (nRet != 0) {
            m_syncLock.unlock();
            return nRet;
        }
        // The reply must hold 12 payload bytes, read as 3 model, 5 serial, 2 version and 2 into
        // szRev, in that order. Fewer bytes give -12.
        if (pbRecv.readable_length() < 12) {
            m_syncLock.unlock();
            return -12;
        }

        pbRecv.ReadData(szModel, 3);
        pbRecv.ReadData(szSerialNo, 5);
        pbRecv.ReadData(szVersion, 2);
        pbRecv.ReadData(szRev, 2);
        // Appended to the buffer, not replacing it, as version:model:serial. The version prints
        // its high byte first in lower case, so bytes 0x03, 0x01 give 01.03. Model and serial
        // print in upper case in received order, with each byte shown as unsigned two-digit hex.
        String strTemp = String.format("%s:%s:%s",
                String.format("%02x.%02x", szVersion[1], szVersion[0]),
                String.format("%02X%02X%02X", szModel[0], szModel[1], szModel[2]),
                String.format("%02X%02X%02X%02X%02X", szSerialNo[0],
                        szSerialNo[1], szSerialNo[2],
                        szSerialNo[3], szSerialNo[4]));
        lpszDeviceInfo.append(strTemp);

        m_syncLock.unlock();

        return 0;
    }

    /**
     * 控制电磁锁命令
     *
     * @param byAddr  图书盒地址
     * @param usParam 电磁锁控制参数
     * @return 命令执行返回值
     */

    public int Bookcase_MaglockControl(int byAddr, short usParam) {

        // Frame: address, command 5, then the short parameter.
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        pbSnd.WriteData((byte) byAddr);
        pbSnd.WriteData((byte) BOOKCASE_MAGLOCK_CONTROL);
        pbSnd.WriteData(usParam);

        int nRet = SerialTransceive(BOOKCASE_MAGLOCK_CONTROL, pbSnd, pbRecv, 2000, false);
        m_syncLock.unlock();

        return nRet;
    }

    /**
     * 查询电磁锁状态
     *
     * @param byAddr          图书盒地址
     * @param byMagLockNumber 电磁锁号
     * @param pStatus         电磁锁状态
     * @return 命令执行返回值
     */
    public int Bookcase_MaglockStatus(int byAddr, byte byMagLockNumber, byte[] pStatus) {

        // Frame: address, command 6, lock number. pStatus[0] gets the first payload byte and is
        // left unchanged when the reply carries none.
        m_syncLock.lock();

        pbSnd.flush();
        pbRecv.flush();

        pbSnd.WriteData((byte) byAddr);
        pbSnd.WriteData((byte) BOOKCASE_MAGLOCK_STATUS);
        pbSnd.WriteData(byMagLockNumber);

        int nRet = SerialTransceive(BOOKCASE_MAGLOCK_STATUS, pbSnd, pbRecv, 2000, false);
        if (nRet != 0) {
            m_syncLock.unlock();
            return nRet;
        }
        if (pbRecv.readable_length() > 0)
            pStatus[0] = pbRecv.ReadData();

        m_syncLock.unlock();

        return nRet;
    }

    /**
     * 输出控制命令
     *
     * @param pOutputDefs 输出设置参数
     * @return 命令执行返回值
     */
    public int SetOutput(SpecOutputSet pOutputDefs) {

        // Sends all output records in one frame to address 1 with command 7: first a record count,
        // then each record in turn. A null set returns -3 before the lock is taken.
        if (pOutputDefs == null) {
            return -3;
        }
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();


        SpecOutputRecord pRecord = pOutputDefs.m_outputSet;
        byte nDefsRecordNum = 0;

        while (pRecord != null) {
            pRecord = (SpecOutputRecord) pRecord.m_next;
            nDefsRecordNum++;
        }

        pbSnd.WriteData((byte) 1);
        pbSnd.WriteData((byte) BOOKCASE_RELAYMOS_CONTROL);
        pbSnd.WriteData(nDefsRecordNum);

        for (pRecord = pOutputDefs.m_outputSet; pRecord != null; pRecord = (SpecOutputRecord) pRecord.m_next) {

            byte outputID = pRecord.outputID;
            byte controlMode = pRecord.outputMode;
            int frequency = pRecord.outputFrequency;

            // The mode goes in the high four bits and the output ID in the low four, so mode 2
            // with ID 3 gives 0x23. Mode 1 sends nothing more, other modes add the int frequency,
            // and mode 2 also adds the active and inactive durations as shorts.
            pbSnd.WriteData((byte) ((controlMode << 4) | (outputID & 0xF)));
            if (controlMode != 1) {
                pbSnd.WriteData(frequency);
            }
            if (controlMode == 2) {
                int durationActive = pRecord.outputActive;
                int durationInactive = pRecord.outputInactive;
                pbSnd.WriteData((short) durationActive);
                pbSnd.WriteData((short) durationInactive);
            }
        }

        int nRet = SerialTransceive(BOOKCASE_RELAYMOS_CONTROL, pbSnd, pbRecv, 2000, false);
        m_syncLock.unlock();

        return nRet;
    }

    /**
     * 环境灯控制命令
     *
     * @param byAddr         图书盒地址
     * @param pAmbientLights 环境灯的设置参数
     * @return 命令执行返回值
     */

    public int Bookcase_SetAmbientLight(int byAddr, SpecOutputSet pAmbientLights) {

        if (pAmbientLights == null) {
            return -3;
        }
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        byte nLightNum = 0;
        byte controlMode = 0;
        int frequency = 0;

        int durationActive = 100;
        int durationInactive = 100;
        SpecOutputRecord pRecord = pAmbientLights.m_outputSet;

        // Each record overwrites these values, so only the last record's mode, frequency and
        // durations are sent, and only once. An empty set sends mode 0 with frequency 0 and a
        // light count of 0.
        while (pRecord != null) {
            controlMode = pRecord.outputMode;
            frequency = pRecord.outputFrequency;
            durationActive = pRecord.outputActive;
            durationInactive = pRecord.outputInactive;

            pRecord = (SpecOutputRecord) pRecord.m_next;
            nLightNum++;
        }

        pbSnd.WriteData((byte) byAddr);
        pbSnd.WriteData((byte) BOOKCASE_AMBIENTLIGHT_CONTROL);

        // Frame: address, command 8, mode, frequency unless the mode is 1, both durations only for
        // mode 2, the light count, then one ID and RGB_PWN byte pair per record.
        pbSnd.WriteData(controlMode);
        if (controlMode != 1) {
            pbSnd.WriteData(frequency);
        }
        if (controlMode == 2) {
            pbSnd.WriteData((short) durationActive);
            pbSnd.WriteData((short) durationInactive);
        }

        pbSnd.WriteData(nLightNum);

        for (pRecord = pAmbientLights.m_outputSet; pRecord != null; pRecord = (SpecOutputRecord) pRecord.m_next) {

            byte id = pRecord.RGB_Id;

            byte rgb = pRecord.RGB_PWN;
            pbSnd.WriteData(id);
            pbSnd.WriteData(rgb);
        }

        int nRet = SerialTransceive(BOOKCASE_AMBIENTLIGHT_CONTROL, pbSnd, pbRecv, 2000, false);
        m_syncLock.unlock();

        return nRet;
    }


    /**
     * 灯光亮度调节
     *
     * @param byAddr    图书盒地址
     * @param byMode    模式，为0时才发送亮度
     * @param byChannel 调节的通道
     * @param byBright  亮度
     * @return 命令执行返回值
     */

    public int Bookcase_SetBrightness(int byAddr, byte byMode, byte byChannel, byte byBright) {

        // Frame: address, command 13, mode, channel, and the brightness byte only when the mode is
        // 0.
        m_syncLock.lock();
        pbSnd.flush();
        pbRecv.flush();

        pbSnd.WriteData((byte) byAddr);
        pbSnd.WriteData((byte) BOOKCASE_LIGHT_BRIGHTNESS);
        pbSnd.WriteData(byMode);
        pbSnd.WriteData(byChannel);
        if (byMode == 0) {
            pbSnd.WriteData(byBright);
        }
        int nRet = SerialTransceive(BOOKCASE_LIGHT_BRIGHTNESS, pbSnd, pbRecv, 2000, false);

        m_syncLock.unlock();

        return nRet;
    }


    /**
     * Field initializers run after super() and set bookcaseSet to null, so this always starts with
     * a new empty set until BookcaseInitRawData replaces it.
     */
    public DriverBookcase() {
        super();
        if (bookcaseSet == null) {
            bookcaseSet = new UHFBookcaseSet();
        }
    }

    /**
     * These methods do no I/O: GetDeviceName returns null and the four after it return 0.
     */
    public String GetDeviceName() {
        return null;
    }

    public int OnlineCheck() {
        return 0;
    }

    public int RDR_GetCommType() {
        return 0;
    }

    public int GetReaderInfor(StringBuffer pInforS) {
        return 0;
    }

    public int LoadFactoryDefault() {
        return 0;
    }
}

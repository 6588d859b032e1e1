/*
 * Static helpers over a play-record database: saving click events on a background pool, building
 * per-day manual totals for a range, and uploading per-day automatic totals to a server one day at
 * a time. A day with no cached total rows is counted from raw records with countFromDate and the
 * results are stored, so later calls reuse them. uploadLogic and receiveRequest share msgIdWait,
 * dayTimeWait and waitForRequest: uploadLogic claims the flag and records the message id and day
 * before sending a batch, and receiveRequest, on a matching id, marks that day's rows uploaded and
 * releases the flag. All times are epoch seconds, and days are aligned to local midnight.
 */
package com.cytadex.database.control;

import com.cytadex.bookfalltool.PlayRecordHelper;
import com.cytadex.database.DatabaseManager;
import com.cytadex.database.PlayRecordDatabase;
import com.cytadex.database.entity.PlayRecordTotal;
import com.cytadex.database.entity.PlayRecordTotalAutoInfo;
import com.cytadex.database.entity.PlayRecordTotalManualInfo;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.GlobalParam;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class PlayRecordControl {
    /**
     * With an unbounded LinkedBlockingQueue the pool never grows past its single core thread, so
     * submitted saves run one at a time in submission order.
     */
    private static ExecutorService executorService = new ThreadPoolExecutor(1,
            5, 20, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());
    /**
     * True while a sent batch still awaits its response; uploadLogic will not send another batch
     * while it holds.
     */
    private static AtomicBoolean waitForRequest = new AtomicBoolean(false);
    /**
     * -1 means nothing has been sent yet, so receiveRequest ignores every id until uploadLogic
     * sets this.
     */
    private static long msgIdWait = -1;
    private static long dayTimeWait = -1;

    /**
     * Returns at once and does the write on the pool thread; if getDatabase1 returns null, the
     * click is dropped without an error.
     */
    public static void save(final String taskMd5, final String mediaName, final String webName , final long clickTime){
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                PlayRecordDatabase database1 = DatabaseManager.getDatabase1(GlobalParam.applicationContext);
                if (database1 != null){
                    LogUtil.i("Database", "doSaveTransaction");
                    database1.playRecordInfoDao().doSaveTransaction(taskMd5,mediaName,webName,clickTime);
                }
            }
        });
    }

    public static List<PlayRecordTotalManualInfo> countClick2(long fromDate , long toDate){

        TimeZone mTimeZone = TimeZone.getDefault();
        int mSecond = mTimeZone.getOffset(System.currentTimeMillis())/1000;
        int mMillisSecond = mTimeZone.getOffset(System.currentTimeMillis());
        // Adding the zone offset turns now into local wall-clock time, integer division truncates
        // it to a local day number, and subtracting mSecond converts back to true epoch seconds.
        // Example at UTC+8 (mSecond 28800) with now 1,000,000,000,000 ms: 1,000,028,800,000 /
        // 86,400,000 = 11574, times 86400 is 999,993,600, minus 28800 gives local midnight
        // 999,964,800.
        long dayStart = (new Date().getTime() + mMillisSecond)/86400000L * 86400L - mSecond;
        long dayEnd = (new Date().getTime() + mMillisSecond)/86400000L * 86400L - mSecond + 86400;
        LogUtil.i("Database", "countClick2 dayStart " + dayStart + " dayEnd " + dayEnd);
        LogUtil.i("Database", "countClick2 fromDate " + fromDate + " toDate " + toDate);
        // today's totals are computed live and not cached
        boolean requireToday = false;
        // Today is served live only when toDate is exactly the end of today; the loop then stops
        // at today's start. For any other toDate, a day of today falling inside the range goes
        // through the cache path like a past day.
        if (toDate == dayEnd) {
            requireToday = true;
            toDate = toDate - 86400L;
        }
        PlayRecordDatabase database1 = DatabaseManager.getDatabase1(GlobalParam.applicationContext);
        List<PlayRecordTotalManualInfo> playRecordTotalMaunalInfo = new ArrayList<>();
        long currentDate = fromDate;
        // Steps in whole days from fromDate, so fromDate should be a local midnight; the last
        // window is always a full 86400 seconds, even when it runs past toDate.
        while (currentDate < toDate) {
            List<PlayRecordTotalManualInfo> playRecordTotalManualInfos = database1.playRecordInfoDao().selectPlayRecordTotalManualInfo(currentDate, currentDate + 86400L);
            // Any cached row means the whole day is taken from the cache. Otherwise the totals are
            // computed and inserted one by one; a day with no records inserts nothing and is
            // recounted on every call.
            if (playRecordTotalManualInfos.size() > 0) {
                for (PlayRecordTotalManualInfo playRecordTotalManualInfo : playRecordTotalManualInfos) {
                    LogUtil.i("Database", "countClick2 add exists " +playRecordTotalManualInfo.getInfo());
                    playRecordTotalMaunalInfo.add(playRecordTotalManualInfo);
                }
            }
            else {
                List<PlayRecordTotal> playRecordTotals = database1.playRecordInfoDao().countFromDate(currentDate, currentDate + 86400L);
                for (PlayRecordTotal playRecordTotal : playRecordTotals) {
                    PlayRecordTotalManualInfo playRecordTotalManualInfo = PlayRecordHelper.totalToManual(playRecordTotal);
                    LogUtil.i("Database", "countClick2 add new " +playRecordTotalManualInfo.getInfo());
                    playRecordTotalMaunalInfo.add(playRecordTotalManualInfo);
                    database1.playRecordInfoDao().insertPlayRecordTotalManualInfo(playRecordTotalManualInfo);
                }
            }
            currentDate = currentDate + 86400L;

        }
        if (requireToday) {
            LogUtil.i("Database", "countClick2 requireToday");
            // Today's totals are converted but never inserted, so they keep changing until the day
            // has passed.
            List<PlayRecordTotal> playRecordTotals2 = database1.playRecordInfoDao().countFromDate(dayStart, dayEnd);
            for (PlayRecordTotal playRecordTotal2 : playRecordTotals2){
                PlayRecordTotalManualInfo playRecordTotalManualInfo = PlayRecordHelper.totalToManual(playRecordTotal2);
                playRecordTotalMaunalInfo.add(playRecordTotalManualInfo);
            }
        }
        if (playRecordTotalMaunalInfo.size() > 0) {
            for (int i =0; i < playRecordTotalMaunalInfo.size(); i++){
                LogUtil.i("Database", "playRecordTotalMaunalInfo " + playRecordTotalMaunalInfo.get(i).getInfo());
            }
        }
        return playRecordTotalMaunalInfo;
    }


    public static void receiveRequest(long msgId) {
        // Only a response whose id matches the last batch sent takes effect; late or unknown ids
        // are just logged.
        if (msgIdWait != -1 && msgIdWait == msgId) {
            LogUtil.i("Database", "receive response ");
            PlayRecordDatabase database1 = DatabaseManager.getDatabase1(GlobalParam.applicationContext);
            //已上传的转换为1
            List<PlayRecordTotalAutoInfo> ff = database1.playRecordInfoDao().selectPlayRecordTotalAutoInfo(dayTimeWait, dayTimeWait + 86400L);
            // Every automatic row stored for the waited-for day is flagged, which is the set
            // uploadLogic built or resent for that day.
            for (PlayRecordTotalAutoInfo info : ff) {
                info.isUpload = 1;
                LogUtil.i("Database", "update data: " + info.getInfo());
            }
            database1.playRecordInfoDao().updatePlayRecordTotalAutoInfo(ff);
            // Has no effect if uploadLogic has already cleared the flag after a timeout.
            waitForRequest.compareAndSet(true, false);
        } else {
            LogUtil.i("Database", "receive not valid msgId " + msgId);
        }
    }

    /**
     * 上传逻辑，从0点计算，间接24小时
     */
    public static void uploadLogic() {

        TimeZone mTimeZone = TimeZone.getDefault();
        int mSecond = mTimeZone.getOffset(System.currentTimeMillis())/1000;
        int mMillisSecond = mTimeZone.getOffset(System.currentTimeMillis());
        // Despite its name, this is the start of today, so only completed days before today are
        // uploaded.
        long dayEnd = (new Date().getTime() + mMillisSecond)/86400000L * 86400L - mSecond;
        PlayRecordDatabase database1 = DatabaseManager.getDatabase1(GlobalParam.applicationContext);
        long dayStart;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        long min = database1.playRecordInfoDao().selectMinDate();
        LogUtil.i("Database", "uploadLogic selectMinDate: " + min);
        //转换成0点时候
        dayStart = (min + mSecond)/86400L*86400L - mSecond;
        // Counts one-second waits for the whole run and is never reset, so 20 waits in total, not
        // per day, end the upload.
        int count = 0;
        long start = dayStart;
        while (start < dayEnd){
            LogUtil.i("Database", "start upload...");
            // Without a network the same day is retried every 20 seconds, with no limit, because
            // continue skips advancing start.
            if (!CommonUtil.isNetAvailable(GlobalParam.applicationContext)){
                LogUtil.i("Database", "network is not available, wait...");
                try {
                    Thread.sleep(20*1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            String date = formatter.format(new Date(start * 1000));
            List<PlayRecordTotalAutoInfo> autoUpdates = new ArrayList<>();
            //只往数据库插入未存在的数据，如果没上传的话上传
            List<PlayRecordTotalAutoInfo> recordTotalAutoInfos = database1.playRecordInfoDao().selectPlayRecordTotalAutoInfo(start, start + 86400L);
            LogUtil.i("Database", date + " exists detail record total auto size: " + recordTotalAutoInfos.size());
            // A day with no automatic rows is counted and inserted first, and all its new rows are
            // sent. A day that already has rows resends only those with isUpload still 0.
            if(recordTotalAutoInfos.size() == 0){
                List<PlayRecordTotal> playRecordTotals = database1.playRecordInfoDao().countFromDate(start, start + 86400L);
                for (PlayRecordTotal playRecordTotal : playRecordTotals){
                    PlayRecordTotalAutoInfo info = PlayRecordHelper.totalToAuto(playRecordTotal);
                    LogUtil.i("Database", "uploadLogic new " + info.getInfo());
                    autoUpdates.add(info);
                }

                if (autoUpdates.size() != 0) {
                    database1.playRecordInfoDao().insertPlayRecordTotalAutoInfo(autoUpdates);
                }
            }else {
                for (PlayRecordTotalAutoInfo recordTotalAutoInfo : recordTotalAutoInfos){
                    if (recordTotalAutoInfo.isUpload ==0){
                        autoUpdates.add(recordTotalAutoInfo);
                    }
                }
            }
            if (autoUpdates.size() != 0) {
                // Each failed claim means the previous batch's response has not arrived; it waits
                // one second and tries again.
                while (!waitForRequest.compareAndSet(false, true) && count < 20) {
                    LogUtil.i("Database", "wait for response... ");
                    count++;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Once count has reached 20, the run ends here and the flag is cleared, whether or
                // not the claim above succeeded.
                if (count >= 20) {
                    LogUtil.i("Database", "wait for response timeout ");
                    waitForRequest.set(false);
                    break;
                }
                // Both values are set before the write so a fast response already finds them; the
                // current time in milliseconds serves as the message id.
                msgIdWait = System.currentTimeMillis();
                dayTimeWait = start;
                // The send does not wait for the reply; the next day that needs uploading blocks
                // on waitForRequest until receiveRequest or the timeout releases it.
                NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType334(autoUpdates, msgIdWait));
                LogUtil.i("Database", "send request... ");
            }

            start = start + 86400L;
        }
        LogUtil.i("Database", "stop upload " + start + " " +dayEnd);
    }

    public static void closeDB() {
        PlayRecordDatabase database1 = DatabaseManager.getDatabase1(GlobalParam.applicationContext);
        // Closes the instance returned by getDatabase1, then asks DatabaseManager to clear its
        // state.
        database1.close();
        DatabaseManager.clear();
    }
    /**
     * 删除旧的数据库记录
     */
    public static void deleteOld(int lines) {
        PlayRecordDatabase database1 = DatabaseManager.getDatabase1(GlobalParam.applicationContext);
        // The count is passed straight to the DAO, whose query decides which records are removed.
        database1.playRecordInfoDao().deleteOld(lines);
    }
}

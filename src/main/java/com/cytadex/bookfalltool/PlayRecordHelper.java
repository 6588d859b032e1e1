/*
 * Copies a PlayRecordTotal into either a manual or an auto info entity, setting the same fields to
 * the same values in both. Each conversion turns createTime from seconds into a yyyy-MM-dd string,
 * keeps the raw seconds in dateLong and sets isUpload to 0.
 */
package com.cytadex.bookfalltool;

import com.cytadex.database.entity.PlayRecordTotal;
import com.cytadex.database.entity.PlayRecordTotalAutoInfo;
import com.cytadex.database.entity.PlayRecordTotalManualInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlayRecordHelper {
    /**
     * createTime is in seconds, so it is multiplied by 1000L to get milliseconds; the long literal
     * makes the product a long. SimpleDateFormat formats in the default time zone.
     */
    public static PlayRecordTotalManualInfo totalToManual(PlayRecordTotal total) {
        PlayRecordTotalManualInfo playRecordTotalManual = new PlayRecordTotalManualInfo();
        playRecordTotalManual.clickCount = total.count;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String createTimeStr = sdf.format(new Date(total.createTime * 1000L));
        playRecordTotalManual.dateStr = createTimeStr;
        playRecordTotalManual.dateLong = total.createTime;
        playRecordTotalManual.isUpload = 0;
        playRecordTotalManual.mediaName = total.mediaName;
        playRecordTotalManual.webName = total.webName;
        playRecordTotalManual.taskMd5 = total.taskMd5;
        return playRecordTotalManual;
    }

    /**
     * Same conversion as totalToManual, into the auto entity.
     */
    public static PlayRecordTotalAutoInfo totalToAuto(PlayRecordTotal total) {
        PlayRecordTotalAutoInfo playRecordTotalAuto = new PlayRecordTotalAutoInfo();
        playRecordTotalAuto.clickCount = total.count;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String createTimeStr = sdf.format(new Date(total.createTime * 1000L));
        playRecordTotalAuto.dateStr = createTimeStr;
        playRecordTotalAuto.dateLong = total.createTime;
        playRecordTotalAuto.isUpload = 0;
        playRecordTotalAuto.mediaName = total.mediaName;
        playRecordTotalAuto.webName = total.webName;
        playRecordTotalAuto.taskMd5 = total.taskMd5;
        return playRecordTotalAuto;
    }
}

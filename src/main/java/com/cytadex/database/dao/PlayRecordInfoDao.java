/*
 * Declares the play-history store. It holds media records keyed by task hash, media name and site
 * name, play records tied to a media id, and two kinds of total records that are read by a
 * start/end range and written back as lists. The one default method, doSaveTransaction, combines
 * the media lookup, the media insert and the play-record insert to save a single click.
 */
package com.cytadex.database.dao;

import com.cytadex.database.entity.MediaInfo;
import com.cytadex.database.entity.PlayRecordDetail;
import com.cytadex.database.entity.PlayRecordInfo;
import com.cytadex.database.entity.PlayRecordTotal;
import com.cytadex.database.entity.PlayRecordTotalAutoInfo;
import com.cytadex.database.entity.PlayRecordTotalManualInfo;
import com.cytadex.util.LogUtil;

import java.util.List;

public interface PlayRecordInfoDao {

    MediaInfo queryMediaInfoForId(String taskMd5, String mediaName, String webName);

    void insertMediaInfo(MediaInfo mediaInfo);

    int getPlayRecordInfoDataSize();

    void deleteOld(int days);

    void deleteFromDate(long start, long end);

    List<PlayRecordTotal> countFromDate(long from);

    List<PlayRecordTotal> countFromDate(long from, long end);

    List<PlayRecordDetail> selectPlayRecordFromDate(long start, long end);

    long selectMinDate();

    List<PlayRecordTotalAutoInfo> selectPlayRecordTotalAutoInfo(long start, long end);

    void updatePlayRecordTotalAutoInfo(List<PlayRecordTotalAutoInfo> infoList);

    void insertPlayRecordTotalAutoInfo(List<PlayRecordTotalAutoInfo> infoList);

    List<PlayRecordInfo> queryAll();

    void insertPlayRecordInfo(PlayRecordInfo playRecordInfo);

    void insertPlayRecordTotalManualInfo(PlayRecordTotalManualInfo info);

    List<PlayRecordTotalManualInfo> selectPlayRecordTotalManualInfo(long start, long end);

    void updatePlayRecordTotalManualInfo(List<PlayRecordTotalManualInfo> infoList);

    void insertPlayRecordTotalManualInfoList(List<PlayRecordTotalManualInfo> infoList);

    /**
     * Resolves the media id first, creating the media row when it is absent, then stores a play
     * record pointing at it. Every call adds a play record, so repeated clicks on one media give
     * several records under one id.
     */
    default void doSaveTransaction(String taskMd5, String mediaName, String webName, long clickTime) {
        MediaInfo mediaInfo = queryMediaInfoForId(taskMd5, mediaName, webName);
        if (mediaInfo == null) {
            mediaInfo = new MediaInfo();
            mediaInfo.taskMd5 = taskMd5;
            mediaInfo.mediaName = mediaName;
            mediaInfo.webName = webName;
            insertMediaInfo(mediaInfo);
            // insertMediaInfo returns nothing, so reading the row back by the same three keys is
            // how the newly assigned id is obtained.
            mediaInfo = queryMediaInfoForId(taskMd5, mediaName, webName);
            LogUtil.i("Database", "save-- new mediaInfo id " + mediaInfo.id);
        } else {
            LogUtil.i("Database", "save-- exists mediaInfo id " + mediaInfo.id);
        }
        PlayRecordInfo playRecordInfo = new PlayRecordInfo();
        playRecordInfo.mediaId = mediaInfo.id;
        playRecordInfo.clickTime = clickTime;
        insertPlayRecordInfo(playRecordInfo);
        LogUtil.i("Database", "save complete taskMd5: " + taskMd5 +
                " mediaName: " + mediaName +
                " webName: " + webName +
                " clickTime: " + clickTime);
    }

}

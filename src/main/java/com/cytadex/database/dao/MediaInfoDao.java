/*
 * Declares inserting a media record and finding one by three text keys.
 */
package com.cytadex.database.dao;

import com.cytadex.database.entity.MediaInfo;

public interface MediaInfoDao {

    void insert(MediaInfo mediaInfo);

    MediaInfo queryForId(String taskMd5, String mediaName, String webName);

}

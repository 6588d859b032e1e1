/*
 * Serializable record of one download: its candidate URLs in priority order and the local path the
 * file is saved to, from which callers build a File.
 */
package com.cytadex.tool;

import com.cytadex.util.LogUtil;

import java.io.File;
import java.io.Serializable;

public class DownloadMultiUrl implements Serializable {

    private static final long serialVersionUID = 1L;

    private int mode = 1;

    //按优先级顺序存放的下载链接
    private String downloadUrls[] = new String[3];
    private String localFilePath = "";

    /**
     * downloadUrlTP goes to slot 0 (priority 1) and downloadUrl to slot 1 (priority 2); slot 2
     * stays null.
     */
    public DownloadMultiUrl(String downloadUrlTP, String downloadUrl, String localFilePath) {
        this.downloadUrls[0] = downloadUrlTP;
        this.downloadUrls[1] = downloadUrl;
        this.localFilePath = localFilePath;
    }

    /**
     * Priority is 1-based, and only 1 and 2 pass the bounds check; any other value is logged and
     * yields null.
     */
    public String getByPriority(int priority) {
        if (priority < downloadUrls.length && priority > 0) {
            return downloadUrls[priority - 1];
        } else {
            LogUtil.i("Temp", "getByPriority error priority: " + priority);
            return null;
        }
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    /**
     * Returns null only when no path was stored; the File returned is not checked for existence.
     */
    public File getLocalFile() {
        if (localFilePath == null) {
            return null;
        } else {
            return new File(localFilePath);
        }
    }

    public String getFirstUrl(){
        return downloadUrls[0];
    }

}

/*
 * Holds one generation job's files and status. countRetry spends a budget of 200, returning true
 * for the first 199 calls and false from then on.
 */
package com.cytadex.special.aiphoto;

import java.io.File;

public class ComfyResult {
    public String imageUrl = "";
    public String requestId = "";
    public File[] files;
    public boolean isError = false;
    public int isWaiting = 0; // 0 默认 1 等待 2 完成
    public String resultCode = "";
    public String errorDetail = "";

    private int retryCount = 200;

    public ComfyResult(File[] files) {
        this.files = files;
    }

    public boolean countRetry() {
        retryCount--;
        if (retryCount > 0) {
            return true;
        }
        return false;
    }
}

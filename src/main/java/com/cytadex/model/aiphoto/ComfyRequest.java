/*
 * Tracks one generation request keyed by a uuid fixed at construction, together with its server
 * request id, error state, waiting flag, result image url, bitmap, saved file and a retry budget.
 */
package com.cytadex.model.aiphoto;

import android.graphics.Bitmap;

import java.io.File;

public class ComfyRequest {
    private String requestId = "";

    private String uuid;

    public boolean isError = false;

    public String errorDetail = "";

    public int isWaiting = 0;

    public String imageUrl = "";

    public Bitmap bitmap = null;

    public File generatedFile = null;

    private int retryCount = 200;

    public ComfyRequest(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Spends one retry and reports whether any remain. Starting from 200, the 199th call returns
     * true and the 200th returns false.
     */
    public boolean countRetry() {
        retryCount--;
        return retryCount > 0;
    }
}

package com.cytadex.model;

import com.cytadex.tool.DownloadMultiUrl;

/**
 * One image of the book fall: the local file it plays from and its download handle.
 */
public class ImageBookFall extends BookFallItem {
    private String filePath;
    private DownloadMultiUrl imageUrl;

    public ImageBookFall() {
    }

    public ImageBookFall(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public DownloadMultiUrl getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(DownloadMultiUrl imageUrl) {
        this.imageUrl = imageUrl;
    }
}

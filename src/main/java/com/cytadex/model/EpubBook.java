package com.cytadex.model;

/**
 * An epub book played from a local file, with a cover image file.
 */
public class EpubBook extends BookFallItem {
    private String filePath;
    private String coverImgPath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCoverImgPath() {
        return coverImgPath;
    }

    public void setCoverImgPath(String coverImgPath) {
        this.coverImgPath = coverImgPath;
    }
}

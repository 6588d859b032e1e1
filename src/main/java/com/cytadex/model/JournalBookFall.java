package com.cytadex.model;

import com.cytadex.tool.DownloadMultiUrl;

/**
 * One journal issue. The cover and the QR code image each have a remote address, a local path and
 * a download handle, set on their own.
 */
public class JournalBookFall extends BookFallItem {
    private String id;
    private String itemId;
    private String itemName;
    private String volume; //期号
    private String description;
    private String coverImgUrl;
    private String localCoverImgUrl; //本地封面地址
    private String qrcodeUrl;
    private String localQrcodeUrl;
    private String path;
    private DownloadMultiUrl coverUrl;
    private DownloadMultiUrl journalUrl; //杂志下载对象
    private DownloadMultiUrl qrcodeImageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    public void setCoverImgUrl(String coverImgUrl) {
        this.coverImgUrl = coverImgUrl;
    }

    public String getLocalCoverImgUrl() {
        return localCoverImgUrl;
    }

    public void setLocalCoverImgUrl(String localCoverImgUrl) {
        this.localCoverImgUrl = localCoverImgUrl;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getLocalQrcodeUrl() {
        return localQrcodeUrl;
    }

    public void setLocalQrcodeUrl(String localQrcodeUrl) {
        this.localQrcodeUrl = localQrcodeUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public DownloadMultiUrl getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(DownloadMultiUrl coverUrl) {
        this.coverUrl = coverUrl;
    }

    public DownloadMultiUrl getJournalUrl() {
        return journalUrl;
    }

    public void setJournalUrl(DownloadMultiUrl journalUrl) {
        this.journalUrl = journalUrl;
    }

    public DownloadMultiUrl getQrcodeImageUrl() {
        return qrcodeImageUrl;
    }

    public void setQrcodeImageUrl(DownloadMultiUrl qrcodeImageUrl) {
        this.qrcodeImageUrl = qrcodeImageUrl;
    }
}

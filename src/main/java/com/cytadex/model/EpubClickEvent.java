/*
 * Carries the data of one click on a displayed item: the clicked url, the rawX and rawY
 * coordinates, the names, author and description, and the remote and local addresses of its cover,
 * QR codes and media. Several resources are stored twice, once as a String and once as a
 * DownloadMultiUrl, and each form is set on its own, so nothing keeps the two in step. The listen
 * arrays hold names, download objects and local paths, but nothing ties their lengths together.
 * Every member is a plain field with an unchecked getter and setter, and array setters keep the
 * caller's array reference.
 */
package com.cytadex.model;

import com.cytadex.tool.DownloadMultiUrl;

public class EpubClickEvent {
    private String name;
    private String enName;
    private String url; //点击的url
    /**
     * Primitive floats default to 0, so an event whose coordinates were never set reads as a click
     * at 0,0.
     */
    private float rawX;
    private float rawY;
    private String auhtor; //作者名
    private  String description; //简介
    private String coverImgUrl;//图片网络地址
    private String coverImgLocalPath;//图片本地地址
    private String qrcode1;
    private String qrcode2;
    /**
     * Set to null explicitly; the other object fields start as null by default, so callers must
     * null-check any of them.
     */
    private DownloadMultiUrl qrcodeDownload = null;

    private String localPath;
    private String downloadPath;
    private String type;
    /**
     * Separate from the coverImgUrl string above; setting one leaves the other as it was.
     */
    private DownloadMultiUrl coverUrl;

    private DownloadMultiUrl journalQrcodeImage;

    private DownloadMultiUrl mediaELeUrl;

    /**
     * Sits beside the single mediaELeUrl; both can be set together or alone.
     */
    private DownloadMultiUrl[] mediaELeUrls;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getRawX() {
        return rawX;
    }

    public void setRawX(float rawX) {
        this.rawX = rawX;
    }

    public float getRawY() {
        return rawY;
    }

    public void setRawY(float rawY) {
        this.rawY = rawY;
    }

    public String getAuhtor() {
        return auhtor;
    }

    public void setAuhtor(String auhtor) {
        this.auhtor = auhtor;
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

    public String getCoverImgLocalPath() {
        return coverImgLocalPath;
    }

    public void setCoverImgLocalPath(String coverImgLocalPath) {
        this.coverImgLocalPath = coverImgLocalPath;
    }


    public String getQrcode1() {
        return qrcode1;
    }

    public void setQrcode1(String qrcode1) {
        this.qrcode1 = qrcode1;
    }

    public String getQrcode2() {
        return qrcode2;
    }

    public void setQrcode2(String qrcode2) {
        this.qrcode2 = qrcode2;
    }

    public DownloadMultiUrl getQrcodeDownload() {
        return qrcodeDownload;
    }

    public void setQrcodeDownload(DownloadMultiUrl qrcodeDownload) {
        this.qrcodeDownload = qrcodeDownload;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DownloadMultiUrl getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(DownloadMultiUrl coverUrl) {
        this.coverUrl = coverUrl;
    }

    public DownloadMultiUrl getJournalQrcodeImage() {
        return journalQrcodeImage;
    }

    public void setJournalQrcodeImage(DownloadMultiUrl journalQrcodeImage) {
        this.journalQrcodeImage = journalQrcodeImage;
    }

    public DownloadMultiUrl getMediaELeUrl() {
        return mediaELeUrl;
    }

    public void setMediaELeUrl(DownloadMultiUrl mediaELeUrl) {
        this.mediaELeUrl = mediaELeUrl;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to its elements show up in this
     * event.
     */
    public DownloadMultiUrl[] getMediaELeUrls() {
        return mediaELeUrls;
    }

    /**
     * Stores the given array by reference; null is accepted and later returned as null.
     */
    public void setMediaELeUrls(DownloadMultiUrl[] mediaELeUrls) {
        this.mediaELeUrls = mediaELeUrls;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    /**
     * The three listen arrays are independent fields; for example, three names with two paths is
     * accepted as is.
     */
    private String[] listenNames;
    private DownloadMultiUrl[] listenUrls;
    private String[] listenPaths;

    public String[] getListenNames() {
        return listenNames;
    }

    public void setListenNames(String[] listenNames) {
        this.listenNames = listenNames;
    }

    public DownloadMultiUrl[] getListenUrls() {
        return listenUrls;
    }

    public void setListenUrls(DownloadMultiUrl[] listenUrls) {
        this.listenUrls = listenUrls;
    }

    public String[] getListenPaths() {
        return listenPaths;
    }

    public void setListenPaths(String[] listenPaths) {
        this.listenPaths = listenPaths;
    }
}

/*
 * Describes one listening item by its id, name, author, type name, intro, category id, two read
 * links and its cover and audio sources. It extends BookFallItem, so it also carries the inherited
 * source path and load mode. The cover is held three ways, as a remote url string, a local address
 * string and a DownloadMultiUrl, and the audio both as one DownloadMultiUrl and as an array of
 * them. All fields are plain, with getters and setters that neither check nor link values.
 */
package com.cytadex.model;

import com.cytadex.tool.DownloadMultiUrl;

public class ListenBookFall extends BookFallItem {
    /**
     * Ids are strings here, so comparisons need equals rather than ==.
     */
    private String id;
    private String name;
    private String shId;
    private String author;
    private String typeName;
    private String intro;
    private String coverImgUrl;
    private String localCoverImgUrl; //本地封面地址
    /**
     * A field of its own; it never reads or writes the inherited sourcePath.
     */
    private String path;

    private String categId;
    private String wxReadUrl;
    private String appReadUrl;

    private DownloadMultiUrl coverUrl; //图片下载对象
    /**
     * A single audio download held beside the listenUrls array; nothing keeps the two consistent.
     */
    private DownloadMultiUrl listenUrl;

    private DownloadMultiUrl[] listenUrls;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShId() {
        return shId;
    }

    public void setShId(String shId) {
        this.shId = shId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCategId() {
        return categId;
    }

    public void setCategId(String categId) {
        this.categId = categId;
    }


    public String getWxReadUrl() {
        return wxReadUrl;
    }

    public void setWxReadUrl(String wxReadUrl) {
        this.wxReadUrl = wxReadUrl;
    }

    public String getAppReadUrl() {
        return appReadUrl;
    }

    public void setAppReadUrl(String appReadUrl) {
        this.appReadUrl = appReadUrl;
    }


    public DownloadMultiUrl getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(DownloadMultiUrl coverUrl) {
        this.coverUrl = coverUrl;
    }

    public DownloadMultiUrl getListenUrl() {
        return listenUrl;
    }

    public void setListenUrl(DownloadMultiUrl listenUrl) {
        this.listenUrl = listenUrl;
    }

    public DownloadMultiUrl[] getListenUrls() {
        return listenUrls;
    }

    /**
     * Stores the caller's array by reference and accepts null.
     */
    public void setListenUrls(DownloadMultiUrl[] listenUrls) {
        this.listenUrls = listenUrls;
    }


}

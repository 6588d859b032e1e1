package com.cytadex.model;

import com.cytadex.tool.DownloadMultiUrl;

/**
 * One book of a custom book fall (read from the task's book-fall data). The cover exists as remote
 * address, local path and the coverUrl download handle, each set on its own; bookUrl is the book
 * file's download handle.
 */
public class CustomBookFall extends BookFallItem {
    private String id;
    private String name;
    private String shId;
    private String author;
    private String publisher;
    private String isbn;
    private String intro;
    private String coverImgUrl;
    private String localCoverImgUrl; //本地封面地址
    private String type;
    private String path;
    private String categCode;
    private String wxReadUrl;
    private String appReadUrl;
    private DownloadMultiUrl coverUrl; //封面下载对象
    private DownloadMultiUrl bookUrl; //图书下载对象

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

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCategCode() {
        return categCode;
    }

    public void setCategCode(String categCode) {
        this.categCode = categCode;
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

    public DownloadMultiUrl getBookUrl() {
        return bookUrl;
    }

    public void setBookUrl(DownloadMultiUrl bookUrl) {
        this.bookUrl = bookUrl;
    }
}

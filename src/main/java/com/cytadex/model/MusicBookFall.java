/*
 * Describes a music item by its names, its QR code address with a matching download object, and a
 * cover download. Track data is held two ways: as three parallel arrays of download objects, names
 * and local paths, and as an array of MusicSingle entries that pair each track's download object
 * with its name. The class keeps neither form in step with the other and does not check that the
 * arrays have equal lengths.
 */
package com.cytadex.model;

import com.cytadex.tool.DownloadMultiUrl;

public class MusicBookFall extends BookFallItem {

    private String name;

    private String enName;
    private String qrcode; //二维码原始地址
    private DownloadMultiUrl qrcodeUrlDownload;
    private DownloadMultiUrl coverUrl;
    private DownloadMultiUrl[] listenUrls;  //所有音乐多地址合集

    private MusicSingle[] musicSingles; //每首歌的下载地址

    private String[] listenNames;  //所有音乐名称
    private String[] listenPaths; //所有音乐本地存取地址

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

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public DownloadMultiUrl getQrcodeUrlDownload() {
        return qrcodeUrlDownload;
    }

    public void setQrcodeUrlDownload(DownloadMultiUrl qrcodeUrlDownload) {
        this.qrcodeUrlDownload = qrcodeUrlDownload;
    }

    public DownloadMultiUrl getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(DownloadMultiUrl coverUrl) {
        this.coverUrl = coverUrl;
    }

    public DownloadMultiUrl[] getListenUrls() {
        return listenUrls;
    }

    public void setListenUrls(DownloadMultiUrl[] listenUrls) {
        this.listenUrls = listenUrls;
    }

    public MusicSingle[] getMusicSingles() {
        return musicSingles;
    }

    public void setMusicSingles(MusicSingle[] musicSingles) {
        this.musicSingles = musicSingles;
    }

    public String[] getListenNames() {
        return listenNames;
    }

    public void setListenNames(String[] listenNames) {
        this.listenNames = listenNames;
    }

    public String[] getListenPaths() {
        return listenPaths;
    }

    public void setListenPaths(String[] listenPaths) {
        this.listenPaths = listenPaths;
    }

    /**
     * Static nested class, so it can be created without an enclosing MusicBookFall; it holds one
     * track's download object and name, but no local path.
     */
    public static class MusicSingle{
        private DownloadMultiUrl listenUrl;
        private String name;

        public DownloadMultiUrl getListenUrl() {
            return listenUrl;
        }

        public void setListenUrl(DownloadMultiUrl listenUrl) {
            this.listenUrl = listenUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


}

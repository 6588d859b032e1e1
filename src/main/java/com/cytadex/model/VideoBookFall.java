package com.cytadex.model;

import com.cytadex.tool.DownloadMultiUrl;

/**
 * One video of the book fall: the video and its cover image as download handles.
 */
public class VideoBookFall extends BookFallItem {
    private DownloadMultiUrl videoUrl;
    private DownloadMultiUrl videoCoverUrl;

    public DownloadMultiUrl getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(DownloadMultiUrl videoUrl) {
        this.videoUrl = videoUrl;
    }

    public DownloadMultiUrl getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(DownloadMultiUrl videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }
}

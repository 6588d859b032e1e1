/*
 * Holds eight separate integer counters for categories, images, episodes and items of each media
 * kind, each starting at zero. Each counter has its own plain getter and setter. Nothing here
 * derives one count from another, totals them or checks their values, so their consistency is up
 * to whoever fills the object in.
 */
package com.cytadex.model;

public class BookfallStatistics {
    /**
     * Category counts are kept apart for books and for listening items, and neither is tied to the
     * item counts below.
     */
    private int bookCategoryCount = 0;
    private int listenCategoryCount = 0;
    private int imageCount = 0;
    /**
     * Counted separately from listenCount; changing one never changes the other.
     */
    private int listenEpisodeCount = 0;
    private int bookCount = 0; //图书数量
    private int listenCount = 0;//听书数量
    private int journalCount = 0;//杂志数量
    private int videoCount = 0;//视频数量



    public int getBookCategoryCount() {
        return bookCategoryCount;
    }

    public void setBookCategoryCount(int bookCategoryCount) {
        this.bookCategoryCount = bookCategoryCount;
    }

    public int getListenCategoryCount() {
        return listenCategoryCount;
    }

    public void setListenCategoryCount(int listenCategoryCount) {
        this.listenCategoryCount = listenCategoryCount;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public int getListenEpisodeCount() {
        return listenEpisodeCount;
    }

    public void setListenEpisodeCount(int listenEpisodeCount) {
        this.listenEpisodeCount = listenEpisodeCount;
    }

    public int getBookCount() {
        return bookCount;
    }

    /**
     * Like every setter here, it accepts any int, including negative values, with no range check.
     */
    public void setBookCount(int bookCount) {
        this.bookCount = bookCount;
    }

    public int getListenCount() {
        return listenCount;
    }

    public void setListenCount(int listenCount) {
        this.listenCount = listenCount;
    }

    public int getJournalCount() {
        return journalCount;
    }

    public void setJournalCount(int journalCount) {
        this.journalCount = journalCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}

package com.cytadex.model.zybb;

import com.cytadex.tool.DownloadMultiUrl;

/*
* 广告区域
*
* */
public class ZybbAdArea {
    private int width;
    private int height;
    /**
     * How long each element is shown, in seconds, before the next one.
     */
    private int period;
    private ZybbAdElement[] zybbAdElements = new ZybbAdElement[0];

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public ZybbAdElement[] getZybbAdElements() {
        return zybbAdElements;
    }

    public void setZybbAdElements(ZybbAdElement[] zybbAdElements) {
        this.zybbAdElements = zybbAdElements;
    }

    /**
     * One image or video of the area. url stays null when the address is neither.
     */
    public static class ZybbAdElement {
        public String type;
        public DownloadMultiUrl url;
    }
}

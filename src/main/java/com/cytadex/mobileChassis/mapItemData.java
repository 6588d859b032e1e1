/*
 * One map list entry: a caption and a bitmap, both public and mutable.
 */
package com.cytadex.mobileChassis;

import android.graphics.Bitmap;

public class mapItemData{
    public String text;
    public Bitmap bmp;

    public mapItemData(String text, Bitmap bmp) {
        this.text = text;
        this.bmp = bmp;
    }
}

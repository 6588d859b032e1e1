/*
 * Fits a picture inside a panel while keeping its aspect ratio, shrinks it by a border percentage,
 * and returns LinearLayout params whose margins centre it. It first decides whether height or
 * width is the limiting side, then scales that side to (100 - borderPercent)% of the panel and
 * derives the other side from the picture's ratio. If the result still overflows, that side is
 * clamped.
 */
package com.cytadex.tool;

import android.util.Log;
import android.widget.LinearLayout;

public class BookfallAdjust {
    //按面板尺寸、图片尺寸和边距比例计算图片的布局参数
    public static LinearLayout.LayoutParams compute(int panelWidth, int panelHeight, int picWidth, int picHeight, int borderPercent) {
        Log.i("Test20241030", "pic width: " + picWidth + " height: " + picHeight);
        Log.i("Test20241030", "item width: " + panelWidth + " height: " + panelHeight);
        int mode = 1;

        // Integer math that throws ArithmeticException when panelWidth or panelHeight is 0.
        // Mode 1 is used when the picture, fitted to the panel height, is no wider than the panel.
        // Example: panel 400x300, pic 100x200 gives 100*300=30000, which is at most 400*200, so
        // mode 1.
        int item_width_byheight = picWidth * panelHeight / panelWidth;
        int item_height_bywidth = picHeight * panelWidth / panelHeight;
        // The cross products are compared as long so that large dimensions cannot overflow int.
        if ((long) picWidth * panelHeight <= (long) panelWidth * picHeight) {
            //mode 1 按高度比例计算
            mode = 1;
        } else {
            //mode 2 按宽度比例计算
            mode = 2;
        }
        Log.i("Test20241030", "mode: " + mode);
        LinearLayout.LayoutParams finalmar;

        if (mode == 1) {
            //按设置比例套height
            int customHeight = panelHeight * (100 - borderPercent) / 100;
            int customWidth = picWidth * customHeight / picHeight;
            Log.i("Test20241030", "customHeight: " + customHeight + " maybeWidth: " + customWidth);
            // This can happen when borderPercent is negative, which makes customHeight larger than
            // panelHeight. The width is then clamped and the height is left as is.
            if (customWidth > panelWidth) {
                //宽度超出面板时宽度取panelWidth，高度保持customHeight，上下居中
                finalmar = new LinearLayout.LayoutParams(panelWidth, customHeight);
                finalmar.topMargin = (panelHeight - customHeight) / 2;

            } else {
                //套height后宽度小于面板，上下左右居中
                finalmar = new LinearLayout.LayoutParams(customWidth, customHeight);
                finalmar.topMargin = (panelHeight - customHeight) / 2;
                finalmar.leftMargin = (panelWidth - customWidth) / 2;
            }

        } else {
            //按设置比例套width
            int customWidth = panelWidth * (100 - borderPercent) / 100;
            int customHeight = picHeight * customWidth / picWidth;
            Log.i("Test20241030", "customWidth: " + customWidth + " maybeHeight: " + customHeight);
            if (customHeight > panelHeight) {
                //高度超出面板时高度取panelHeight，宽度保持customWidth，左右居中
                finalmar = new LinearLayout.LayoutParams(customWidth, panelHeight);
                finalmar.leftMargin = (panelWidth - customWidth) / 2;


            } else {
                //套width后高度小于面板，上下左右居中
                finalmar = new LinearLayout.LayoutParams(customWidth, customHeight);
                finalmar.leftMargin = (panelWidth - finalmar.width) / 2;
                finalmar.topMargin = (panelHeight - finalmar.height) / 2;
            }
        }

        return finalmar;
    }
}

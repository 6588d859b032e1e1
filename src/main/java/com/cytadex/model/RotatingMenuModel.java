/*
 * Holds the serializable settings for the rotating menu: an enable flag, the orientation, a pixel
 * rectangle on screen, the button list and the background image address.
 */
package com.cytadex.model;

import java.io.Serializable;
import java.util.ArrayList;

/*
* 转盘菜单资源 与配置
* */
public class RotatingMenuModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public int enable = 0;
    public int orientation = 1;//横屏 还是竖屏

    //在屏幕中的顶点坐标--像素
    public int t;
    public int l;

    //像素单位
    public int w;
    public int h;

    //按钮解释
    public ArrayList<RotatingMenuElement> elements;

    //转盘菜单底图
    public String themeUrl;

}

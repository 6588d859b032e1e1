/*
 * Describes one button of the rotating menu: its icon address, label and command. It also holds a
 * download entry built from that same address, whose target is the image resource folder joined
 * with the file name taken from the address.
 */
package com.cytadex.model;

import com.cytadex.tool.DownloadMultiUrl;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.PathUtil;

import java.io.Serializable;

/*
* 一个按钮对应的信息
* */
public class RotatingMenuElement implements Serializable {
    private static final  long serialVersionUID = 1L;

    public String text;
    public String icon;
    public String command;
    public String key;
    public DownloadMultiUrl iconUrl;

    public RotatingMenuElement(String iconUrl, String iconText, String iconCommand) {
        this.icon =  iconUrl;
        this.text = iconText;
        this.command = iconCommand;
        this.iconUrl = new DownloadMultiUrl(iconUrl,iconUrl, PathUtil.imgResPath+ CommonUtil.getFileName(iconUrl));
    }
}

/*
 * Translates the four broadcast actions the document opener listens for into the short names
 * reported as the action type; any other action, null included, maps to an empty string.
 */
package com.selravel.office.aar.fileopen;

public class ActionNames {
    public static String WPS_OPEN_WRITER_BACK = "com.kingsoft.writer.back.key.down";
    public static String WPS_OPEN_WRITER_HOME = "com.kingsoft.writer.home.key.down";
    public static String WPS_OPEN_SAVE = "cn.wps.moffice.file.save";
    public static String WPS_OPEN_CLOSE = "cn.wps.moffice.file.close";

    public static String toShortName(String action) {
        if (WPS_OPEN_WRITER_BACK.equals(action)) {
            return "back";
        } else if (WPS_OPEN_WRITER_HOME.equals(action)) {
            return "home";
        } else if (WPS_OPEN_SAVE.equals(action)) {
            return "save";
        } else if (WPS_OPEN_CLOSE.equals(action)) {
            return "close";
        } else {
            return "";
        }
    }

}

/*
 * Resolves book-fall display properties by preferring a locally stored string setting over the
 * value carried in a BookFallRes.Fall message. Most getters read their own "bookfall" key from
 * Setting and log it. They return the stored value when it is non-empty, otherwise the matching
 * field of the given fall. clean writes the empty string to ten of those keys, so afterwards the
 * getters for those keys fall back to the fall again. The box ratio and short side getters read
 * only the setting and ignore their fall argument, and no state is shared except through Setting
 * keys.
 */
package com.cytadex.bookfalltool;

import android.util.Log;

import com.cytadex.config.Setting;
import com.cytadex.protobuf.BookFallRes;
import com.cytadex.util.LogUtil;

public class BookfallPropertyGetter {
    private BookFallRes.Fall fall;

    /**
     * Writing "" rather than some other marker matters, because the getters treat an empty string
     * as no override. Each key reset here makes its getter return the fall's own value on the next
     * call.
     */
    public static void clean(){
        Setting.setStringItem("bookfallDirection", "");
        Setting.setStringItem("bookfallFlowing", "");
        Setting.setStringItem("bookfallFSpeed", "");
        Setting.setStringItem("bookfallFCount", "");
        Setting.setStringItem("bookfallFSpace", "");
        Setting.setStringItem("bookfallFRadio", "");
        Setting.setStringItem("bookfallFAlign", "");
        Setting.setStringItem("bookfallTheme", "");
        Setting.setStringItem("bookfallHasStatistics", "");
        Setting.setStringItem("bookfallHasCategory", "");
        LogUtil.i("Play", "clean cached bookfall setting");
    }
    /**
     * Example: if "bookfallTheme" holds "dark", that is returned whatever fall.getTheme() holds;
     * if it holds "", fall.getTheme() is returned. The fall is read only in the empty case.
     */
    public static String getTheme(BookFallRes.Fall fall){
        String theme = Setting.getStringItem("bookfallTheme");
        LogUtil.i("Play", "get theme from setting " + theme);
        if (theme.equals(""))
            return fall.getTheme();
        else
            return theme;
    }

    /**
     * The same override-then-fallback rule applies to each getter below, each with its own key. A
     * stored value is returned as is, without being compared to or checked against the fall's
     * value.
     */
    public static String getDirection(BookFallRes.Fall fall){
        String direction = Setting.getStringItem("bookfallDirection");
        Log.i("Test20240920", "get direction from setting" + direction);
        if (direction.equals(""))
            return fall.getDirection();
        else
            return direction;
    }

    public static String getFlowing(BookFallRes.Fall fall){
        String flowing = Setting.getStringItem("bookfallFlowing");
        Log.i("Test20240920", "get flowing from setting" + flowing);
        if (flowing.equals(""))
            return fall.getFlowing();
        else
            return flowing;
    }

    public static String getFSpeed(BookFallRes.Fall fall){
        String fSpeed = Setting.getStringItem("bookfallFSpeed");
        Log.i("Test20240920", "get fSpeed from setting" + fSpeed);
        if (fSpeed.equals(""))
            return fall.getFSpeed();
        else
            return fSpeed;
    }

    public static String getFCount(BookFallRes.Fall fall){
        String fCount = Setting.getStringItem("bookfallFCount");
        Log.i("Test20240920", "get fCount from setting" + fCount);
        if (fCount.equals(""))
            return fall.getFCount();
        else
            return fCount;
    }

    public static String getFSpace(BookFallRes.Fall fall){
        String fSpace = Setting.getStringItem("bookfallFSpace");
        Log.i("Test20240920", "get fSpace from setting" + fSpace);
        if (fSpace.equals(""))
            return fall.getFSpace();
        else
            return fSpace;
    }

    public static String getFRadio(BookFallRes.Fall fall){
        String fRadio = Setting.getStringItem("bookfallFRadio");
        Log.i("Test20240920", "get fRadio from setting" + fRadio);
        if (fRadio.equals(""))
            return fall.getFRadio();
        else
            return fRadio;
    }

    public static String getFAlign(BookFallRes.Fall fall){
        String fAlign = Setting.getStringItem("bookfallFAlign");
        Log.i("Test20240920", "get fAlign from setting" + fAlign);
        if (fAlign.equals(""))
            return fall.getFAlign();
        else
            return fAlign;
    }

    /**
     * The result is a string, not a boolean, and whatever text is stored is passed through
     * unchanged.
     */
    public static String getHasStatistics(BookFallRes.Fall fall){
        String hasStatistics = Setting.getStringItem("bookfallHasStatistics");
        Log.i("Test20240920", "get hasStatistics from setting" + hasStatistics);
        if (hasStatistics.equals(""))
            return fall.getHasStatistics();
        else
            return hasStatistics;
    }

    public static String getHasCategory(BookFallRes.Fall fall){
        String hasCategory = Setting.getStringItem("bookfallHasCategory");
        Log.i("Test20240920", "get hasCategory from setting" + hasCategory);
        if (hasCategory.equals(""))
            return fall.getHasCategory();
        else
            return hasCategory;
    }

    // Only the stored setting is used; there is no fallback to the fall.
    public static String getBoxRatio(BookFallRes.Fall fall){
        String value = Setting.getStringItem("bookfallBoxRatio");
        Log.i("Test20240920", "get boxRatio from setting" + value);
        // An empty stored value is returned as "" here, since no fallback replaces it.
        return value;
    }
    // Only the stored setting is used; there is no fallback to the fall.
    public static String getShortSide(BookFallRes.Fall fall){
        String value = Setting.getStringItem("bookfallShortSide");
        Log.i("Test20240920", "get shortSide from setting" + value);
        // As with getBoxRatio, the caller receives exactly what Setting holds for this key.
        return value;
    }

}

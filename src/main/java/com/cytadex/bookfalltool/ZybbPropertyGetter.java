/*
 * Picks the zybb host, shop id and refresh interval. Values stored in Setting win; when the stored
 * value is empty or zero, the value from the BaBi message is used instead. clean() writes those
 * empty and zero values back, so later reads use the message values again.
 */
package com.cytadex.bookfalltool;

import com.cytadex.config.Setting;
import com.cytadex.protobuf.BaBiReq;
import com.cytadex.util.LogUtil;

public class ZybbPropertyGetter {
    public static String getZybbUrl(BaBiReq.BaBi babi) {
        String url = Setting.getStringItem("zybbUrl");
        LogUtil.i("Play", "get zybbUrl from setting " + url);
        if (url.equals("")) {
            url = babi.getHost();
        }
        return url;
    }

    public static String getShopId(BaBiReq.BaBi babi) {
        String shopId = Setting.getStringItem("zybbShopId");
        LogUtil.i("Play", "get zybbShopId from setting " + shopId);
        if (shopId.equals("")) {
            shopId = babi.getShopId();
        }
        return shopId;
    }

    public static int getRefreshInterval(BaBiReq.BaBi babi) {
        long interval = Setting.getLongItem("zybbRefreshInterval");
        LogUtil.i("Play", "get zybbRefreshInterval from setting " + interval);
        if (interval == 0) {
            interval = babi.getReloadTime();
        }
        // The long from either source is narrowed to int, so values beyond int range wrap.
        return (int) interval;
    }

    public static void clean() {
        Setting.setStringItem("zybbUrl", "");
        Setting.setStringItem("zybbShopId", "");
        Setting.setLongItem("zybbRefreshInterval", 0);
        LogUtil.i("Play", "clean cached zybb setting");
    }

}

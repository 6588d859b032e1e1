/*
 * Polls a price service and shows the selected categories in a horizontal RecyclerView added to
 * root. A second task keeps the access token fresh. start() replaces any running DaemThreads. The
 * price task calls ZYBBInterface.getData and filters the result with the zybbCategorySelection
 * setting. It then posts the filtered list to the main thread, where actualPriceData is refilled
 * and the RecyclerView is created or refreshed. A 400 result, a missing token or a token near
 * expiry each send a request over NettyClient. stop() shuts both tasks down.
 */
package com.cytadex.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.config.Setting;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.special.zhongyinbabi.ZYBBInterface;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlayZybbPriceMenu {
    private Context mContext;
    private int width = 0;
    private int height = 0;
    /**
     * Used only to format token times for the log.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private DaemThread daemThread1;
    private DaemThread daemThread2;
    private Handler handler;
    private View root;
    private RecyclerView recyclerView = null;
    private ZYBBPriceAdapter zybbPriceAdapter;
    private int categorySize = 0;
    /**
     * Refilled in place on the main thread and handed to ZYBBPriceAdapter, rather than being
     * swapped for a new list.
     */
    private List<Map<String, Object>> actualPriceData = new ArrayList<>();
    private RelativeLayout.LayoutParams recyclerParams = null;
    /**
     * Maps each token to how many more token requests a 400 result may trigger. It is only touched
     * inside the daemThread1 task.
     */
    private HashMap<String, Integer> errorTokenRetry = new HashMap<>();
    /**
     * Stays -1 until the first UI update. After that, a change in the category count rebuilds the
     * RecyclerView, because each item's width depends on the count.
     */
    private int pastCategorySize = -1;
    private long refreshInterval = 20 * 1000;
    /**
     * Index of the next product that chooseProduct returns. Each fetch resets it to 0.
     */
    private int choosePos = 0;

    /**
     * The list fills the zybb1Params area except a 150 px strip on the left. Example: width 1000
     * gives a list 850 wide with leftMargin 150. root must be a RelativeLayout, since it is cast
     * to one later.
     */
    public PlayZybbPriceMenu(Context context, View root, RelativeLayout.LayoutParams zybb1Params) {
        mContext = context;
        width = zybb1Params.width;
        height = zybb1Params.height;
        recyclerParams = new RelativeLayout.LayoutParams(width - 150, height);
        recyclerParams.leftMargin = 150;
        this.root = root;
        handler = new Handler(Looper.getMainLooper());

    }

    public void start() {
        // The setting is read in seconds and multiplied by 1000 where it is passed to DaemThread.
        // An unset (-1) or zero value becomes 20, so 20000 is passed.
        long refreshIntervalSetting = Setting.getLongItem("zybbRefreshInterval");
        Log.i("Test20241012", "refresh interval " + refreshIntervalSetting);
        if (refreshIntervalSetting == -1 || refreshIntervalSetting == 0) {
            refreshIntervalSetting = 20;
        }
        refreshInterval = refreshIntervalSetting;
        // Shutting the old task down first means a second start() does not leave two pollers
        // running.
        if (daemThread1 != null) {
            daemThread1.shutdownGracefully();
            daemThread1 = null;
        }
        daemThread1 = new DaemThread(new Runnable() {
            @Override
            public void run() {
                String token = Setting.getStringItem("zybbToken");
                String shopId = Setting.getStringItem("zybbShopId");
                String url = Setting.getStringItem("zybbUrl");
                // With no token there is no fetch; daemThread2 sends the token request.
                if (!"".equals(token)) {
                    double state = ZYBBInterface.getData(token, shopId, url);
                    LogUtil.i("CustomArea", "zybb getData " + state + " " + (String.valueOf(state).equals("200.0")));
                    // getData returns a double, which is compared through its string form, so a
                    // 200 result shows as "200.0".
                    if (String.valueOf(state).equals("200.0") && ZYBBInterface.priceData != null) {
                        LogUtil.i("CustomArea", "zybb get Category Size " + ZYBBInterface.priceData.size());
                        categorySize = ZYBBInterface.priceData.size();
                        final List<Map<String, Object>> newPriceData = new ArrayList<>();
                        String zybbSetting = Setting.getStringItem("zybbCategorySelection");
                        // Each entry is a 1-based category number or "p". Example: "2,1,p" adds
                        // category index 1, then index 0. The "p" then adds a one-product category
                        // taken from firstN, which is index 1, the first number listed.
                        String[] zybbSetting2 = zybbSetting.split(",");
                        // Resetting choosePos here makes the "p" entries within one fetch pick
                        // products 0, 1, 2 and so on.
                        choosePos = 0;
                        int firstN = -1;
                        for(int i = 0; i < zybbSetting2.length; i++) {
                            try {
                                int index = Integer.parseInt(zybbSetting2[i]) - 1;
                                LogUtil.i("CustomArea", "zybb get" + Integer.parseInt(zybbSetting2[i]));
                                // firstN takes the first parsed index even when it is out of
                                // range. A "0" gives -1, which leaves firstN unset, so the next
                                // number fills it.
                                if (firstN == -1) {
                                    firstN = index;
                                }
                                if (index >= 0 && index < ZYBBInterface.priceData.size()) {
                                    List<Map<String, Object>> products2 = (List<Map<String, Object>>) ZYBBInterface.priceData.get(index).get("products");
                                    // handleProducts changes the list stored in priceData itself.
                                    // A later "p" therefore picks from the filtered list.
                                    handleProducts(products2);
                                    newPriceData.add(ZYBBInterface.priceData.get(index));
                                }
                            } catch (NumberFormatException e) {
                                // Entries that are neither a number nor "p" are ignored. A "p" is
                                // also ignored when it comes before any number, or when firstN is
                                // out of range.
                                if (zybbSetting2[i].equals("p") && firstN >= 0 && firstN < ZYBBInterface.priceData.size()) {
                                    List<Map<String, Object>> products2 = (List<Map<String, Object>>) ZYBBInterface.priceData.get(firstN).get("products");
                                    Map<String, Object> choose = chooseProduct(products2);
                                    if (choose != null) {
                                        List<Map<String, Object>> tmp2 = new ArrayList<>();
                                        tmp2.add(choose);
                                        Map<String, Object> tmp = new HashMap<>();
                                        tmp.put("products", tmp2);
                                        newPriceData.add(tmp);
                                    }
                                }
                            }
                        }
                        LogUtil.i("CustomArea", "zybb get actual Category Size " + newPriceData.size());
                        // The list is built off the UI thread and only copied into actualPriceData
                        // on the main thread, where the views are changed.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    actualPriceData.clear();
                                    actualPriceData.addAll(newPriceData);
                                    // Example: if the count goes from 3 to 2, the old list is
                                    // removed. A new one is built with items 850 / 2 = 425 px wide
                                    // instead of 283.
                                    if (pastCategorySize != -1 && pastCategorySize != actualPriceData.size()) {
                                        LogUtil.i("CustomArea", "category size changed from " + pastCategorySize + " to " + actualPriceData.size());
                                        if (recyclerView != null) {
                                            ((RelativeLayout)root).removeView(recyclerView);
                                            recyclerView = null;
                                        }
                                    }
                                    pastCategorySize = actualPriceData.size();
                                    if (recyclerView == null) {
                                        LogUtil.i("CustomArea", "create recyclerView start");
                                        recyclerView = new RecyclerView(mContext);
                                        zybbPriceAdapter = new ZYBBPriceAdapter(mContext, actualPriceData, recyclerParams.width / actualPriceData.size(), recyclerParams.height);
                                        recyclerView.setAdapter(zybbPriceAdapter);
                                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                        ((RelativeLayout)root).addView(recyclerView, recyclerParams);
                                        LogUtil.i("CustomArea", "create recyclerView end");
                                    } else {
                                        // The count is unchanged, so the existing adapter only
                                        // rebinds the refilled list.
                                        zybbPriceAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtil.e("CustomArea", "refresh ui error: ", e);
                                }
                            }
                        });
                    }
                    // The first 400 for a token stores Integer.MAX_VALUE. Each 400 pass then sends
                    // a token request and lowers the count. Any result other than 400 removes the
                    // entry.
                    if (String.valueOf(state).equals("400.0")) {
                        if (!errorTokenRetry.containsKey(token)) {
                            errorTokenRetry.put(token, Integer.MAX_VALUE);
                        }
                        Integer count = errorTokenRetry.get(token);
                        if (count != null && count > 0) {
                            NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType305());
                            LogUtil.i("CustomArea", "token seems to be expired --- retry count " + count);
                            errorTokenRetry.put(token, count - 1);
                        }
                    } else {
                        if (errorTokenRetry.containsKey(token)) {
                            errorTokenRetry.remove(token);
                        }
                    }
                }
            }
        }, "zybbprice", refreshInterval * 1000);
        daemThread1.start();

        if (daemThread2 != null) {
            daemThread2.shutdownGracefully();
            daemThread2 = null;
        }
        // Runs every 20 * 1000, a fixed value, whatever the refresh setting says.
        daemThread2 = new DaemThread(new Runnable() {
            @Override
            public void run() {
                String tokenTime = Setting.getStringItem("zybbUpdateTime");
                String token = Setting.getStringItem("zybbToken");
                String expireIn = Setting.getStringItem("zybbExpireIn");
                LogUtil.i("CustomArea", "zybb token： " + ("".equals(token) ? "empty" : "present"));
                // A missing update time or token sends a request. If the time fields are also set,
                // the check below can send a second one in the same pass.
                if ("".equals(tokenTime) || "".equals(token)) {
                    NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType305());
                }
                // tokenTime is epoch milliseconds and expireIn is in seconds; both must parse as
                // numbers. Example: expireIn 7200 puts the expiry 7,200,000 ms after tokenTime.
                if (!"".equals(tokenTime) && !"".equals(expireIn)) {
                    long tt = Long.parseLong(tokenTime);
                    long expireTime = tt + Long.parseLong(expireIn) * 1000;
                    LogUtil.i("CustomArea", "zybb token update time " + sdf.format(new Date(tt)) + " expire in " + sdf.format(new Date(expireTime)));
                    long nowTime = System.currentTimeMillis();
                    // This amounts to fewer than 10 minutes left, or already expired. With 9
                    // minutes left a request is sent; with 11 minutes left, none is.
                    if ((expireTime > nowTime && expireTime - nowTime < 10 * 60 * 1000) || expireTime <= nowTime) {
                        NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType305());
                        LogUtil.i("CustomArea", "nearly expired, send token request");
                    }
                }
            }
        }, "zybbtoken", 20 * 1000);
        daemThread2.start();
    }

    /**
     * Only the tasks stop. The RecyclerView stays in root with its last data.
     */
    public void stop() {
        if (daemThread1 != null) {
            daemThread1.shutdownGracefully();
            daemThread1 = null;
        }
        if (daemThread2 != null) {
            daemThread2.shutdownGracefully();
            daemThread2 = null;
        }
    }

    /**
     * Drops products that are sold out, not on sale, unpriced, or priced above 100. If reading a
     * flag throws, the error is only printed, the other flag is still read and the price checks
     * still apply.
     */
    private List<Map<String, Object>> handleProducts(List<Map<String, Object>> products) {
        // Items are removed through the iterator, so the caller's list is changed and the same
        // list is returned.
        Iterator<Map<String, Object>> iterator = products.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> item = iterator.next();
            boolean shouldDelete = false;
            try {
                if ((boolean) item.get("sellOut")) {
                    shouldDelete = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (!(boolean) item.get("onSell")) {
                    shouldDelete = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (shouldDelete) {
                iterator.remove();
                continue;
            }
            if (item.get("price") == null) {
                iterator.remove();
                continue;
            }
            // The price must be stored as a Double for this cast. Example: 99.5 and 100.0 are
            // kept, and 100.01 is removed.
            if ((double) item.get("price") > 100.0d) {
                iterator.remove();
            }
        }
        return products;
    }

    // Returns the product at choosePos and advances choosePos for the next call.
    private Map<String, Object> chooseProduct(List<Map<String, Object>> products) {
        // Example: with 3 products, calls return items 0, 1 and 2, then null. choosePos stays at 3
        // after that.
        int i = 0;
        for (Map<String, Object> item : products) {
            if (i == choosePos) {
                choosePos++;
                return item;
            }
            i++;
        }
        return null;
    }
}

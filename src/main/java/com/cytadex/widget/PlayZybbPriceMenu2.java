/*
 * Loads a shop's price menu through ZYBBInterface.getData, using the token and URL kept in
 * Setting, and shows it as a horizontal RecyclerView inside the given RelativeLayout root. When a
 * fetch fails, the cached JSON under "zybbData" is used instead. filtData filters the products,
 * sorts them into the configured categories, and stores the result in zybbCategories; runOnUi then
 * builds or refreshes the list on the main thread. A second DaemThread watches the token's age and
 * asks for a new one over NettyClient with sendType305. setProperty must run before start, because
 * start's runnables read shopId, zybbUrl, reloadTime and the categories set there.
 */
package com.cytadex.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.bookfalltool.ZybbHelper;
import com.cytadex.config.Setting;
import com.cytadex.model.zybb.ZybbCategory;
import com.cytadex.model.zybb.ZybbProduct;
import com.cytadex.model.zybb.ZybbProductPicture;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.special.zhongyinbabi.ZYBBInterface;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlayZybbPriceMenu2 {

    private Context context;
    private RecyclerView recyclerView;
    private ZYBBPriceAdapter2 zybbPriceAdapter2;
    private ZybbCategory[] zybbCategories;
    /**
     * Number of product rows each category column holds; filtData adds at most this many entries
     * per category.
     */
    private int productRowNum;
    private int picWidth = 150;
    private int categoryNum;
    private int space;
    /**
     * Only the width and height of these params are used, copied into fresh params for the
     * RecyclerView in runOnUi.
     */
    private ViewGroup.LayoutParams params;
    private String picBackgroundColor;
    private String categoryFontColor; // 分类文字颜色
    private String productFontColor;
    private DaemThread daemThread1;
    private DaemThread daemThread2;
    /**
     * Created on first use, bound to the main Looper, so posted UI work runs on the main thread.
     */
    private Handler handler;
    private long reloadTime = -1;
    private String shopId = "";
    private View rootView;
    /**
     * Counts, per token, how many more sendType305 requests a 400 result may still trigger; the
     * entry is dropped as soon as a fetch with that token returns anything other than 400.
     */
    private HashMap<String, Integer> errorTokenRetry = new HashMap<>();
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private int pNameTSize;
    private int pMarkTSize;
    private int pPriceTSize;
    private int categoryTSize;
    private String zybbUrl;

    public PlayZybbPriceMenu2(Context context, View root, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.rootView = root;
        this.params = params;
    }

    public void setProperty(long reloadTime, String shopId, ZybbCategory[] zybbCategories, int productRowNum, int categoryNum,
                            int space, String picBackgroundColor, String categoryFontColor, String productFontColor,
                            int pNameTSize, int pMarkTSize, int pPriceTSize, int categoryTSize, String zybbUrl) {
        LogUtil.i("CustomArea", "PlayZybbPirceMenu2 setProperty categoryNum: " +categoryNum);
        // A reloadTime of zero or less is replaced by 20000 ms before being stored and later
        // passed to the fetch DaemThread.
        if (reloadTime <= 0) {
            reloadTime = 20 * 1000;
        }
        this.reloadTime = reloadTime;
        this.shopId = shopId;
        this.zybbCategories = zybbCategories;
        this.productRowNum = productRowNum;
        this.categoryNum = categoryNum;
        this.space = space;
        this.picBackgroundColor = picBackgroundColor;
        this.categoryFontColor = categoryFontColor;
        this.productFontColor = productFontColor;
        this.pNameTSize = pNameTSize;
        this.pMarkTSize = pMarkTSize;
        this.pPriceTSize = pPriceTSize;
        this.categoryTSize = categoryTSize;
        LogUtil.i("CustomArea", "zybbUrl " + zybbUrl);
        this.zybbUrl = zybbUrl;
        LogUtil.i("CustomArea", "pNameTSize: " + pNameTSize + " pMarkTSize: " + pMarkTSize + " pPriceTSize" + pPriceTSize);
    }

    public void start() {
        // Calling start again shuts down the previous fetch thread first, so two fetchers never
        // run side by side from one menu.
        if (daemThread1 != null) {
            daemThread1.shutdownGracefully();
            daemThread1 = null;
        }
        daemThread1 = new DaemThread(new Runnable() {
            @Override
            public void run() {
                // The token is read from Setting on every run, so a token stored after a 305
                // request is picked up on the next run without restarting.
                String zybbToken = Setting.getStringItem("zybbToken");
                String shopId1 = shopId;
                String url = zybbUrl;
                LogUtil.i("CustomArea", "PlayZybbPirceMenu2 daem start zybbToken: " + zybbToken + " shopId: " + shopId1 + " url: " + url);
                // With no token nothing is fetched; the token thread below is the part that asks
                // for one.
                if (!"".equals(zybbToken)) {
                    double zybbCode = -1;
                    try {
                        zybbCode = ZYBBInterface.getData(zybbToken, shopId1, url);
                        LogUtil.i("CustomArea", "zybb getData " + zybbCode + " " + (String.valueOf(zybbCode).equals("200.0")));
                        // The result code is compared through its double string form, so 200 reads
                        // as "200.0". Any other code, or a null priceData, falls back to the
                        // cached data.
                        if (!String.valueOf(zybbCode).equals("200.0") || ZYBBInterface.priceData == null) {
                            handleDefaultData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("CustomArea", "request zybb data error ", e);
                        // An exception leaves zybbCode at -1, so the 400 branch below is skipped
                        // and any retry count for this token is cleared.
                        handleDefaultData();
                    }
                    // priceData can still be null if the cached data was missing or unparseable;
                    // then the UI is not touched on this run.
                    if (ZYBBInterface.priceData != null) {
                        filtData(zybbCategories, ZYBBInterface.priceData, categoryNum);
                        LogUtil.i("CustomArea", "============print handled data start=============");
                        for (ZybbCategory z : zybbCategories) {
                            // Categories with an empty id are slots that show a single product
                            // picture instead of a product list.
                            if (z.getId().equals("")) {
                                LogUtil.i("CustomArea", "Category one Product: " + (z.getOneProduct() == null ? "null" : z.getOneProduct().toString()));
                            } else {
                                LogUtil.i("CustomArea", "Category id: " + z.getId() + " name: " + z.getName() + " showCount: " + z.getShowCount());
                                if (z.getProducts() != null && z.getProducts().size() > 0) {
                                    for (ZybbProduct product : z.getProducts()) {
                                        if (product instanceof ZybbProductPicture) {
                                            LogUtil.i("CustomArea", ((ZybbProductPicture) product).toString());
                                        } else {
                                            LogUtil.i("CustomArea", product.toString());
                                        }
                                    }
                                }
                            }
                        }
                        LogUtil.i("CustomArea", "============print handled data end=============");
                        runOnUi();
                    }
                    // A 400 result is treated as an expired token. The first 400 for a token seeds
                    // its count at Integer.MAX_VALUE, and each later 400 sends another 305 request
                    // and lowers the count by one.
                    if (String.valueOf(zybbCode).equals("400.0")) {
                        if (!errorTokenRetry.containsKey(zybbToken)) {
                            errorTokenRetry.put(zybbToken, Integer.MAX_VALUE);
                        }
                        Integer ret = errorTokenRetry.get(zybbToken);
                        if (ret != null && ret > 0) {
                            // 令牌过期了
                            NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType305());
                            LogUtil.i("CustomArea", "token seems to be expired --- retry count " + ret + "reloadTime " + reloadTime);
                            errorTokenRetry.put(zybbToken, ret - 1);
                        }
                    } else {
                        // Any other result, including -1 from an exception, resets the count for
                        // this token.
                        if (errorTokenRetry.containsKey(zybbToken)) {
                            errorTokenRetry.remove(zybbToken);
                        }
                    }
                }
            }
        }, "zybbGetData", reloadTime);
        daemThread1.start();

        if (daemThread2 != null) {
            daemThread2.shutdownGracefully();
            daemThread2 = null;
        }
        // The token thread is handed a fixed 20000, independent of reloadTime.
        daemThread2 = new DaemThread(new Runnable() {
            @Override
            public void run() {
                String updateTime = Setting.getStringItem("zybbUpdateTime");
                String zybbToken = Setting.getStringItem("zybbToken");
                String expireIn = Setting.getStringItem("zybbExpireIn");
                LogUtil.i("CustomArea", "zybb token： " + zybbToken);
                // A missing update time or token means no token has been obtained yet, so one is
                // requested.
                if ("".equals(updateTime) || "".equals(zybbToken)) {
                    // 未找到zybb获取令牌的时间
                    NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType305());
                }
                if (!("".equals(updateTime) || "".equals(expireIn))) {
                    long update = Long.parseLong(updateTime);
                    // expireIn is in seconds and the update time in milliseconds. For example, an
                    // update at 1,000,000 with expireIn 7200 gives an expiry of 1,000,000 +
                    // 7,200,000 = 8,200,000.
                    long expire = Long.parseLong(expireIn) * 1000 + update; // 令牌过期时间
                    LogUtil.i("CustomArea", "zybb token update time " + sdf.format(new Date(update)) + " expire in " + sdf.format(new Date(expire)));
                    long current = System.currentTimeMillis();
                    // The two cases together mean that less than ten minutes remain or the time
                    // has passed. At current 7,700,000 the gap is 500,000 < 600,000, so a new
                    // token is requested.
                    if ((expire > current && expire - current < 10 * 60 * 1000) || expire <= current) {
                        // 快过期了
                        NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType305());
                        LogUtil.i("CustomArea", "nearly expired, send token request");
                    }
                }
            }
        }, "zybbtoken", 20000);
        daemThread2.start();
    }

    /**
     * Only the two threads are stopped; a UI update already posted to the handler still runs.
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
     * If fewer categories were chosen than categoryNum columns, the array is padded with new
     * ZybbCategory objects up to categoryNum, and the padded array replaces the field at the end.
     */
    private void filtData(ZybbCategory[] zybbCategories, List<Map<String, Object>> data, int categoryNum) {
        if (zybbCategories.length < categoryNum) {
            LogUtil.i("CustomArea", "num of selected category smaller than column num");
            ZybbCategory[] nCategories = new ZybbCategory[categoryNum];
            for (int i = 0; i < categoryNum; i++) {
                if (i < zybbCategories.length) {
                    nCategories[i] = zybbCategories[i];
                } else {
                    nCategories[i] = new ZybbCategory();
                }
            }
            zybbCategories = nCategories;
        }
        List<ZybbProductPicture> qualifiedProductsToFillin = new ArrayList<>();
        for (ZybbCategory z : zybbCategories) {
            for (int i = 0; i < data.size(); i++) {
                // Each data entry must hold a "category" map with "id" and "name" and a "products"
                // list; every configured category is compared against every entry.
                Map<String, Object> categoryMap = (Map<String, Object>) data.get(i).get("category");
                if (z.getId().equals(categoryMap.get("id"))) {
                    LogUtil.i("CustomArea", "match id " + z.getId());
                    z.setName((String) categoryMap.get("name"));
                    List<Map<String, Object>> products = (List<Map<String, Object>>) data.get(i).get("products");
                    // handleProducts removes entries from this list in place, so the indexes below
                    // refer to the filtered list.
                    handleProducts(products);
                    if (z.getProducts() == null) {
                        z.setProducts(new ArrayList<>());
                    }
                    List<ZybbProduct> zybbProducts = z.getProducts();
                    // Cleared so that repeated runs replace the category's products instead of
                    // adding to them.
                    zybbProducts.clear();
                    if (products.size() > 0) {
                        // For example, with productRowNum 5, three usable products and showCount
                        // 10, rows 0 to 2 get products. At j = 3 the picture of the first product
                        // is added with rowsOccupy 5 - 3 = 2, and the loop stops. If only one row
                        // is left (j = 4), no picture is added, and a category with five or more
                        // shown products gets none.
                        for (int j = 0; j < this.productRowNum; j++) {
                            if (j >= products.size() || j >= z.getShowCount()) {
                                // 填充数据
                                ZybbProductPicture z1 = ZybbHelper.mapToZybbProductPicture(products.get(0));
                                LogUtil.i("CustomArea", "pic productRownum: " + productRowNum + " i: " + j);
                                if (productRowNum - j > 1) {
                                    z1.setRowsOccupy(productRowNum - j);
                                    zybbProducts.add(z1);
                                }
                                break;
                            } else {
                                ZybbProduct product = ZybbHelper.mapToZybbProduct(products.get(j));
                                ZybbProductPicture z1 = ZybbHelper.mapToZybbProductPicture(products.get(j));
                                zybbProducts.add(product);
                                // Every listed product also becomes a picture candidate for the
                                // empty-id slots, collected in category order, then product order.
                                qualifiedProductsToFillin.add(z1);
                            }
                        }
                    }
                }
            }
        }
        // Empty-id slots take candidates in order. Once the candidates run out, the remaining
        // slots keep whatever oneProduct they already had.
        int num = 0;
        for (ZybbCategory z : zybbCategories) {
            if (z.getId().equals("")) { // 特殊处理
                if (qualifiedProductsToFillin.size() > num) {
                    z.setOneProduct(qualifiedProductsToFillin.get(num));
                    num += 1;
                }
            }
        }
        this.zybbCategories = zybbCategories;
    }

    /**
     * Removes from the given list, in place, every product that is sold out, not on sale, has no
     * price, costs more than 100, or lacks a name, picture or spec. filtData relies on this
     * in-place change and ignores the returned list.
     */
    private List<Map<String, Object>> handleProducts(List<Map<String, Object>> products) {
        Iterator<Map<String, Object>> iterator = products.iterator();
        while (iterator.hasNext()) {
            Map<String, Object> stringObjectMap = iterator.next();
            boolean sellOut = false;
            boolean onSell = true;
            // If a flag is missing, unboxing null throws and is caught. That flag keeps its
            // default, and the other flag is still read.
            try {
                sellOut = (boolean) stringObjectMap.get("sellOut");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                onSell = (boolean) stringObjectMap.get("onSell");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (sellOut || !onSell) { // 售罄情况
                iterator.remove();
                LogUtil.i("CustomArea", "remove " + printProductMap(stringObjectMap));
                continue;
            }
            if (stringObjectMap.get("price") == null) { // 价格为空
                iterator.remove();
                LogUtil.i("CustomArea", "remove " + printProductMap(stringObjectMap));
                continue;
            } else {
                // The cast expects a Double. Gson gives JSON numbers that type when it parses into
                // Map<String, Object>, as in handleDefaultData.
                double price = (double) stringObjectMap.get("price");
                // Only prices strictly above 100 are dropped; a price of exactly 100 is kept.
                if (price > 100) {
                    iterator.remove();
                    LogUtil.i("CustomArea", "remove " + printProductMap(stringObjectMap));
                    continue;
                }
            }
            Object name = stringObjectMap.get("name"); // 商品名称
            Object pictureUrl = stringObjectMap.get("picture"); // 商品图片
            Object spec = stringObjectMap.get("spec");
            if (name == null || pictureUrl == null || spec == null) { // 不完整商品信息
                iterator.remove();
                LogUtil.i("CustomArea", "remove " + printProductMap(stringObjectMap));
            }
        }
        return products;
    }

    /**
     * Builds one log line; a missing key prints as "null".
     */
    private String printProductMap(Map<String, Object> data) {
        StringBuilder sb = new StringBuilder();
        return sb.append("product name: ").append(data.get("name"))
                .append(" picture: ").append(data.get("picture"))
                .append(" spec: ").append(data.get("spec"))
                .append(" price: ").append(data.get("price"))
                .append(" sellOut: ").append(data.get("sellOut"))
                .append(" onSell: ").append(data.get("onSell"))
                .toString();
    }

    /**
     * Returns the product at position index of the first category whose id equals typeId and which
     * has enough products. A matching category that is too short is skipped in favour of later
     * matches, and null is returned if none qualify.
     */
    private Map<String, Object> getQualifiedProductToFillin(List<Map<String, Object>> data, String typeId, int index) {
        for (int i = 0; i < data.size(); i++) {
            Map<String, Object> categoryMap = (Map<String, Object>) data.get(i).get("category");
            String id = (String) categoryMap.get("id");
            if (id != null && id.equals(typeId)) {
                List<Map<String, Object>> products = (ArrayList) data.get(i).get("products");
                if (index < products.size()) {
                    return products.get(index);
                }
            }
        }
        LogUtil.i("CustomArea", "can not get qualified product from category id: " + typeId);
        return null;
    }

    /**
     * All view work is posted to the main thread, because filtData and the fetch run on the
     * DaemThread.
     */
    private void runOnUi() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The first call builds the list and adds it to rootView, which must therefore be
                // a RelativeLayout. Later calls only notify the adapter.
                if (recyclerView == null) {
                    LogUtil.i("CustomArea", "create recyclerView start");
                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(params.width, params.height);
                    recyclerView = new RecyclerView(context);
                    // The adapter keeps the categories array it is given here, so later runs show
                    // up through changes to those same ZybbCategory objects. Half of space is
                    // passed, e.g. space 20 gives 10.
                    zybbPriceAdapter2 = new ZYBBPriceAdapter2(context, zybbCategories, params1.width, params1.height, PlayZybbPriceMenu2.this.space / 2, productRowNum, picBackgroundColor, categoryFontColor, productFontColor, pNameTSize, pMarkTSize, pPriceTSize, categoryTSize);
                    recyclerView.setAdapter(zybbPriceAdapter2);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                    ((RelativeLayout) rootView).addView(recyclerView, params1);
                    LogUtil.i("CustomArea", "create recyclerView end");
                } else {
                    // Refreshes every item, because filtData may have changed any category's
                    // products or single product.
                    zybbPriceAdapter2.notifyDataSetChanged();
                    LogUtil.i("CustomArea", "recyclerView notifyDataSetChanged");
                }
            }
        });
    }

    /**
     * Reads the cached JSON in "zybbData" and sets ZYBBInterface.priceData to its "result" list.
     * If the value is missing or malformed, the error is logged and priceData keeps its previous
     * value.
     */
    private void handleDefaultData() {
        String zybbData;
        LogUtil.i("CustomArea", "handle default data start");
        try {
            zybbData = Setting.getStringItem("zybbData");
            Gson gson = new Gson();
            Map<String, Object> map = gson.fromJson(zybbData, new TypeToken<Map<String, Object>>() {
            }.getType());
            ZYBBInterface.priceData = (List<Map<String, Object>>) map.get("result");
        } catch (Exception e) {
            LogUtil.e("CustomArea", "handle default data error", e);
        }
        LogUtil.i("CustomArea", "handle default data end");
    }
}

/*
 * Fetches price data on a background DaemThread, filters and arranges it into category columns,
 * then rebuilds a horizontal price-menu view on the main thread. setProperty has to run before
 * start: it stores sizes, colors and the configured categories, and raises
 * ZYBBInterface.isDataUpdate so the next fetch that yields data redraws the view. start runs two
 * DaemThreads. One calls ZYBBInterface.getData, falls back to the cached "zybbData" setting, then
 * runs filtData and runOnUi; the other writes a sendType305 message through NettyClient when the
 * stored token is missing or close to expiry. filtData writes zybbCategories and maxLine, runOnUi
 * posts view building to a main-looper Handler, and the setUICate methods size each column and set
 * rowHeight, which in turn sizes the foot filler.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.bookfalltool.ZybbHelper;
import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.model.zybb.ZybbCategory;
import com.cytadex.model.zybb.ZybbProduct;
import com.cytadex.model.zybb.ZybbProductPicture;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.special.zhongyinbabi.ZYBBInterface;
import com.cytadex.thread.DaemThread;
import com.cytadex.tool.GlideLoadHelper;
import com.cytadex.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlayZybbPriceMenu3 {
    /**
     * Array the UI draws; filtData replaces it with the filtered array, padded with placeholder
     * categories whose id is empty.
     */
    private ZybbCategory[] zybbCategories;
    /**
     * The categories as configured in setProperty. filtData always matches against this array, so
     * each run starts from the configured ids and not from the previous run's output; its
     * ZybbCategory objects are still updated in place.
     */
    private ZybbCategory[] configuredCategories;

    private String zybbUrl;
    private View rootView;
    private DaemThread daemThread1;
    private DaemThread daemThread2;

    private String shopId = "";
    private Context context;

    private int productRowNum;
    private int categoryNum;
    private int space;
    private String picBackgroundColor;
    private String categoryFontColor;
    private String productFontColor;
    private int pNameTSize;//商品名称字体大小
    private int pMarkTSize;//商品标识字号大小
    private int pPriceTSize;//商品价格字号大小
    private int categoryTSize;
    private String footBg;//底部填充色

    private int cateWidth;
    private int expandWidth;
    private int cateMargin;
    private int cateSpace;
    private int catePadding;
    private int expandSpace;

    private int picWidth = 150;
    private Handler handler;
    private LinearLayout linearRootView;
    private RecyclerView recyclerView;
    private ZYBBPriceAdapter4 zybbPriceAdapter4;

    /**
     * Stays -1 until setProperty runs, which stores 20000 for any value that is not positive;
     * start hands it to the fetch thread's DaemThread.
     */
    private long reloadTime = -1;

    private int expandCount = 0;

    /**
     * Token -> remaining retries after a 400 result; starts at Integer.MAX_VALUE and loses one per
     * 400, and any other result removes the entry.
     */
    private HashMap<String, Integer> errorTokenRetry = new HashMap<>();
    /**
     * Used only to log the token's update and expiry times, both held as epoch milliseconds.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * One fixed decimal for the picture column's price, e.g. 12 -> "12.0" and 3.26 -> "3.3".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    //各品类商品的最大行数
    private int maxLine = 0;
    private boolean needChange = true;
    private ViewGroup.LayoutParams params;

    private float picSpecTextSize = 20;
    private float picPriceTextSize = 52;

    private int categoryMarginTop = 15;//品类上下边距

    /**
     * Row height in pixels computed by setUICate1/setUICate2 during a UI pass; runOnUi reads it
     * afterwards to size the foot area, and 0 means no column has been sized yet.
     */
    private int rowHeight = 0;

    /**
     * params.height is the height given to every column; runOnUi reaches it as
     * PlayZybbPriceMenu3.this.params because a local array there shadows the field.
     */
    public PlayZybbPriceMenu3(Context context, View rootView, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.rootView = rootView;
        this.params = params;
    }

    /**
     * Only stores values and logs them; nothing is fetched or drawn until start runs and a fetch
     * returns data.
     */
    public void setProperty(long reloadTime, String shopId,
                            ZybbCategory[] zybbCategories, int productRowNum, int categoryNum, int space,
                            String picBackgroundColor, String categoryFontColor, String productFontColor,
                            int pNameTSize, int pMarkTSize, int pPriceTSize, int categoryTSize, String url, String footBg,
                            int cateWidth, int cateMargin, int cateSpace, int catePadding,int expandWidth,int expandSpace) {
        LogUtil.i("CustomArea", "PlayZybbPirceMenu3 setProperty categoryNum: " + categoryNum);
        // A zero or negative value, such as the initial -1, becomes 20000.
        this.reloadTime = reloadTime > 0 ? reloadTime : 20000;
        this.shopId = shopId;
        this.zybbCategories = zybbCategories;
        // Both fields refer to the same array at this point; they part only when filtData assigns
        // its padded result to zybbCategories.
        this.configuredCategories = zybbCategories;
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
        LogUtil.i("CustomArea", "zybbUrl " + url);
        this.zybbUrl = url;
        this.footBg = footBg;
        this.cateWidth = cateWidth;
        this.cateMargin = cateMargin;
        this.cateSpace = cateSpace;
        this.catePadding = catePadding;
        this.expandWidth = expandWidth;
        this.expandSpace = expandSpace;
        LogUtil.i("CustomArea", "pNameTSize: " + pNameTSize + " pMarkTSize: " + pMarkTSize + " pPriceTSize" + pPriceTSize);
        // Arms runOnUi, which draws only while this flag is true and clears it, so new properties
        // produce a redraw on the next fetch that has data.
        ZYBBInterface.isDataUpdate = true;
    }

    private int[] zybbParams;

    public void setParams(int[] zybbParams) {
        this.zybbParams = zybbParams;
    }

    /**
     * 开启daem
     */
    public void start() {
        // Any earlier fetch thread is shut down and dropped first, so calling start again replaces
        // the thread instead of adding a second one.
        if (daemThread1 != null) {
            daemThread1.shutdownGracefully();
            daemThread1 = null;
        }
        // Each run of this runnable fetches, filters and draws; shopId and zybbUrl are read fresh
        // on every run, so later setProperty values are picked up.
        daemThread1 = new DaemThread(new Runnable() {
            @Override
            public void run() {
                // Without a stored token the run does nothing; the token thread below is what
                // requests one.
                String zybbToken = Setting.getStringItem("zybbToken");
                String shopIdLocal = shopId;
                String zybbUrlLocal = zybbUrl;
                LogUtil.i("CustomArea", "PlayZybbPirceMenu2 daem start zybbToken: " + ("".equals(zybbToken) ? "empty" : "***") + " shopId: " + shopIdLocal + " url: " + zybbUrlLocal);
                if (!"".equals(zybbToken)) {
                    // Stays -1 when getData throws, which counts as neither 200 nor 400 below.
                    double code = -1;
                    try {

                        // getData returns a double, so success is checked against its string form
                        // "200.0" (String.valueOf(200.0)).
                        code = ZYBBInterface.getData(zybbToken, shopIdLocal, zybbUrlLocal);
                        LogUtil.i("CustomArea", "zybb getData " + code + " " + (String.valueOf(code).equals("200.0")));

                        // Any non-200 code, or a 200 that left priceData null, falls back to the
                        // cached copy in settings; if that cache cannot be parsed, priceData keeps
                        // whatever value it had before.
                        if (!String.valueOf(code).equals("200.0") || ZYBBInterface.priceData == null) {
                            handleDefaultData();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.e("CustomArea", "request zybb data error ", e);
                        handleDefaultData();
                    }
                    // Runs for fresh, cached or earlier data alike, as long as some list is
                    // present.
                    if (ZYBBInterface.priceData != null) {
                        try {
                            // A failure here is only logged; zybbCategories then keeps its
                            // previous contents and runOnUi still draws from them.
                            filtData(configuredCategories, ZYBBInterface.priceData, categoryNum);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e("CustomArea", "filt zybb data error ", e);
                        }
                        LogUtil.i("CustomArea", "============print handled data start=============");
                        // Logs the arranged columns: placeholders (empty id) show their single
                        // picture product, and the others show their product list.
                        for (ZybbCategory zybbCategory : zybbCategories) {
                            if (zybbCategory.getId().equals("")) {
                                LogUtil.i("CustomArea", "Category one Product: " + (zybbCategory.getOneProduct() == null ? "null" : zybbCategory.getOneProduct().toString()));
                            } else {
                                LogUtil.i("CustomArea", "Category id: " + zybbCategory.getId() + " name: " + zybbCategory.getName() + " showCount: " + zybbCategory.getShowCount());
                                if (zybbCategory.getProducts() != null && zybbCategory.getProducts().size() > 0) {
                                    for (ZybbProduct product : zybbCategory.getProducts()) {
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
                        //获取到数据
                        runOnUi();

                    }


                    // A 400 result is treated as an expired token: a new one is requested and this
                    // token's retry count goes down by one.
                    if (String.valueOf(code).equals("400.0")) {
                        // The first 400 for a token starts its count at Integer.MAX_VALUE, so in
                        // practice a token request is written after every 400.
                        if (!errorTokenRetry.containsKey(zybbToken)) {
                            errorTokenRetry.put(zybbToken, Integer.MAX_VALUE);
                        }
                        Integer count = errorTokenRetry.get(zybbToken);
                        // Once a token's count reaches 0 no more requests are written for it; this
                        // thread never raises the count again.
                        if (count != null && count > 0) {
                            NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType305());
                            LogUtil.i("CustomArea", "token seems to be expired --- retry count " + count + "reloadTime " + reloadTime);
                            errorTokenRetry.put(zybbToken, count - 1);
                        }
                    } else {
                        //清除重试计数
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
        // Token thread, constructed with 20000 and independent of reloadTime; like the fetch
        // thread, an earlier instance is shut down first.
        daemThread2 = new DaemThread(new Runnable() {
            @Override
            public void run() {

                String updateTime = Setting.getStringItem("zybbUpdateTime");
                String zybbToken = Setting.getStringItem("zybbToken");
                String zybbExpireIn = Setting.getStringItem("zybbExpireIn");

                LogUtil.i("CustomArea", "zybb token： " + ("".equals(zybbToken) ? "empty" : "***"));
                // A missing update time or token always triggers a request. In the same run the
                // expiry check below may write a second one.
                if ("".equals(updateTime) || "".equals(zybbToken)) {
                    NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType305());
                }
                // Update time is in epoch milliseconds and expireIn is in seconds; a non-numeric
                // value makes parseLong throw out of run().
                if (!"".equals(updateTime) && !"".equals(zybbExpireIn)) {
                    long updateTimeI = Long.parseLong(updateTime);
                    // Example: update time 1,000,000 ms and expireIn 7200 give an expiry of
                    // 7200*1000 + 1,000,000 = 8,200,000 ms.
                    long expireTimeI = Long.parseLong(zybbExpireIn) * 1000 + updateTimeI;
                    LogUtil.i("CustomArea", "zybb token update time " + sdf.format(new Date(updateTimeI)) + " expire in " + sdf.format(new Date(expireTimeI)));
                    long currentTime = System.currentTimeMillis();
                    // Requests a token when expiry is less than ten minutes (600,000 ms) away or
                    // already past; continuing the example, a current time of 7,700,000 leaves
                    // 500,000 ms, so it sends.
                    if ((expireTimeI > currentTime && expireTimeI - currentTime < 10 * 60 * 1000) || expireTimeI <= currentTime) {
                        NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType305());
                        LogUtil.i("CustomArea", "nearly expired, send token request");
                    }
                }

            }
        }, "zybbtoken", 20000);
        daemThread2.start();

    }
    
    /**
     * Shuts both threads down and clears them; start can be called again afterwards.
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
     * Matches each configured category against the fetched list by id, fills its product list
     * (plus an optional picture that fills the remaining rows), pads with empty placeholder
     * categories up to categoryNum, hands the placeholders pictures of shown products, and
     * computes maxLine.
     */
    private void filtData(ZybbCategory[] zybbCategories, List<Map<String, Object>> list, int categoryNum) {

        List<ZybbCategory> categoryList = new ArrayList();
        List<ZybbProductPicture> pictureList = new ArrayList();
        //筛选品类
        for (ZybbCategory zybbCategory : zybbCategories) {
            // Every data entry is checked against every configured category, so a category matched
            // by two entries is filled twice and added to categoryList twice.
            for (Map<String, Object> map : list) {
                // Each entry is expected to hold a "category" map with "id", "name" and
                // "categoryAnnotation", plus a "products" list of maps.
                Map<String, Object> categoryMap = (Map<String, Object>) map.get("category");
                if (zybbCategory.getId().equals(categoryMap.get("id"))) {
                    LogUtil.i("CustomArea", "match id " + zybbCategory.getId());
                    // The configured object is updated in place with the server's name and
                    // annotation; the annotation becomes the subname label.
                    zybbCategory.setSubName((String) categoryMap.get("categoryAnnotation"));
                    zybbCategory.setName((String) categoryMap.get("name"));
                    List<Map<String, Object>> products = (List<Map<String, Object>>) map.get("products");
                    // Removes unsold, off-sale, unpriced, over-100 and incomplete products from
                    // the fetched list itself, so everything later reads the filtered list.
                    handleProducts(products);
                    if (zybbCategory.getProducts() == null) {
                        zybbCategory.setProducts(new ArrayList<>());
                    }
                    List<ZybbProduct> products1 = zybbCategory.getProducts();
                    // The product list is rebuilt from scratch on each run, because the same
                    // configured object is reused every time.
                    products1.clear();
                    // A category with no products left after filtering is not added, so it takes
                    // no column.
                    if (products.size() > 0) {
                        //如果展开跨2列
                        for (int i = 0; i < (zybbCategory.getExpandEnable() ? zybbCategory.getShowCount() : productRowNum); i++) {
                            // The loop bound is showCount for expanded categories and
                            // productRowNum otherwise. Example: productRowNum 6, showCount 4, 10
                            // products: i = 0..3 add products and i = 4 takes the picture branch.
                            if (i < products.size() && i < zybbCategory.getShowCount()) {
                                //数量刚好或不足,放商品
                                ZybbProduct zybbProduct = ZybbHelper.mapToZybbProduct(products.get(i));
                                ZybbProductPicture zybbProductPicture = ZybbHelper.mapToZybbProductPicture(products.get(i));
                                products1.add(zybbProduct);
                                pictureList.add(zybbProductPicture);
                            } else {
                                //放图片
                                ZybbProductPicture zybbProductPicture;
                                // The picture always shows the category's first product, and the
                                // loop ends after this branch whether or not the picture is added.
                                zybbProductPicture = ZybbHelper.mapToZybbProductPicture(products.get(0));
                                LogUtil.i("CustomArea", "pic productRownum: " + productRowNum + " i: " + i);
                                // The picture fills the rows left over and needs at least two of
                                // them. In the example, 6 - 4 = 2 rows are occupied; with
                                // showCount 5, 6 - 5 = 1, so no picture is added.
                                if (productRowNum - i > 1 && zybbCategory.isShowPicture()) {
                                    //放图片
                                    zybbProductPicture.setRowsOccupy(productRowNum - i);
                                    products1.add(zybbProductPicture);
                                }
                                //图片处理完后退出
                                break;
                            }
                        }
                        categoryList.add(zybbCategory);
                    }

                } else {
                    LogUtil.i("CustomArea", "not match id " + zybbCategory.getId() + " " + categoryMap.get("id"));
                }

            }
        }

        ZybbCategory[] zybbCategoryArr;
        // Example: categoryNum 5 and 3 matched categories give the 3 matches followed by 2 new
        // ZybbCategory placeholders, which the code treats as placeholders because their id is
        // empty.
        if (categoryList.size() < categoryNum) {
            LogUtil.i("CustomArea", "num of selected category smaller than column num");
            //品类数量小于列数,不足部分用空白占位品类
            zybbCategoryArr = new ZybbCategory[categoryNum];
            for (int i = 0; i < categoryNum; i++) {
                if (i < categoryList.size()) {
                    zybbCategoryArr[i] = categoryList.get(i);
                } else {
                    zybbCategoryArr[i] = new ZybbCategory();
                }
            }
        } else {
            // With at least categoryNum matches nothing is padded, and the array may be longer
            // than the number of columns drawn.
            zybbCategoryArr = categoryList.toArray(new ZybbCategory[]{});
        }

        //放图片
        int picCount = 0;
        // Placeholders take entries from pictureList in order, and pictureList holds every shown
        // product across categories in match order. In the example above, the two placeholders get
        // the first two products shown overall.
        for (ZybbCategory zybbCategory : zybbCategoryArr) {
            if (zybbCategory.getId().equals("")) {
                if (pictureList.size() > picCount) {
                    zybbCategory.setOneProduct(pictureList.get(picCount));
                    picCount++;
                }
            }

        }

        //获取行数上限值
        maxLine = 0;
        // maxLine is the most rows any category uses, not counting a trailing picture; runOnUi
        // uses it to size the empty foot area.
        for (ZybbCategory zybbCategory : zybbCategoryArr) {
            List<ZybbProduct> products = zybbCategory.getProducts();
            if (products != null && products.size() > 0) {
                // Expanded categories spread products over two lists, so rows are ceil(size / 2):
                // 7 products -> 3 + 1 = 4 rows.
                if (zybbCategory.isExpandEnable()) {
                    //展开行数
                    maxLine = Math.max(maxLine, products.size() / 2 + products.size() % 2);
                } else {
                    // A trailing picture is not counted: 4 products plus a picture -> 4 rows.
                    if (products.get(products.size() - 1) instanceof ZybbProductPicture) {
                        maxLine = Math.max(maxLine, products.size() - 1);
                    } else {
                        maxLine = Math.max(maxLine, products.size());
                    }
                }
            }
        }
        Log.i("Test20250609", "maxLine " + maxLine);

        // The displayed array is replaced by the filtered and padded one. Later runs match
        // against the original configuration again.
        this.zybbCategories = zybbCategoryArr;

    }

    /**
     * Filters the list in place and returns the same list. A product is kept only if it is not
     * sold out, is on sale, has a price of at most 100, and has a name, picture and spec.
     */
    private List<Map<String, Object>> handleProducts(List<Map<String, Object>> productTemp) {
        //过滤售罄和未上架
        Iterator<Map<String, Object>> iterator1 = productTemp.iterator();
        // Iterator.remove is used so that entries can be dropped while walking the list.
        while (iterator1.hasNext()) {
            Map<String, Object> map = iterator1.next();
            boolean sellOut = false;
            boolean onSell = false;
            // If a flag is missing or not a Boolean, the cast throws and that flag stays false;
            // the other flag is still read.
            try {
                sellOut = (boolean) map.get("sellOut");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                onSell = !(boolean) map.get("onSell");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The onSell variable holds the negation, so true means the product is not on sale.
            if (sellOut || onSell) {
                iterator1.remove();
                LogUtil.i("CustomArea", "remove " + printProductMap(map));
                continue;
            }
            // A product without a price is removed.
            if (map.get("price") == null) {
                iterator1.remove();
                LogUtil.i("CustomArea", "remove " + printProductMap(map));
                continue;
            } else {
                // The value must be a Double, which is what Gson produces for JSON numbers in an
                // Object map; any other type makes this cast throw out of handleProducts. 100.0 is
                // kept and 100.5 is removed.
                if ((double) map.get("price") > 100) {
                    iterator1.remove();
                    LogUtil.i("CustomArea", "remove " + printProductMap(map));
                    continue;
                }
            }
            //过滤名称、图片或规格为空
            if (map.get("name") == null || map.get("picture") == null || map.get("spec") == null) {
                // A product that still lacks a name, picture or spec is removed.
                iterator1.remove();
                LogUtil.i("CustomArea", "remove " + printProductMap(map));
            }
        }
        return productTemp;
    }

    /**
     * One-line summary of the product fields the filter looks at, used in removal logs.
     */
    private String printProductMap(Map<String, Object> map) {
        return "product name: " + map.get("name") + " picture: " + map.get("picture") + " spec: " + map.get("spec") + " price: " + map.get("price") + " sellOut: " + map.get("sellOut") + " onSell: " + map.get("onSell");
    }

    /**
     * 按category id查找可补入的商品
     */
    private Map<String, Object> getQualifiedProductToFillin(List<Map<String, Object>> zybbProductList, String id, int gapRows) {
        // Finds the data entry with category id equal to id and returns its product at index
        // gapRows, or null when there is no such entry or gapRows is past the end of its list.
        for (int i = 0; i < zybbProductList.size(); i++) {
            // A missing "category" map makes this line throw; a missing id only causes the entry
            // to be skipped.
            String categoryId = (String) ((Map<String, Object>) zybbProductList.get(i).get("category")).get("id");
            if (categoryId != null && categoryId.equals(id)) {
                List<Map<String, Object>> products = (ArrayList<Map<String, Object>>) zybbProductList.get(i).get("products");
                if (gapRows < products.size()) {
                    return products.get(gapRows);
                }
            }
        }
        LogUtil.i("CustomArea", "can not get qualified product from category id: " + id);
        return null;
    }

    /**
     * Works out column count and foot visibility on the calling (fetch) thread, then posts the
     * view rebuild to the main looper.
     */
    private void runOnUi() {
        // Without a raised isDataUpdate flag nothing is redrawn, so repeated fetches of the same
        // configuration draw only once.
        if (!ZYBBInterface.isDataUpdate) {
            Log.i("Test20250728", "data not update");
            return;
        }
        ZYBBInterface.isDataUpdate = false;
        // The Handler is created lazily on the main looper, so post() runs the rebuild on the UI
        // thread whichever thread calls this.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        boolean isShowFoot = true;
        int expandNum = 0;

        int j = 0;
        // The foot filler is hidden as soon as any category shows a picture.
        for (ZybbCategory zybbCategory : zybbCategories) {
            if (zybbCategory.isShowPicture()) {
                //有品类显示图片时不显示底部填充
                isShowFoot = false;
            }
            // Only the first six categories (j = 0..5) count toward expandNum.
            if (j <= 5) {
                expandNum += zybbCategory.isExpandEnable() ? 1 : 0;
                j++;
            }
        }

        LogUtil.i("CustomArea", "run ui step1 ");
        // Index map used by the setUICate methods: 0 cateMargin, 1 cateSpace, 2 catePadding, 3
        // expandSpace, 4 cateWidth, 5 expandWidth.
        int[] params = new int[]{cateMargin, cateSpace, catePadding, expandSpace, cateWidth, expandWidth};
        Log.i("Test20250605", "real cate num: " + zybbCategories.length + " task cate num: " + categoryNum + " expand: " + expandNum);
        params[4] = cateWidth;
        params[0] = cateMargin;
        params[1] = cateSpace;
        params[2] = catePadding;
        params[3] = expandSpace;
        params[5] = expandWidth;

        LogUtil.i("CustomArea", "params " + params.toString());

        linearRootView = rootView.findViewById(R.id.ly_categories);
        // An expanded category takes the slot of two columns. Example: categoryNum 5 with one
        // expanded category builds 4 columns from zybbCategories[0..3]; if the array were shorter,
        // the indexing would throw inside the try below and only be logged.
        int finalCategoryNum = categoryNum - expandNum;
        LogUtil.i("CustomArea", "run ui step2 ");

        // Copied into an effectively final local so the posted Runnable can read it.
        boolean finalIsShowFoot = isShowFoot;

        handler.post(new Runnable() {
            @Override
            public void run() {
                // Every pass inflates all columns afresh, so their RecyclerViews start without
                // adapters.
                if (linearRootView != null && linearRootView.getChildCount() > 0) {
                    linearRootView.removeAllViews();
                }
                // Any error while building views is logged, and the columns added before the error
                // stay on screen.
                try {
                    long now = System.currentTimeMillis();
                    LogUtil.i("CustomArea", "run ui step3 zybbCategories.length " + zybbCategories.length);

                    for (int j = 0; j < finalCategoryNum; j++) {

                        // Only the first column gets the outer left margin and no divider; later
                        // columns carry a divider inside their cateSpace gap.
                        if (j == 0) {
                            boolean isExpand = zybbCategories[j].isExpandEnable();

                            if (isExpand) {
                                View v = LayoutInflater.from(context).inflate(R.layout.zybbprice1_category_item1, null, false);
                                v.findViewById(R.id.view_categorytitle).setBackgroundColor(Color.parseColor(footBg));
                                ((DashView) v.findViewById(R.id.dashview_zybb)).setVisibility(View.GONE);
                                // Expanded columns are expandWidth wide, normal ones cateWidth.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params[5], ViewGroup.LayoutParams.MATCH_PARENT);
                                //首列左侧保留边距
                                layoutParams.leftMargin = params[0];
                                // Top and bottom margins equal categoryMarginTop, and the
                                // row-height formula subtracts exactly twice that.
                                layoutParams.topMargin = categoryMarginTop;
                                layoutParams.bottomMargin = categoryMarginTop;
                                linearRootView.addView(v, layoutParams);
                                // setUICate2 re-reads ZYBBInterface.priceData to split this
                                // category into two lists.
                                setUICate2(v, params[4], PlayZybbPriceMenu3.this.params.height, zybbCategories[j], params);
                                LogUtil.i("CustomArea", "set ui 1 ");
                            } else {
                                // A first column that is a placeholder still uses the normal
                                // category layout; the picture layout is only used from the second
                                // column on.
                                View v = LayoutInflater.from(context).inflate(R.layout.zybbprice1_category_item0, null, false);
                                v.findViewById(R.id.view_categorytitle).setBackgroundColor(Color.parseColor(footBg));
                                ((DashView) v.findViewById(R.id.dashview_zybb)).setVisibility(View.INVISIBLE);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params[4], ViewGroup.LayoutParams.MATCH_PARENT);
                                layoutParams.leftMargin = params[0];
                                layoutParams.topMargin = categoryMarginTop;
                                layoutParams.bottomMargin = categoryMarginTop;
                                linearRootView.addView(v, layoutParams);
                                setUICate1(v, params[4], PlayZybbPriceMenu3.this.params.height, zybbCategories[j], params);
                                LogUtil.i("CustomArea", "set ui 2");
                            }

                        } else {
                            if (zybbCategories[j].isExpandEnable()) {
                                View v = LayoutInflater.from(context).inflate(R.layout.zybbprice1_category_item1, null, false);
                                v.findViewById(R.id.view_categorytitle).setBackgroundColor(Color.parseColor(footBg));
                                DashView dashView = v.findViewById(R.id.dashview_zybb);
                                dashView.setVisibility(View.VISIBLE);
                                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) dashView.getLayoutParams();
                                // Centres the dashed divider in the gap: with cateSpace 20 it sits
                                // 10 from the left edge and keeps 10 on its right.
                                layoutParams1.leftMargin = params[1] / 2;
                                layoutParams1.rightMargin = params[1] / 2;
                                dashView.setLayoutParams(layoutParams1);

                                RelativeLayout relativeLayout = v.findViewById(R.id.layout_zybbcategory);
                                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                                // Pushes the content past the gap, which is why the column width
                                // below is cateSpace plus the content width.
                                layoutParams2.leftMargin = params[1];
                                relativeLayout.setLayoutParams(layoutParams2);

                                // Example: cateSpace 20 and expandWidth 420 give a column 440
                                // wide.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params[1] + params[5], ViewGroup.LayoutParams.MATCH_PARENT);
                                layoutParams.topMargin = categoryMarginTop;
                                layoutParams.bottomMargin = categoryMarginTop;
                                linearRootView.addView(v, layoutParams);
                                setUICate2(v, params[4], PlayZybbPriceMenu3.this.params.height, zybbCategories[j], params);
                                LogUtil.i("CustomArea", "set ui 3 ");
                            } else {
                                // An empty id marks a placeholder from filtData, which is drawn as
                                // a single picture column.
                                if (!zybbCategories[j].getId().equals("")) {
                                    View v = LayoutInflater.from(context).inflate(R.layout.zybbprice1_category_item0, null, false);
                                    v.findViewById(R.id.view_categorytitle).setBackgroundColor(Color.parseColor(footBg));
                                    DashView dashView = v.findViewById(R.id.dashview_zybb);
                                    dashView.setVisibility(View.VISIBLE);
                                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) dashView.getLayoutParams();
                                    layoutParams1.leftMargin = params[1] / 2;
                                    layoutParams1.rightMargin = params[1] / 2;
                                    dashView.setLayoutParams(layoutParams1);

                                    RelativeLayout relativeLayout = v.findViewById(R.id.layout_zybbcategory);
                                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                                    layoutParams2.leftMargin = params[1];
                                    relativeLayout.setLayoutParams(layoutParams2);

                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params[1] + params[4], ViewGroup.LayoutParams.MATCH_PARENT);
                                    layoutParams.topMargin = categoryMarginTop;
                                    layoutParams.bottomMargin = categoryMarginTop;
                                    linearRootView.addView(v, layoutParams);
                                    setUICate1(v, params[4], PlayZybbPriceMenu3.this.params.height, zybbCategories[j], params);
                                    LogUtil.i("CustomArea", "set ui 4 ");
                                } else {
                                    // Placeholder layout; setUICate3 leaves it as inflated when no
                                    // picture product was assigned.
                                    View v = LayoutInflater.from(context).inflate(R.layout.zybbprice1_category_item2, null, false);
                                    DashView dashView = v.findViewById(R.id.dashview_zybb);

                                    dashView.setVisibility(View.VISIBLE);
                                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) dashView.getLayoutParams();
                                    layoutParams1.leftMargin = params[1] / 2;
                                    layoutParams1.rightMargin = params[1] / 2;
                                    dashView.setLayoutParams(layoutParams1);

                                    RelativeLayout relativeLayout = v.findViewById(R.id.ly_imgarea);
                                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
                                    layoutParams2.leftMargin = params[1];
                                    relativeLayout.setLayoutParams(layoutParams2);

                                    // Same width as a normal category column, so placeholders line
                                    // up with their neighbours.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params[1] + params[4], ViewGroup.LayoutParams.MATCH_PARENT);
                                    layoutParams.topMargin = categoryMarginTop;
                                    layoutParams.bottomMargin = categoryMarginTop;
                                    linearRootView.addView(v, layoutParams);
                                    setUICate3(v, params[4], PlayZybbPriceMenu3.this.params.height, zybbCategories[j], params);
                                    LogUtil.i("CustomArea", "set ui 5 ");
                                }
                            }

                        }
                    }

                    LogUtil.i("CustomArea", "run ui step4 ");

                    // The foot filler is shown only if a column has set rowHeight, at least two
                    // rows stay empty below the tallest category, and no category shows a picture.
                    if (rowHeight > 0 && (productRowNum - maxLine) > 1 && finalIsShowFoot) {
                        // One empty row is left out. Example: productRowNum 6, maxLine 3,
                        // rowHeight 40 -> (6 - 3 - 1) * 40 = 80.
                        int marginOffset = (productRowNum - maxLine - 1) * rowHeight;
                        // Capped at 110 pixels: with rowHeight 60 the example would give 120 and
                        // is cut to 110.
                        marginOffset = Math.min(marginOffset, 110);
                        // The columns are raised by the same amount the foot view is given as
                        // height, so the foot fills the space freed below them.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearRootView.getLayoutParams();
                        layoutParams.bottomMargin = marginOffset;
                        linearRootView.setLayoutParams(layoutParams);

                        View footView = rootView.findViewById(R.id.view_foot);
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) footView.getLayoutParams();
                        layoutParams2.height = marginOffset;
                        footView.setLayoutParams(layoutParams2);
                        footView.setVisibility(View.VISIBLE);
                        footView.setBackgroundColor(Color.parseColor(footBg));
                    } else {
                        // Otherwise the columns reach the bottom and the foot view is hidden but
                        // still takes layout space (INVISIBLE).
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearRootView.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        linearRootView.setLayoutParams(layoutParams);
                        rootView.findViewById(R.id.view_foot).setVisibility(View.INVISIBLE);
                    }
                    LogUtil.i("Play", "zybb ui refresh cost " + (System.currentTimeMillis() - now));
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("CustomArea", "run ui error: ", e);
                }

            }
        });
    }

    //处理请求失败情况
    private void handleDefaultData() {
        // Loads the last saved response from settings into ZYBBInterface.priceData; any error is
        // logged and leaves priceData unchanged.
        LogUtil.i("CustomArea", "handle default data start");
        try {
            String zybbDataString = Setting.getStringItem("zybbData");
            Map<String, Object> zybbData;
            // Gson yields nested Maps, Lists, Strings, Doubles and Booleans here, which is what
            // filtData and handleProducts cast to.
            zybbData = new Gson().fromJson(zybbDataString, new TypeToken<Map<String, Object>>() {
            }.getType());
            // A null parse result leaves priceData as it was.
            if (zybbData != null) {
                // Only the "result" list is used, in the same per-category entry format the fetch
                // provides.
                ZYBBInterface.priceData = (List<Map<String, Object>>) zybbData.get("result");
            }
        } catch (Exception e) {
            LogUtil.e("CustomArea", "handle default data error", e);
        }
        LogUtil.i("CustomArea", "handle default data end");
    }

    /**
     * 单个品类
     */
    private void setUICate1(View view, int cateItemWidth, int height, ZybbCategory category, int[] params1) {
        // Binds a single-list category column: the title is styled and measured, and its height
        // sets the row height for the product RecyclerView.
        TextView txtCategory = view.findViewById(R.id.txt_category_name);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txtCategory.getLayoutParams();
        // The title sits 2 pixels left of the list's padding.
        params.leftMargin = params1[2] - 2;
        txtCategory.setLayoutParams(params);

        RecyclerView rv = view.findViewById(R.id.recycler_products);
        // The same font is used for measuring below, so the measured height matches what the
        // TextView draws.
        Typeface typeFace = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-115-Black.otf");
        if (typeFace != null && txtCategory != null) {
            txtCategory.setTypeface(typeFace);
        }
        txtCategory.setText(category.getName());
        txtCategory.setVisibility(View.VISIBLE);
        txtCategory.setTextColor(Color.parseColor(categoryFontColor));
        txtCategory.setTextSize(categoryTSize);

        Paint paint = new Paint();
        paint.setTypeface(ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-115-Black.otf"));
        // setTextSize(categoryTSize) takes sp, and getTextSize returns the resulting pixel size,
        // so lineHeight is in pixels.
        paint.setTextSize(txtCategory.getTextSize());
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The full font box from top to bottom plus one pixel, used as the vertical space the
        // title takes.
        int lineHeight = (int) (fontMetrics.bottom - fontMetrics.top) + 1;
        LogUtil.i("CustomArea", "onBind txtCategory line height: " + lineHeight);

        // A freshly inflated column has no adapter, so each pass from runOnUi takes this branch;
        // the else branch only refreshes a view that was bound earlier.
        if (rv.getAdapter() == null) {
            Log.i("Test20250708", "height " + height +
                    " lineHeight " + lineHeight +
                    " productRowNum " + productRowNum +
                    " productRowNum " + productRowNum);
            // Example: height 600, lineHeight 41, productRowNum 6, space 5: (600 - 41 - 7*2*5 -
            // 15*2) / 6 = 459 / 6 = 76 (integer division). productRowNum 0 throws
            // ArithmeticException, which runOnUi catches.
            int rowAva = (height - lineHeight - (productRowNum + 1) * 2 * (space) - categoryMarginTop * 2) / productRowNum;
            // Written to the shared field; after a pass the foot sizing in runOnUi uses the value
            // from the last column sized.
            rowHeight = rowAva;
            LogUtil.i("CustomArea", "rowHeight: " + rowAva);
            RelativeLayout.LayoutParams rvLayoutParam = (RelativeLayout.LayoutParams) rv.getLayoutParams();
            // The list is the column's content width minus catePadding on each side.
            rvLayoutParam.width = params1[4] - params1[2] * 2;
            // Pushed below the title by its measured line height plus one space.
            rvLayoutParam.topMargin = space + lineHeight;
            rvLayoutParam.bottomMargin = space;
            rvLayoutParam.leftMargin = params1[2];
            rv.setLayoutParams(rvLayoutParam);

            // The adapter receives the row height and the column view's width as set by runOnUi
            // before this call.
            ZYBBPriceAdapter5 adapter = new ZYBBPriceAdapter5(context, category, productFontColor, rowAva, space, picBackgroundColor,
                    view.getLayoutParams().width, productFontColor, pNameTSize, pMarkTSize, pPriceTSize, categoryTSize, categoryNum);
            rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rv.setAdapter(adapter);
        } else {
            rv.getAdapter().notifyDataSetChanged();
            LogUtil.i("CustomArea", "onBind: refresh rv");
        }

        // Shows the category annotation under the title when there is one.
        handleCategorySubName(view, category.getSubName());

    }


    /**
     * 展开两个品类
     *
     * @return 0: 第一个 1：第二个 null 找不到
     */
    public ZybbCategory[] expandCategory(ZybbCategory category, List<Map<String, Object>> zybbDataList) {

        category.getId();

        // Splits one category's products into a left and a right list for the two-list layout, or
        // returns null when no entry has the category's id.
        for (Map<String, Object> map : zybbDataList) {
            Map<String, Object> categoryMap = (Map<String, Object>) map.get("category");
            if (category.getId().equals(categoryMap.get("id"))) {
                // The products list is the one inside priceData, so the filter below works on data
                // that filtData has already filtered.
                List<Map<String, Object>> products = (List<Map<String, Object>>) map.get("products");

                //接收处理分离归类
                ZybbCategory zybbCategory1 = new ZybbCategory();
                ZybbCategory zybbCategory2 = new ZybbCategory();
                zybbCategory1.setName((String) categoryMap.get("name"));
                zybbCategory2.setName((String) categoryMap.get("name"));
                // Filtering the list a second time keeps the same entries.
                handleProducts(products);
                zybbCategory1.setShowCount(category.getShowCount());
                zybbCategory2.setShowCount(category.getShowCount());
                zybbCategory1.setId(category.getId());
                zybbCategory2.setId(category.getId());
                zybbCategory1.setProducts(new ArrayList<>());
                zybbCategory2.setProducts(new ArrayList<>());
                List<ZybbProduct> products1 = new ArrayList<>();
                List<ZybbProduct> products2 = new ArrayList<>();

                // With no products left, both halves are returned empty.
                if (products.size() > 0) {

                    // Both lists are walked over productRowNum rows, so there are productRowNum *
                    // 2 slots in total.
                    int showCount = productRowNum * 2;
                    for (int i = 0; i < showCount; i++) {
                        // Example: productRowNum 6, showCount 7, 20 products: i = 0..6 place
                        // products 0, 2, 4, 6 on the left and 1, 3, 5 on the right.
                        if (i < products.size() && i < category.getShowCount()) {
                            //数量刚好或不足,放商品
                            ZybbProduct zybbProduct = ZybbHelper.mapToZybbProduct(products.get(i));

                            // Even slots go left and odd slots go right, so the two lists hold
                            // alternating products.
                            if (i % 2 == 0) {
                                products1.add(zybbProduct);
                            } else {
                                products2.add(zybbProduct);
                            }
                        } else {
                            //放图片
                            ZybbProductPicture zybbProductPicture;
                            // Continuing the example, i = 8: the left has 4 items, 6 - 4 = 2 > 1,
                            // so a picture of product 0 occupying 2 rows is added; after that the
                            // last-item check blocks a second picture.
                            if (i % 2 == 0) {
                                //左侧放图片
                                zybbProductPicture = ZybbHelper.mapToZybbProductPicture(products.get(0));
                                //如果左侧的最后一项已是图片则不再放
                                if (productRowNum - products1.size() > 1 && category.isShowPicture() && !(products1.get(products1.size() - 1) instanceof ZybbProductPicture)) {
                                    //放图片
                                    zybbProductPicture.setRowsOccupy(productRowNum - products1.size());
                                    products1.add(zybbProductPicture);
                                }

                            } else {
                                //右侧放图片
                                zybbProductPicture = ZybbHelper.mapToZybbProductPicture(products.get(Math.min(1, products.size() - 1)));
                                //如果右侧的最后一项已是图片则不再放
                                if (productRowNum - products2.size() > 1 && category.isShowPicture() && (products2.isEmpty() || !(products2.get(products2.size() - 1) instanceof ZybbProductPicture))) {
                                    //放图片
                                    zybbProductPicture.setRowsOccupy(productRowNum - products2.size());
                                    // Continuing the example, i = 7: the right has 3 items, so a
                                    // picture of product 1 (product 0 when only one exists)
                                    // occupies 6 - 3 = 3 rows, and both sides then total 6 rows.
                                    products2.add(zybbProductPicture);

                                }

                            }

                        }
                    }
                }
                // The halves carry the name, id, showCount and products; subName and other
                // settings of the original are not copied.
                zybbCategory1.setProducts(products1);
                zybbCategory2.setProducts(products2);
                return new ZybbCategory[]{zybbCategory1, zybbCategory2};
            }
        }
        // No matching entry; setUICate2 then returns without binding the column.
        return null;

    }


    /**
     * 展开品类
     */
    private void setUICate2(View view, int cateItemWidth, int height, ZybbCategory category, int[] params1) {
        // Without a match the column stays as inflated, without a title or lists.
        ZybbCategory[] zybbCategory1s = expandCategory(category, ZYBBInterface.priceData);
        if (zybbCategory1s == null) {
            return;
        }

        TextView txtCategory = view.findViewById(R.id.txt_category_name);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txtCategory.getLayoutParams();
        // In the expanded layout the title lines up exactly with catePadding.
        params.leftMargin = params1[2];
        txtCategory.setLayoutParams(params);

        RecyclerView rv1 = view.findViewById(R.id.recycler_products1);
        RecyclerView rv2 = view.findViewById(R.id.recycler_products2);
        Typeface typeFace = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-115-Black.otf");
        if (typeFace != null && txtCategory != null) {
            txtCategory.setTypeface(typeFace);
        }

        txtCategory.setText(category.getName());
        txtCategory.setVisibility(View.VISIBLE);
        txtCategory.setTextColor(Color.parseColor(categoryFontColor));
        txtCategory.setTextSize(categoryTSize);

        Paint paint = new Paint();
        paint.setTypeface(ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-115-Black.otf"));
        paint.setTextSize(txtCategory.getTextSize());
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Measured in the same way as in setUICate1.
        int lineHeight = (int) (fontMetrics.bottom - fontMetrics.top) + 1;
        LogUtil.i("CustomArea", "onBind txtCategory line height: " + lineHeight);
        //双品类宽度设置
        int item0ItemWidth = (params1[5] - params1[2] * 2 - params1[3]) / 2;
        // Half-list width is (expandWidth - 2*catePadding - expandSpace) / 2; e.g. (420 - 20 - 20)
        // / 2 = 190 with padding 10 and expandSpace 20.
        Log.i("Test20250708", "height " + height +
                " lineHeight " + lineHeight +
                " productRowNum " + productRowNum +
                " productRowNum " + productRowNum);
        if (rv1.getAdapter() == null) {
            // Same row formula as setUICate1, so expanded and normal columns have equal row
            // heights.
            int rowAva = (height - lineHeight - (productRowNum + 1) * 2 * (space) - categoryMarginTop * 2) / productRowNum;
            // Only the left list updates the shared rowHeight; the right list uses the same
            // computed value.
            rowHeight = rowAva;
            LogUtil.i("CustomArea", "rowHeight: " + rowAva);
            RelativeLayout.LayoutParams rvLayoutParam = (RelativeLayout.LayoutParams) rv1.getLayoutParams();

            rvLayoutParam.width = item0ItemWidth;
            rvLayoutParam.topMargin = space + lineHeight;
            rvLayoutParam.bottomMargin = space;
            rvLayoutParam.leftMargin = params1[2];
            rv1.setLayoutParams(rvLayoutParam);

            ZYBBPriceAdapter5 adapter = new ZYBBPriceAdapter5(context, zybbCategory1s[0], productFontColor, rowAva, space, picBackgroundColor,
                    view.getLayoutParams().width, productFontColor, pNameTSize, pMarkTSize, pPriceTSize, categoryTSize, categoryNum);
            rv1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rv1.setAdapter(adapter);
        } else {
            rv1.getAdapter().notifyDataSetChanged();
            LogUtil.i("CustomArea", "onBind: refresh rv");
        }
        if (rv2.getAdapter() == null) {
            int rowAva = (height - lineHeight - (productRowNum + 1) * 2 * (space) - categoryMarginTop * 2) / productRowNum;
            LogUtil.i("CustomArea", "rowHeight: " + rowAva);
            RelativeLayout.LayoutParams rvLayoutParam = (RelativeLayout.LayoutParams) rv2.getLayoutParams();

            rvLayoutParam.width = item0ItemWidth;
            rvLayoutParam.topMargin = space + lineHeight;
            rvLayoutParam.bottomMargin = space;
            // The right list starts after the left list and the gap: 190 + 20 + 10 = 220, ending
            // at 410, which leaves 10 of padding in a 420-wide column.
            rvLayoutParam.leftMargin = item0ItemWidth + params1[3] + params1[2];
            rv2.setLayoutParams(rvLayoutParam);

            ZYBBPriceAdapter5 adapter = new ZYBBPriceAdapter5(context, zybbCategory1s[1], productFontColor, rowAva, space, picBackgroundColor,
                    view.getLayoutParams().width, productFontColor, pNameTSize, pMarkTSize, pPriceTSize, categoryTSize, categoryNum);
            rv2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rv2.setAdapter(adapter);
        } else {
            rv2.getAdapter().notifyDataSetChanged();
            LogUtil.i("CustomArea", "onBind: refresh rv");
        }

        handleCategorySubName(view, category.getSubName());


    }

    /**
     * 处理品类脚标
     */
    private void handleCategorySubName(View view, String subName) {
        // A null annotation leaves the label as the layout defines it.
        if (subName == null) {
            return;
        }
        TextView txtCategoryMark = view.findViewById(R.id.txt_category_subname);
        txtCategoryMark.setText(subName);
        txtCategoryMark.setVisibility(View.VISIBLE);
        txtCategoryMark.setTextColor(Color.BLACK);
        // Drawn at 80% of the category size, e.g. 30 -> 24.
        txtCategoryMark.setTextSize(categoryTSize * 0.8F);
        Typeface typeFace1 = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-75-SemiBold.otf");
        if (typeFace1 != null && txtCategoryMark != null) {
            txtCategoryMark.setTypeface(typeFace1);
        }

    }

    /**
     * 品类带图
     */
    private void setUICate3(View view, int cateItemWidth, int height, ZybbCategory category, int[] params1) {
        // Binds a placeholder column to the one product picture filtData assigned to it.
        if (category.getOneProduct() == null) {
            //没有可展示的商品则不带图
            return;
        }

        ImageView img = view.findViewById(R.id.img_good_picture);
        // Going by the ids, txtPrice holds the spec view and txtCount holds the price view.
        TextView txtPrice = view.findViewById(R.id.txt_goodpic_spec);
        TextView txtCount = view.findViewById(R.id.txt_goodpic_price);
        TextView txtName = view.findViewById(R.id.txt_goodpic_name);
        TextView txtMark = view.findViewById(R.id.txt_goodpic_mark);
        // Each font is applied only when it loads and its view exists.
        Typeface typeface = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-115-Black.otf");
        if (typeface != null && txtName != null) {
            txtName.setTypeface(typeface);
        }
        typeface = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-85-Bold.otf");
        if (typeface != null && txtPrice != null) {
            txtPrice.setTypeface(typeface);
        }

        // The price and mark views share this third font.
        typeface = ZybbHelper.getTypeFace("zihun-feiyinkuangxiang.ttf");
        if (typeface != null) {
            if (txtCount != null) {
                txtCount.setTypeface(typeface);
            }
            if (txtMark != null) {
                txtMark.setTypeface(typeface);
            }
        }
        if (txtCount != null) {
            txtCount.setLetterSpacing(-(float) 0.1);
        }

        if (txtName != null) {
            txtName.setLetterSpacing(-(float) 0.05);
        }

        LogUtil.i("CustomArea", "onBind ViewHolderType1 picUrl: " + category.getOneProduct().getPicUrl());

        category.getOneProduct().getPicUrl();
        // The image loads from the product's picture URL over a solid background of
        // picBackgroundColor.
        GlideLoadHelper.loadImage(img, category.getOneProduct().getPicUrl(), null);
        img.setBackgroundColor(Color.parseColor(picBackgroundColor));
        // The image is set flush to the top and bottom of its area.
        RelativeLayout.LayoutParams rlLayoutParam = (RelativeLayout.LayoutParams) img.getLayoutParams();
        rlLayoutParam.topMargin = 0;
        rlLayoutParam.bottomMargin = 0;
        img.setLayoutParams(rlLayoutParam);

        // The spec text decides the sizes here: four or more characters shrink both the spec and
        // the price texts.
        String spec = ZybbHelper.handleSpec(category.getOneProduct().getSpec());
        // Long spec: 20 * 0.8 = 16 with a bottom margin of -9. A shorter spec keeps 20, and in
        // that case it is the price view's bottom margin that is set to 1.
        if (spec.length() >= 4) {
            txtPrice.setTextSize(picSpecTextSize * 0.8F);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtPrice.getLayoutParams();
            layoutParams.bottomMargin = -9;
            txtPrice.setLayoutParams(layoutParams);
        } else {
            txtPrice.setTextSize(picSpecTextSize);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtCount.getLayoutParams();
            layoutParams.bottomMargin = 1;
            txtCount.setLayoutParams(layoutParams);
        }
        LogUtil.i("CustomArea", "spec textSize before: " + picSpecTextSize + " after: " + txtPrice.getTextSize());
        txtPrice.setText(spec);

        // Formatted with one decimal as described for decimalFormat.
        String pricesStr = decimalFormat.format(category.getOneProduct().getProductPrice());
        // Long spec: 52 * 0.8 = 41.6 with a bottom margin of -9; otherwise 52 with a bottom margin
        // of 1.
        if (spec.length() >= 4) {
            txtCount.setTextSize(picPriceTextSize * 0.8F);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtCount.getLayoutParams();
            layoutParams.bottomMargin = -9;
            txtCount.setLayoutParams(layoutParams);
        } else {
            txtCount.setTextSize(picPriceTextSize);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtCount.getLayoutParams();
            layoutParams.bottomMargin = 1;
            txtCount.setLayoutParams(layoutParams);
        }
        LogUtil.i("CustomArea", "price textSize before: " + picPriceTextSize + " after: " + txtCount.getTextSize());
        txtCount.setText(pricesStr);

        // The name is passed through ZybbHelper.handleProductName before it is shown.
        txtName.setText(ZybbHelper.handleProductName(category.getOneProduct().getProductName()));

    }
}

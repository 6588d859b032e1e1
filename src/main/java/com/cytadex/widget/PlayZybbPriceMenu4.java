/*
 * Periodically fetches the price-menu ad list for a shop, keeps the entries picked by position,
 * scales them from a 1920x540 design to this area's size, downloads their media and lays them out
 * side by side in the ly_ad container. setProperty must run before start, because the worker reads
 * the shop, ad URL, reload interval and picks that it stores. On each run the worker reads the
 * token and calls getAdData, falling back to the stored copy on failure. It then runs filtAdData,
 * downloadAdData and runOnUi in that order, since each uses the zybbAdAreas array the previous
 * step built. View changes are posted to the main looper.
 */
package com.cytadex.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.bookfalltool.ZybbHelper;
import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.model.zybb.ZybbAdArea;
import com.cytadex.model.zybb.ZybbCategory;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.special.zhongyinbabi.ZYBBInterface;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.IntegerUtil;
import com.cytadex.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayZybbPriceMenu4 {

    /**
     * Created on first use in runOnUi and bound to the main looper, so posted layout work runs on
     * the UI thread.
     */
    private Handler handler;
    /**
     * Target size of the whole menu area: filtAdData scales each area by params.width/1920 and
     * params.height/540, and runOnUi stops placing areas once their total width passes
     * params.width.
     */
    private ViewGroup.LayoutParams params;
    private Context context;
    private View rootView;
    private RelativeLayout relativeRootView;
    private RecyclerView recyclerView;
    private ZYBBPriceAdapter4 zybbPriceAdapter4;

    private int productRowNum;
    private int categoryNum;
    private int space;
    private String picBackgroundColor;
    private String categoryFontColor;
    private String productFontColor;
    private int pNameTSize;
    private int pMarkTSize;
    private int pPriceTSize;
    private int categoryTSize;

    private String footBg;

    private int cateWidth;
    private int cateMargin;
    private int cateSpace;
    private int catePadding;
    private int expandSpace;
    private String zybbUrl;
    private int picWidth = 150;

    /**
     * Milliseconds between fetches; stays -1 until setProperty replaces it.
     */
    private long reloadTime = -1;

    private DaemThread daemThread1, daemThread2;

    private String shopId = "";

    private int expandCount = 0;
    private String zybbAdUrl = "https://wstore.vendor.example/api/vendor/electronic/menu/ad/list";
    private int[] zybbParams;
    private int expandWidth;

    /**
     * Remaining type-305 sends per token that got a 400 reply; an entry starts at
     * Integer.MAX_VALUE and is removed after any other result.
     */
    private HashMap<String, Integer> errorTokenRetry = new HashMap<>();

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private DecimalFormat decimalFormat = new DecimalFormat("0.0");

    private int maxLine = 0;

    // 选中的图片广告序号（从1开始）
    private int[] selectedIndices = null;

    private boolean needChange = true;

    /**
     * Rebuilt by filtAdData on each cycle that has adData; downloadAdData and the posted UI
     * runnable both read this array.
     */
    private ZybbAdArea[] zybbAdAreas;

    public PlayZybbPriceMenu4(Context context1, View view, RelativeLayout.LayoutParams p) {
        this.context = context1;
        this.rootView = view;
        this.params = p;
    }

    public void setProperty(long reloadTime, String shopId, ZybbCategory[] zybbCategories, int row, int category, int space, String bgColor, String nColor, String pColor,
                            int tSize, int mSize, int pSize,
                            int categoryTsize, String zybbUrl, String footBg,
                            int cateWidth, int cateMargin, int cateSpace, int catePadding,
                            int expandWidth, int expandSpace,String imageCols) {
        LogUtil.i("CustomArea", "PlayZybbPirceMenu4 setProperty categoryNum: " + category);
        // A zero or negative reloadTime becomes 20000 ms, that is 20 s.
        if (reloadTime <= 0) {
            this.reloadTime = 1000 * 20;
        } else {
            this.reloadTime = reloadTime;
        }

        this.shopId = shopId;

        this.productRowNum = row;
        this.categoryNum = category;
        this.space = space;
        this.picBackgroundColor = bgColor;
        this.categoryFontColor = nColor;
        this.productFontColor = pColor;
        this.pNameTSize = tSize;
        this.pMarkTSize = mSize;
        this.pPriceTSize = pSize;
        this.categoryTSize = categoryTsize;
        LogUtil.i("CustomArea", "zybbUrl " + zybbUrl);
        this.zybbAdUrl = zybbUrl;
        this.footBg = footBg;

        this.cateWidth = cateWidth;
        this.cateMargin = cateMargin;
        this.cateSpace = cateSpace;
        this.catePadding = catePadding;
        this.expandWidth = expandWidth;
        this.expandSpace = expandSpace;
        LogUtil.i("CustomArea", "pNameTSize: " + tSize + " pMarkTSize: " + mSize + " pPriceTSize" + pSize);

        // imageCols is a comma list of 1-based positions into the ad list, e.g. "1,3" keeps the
        // first and third entries; an entry that cannot be parsed is passed as -1, and filtAdData
        // skips values outside 1..size.
        String[] ss = imageCols.split(",");
        if(ss.length > 0){
            selectedIndices = new int[ss.length];
            for(int i = 0; i < selectedIndices.length; i++){
                selectedIndices[i] = IntegerUtil.parseInt3(ss[i],-1);
            }
        }else {
            selectedIndices = null;
        }


        // Lets the next runOnUi rebuild the views with these new settings; runOnUi lowers the flag
        // again.
        ZYBBInterface.isAdDataUpdate = true;
    }

    public void setParams(int[] params1) {
        this.zybbParams = params1;
    }

    /**
     * Replaces any running worker with a new one; the runnable reads the token from Setting each
     * time it runs, so a changed token is picked up without calling start again.
     */
    public void start() {
        if (daemThread1 != null) {
            daemThread1.shutdownGracefully();
            daemThread1 = null;
        }

        daemThread1 = new DaemThread(new Runnable() {
            @Override
            public void run() {
                String token = Setting.getStringItem("zybbToken");
                String mShopId = shopId;
                LogUtil.i("CustomArea", "PlayZybbPirceMenu4 daem start zybbToken: " + ("".equals(token) ? "" : "***") + " shopId: " + mShopId + " url: " + zybbAdUrl);
                // Without a stored token nothing is fetched, drawn or counted in that run.
                if (!"".equals(token)) {

                    // Stays -1 if getAdData throws, which counts as neither success nor the 400
                    // token case below.
                    double getAdReturn = -1;
                    try {
                        getAdReturn = ZYBBInterface.getAdData(token, mShopId, zybbAdUrl);
                        LogUtil.i("CustomArea", "zybb getAdData " + getAdReturn + " " + String.valueOf(getAdReturn).equals("200.0"));
                        // getAdData returns a double, so success is the string form "200.0". Any
                        // other code, or a null adData, reloads the ad list last stored under
                        // "zybbAdData".
                        if (!String.valueOf(getAdReturn).equals("200.0") || ZYBBInterface.adData == null) {
                            handleDefaultData();
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        LogUtil.e("CustomArea", "request zybb adData error ", exception);
                        handleDefaultData();
                    }

                    // adData here is either the fresh reply or the list handleDefaultData restored
                    // from storage.
                    if (ZYBBInterface.adData != null) {
                        try {
                            filtAdData(selectedIndices, ZYBBInterface.adData);
                            // Only areas converted in this cycle are downloaded and drawn; on a
                            // failure the views stay as they are and the token check below still runs.
                            downloadAdData();
                            LogUtil.i("CustomArea", "============print handled adData start=============");
                            for (ZybbAdArea area : zybbAdAreas) {
                                LogUtil.i("CustomArea", "zybbAdArea width: " + area.getWidth() + " height: " + area.getHeight());
                                if (area.getZybbAdElements().length > 0) {
                                    for (ZybbAdArea.ZybbAdElement adElement : area.getZybbAdElements()) {
                                        LogUtil.i("CustomArea", "type: " + adElement.type + " url: " + adElement.url.getFirstUrl());
                                    }
                                }
                            }
                            LogUtil.i("CustomArea", "============print handled adData end=============");
                            runOnUi();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.e("CustomArea", "filt zybb adData error ", e);
                        }
                    }
                    // token过期的情况
                    if (String.valueOf(getAdReturn).equals("400.0")) {
                        // Each 400 for the same token sends one type-305 message and lowers its
                        // count by one; starting at Integer.MAX_VALUE, the limit only matters
                        // after about 2.1 billion consecutive 400 replies.
                        if (!errorTokenRetry.containsKey(token)) {
                            errorTokenRetry.put(token, Integer.MAX_VALUE);
                        }
                        Integer retryCount = errorTokenRetry.get(token);
                        if (retryCount != null) {
                            if (retryCount > 0) {
                                //send 305
                                NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType305());
                                LogUtil.i("CustomArea", "adData token seems to be expired --- retry count " + retryCount + "reloadTime " + reloadTime);
                                errorTokenRetry.put(token, (retryCount - 1));
                            }
                        }
                    } else {
                        // Any other result, including -1 from an exception, drops the token's
                        // count, so a later 400 starts again from Integer.MAX_VALUE.
                        if (errorTokenRetry.containsKey(token)) {
                            errorTokenRetry.remove(token);
                        }
                    }

                }
            }
        }, "zybbGetData", reloadTime);
        daemThread1.start();
    }

    public void stop() {
        if (daemThread1 != null) {
            daemThread1.shutdownGracefully();
            daemThread1 = null;
        }
    }


    /**
     * Rebuilds the views only while isAdDataUpdate is set, and clears it before posting, so later
     * cycles with the flag down leave the current views in place.
     */
    private void runOnUi() {
        if(!ZYBBInterface.isAdDataUpdate){
            Log.i("Test20250728", "data not update");
            return;
        }
        ZYBBInterface.isAdDataUpdate = false;
        Log.i("Test20260114", "run on ui ad size: " + zybbAdAreas.length);
        if (zybbAdAreas.length > 0) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            // The container is looked up on the worker thread; the posted runnable then uses this
            // stored reference.
            relativeRootView = (RelativeLayout) rootView.findViewById(R.id.ly_ad);
            Log.i("Test20260114", "run on ui3");
            handler.post(new Runnable() {
                public void run() {



                    // Old children are removed first, so each rebuild fully replaces the row
                    // instead of stacking on top of it.
                    if (relativeRootView != null && relativeRootView.getChildCount() > 0) {
                        relativeRootView.removeAllViews();
                    }

                    long startT = System.currentTimeMillis();

                    int acculmulate_width = 0;
                    Log.i("Test20260114", "param width: " + params.width + " height: " + params.height);

                    // Areas are placed left to right with leftMargin equal to the sum of earlier
                    // widths: widths 640 and 640 give margins 0 and 640. The loop stops only once
                    // that sum is strictly greater than params.width.
                    for (int i = 0; i < zybbAdAreas.length; i++) {
                        if (acculmulate_width > params.width) {
                            break;
                        }
                        ZybbAdArea.ZybbAdElement[] elements = zybbAdAreas[i].getZybbAdElements();
                        String[] path = new String[elements.length];
                        for (int j = 0; j < path.length; j++) {
                            path[j] = elements[j].url.getLocalFilePath();
                        }
                        // The image and video subviews share one LayoutParams and position; the
                        // video view gets the image view through setImagePlayer, and the image
                        // view is added second, so it is drawn above.
                        PlayImageSub imageSub = new PlayImageSub(context, zybbAdAreas[i].getWidth(), zybbAdAreas[i].getHeight());
                        PlayVideoSub videoSub = new PlayVideoSub(context, path, zybbAdAreas[i].getPeriod());
                        videoSub.setImagePlayer(imageSub);
                        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(zybbAdAreas[i].getWidth(), zybbAdAreas[i].getHeight());
                        params1.leftMargin = acculmulate_width;
                        relativeRootView.addView(videoSub, params1);
                        relativeRootView.addView(imageSub, params1);
                        acculmulate_width += zybbAdAreas[i].getWidth();
                        Log.i("Test20260114", "acculmulate width: " + acculmulate_width);
                    }



                    long endT = System.currentTimeMillis();
                    LogUtil.i("CustomArea", "zybb ui refresh cost " + (endT - startT));
                }
            });
        }

    }

    /**
     * Restores ZYBBInterface.adData from the JSON stored under "zybbAdData" by taking its "result"
     * list. If the map has no "result", adData becomes null. If parsing throws or yields no map,
     * adData keeps its previous value.
     */
    private void handleDefaultData() {
        LogUtil.i("CustomArea", "handle default data start");
        try {
            String storeStr = Setting.getStringItem("zybbAdData");

            // 使用泛型解析 JSON 字符串
            Map<String, Object> resultMap = new Gson().fromJson(storeStr, new TypeToken<Map<String, Object>>() {
            }.getType());
            List<Map<String, Object>> favList = null;
            if (resultMap != null) {
                favList = (List<Map<String, Object>>) resultMap.get("result");
                ZYBBInterface.adData = favList;
            }
        } catch (Exception exception) {
            LogUtil.e("CustomArea", "handle default data error", exception);
        }

        LogUtil.i("CustomArea", "handle default data end");
    }

    private void downloadAdData(){
        ZybbHelper.downloadResource1(zybbAdAreas);
    }

    /**
     * selectedIndices must be non-null. Areas come out in the order of the picks, so "3,1" puts
     * the third ad first, and a repeated pick converts that entry again and adds it twice.
     */
    private void filtAdData(int[] selectedIndices, List<Map<String, Object>> adData) {
        if(adData == null){
            return;
        }
        Log.i("Test20260115", "filtAdData step1 data size: " + adData.size());
        List<ZybbAdArea> list = new ArrayList<>();
        for(int i = 0; i < selectedIndices.length; i++){
            Log.i("Test20260115", "filtAdData select index " + selectedIndices[i]);
            int index = selectedIndices[i] - 1;
            if(index < 0 || index >= adData.size()){
                continue;
            }
            ZybbAdArea area = ZybbHelper.mapToZybbAdArea(adData.get(index));
            list.add(area);
        }
        Log.i("Test20260115", "filtAdData step2");
        for (ZybbAdArea area : list) {
            int width = area.getWidth();
            // Integer math that multiplies before dividing: a 960x540 area in a 1280x360 view
            // becomes 960*1280/1920 = 640 wide and 540*360/540 = 360 high.
            int replaceWidth = width * params.width / 1920;
            area.setWidth(replaceWidth);
            int height = area.getHeight();
            int replaceHeight = height * params.height / 540;
            area.setHeight(replaceHeight);
        }
        Log.i("Test20260115", "filtAdData step3");
        zybbAdAreas = list.toArray(new ZybbAdArea[0]);
    }

}

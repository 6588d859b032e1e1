/*
 * Draws a price list for one menu category: each row has the product name on the left, a dashed
 * leader line, and a currency mark, price and "/unit" aligned to the right edge. Two DaemThread
 * tasks feed it. A static one, shared by every instance, calls ZYBBInterface.getMenu. A
 * per-instance one reads the "zybbMenuData" setting, keeps the "result" entries whose categoryCode
 * equals catelogId, and posts them to the main thread, where invalidate leads to onDraw.
 * setProperty must run before start and before the first draw, because it sets catelogId and
 * builds every Paint that is used; stop ends both tasks.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.cytadex.bookfalltool.ZybbHelper;
import com.cytadex.config.Setting;
import com.cytadex.special.zhongyinbabi.ZYBBInterface;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlayZybbPriceMenu6 extends RelativeLayout{

    private String url;
    private String shopId;
    private String catelogId;
    private RelativeLayout.LayoutParams params;
    private int space;
    private float [] textHeights = new float[4];
    private Handler handler ;

    private Context context;
    private String footBgColor;
    private String bgColor;
    private String goodsColor;
    private String priceColor;
    private String unitColor;
    /**
     * Static, so it is shared by all instances: only the first start launches the fetch task, and
     * stop on any instance clears the flag and stops that shared task.
     */
    public static boolean isStart = false;
    private static DaemThread daemThread = null;

    private Paint paint1 ;
    private Paint paint2 ;
    private Paint paint3 ;
    private Paint paint4 ;
    private Paint lineP ;
    private DaemThread daemThread2 =null;
    /**
     * The last settings string that was parsed; when the setting is unchanged, the render task
     * only logs and skips parsing.
     */
    private String tmpMenuDataStr = "";
    /**
     * Replaced as a whole reference on the main thread in start, then filtered in place by onDraw.
     */
    List<Map<String, Object>> menuSelected = new ArrayList<Map<String, Object>>();
    private long refreshT =0;
    private int pNameTSize = -1;
    private int pMarkTSize = -1;
    private int pPriceTSize = -1;
    private int pUnitTSize = -1;
    /**
     * Largest of textHeights and used as the height of every row; it is never reset, so repeated
     * setProperty calls can only raise it.
     */
    private float maxTextHeight = 0;

    public PlayZybbPriceMenu6(Context context, RelativeLayout.LayoutParams params) {
        super(context);
        this.context =  context;
        this.params = params;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void start(){
        // A non-positive refreshT falls back to 20, so both tasks receive 20 * 1000 = 20000 as
        // their DaemThread argument.
        if(refreshT <=0) refreshT = 20;
        if(!isStart){
            // Stops any earlier shared task before it is replaced, so two fetch tasks are not left
            // running.
            DaemThread.stop(daemThread);
            daemThread = new DaemThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("CustomArea","PlayZybbPriceMenu6 getMenu shopId: " + shopId + " url: " + url);
                    ZYBBInterface.getMenu(shopId,url);
                }
            }, "zybb_menurefresh",refreshT * 1000);
            daemThread.start();
            isStart = true;
        }

        // Unlike the fetch task, the render task is restarted on every start call, whatever
        // isStart holds.
        DaemThread.stop(daemThread2);
        daemThread2 = new DaemThread(new Runnable() {
            @Override
            public void run() {
                String menuDataStr = Setting.getStringItem("zybbMenuData");
                if(!tmpMenuDataStr.equals(menuDataStr)){
                    LogUtil.i("CustomArea","PlayZybbPriceMenu6  refresh menuDataStr: " + menuDataStr);
                    tmpMenuDataStr = menuDataStr;
                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<Map<String, Object>>() {}.getType();
                    // Parsing into a Map leaves "result" as a List of Maps; the casts below
                    // require categoryCode to be a JSON string, or a ClassCastException ends this
                    // pass.
                    Map<String, Object> jsonMap = gson.fromJson(menuDataStr, jsonType);
                    List menuArray= (List) jsonMap.get("result");
                    final List<Map<String, Object>> newSelected = new ArrayList<Map<String, Object>>();
                    for (Object o: menuArray){
                        Map<String,Object> dataMap = (Map<String, Object>) o;
                        String catelogCode = (String) dataMap.get("categoryCode");
                        // Calling equals on catelogId means setProperty must have set it first, or
                        // this throws NullPointerException.
                        if(catelogId.equals(catelogCode)){
                            newSelected.add(dataMap);
                        }
                    }
                    LogUtil.i("CustomArea","PlayZybbPriceMenu6 SelectedMenu size: " + newSelected.size());
                    // The filtered list is built off the main thread and only swapped in on the
                    // main looper, so onDraw never sees a half-built list.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            menuSelected = newSelected;
                            PlayZybbPriceMenu6.this.invalidate();
                        }
                    });
                }else{
                    LogUtil.i("CustomArea","PlayZybbPriceMenu6 not refresh catelogId: " + catelogId);
                }

            }
        }, "zybb_menurender",refreshT * 1000);
        daemThread2.start();
    }

    public void stop(){
        if(isStart){
            DaemThread.stop(daemThread);
            isStart = false;
        }
        DaemThread.stop(daemThread2);
    }


    public void setProperty(String shopId, String catelogId, String url, long refreshT, int space, String footBgColor,
                            String bgColor, String goodsColor, String priceColor, String unitColor,int pNameTSize,
                            int pMarkTSize, int pPriceTSize,int pUnitTSize){
        this.url = url;
        this.shopId = shopId;
        this.catelogId = catelogId;

        this.refreshT = refreshT;

        this.space = space;
        this.footBgColor = footBgColor;
        this.bgColor = bgColor;
        this.goodsColor = goodsColor;
        this.priceColor = priceColor;
        this.unitColor = unitColor;
        this.pNameTSize = pNameTSize;
        this.pMarkTSize = pMarkTSize;
        this.pPriceTSize = pPriceTSize;
        this.pUnitTSize = pUnitTSize;

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // ends setProperty before any Paint is built.
        this.setBackgroundColor(Color.parseColor(bgColor));

        //产品名称样式
        paint1 = new Paint();
        Typeface typeface1 = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-75-SemiBold.otf");//字体类型
        if(typeface1 != null) paint1.setTypeface(typeface1);
        paint1.setTextSize(pNameTSize);                              //字体大小
        paint1.setColor(Color.parseColor(goodsColor));              //字体颜色
        paint1.setAntiAlias(true);

        Rect rect = new Rect();
        // Measuring only the first character (range 0 to 1) gives the height of a single glyph,
        // and that height is stored as the row height for names.
        paint1.getTextBounds("哈哈", 0, 1, rect);
        textHeights[0] = rect.height();
        LogUtil.i("CustomArea","height for name: " + textHeights[0]);

        //货币标记符样式
        paint2 = new Paint();
        Typeface typeface2 = ZybbHelper.getTypeFace("Eurostile-Bold.otf");//字体类型
        if(typeface2 != null) paint2.setTypeface(typeface2);
        paint2.setTextSize(pMarkTSize);                              //字体大小
        paint2.setAntiAlias(true);
        // The currency mark is drawn raised, at half the row height, so its height is left at 0
        // and does not count toward maxTextHeight; paint2 keeps the default Paint colour.
        textHeights[1] = 0;

        //产品价格样式
        paint3 = new Paint();
        if(typeface2 != null) paint3.setTypeface(typeface2);
        paint3.setTextSize(pPriceTSize);                              //字体大小
        paint3.setColor(Color.parseColor(priceColor));              //字体颜色
        // The negative letter spacing pulls price digits slightly closer together, and measureText
        // in onDraw uses the same tightened width.
        paint3.setLetterSpacing(-0.06f);
        paint3.setAntiAlias(true);
        Rect rect2 = new Rect();
        paint3.getTextBounds("99", 0, 1, rect2);
        textHeights[2] = rect2.height();
        LogUtil.i("CustomArea","height for price: " + textHeights[2]);

        //产品价格单位计量样式
        paint4 = new Paint();
        Typeface typeface3 = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-45-Light.otf");//字体类型
        if(typeface3 != null) paint4.setTypeface(typeface3);
        // The unit text takes the currency-mark size pMarkTSize; pUnitTSize is only stored.
        paint4.setTextSize(pMarkTSize);                              //字体大小
        paint4.setColor(Color.parseColor(unitColor));              //字体颜色
        paint4.setAntiAlias(true);
        Rect rect3 = new Rect();
        paint4.getTextBounds("哈哈", 0, 1, rect3);
        textHeights[3] = rect3.height();
        LogUtil.i("CustomArea","height for unit: " + textHeights[3]);

        // For example, heights of 28, 0, 40 and 22 give a maxTextHeight of 40.
        for(float th : textHeights){
            if(maxTextHeight < th) maxTextHeight = th;
        }

        //线样式
        lineP = new Paint();
        lineP.setColor(Color.BLACK);
        lineP.setStrokeWidth(4);
        lineP.setAntiAlias(true);
        lineP.setStyle(Paint.Style.STROKE);
        // Dashes 8 px long with 8 px gaps, starting at phase 0.
        lineP.setPathEffect(new DashPathEffect(new float[]{8,8}, 0));

        // Draws this view in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.i("CustomArea","PlayZybbPriceMenu6 onDraw");
        if(menuSelected == null || menuSelected.size() == 0){
            return;
        }
        // Rows missing a name, price or spec are removed from menuSelected itself, so they stay
        // removed until the render task posts a new list.
        Iterator<Map<String, Object>> iterator = menuSelected.iterator();
        while (iterator.hasNext()) {
            Map<String,Object> menuObj = iterator.next();
            String name = (String) menuObj.get("name");
            if(name == null || name.equals("")) {
                iterator.remove();
                continue;
            }
            String price = (String) menuObj.get("price");
            if(price == null || price.equals("")) {
                iterator.remove();
                continue;
            }
            String unit = (String) menuObj.get("spec");
            if((unit == null) || (unit.equals(""))){
                iterator.remove();
            }
        }
        LogUtil.i("CustomArea","PlayZybbPriceMenu6 prehandle array size " + menuSelected.size());

        if(menuSelected.size() == 0) return;

        // The widest "/spec" text sets one shared column, so every unit starts at cWidth - unitLen
        // and all prices end at the same x.
        float unitLen = 0;
        for(Map<String,Object> menuMap : menuSelected){
            String unit = (String) menuMap.get("spec");

            if(unit != null && !unit.equals("")) unit = "/" + unit;

            float len = paint4.measureText(unit);
            if(unitLen < len) unitLen = len;
        }

        int cWidth = canvas.getWidth();     //画布宽度
        int cHeight = canvas.getHeight();   //画布高度

        float drawnHeight = 0;

        for(Map<String,Object> menuMap : menuSelected){
            // Each row takes space*2 + maxTextHeight. For example, with space 10 and maxTextHeight
            // 30, baselines fall at 50 and 100; on a 120 px canvas the third check is 100 + 50 =
            // 150 >= 120, so only two rows are drawn.
            if(drawnHeight + space*2+maxTextHeight >= cHeight) break;

            // Any exception in a row skips that row without advancing drawnHeight, so the next row
            // is drawn in its place.
            try {
                String name = (String) menuMap.get("name");
                name = name.replace("\n", "");
                float len1 = paint1.measureText(name);  //产品名长度
                float len2 = paint2.measureText("￥");

                try {
                    double price = Double.parseDouble((String) menuMap.get("price"));//产品价格加工
                    // Prices are shown with one decimal, so "8" becomes "8.0" and "12.55" is
                    // rounded to one place.
                    String priceStr = String.format("%.1f",price);

                    float len3 = paint3.measureText(priceStr);//产品价格长度

                    String unit = (String) menuMap.get("spec");
                    if(unit != null && !unit.equals("")) unit = "/" + unit;
                    LogUtil.i("CustomArea","PlayZybbPriceMenu6 unit: " + unit);
                    LogUtil.i("CustomArea","PlayZybbPriceMenu6 len1: " + len1 + " len2: " + len2 + " len3: " + len3 + " len4: " + unitLen);
                    canvas.drawText(name,0,drawnHeight + space*2+maxTextHeight ,paint1);//产品名称
                    // The leader line runs from the end of the name to the start of the currency
                    // mark, drawn a quarter of maxTextHeight above the row's baseline.
                    canvas.drawLine(len1, drawnHeight + space*2+ maxTextHeight *3/4, cWidth - len2 - len3 - unitLen, drawnHeight + space*2 + maxTextHeight *3/4,lineP);
                    // The mark's x is cWidth minus the widths of mark, price and unit column, so
                    // the mark, price and unit sit flush against the right edge.
                    canvas.drawText("￥",cWidth - len2 - len3 - unitLen,drawnHeight + space*2 + maxTextHeight/2,paint2);//货币标记符

                    canvas.drawText(priceStr,cWidth - len3 - unitLen,drawnHeight + space*2+ maxTextHeight,paint3);

                    canvas.drawText(unit,cWidth - unitLen,drawnHeight + space*2+ maxTextHeight,paint4);
                }catch (NumberFormatException e){
                    // A price that is not a number is drawn as given, right-aligned with no
                    // currency mark or unit, and the leader line runs up to it.
                    String priceStr = (String) menuMap.get("price");
                    float len3 = paint3.measureText(priceStr);//产品价格长度

                    canvas.drawText(name,0,drawnHeight + space*2+maxTextHeight ,paint1);//产品名称
                    canvas.drawLine(len1, drawnHeight + space*2+ maxTextHeight *3/4, cWidth - len3, drawnHeight + space*2 + maxTextHeight *3/4,lineP);

                    canvas.drawText(priceStr,cWidth - len3,drawnHeight + space*2+ maxTextHeight,paint3);
                }

                // drawnHeight becomes the baseline of the row just drawn, which is the start point
                // for the next row and for the height check.
                drawnHeight = drawnHeight + space*2+ maxTextHeight;

            }catch (Exception e){ }
        }
    }

}

/*
 * Shows one product from a shared menu feed as a drawn panel: its name lines and price at the top
 * left and its picture at the bottom right. setProperty must run first, since it sets the catalog
 * code, the refresh interval and the paints that the threads and onDraw use. start runs two
 * DaemThreads. One is a fetch thread that calls ZYBBInterface.getMenu and is shared by all
 * instances through the static field and the PlayZybbPriceMenu6.isStart flag. The other is a
 * per-instance render thread: it reads the "zybbMenuData" JSON from Setting, keeps the first
 * complete entry whose showCode equals the catalog code, loads its image and posts invalidate to
 * the main thread.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RelativeLayout;

import com.cytadex.bookfalltool.ZybbHelper;
import com.cytadex.config.Setting;
import com.cytadex.special.zhongyinbabi.ZYBBInterface;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.IntegerUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PlayZybbPriceMenu7 extends RelativeLayout {
    private String url;
    private String catelogId;
    private String shopId;
    /**
     * Interval value; start replaces zero or a negative value with 20 and multiplies it by 1000
     * for both DaemThreads, so 20 becomes 20000.
     */
    private long refreshT;
    private int space;
    private String footBgColor;
    private Paint paint1, paint2, paint3, paint4;
    /**
     * Measured text heights by role: index 0 for the name, 2 for the price digits and 3 for the
     * unit; index 1 stays 0 because the ￥ height goes to markTextHeight instead.
     */
    private float[] textHeights = new float[4];
    private String bgColor;
    private String goodsColor;
    private String priceColor;
    private String unitColor;
    private Paint lineP, picP;
    /**
     * Static, so one fetch thread serves every instance; start and stop guard it with
     * PlayZybbPriceMenu6.isStart.
     */
    private static DaemThread daemThread;
    /**
     * Render thread owned by this instance and replaced on each start.
     */
    private DaemThread daemThread2 = null;
    private Context context;
    private RelativeLayout.LayoutParams params;
    private Handler handler;

    /**
     * Last JSON string the render thread handled; a read equal to it returns early, so parsing and
     * image loading happen only when the stored data changes.
     */
    private String tmpMenuDataStr = "";
    /**
     * Entries whose showCode matches catelogId, rebuilt on every changed read and touched only by
     * the render thread.
     */
    List<Map<String, Object>> menuSelected = new ArrayList<>();
    /**
     * Written on the render thread and read in onDraw on the main thread; both keep their previous
     * values when a refresh finds nothing usable.
     */
    private Bitmap productBm = null;
    private Map<String, Object> productMap = null;
    /**
     * These stay -1 until setProperty copies them; the paints take their sizes directly from the
     * parameters.
     */
    private int pNameTSize = -1, pMarkTSize = -1, pPriceTSize = -1, pUnitTSize = -1;
    private int lineWidth = 300;
    private String lineColor = "#F4E0D2";
    private float maxTextHeight = 0;
    private float markTextHeight = 0;
    private float markTextLen = 0;

    public PlayZybbPriceMenu7(Context context, RelativeLayout.LayoutParams params) {
        super(context);
        this.context = context;
        this.params = params;
        // Bound to the main looper so Runnables posted from the DaemThreads run on the UI thread,
        // where invalidate belongs.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Requires setProperty first, because the render thread calls catelogId.equals, which throws
     * if catelogId is still null.
     */
    public void start() {
        if (refreshT <= 0) {
            refreshT = 20;
        }
        // Only the first instance to start creates the shared fetch thread; any old thread held in
        // the static field is stopped before the field is overwritten.
        if (!PlayZybbPriceMenu6.isStart) {
            DaemThread.stop(daemThread);
            daemThread = new DaemThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i("CustomArea", "PlayZybbPriceMenu7 getMenu shopId: " + shopId + " url: " + url);
                    ZYBBInterface.getMenu(shopId, url);
                }
            }, "zybb_menurefresh", refreshT * 1000);
            daemThread.start();
            // 防止重复启动
            PlayZybbPriceMenu6.isStart = true;
        }
        // The previous render thread is stopped before the field is overwritten, since afterwards
        // no reference to it would remain.
        DaemThread.stop(daemThread2);
        daemThread2 = new DaemThread(new Runnable() {
            @Override
            public void run() {
                String menuDataStr = Setting.getStringItem("zybbMenuData");
                if (!tmpMenuDataStr.equals(menuDataStr)) {
                    LogUtil.i("CustomArea", "PlayZybbPriceMenu7  refresh menuDataStr: " + menuDataStr);
                } else {
                    LogUtil.i("CustomArea", "PlayZybbPriceMenu7 not refresh catelogId: " + catelogId);
                    return;
                }
                // Saved before parsing, so if parsing throws or every entry is filtered out, the
                // same string is skipped on later runs until it changes.
                tmpMenuDataStr = menuDataStr;
                Gson gson = new Gson();
                Type type = new TypeToken<Map<String, Object>>() {
                }.getType();
                Map<String, Object> menuDataMap = gson.fromJson(menuDataStr, type);
                // Gson turns JSON objects into Maps and arrays into Lists here, so "result" must
                // be an array of objects. Its fields are later cast to String, so they must be
                // JSON strings.
                List<Map> dataList = (List<Map>) menuDataMap.get("result");
                menuSelected.clear();
                for (Map<String, Object> ele : dataList) {
                    String showCode = (String) ele.get("showCode");
                    // Exact, case-sensitive match; an entry without showCode never matches because
                    // equals(null) is false.
                    if (catelogId.equals(showCode)) {
                        menuSelected.add(ele);
                    }
                }
                if (menuSelected.size() > 0) {
                    // prehandle 预处理
                    Iterator<Map<String, Object>> it = menuSelected.iterator();
                    while (it.hasNext()) {
                        Map<String, Object> menuItem = it.next();
                        String name = (String) menuItem.get("name");
                        if (name == null || name.equals("")) {
                            it.remove();
                            continue;
                        }
                        String emenuName = (String) menuItem.get("emenuName");
                        if (emenuName == null || emenuName.equals("")) {
                            it.remove();
                            continue;
                        }
                        String price = (String) menuItem.get("price");
                        if (price == null || price.equals("")) {
                            it.remove();
                            continue;
                        }
                        String spec = (String) menuItem.get("spec");
                        if (spec == null || spec.equals("")) {
                            it.remove();
                            continue;
                        }
                    }
                    LogUtil.i("CustomArea", "PlayZybbPriceMenu7 prehandle array size " + menuSelected.size());
                    // With nothing left the run ends here, and productMap and productBm keep what
                    // the last good refresh set.
                    if (menuSelected.size() == 0) {
                        return;
                    }
                    // end prehandle 预处理
                }
                if (menuSelected.size() > 0) {
                    // Only the first surviving entry is shown; the rest are ignored.
                    productMap = menuSelected.get(0);
                    Bitmap pbm = null;
                    String logoUrl = (String) productMap.get("imageUrl");
                    // Image order: download imageUrl first. If there is no URL, or the download
                    // gives null, read the PNG cached under shopId and catelogId. A successful
                    // download overwrites that cache for later fallbacks.
                    if (logoUrl == null || logoUrl.equals("")) {
                        pbm = getDefaultBm(shopId, catelogId);
                    } else {
                        pbm = ZYBBInterface.getImage((String) productMap.get("imageUrl"));
                        if (pbm == null) {
                            pbm = getDefaultBm(shopId, catelogId);
                        } else {
                            LogUtil.i("CustomArea", "get bitmap1 w " + pbm.getWidth() + " h " + pbm.getHeight());
                            saveZybbProductImage(pbm, shopId, catelogId);
                        }
                    }
                    // If both sources fail, the old picture stays on screen beside the new entry's
                    // text.
                    if (pbm != null) {
                        LogUtil.i("CustomArea", "get bitmap2 w " + pbm.getWidth() + " h " + pbm.getHeight());
                        productBm = pbm;
                    }
                    // invalidate is posted rather than called here because this code runs on a
                    // DaemThread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            invalidate();
                        }
                    });
                }
            }
        }, "zybb_menurender", refreshT * 1000);
        daemThread2.start();
    }

    /**
     * The fetch thread is shared, so stopping any instance stops it for all of them. Clearing the
     * flag lets the next start create a fresh one; the render thread belongs to this instance
     * alone.
     */
    public void stop() {
        if (PlayZybbPriceMenu6.isStart) {
            DaemThread.stop(daemThread);
            PlayZybbPriceMenu6.isStart = false;
        }
        DaemThread.stop(daemThread2);
    }

    /**
     * Must be called before start and before the view draws. An empty bgColor falls back to white,
     * and bgColor must not be null. Every color goes through Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse. lineWidth comes from
     * IntegerUtil.parseInt3, with 300 as its second argument.
     */
    public void setProperty(String shopId, String catalogCode, String url, long refreshT, int space, String footBgColor, String bgColor,
                            String goodsColor, String priceColor, String unitColor,
                            int pNameTSize, int pMarkTSize, int pPriceTSize, int pUnitTSize, String dividerLength) {
        this.url = url;
        this.shopId = shopId;
        this.catelogId = catalogCode;
        this.refreshT = refreshT;
        this.space = space;
        this.footBgColor = footBgColor;
        if (bgColor.equals("")) {
            bgColor = "#FFFFFF";
        }
        this.bgColor = bgColor;
        this.goodsColor = goodsColor;
        this.priceColor = priceColor;
        this.unitColor = unitColor;
        this.pNameTSize = pNameTSize;
        this.pMarkTSize = pMarkTSize;
        this.pPriceTSize = pPriceTSize;
        this.pUnitTSize = pUnitTSize;

        // 初始化画笔
        setBackgroundColor(Color.parseColor(bgColor));

        paint1 = new Paint();
        // ZybbHelper may return null, in which case the paint keeps its default typeface.
        Typeface zybbTypeFace1 = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-105-Heavy.otf");
        if (zybbTypeFace1 != null) {
            paint1.setTypeface(zybbTypeFace1);
        }
        paint1.setTextSize(pNameTSize);
        paint1.setColor(Color.parseColor(goodsColor));
        paint1.setAntiAlias(true);
        Rect bounds1 = new Rect();
        // Only the first character is measured (end index 1), so one glyph's bound height becomes
        // the per-line step used in onDraw.
        paint1.getTextBounds("哈哈", 0, 1, bounds1);
        textHeights[0] = bounds1.height();
        LogUtil.i("CustomArea", "height for name: " + textHeights[0]);
        // 价格符号
        paint2 = new Paint();
        Typeface zybbTypeFace2 = ZybbHelper.getTypeFace("Eurostile-Bold.otf");
        if (zybbTypeFace2 != null) {
            paint2.setTypeface(zybbTypeFace2);
        }
        paint2.setTextSize(pMarkTSize);
        paint2.setColor(Color.parseColor(priceColor));
        paint2.setAntiAlias(true);
        Rect bounds2 = new Rect();
        // Kept apart from textHeights so onDraw can place the ￥ baseline by its own height.
        paint2.getTextBounds("￥", 0, 1, bounds2);
        markTextHeight = bounds2.height();
        LogUtil.i("CustomArea", "height for mark: " + markTextHeight);
        // 价格数字
        paint3 = new Paint();
        if (zybbTypeFace2 != null) {
            paint3.setTypeface(zybbTypeFace2);
        }
        paint3.setTextSize(pPriceTSize);
        paint3.setColor(Color.parseColor(priceColor));
        paint3.setAntiAlias(true);
        Rect bounds3 = new Rect();
        // Bounds come from a single "9" and are taken before the negative letter spacing is set;
        // the spacing changes width, not this height.
        paint3.getTextBounds("99", 0, 1, bounds3);
        paint3.setLetterSpacing(-0.06f);
        textHeights[2] = bounds3.height();
        LogUtil.i("CustomArea", "height for price: " + textHeights[2]);
        // 价格单位
        paint4 = new Paint();
        Typeface zybbTypeFace3 = ZybbHelper.getTypeFace("AlibabaPuHuiTi-2-45-Light.otf");
        if (zybbTypeFace3 != null) {
            paint4.setTypeface(zybbTypeFace3);
        }
        // The unit text is sized with pMarkTSize rather than pUnitTSize, and uses the light
        // typeface and unitColor.
        paint4.setTextSize(pMarkTSize);
        paint4.setColor(Color.parseColor(unitColor));
        paint4.setAntiAlias(true);
        Rect bounds4 = new Rect();
        paint4.getTextBounds("哈哈", 0, 1, bounds4);
        textHeights[3] = bounds4.height();
        LogUtil.i("CustomArea", "height for unit: " + textHeights[3]);
        // maxTextHeight ends as the largest entry; for heights 30, 0, 26 and 18 it becomes 30.
        for (float fe : textHeights) {
            if (maxTextHeight < fe) {
                maxTextHeight = fe;
            }
        }
        lineP = new Paint();
        lineP.setColor(Color.GRAY);
        lineP.setStrokeWidth(4f);
        // Dash pattern of 2 px drawn, then a 2 px gap, starting at offset 0.
        float Intervals[] = new float[]{2, 2};
        lineP.setPathEffect(new DashPathEffect(Intervals, 0));//参数一为数组长度,必须为偶数:参数2位虚线偏移量
        picP = new Paint();

        lineWidth = IntegerUtil.parseInt3(dividerLength, 300);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LogUtil.i("CustomArea", "PlayZybbPriceMenu7 onDraw");

        // In both branches below, the picture is anchored to the bottom-right corner.
        int windowW = canvas.getWidth();
        int windowH = canvas.getHeight();
        if (productBm != null) {
            Rect src = new Rect(0, 0, productBm.getWidth(), productBm.getHeight());
            LogUtil.i("CustomArea", "PlayZybbPriceMenu7 onDraw bitmap done");
            float scaleHeight = 0;
            float scaleWidth = 0;

            Rect frameDst;
            // A bitmap smaller than the canvas in both directions is drawn at its natural size: a
            // 200x150 bitmap on an 800x600 canvas lands in (600, 450, 800, 600).
            if (productBm.getWidth() < windowW && productBm.getHeight() < windowH) {
                int dstMarginLeft = windowW - productBm.getWidth();
                int dstMarginTop = windowH - productBm.getHeight();
                frameDst = new Rect(dstMarginLeft, dstMarginTop, windowW, windowH);
                canvas.drawBitmap(productBm, src, frameDst, picP);
            } else {
                // 按比例缩放，绘制在右下角
                float bitmapSH = (float) productBm.getHeight() * windowW / productBm.getWidth();
                int bitmapSW = productBm.getWidth() * windowH / windowW;
                if (bitmapSH > windowH) {
                    scaleHeight = windowH;
                    scaleWidth = scaleHeight * productBm.getWidth() / productBm.getHeight();
                } else {
                    scaleWidth = windowW;
                    scaleHeight = scaleWidth * productBm.getHeight() / productBm.getWidth();
                }
                LogUtil.i("CustomArea", "PlayZybbPriceMenu7 onDraw space left" + windowW + " " + windowH);
                LogUtil.i("CustomArea", "PlayZybbPriceMenu7 onDraw scale " + scaleWidth + " " + scaleHeight);
                int dstMarginLeft = windowW - (int) scaleWidth;
                int dstMarginTop = windowH - (int) scaleHeight;
                frameDst = new Rect(dstMarginLeft, dstMarginTop, canvas.getWidth(), canvas.getHeight());
                canvas.drawBitmap(productBm, src, frameDst, picP);
            }
        } else {
            LogUtil.i("CustomArea", "PlayZybbPriceMenu7 onDraw bitmap is null");
        }

        // Text appears only after the render thread has set productMap.
        if (productMap != null) {
            String name = (String) productMap.get("emenuName");
            // The name field is used only when emenuName is empty.
            if (name.equals("")) {
                name = (String) productMap.get("name");
            }
            String[] names = splitNames(name);
            LogUtil.i("CustomArea", "PlayZybbPriceMenu7 onDraw name: " + name);
            // Each line's baseline advances by the name height and then a 5 px gap. With height 30
            // and two lines, the baselines are 45 and 80, drawY ends at 85 and the price row
            // starts at 100.
            float drawY = 15;
            for (String splitName : names) {
                drawY += textHeights[0];
                canvas.drawText(splitName, 20, drawY, paint1);
                drawY += 5;
            }
            float priceY = drawY + 15;

            try {
                // One decimal place, so "12" shows as "12.0"; the default locale decides the
                // decimal separator.
                String priceTxt = String.format("%.1f", Double.parseDouble((String) productMap.get("price")));
                String unitTxt = "/" + (String) productMap.get("spec");
                // The three pieces sit end to end from x = 20. Each baseline is priceY plus that
                // piece's own height, so their tops line up near priceY.
                float markLen = paint2.measureText("￥");
                float priceLen = paint3.measureText(priceTxt);
                canvas.drawText("￥", 20, priceY + markTextHeight, paint2);
                canvas.drawText(priceTxt, 20 + markLen, priceY + textHeights[2], paint3);
                canvas.drawText(unitTxt, 20 + markLen + priceLen, priceY + textHeights[3], paint4);
            } catch (NumberFormatException e) {
                canvas.drawText((String) productMap.get("price"), 20, priceY + textHeights[2], paint3);
            }
        }
    }

    /**
     * Reads the file that saveZybbProductImage writes, so the name pattern must stay identical in
     * both. BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
     */
    public Bitmap getDefaultBm(String shopId, String catelogId) {
        Bitmap output = null;
        String picUrl = PathUtil.imgResPath + shopId + "_&" + catelogId + ".png";
        try {
            output = BitmapFactory.decodeFile(picUrl);
        } catch (Exception e) {
            LogUtil.e("CustomArea", "getDefaultBm failed ", e);
        }
        return output;
    }

    /**
     * Overwrites any earlier file for the same shop and catalog; PNG is lossless, so the quality
     * value 100 has no effect. Failures are logged and not rethrown, and the stream is closed in
     * finally even when compress fails.
     */
    public void saveZybbProductImage(Bitmap output, String shopId, String catelogId) {
        String fileName = shopId + "_&" + catelogId + ".png";
        FileOutputStream localFileOutputStream = null;
        try {
            localFileOutputStream = new FileOutputStream(PathUtil.imgResPath + fileName);
            output.compress(Bitmap.CompressFormat.PNG, 100, localFileOutputStream);
            localFileOutputStream.flush();
        } catch (Exception e) {
            LogUtil.e("CustomArea", "save " + fileName + " failed ", e);
        } finally {
            if (localFileOutputStream != null) {
                try {
                    localFileOutputStream.close();
                } catch (IOException e) {
                    LogUtil.e("CustomArea", "save " + fileName + " close failed ", e);
                }
            }
        }
    }

    /**
     * A null or empty input gives an empty array, so no name lines are drawn. Otherwise the text
     * is split at line feeds and trailing empty pieces are dropped, so "Milk\nTea\n" gives two
     * lines.
     */
    public static String[] splitNames(String input) {
        Log.i("Test20260327", "split name " + input);
        if (input == null || input.isEmpty()) {
            return new String[0];
        }
        String[] split = input.split("\\n");
        for (String s : split) {
            Log.i("Test20260327", "split item: " + s);
        }
        return input.split("\\n");
    }

}

/*
 * Shows one image ad for a shop and code inside this layout and refreshes it in the background.
 * start replaces any worker with one that asks ZYBBInterface.getAdSingleImage what to do and
 * downloads the bitmap when the reply asks to draw or cache it. It writes a PNG copy when caching
 * is asked for and posts the drawing to the main looper. If the request or the download fails, it
 * draws the cached PNG from imgResPath instead, when that file exists. setProperty must run before
 * start, since the worker reads the fields it sets.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytadex.model.zybb.ZybbAdSingleImage;
import com.cytadex.special.zhongyinbabi.ZYBBInterface;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class PlayZybbPriceMenu5 extends RelativeLayout {

    private Context context;

    private String shopId;
    private String codeId;
    private String url;
    private long refreshT;

    /**
     * Identifies the current run: each request and log line of the worker carries it.
     */
    private String adSingleImageUuid = "";


    private DaemThread daemThread1;
    private Handler handler = null;

    public PlayZybbPriceMenu5(Context context, LayoutParams p) {
        super(context);
        this.context = context;
        this.params = p;
        handler  = new Handler(Looper.getMainLooper());
    }

    private LayoutParams params;

    public void setProperty(String url, long refreshT, String shopId, String codeId){
        this.shopId = shopId;
        this.codeId = codeId;
        this.url = url;
        this.refreshT = refreshT;
    }

    public void start() {
        if (daemThread1 != null) {
            daemThread1.shutdownGracefully();
            daemThread1.interrupt();
            daemThread1 = null;
        }
        // A new UUID on each start, so requests and log lines of one run can be told apart from
        // earlier ones.
        adSingleImageUuid = UUID.randomUUID().toString();

        // refreshT is in seconds: zero or less becomes 20, and it is multiplied by 1000 before it
        // is handed to DaemThread.
        if(refreshT <= 0){
            refreshT = 20;
        }

        LogUtil.i("CustomArea","PlayZybbPriceMenu5 start");

        daemThread1 = new DaemThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("CustomArea", "PlayZybbPriceMenu5 daem run uuid: " + adSingleImageUuid + " shopId: " + shopId + " codeId: " + codeId + " url: " + url);
                ZybbAdSingleImage zybbAdSingleImage = ZYBBInterface.getAdSingleImage(adSingleImageUuid, shopId, codeId, url);
                if(zybbAdSingleImage != null) {
                    LogUtil.i("CustomArea", "PlayZybbPriceMenu5 uuid: " + adSingleImageUuid + "get result " + zybbAdSingleImage.toString());
                    // When neither flag is 1, nothing is downloaded and the image currently shown
                    // stays as it is.
                    if( zybbAdSingleImage.drawNeeded == 1 || zybbAdSingleImage.cacheNeeded == 1){
                        Bitmap bitmap = ZYBBInterface.getImage(zybbAdSingleImage.url);
                        if(bitmap != null){
                            // Cached before it is handed to the UI thread, which may recycle it
                            // when it scales it down.
                            if(zybbAdSingleImage.cacheNeeded == 1){
                                LogUtil.i("CustomArea", "PlayZybbPriceMenu5 uuid: " + adSingleImageUuid + " do cache");
                                saveZybbAdSingleImage(bitmap, zybbAdSingleImage);
                            }

                            if(zybbAdSingleImage.drawNeeded == 1){
                                LogUtil.i("CustomArea", "PlayZybbPriceMenu5 uuid: " + adSingleImageUuid + " do refresh");
                                refreshUi(bitmap);
                            }
                        } else {
                            LogUtil.i("CustomArea", "PlayZybbPriceMenu5 uuid: " + adSingleImageUuid + " get bitmap failed, try to refresh from local");
                            // A failed download is handled like a failed request: the last cached
                            // file is shown if there is one.
                            refreshDefault();
                        }
                    }else {
                        LogUtil.i("CustomArea", "PlayZybbPriceMenu5 uuid: " + adSingleImageUuid + " do nothing");
                    }
                } else {
                    LogUtil.i("CustomArea", "PlayZybbPriceMenu5 uuid: " + adSingleImageUuid + " getAdSingleImage failed, try to refresh from local");
                    refreshDefault();
                }
            }
        }, "zybb_adsingleimage", refreshT * 1000);
        daemThread1.start();
    }

    public void stop(){
        if(daemThread1 != null){
            daemThread1.shutdownGracefully();
            daemThread1.interrupt();
            daemThread1 = null;
        }
    }

    /**
     * Scales and shows the worker's bitmap on the main thread, replacing whatever child the layout
     * held.
     */
    private void refreshUi(Bitmap bitmap){
        handler.post(new Runnable() {
            @Override
            public void run() {
                PlayZybbPriceMenu5.this.removeAllViews();
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Bitmap scaled = scaleBitmapIfNeeded(bitmap);
                imageView.setImageBitmap(scaled);
                LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                PlayZybbPriceMenu5.this.addView(imageView,p);
            }
        });
    }

    private void refreshDefault(){
        // The fallback looks for shopId_codeId.png, while saveZybbAdSingleImage names its file
        // from the reply's storeId and codeId, so the fallback finds that file only when these
        // values match.
        String path = PathUtil.imgResPath + shopId + "_" + codeId + ".png";
        File file = new File(path);
        // Existence is checked on the worker thread; decoding and scaling happen later in the
        // posted runnable.
        if(file.exists()){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    PlayZybbPriceMenu5.this.removeAllViews();
                    ImageView imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // decodeFile returns null for a file it cannot decode; scaleBitmapIfNeeded
                    // passes null through, so the image view is left empty.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    Bitmap scaled = scaleBitmapIfNeeded(bitmap);
                    imageView.setImageBitmap(scaled);
                    LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    PlayZybbPriceMenu5.this.addView(imageView,p);
                    LogUtil.i("CustomArea","refreshDefault finish path: " + path);
                }
            });
        } else {
            LogUtil.i("CustomArea","refreshDefault file not exists");
        }
    }

    /**
     * Writes the bitmap as a PNG under imgResPath, replacing any earlier file of that name; the
     * quality value is ignored for PNG. Failures are only logged, and the stream is closed in
     * finally on both paths.
     */
    private void saveZybbAdSingleImage(Bitmap bitmap, ZybbAdSingleImage zybbAdSingleImage){
        String fileName = zybbAdSingleImage.storeId + "_" + zybbAdSingleImage.codeId + ".png";
        FileOutputStream fos1 = null;
        try {
            fos1 = new FileOutputStream(PathUtil.imgResPath + fileName);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos1);
            fos1.flush();
        } catch (Exception e){
            LogUtil.e("CustomArea", "save " + fileName + " failed ", e);
        } finally {
            if(fos1 != null) {
                try {
                    fos1.close();
                } catch (IOException e) {
                    LogUtil.e("CustomArea", "save " + fileName + " close failed ", e);
                }
            }
        }
    }


    // 按需缩放：非超 1024px 不缩放，超出则等比例缩小至长/宽中较长的边 ≤ 1024px
    private Bitmap scaleBitmapIfNeeded(Bitmap src) {
        if (src == null) {
            return null;
        }

        int maxSize = 1024;
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        if (srcWidth <= maxSize && srcHeight <= maxSize) {
            return src;
        }

        // The smaller ratio keeps the aspect: 2048x1536 gives min(0.5, 0.667) = 0.5, so the result
        // is 1024x768.
        float scaleFactor = Math.min((float) maxSize / srcWidth, (float) maxSize / srcHeight);

        Matrix matrix = new Matrix();
        matrix.postScale(scaleFactor, scaleFactor);

        Bitmap scaled = Bitmap.createBitmap(src, 0, 0, srcWidth, srcHeight, matrix, true);
        Log.i("Test20260326", "scaleBitmap " + srcWidth + "x" + srcHeight + " -> " + scaled.getWidth() + "x" + scaled.getHeight());

        // The source is recycled once the scaled copy exists, so callers must not use it
        // afterwards; a source within 1024 px is returned unchanged and stays usable.
        src.recycle();

        return scaled;
    }
}

package com.cytadex.tool;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Image loading over Glide.
 * <p>
 * loadImage shows a DownloadMultiUrl's local file once it is downloaded, and its links (in
 * priority order) before that. loadImage2 and loadImage3 are for the book fall, whose pictures
 * are always downloaded first: they show only the local file, not cached again on disk, and leave
 * the view as it is while the file is missing. A radius above 0 rounds the corners.
 */
public class GlideLoadHelper {

    public static void loadImage(ImageView imageView, String url, RequestListener<Drawable> listener) {
        Glide.with(imageView).load(url).listener(listener).into(imageView);
    }

    public static void loadImage(ImageView imageView, DownloadMultiUrl url) {
        loadImage(imageView, url, 0);
    }

    public static void loadImage(ImageView imageView, DownloadMultiUrl url, int radius) {
        if (url == null) {
            return;
        }
        Object source = getLocalFile(url);
        if (source == null) {
            source = url.getByPriority(1) != null && !url.getByPriority(1).isEmpty() ? url.getByPriority(1) : url.getByPriority(2);
        }
        round(Glide.with(imageView).load(source), radius).into(imageView);
    }

    public static void loadImage2(ImageView imageView, DownloadMultiUrl url) {
        loadImage2(imageView, url, 0);
    }

    public static void loadImage2(ImageView imageView, DownloadMultiUrl url, int radius) {
        File file = getLocalFile(url);
        if (file == null) {
            return;
        }
        round(Glide.with(imageView).load(file).diskCacheStrategy(DiskCacheStrategy.NONE), radius).into(imageView);
    }

    /**
     * As loadImage2, decoded at the size the picture gets in a w x h item box when shortSide
     * percent of the box stays free (BookfallAdjust; -1 means 30, values outside 0..99 mean 99).
     */
    public static void loadImage3(ImageView imageView, DownloadMultiUrl url, int radius, int w, int h, int shortSide) {
        File file = getLocalFile(url);
        if (file == null) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(imageView).load(file).diskCacheStrategy(DiskCacheStrategy.NONE);
        int[] picSize = BitmapUtil.loadBitmap(url);
        if (picSize != null && picSize[0] > 0 && picSize[1] > 0 && w > 0 && h > 0) {
            if (shortSide == -1) {
                shortSide = 30;
            }
            if (shortSide < 0 || shortSide > 99) {
                shortSide = 99;
            }
            LinearLayout.LayoutParams size = BookfallAdjust.compute(w, h, picSize[0], picSize[1], shortSide);
            if (size.width > 0 && size.height > 0) {
                request = request.override(size.width, size.height);
            }
        }
        round(request, radius).into(imageView);
    }

    private static File getLocalFile(DownloadMultiUrl url) {
        File file = url == null ? null : url.getLocalFile();
        return file != null && file.exists() && file.length() > 0 ? file : null;
    }

    private static RequestBuilder<Drawable> round(RequestBuilder<Drawable> request, int radius) {
        return radius > 0 ? request.transform(new RoundedCorners(radius)) : request;
    }
}

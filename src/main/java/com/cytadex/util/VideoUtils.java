/*
 * Extracts a thumbnail frame from a video, given either a file path or a Context with a Uri, and
 * returns null when the source cannot be read.
 */
package com.cytadex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import lombok.SneakyThrows;

public class VideoUtils {
    // @param videoPath 视频的绝对路径
    @SneakyThrows
    public static Bitmap getVideoFirstFrame(String videoPath) {
        //获得媒体播放信息的类
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // Time 0 with OPTION_CLOSEST_SYNC returns the sync frame nearest the start, which may
            // differ from the first decoded frame; release in finally runs on success and failure
            // alike.
            retriever.setDataSource(videoPath); //设置视频路径
            //获取视频第一帧附近的关键帧图片
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            retriever.release(); //释放资源
        }
        return bitmap;
    }

    @SneakyThrows
    public static Bitmap getVideoFirstFrame(Context context, Uri uri) {
        //实例化媒体文件识别类
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        //定义帧图片
        Bitmap bitmap = null;
        // Catches only RuntimeException, unlike the path overload; @SneakyThrows lets any checked
        // exception escape without a throws clause.
        try {
            //为识别类设置视频文件
            mediaMetadataRetriever.setDataSource(context, uri);
            //这个是获取视频图片的方法，0代表第一帧
            bitmap = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException ex) {
            //捕获异常
            ex.printStackTrace();
        } finally {
            //释放
            mediaMetadataRetriever.release();
        }
        return bitmap;
    }
}

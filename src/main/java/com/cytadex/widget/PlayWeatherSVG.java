/*
 * Shows a weather image on a translucent SurfaceView by drawing an SVG file. The constructor adds
 * the view to a static list and starts one shared CheckThread if none is running. Each
 * surfaceCreated starts a worker that sends a type-23 request with the view's style and city. The
 * worker then polls every 10 s until path points to an existing file, renders it once and ends.
 * The static handleDownload gives an incoming URL to the first listed view still in status 1 and
 * sets its path. The CheckThread re-requests every view hourly.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cytadex.brplay.DownloadManager;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.protobuf.MessageBase;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.PathUtil;
import com.cytadex.viewmodel.AreaViewModel;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayWeatherSVG extends SurfaceView implements SurfaceHolder.Callback,Runnable {

    /**
     * Shared by all views and read from several threads; CopyOnWriteArrayList iterators walk a
     * snapshot, so adds and removes during a loop do not disturb it.
     */
    public static List<PlayWeatherSVG> weatherSVGList = new CopyOnWriteArrayList<>();
    private SurfaceHolder mSurfaceHolder;
    private Canvas mCanvas;
    public String weatherStyle;
    public String city;
    private String path;
    private static CheckThread checkThread;
    /**
     * Set to 1 while waiting for a URL and 2 once handleDownload has assigned one.
     */
    public int status = -1;
    public String groupName;
    private boolean isStop = false;

    public PlayWeatherSVG(Context context, AreaViewModel areaViewModel) {
        super(context);
        weatherStyle = areaViewModel.weatherStyle;
        city = areaViewModel.city;
        groupName = areaViewModel.groupName;
        path = null;
        status = 1;
        weatherSVGList.add(this);
        // One CheckThread serves every view; a new one starts only when none exists or the last
        // one has ended.
        if(checkThread==null||!checkThread.isAlive()){
            checkThread = new CheckThread();
            checkThread.start();
        }
        setZOrderMediaOverlay(true);
        if(mSurfaceHolder ==null){
            mSurfaceHolder = PlayWeatherSVG.this.getHolder();
            mSurfaceHolder.addCallback(PlayWeatherSVG.this);
        }
        // Translucent format lets areas the SVG leaves unpainted show what lies behind the
        // surface.
        mSurfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isStop = false;
        // A new worker starts on every surface creation, so each one also sends a fresh request.
        new Thread(this).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.stop();
    }

    @Override
    public void run() {
        // The request goes out first; path is filled in later by handleDownload on another thread.
        MessageBase.Message message = ProtocolDefine.MessageHandler.sendType23(weatherStyle,city);
        NettyClient.getInstance().write(message);
        while(!isStop){
            try {
                // A missing path or a file not yet on disk costs one 10 s sleep per check. If the
                // file appears 25 s after start, it is drawn on the check at about 30 s.
                if(path!=null){
                    File file = new File(path);
                    if(file.exists()){
                        try {
                            SVG svg = SVG.getFromInputStream(new FileInputStream(file));
                            this.renderSVG(svg);
                            // The worker ends after one draw, so a later path change is drawn only
                            // by a worker started from a new surfaceCreated.
                            return;
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (SVGParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
                Thread.sleep(10000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void renderSVG(SVG svg) {
        synchronized (mSurfaceHolder) {
            try {
                // lockCanvas can return null while the surface is not ready; in that case nothing
                // is drawn and no unlock is attempted.
                mCanvas = mSurfaceHolder.lockCanvas();
                if (mCanvas != null) {
                    svg.renderToCanvas(mCanvas);
                    mSurfaceHolder.unlockCanvasAndPost(mCanvas);
                }
            } catch (Exception e) {
                // Posts the canvas even when rendering threw, so the surface is not left locked.
                if (mCanvas != null) {
                    try {
                        mSurfaceHolder.unlockCanvasAndPost(mCanvas);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * The worker sees the flag only at its next loop check, which is up to 10 s later because its
     * sleep is not interrupted.
     */
    public void stop() {
        isStop = true;
        weatherSVGList.remove(this);
        // Only the view that empties the list stops the shared thread; interrupt wakes it from its
        // long sleep.
        if(checkThread!=null && weatherSVGList.isEmpty()){
            checkThread.terminate();
            checkThread.interrupt();
            checkThread = null;
        }
        // Removes only this view; the shared CheckThread ends once no view remains.
    }

    public static class CheckThread extends Thread{

        private boolean isStop = false;

        @Override
        public void run() {
            try {
                while(!isStop){
                    // The first re-request comes one hour after the thread starts, not at once.
                    Thread.sleep(60*60*1000);
                    for(PlayWeatherSVG p : weatherSVGList){
                        // Returning to status 1 makes the view eligible again for the next
                        // handleDownload.
                        p.status = 1;
                        MessageBase.Message message = ProtocolDefine.MessageHandler.sendType23(p.weatherStyle,p.city);
                        NettyClient.getInstance().write(message);
                        // Spaces requests 100 s apart, so with 3 views one round takes 300 s after
                        // the hourly wait.
                        Thread.sleep(100000L);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public void terminate(){
            isStop = true;
        }
    }

    /**
     * URLs go to views in list order, not by city. With A at status 2 and B at status 1, the URL
     * goes to B and the loop stops.
     */
    public static void handleDownload(String url){
        for(PlayWeatherSVG p : weatherSVGList){
            if(p.status==1){
                DownloadManager.getInstance().handleWeather(url,p.groupName);
                p.status = 2;
                // Resource directory plus the URL's file name; this is the file the worker waits
                // for.
                p.path = PathUtil.weatherResPath+ CommonUtil.getFileName(url);
                break;
            }
        }
    }

}

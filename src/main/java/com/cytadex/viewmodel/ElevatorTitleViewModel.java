/*
 * Keeps an elevator title bar's observable fields up to date: live speed and floor from the
 * elevator IPC link, and city, temperature, weather text and icon from weather messages. The
 * constructor starts IpcClient, subscribes two Messenger handlers and launches two DaemThreads,
 * one polling the elevator with a realTime query and one running weatherMonitorRunnable to send
 * weather requests over NettyClient. Incoming weather strings are parsed, stored in Setting and
 * passed to refreshWeather, while onResume redraws the cached weather from Setting when it is
 * under six hours old. onDestroy stops IpcClient and both threads.
 */
package com.cytadex.viewmodel;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.cytadex.brplay.R;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.bus.SingleLiveEvent;
import com.cytadex.config.Setting;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.special.tipei.IpcClient;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ThreadUtils;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Calendar;
import java.util.regex.Pattern;

public class ElevatorTitleViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * speedO carries the whole label with its m/s unit, while floorO carries only the number; both
     * change only when a received value passes isNumeric, so a rejected value leaves the previous
     * text on screen.
     */
    public ObservableField<String> speedO = new ObservableField<>();
    public ObservableField<String> floorO = new ObservableField<>();
    public ObservableField<String> temperatureO = new ObservableField<>();
    public ObservableField<String> cityO = new ObservableField<>();
    public ObservableField<String> weatherO = new ObservableField<>();
    public ObservableField<Drawable> weatherIconDrawable = new ObservableField<>();
    public ObservableField<Drawable> addressIconDrawable = new ObservableField<>();

    private Context mContext;

    /**
     * Back-off state for weather requests: tryCount counts sends since the last pause, and
     * tryWeatherTime marks when the third one went out; tryInterval is 660000 ms, i.e. 11 minutes,
     * and is applied both to the age of the stored weatherTime and to that pause.
     */
    private long tryWeatherTime = 0;
    private int tryCount = 0;
    private long tryInterval = 660000;

    /**
     * Run repeatedly by weatherMonitorThread; it sends a weather request only when a city is
     * configured and both the stored weather and the last pause are older than tryInterval.
     */
    public Runnable weatherMonitorRunnable = new Runnable() {
        @Override
        public void run() {
            String city = Setting.getStringItem("city");
            // With no city configured, nothing is sent and tryCount is left unchanged.
            if(city.equals("")){
                return;
            }
            long weatherTime = Setting.getLongItem("weatherTime");
            // Both ages must exceed tryInterval: with weatherTime 12 minutes old but
            // tryWeatherTime set 5 minutes ago, nothing is sent. Until the stored weatherTime
            // changes, each run that passes the tryWeatherTime check sends again.
            if(System.currentTimeMillis()-weatherTime>tryInterval&&System.currentTimeMillis()-tryWeatherTime>tryInterval){
                // 该更新天气了
                NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType65());
                LogUtil.i("Communicate", "send weather request");

                tryCount++;

                // Three eligible runs send three requests, then tryWeatherTime is stamped and the
                // counter reset, so the next send is held until 11 minutes after the third.
                if(tryCount==3){
                    tryWeatherTime = System.currentTimeMillis();
                    tryCount=0;
                }
            }
        }
    };

    // 定时请求升降机实时数据的线程，以及天气监控线程
    private DaemThread daemThread;
    private DaemThread weatherMonitorThread;

    /**
     * The elevator endpoint is read from the tpElevatorAddress and tpElevatorPort settings once,
     * here, and handed to IpcClient before it is started.
     */
    public ElevatorTitleViewModel(@NonNull Application application) {
        super(application);
        mContext = getApplication();
        IpcClient.getInstance().changeSetting(Setting.getStringItem("tpElevatorAddress"),Setting.getIntItem("tpElevatorPort"));
        IpcClient.getInstance().start("init");

        Messenger.getDefault().register(this, "ELevatorTitleViewModel_get_elevatorinfo", LinkedTreeMap.class, new Consumer<LinkedTreeMap>() {
            @Override
            public void call(LinkedTreeMap linkedTreeMap) {
                // Each message is processed on its own new thread; a null map is ignored, and
                // speed and floor are read as String values from the keys speed and floor.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if(linkedTreeMap!=null){
                            String speed = (String) linkedTreeMap.get("speed");
                            String floor = (String) linkedTreeMap.get("floor");
                            LogUtil.i("Communicate", "receive right info from elevator speed: "+speed+" floor: "+floor);
                            // A speed of "1.5" becomes "运行速度：1.5m/s"; "" or "-" fail isNumeric and
                            // leave speedO as it was.
                            if(isNumeric(speed)){
                                speedO.set("运行速度："+speed+"m/s");
                            }
                            if(isNumeric(floor)){
                                floorO.set(floor);
                            }
                        }
                    }
                }).start();
            }
        });

        // Weather arrives as a JSON-like string and is parsed by hand: braces are stripped, fields
        // are split on commas and each field on a colon.
        Messenger.getDefault().register(this, "ElevatorPresentation_refresh_weather", String.class, new Consumer<String>() {
            @Override
            public void call(String weatherInfo) {
                LogUtil.i("Communicate", "receive weather" + weatherInfo);
                String wtIcon = "";
                String wtTemp = "";
                String wtNm = "";
                //解析天气信息
                weatherInfo = weatherInfo.replace("{", "").replace("}", "");
                String[] array = weatherInfo.split(",");
                for (int i = 0; i < array.length; i++) {
                    if (array[i].contains("wtIcon")) {//解析 ICON
                        String[] temWt = array[i].replace("\"", "").split(":");
                        // A field whose value is empty or contains a colon does not split into
                        // exactly two parts and is skipped; "wtTemp":"" becomes wtTemp:, which
                        // splits into one part, so wtTemp stays empty and the whole update below
                        // is dropped.
                        if (temWt != null && temWt.length == 2) {
                            wtIcon = temWt[1];
                        }
                    } else if (array[i].contains("wtTemp")) {//解析 温度
                        String[] temWt = array[i].replace("\"", "").split(":");
                        if (temWt != null && temWt.length == 2) {
                            wtTemp = temWt[1];
                        }
                    } else if (array[i].contains("wtNm")) {//解析 天气情况
                        String[] temWt = array[i].replace("\"", "").split(":");
                        if (temWt != null && temWt.length == 2) {
                            wtNm = temWt[1];
                        }
                    }
                }
                //成功解析到天气信息
                if (!wtIcon.equals("") && !wtTemp.equals("") && !wtNm.equals("")) {
                    // Stored so that onResume can redisplay this weather later without a new
                    // message.
                    Setting.setStringItem("weatherIconId", wtIcon);
                    Setting.setStringItem("temperature", wtTemp);
                    Setting.setStringItem("weather", wtNm);
                    refreshWeather(wtIcon, wtTemp, wtNm);
                }
            }
        });

        if (daemThread != null) {
            daemThread.shutdownGracefully();
        }
        // Polls the elevator over IpcClient by resending the realTime query from a DaemThread
        // named tpgetelevatorinfo.
        daemThread = new DaemThread(new Runnable() {
            public void run() {
                IpcClient.getInstance().sendMsg("{\"realTime\":{}}");
            }
        }, "tpgetelevatorinfo", 1000);
        daemThread.start();

        if(weatherMonitorThread!=null){
            weatherMonitorThread.shutdownGracefully();
        }
        weatherMonitorThread = new DaemThread(weatherMonitorRunnable, "weatherMonitor", 5*60*1000, 10*1000);
        weatherMonitorThread.start();

    }

    /**
     * Redraws weather from the values cached in Setting, not from the network, and only when
     * weatherTime is set and younger than 6 hours (21,600,000 ms); otherwise the fields keep
     * whatever they held.
     */
    @Override
    public void onResume() {
        Log.i("Test02", "elevator title onResume");
        super.onResume();

        long weatherTime = Setting.getLongItem("weatherTime");
        if (weatherTime != 0 && System.currentTimeMillis() - weatherTime < 6 * 60* 60 * 1000) { // 天气时间不为0，并且时间不超过6小时
            // 立即刷新一次天气
            String wtIcon = Setting.getStringItem("weatherIconId");
            String wtTemp = Setting.getStringItem("temperature");
            String wtNm = Setting.getStringItem("weather");

            Context context = getApplication();
            int resid = 0;
            // Hours 5 through 18 inclusive pick the day icon, so 18:59 still shows icon_day_ plus
            // the id and 19:00 switches to icon_night_.
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            try {
                Log.i("Test02", "get wtIcon "+wtIcon);
                if (hour >= 5 && hour <= 18) {
                    //显示为白天ICON
                    resid = context.getResources().getIdentifier("icon_day_" + wtIcon, "drawable", context.getPackageName());
                } else {
                    //显示为夜晚ICON
                    resid = context.getResources().getIdentifier("icon_night_" + wtIcon, "drawable", context.getPackageName());
                }
                // getIdentifier returns 0 when no drawable has that name, and getDrawable(0)
                // throws Resources.NotFoundException; the catch logs it, weatherIconDrawable keeps
                // its old value, and the text fields below are still set.
                Drawable drawable = context.getResources().getDrawable(resid);
                weatherIconDrawable.set(drawable);
            } catch (Exception e) {
                //没有找到id
                LogUtil.e("Play","cant find weather resid " + wtIcon,e);

            }

            cityO.set(Setting.getStringItem("city"));
            temperatureO.set(wtTemp+"℃");
            weatherO.set(wtNm);
            addressIconDrawable.set(context.getResources().getDrawable(R.drawable.elevator_cityaddress));

            // refreshWeather is skipped when the cached icon is "-1" or either text is empty.
            if(!"-1".equals(wtIcon)&&!"".equals(wtTemp)&&!"".equals(wtNm)){
                refreshWeather(wtIcon,wtTemp,wtNm);
            }

        }
    }

    /**
     * Shared by the weather message handler, after the values are saved to Setting, and by
     * onResume for cached values; it logs the three values and posts to the UI thread through
     * ThreadUtils.
     */
    private void refreshWeather(final String wtIcon, final String wtTemp, final String wtNm) {
        Log.i("Test02",wtIcon + " " + wtTemp + " " + wtNm);
        Context context = getApplication();
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Stops IpcClient and both DaemThreads started by the constructor; each thread is shut down
     * only if it was created.
     */
    @Override
    public void onDestroy() {
        Log.i("Test02", "elevator title onDestroy");
        super.onDestroy();
        IpcClient.getInstance().stop();
        if (daemThread != null) {
            daemThread.shutdownGracefully();
        }
        if (weatherMonitorThread != null) {
            weatherMonitorThread.shutdownGracefully();
        }
    }

    public class UIChangeObservable{
        public SingleLiveEvent<Void> enlargeCheckTask = new SingleLiveEvent<>();
    }

    /**
     * Matches the whole string against digits with at most one decimal point and at least one
     * digit after it: "12", "1.5" and ".5" pass, while "5.", "-3" and "" fail.
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*\\.?[0-9]+");
        if (!pattern.matcher(str).matches()){
            return false;
        }
        return true;
    }

}

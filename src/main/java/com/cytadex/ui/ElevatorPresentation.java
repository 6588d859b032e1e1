/*
 * Drives a secondary-display screen: it picks one of two bound layouts from the display's real
 * pixel size, shows weather, and sizes playback areas. Weather arrives as a Messenger event, which
 * initLiveEvent parses and stores in Setting before refreshWeather updates the views on the UI
 * thread; onStart also replays a stored result that is under six hours old.
 * weatherMonitorRunnable, run by weatherMonitorThread, sends a sendType65 message through
 * NettyClient while a city is set and the stored weather is stale. Areas come from the shared
 * viceAreas list, whose callback sizes each new entry and clears the play layout once the list
 * empties. onCreate must run before onStart, because the callbacks use the binding, handler and
 * relativeLayout it sets.
 */
package com.cytadex.ui;

import android.app.Application;
import android.app.Presentation;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.cytadex.brplay.PlayManager;
import com.cytadex.brplay.R;
import com.cytadex.brplay.databinding.PresentationElevator1280x800Binding;
import com.cytadex.brplay.databinding.PresentationElevatorBinding;
import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.config.Setting;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.cytadex.special.xingyan.ElevatorDetect;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.ThreadUtils;
import com.cytadex.viewmodel.AreaViewModel;
import com.cytadex.viewmodel.ElevatorInfoViewModel;
import com.cytadex.widget.PlayImage;
import com.cytadex.widget.PlayVideo;

import java.util.Calendar;

public class ElevatorPresentation extends Presentation {

    private PresentationElevatorBinding presentationElevatorBinding;
    private PresentationElevatorBinding presentationElevatorBinding2;
    private PresentationElevator1280x800Binding presentationElevator1280x800Binding;
    /**
     * Holds whichever binding onCreate inflated, so refreshWeather can find views and set binding
     * variables the same way for either layout.
     */
    private ViewDataBinding viewDataBinding;
    private RelativeLayout relativeLayout;
    private ViewGroup contentView;
    /**
     * Handed to PlayManager in onStart; this class reacts to its changes only through
     * onListChangedCallback.
     */
    public ObservableArrayList<AreaViewModel> viceAreas = new ObservableArrayList<>();
    private Handler handler;
    public DaemThread weatherMonitorThread;

    private RelativeLayout relativeLayout2;
    /**
     * Filled by refreshWeather alongside the direct view updates.
     */
    public ObservableField<Drawable> weatherIconDrawable = new ObservableField<>();
    public ObservableField<String> city = new ObservableField<>();
    public ObservableField<String> weather = new ObservableField<>();
    public ObservableField<String> temperature = new ObservableField<>();
    private ElevatorInfoViewModel elevatorInfoViewModel;
    public ElevatorDetect elevatorDetect;

    /**
     * Kept because refreshWeather resolves weather drawables by name against this context's
     * resources and package name, not against the presentation's own context.
     */
    private Context outerContext;
    public ElevatorPresentation(Context outContext, Display display) {

        super(outContext, display);
        outerContext = outContext;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.i("Temp", "Elevator Vice onCreate");
        super.onCreate(savedInstanceState);
        contentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getDisplay().getRealMetrics(displayMetrics);
        // Only an exact 1280x800 real size selects the alternate layout and view model mode 1. Any
        // other size, including a rotated 800x1280, falls back to the default layout with mode 0.
        if (displayMetrics.widthPixels == 1280 && displayMetrics.heightPixels == 800) {
            presentationElevator1280x800Binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.presentation_elevator_1280x800, null,false);
            contentView.addView(presentationElevator1280x800Binding.getRoot());
            elevatorInfoViewModel = new ElevatorInfoViewModel((Application) getContext().getApplicationContext(),1);
            presentationElevator1280x800Binding.setElevatorInfoViewModel(elevatorInfoViewModel);
            viewDataBinding = presentationElevator1280x800Binding;
        }else {
            presentationElevatorBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.presentation_elevator, null,false);
            contentView.addView(presentationElevatorBinding.getRoot());
            elevatorInfoViewModel = new ElevatorInfoViewModel((Application) getContext().getApplicationContext(),0);
            presentationElevatorBinding.setElevatorInfoViewModel(elevatorInfoViewModel);
            viewDataBinding = presentationElevatorBinding;
        }
        // Bound to the main looper, so area work posted from the list callback runs on the main
        // thread whichever thread changed the list.
        handler = new Handler(Looper.getMainLooper());
        // Looked up through the presentation window after the layout is added, so both layouts
        // must contain layout_play. The same container is sized by createAreas, emptied by
        // cleanAreas and given to ElevatorDetect.
        relativeLayout = findViewById(R.id.layout_play);
        elevatorDetect = ElevatorDetect.getInstance();
        elevatorDetect.setLayout(relativeLayout);
    }

    /**
     * Registers with this presentation as the subscriber key, which is what onStop passes to
     * unregister. It runs on every onStart.
     */
    private void initLiveEvent(){
        Messenger.getDefault().register(ElevatorPresentation.this, "ElevatorPresentation_refresh_weather", String.class, new Consumer<String>() {
            @Override
            public void call(String json) {
                Log.i("Test02", "receive " + json);
                // Parses a flat JSON object by hand. For example, {"wtIcon":"01","wtTemp":"23"}
                // loses its braces, splits on commas into "wtIcon":"01" and "wtTemp":"23", and
                // each part then loses its quotes and splits on the colon.
                String json2 = json.replace("{", "").replace("}", "");
                String weatherIconId = "";
                String weather = "";
                String temperature = "";
                String aqi = "";
                String[] result = json2.split(",");
                for (String item : result) {
                    if (item.contains("wtIcon")) {
                        // A value that itself holds a colon or comma splits into more than two
                        // pieces, so it is ignored and the field keeps its empty default.
                        String[] kv = item.replace("\"", "").split(":");
                        if (kv != null && kv.length == 2) {
                            weatherIconId = kv[1];
                        }
                    } else if (item.contains("wtTemp")) {
                        String[] kv = item.replace("\"", "").split(":");
                        if (kv != null && kv.length == 2) {
                            temperature = kv[1];
                        }

                    } else if (item.contains("wtNm")) {
                        String[] kv = item.replace("\"", "").split(":");
                        if (kv != null && kv.length == 2) {
                            weather = kv[1];
                        }
                    } else if (item.contains("wtAqi")) {
                        String[] kv = item.replace("\"", "").split(":");
                        if (kv != null && kv.length == 2) {
                            aqi = kv[1];
                        }
                    }
                }
                // Icon, temperature and weather name are required, while aqi may stay empty. The
                // four values are stored only when the update is accepted.
                if (weatherIconId.equals("") || temperature.equals("") || weather.equals("")) {
                    return;
                } else {
                    // Stored so that a later onStart can redraw the same weather without waiting
                    // for a new event.
                    Setting.setStringItem("weatherIconId", weatherIconId);
                    Setting.setStringItem("temperature", temperature);
                    Setting.setStringItem("weather", weather);
                    Setting.setStringItem("aqi", aqi);
                    refreshWeather(weatherIconId, temperature, weather, aqi);
                }
            }
        });
    }
    private void refreshWeather(String wtIcon, String wtTemp, String wtNm, String wtAqi) {
            Log.i("Test02", wtIcon + " " + wtTemp + " " + wtNm + " " + wtAqi);
            Calendar calendar = Calendar.getInstance();
            // The hour is read on the calling thread before posting, so the day or night choice
            // reflects when the update arrived.
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String wtNmDisplay = wtNm;
                    try {
                        int resid = 0;
                        Log.i("Test02", "get wtIcon " + wtIcon);
                        // Hours 5 through 18 inclusive count as day. For example, 18:59 gives an
                        // icon_day_ resource and 19:00 gives icon_night_.
                        if (hour >= 5 && hour <= 18) {
                            resid = outerContext.getResources().getIdentifier("icon_day_" + wtIcon, "drawable", outerContext.getPackageName());
                        } else {
                            resid = outerContext.getResources().getIdentifier("icon_night_" + wtIcon, "drawable", outerContext.getPackageName());
                        }
                        // If no drawable matches, getIdentifier returns 0 and getDrawable throws.
                        // The catch logs this, and the text fields below are still updated.
                        Drawable drawable = outerContext.getResources().getDrawable(resid);
                        weatherIconDrawable.set(drawable);
                        ImageView imageView = viewDataBinding.getRoot().findViewById(R.id.img_weatherIcon);
                        imageView.setImageDrawable(drawable);
                    } catch (Exception e) {
                        LogUtil.e("Play", "cant find weather resid " + wtIcon, e);
                    }
                    city.set(Setting.getStringItem("city"));
                    temperature.set(wtTemp);
                    weather.set(wtNm);
                    TextView txtWeather = viewDataBinding.getRoot().findViewById(R.id.txt_weather);
                    // A name of up to 2 characters gets size 25, and one of 3–4 characters gets
                    // size 10. A longer name is cut to its first 4 characters, so a 5-character
                    // name shows only 4.
                    if (wtNm.length() <= 2) {
                        txtWeather.setTextSize(25);
                    } else if (wtNm.length() <= 4) {
                        txtWeather.setTextSize(10);
                    } else {
                        wtNmDisplay = wtNm.substring(0, 4);
                        txtWeather.setTextSize(10);
                    }
                    // data binding variable ids of the layout
                    viewDataBinding.setVariable(45, wtTemp);
                    // The bound layout variable receives the shortened name, while the weather
                    // field above keeps the full one.
                    viewDataBinding.setVariable(60, wtNmDisplay);
                    viewDataBinding.setVariable(8, Setting.getStringItem("city"));
                    viewDataBinding.setVariable(5, wtAqi);
                }
            });
    }
    @Override
    protected void onStart() {
        LogUtil.i("Temp", "Elevator Vice onStart");
        super.onStart();
        // The list is handed over before the callback is added, and the callback reacts only to
        // changes that happen after it is attached.
        PlayManager.getInstance().setViceAreas(viceAreas);
        viceAreas.addOnListChangedCallback(onListChangedCallback);
        initLiveEvent();
        // A new thread is created and started on each onStart. onStop shuts it down.
        weatherMonitorThread = new DaemThread(weatherMonitorRunnable, "weatherMonitor", 300000, 10000);
        weatherMonitorThread.start();
        long weatherTime = Setting.getLongItem("weatherTime");
        // A weatherTime of 0 means no weather has been stored. 1000*60*60*6 is 21,600,000 ms, so
        // only results newer than six hours are replayed.
        if (weatherTime != 0 && System.currentTimeMillis() - weatherTime < 1000 * 60 * 60 * 6) {
            String weatherIconId = Setting.getStringItem("weatherIconId");
            String temperature = Setting.getStringItem("temperature");
            String weather = Setting.getStringItem("weather");
            String aqi = Setting.getStringItem("aqi");
            // Unlike the live event, the replay path also requires a non-empty aqi and rejects an
            // icon id of "-1".
            if ("-1".equals(weatherIconId) || "".equals(temperature) || "".equals(weather) || "".equals(aqi)) {
                return;
            }
            refreshWeather(weatherIconId, temperature, weather, aqi);
        }
    }
    @Override
    protected void onStop() {
        LogUtil.i("Temp", "Elevator Vice onStop");
        super.onStop();
        // Undoes what onStart set up (listener, areas, polling thread), then stops playback and
        // drops the Messenger registration made in onStart.
        elevatorInfoViewModel.onStop();
        viceAreas.removeOnListChangedCallback(onListChangedCallback);
        cleanAreas();
        if (weatherMonitorThread != null) {
            weatherMonitorThread.shutdownGracefully();
        }
        elevatorDetect.stopPlay();
        Messenger.getDefault().unregister(ElevatorPresentation.this);
    }

    /**
     * Only insertions and removals do anything here. Plain changes and moves are ignored.
     */
    private ObservableList.OnListChangedCallback onListChangedCallback = new ObservableList.OnListChangedCallback<ObservableList<AreaViewModel>>() {
        @Override
        public void onChanged(ObservableList<AreaViewModel> sender) {

        }

        @Override
        public void onItemRangeChanged(ObservableList<AreaViewModel> sender, int positionStart, int itemCount) {

        }

        @Override
        public void onItemRangeInserted(ObservableList<AreaViewModel> sender, int positionStart, int itemCount) {
            LogUtil.i("Play", "vice onItemRangeInserted" + sender.toString());
            // Each inserted item is posted as its own task. The area is captured at callback time,
            // so it is still the inserted instance even if the list changes before the task runs.
            for (int i = positionStart; i < positionStart + itemCount; i ++) {
                AreaViewModel area = sender.get(i);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        createAreas(area);
                    }
                });
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList<AreaViewModel> sender, int fromPosition, int toPosition, int itemCount) {
        }

        @Override
        public void onItemRangeRemoved(ObservableList<AreaViewModel> sender, int positionStart, int itemCount) {
            // Removing only some entries leaves the layout alone. Only a list that ends up empty
            // triggers cleanAreas.
            if (sender == null || sender.size() == 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        cleanAreas();
                    }
                });
            }
        }
    };


    /**
     * Gives the area full-screen string dimensions based on relativeLayout, with its origin at
     * 0,0. contentView and relativeLayout must already be set, so this needs onCreate to have run.
     */
    public void createAreas(AreaViewModel area) {
        Log.i("Test20240424","content view " + " " + contentView.getHeight() + " " + contentView.getWidth());
        if (area == null) {
            return;
        }
        LogUtil.i("Play", "vice receive " + area.areaType);
        Log.i("Test20240423","realtiveLayout  " + " " + relativeLayout.getMeasuredHeight() + " " + relativeLayout.getMeasuredWidth());
        RelativeLayout.LayoutParams layoutParams = CommonUtil.composeLayoutFullScreen(relativeLayout);
        area.h = String.valueOf(layoutParams.height);
        area.w = String.valueOf(layoutParams.width);
        area.l  = String.valueOf(0);
        area.t  = String.valueOf(0);
        Log.i("Test20240423", relativeLayout.toString() + " " + layoutParams.height + " " + layoutParams.width);

    }


    /**
     * Walks the children from last to first, so removing one child does not shift the indices
     * still to be visited.
     */
    private  void cleanAreas() {
        LogUtil.i("Play", "vice clean areas current size " + relativeLayout.getChildCount());
        Log.i("Trace01", "vice clean areas current size " + relativeLayout.getChildCount());

        for (int i = relativeLayout.getChildCount() - 1; i >= 0; i --) {
            View view = relativeLayout.getChildAt(i);
            // Play widgets are stopped before they are detached, so their playback ends along with
            // the view.
            if (view instanceof PlayVideo) {
                Log.i("Trace", "remove videoView");
                PlayVideo videoView = (PlayVideo) view;
                videoView.stop();
                relativeLayout.removeView(videoView);
                Log.i("Elevator", "remove videoView");
            }
            if (view instanceof PlayImage) {
                Log.i("Trace", "remove imageView");
                PlayImage imageView = (PlayImage) view;
                imageView.stop();
                relativeLayout.removeView(imageView);
                Log.i("Elevator", "remove imageView");
            }
        }

        // Also removes any children that are neither PlayVideo nor PlayImage.
        relativeLayout.removeAllViews();
    }

    private long tryWeatherTime = 0;
    private int tryCount = 0;
    /**
     * 1000*60*10 + 60*1000 is 660,000 ms, which is 11 minutes. This is both the staleness limit
     * and the back-off after repeated requests.
     */
    private long tryInterval = 1000 * 60 * 10 + 60 * 1000;
    public Runnable weatherMonitorRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i("Test02", "request weather1");
            String city = Setting.getStringItem("city");
            if (!city.equals("")) {
                Log.i("Test02", "request weather2");
                long weatherTime = Setting.getLongItem("weatherTime");
                // A request is sent only when the stored weather is older than tryInterval and the
                // last back-off began more than tryInterval ago. With tryWeatherTime at 0, the
                // second condition holds from the start.
                if (System.currentTimeMillis() - weatherTime > tryInterval && System.currentTimeMillis() - tryWeatherTime > tryInterval) {
                    NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType65());
                    Log.i("Test02", "request weather4");
                    tryCount ++;
                    // After three sends on successive runs, tryWeatherTime is stamped and the
                    // count resets. Further requests then pause for 11 minutes, even if no weather
                    // has arrived.
                    if (tryCount == 3) {
                        tryWeatherTime = System.currentTimeMillis();
                        tryCount = 0;
                    }
                }
                Log.i("Test02", "request weather3");
            }
        }
    };


}

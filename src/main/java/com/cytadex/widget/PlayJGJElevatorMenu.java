/*
 * Drives an elevator dashboard in which three background DaemThread workers fetch data and a
 * main-thread runnable draws it. The workers named jgjelevator1 and jgjelevator3 read the register
 * number from Setting and ask JGJInterface for floor, statistics, event counts and elevator info.
 * The worker named jgjelevator2 reads the results from the shared JGJInterface.jsonResponses slots
 * (0 info, 1 floor, 2 statistics, 3 events) and posts the view updates through handler. It also
 * downloads the QR code image when its URL changes. The constructor needs the inflated root view,
 * and start() and stop() manage the workers.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.special.jianguanjia.JGJInterface;
import com.cytadex.thread.DaemThread;
import com.cytadex.util.LogUtil;

/**
 * Holds the views found once in the constructor, plus the three worker threads; view changes are
 * made only inside runnables posted to handler.
 */
public class PlayJGJElevatorMenu {

    private Context mContext;
    private Handler handler;
    private JGJElevatorInfoAdapter jgjElevatorInfoAdapter1;
    private JGJElevatorInfoAdapter jgjElevatorInfoAdapter2;
    private JGJElevatorInfoAdapter jgjElevatorInfoAdapter3;
    /**
     * Set on the first UI pass, which creates the three adapters; it is never reset, so a start()
     * after stop() reuses the existing adapters and only notifies them.
     */
    private boolean isRecyclerLoaded = false;
    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;
    private RecyclerView recyclerView3;
    /**
     * Written by the jgjelevator1 and jgjelevator3 workers and read by the UI runnable for the
     * first basic-info line; it is empty until one of them has run.
     */
    private String registerNumber = "";
    /**
     * Each ...Strs array is the copy shown by an adapter, and each ...Def array keeps the label
     * prefixes from resources; the sizes given here are replaced by the resource arrays in the
     * constructor.
     */
    private String[] elevatorInfoStrs = new String[4];
    private String[] elevatorInfoStrsDef = new String[4];
    private String[] elevatorStatisticsStrs = new String[5];
    private String[] elevatorStatisticsStrsDef = new String[5];
    private String[] elevatorEventStrs = new String[3];
    private String[] elevatorEventStrsDef = new String[3];
    private TextView txtHealthscore, txtCurrfloor, txtPosition, txtRunningtime;
    private ImageView imgQrcode;
    private TextView txtQrcode;
    /**
     * The last QR code URL taken from the info response, compared against each new one so the
     * image is downloaded only when the URL changes.
     */
    private String qrCodeUrl = "";
    private DaemThread daemThread1, daemThread2, daemThread3;

    public PlayJGJElevatorMenu(Context context, View root, RelativeLayout.LayoutParams scrParam) {
        mContext = context;
        // Bound to the main looper so that runnables posted from the worker threads may touch
        // views.
        handler = new Handler(Looper.getMainLooper());
        recyclerView1 = root.findViewById(R.id.recycler_jgj_basicinfo);
        recyclerView2 = root.findViewById(R.id.recycler_jgj_statistics);
        recyclerView3 = root.findViewById(R.id.recycler_jgj_event);
        // The resource array becomes the Def labels, and its clone becomes the displayed copy;
        // each refresh rebuilds an entry as Def label plus value, so old values never pile up
        // behind the label.
        elevatorInfoStrs = (elevatorInfoStrsDef = mContext.getResources().getStringArray(R.array.jgjelevatorinfo)).clone();
        elevatorStatisticsStrs = (elevatorStatisticsStrsDef = mContext.getResources().getStringArray(R.array.jgjelevatorstatistics)).clone();
        elevatorEventStrs = (elevatorEventStrsDef = mContext.getResources().getStringArray(R.array.jgjelevatorevent)).clone();
        txtHealthscore = root.findViewById(R.id.txt_jgj_healthscore);
        txtCurrfloor = root.findViewById(R.id.txt_jgj_currFloor);
        txtPosition = root.findViewById(R.id.txt_jgj_position);
        txtRunningtime = root.findViewById(R.id.txt_jgj_runningtime);
        imgQrcode = root.findViewById(R.id.img_jgj_qrcode);
        txtQrcode = root.findViewById(R.id.txt_jgj_qrcode);
    }

    /**
     * Each thread field is emptied by asking the old thread to shut down gracefully before a new
     * one is built, so a second start() replaces the workers rather than adding to them; the last
     * DaemThread argument is 100 for the first two workers and 1000 for the third.
     */
    public void start() {

        //获取建管家电梯的信息，电梯的注册编号
        if (daemThread1 != null) {
            daemThread1.shutdownGracefully();
            daemThread1 = null;
        }
        daemThread1 = new DaemThread(new Runnable() {
            @Override
            public void run() {
                registerNumber = Setting.getStringItem("jgjRegisterNumber");
                // refresh receives the domain from Setting before the three queries that follow,
                // and all three are keyed on the register number just read.
                JGJInterface.refresh(Setting.getStringItem("jgjDomain"));
                JGJInterface.getCurrFloor(registerNumber);//获取当前楼层
                JGJInterface.getStatistics(registerNumber);//获取运行统计
                JGJInterface.getEventCount(registerNumber);//获取电梯事件
            }
        }, "jgjelevator1", 100);
        daemThread1.start();

        if (daemThread2 != null) {
            daemThread2.shutdownGracefully();
            daemThread2 = null;
        }
        daemThread2 = new DaemThread(new Runnable() {
            @Override
            public void run() {
                //更新电梯控制界面
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i("ApiInterface", "refresh elevator ui");
                        JGJInterface.JsonResponse elevatorInfo = JGJInterface.jsonResponses[0];
                        // A response slot may still be null if the fetching workers have not
                        // filled it yet; in that case the matching lines keep their previous text.
                        if (elevatorInfo != null) {
                            elevatorInfoStrs[0] = new String(elevatorInfoStrsDef[0] + registerNumber);
                            elevatorInfoStrs[1] = new String(elevatorInfoStrsDef[1] + elevatorInfo.getDataValueStr("propertyPhone"));
                            elevatorInfoStrs[2] = new String(elevatorInfoStrsDef[2] + elevatorInfo.getDataValueStr("maintenancePhone"));
                            elevatorInfoStrs[3] = new String(elevatorInfoStrsDef[3] + elevatorInfo.getDataValueStr("operationPhone"));
                        } else {
                            LogUtil.i("ApiInterface", "elevatorInfo is null");
                        }

                        JGJInterface.JsonResponse currFloorInfo = JGJInterface.jsonResponses[1];
                        JGJInterface.JsonResponse elevatorStatistics = JGJInterface.jsonResponses[2];
                        if (elevatorStatistics != null) {
                            // A trailing ".0" is stripped so that a number like "12.0" shows as
                            // "12千米", while "12.05" stays. From 115 onward the strip runs on the
                            // whole label plus value, not only on the value.
                            elevatorStatisticsStrs[0] = new String(elevatorStatisticsStrsDef[0] + elevatorStatistics.getDataValueStr("distance").replaceAll("\\.0$", "") + "千米");
                            elevatorStatisticsStrs[1] = new String(elevatorStatisticsStrsDef[1] + elevatorStatistics.getDataValueStr("personCount").replaceAll("\\.0$", "") + "人");
                            // Here replaceAll runs on label plus value and the unit is appended
                            // afterwards, so a runTime of "5.0" still yields label + "5" + "小时".
                            elevatorStatisticsStrs[2] = new String(elevatorStatisticsStrsDef[2] + elevatorStatistics.getDataValueStr("runTime")).replaceAll("\\.0$", "") + "小时";
                            elevatorStatisticsStrs[3] = new String(elevatorStatisticsStrsDef[3] + elevatorStatistics.getDataValueStr("startUpCount")).replaceAll("\\.0$", "") + "次";
                            elevatorStatisticsStrs[4] = new String(elevatorStatisticsStrsDef[4] + elevatorStatistics.getDataValueStr("doorOpenCount")).replaceAll("\\.0$", "") + "次";
                        }
                        JGJInterface.JsonResponse elevatorEventCount = JGJInterface.jsonResponses[3];
                        if (elevatorEventCount != null) {
                            elevatorEventStrs[0] = new String(elevatorEventStrsDef[0] + elevatorEventCount.getDataValueStr("eBikeEnter")).replaceAll("\\.0$", "") + "次";
                            elevatorEventStrs[1] = new String(elevatorEventStrsDef[1] + elevatorEventCount.getDataValueStr("gasTankEnter")).replaceAll("\\.0$", "") + "次";
                            elevatorEventStrs[2] = new String(elevatorEventStrsDef[2] + elevatorEventCount.getDataValueStr("shelter")).replaceAll("\\.0$", "") + "次";
                        }

                        // The first pass only binds adapters to the arrays and sets vertical
                        // layout managers; the score, floor, position and running time views are
                        // written only on later passes.
                        if (!isRecyclerLoaded) {
                            isRecyclerLoaded = true;
                            jgjElevatorInfoAdapter1 = new JGJElevatorInfoAdapter(mContext, elevatorInfoStrs);
                            recyclerView1.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                            recyclerView1.setAdapter(jgjElevatorInfoAdapter1);
                            jgjElevatorInfoAdapter2 = new JGJElevatorInfoAdapter(mContext, elevatorStatisticsStrs);
                            recyclerView2.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                            recyclerView2.setAdapter(jgjElevatorInfoAdapter2);
                            jgjElevatorInfoAdapter3 = new JGJElevatorInfoAdapter(mContext, elevatorEventStrs);
                            recyclerView3.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                            recyclerView3.setAdapter(jgjElevatorInfoAdapter3);
                        } else {
                            // The arrays are filled in place and never replaced, so notifying the
                            // existing adapters is enough to redraw them.
                            jgjElevatorInfoAdapter1.notifyDataSetChanged();
                            jgjElevatorInfoAdapter2.notifyDataSetChanged();
                            jgjElevatorInfoAdapter3.notifyDataSetChanged();

                            ForegroundColorSpan foregroundColorSpan0 = new ForegroundColorSpan(Color.parseColor("#F1715F"));
                            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#68D574"));
                            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#7869E9"));
                            ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#E3C265"));
                            // Sizes are in dip because the second argument is true; every span
                            // string below draws all characters but the last at 22 and the last at
                            // 15.
                            AbsoluteSizeSpan absoluteSizeSpan0 = new AbsoluteSizeSpan(22, true);
                            AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(15, true);
                            if (elevatorInfo != null) {
                                String healthScore = elevatorInfo.getDataValueStr("healthScore");
                                if (!healthScore.equals("")) {
                                    // For a score of "95" the text is "95分", with "95" at 22dip,
                                    // "分" at 15dip and the whole string in the first colour.
                                    SpannableString spannableString = new SpannableString(healthScore + "分");
                                    spannableString.setSpan(foregroundColorSpan0, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    spannableString.setSpan(absoluteSizeSpan0, 0, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    spannableString.setSpan(absoluteSizeSpan1, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    txtHealthscore.setText(spannableString);
                                }
                                String position = elevatorInfo.getDataValueStr("position");
                                if (!position.equals("")) {
                                    // Position and running time get no unit appended, so the
                                    // smaller size falls on the last character of the value
                                    // itself.
                                    SpannableString spannableString = new SpannableString(position);
                                    spannableString.setSpan(foregroundColorSpan2, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    spannableString.setSpan(absoluteSizeSpan0, 0, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    spannableString.setSpan(absoluteSizeSpan1, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    txtPosition.setText(spannableString);
                                }
                                String runnngTime = elevatorInfo.getDataValueStr("runningTime");
                                if (!runnngTime.equals("")) {
                                    SpannableString spannableString = new SpannableString(runnngTime);
                                    spannableString.setSpan(foregroundColorSpan3, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    spannableString.setSpan(absoluteSizeSpan0, 0, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    spannableString.setSpan(absoluteSizeSpan1, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    txtRunningtime.setText(spannableString);
                                }
                            }
                            if (currFloorInfo != null) {
                                String currFloor = currFloorInfo.getDataValueStr("floor");
                                if (!currFloor.equals("")) {
                                    // For a floor of "3.0" the text becomes "3楼"; replace removes
                                    // every ".0" in the value, not only a trailing one.
                                    SpannableString spannableString = new SpannableString(currFloor.replace(".0", "") + "楼");
                                    spannableString.setSpan(foregroundColorSpan1, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    spannableString.setSpan(absoluteSizeSpan0, 0, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    spannableString.setSpan(absoluteSizeSpan1, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                    txtCurrfloor.setText(spannableString);
                                }
                            }
                        }
                    }
                });

                // Read on the worker thread right after the post, so the download can run while
                // the UI runnable waits its turn on the main thread.
                JGJInterface.JsonResponse qrCodeInfo = JGJInterface.jsonResponses[0];
                String qrCode = qrCodeInfo != null ? qrCodeInfo.getDataValueStr("qrCode") : "";
                if (!qrCode.equals("") && !qrCode.equals(qrCodeUrl)) {
                    // The URL is stored before the download, so if getQrCodeImage returns null the
                    // same URL is not tried again until a different one arrives.
                    qrCodeUrl = qrCode;

                    Log.i("Test20240925", "bitmap " + qrCode);
                    Bitmap bitmap = JGJInterface.getQrCodeImage(qrCode);
                    Log.i("Test20240925", "bitmap2 " + qrCode);
                    if (bitmap != null) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // bitmap is captured from the enclosing scope, which Java allows
                                // because the variable is effectively final.
                                imgQrcode.setImageBitmap(bitmap);
                                txtQrcode.setText("智慧电梯二维码");
                            }
                        });
                    } else {
                        LogUtil.i("Elevator", "bitmap is null");
                    }
                }
                LogUtil.i("ApiInterface", "refresh elevator ui end");
            }
        }, "jgjelevator2", 100);
        daemThread2.start();

        if (daemThread3 != null) {
            daemThread3.shutdownGracefully();
            daemThread3 = null;
        }
        daemThread3 = new DaemThread(new Runnable() {
            @Override
            public void run() {
                registerNumber = Setting.getStringItem("jgjRegisterNumber");
                // Fills the info response that the UI worker reads for the phone numbers, score,
                // position, running time and QR code.
                JGJInterface.getElevatorInfo(registerNumber);//获取电梯信息

            }
        }, "jgjelevator3", 1000);
        daemThread3.start();
    }

    /**
     * Stops all three workers and clears their fields; views keep their last text and the adapters
     * stay bound, so start() can be called again.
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

        if (daemThread3 != null) {
            daemThread3.shutdownGracefully();
            daemThread3 = null;
        }

    }


}

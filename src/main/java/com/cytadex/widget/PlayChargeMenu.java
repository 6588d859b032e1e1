/*
 * Shows charge entries in a grid that is built when the first data arrives. The constructor
 * registers a Messenger consumer that takes a JSON string, forwards it over NettyClient and parses
 * it into a list of maps. Those maps are copied into dataList, which the adapter shares. The first
 * non-empty message builds the RecyclerView, its layout manager and the adapter through post;
 * later messages only tell the adapter to refresh. start and stop drive a YJControl object, and
 * stop also unregisters the consumer, so start must be called before stop.
 */
package com.cytadex.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.bus.Consumer;
import com.cytadex.bus.Messenger;
import com.cytadex.net.NettyClient;
import com.cytadex.net.ProtocolDefine;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.telsaza.device.yinjue.YJControl;

import java.util.ArrayList;
import java.util.Map;

public class PlayChargeMenu extends FrameLayout {
    private RecyclerView recyclerView;
    /**
     * The same list instance is handed to ChargeTagAdapter, so clearing and refilling it in place
     * is what notifyDataSetChanged later shows.
     */
    private ArrayList<Map<String, Object>> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * Turned off by the first non-empty message, so the grid is built only once.
     */
    private boolean isFirstReceive = true;

    private ChargeTagAdapter chargeTagAdapter;
    private YJControl yjControl;

    /**
     * A version of 1 selects one column of ten rows, and any other value selects four columns of
     * two rows. A version of 0 also picks the drawable background instead of the flat color.
     */
    public PlayChargeMenu(Context context, final RelativeLayout.LayoutParams layoutParams, final int version) {
        super(context);
        mContext = context;

        Messenger.getDefault().register(this, "PlayChargeMenu_send_chargedata", String.class, new Consumer<String>() {
            @Override
            public void call(String s) {
                Log.i("Test20240820", "SEND_CHARGEDATA_TOKEN " + s);

                // The raw string is sent before parsing, so it goes out even when the parsed list
                // turns out empty.
                NettyClient.getInstance().write(ProtocolDefine.MessageHandler.sendType97(s));

                Gson gson = new Gson();
                // Gson with a TypeToken gives a list of string-keyed maps; by Gson's default, JSON
                // numbers in them become Double.
                ArrayList<Map<String, Object>> recvList = gson.fromJson(s, new TypeToken<ArrayList<Map<String, Object>>>() {
                }.getType());

                if (recvList.size() > 0) {
                    Map<String, Object> map = recvList.get(0);
                    dataList.clear();
                    for (Map<String, Object> m : recvList) {
                        dataList.add(m);
                    }

                    Log.i("Test20240820", "map get soc " + (String) map.get("soc"));
                    if (isFirstReceive && dataList.size() > 0) {
                        isFirstReceive = false;
                        // 首次收到数据时创建列表
                        post(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("Test20240820", "draw recycler " + layoutParams.width + " " + layoutParams.height);
                                Log.i("Test20240820", "draw recycler list size " + dataList.size());
                                recyclerView = new RecyclerView(mContext);
                                int spanCount;
                                int rowCount;
                                if (version == 1) {
                                    spanCount = 1;
                                    rowCount = 10;
                                } else {
                                    spanCount = 4;
                                    rowCount = 2;
                                }
                                CustomLayoutManager3 manager = new CustomLayoutManager3(spanCount);
                                recyclerView.setLayoutManager(manager);
                                // Each cell loses 2 × 5 margin per column plus 40 overall. With
                                // width 400 and 4 columns this gives (400 − 40 − 40) / 4 = 80, and
                                // with height 300 and 2 rows it gives (300 − 20 − 40) / 2 = 120.
                                int tagWidth = (layoutParams.width - spanCount * 2 * 5 - 40) / spanCount;
                                int tagHeight = (layoutParams.height - rowCount * 2 * 5 - 40) / rowCount;
                                Log.i("Test20240820", "draw recycler itemWidth: " + tagWidth + " itemHeight: " + tagHeight);
                                chargeTagAdapter = new ChargeTagAdapter(mContext, dataList, tagWidth, tagHeight, 5, 5);
                                chargeTagAdapter.setVersion(version);
                                recyclerView.setAdapter(chargeTagAdapter);

                                // The grid takes the full size from layoutParams, offset 20 pixels
                                // from the left and top.
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height);
                                params.leftMargin = 20;
                                params.topMargin = 20;
                                addView(recyclerView, params);

                                if (version == 0) {
                                    PlayChargeMenu.this.setBackground(context.getResources().getDrawable(com.cytadex.brplay.R.drawable.chargemenu_bg));
                                } else {
                                    PlayChargeMenu.this.setBackgroundColor(Color.parseColor("#FFEAEBED"));
                                }

                            }
                        });
                    } else {
                        Log.i("Test20240820", "notify dataset change");
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // Depends on the adapter made in the first-message runnable; both
                                // runnables go through the same post queue in order, so the
                                // adapter exists by the time this runs.
                                chargeTagAdapter.notifyDataSetChanged();
                            }
                        });
                    }

                }
                Log.i("Test20240820", "receive list size " + recvList.size());
            }
        });
    }

    public void init(Context context) {

    }

    public void start(long extractInterval, int maxExtract) {
        yjControl = new YJControl();
        // Creates a new YJControl on each call, and stop acts on the last one created.
        yjControl.start(extractInterval, maxExtract);
        Log.i("Test20240813", "yj start");


    }

    public void stop() {
        yjControl.stop();
        Log.i("Test20240813", "yj stop");
        // After this call, incoming messages no longer reach the grid, and it keeps showing the
        // last list it received.
        Messenger.getDefault().unregister(this);
    }
}

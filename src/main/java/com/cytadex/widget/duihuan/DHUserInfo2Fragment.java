/*
 * Builds the user-info page of the exchange flow from several parts: a background image whose area
 * five, in a 1080x1920 design grid, pops back to the main page; overlaid views for name, grade and
 * class, point totals and the current sdb entry; a wheel popup for picking another sdb entry; and
 * a grid of function entries chosen by config flags. Static fields on PlayDuiHuan.DHApiHandler
 * supply most shown values, and a successful score query rewrites them, so other pages read the
 * latest name, points and sdb data from there. Confirming a new entry in the popup calls
 * doCheckScore, whose callback posts label updates to the main thread through handler. The
 * isSdbSelectAdded flag links the popup and the background touch, so the tap area is ignored while
 * the popup is shown.
 */
package com.cytadex.widget.duihuan;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zyyoona7.wheel.WheelView;
import com.zyyoona7.wheel.adapter.ArrayWheelAdapter;
import com.zyyoona7.wheel.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHUserInfo2Fragment extends Fragment {

    /**
     * Reference canvas for the background artwork; touch points are scaled into it and overlay
     * margins are computed from it.
     */
    private static final int DESIGN_W = 1080;
    private static final int DESIGN_H = 1920;

    private ImageView imgBg;
    private Handler handler;

    // 区域5，设计坐标系 1080x1920
    private Rect rect5 = new Rect(0, 1525, 1080, 1662);

    private LinearLayout sdbSelectView;
    private TextView tvSdbSelectCancel;
    private TextView tvSdbSelectConfirm;
    private WheelView wvSdbSelect;
    /**
     * Index into currentSdbList of the wheel entry the user has settled on. A value of -1 means no
     * entry matched, and then confirming selects nothing and sends no query.
     */
    private int currentSelectedPosition = -1;
    private List<PlayDuiHuan.SdbInfo> currentSdbList;

    /**
     * True while the popup is attached to the root view. The background touch handler checks it,
     * so a tap in area five under the popup does not leave the page.
     */
    private volatile boolean isSdbSelectAdded = false;

    private LinearLayout statusView;
    private TextView tvDisplayName;
    private TextView tvGradeName;
    private TextView tvClassName;
    private LinearLayout scoreView;
    private TextView tvPointTotal;
    private TextView tvPoint;
    private LinearLayout sdbView;
    private TextView tvSdbName;
    private TextView tvSdbVersion;
    private ImageView imgSdbArrow;
    private RecyclerView rvFunctionList;

    /**
     * Stays false only for the first onViewCreated of this instance. Each later view creation
     * re-queries scores for the stored sdb version, for example after returning from a page pushed
     * with addToBackStack.
     */
    private boolean refreshMark = false;

    /**
     * Packs all values into the argument bundle, but onViewCreated reads back only gradeName and
     * className. The other shown values come from the static fields of PlayDuiHuan.DHApiHandler.
     */
    public static DHUserInfo2Fragment newInstance(String displayName, String gradeName, String className,
                                                 String sdbVersion, String pointTotal, String point, String sdbName) {
        LogUtil.i("CustomArea","DHUserInfoFragment2 newInstance displayName " + displayName + " gradeName " + gradeName + " className " + className + " sdbVersion " + sdbVersion + " pointTotal " + pointTotal + " point " + point + " sdbName " + sdbName);
        DHUserInfo2Fragment fragment = new DHUserInfo2Fragment();
        Bundle args = new Bundle();
        args.putString("displayName", displayName);
        args.putString("gradeName", gradeName);
        args.putString("className", className);
        args.putString("sdbVersion", sdbVersion);
        args.putString("pointTotal", pointTotal);
        args.putString("point", point);
        args.putString("sdbName", sdbName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.i("CustomArea","DHUserInfoFragment2 onCreateView");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. onViewCreated later casts this root to FrameLayout, so the layout's
        // root must be one.
        View view = inflater.inflate(R.layout.play_duihuan_userinfo2, container, false);
        imgBg = view.findViewById(R.id.img_dh_userinfo_bg);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.i("CustomArea","DHUserInfoFragment2 onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Callbacks from doCheckScore may arrive off the main thread; this main-looper handler
        // carries their view updates back to it.
        handler = new Handler(Looper.getMainLooper());

        imgBg.setOnTouchListener(new View.OnTouchListener() {
            private long lastClickTime = 0;
            private static final long CLICK_INTERVAL = 1000;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is acted on, at most once per second. Returning true for every
                // action consumes the whole gesture on this view.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    long now = System.currentTimeMillis();
                    if (now - lastClickTime < CLICK_INTERVAL) return true;
                    lastClickTime = now;

                    float x = event.getX();
                    float y = event.getY();
                    int viewW = v.getWidth();
                    int viewH = v.getHeight();

                    // Scales the touch into the design grid. For example, on a 540x960 view a
                    // touch at (270, 800) maps to (540, 1600), which lies inside rect5, since
                    // Rect.contains accepts y from 1525 up to but not including 1662.
                    int mapX = (int)(x * DESIGN_W / viewW);
                    int mapY = (int)(y * DESIGN_H / viewH);

                    LogUtil.i("CustomArea", String.format("实际坐标: x=%.1f, y=%.1f  映射坐标: x=%d, y=%d", x, y, mapX, mapY));

                    // Ignored while the sdb popup is attached, so a tap meant for the popup cannot
                    // pop the back stack.
                    if (rect5.contains(mapX, mapY) && !isSdbSelectAdded) {
                        LogUtil.i("CustomArea", "点击了区域5");
                        onRect5Click();
                    }
                }
                return true;
            }
        });

        // 班段选择弹窗
        sdbSelectView = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.play_duihuan_sdbselect,(ViewGroup)view,false);
        // The popup is inflated once per view creation but is attached to the root only by the
        // sdbView click; cancel and confirm detach it again.
        tvSdbSelectCancel = sdbSelectView.findViewById(R.id.tv_duihuan_sdbselect_cancel);
        tvSdbSelectConfirm = sdbSelectView.findViewById(R.id.tv_duihuan_sdbselect_confirm);
        wvSdbSelect = sdbSelectView.findViewById(R.id.wv_duihuan_sdbselect);
        // 初始化WheelView
        Log.i("WheelPicker","init WheelView");
        wvSdbSelect.setTextSize(41);
        wvSdbSelect.setNormalTextColor(0x77000000);
        wvSdbSelect.setSelectedTextColor(0xFF3383CF);
        wvSdbSelect.setLineSpacing(40);
        // Cyclic scrolling is off at first; the sdbView click turns it on once the list has three
        // or more names.
        wvSdbSelect.setCyclic(false);

        wvSdbSelect.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelView wheelView, ArrayWheelAdapter<?> adapter, int position) {
                // Records the wheel's settled position; getSelectedSdbInfo reads it when confirm
                // is pressed.
                currentSelectedPosition = position;
            }
        });

        tvSdbSelectCancel.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            private static final long CLICK_INTERVAL = 1000;
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - lastClickTime < CLICK_INTERVAL) return;
                lastClickTime = now;
                ((FrameLayout)view).removeView(sdbSelectView);
                // Clearing the flag re-enables the area-five tap on the background.
                isSdbSelectAdded = false;
            }
        });

        tvSdbSelectConfirm.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            private static final long CLICK_INTERVAL = 1000;
            @Override
            public void onClick(View v) {
                // Looks the chosen entry up in currentSdbList, which the sdbView click filled when
                // it opened the popup.
                PlayDuiHuan.SdbInfo selectedSdb = getSelectedSdbInfo();
                if (selectedSdb != null) {
                    LogUtil.i("CustomArea", "选择了: " + selectedSdb.sdbName + " sdbVersion=" + selectedSdb.sdbVersion);
                    // A query runs only when no version is stored yet or the chosen version
                    // differs. For example, with "A" stored and "A" chosen, confirm just closes
                    // the popup.
                    if(PlayDuiHuan.DHApiHandler.sdbVersion==null ||
                            (PlayDuiHuan.DHApiHandler.sdbVersion!=null && !PlayDuiHuan.DHApiHandler.sdbVersion.equals(selectedSdb.sdbVersion))){
                        doCheckScore(selectedSdb.sdbVersion);
                    }
                }
                ((FrameLayout)view).removeView(sdbSelectView);
                // The popup closes whether or not a query started; a successful query updates the
                // labels later.
                isSdbSelectAdded = false;
            }
        });

        // 学生信息
        statusView = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.play_duihuan_userinfodetail,(ViewGroup)view,false);
        tvDisplayName = statusView.findViewById(R.id.tv_duihuan_userinfo_name);
        tvGradeName = statusView.findViewById(R.id.tv_duihuan_userinfo_gradename);
        tvClassName = statusView.findViewById(R.id.tv_duihuan_userinfo_classname);
        // Each overlay view is placed by top-left margins within the root FrameLayout.
        FrameLayout.LayoutParams statusLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // The design constants are multiplied and truncated, giving leftMargin 54 and topMargin
        // 245 (1920 * 0.1278 = 245.376). These values are applied directly as pixel margins.
        statusLp.leftMargin = (int)(DESIGN_W*0.05f);
        statusLp.topMargin = (int)(DESIGN_H*0.1278f);
        ((FrameLayout)view).addView(statusView,statusLp);
        // The name comes from the shared static field, while grade and class come from the
        // arguments. A successful doCheckScore later overwrites all three labels.
        tvDisplayName.setText(PlayDuiHuan.DHApiHandler.displayName);
        tvGradeName.setText(getArguments().getString("gradeName"));
        tvClassName.setText(getArguments().getString("className"));

        // 分数
        scoreView = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.play_duihuan_scoreinfo,(ViewGroup)view,false);
        tvPointTotal = scoreView.findViewById(R.id.tv_duihuan_scoreinfo_pointtotal);
        tvPoint = scoreView.findViewById(R.id.tv_duihuan_scoreinfo_point);
        FrameLayout.LayoutParams scoreLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Gives leftMargin 88 (1080 * 0.0816 = 88.128) and topMargin 459 (1920 * 0.2391 =
        // 459.072).
        scoreLp.leftMargin = (int)(DESIGN_W*0.0816f);
        scoreLp.topMargin = (int)(DESIGN_H*0.2391f);
        ((FrameLayout)view).addView(scoreView,scoreLp);
        // Shows the point strings last written to these static fields, for example by
        // doCheckScore.
        tvPointTotal.setText(PlayDuiHuan.DHApiHandler.pointTotal);
        tvPoint.setText(PlayDuiHuan.DHApiHandler.point);

        // 班段信息
        sdbView = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.play_duihuan_sdbinfo,(ViewGroup)view,false);
        tvSdbName = sdbView.findViewById(R.id.tv_duihuan_sdbinfo_name);
        tvSdbName.setText(PlayDuiHuan.DHApiHandler.sdbName);
        imgSdbArrow = sdbView.findViewById(R.id.img_duihuan_sdbinfo_arrow);
        // Opens the sdb popup. It attaches the view, loads names from the handler's list and
        // preselects the entry matching the stored version.
        sdbView.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            private static final long CLICK_INTERVAL = 1000;
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (now - lastClickTime < CLICK_INTERVAL) return;
                lastClickTime = now;

                // A popup that already has a parent is open. Adding it again would make addView
                // throw IllegalStateException.
                if (sdbSelectView.getParent() != null) return;
                ((FrameLayout)view).addView(sdbSelectView);
                isSdbSelectAdded = true;
                List<PlayDuiHuan.SdbInfo> sdbList = PlayDuiHuan.DHApiHandler.getInstance().getSdbList();
                // With a null list, the wheel keeps its previous data and currentSdbList keeps its
                // previous value.
                if(sdbList==null) return;
                currentSdbList = sdbList;
                int selectPos = -1;
                // Finds the first entry whose sdbVersion equals the stored one. equals is called
                // on each entry's version, so that value must be non-null. If nothing matches,
                // selectPos stays -1.
                for(int i=0;i<sdbList.size();i++){
                    if(sdbList.get(i).sdbVersion.equals(PlayDuiHuan.DHApiHandler.sdbVersion)){
                        selectPos = i;
                        break;
                    }
                }
                currentSelectedPosition = selectPos;
                List<String> sdbNames = new ArrayList<>();
                for(PlayDuiHuan.SdbInfo sdb : sdbList){
                    sdbNames.add(sdb.sdbName);
                }
                // 至少有3个item时开启循环
                if(sdbNames.size() > 2){
                    wvSdbSelect.setCyclic(true);
                }
                wvSdbSelect.setData(sdbNames);
                // Without a match, the wheel keeps its default position and
                // currentSelectedPosition stays -1 until onItemSelected reports a position.
                if(selectPos >= 0){
                    wvSdbSelect.setSelectedPosition(selectPos);
                }
                Log.i("WheelPicker", "setData: size=" + sdbNames.size() + ", selectPos=" + selectPos);
            }
        });
        FrameLayout.LayoutParams sdbLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Left margin 34 (1080 * 0.0315 = 34.02); the top margin is a fixed 85 pixels.
        sdbLp.leftMargin = (int)(DESIGN_W*0.0315f);
        sdbLp.topMargin = 85;
        ((FrameLayout)view).addView(sdbView,sdbLp);

        // 功能列表
        rvFunctionList = view.findViewById(R.id.rv_dh_functionlist);
        // Each label is added only when its config flag is true, in fixed order function1 to
        // function5, so the list holds zero to five labels.
        List<String> functionList = new ArrayList<>();
        if(PlayDuiHuan.DHApiHandler.getInstance().getConfigField("showScanCardAddScore")){
            functionList.add(getResources().getString(R.string.play_duihuan_function1));
        }
        if(PlayDuiHuan.DHApiHandler.getInstance().getConfigField("showScoreRecord")){
            functionList.add(getResources().getString(R.string.play_duihuan_function2));
        }
        if(PlayDuiHuan.DHApiHandler.getInstance().getConfigField("showExchangeAwards")){
            functionList.add(getResources().getString(R.string.play_duihuan_function3));
        }
        if(PlayDuiHuan.DHApiHandler.getInstance().getConfigField("showMyAwards")){
            functionList.add(getResources().getString(R.string.play_duihuan_function4));
        }
        if(PlayDuiHuan.DHApiHandler.getInstance().getConfigField("showScoreBank")){
            functionList.add(getResources().getString(R.string.play_duihuan_function5));
        }
        // Up to four entries use a two-column grid with item type 0; five or six use three columns
        // with type 1. With at most five flags, one branch always applies; for example, all five
        // flags on gives a three-column grid.
        if(functionList.size() <=4 ){
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            rvFunctionList.setLayoutManager(layoutManager);
            FunctionAdapter adapter = new FunctionAdapter();
            adapter.setList(functionList,0);
            rvFunctionList.setAdapter(adapter);
        } else if(functionList.size() <=6){
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
            rvFunctionList.setLayoutManager(layoutManager);
            FunctionAdapter adapter = new FunctionAdapter();
            adapter.setList(functionList,1);
            rvFunctionList.setAdapter(adapter);
        }

        // 刷新
        if(refreshMark){
            // Runs only when the view is re-created. It re-fetches with the stored version, so
            // labels filled from the static fields show fresh values.
            doCheckScore(PlayDuiHuan.DHApiHandler.sdbVersion);
        }

        LogUtil.i("CustomArea","DHUserInfoFragment onViewCreated end");
        // Set after the first build, so the next onViewCreated on this instance triggers a
        // refresh.
        refreshMark = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        imgBg = null;
    }

    /**
     * Pops every back-stack entry above the one named "main_page"; flag 0 keeps that entry itself.
     * Does nothing when the fragment has no activity.
     */
    private void onRect5Click() {
        if (getActivity() == null) return;
        getActivity().getSupportFragmentManager().popBackStack("main_page",0);
    }

    /**
     * Returns null when no list has been loaded, or when the position is -1 or out of range. A
     * null result makes confirm skip the query.
     */
    private PlayDuiHuan.SdbInfo getSelectedSdbInfo() {
        if (currentSdbList != null && currentSelectedPosition >= 0 && currentSelectedPosition < currentSdbList.size()) {
            return currentSdbList.get(currentSelectedPosition);
        }
        return null;
    }
    /**
     * 查询数据
     */
    private void doCheckScore(final String sdbVersion){
        // The checkScore callback reports either a raw response string or a timeout, and both
        // paths send their UI work through handler.
        PlayDuiHuan.DHApiHandler.getInstance().checkScore(sdbVersion, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String response) {
                try {
                    // Gson parses untyped JSON numbers as Double, so numeric fields are read
                    // through Number. A missing key or wrong type throws, and the catch block
                    // handles it.
                    Map<String, Object> result = new Gson().fromJson(response, new TypeToken<Map<String, Object>>(){}.getType());
                    int code = ((Number) result.get("code")).intValue();
                    // Only code 200 counts as success; any other code is logged and shown as a
                    // toast.
                    boolean success = code == 200;
                    if(success){
                        Map<String, Object> data = (Map<String, Object>)result.get("data");
                        final String sdbName = PlayDuiHuan.DHApiHandler.getInstance().getSdbNameByVersion(sdbVersion);
                        final String displayName = (String)data.get("displayName");
                        final String gradeName = (String)data.get("gradeName");
                        final String className = (String)data.get("className");
                        // intValue drops any fraction; for example, pointTotal 150.0 becomes
                        // "150".
                        final String pointTotal = String.valueOf(((Number) data.get("pointTotal")).intValue());
                        final String point = String.valueOf(((Number)data.get("point")).intValue());
                        // The labels are set on the main thread, while the static fields below are
                        // written on the callback's thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tvSdbName.setText(sdbName);
                                tvDisplayName.setText(displayName);
                                tvGradeName.setText(gradeName);
                                tvClassName.setText(className);
                                tvPointTotal.setText(pointTotal);
                                tvPoint.setText(point);
                            }
                        });
                        // Storing the queried version has two effects: later confirms for the same
                        // entry skip the query, and re-created views refresh this version.
                        // gradeName and className are not stored here.
                        PlayDuiHuan.DHApiHandler.sdbVersion = sdbVersion;
                        PlayDuiHuan.DHApiHandler.displayName = displayName;
                        PlayDuiHuan.DHApiHandler.point = point;
                        PlayDuiHuan.DHApiHandler.pointTotal = pointTotal;
                        PlayDuiHuan.DHApiHandler.sdbName = sdbName;
                    } else {
                        LogUtil.i("CustomArea","积分查询失败 " + response);
                        handler.post(() -> DHToast.show(getContext(), "积分查询失败"));
                    }
                } catch (Exception e) {
                    // Parsing failures end here, including a ClassCastException or
                    // NullPointerException from an unexpected response shape.
                    LogUtil.e("CustomArea","积分查询解析失败", e);
                    handler.post(() -> DHToast.show(getContext(), "积分查询解析失败"));
                }
            }
            @Override
            public void onTimeout() {
                LogUtil.i("CustomArea","积分查询超时");
                handler.post(() -> DHToast.show(getContext(), "积分查询超时"));
            }
        });
    }
    /**
     * Inner class, so item clicks can reach the fragment's getActivity and getResources. It maps
     * each label string to an icon and a target page.
     */
    public class FunctionAdapter extends RecyclerView.Adapter<FunctionAdapter.ViewHolder> {
        private List<String> functionList = new ArrayList<>();
        private int type = 0;       // 0: 功能排列2列  1: 功能排列3列

        class ViewHolder extends RecyclerView.ViewHolder {
            public TextView nameTx;
            public ImageView iconImg;

            ViewHolder(View itemView) {
                super(itemView);
                nameTx = itemView.findViewById(R.id.tv_duihuan_function_item_name);
                iconImg = itemView.findViewById(R.id.img_duihuan_function_item_icon);
            }
        }

        /**
         * @param type 0: 功能排列2列  1: 功能排列3列
         */
        public void setList(List<String> list,int type){
            // A null list becomes an empty one, so getItemCount returns 0. notifyDataSetChanged
            // then rebinds all items.
            this.functionList = list == null ? new ArrayList<>() : list;
            this.type = type;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 inflates the two-column item layout; any other value inflates the
            // three-column one.
            if(type==0){
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.play_duihuan_function_item, parent, false);
                return new ViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.play_duihuan_function_item2, parent, false);
                return new ViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The label is matched against the five string resources. A label that equals none of
            // them gets its text set but no icon or click target.
            String item = this.functionList.get(position);
            holder.nameTx.setText(item);
            if(item!=null && item.equals(getResources().getString(R.string.play_duihuan_function1))){
                holder.iconImg.setImageResource(R.drawable.duihuan_function_icon1);
                holder.itemView.setOnClickListener(v -> {
                    DHPointAddFragment fragment = new DHPointAddFragment();
                    // Each target page replaces the content of frag_duihuan and is pushed on the
                    // back stack, so back returns here. Only this entry is named "add_point".
                    getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frag_duihuan, fragment)
                            .addToBackStack("add_point")
                        .commit();
                });
            } else if(item!=null && item.equals(getResources().getString(R.string.play_duihuan_function2))){
                holder.iconImg.setImageResource(R.drawable.duihuan_function_icon2);
                holder.itemView.setOnClickListener(v -> {
                    DHPointRecordFragment fragment = new DHPointRecordFragment();
                    getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frag_duihuan, fragment)
                            .addToBackStack(null)
                        .commit();
                });
            } else if(item!=null && item.equals(getResources().getString(R.string.play_duihuan_function3))){
                holder.iconImg.setImageResource(R.drawable.duihuan_function_icon3);
                holder.itemView.setOnClickListener(v -> {
                    // The exchange page receives the current static name and points, which reflect
                    // the last successful query.
                    DHExchangeFragment fragment = DHExchangeFragment.newInstance(
                            PlayDuiHuan.DHApiHandler.displayName,
                            PlayDuiHuan.DHApiHandler.point
                    );
                    getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frag_duihuan, fragment)
                            .addToBackStack(null)
                        .commit();
                });
            } else if(item!=null && item.equals(getResources().getString(R.string.play_duihuan_function4))){
                holder.iconImg.setImageResource(R.drawable.duihuan_function_icon4);
                holder.itemView.setOnClickListener(v -> {
                    DHExchangeRecordFragment fragment = new DHExchangeRecordFragment();
                    getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frag_duihuan, fragment)
                            .addToBackStack(null)
                        .commit();
                });
            } else if(item!=null && item.equals(getResources().getString(R.string.play_duihuan_function5))){
                holder.iconImg.setImageResource(R.drawable.duihuan_function_icon5);
                holder.itemView.setOnClickListener(v -> {
                    DHScorebankHomeFragment fragment = new DHScorebankHomeFragment();
                    getActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frag_duihuan, fragment)
                            .addToBackStack(null)
                        .commit();
                });
            }
        }

        @Override
        public int getItemCount() {
            return this.functionList.size();
        }
    }

    /**
     * Lists SdbInfo names with one highlighted entry and tracks that highlight itself.
     * selectedPosition holds the highlighted index, or -1 when there is none.
     */
    public static class SdbSelectAdapter extends RecyclerView.Adapter<SdbSelectAdapter.ViewHolder> {
        private List<PlayDuiHuan.SdbInfo> sdbList = new ArrayList<>();
        private int selectedPosition = -1;

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            ViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_duihuan_sdbselect_name);
            }
        }

        public void setList(List<PlayDuiHuan.SdbInfo> list, int selectedPos) {
            this.sdbList = list == null ? new ArrayList<>() : list;
            this.selectedPosition = selectedPos;
            notifyDataSetChanged();
        }

        /**
         * Returns null for -1 or for an index outside the current list.
         */
        public PlayDuiHuan.SdbInfo getSelectedItem() {
            if (selectedPosition >= 0 && selectedPosition < sdbList.size()) {
                return sdbList.get(selectedPosition);
            }
            return null;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.play_duihuan_sdbselect_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            PlayDuiHuan.SdbInfo info = sdbList.get(position);
            holder.tvName.setText(info.sdbName);
            // The selected entry is black; the others use the play_duihuan_txtColor2 color
            // resource.
            if (position == selectedPosition) {
                holder.tvName.setTextColor(Color.BLACK);
            } else {
                holder.tvName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.play_duihuan_txtColor2));
            }
            // The tag holds the bound position; the click handler and the sibling scan read it
            // back as an Integer.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                private long lastClickTime = 0;
                // Each bind creates a new listener, so the 500 ms debounce applies per bound item.
                private static final long CLICK_INTERVAL = 500;

                @Override
                public void onClick(View v) {
                    long now = System.currentTimeMillis();
                    if (now - lastClickTime < CLICK_INTERVAL) return;
                    lastClickTime = now;

                    int oldPos = selectedPosition;
                    int clickPos = (int) v.getTag();
                    selectedPosition = clickPos;

                    Log.i("SdbSelectAdapter", "onClick: oldPos=" + oldPos + ", clickedPos=" + clickPos);

                    // Rather than notifying the adapter, finds the previously selected row among
                    // the attached children by its tag and recolors it. A row that is off screen
                    // gets its color from selectedPosition the next time it is bound.
                    if (oldPos >= 0 && oldPos != clickPos) {
                        RecyclerView rv = (RecyclerView) v.getParent();
                        if (rv != null) {
                            for (int i = 0; i < rv.getChildCount(); i++) {
                                View child = rv.getChildAt(i);
                                if (child != null) {
                                    // Every child is expected to have been bound by this adapter,
                                    // so each carries an Integer tag.
                                    int childPos = (int) child.getTag();
                                    if (childPos == oldPos) {
                                        TextView textView = child.findViewById(R.id.tv_duihuan_sdbselect_name);
                                        if (textView != null) {
                                            textView.setTextColor(v.getContext().getResources().getColor(R.color.play_duihuan_txtColor2));
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Recolors the clicked row last, even when it was already selected.
                    holder.tvName.setTextColor(Color.BLACK);
                }
            });
        }

        @Override
        public int getItemCount() {
            return sdbList.size();
        }
    }
}

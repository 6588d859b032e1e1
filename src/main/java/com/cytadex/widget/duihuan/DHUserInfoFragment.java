/*
 * Shows a user's name, grade, class, points and currently chosen sdb entry as overlays on a
 * background image, and turns taps on that image into page changes. In onViewCreated the three
 * overlays are inflated into the root FrameLayout, filled from the static fields of
 * PlayDuiHuan.DHApiHandler (grade and class come from the arguments), and the arrow is wired to
 * open a selection panel backed by SdbSelectAdapter. Confirming a different entry calls
 * doCheckScore, which parses the server JSON, posts the new texts through the main-thread handler
 * and writes them back into those static fields. The handler is created at the start of
 * onViewCreated, before any doCheckScore call can need it. refreshMark makes every view creation
 * after the first query the score again.
 */
package com.cytadex.widget.duihuan;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHUserInfoFragment extends Fragment {
    /**
     * Touch coordinates are scaled onto this 1080x1920 grid before the rectangles are tested, so
     * the hit areas follow the background image at any view size.
     */
    private static final int DESIGN_W = 1080;
    private static final int DESIGN_H = 1920;

    // 五个点击区域矩形（设计稿坐标）
    private Rect rect1 = new Rect(60, 740, 515, 1085);
    /**
     * The rectangles do not overlap, and the tap listener tests them in order 1 to 5, so at most
     * one handler runs per tap. Rect.contains includes left and top but excludes right and bottom,
     * so a point in a gap such as x = 540 between rect1 and rect2 matches nothing.
     */
    private Rect rect2 = new Rect(570, 743, 1032, 1085);
    private Rect rect3 = new Rect(60, 1132, 515, 1478);
    private Rect rect4 = new Rect(570, 1132, 1032, 1478);
    /**
     * The bottom strip spans the full design width; a tap in it returns to the back-stack entry
     * named main_page.
     */
    private Rect rect5 = new Rect(0, 1525, 1080, 1662);

    private ImageView imgBg;
    private ImageView imgSdbArrow;

    private LinearLayout sdbSelectView;
    private TextView tvSdbSelectCancel;
    private TextView tvSdbSelectConfirm;
    private RecyclerView rvSdbSelect;
    private SdbSelectAdapter sdbSelectAdapter;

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

    private Handler handler;

    /**
     * False only during the first onViewCreated of this instance; it is set true at the end. When
     * the fragment comes back from the back stack its view is created again on the same instance,
     * and the score is then fetched anew.
     */
    private boolean refreshMark = false;

    // 静态工厂方法，用于创建Fragment实例并传递参数
    public static DHUserInfoFragment newInstance(String displayName, String gradeName, String className, String sdbVersion, String pointTotal, String point, String sdbName) {
        // newInstance stores all seven values as arguments, but onViewCreated reads only gradeName
        // and className from them; the other texts are read from DHApiHandler's static fields.
        LogUtil.i("CustomArea", "DHUserInfoFragment newInstance displayName " + displayName + " gradeName " + gradeName + " className " + className + " sdbVersion " + sdbVersion + " pointTotal " + pointTotal + " point " + point + " sdbName " + sdbName);
        DHUserInfoFragment fragment = new DHUserInfoFragment();
        Bundle args = new Bundle();

        // 将参数放入Bundle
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i("CustomArea", "DHUserInfoFragment onCreateView");
        View rootView = inflater.inflate(R.layout.play_duihuan_userinfo, container, false);
        imgBg = rootView.findViewById(R.id.img_dh_userinfo_bg);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtil.i("CustomArea", "DHUserInfoFragment onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        // doCheckScore's callbacks reach the views and toasts only through this handler, so those
        // updates always run on the main thread whatever thread invokes the callback.
        handler = new Handler(Looper.getMainLooper());

        // 设置触摸监听器
        imgBg.setOnTouchListener(new View.OnTouchListener() {
            private long lastClickTime = 0;
            private static final long CLICK_INTERVAL = 1000; // 1秒的防抖时间间隔

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is acted on, so a tap fires at finger-down; returning true for
                // every event keeps the whole gesture on the background image.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //实现1秒的防抖功能
                    long currentTime = System.currentTimeMillis();
                    // lastClickTime belongs to this one listener object, so a second tap within
                    // 1000 ms anywhere on the background is ignored, even if it lands in another
                    // rectangle.
                    if (currentTime - lastClickTime < CLICK_INTERVAL) {
                        return true; // 在防抖时间间隔内，不处理点击事件
                    }
                    lastClickTime = currentTime;

                    // 获取实际视图坐标
                    float realX = event.getX();
                    float realY = event.getY();

                    // 获取视图的尺寸
                    int viewWidth = v.getWidth();
                    int viewHeight = v.getHeight();

                    // 将实际坐标映射到1080x1920设计稿坐标
                    int designX = (int) (realX * DESIGN_W / viewWidth);
                    int designY = (int) (realY * DESIGN_H / viewHeight);

                    // 输出坐标信息
                    LogUtil.i("DHUserInfo", String.format("实际坐标: x=%.1f, y=%.1f  映射坐标: x=%d, y=%d",
                            realX, realY, designX, designY));

                    // 判断点击的是哪个区域
                    if (rect1.contains(designX, designY)) {
                        LogUtil.i("DHUserInfo", "点击了区域1");
                        onRect1Click();
                    } else if (rect2.contains(designX, designY)) {
                        LogUtil.i("DHUserInfo", "点击了区域2");
                        onRect2Click();
                    } else if (rect3.contains(designX, designY)) {
                        LogUtil.i("DHUserInfo", "点击了区域3");
                        onRect3Click();
                    } else if (rect4.contains(designX, designY)) {
                        LogUtil.i("DHUserInfo", "点击了区域4");
                        onRect4Click();
                    } else if (rect5.contains(designX, designY)) {
                        LogUtil.i("DHUserInfo", "点击了区域5");
                        onRect5Click();
                    }
                }
                return true;
            }
        });

        // Inflated with the root only for layout parameters and not attached yet; it is added to
        // the root when the arrow is clicked and removed by cancel or confirm.
        sdbSelectView = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.play_duihuan_sdbselect, (ViewGroup) view, false);
        // Consuming every touch keeps taps on the open panel from reaching the background image
        // and its rectangles beneath it.
        sdbSelectView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        tvSdbSelectCancel = sdbSelectView.findViewById(R.id.tv_duihuan_sdbselect_cancel);
        tvSdbSelectConfirm = sdbSelectView.findViewById(R.id.tv_duihuan_sdbselect_confirm);
        // The shared layout holds a wheel (DHUserInfo2Fragment); this page shows its list in its place.
        rvSdbSelect = new RecyclerView(getContext());
        rvSdbSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSdbSelect.setAdapter(sdbSelectAdapter = new SdbSelectAdapter());
        // The list takes the wheel's own layout parameters, so it fills the same slot in the
        // panel; the wheel is removed first so only the list remains.
        View wheel = sdbSelectView.findViewById(R.id.wv_duihuan_sdbselect);
        sdbSelectView.removeView(wheel);
        sdbSelectView.addView(rvSdbSelect, wheel.getLayoutParams());
        tvSdbSelectCancel.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            private static final long CLICK_INTERVAL = 1000; // 1秒的防抖时间间隔

            @Override
            public void onClick(View v) {
                //实现1秒的防抖功能
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < CLICK_INTERVAL) {
                    return; // 在防抖时间间隔内，不处理点击事件
                }
                lastClickTime = currentTime;

                // The root view is cast to FrameLayout here and wherever overlays are added or
                // removed, so the layout's root must stay a FrameLayout.
                FrameLayout rootLayout = (FrameLayout) view;
                rootLayout.removeView(sdbSelectView);
            }
        });
        tvSdbSelectConfirm.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            private static final long CLICK_INTERVAL = 1000; // 1秒的防抖时间间隔

            @Override
            public void onClick(View v) {
                // getSelectedItem returns null when nothing is highlighted, such as when the
                // current version was not in the list; the panel is then just closed.
                PlayDuiHuan.SdbInfo sdbInfo = sdbSelectAdapter.getSelectedItem();
                if (sdbInfo != null) {
                    LogUtil.i("CustomArea", "选择了: " + sdbInfo.sdbName + " sdbVersion=" + sdbInfo.sdbVersion);
                    // A query is made only when no version is stored yet or the chosen version
                    // differs from the stored one; choosing the current entry again only closes
                    // the panel.
                    if (PlayDuiHuan.DHApiHandler.sdbVersion == null || (PlayDuiHuan.DHApiHandler.sdbVersion != null && !PlayDuiHuan.DHApiHandler.sdbVersion.equals(sdbInfo.sdbVersion))) {
                        doCheckScore(sdbInfo.sdbVersion);
                    }
                }
                FrameLayout rootLayout = (FrameLayout) view;
                rootLayout.removeView(sdbSelectView);
            }
        });

        // The three overlays are placed by raw pixel margins, not through the design-grid mapping
        // used for taps.
        statusView = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.play_duihuan_userinfodetail, (ViewGroup) view, false);
        tvDisplayName = statusView.findViewById(R.id.tv_duihuan_userinfo_name);
        tvGradeName = statusView.findViewById(R.id.tv_duihuan_userinfo_gradename);
        tvClassName = statusView.findViewById(R.id.tv_duihuan_userinfo_classname);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 54;
        layoutParams.topMargin = 245;
        ((FrameLayout) view).addView(statusView, layoutParams);
        // The name comes from the static field, which doCheckScore keeps current, rather than from
        // the argument of the same name.
        tvDisplayName.setText(PlayDuiHuan.DHApiHandler.displayName);
        tvGradeName.setText(getArguments().getString("gradeName"));
        tvClassName.setText(getArguments().getString("className"));

        scoreView = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.play_duihuan_scoreinfo, (ViewGroup) view, false);
        tvPointTotal = scoreView.findViewById(R.id.tv_duihuan_scoreinfo_pointtotal);
        tvPoint = scoreView.findViewById(R.id.tv_duihuan_scoreinfo_point);
        layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 88;
        layoutParams.topMargin = 459;
        ((FrameLayout) view).addView(scoreView, layoutParams);

        // Both point texts come from the static fields, so they show whatever the last successful
        // query stored.
        tvPointTotal.setText(PlayDuiHuan.DHApiHandler.pointTotal);
        tvPoint.setText(PlayDuiHuan.DHApiHandler.point);

        // 加载SDB信息
        sdbView = (LinearLayout)LayoutInflater.from(getContext()).inflate(R.layout.play_duihuan_sdbinfo, (ViewGroup) view, false);
        tvSdbName = sdbView.findViewById(R.id.tv_duihuan_sdbinfo_name);
        tvSdbName.setText(PlayDuiHuan.DHApiHandler.sdbName);
        imgSdbArrow = sdbView.findViewById(R.id.img_duihuan_sdbinfo_arrow);
        imgSdbArrow.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime = 0;
            private static final long CLICK_INTERVAL = 1000; // 1秒的防抖时间间隔

            @Override
            public void onClick(View v) {
                //实现1秒的防抖功能
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < CLICK_INTERVAL) {
                    return; // 在防抖时间间隔内，不处理点击事件
                }
                lastClickTime = currentTime;

                // Adding a view that already has a parent throws IllegalStateException, so a
                // second arrow click while the panel is open does nothing.
                if (sdbSelectView.getParent() != null) return;
                ((FrameLayout) view).addView(sdbSelectView);

                // The panel is already on screen when this runs; if the list is null it stays open
                // with whatever the adapter held before.
                PlayDuiHuan.DHApiHandler apiHandler = PlayDuiHuan.DHApiHandler.getInstance();
                List<PlayDuiHuan.SdbInfo> sdbInfoList = apiHandler.getSdbList();
                if (sdbInfoList == null) {
                    return;
                }
                // Stays -1 when no entry matches the stored version, including when that version
                // is null, because equals(null) is false; the adapter then highlights nothing.
                int checkIndex = -1;
                for (int i = 0; i < sdbInfoList.size(); i ++) {
                    PlayDuiHuan.SdbInfo sdbInfo = sdbInfoList.get(i);
                    if (sdbInfo.sdbVersion.equals(PlayDuiHuan.DHApiHandler.sdbVersion)) {
                        checkIndex = i;
                        break;
                    }
                }
                sdbSelectAdapter.setList(sdbInfoList, checkIndex);
            }
        });

        layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 34;
        layoutParams.topMargin = 25;
        ((FrameLayout) view).addView(sdbView, layoutParams);

        // Skipped on the first creation, where the static fields already hold fresh values; on a
        // return the stored version is queried again to pick up points changed on other pages.
        if (refreshMark) {
            //从其它页面返回时，主动查询用户信息
            doCheckScore(PlayDuiHuan.DHApiHandler.sdbVersion);
        }
        LogUtil.i("CustomArea", "DHUserInfoFragment onViewCreated end");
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
        // Only imgBg is cleared; the other view fields keep their old views until the next
        // onViewCreated replaces them.
        super.onDestroyView();

        // 清理资源
        imgBg = null;
    }

    /**
     * 区域1点击事件处理 - 跳转到加积分页面
     */
    private void onRect1Click() {
        // 跳转到加积分页面
        DHPointAddFragment addFragment = new DHPointAddFragment();
        // Each of the four navigation handlers swaps the content of frag_duihuan and records the
        // swap on the back stack, so Back or onRect5Click restores this page. This entry is named
        // add_point, the others have no name.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frag_duihuan, addFragment);
        transaction.addToBackStack("add_point");
        transaction.commit();
    }

    /**
     * 区域2点击事件处理 - 跳转到加积分记录页面
     */
    private void onRect2Click() {
        // 跳转到加积分记录页面
        DHPointRecordFragment recordFragment = new DHPointRecordFragment();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frag_duihuan, recordFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * 区域3点击事件处理 - 跳转到兑换页面
     */
    private void onRect3Click() {
        // 跳转到兑换页面，通过静态工厂方法传递参数
        DHExchangeFragment exchangeFragment = DHExchangeFragment.newInstance(
                PlayDuiHuan.DHApiHandler.displayName,
                PlayDuiHuan.DHApiHandler.point
        );

        // The exchange page is given the name and available points taken from the static fields at
        // the moment of the tap.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frag_duihuan, exchangeFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * 区域4点击事件处理 - 跳转到兑换记录页面
     */
    private void onRect4Click() {
        // 跳转到兑换记录页面
        DHExchangeRecordFragment exchangeRecordFragment = new DHExchangeRecordFragment();

        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frag_duihuan, exchangeRecordFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void onRect5Click() {
        // Unlike the other navigation handlers, this one returns quietly when the fragment is
        // detached.
        if (getActivity() == null) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // With flags 0 this pops every entry above the one named main_page and keeps that entry
        // itself on the stack.
        fragmentManager.popBackStack("main_page", 0);
    }

    /**
     * Queries points for the given version and, on success, refreshes the six texts and stores the
     * version and results as the new shared state. Failures, parse errors and timeouts each show a
     * toast and leave the views and static fields as they were.
     */
    private void doCheckScore(final String sdbVersion) {
        PlayDuiHuan.DHApiHandler.getInstance().checkScore(sdbVersion, new PlayDuiHuan.DHApiCallback() {
            @Override
            public void onResult(String result) {
                try {
                    Gson gson = new Gson();
                    // Guava's TypeToken gives the generic Map type for Gson. With Object values
                    // Gson turns JSON numbers into Double, which is why the values below are read
                    // through Number.
                    Map<String, Object> resultMap = gson.fromJson(result, new com.google.common.reflect.TypeToken<Map<String, Object>>() {
                    }.getType());

                    // 检查返回码
                    Number returnCode = (Number) resultMap.get("code");
                    // A missing code field makes returnCode null, so intValue throws and the catch
                    // block reports a parse failure instead.
                    if (returnCode.intValue() != 200) {
                        LogUtil.i("CustomArea", "积分查询失败 " + result);
                        handler.post(() -> DHToast.show(getContext(), "积分查询失败"));
                        return;
                    }

                    // 获取数据
                    Map<String, Object> data = (Map<String, Object>) resultMap.get("data");
                    // The name is looked up by version locally, not read from the response.
                    String sdbName = PlayDuiHuan.DHApiHandler.getInstance().getSdbNameByVersion(sdbVersion);
                    String displayName = (String) data.get("displayName");
                    String gradeName = (String) data.get("gradeName");
                    String className = (String) data.get("className");
                    // intValue drops the fraction that Gson's Double carries, so 120.0 from the
                    // server is shown as "120". A missing pointTotal or point throws and goes to
                    // the catch block.
                    String pointTotal = String.valueOf(((Number) data.get("pointTotal")).intValue());
                    String point = String.valueOf(((Number) data.get("point")).intValue());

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

                    // Stored after the views are posted, so the confirm comparison, later pages
                    // and the next return to this page all use the new version and values.
                    PlayDuiHuan.DHApiHandler.sdbVersion = sdbVersion;
                    PlayDuiHuan.DHApiHandler.displayName = displayName;
                    PlayDuiHuan.DHApiHandler.point = point;
                    PlayDuiHuan.DHApiHandler.pointTotal = pointTotal;
                    PlayDuiHuan.DHApiHandler.sdbName = sdbName;
                } catch (Exception e) {
                    LogUtil.e("CustomArea", "积分查询解析失败", e);
                    handler.post(() -> DHToast.show(getContext(), "积分查询解析失败"));
                }
            }

            @Override
            public void onTimeout() {
                LogUtil.i("CustomArea", "积分查询超时");
                handler.post(() -> DHToast.show(getContext(), "积分查询超时"));
            }
        });
    }

    /**
     * Holds the entries shown in the selection panel and the index of the single highlighted one,
     * with -1 meaning none.
     */
    public static class SdbSelectAdapter extends RecyclerView.Adapter<SdbSelectAdapter.ViewHolder> {
        private List<PlayDuiHuan.SdbInfo> sdbList = new ArrayList<>();
        private int selectedPosition = -1;

        // ViewHolder类
        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;

            ViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_duihuan_sdbselect_name);
            }
        }

        public void setList(List<PlayDuiHuan.SdbInfo> list, int checkItem) {
            // Keeps the reference it is given; null becomes an empty list so getItemCount and
            // getSelectedItem never see null.
            this.sdbList = list != null ? list : new ArrayList<>();
            selectedPosition = checkItem;
            notifyDataSetChanged();
        }

        public PlayDuiHuan.SdbInfo getSelectedItem() {
            // The bounds check turns -1 or a stale index into null instead of an exception.
            if (selectedPosition >= 0 && selectedPosition < sdbList.size()) {
                return sdbList.get(selectedPosition);
            }
            return null;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_duihuan_sdbselect_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull SdbSelectAdapter.ViewHolder holder, int position) {
            PlayDuiHuan.SdbInfo sdbInfo = sdbList.get(position);
            holder.tvName.setText(sdbInfo.sdbName);
            // The selected row is drawn black and every other row in the play_duihuan_txtColor2
            // resource color; only the text color marks the selection.
            holder.tvName.setTextColor(position == selectedPosition ? Color.BLACK : holder.itemView.getContext().getResources().getColor(R.color.play_duihuan_txtColor2));

            // 设置点击监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                // A new listener, and so a new debounce timer, is created on each bind, so the 500
                // ms window resets whenever a row is rebound.
                private long lastClickTime = 0;
                private static final long CLICK_INTERVAL = 500; // 500毫秒的防抖时间间隔

                @Override
                public void onClick(View v) {
                    //实现500毫秒的防抖功能
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime < CLICK_INTERVAL) {
                        return; // 在防抖时间间隔内，不处理点击事件
                    }
                    lastClickTime = currentTime;

                    int previousPosition = selectedPosition;
                    // The position is read at click time rather than captured at bind time, so it
                    // is the row's current adapter position.
                    selectedPosition = holder.getAdapterPosition();

                    // 更新之前选中的项和当前选中的项
                    if (previousPosition >= 0) {
                        // Only the old and the new rows are redrawn, which moves the black
                        // highlight without rebinding the whole list.
                        notifyItemChanged(previousPosition);
                    }
                    notifyItemChanged(selectedPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return sdbList.size();
        }
    }
}

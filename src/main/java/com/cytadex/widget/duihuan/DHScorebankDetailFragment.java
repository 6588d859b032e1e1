/*
 * Shows a paged list of score-bank transaction records, filtered by a transaction type and an
 * optional start/end date range chosen in a custom calendar dialog. onViewCreated binds the views,
 * installs the type and date selectors and calls doFilter. doFilter validates the inputs, stores
 * the date bounds and type id in fields, clears the adapter and requests page 1.
 * fetchTransactionRecords calls PlayDuiHuan.DHApiHandler, and its callback updates currentPage,
 * hasMore and totalRecords, then posts list changes to a main-thread Handler. The shared isLoading
 * flag blocks new requests while one is pending, and scrolling near the bottom of the
 * NestedScrollView asks for the next page.
 */
package com.cytadex.widget.duihuan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.config.Setting;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the filter state and paging counters as fields so that pages fetched later by scrolling
 * reuse the filter that the last successful doFilter stored.
 */
public class DHScorebankDetailFragment extends Fragment{
    //日志TAG
    private static final String TAG = "CustomArea";

    private TextView tvType;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvDhSbdetailFilter;
    private CardView cvDhSbdetailFilter;
    private TextView tvDhSbdetailBackHome;
    private RecyclerView rvDhSbdetailRecords;
    private TransactionRecordAdapter adapter;

    /**
     * The calendar dialog currently open, if any. onPause dismisses it, and its own dismiss
     * listener clears the field when the field still points at that dialog.
     */
    private Dialog datePickerDialog;
    /**
     * Read only by the date dialog's dismiss listener, which puts it back on the dialog window
     * when it is non-null and then resets it to null.
     */
    private android.view.Window.Callback originCallback;

    // 分页相关变量
    private volatile int currentPage = 1;
    /**
     * True from the moment a request is sent until its response is handled. It is volatile so that
     * writes made inside the API callback are visible to main-thread readers, whatever thread the
     * callback runs on.
     */
    private volatile boolean isLoading = false;
    /**
     * Set to false once the loaded count reaches the server total or a page comes back empty. Only
     * doFilter sets it back to true.
     */
    private volatile boolean hasMore = true;
    /**
     * The 'total' value from the most recent successful response, compared against the loaded
     * count to decide hasMore.
     */
    private volatile int totalRecords = 0;
    /**
     * Looked up again on every doFilter from DHApiHandler using its sdbVersion, then sent
     * unchanged with every page request until the next filter.
     */
    private String sdbId;
    /**
     * The matched type's numeric value as a string. It stays null when the shown type name matches
     * no entry in the types JSON.
     */
    private String stId;
    /**
     * Bound to the main looper so that the API callback can hand adapter updates and toasts to the
     * UI thread.
     */
    private Handler handler;

    // 保存筛选条件
    private String transactionStartTime = null;
    /**
     * Both bounds are null when no dates are chosen. Otherwise they hold the picked days widened
     * to whole days, as "yyyy-MM-dd 00:00:00" and "yyyy-MM-dd 23:59:59".
     */
    private String transactionEndTime = null;
    /**
     * Time of the last accepted filter click, used for the 500 ms debounce.
     */
    private long lastFilterClickTime = 0L;

    /**
     * One listener serves both the filter card and the back text, and tells them apart by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cv_dh_scorebank_detail_btn_filter) {
                // A tap less than 500 ms after the last accepted one is ignored. For example, a
                // second tap 300 ms later returns at once. Only accepted taps move the timestamp
                // forward.
                if (System.currentTimeMillis() - lastFilterClickTime < 500L) return;
                lastFilterClickTime = System.currentTimeMillis();
                doFilter();
            }else if (v.getId() == R.id.tv_dh_scorebank_detail_back_home) {
                // Pops this fragment off the activity's back stack, which returns to the previous
                // screen.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout. All view lookups and listeners are set up in onViewCreated,
        // after the view exists.
        LogUtil.i(TAG, "DHScorebankDetailFragment onCreateView");

        // 加载布局
        View view = inflater.inflate(R.layout.play_duihuan_scorebank_detail, container, false);
        
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.i(TAG, "DHScorebankDetailFragment onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        // Created before doFilter runs, because the first request's callback posts to this
        // handler.
        handler = new Handler(Looper.getMainLooper());
        
        // 初始化界面
        initViews(view);

        // 初始化view事件
        setupTypeSelector();
        // The type text and the empty date fields must be set before the initial doFilter, which
        // reads them and so starts with "全部类型" and no date range.
        setupDateSelectors();

        // 这里加载数据
        doFilter();
    }
    
    @Override
    public void onResume() {
        // Does nothing beyond the superclass call.
        super.onResume();
    }

    @Override
    public void onPause() {
        // Closes an open calendar on pause so it does not stay on screen over a paused fragment.
        // The field is also cleared here directly.
        super.onPause();
        // 如果有弹窗，立即关闭
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
            datePickerDialog = null;
        }
    }

    /**
     * Must run before doFilter, which uses the adapter and the text views created here.
     */
    private void initViews(View view) {
        // 初始化筛选相关组件
        tvType = view.findViewById(R.id.tv_dh_scorebank_detail_type);
        tvStartDate = view.findViewById(R.id.tv_dh_scorebank_detail_start_date);
        tvEndDate = view.findViewById(R.id.tv_dh_scorebank_detail_end_date);
        tvDhSbdetailFilter = view.findViewById(R.id.tv_dh_sbdetail_filter);
        cvDhSbdetailFilter = view.findViewById(R.id.cv_dh_scorebank_detail_btn_filter);
        // The filter card and the back button share onClickListener.
        cvDhSbdetailFilter.setOnClickListener(onClickListener);
        tvDhSbdetailBackHome = view.findViewById(R.id.tv_dh_scorebank_detail_back_home);
        tvDhSbdetailBackHome.setOnClickListener(onClickListener);

        // 初始化RecyclerView和适配器
        rvDhSbdetailRecords = view.findViewById(R.id.rv_dh_sbdetail_records);
        // The RecyclerView sits inside a NestedScrollView, so load-more is driven by the scroll
        // view's scrolling rather than by the RecyclerView's.
        rvDhSbdetailRecords.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TransactionRecordAdapter();
        rvDhSbdetailRecords.setAdapter(adapter);

        // 用NestedScrollView监听滚动加载更多（兼容ScrollView套RecyclerView）
        final NestedScrollView nsvContent = view.findViewById(R.id.nsv_dh_scorebank_detail_content);
        // Runs on every scroll change in the view tree. The distance to the bottom is the content
        // height (the first child) minus the scroll offset minus the viewport height.
        nsvContent.getViewTreeObserver().addOnScrollChangedListener(() -> {
            int scrollY = nsvContent.getScrollY();
            int nestedH = nsvContent.getHeight();
            View child = nsvContent.getChildAt(0);
            int childH = (child != null) ? child.getHeight() : 0;
            // Example: childH 3000, scrollY 1800 and nestedH 900 give 300, which is not below the
            // 300 threshold (900/3). One more pixel of scroll gives 299, which triggers a load.
            int distToBottom = childH - scrollY - nestedH;
            // 仅在已产生滚动（scrollY > 0）、接近底部（剩余<1/3屏）且有更多数据时才触发加载
            if (scrollY > 0 && !isLoading && hasMore && distToBottom < (nestedH / 3)) {
                LogUtil.i(TAG, "DHScorebankDetailFragment nsv loadMoreData");
                loadMoreData();
            }
        });

        // 底部footer高度：等于NestedScrollView高度的1/3
        rvDhSbdetailRecords.post(() -> {
            int nsvH = nsvContent.getHeight();
            int footerH = nsvH / 3;
            LogUtil.i(TAG, "DHScorebankDetailFragment nsvH=" + nsvH + " footerH=" + footerH + " adapterCount=" + adapter.getItemCount());
            // 仅在有有效值时应用
            if (footerH > 0) {
                // Only stores the value. A footer that is already shown gets the new height the
                // next time it is bound, because onBindViewHolder applies footerHeight.
                adapter.setFooterHeight(footerH);
            }
        });
    }

    /**
     * 设置交易类型选择器
     */
    private void setupTypeSelector() {
        // 设置默认值为全部类型
        tvType.setText("全部类型");

        // 设置点击事件
        tvType.setOnClickListener(v -> showTypeSelectorDialog());
    }

    /**
     * 设置开始和结束日期选择器
     */
    private void setupDateSelectors() {

        // 初始时清空日期，结束日期用于快速判断对话框是结束
        tvStartDate.setText("");
        tvEndDate.setText("");
        // refreshCalendar checks this tag to apply the start-date limits. The start field has no
        // tag, so its calendar is never limited by the other date.
        tvEndDate.setTag("end");

        // 设置开始日期点击事件
        tvStartDate.setOnClickListener(v -> showDatePickerDialog(tvStartDate, "选择开始日期"));

        // 设置结束日期点击事件
        tvEndDate.setOnClickListener(v -> showDatePickerDialog(tvEndDate, "选择结束日期"));
    }

    /**
     * Returns false and leaves all paging state unchanged when a load is in progress, when the
     * types JSON is missing, or when the dates are invalid. Returns true after starting a fresh
     * page-1 load.
     */
    public boolean doFilter() {
        // Without this guard a pending callback could append its page to the list that is about to
        // be cleared.
        if(isLoading){
            DHToast.show(requireContext(), "正在查询");
            return false;
        }

        // 获取交易类型的Json对象
        String typesJson = Setting.getStringItem("duihuanTransactionTypesJson");

        // The types JSON is needed to turn the shown type name into the id sent to the server.
        if(typesJson == null || typesJson.equals("")){
            DHToast.show(requireContext(), "交易类型数据为空,无法设置");
            return false;
        }

        // 获取日期范围
        String start = tvStartDate.getText().toString();
        String end = tvEndDate.getText().toString();

        // 检查开始时间和结束时间
        if("".equals(start) && !"".equals(end)){
            DHToast.show(requireContext(), "开始日期不能为空");
            return false;
        }
        if(!"".equals(start) && "".equals(end)){
            DHToast.show(requireContext(), "结束日期不能为空");
            return false;
        }

        // 如果开始时间和结束时间都为空,不限制日期范围
        if("".equals(start) && "".equals(end)){
            transactionStartTime = null;
            transactionEndTime = null;
        }else{
            // parseDate expects the zero-padded "yyyy-MM-dd" text that the calendar's confirm
            // button writes.
            int[] ymdStart = parseDate(tvStartDate.getText().toString());
            int[] ymdEnd = parseDate(tvEndDate.getText().toString());
            LogUtil.i(TAG, "check start " + tvStartDate.getText().toString()
                    + " end " + tvEndDate.getText().toString());
            // Compares year, then month, then day. Equal dates pass as a one-day range. For
            // example, start month 5 day 10 against end month 5 day 9 in the same year is
            // rejected.
            if(ymdStart[0] > ymdEnd[0]
                ||  ymdStart[0] == ymdEnd[0] && ymdStart[1] > ymdEnd[1]
                || ymdStart[0] == ymdEnd[0] && ymdStart[1] == ymdEnd[1] && ymdStart[2] > ymdEnd[2]){
                DHToast.show(requireContext(), "结束日期不得早于开始日期");
                return false;
            }

            // Adding the times makes both ends inclusive for the whole day.
            transactionStartTime = tvStartDate.getText().toString() + " 00:00:00";
            transactionEndTime = tvEndDate.getText().toString() + " 23:59:59";
        }

        // 获取交易类型
        String typeText = tvType.getText().toString();
        String typeId = null;

        // Gson turns untyped JSON numbers into Double, so 'value' is read through Number. The loop
        // does not stop at a match, so when two entries share a name the last one wins, and no
        // match leaves typeId null.
        List<Map<String, Object>> list = new Gson().fromJson(typesJson, new TypeToken<List<Map<String, Object>>>(){}.getType());
        for(Map<String, Object> map:list){
            if(((String)map.get("name")).equals(typeText)){
                typeId = "" + ((Number)map.get("value")).intValue();
            }
        }
        // Stored in a field so that later pages requested by scrolling use the same type.
        stId = typeId;

        // 重置分页状态
        currentPage = 1;
        hasMore = true;
        totalRecords = 0;

        // 刷新积分银行Id
        sdbId = PlayDuiHuan.DHApiHandler.getInstance().getSdbIdByVersion(PlayDuiHuan.DHApiHandler.sdbVersion);
        
        // 清空数据，重新加载
        adapter.setList(new ArrayList<>());
        adapter.notifyDataSetChanged();
        
        // isLoading was checked above, so this request is always sent.
        loadFirstPage();
        LogUtil.i(TAG, "DHScorebankDetailFragment doFilter startTime: " + transactionStartTime
                + " endTime: " + transactionEndTime
                + " type: " + typeText);
        return true;
    }

    /**
     * 加载第一页数据
     */
    private void loadFirstPage() {
        LogUtil.i(TAG, "DHScorebankDetailFragment loadFirstPage");
        // The first page is always page 1. currentPage is set to 1 again only when the response
        // has records.
        fetchTransactionRecords(1);
    }
    
    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        LogUtil.i(TAG, "DHScorebankDetailFragment loadMoreData page=" + (currentPage+1));
        // currentPage moves forward only after a non-empty response, so a page that failed is
        // requested again on the next scroll trigger.
        fetchTransactionRecords(currentPage + 1);
    }
    
    /**
     * 获取积分银行交易记录
     */
    private void fetchTransactionRecords(int page) {
        // Drops the call while another request is pending. This covers repeated scroll events and
        // a filter that overlaps a load.
        if (isLoading) {
            return;
        }
        
        // Set before the call so that scroll events during the request cannot start a second one.
        isLoading = true;
        
        // The arguments are the bank id, the type id (null means none matched), a null third
        // argument, the time bounds (null when no range), the page number as a string and a fixed
        // page size of "10".
        PlayDuiHuan.DHApiHandler.getInstance().getBankTransactionRecords(
            sdbId, stId, null, transactionStartTime, transactionEndTime, "" + page, "10", new PlayDuiHuan.DHApiCallback() {
            
            @Override
            public void onResult(String str) {
                // Cleared on every path once the response is handled. The catch clears it so that
                // a malformed response cannot leave further loads blocked.
                
                try {
                    // Expects {code, data:{total, records}}. Because Gson gives numbers as Double,
                    // they are cast through Number. A missing field or a field of the wrong type
                    // throws, and the catch below handles it.
                    Map<String, Object> map = new Gson().fromJson(str, new TypeToken<Map<String, Object>>(){}.getType());
                    boolean success = ((Number)map.get("code")).intValue() == 200;
                    if (success) {
                        Map<String, Object> data = (Map<String, Object>) map.get("data");
                        // Refreshed from every successful page, so the hasMore check uses the
                        // server's latest total.
                        totalRecords = ((Number)data.get("total")).intValue();

                        List<Map<String, Object>> list = (List<Map<String, Object>>)data.get("records");
                        if (list != null && list.size() > 0) {
                            // Only pages that return records move currentPage forward.
                            currentPage = page;
                            // 判断是否还有更多数据
                            int totalItems = list.size() + adapter.getDataItemCount();
                            hasMore = totalItems < totalRecords;
                            // 在主线程更新UI
                            handler.post(() -> {
                                adapter.addItems(list);
                                adapter.notifyDataSetChanged();
                                isLoading = false;
                                LogUtil.i(TAG, "DHScorebankDetailFragment data loaded: adapterCount=" + adapter.getItemCount()
                                        + " hasMore=" + hasMore
                                        + " rvH=" + rvDhSbdetailRecords.getHeight()
                                        + " rvMeasuredH=" + rvDhSbdetailRecords.getMeasuredHeight());
                            });
                        } else {
                            // An empty page ends paging until the next doFilter. isLoading is
                            // cleared directly because the list does not change.
                            hasMore = false;
                            isLoading = false;
                            LogUtil.i(TAG, "获取积分银行交易记录为空数组");
                            handler.post(() -> {
                                DHToast.show(getContext(), "未查询到交易记录");
                            });
                        }
                    } else {
                        // A non-200 code leaves currentPage and hasMore as they were, so a later
                        // scroll asks for the same page again.
                        isLoading = false;
                        LogUtil.i(TAG, "获取积分银行交易记录失败 " + str);
                        handler.post(() -> {
                            DHToast.show(getContext(), "获取积分银行交易记录失败");
                        });
                    }
                } catch (Exception e) {
                    // Also covers responses that are not JSON and responses with missing or
                    // mistyped fields, so isLoading cannot stay set.
                    isLoading = false;
                    LogUtil.e(TAG, "获取积分银行交易记录解析失败 " + str, e);
                    handler.post(() -> {
                        DHToast.show(getContext(), "获取积分银行交易记录解析失败");
                    });
                }
            }
            
            @Override
            public void onTimeout() {
                // A timeout is treated like a failure: the flag is cleared and the page number is
                // unchanged, so the page can be retried.
                isLoading = false;
                LogUtil.i(TAG, "获取积分银行交易记录超时");
                handler.post(() -> {
                    DHToast.show(getContext(), "获取积分银行交易记录超时");
                });
            }
        });
    }

    /**
     * 显示交易类型选择对话框
     */
    private void showTypeSelectorDialog() {
        // 获取交易类型的Json对象
        String typesJson = Setting.getStringItem("duihuanTransactionTypesJson");

        // Without the types JSON no list can be built, so the dialog is not shown.
        if(typesJson == null || typesJson.equals("")){
            DHToast.show(requireContext(), "交易类型数据为空,无法设置");
            return;
        }

        // 解析为列表后遍历,获取name的值保存到列表中
        List<Map<String, Object>> typeList = new Gson().fromJson(typesJson, new TypeToken<List<Map<String, Object>>>(){}.getType());
        List<String> list = new ArrayList<>();
        // "全部类型" is always at index 0. Unless the JSON also has an entry with that name, choosing
        // it makes doFilter find no match and send a null type.
        list.add("全部类型");
        for(Map<String, Object> typeItem:typeList){
            list.add((String) typeItem.get("name"));
        }
        // The listener below captures this array, so each row position maps straight to its name.
        String[] types = list.toArray(new String[0]);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        // 加载自定义布局
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_dh_scorebank_type_selector, null);
        builder.setView(dialogView);

        // 创建Dialog
        AlertDialog typeDialog = builder.create();

        // 设置LIstView的适配器和item点击监听
        ListView configListView = (ListView) dialogView.findViewById(R.id.lv_type_list);
        // 直接使用列表，设置适配器
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
            requireContext(),
            R.layout.play_duihuan_scorebank_detail_item,
            types
        );
        // This local adapter hides the records adapter field, which stays untouched. The
        // single-resource ArrayAdapter constructor needs the row layout's root to be a TextView.
        configListView.setAdapter(adapter);
        configListView.setOnItemClickListener((parent, view, position, id) -> {
            String selectedType = types[position];
            // Only changes the shown text. The new type takes effect when the filter button runs
            // doFilter.
            tvType.setText(selectedType);
            LogUtil.i(TAG, "选中交易类型: " + selectedType);
            typeDialog.dismiss();
        });

        // 取消按钮点击事件
        TextView btnCancel = dialogView.findViewById(R.id.tv_cancel);
        btnCancel.setOnClickListener(v -> {
            typeDialog.dismiss();
        });

        // 显示对话框
        typeDialog.show();
    }

    /**
     * 显示日期选择对话框
     */
    private void showDatePickerDialog(TextView targetTextView, String title) {
        // 关闭正在显示的对话框
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        }

        // 获取当前选中的日期，如果没有则使用-1表示未选择
        int year = -1, month = -1, day = -1;
        
        String text = targetTextView.getText().toString();
        
        // An empty field keeps the -1 markers, which mean no date has been chosen. The month
        // becomes 0-based for Calendar.
        if(!"".equals(text)){
            int[] ymd = parseDate(text);
            year = ymd[0];
            month = ymd[1] - 1;
            day = ymd[2];
        }

        // 显示自定义日历对话框
        showCustomCalendarDialog(targetTextView, title, year, month, day);
    }
    
    /**
     * 显示自定义日历对话框
     */
    private void showCustomCalendarDialog(TextView targetTextView, String title, int year, int month, int day) {
        // 获取今天的日期
        Calendar today = Calendar.getInstance();
        // Today is captured once when the dialog opens and is used as the upper limit for both
        // navigation and selectable days.
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

        // 创建自定义对话框
        Dialog dialog = new Dialog(requireContext(), R.style.DatePickerDialog_LargeStyle);
        dialog.setContentView(R.layout.dialog_custom_datepicker);
        
        // 设置对话框大小 - 减小宽度
        android.view.Window window = dialog.getWindow();
        if (window != null) {
            // The width is 70% of the screen width in pixels, and the height wraps the content.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7); // 屏幕宽度的70%
            window.setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // 初始化当前显示的年月（从之前选中的日期开始）
        Calendar currentDisplayCalendar = Calendar.getInstance();
        // The calendar opens on the month of the existing date. With no date it opens on the
        // current month, keeping today's day-of-month.
        if(year != -1 && month != -1 && day != -1){
            // 如果已经选中了日期，从选中日期的年月开始
            currentDisplayCalendar.set(year, month, 1);
        }

        // 初始化选中的日期
        Calendar selectedCalendar = Calendar.getInstance();
        // With no prior date the selection defaults to now, so confirming without tapping a day
        // writes today's date.
        if(year != -1 && month != -1 && day != -1){
            selectedCalendar.set(year, month, day);
        }
        
        // 获取对话框组件
        TextView tvTitle = dialog.findViewById(R.id.tv_dialog_title);
        TextView tvYearMonth = dialog.findViewById(R.id.tv_year_month);
        TextView tvPrevMonth = dialog.findViewById(R.id.tv_prev_month);
        TextView tvNextMonth = dialog.findViewById(R.id.tv_next_month);
        GridLayout glDateGrid = dialog.findViewById(R.id.gl_date_grid);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        
        // 设置标题
        tvTitle.setText(title);
        
        // 初始化日期网格（6行7列，共42个位置）
        for (int i = 0; i < 42; i++) {
            TextView dateView = new TextView(requireContext());
            dateView.setTextSize(28);
            dateView.setGravity(android.view.Gravity.CENTER);

            // 设置布局参数 - 使用GridLayout.LayoutParams
            android.widget.GridLayout.LayoutParams params = new android.widget.GridLayout.LayoutParams();
            // A width of 0 together with a column weight of 1 makes the seven columns share the
            // grid width equally.
            params.width = 0; // 设置为0，让GridLayout自动计算宽度（7列平分）
            params.height = (int) (80.0f * getResources().getDisplayMetrics().density); // 80dp转px，确保日期单元格高度合适
            params.columnSpec = android.widget.GridLayout.spec(android.widget.GridLayout.UNDEFINED, 1, 1.0f); // 权重1.0，平分宽度
            params.rowSpec = android.widget.GridLayout.spec(android.widget.GridLayout.UNDEFINED, 1, 1.0f); // 权重1.0，平分高度
            dateView.setLayoutParams(params);

            glDateGrid.addView(dateView);
        }
        
        // 刷新日历显示的函数
        Runnable refreshCalendar = () -> {
            // 更新标题显示
            int displayYear = currentDisplayCalendar.get(Calendar.YEAR);
            int displayMonth = currentDisplayCalendar.get(Calendar.MONTH);
            int displayDay = currentDisplayCalendar.get(Calendar.DAY_OF_MONTH);
            tvYearMonth.setText(String.format("%d年%d月", displayYear, displayMonth + 1));
            
            // 获取今天的日历作为对照
            Calendar currentCalendar1 = Calendar.getInstance();
            // Today at midnight is the reference for hiding the next-month arrow.
            currentCalendar1.set(todayYear, todayMonth, todayDay,0, 0, 0);

            // 获取当前显示月份1号的日历作为对照
            Calendar currentCalendar2 = Calendar.getInstance();
            currentCalendar2.set(displayYear, displayMonth, 1,0, 0, 0);
            
            // 控制月份导航按钮的可见性
            Calendar futureLimit = (Calendar) currentCalendar2.clone();
            futureLimit.set(Calendar.DAY_OF_MONTH, 1);
            // futureLimit is the first day of the month after the one shown. If that day is after
            // today, the next arrow is hidden. For example, while the current month is shown the
            // arrow is hidden, and one month earlier it is visible again.
            futureLimit.add(Calendar.MONTH, 1); // 向后偏移一个月
            
            if (futureLimit.getTimeInMillis() > currentCalendar1.getTimeInMillis()) {
                tvNextMonth.setVisibility(android.view.View.INVISIBLE); // 不允许跳转到今天之后的月份

            } else {
                tvNextMonth.setVisibility(android.view.View.VISIBLE);   // 允许跳转到今天之前的月份
            }

            // 默认所有日期按钮可用
            int startYear = -1;
            int startMonth = -1;
            int startDay = -1;

            // 如果是结束日期按钮，设置最小月份限制
            if(targetTextView.getTag()!=null && targetTextView.getTag().equals("end")) {
                String start = tvStartDate.getText().toString();
                if(!"".equals(start)) {
                    int[] ymdStart = parseDate(start);

                    // 获取开始日期
                    startYear = ymdStart[0];
                    startMonth = ymdStart[1] - 1;
                    startDay = ymdStart[2];

                    // 构造开始月的日历，对应当月的1号
                    Calendar startCalendar = Calendar.getInstance();
                    // Both calendars are set to day 1 at midnight, so the comparison is
                    // effectively by month.
                    startCalendar.set(ymdStart[0], ymdStart[1]-1, 1, 0, 0, 0);

                    LogUtil.i(TAG, "ymd " + ymdStart[1] + " m " + displayMonth);
                    LogUtil.i(TAG, "compare "  + currentCalendar2.getTimeInMillis() + " 2 "
                            + startCalendar.getTimeInMillis());
                    // 显示的月份不晚于开始日期所在月份时，隐藏上一月按钮
                    if (currentCalendar2.getTimeInMillis() <= startCalendar.getTimeInMillis()) {
                        tvPrevMonth.setVisibility(android.view.View.INVISIBLE); // 不允许跳转到开始日期之前的月份
                    } else {
                        tvPrevMonth.setVisibility(android.view.View.VISIBLE);   // 允许跳转到开始日期之后的月份
                    }
                }
            }

            // 获取当月的第一天是星期几
            Calendar firstDayOfMonth = (Calendar) currentDisplayCalendar.clone();
            firstDayOfMonth.set(Calendar.DAY_OF_MONTH, 1);
            // DAY_OF_WEEK runs from Sunday = 1, so subtracting 1 gives the number of leading blank
            // cells. A month that starts on a Wednesday (value 4) gets 3 blanks, and day 1 lands
            // in cell 3.
            int firstDayOfWeek = firstDayOfMonth.get(Calendar.DAY_OF_WEEK) - 1; // 0=日, 1=一, 2=二...

            // 获取当月天数
            int daysInMonth = firstDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
            
            // 更新日期网格
            for (int i = 0; i < glDateGrid.getChildCount(); i++) {
                View child = glDateGrid.getChildAt(i);
                
                // Leading blank cells have no text, background or click.
                if(i < firstDayOfWeek) {
                    // 上个月的日期部分不显示空格，搞的好像有按钮
                    TextView dateView = (TextView) child;
                    dateView.setText("");
                    child.setBackground(null);
                    child.setClickable(false);
                    dateView.setTypeface(android.graphics.Typeface.DEFAULT);
                } else {
                    // With 3 leading blanks, cell 3 is day 1 and cell 33 is day 31. Cells past
                    // daysInMonth go to the trailing blank branch.
                    int displayDayNum = i - firstDayOfWeek + 1;
                    if(displayDayNum <= daysInMonth) {
                        // 当月日期
                        TextView dateView = (TextView) child;
                        dateView.setText(String.valueOf(displayDayNum));
                        
                        // 检查是否是选中的日期
                        boolean isSelected = (selectedCalendar.get(Calendar.YEAR) == displayYear &&
                                            selectedCalendar.get(Calendar.MONTH) == displayMonth &&
                                            selectedCalendar.get(Calendar.DAY_OF_MONTH) == displayDayNum);

                        // 检查日期是否应该被禁用
                        boolean shouldDisable = false;

                        // The normal or selected style is applied first, and the disabled style
                        // below overrides it.
                        if(isSelected) {
                            // 选中的日期
                            dateView.setTextColor(0xFFFFFFFF); // 白色文字
                            dateView.setBackgroundResource(R.drawable.duihuan_bg_circle_blue); // 蓝色圆形背景
                            dateView.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                        } else {
                            // 允许选择的日期
                            dateView.setTextColor(0xFF333333); // 深色文字
                            dateView.setBackgroundResource(R.drawable.duihuan_bg_ripple_light); // 波纹效果
                            dateView.setTypeface(android.graphics.Typeface.DEFAULT);
                        }

                        // Days after today in the current month are disabled. Later months cannot
                        // be reached because the next arrow is hidden.
                        if (displayYear == todayYear && displayMonth == todayMonth && displayDayNum > todayDay) {
                            shouldDisable = true;
                        }

                        // 如果是结束日期按钮，当开始日期已选择时，禁止选择开始日期之前的日期
                        if (startYear != -1 && startYear == displayYear
                            && startMonth != -1 && startMonth == displayMonth
                            && startDay != -1 && displayDayNum < startDay) {
                                shouldDisable = true;
                        }

                        if (shouldDisable) {
                            // The restyle loop in the click listener uses the cleared clickable
                            // flag to leave these grey cells alone.
                            dateView.setClickable(false);
                            dateView.setTextColor(0xFF999999); // 灰色文字
                            dateView.setBackground(null); // 无背景
                            dateView.setTypeface(android.graphics.Typeface.DEFAULT);
                        } else {
                            // 设置点击事件（只有不禁用的日期才设置）
                            int finalDisplayDayNum = displayDayNum;
                            final int finalDisplayYear = displayYear;
                            final int finalDisplayMonth = displayMonth;

                            // setOnClickListener also makes the cell clickable again, so a cell
                            // disabled under an earlier month becomes selectable when its new day
                            // is allowed.
                            dateView.setOnClickListener(v -> {
                                // Records the time of this interaction in the shared
                                // GlobalFunc.touchTime3 field.
                                GlobalFunc.touchTime3 = System.currentTimeMillis();
                                // 更新选中的日期
                                selectedCalendar.set(finalDisplayYear, finalDisplayMonth, finalDisplayDayNum);

                                // 重新设置所有日期的样式
                                for (int j = 0; j < glDateGrid.getChildCount(); j++) {
                                    View childJ = glDateGrid.getChildAt(j);
                                    if (childJ instanceof TextView) {
                                        TextView textViewJ = (TextView) childJ;
                                        if (textViewJ.getText().length() > 0) {
                                            int dayJ = Integer.parseInt(textViewJ.getText().toString());
                                            boolean isSelectedJ = (selectedCalendar.get(Calendar.YEAR) == finalDisplayYear &&
                                                selectedCalendar.get(Calendar.MONTH) == finalDisplayMonth &&
                                                selectedCalendar.get(Calendar.DAY_OF_MONTH) == dayJ);

                                            if (isSelectedJ) {
                                                // 选中的日期 - 蓝色圆形背景
                                                textViewJ.setTextColor(0xFFFFFFFF); // 白色文字
                                                childJ.setBackgroundResource(R.drawable.duihuan_bg_circle_blue);
                                                textViewJ.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                                            } else if (textViewJ.isClickable()) {
                                                // 其他可选择的日期（不是选中的）
                                                textViewJ.setTextColor(0xFF333333); // 深色文字
                                                childJ.setBackgroundResource(R.drawable.duihuan_bg_ripple_light);
                                                textViewJ.setTypeface(android.graphics.Typeface.DEFAULT);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        // 下个月的日期部分不显示空格，搞的好像有按钮
                        TextView dateView = (TextView) child;
                        dateView.setText("");
                        child.setBackground(null);
                        child.setClickable(false);
                        dateView.setTypeface(android.graphics.Typeface.DEFAULT);
                    }
                }
            }
        };
        
        // 初始化日历显示
        refreshCalendar.run();

        // 绑定月份导航事件
        tvPrevMonth.setOnClickListener(v -> {
            // Calendar.add moves across year boundaries, so going back from January shows December
            // of the previous year.
            GlobalFunc.touchTime3 = System.currentTimeMillis();
            currentDisplayCalendar.add(Calendar.MONTH, -1);
            refreshCalendar.run();
        });
        
        tvNextMonth.setOnClickListener(v -> {
            GlobalFunc.touchTime3 = System.currentTimeMillis();
            currentDisplayCalendar.add(Calendar.MONTH, 1);
            refreshCalendar.run();
        });
        
        // 绑定底部按钮事件
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        
        // The date is written zero-padded as "yyyy-MM-dd", the format that parseDate splits on
        // '-'.
        tvConfirm.setOnClickListener(v -> {
            int finalYear = selectedCalendar.get(Calendar.YEAR);
            int finalMonth = selectedCalendar.get(Calendar.MONTH) + 1; // Calendar.MONTH从0开始，需要+1
            int finalDay = selectedCalendar.get(Calendar.DAY_OF_MONTH);
            
            String dateText = String.format("%04d-%02d-%02d", finalYear, finalMonth, finalDay);
            targetTextView.setText(dateText);
            LogUtil.i(TAG, "选中日期: " + dateText);
            dialog.dismiss();
        });

        // 保存对话框引用
        datePickerDialog = dialog;

        // 恢复原来的Callback
        dialog.setOnDismissListener(dlg -> {
            // Dialog dismiss listeners are delivered through a message, so this one can run after
            // a newer dialog has been stored. The check keeps that newer reference.
            if(datePickerDialog == dlg) datePickerDialog = null;
            android.view.Window w = dialog.getWindow();
            if(w != null && originCallback != null) {
                w.setCallback(originCallback);
            }
            originCallback = null;
        });

        // 显示对话框
        dialog.show();

        // 获取dialog窗口的Callback并监听touch事件
        android.view.Window window1 = dialog.getWindow();
        // The window callback is wrapped after show. The wrapper passes every event on to the
        // original callback and only records the touch time.
        android.view.Window.Callback originalCallback = window1.getCallback();
        window1.setCallback(new WindowCallbackWrapper(originalCallback) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                // 更新全局最后操作时间
                GlobalFunc.touchTime3 = System.currentTimeMillis();
                return super.dispatchTouchEvent(event);
            }

            // Key events pass straight through to the wrapped callback.
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // 按键事件交给原Callback处理
                return super.dispatchKeyEvent(event);
            }
        });
    }

    /**
     * 解析日期
     */
    private int[] parseDate(String text){
        // Empty text gives null. Otherwise the text must have at least three '-'-separated integer
        // parts, or parsing throws. The result is {year, month 1-12, day}, and callers subtract 1
        // from the month for Calendar.
        if(text.equals(""))return null;
        int[] ymd = new int[3];
        String[] splits = text.split("-");
        ymd[0] = Integer.parseInt(splits[0]);
        ymd[1] = Integer.parseInt(splits[1]);
        ymd[2] = Integer.parseInt(splits[2]);
        return ymd;
    }

    /**
     * 设置NumberPicker高度
     */
    private void setNumberPickerHeight(NumberPicker picker) {
        // Sets the picker's height to 200 dp in pixels, for example 400 px at density 2.0. Any
        // exception is only logged.
        try {
            // 获取NumberPicker的LayoutParams
            ViewGroup.LayoutParams params = picker.getLayoutParams();
            if (params != null) {
                // 设置高度（以像素为单位，200dp转px）
                int heightDp = 200;
                float density = getResources().getDisplayMetrics().density;
                int heightPx = (int) (heightDp * density);
                params.height = heightPx;
                picker.setLayoutParams(params);
            }
        } catch (Exception e) {
            LogUtil.i(TAG, "设置NumberPicker高度失败: " + e.getMessage());
        }
    }
    
    /**
     * 更新日期选择器
     */
    private void updateDayPicker(NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker) {
        // The month picker's value is 1-based. The day picker's maximum is set to the real length
        // of that month, and a day past it is clamped, for example 31 becomes 29 for February in a
        // leap year.
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1); // month-1是因为Calendar的月份从0开始
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        
        int currentDay = dayPicker.getValue();
        dayPicker.setMaxValue(maxDay);
        
        // 如果当前选中的日期超过了新月份的最大日期，调整为最大日期
        if (currentDay > maxDay) {
            dayPicker.setValue(maxDay);
        }
    }
    
    /**
     * 设置NumberPicker文本样式和颜色
     */
    private void setNumberPickerEditTextStyle(NumberPicker picker, int textColor, float textSize, boolean bold) {
        // Exceptions from the recursive styling are caught and logged, so styling never breaks the
        // caller.
        try {
            // 递归查找NumberPicker内部的EditText
            findAndStyleEditText(picker, textColor, textSize, bold);
        } catch (Exception e) {
            LogUtil.i(TAG, "设置NumberPicker样式失败: " + e.getMessage());
        }
    }
    
    /**
     * 递归查找并设置EditText样式
     */
    private void findAndStyleEditText(View view, int textColor, float textSize, boolean bold) {
        // Styles every EditText it finds in the view tree. It does not look inside an EditText,
        // and bold only ever adds the bold typeface, never removes it.
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setTextColor(textColor);
            editText.setTextSize(textSize);
            if (bold) {
                editText.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
            }
            return;
        }
        
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                findAndStyleEditText(viewGroup.getChildAt(i), textColor, textSize, bold);
            }
        }
    }

    /**
     * Maps each pointType to {icon drawable id, point text color, description background color,
     * description text color}. Rows whose pointType has no entry keep the icon and colors their
     * recycled view had before.
     */
    private static HashMap<Integer, Object[]> configMap = new HashMap<Integer, Object[]>();
    static{
        // （9294）开定期图标：duihuan_tr_fixeddeposit_icon.png   积分颜色（红色）#EF4444          提示标签背景颜色：#F3F4F6    标签字体颜色：#666666
        // （9295）到期积分图标：duihuan_tr_fixeddepositmaturity_icon.png     积分颜色（绿色）#10B981          提示标签背景颜色：#D1FAE5    标签字体颜色：#10B981
        // （9296）提前支取图标：duihuan_tr_earlywithdraw_icon.png     积分颜色（绿色）#10B981          提示标签背景颜色：#DBEAFE    标签字体颜色：#3B82F6
        // （9297）贷款通过图标：duihuan_tr_loanapprove_icon.png     积分颜色（绿色）#10B981          提示标签背景颜色：#F3E8FF    标签字体颜色：#9333EA
        // （9298）贷款还款图标：duihuan_tr_loanrepay_icon.png      积分颜色（红色）#EF4444          提示标签背景颜色：#FEE2E2    标签字体颜色：#EF4444
        // （9299）活期结息图标：duihuan_tr_currentinterest_icon.png   积分颜色（绿色）#10B981          提示标签背景颜色：#FEF9C3    标签字体颜色：#CA8A04
        // （9300）自动扣款图标：duihuan_tr_autodeduct_icon.png     积分颜色（红色）#EF4444          提示标签背景颜色：#E5E7EB    标签字体颜色：#666666
        configMap.put(9294, new Object[]{R.drawable.duihuan_tr_fixeddeposit_icon, "#EF4444", "#F3F4F6", "#666666"});
        configMap.put(9295, new Object[]{R.drawable.duihuan_tr_fixeddepositmaturity_icon, "#10B981", "#D1FAE5", "#10B981"});
        configMap.put(9296, new Object[]{R.drawable.duihuan_tr_earlywithdraw_icon, "#10B981", "#DBEAFE", "#3B82F6"});
        configMap.put(9297, new Object[]{R.drawable.duihuan_tr_loanapprove_icon, "#10B981", "#F3E8FF", "#9333EA"});
        configMap.put(9298, new Object[]{R.drawable.duihuan_tr_loanrepay_icon, "#EF4444", "#FEE2E2", "#EF4444"});
        configMap.put(9299, new Object[]{R.drawable.duihuan_tr_currentinterest_icon, "#10B981", "#FEF9C3", "#CA8A04"});
        configMap.put(9300, new Object[]{R.drawable.duihuan_tr_autodeduct_icon, "#EF4444", "#E5E7EB", "#666666"});
    }

    /**
     * 交易记录适配器
     */
    private class TransactionRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Null until setList or addItems is called. A footer row is always added after the last
         * record.
         */
        private List<Map<String, Object>> list;

        /**
         * There are two view types: record rows, and a single footer row at index list.size().
         */
        private static final int TYPE_NORMAL = 1;
        private static final int TYPE_FOOTER = 2;

        // 底部白色空间高度（尾部View）
        private int footerHeight = 0;

        /**
         * 获取数据项数量（不含尾部View，用于加载更多判断）
         */
        public int getDataItemCount() {
            // Counts records only, without the footer row. The hasMore check relies on this count.
            return list == null ? 0 : list.size();
        }

        public void setList(List<Map<String, Object>> list) {
            // Keeps the caller's list itself. doFilter passes a fresh empty list on each filter.
            this.list = list;
        }

        public void addItems(List<Map<String, Object>> newItems) {
            // Creates the list on first use, so appending works even before setList.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.addAll(newItems);
        }

        public void setFooterHeight(int height){
            this.footerHeight = height;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The footer is a plain View whose height is footerHeight, or 0 until the post in
            // initViews sets it.
            if (viewType == TYPE_FOOTER) {
                View footer = new View(parent.getContext());
                RecyclerView.LayoutParams lp =
                        new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                footerHeight > 0 ? footerHeight : 0);
                footer.setLayoutParams(lp);
                LogUtil.i(TAG, "DHScorebankDetailFragment onCreateViewHolder FOOTER footerHeight=" + footerHeight + " lp.height=" + lp.height);
                return new RecyclerView.ViewHolder(footer) {};
            }
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.play_duihuan_scorebank_transactionrecord_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LogUtil.i(TAG, "DHScorebankDetailFragment onBindViewHolder position=" + position);
            // The footer height is applied again on each bind, so a height set after the footer
            // was created still takes effect.
            if (getItemViewType(position) == TYPE_FOOTER) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                LogUtil.i(TAG, "DHScorebankDetailFragment onBindViewHolder FOOTER pos=" + position
                        + " footerHeight=" + footerHeight + " lp=" + (lp != null ? "h=" + lp.height : "null")
                        + " viewH=" + holder.itemView.getHeight());
                if (lp != null && footerHeight > 0) {
                    lp.height = footerHeight;
                    holder.itemView.setLayoutParams(lp);
                }
                return;
            }
            ViewHolder vh = (ViewHolder) holder;

            // Record positions run from 0 to list.size()-1, because the footer holds the last
            // position.
            Map<String, Object> map = list.get(position);

            // pointType is read through Number because Gson gives Double. Its value selects the
            // styling in configMap.
            int pointType = ((Number) map.get("pointType")).intValue();
            //设置属性
            vh.tvDhSbtrItemItemName.setTextColor(Color.parseColor("#333333"));
            vh.tvDhSbtrItemChangeTime.setTextColor(Color.parseColor("#999999"));

            // The record fields are cast to String, so the server must send point, name, time and
            // description as JSON strings.
            vh.tvDhSbtrItemItemName.setText((String) map.get("itemName"));
            vh.tvDhSbtrItemChangeTime.setText((String) map.get("changeTime"));
            vh.tvDhSbtrItemPoint.setText((String) map.get("point"));
            vh.tvDhSbtrItemDescription.setText((String) map.get("description"));
            // Index 0 is the icon, 1 the point color, 2 the description background and 3 the
            // description text color.
            if(configMap.containsKey(pointType)){
                vh.ivDhSbtrItemIcon.setImageResource((int)configMap.get(pointType)[0]);
                vh.tvDhSbtrItemPoint.setTextColor(Color.parseColor((String)configMap.get(pointType)[1]));
                vh.tvDhSbtrItemDescription.setBackgroundColor(Color.parseColor((String)configMap.get(pointType)[2]));
                vh.tvDhSbtrItemDescription.setTextColor(Color.parseColor((String)configMap.get(pointType)[3]));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With no list, position 0 is the only row, and it is the footer.
            if (list == null) {
                return TYPE_FOOTER;
            }
            if (list != null && position == list.size()) {
                return TYPE_FOOTER;
            }

            return TYPE_NORMAL;
        }

        @Override
        public int getItemCount() {
            // Always one more than the record count, for the footer. An empty or unset list still
            // shows the footer.
            if (list == null){
                return 0 + 1;
            }else{
                return list.size() + 1;
            }
        }
        /**
         * Looks up the record row's views once, so binding does not search the layout again.
         */
        private class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView ivDhSbtrItemIcon;
            public TextView tvDhSbtrItemItemName;
            public TextView tvDhSbtrItemChangeTime;
            public TextView tvDhSbtrItemPoint;
            public TextView tvDhSbtrItemDescription;

            public ViewHolder(View itemView) {
                super(itemView);
                ivDhSbtrItemIcon = itemView.findViewById(R.id.iv_dh_sbtr_item_icon);
                tvDhSbtrItemItemName = itemView.findViewById(R.id.tv_dh_sbtr_item_itemName);
                tvDhSbtrItemChangeTime = itemView.findViewById(R.id.tv_dh_sbtr_item_changeTime);
                tvDhSbtrItemPoint = itemView.findViewById(R.id.tv_dh_sbtr_item_point);
                tvDhSbtrItemDescription = itemView.findViewById(R.id.tv_dh_sbtr_item_description);
            }
        }
    }
}

/*
 * Shows the exchange goods in a ViewPager2 whose pages each hold a four-column grid of 16 slots,
 * lets the user select one item, and starts checkout for it. doCheckGoods fetches the list on a
 * worker thread, parses it into GoodsInfo objects, stores them in the static allGoodsList and
 * hands them to GoodsPageAdapter on the main thread. GoodsPageAdapter slices the list into pages,
 * and each page's GoodsGridAdapter binds the cells. Each bound cell is also recorded in the static
 * allViewHolders, so that a click can toggle the check icons through the shared selectedPosition.
 * Checkout turns the selected item into a JSON request, asks DHApiHandler for a QR code and opens
 * DHLibraryQrPayFragment when the reply code is 200.
 */
package com.cytadex.widget.duihuan;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cytadex.brplay.R;
import com.cytadex.bus.Action;
import com.cytadex.bus.Messenger;
import com.cytadex.util.GlobalFunc;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.cytadex.widget.PlayDuiHuan.DHApiCallback;
import com.cytadex.widget.PlayDuiHuan.DHApiHandler;
import com.cytadex.widget.PlayDuiHuan.GoodsInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DHLibraryHomeFragment extends Fragment {
    
    private ViewPager2 viewPager;
    private ImageView btnLeft;
    private ImageView btnRight;
    private LinearLayout llPageIndicator;
    private CardView cvBilling;
    private ImageView imgRefreshBtn;
    
    /**
     * Created in initViewPager, so it is null until onViewCreated has run; the arrow buttons and
     * doCheckGoods read it afterwards.
     */
    private GoodsPageAdapter pageAdapter;

    // 当前选中的商品索引（-1表示未选中）
    private static int selectedPosition = -1;

    /**
     * Indexed by the same global position as selectedPosition, with null padding for positions not
     * yet bound. It is cleared in onDestroyView because its holders belong to the destroyed view
     * tree.
     */
    private static List<GoodsGridAdapter.ViewHolder> allViewHolders = new ArrayList<>();

    /**
     * Replaced wholesale by doCheckGoods; list order matches page order, which is what lets the
     * global position index into it.
     */
    private static List<GoodsInfo> allGoodsList = new ArrayList<>();
    
    /**
     * Bound to the main looper so the worker-thread callbacks can post UI updates through it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    
    /**
     * Kept parallel to the children of llPageIndicator so that updateIndicator can address a dot
     * by page number.
     */
    private List<View> indicatorDots = new ArrayList<>();

    /**
     * Starts at -1, so the first refresh click always passes the one-second check.
     */
    private long refreshTime = -1;
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i("CustomArea", "DHLibraryHomeFragment onCreateView");
        return inflater.inflate(R.layout.play_duihuan_library_home, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtil.i("CustomArea", "DHLibraryHomeFragment onViewCreated");
        super.onViewCreated(view, savedInstanceState);

        // Must run first, because initViewPager and initListeners use the views it looks up.
        initViews(view);
        initViewPager();
        initListeners();

        // doCheckGoods is passed as the callback, so loading the goods is left to
        // DHTool.switchHomeOr.
        DHTool.switchHomeOr(this,
            () -> {
                doCheckGoods();
            }
        );
    }
    
    private void initViews(View view) {
        viewPager = view.findViewById(R.id.vp_goods_pages);
        btnLeft = view.findViewById(R.id.img_dh_library_leftbtn);
        btnRight = view.findViewById(R.id.img_dh_library_rightbtn);
        llPageIndicator = view.findViewById(R.id.ll_page_indicator);
        cvBilling = view.findViewById(R.id.cv_dh_library_billing);
        imgRefreshBtn = view.findViewById(R.id.img_dh_library_refreshbtn);
    }
    
    private void initViewPager() {
        pageAdapter = new GoodsPageAdapter();
        // The position received is the global position computed in GoodsGridAdapter, not the slot
        // within the page.
        pageAdapter.setOnGoodsClickListener((goodsInfo, position) -> {
            LogUtil.i("CustomArea", "点击商品: " + goodsInfo.goodsName + ", position=" + position);
            // 处理商品点击逻辑（显示图标）
            if (selectedPosition == position) {
                // 点击已选中的商品，取消选中
                selectedPosition = -1;
            } else {
                // 取消之前选中的商品
                if (selectedPosition >= 0) {
                    // Hides the icon of the item that was selected before, so that at most one
                    // icon shows at a time.
                    updateItemCheckedState(selectedPosition, false);
                }
                // 选中当前商品
                selectedPosition = position;
            }
            // Covers both branches: after a deselect, selectedPosition is -1 and the clicked icon
            // is hidden; after a select, it is shown. For example, with 3 selected, clicking 5
            // hides 3 above and shows 5 here.
            updateItemCheckedState(position, selectedPosition >= 0);
        });
        viewPager.setAdapter(pageAdapter);
        
        // 注册页面切换监听器
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with swipes as well as with the arrow buttons, since both
                // end up here.
                updateIndicator(position);
                updateButtonState(position);
            }
        });
    }
    
    private void initListeners() {
        // 左按钮点击
        btnLeft.setOnClickListener(v -> {
            int currentPage = viewPager.getCurrentItem();
            // Does nothing on the first page; there is no wrap-around.
            if (currentPage > 0) {
                viewPager.setCurrentItem(currentPage - 1, true);
            }
        });
        
        // 右按钮点击
        btnRight.setOnClickListener(v -> {
            int currentPage = viewPager.getCurrentItem();
            int totalPages = pageAdapter.getPageCount();
            // With 2 pages, the last index is 1, so the button does nothing there; with 0 pages,
            // the check fails for page 0.
            if (currentPage < totalPages - 1) {
                viewPager.setCurrentItem(currentPage + 1, true);
            }
        });
        
        // 结算按钮点击
        cvBilling.setOnClickListener(v -> {
            // Rejects both "nothing selected" (-1) and a stale index beyond a list that a refresh
            // has shortened. For example, index 20 with only 18 goods shows the toast.
            if (selectedPosition < 0 || selectedPosition >= allGoodsList.size()) {
                LogUtil.i("CustomArea", "未选择商品，无法结算");
                DHToast.show(getContext(), "请选择商品");
                return;
            }

            // Index 19 here is the item shown in slot 3 of page 1, because pages are consecutive
            // 16-item slices of this list.
            GoodsInfo goodsInfo = allGoodsList.get(selectedPosition);
            // A blank lane code ends checkout silently, with a log entry only.
            if (goodsInfo == null || goodsInfo.laneCode == null || goodsInfo.laneCode.isEmpty()) {
                LogUtil.i("CustomArea", "选中商品货道号无效");
                return;
            }
            LogUtil.i("CustomArea", "结算商品: " + goodsInfo.goodsName + ", 货道号: " + goodsInfo.laneCode);
            // Argument order follows doExchange's parameters: lane id, goods id, points, name,
            // lane code.
            doExchange(goodsInfo.freightLaneId, goodsInfo.goodId, goodsInfo.score, goodsInfo.goodsName, goodsInfo.laneCode);
        });

        imgRefreshBtn.setOnClickListener(v -> {

            long currentTime = System.currentTimeMillis();
            // Clicks within 1000 ms of the last accepted one are dropped, and refreshTime is moved
            // only on accepted clicks.
            if (currentTime - refreshTime < 1000) { // 1秒内防抖动
                return;
            }
            refreshTime = currentTime;

            doCheckGoods();
        });
    }

    /**
     * 更新指定位置商品的选中状态图标
     * @param position 全局位置
     * @param isChecked 是否选中
     */
    private void updateItemCheckedState(int position, boolean isChecked) {
        LogUtil.i("CustomArea", "点击商品: " + position + ", checked=" + isChecked);
        // Positions that were never bound, or that were cleared with the view, are ignored instead
        // of throwing.
        if (position < 0 || position >= allViewHolders.size()) {
            return;
        }
        GoodsGridAdapter.ViewHolder viewHolder = allViewHolders.get(position);
        // Entries can be null padding added in GoodsGridAdapter.onBindViewHolder for positions not
        // yet bound.
        if (viewHolder != null && viewHolder.imgChecked != null) {
            viewHolder.imgChecked.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }
    }

    private void doCheckGoods() {
        // Empties the grid and hides the dots first, so that old goods are not shown while the
        // request is in flight.
        handler.post(() -> {
            pageAdapter.setData(null);
            createPageIndicators(0);
        });

        // The fetch runs on a new thread; the results come back to the UI only through
        // handler.post.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The id requested is the one that DHApiHandler maps from its sdbVersion.
                String sdbId = DHApiHandler.getInstance().getSdbIdByVersion(DHApiHandler.sdbVersion);
                DHApiHandler.getInstance().checkGoods(sdbId, new DHApiCallback() {
                    @Override
                    public void onResult(String val) {
                        // The literal "failed" marks an error; any other value is parsed as a JSON
                        // array of objects.
                        if (!val.equals("failed")) {
                            // An anonymous subclass of Guava's TypeToken captures the generic list
                            // type that Gson needs for fromJson.
                            Type listType = new TypeToken<ArrayList<Map<String, Object>>>(){}.getType();

                            List<Map<String, Object>> list = new Gson().fromJson(val, listType);
                            LogUtil.i("CustomArea", "checkGoods success size " + list.size());

                            List<GoodsInfo> goodsList = new ArrayList<>();
                            for (Map<String, Object> item : list) {
                                GoodsInfo goodsInfo = new GoodsInfo();
                                goodsInfo.goodsName = (String)item.get("goodsName");
                                // Gson turns JSON numbers in an untyped map into Doubles, hence
                                // the cast to Number; intValue truncates, so 120.0 becomes "120".
                                // score, stock, machineGoodsId and id must each be present as
                                // numbers.
                                goodsInfo.score = String.valueOf(((Number)item.get("score")).intValue());
                                goodsInfo.stock = String.valueOf(((Number)item.get("stock")).intValue());
                                goodsInfo.laneCode = (String)item.get("laneCode");
                                goodsInfo.laneId = (String)item.get("laneId");
                                goodsInfo.cover = (String)item.get("cover");
                                goodsInfo.intro = (String)item.get("intro");
                                // status is the only numeric field that may be missing; its
                                // default is "1".
                                if (item.get("status") != null) {
                                    goodsInfo.status = String.valueOf(((Number)item.get("status")).intValue());
                                } else {
                                    goodsInfo.status = "1";
                                }
                                // goodId and freightLaneId are what doExchange later sends as
                                // goodId and freightLaneId.
                                goodsInfo.goodId = String.valueOf(((Number)item.get("machineGoodsId")).intValue());
                                goodsInfo.freightLaneId = String.valueOf(((Number)item.get("id")).intValue());

                                goodsList.add(goodsInfo);
                            }
                            LogUtil.i("CustomArea", "checkGoods 2 size " + goodsList.size());

                            // 更新UI（在主线程上执行）
                            allGoodsList = goodsList;
                            // allGoodsList has already been replaced on the worker thread by this
                            // point, before the adapter gets the same list on the main thread.
                            handler.post(() -> {
                                pageAdapter.setData(goodsList);
                                // 创建页面指示器
                                int totalPages = pageAdapter.getPageCount();
                                // The page count comes from the adapter after setData, e.g. 20
                                // goods give 2 pages and 2 dots.
                                createPageIndicators(totalPages);
                                // 更新按钮状态（初始状态）
                                updateButtonState(0);
                                // 设置当前页为第一页
                                viewPager.setCurrentItem(0);
                            });

                        } else {
                            LogUtil.i("CustomArea", "商品查询失败");
                        }
                    }

                    @Override
                    public void onTimeout() {
                        LogUtil.i("CustomArea", "商品查询超时");
                    }
                });
            }
        }).start();

    }
    
    /**
     * 创建页面指示器圆点
     */
    private void createPageIndicators(int count) {
        // Both the views and the list are cleared together, so the two stay aligned index by
        // index.
        llPageIndicator.removeAllViews();
        indicatorDots.clear();
        
        // A count of 0 (while loading) or 1 (a single page) hides the bar; no dot is created.
        if (count <= 1) {
            llPageIndicator.setVisibility(View.GONE);
            return;
        }
        
        llPageIndicator.setVisibility(View.VISIBLE);
        
        int dotSizePx = getResources().getDimensionPixelSize(R.dimen.dp_15);
        int marginPx = getResources().getDimensionPixelSize(R.dimen.dp_10);
        
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSizePx, dotSizePx);
            params.setMargins(marginPx, 0, marginPx, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.duihuan_library_page_indicator_dot);
            // Only the first dot starts selected, matching the setCurrentItem(0) done after a
            // load.
            dot.setSelected(i == 0);
            llPageIndicator.addView(dot);
            indicatorDots.add(dot);
        }
    }
    
    /**
     * 更新页面指示器的选中状态
     */
    private void updateIndicator(int currentPage) {
        // A page number outside the range just leaves every dot unselected.
        for (int i = 0; i < indicatorDots.size(); i++) {
            indicatorDots.get(i).setSelected(i == currentPage);
        }
    }
    
    /**
     * 更新按钮状态
     */
    private void updateButtonState(int currentPage) {
        int totalPages = pageAdapter.getPageCount();
        
        // 这里保持按钮始终可见，只在ViewPager2中处理翻页
    }
    
    @Override
    public void onResume() {
        super.onResume();

        GlobalFunc.isAtMainPage = true;


        // 监听刷新消息
        Messenger.getDefault().register(this, "DHFirstFragment_receive_dhfirst_refresh", new Action() {
            @Override
            public void call() {
                // The message can arrive when the fragment is no longer attached to an activity,
                // so a null activity or one that is finishing or destroyed is skipped.
                if(getActivity() == null)
                    return;
                if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    // refresh is posted to the activity's UI thread, whichever thread delivered
                    // the message.
                    getActivity().runOnUiThread(() -> refresh());
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so each resume adds one registration and each
        // pause removes it.
        Messenger.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The holders belong to the destroyed views; keeping them would make later clicks toggle
        // views that are no longer shown.
        allViewHolders.clear();
    }

    private void refresh() {

        DHTool.switchHome(this);

    }

    private void doExchange(String freightLaneId , String goodId, String score, String productName, String laneCode) {
        try {

            // The same billId goes into the item, into the request and into the QR page, so all
            // three refer to one order.
            String billId = DHTool.generateOrderId();

            // 创建商品信息对象
            JSONObject goodInfo = new JSONObject();
            // The count is fixed at 1, so the unit points, the item points and changePointTotal
            // all equal score.
            goodInfo.put("exchangeCount", "1");
            goodInfo.put("singlePoint", score);
            goodInfo.put("goodId", goodId);
            goodInfo.put("changePoint", score);
            goodInfo.put("productName", productName);
            goodInfo.put("billId", billId);
            goodInfo.put("freightLaneId", freightLaneId);
            // machineCode is sent both on the item and on the request.
            goodInfo.put("machineCode", PlayDuiHuan.testSN);

            // 创建主请求数据
            JSONObject requestData = new JSONObject();
            requestData.put("machineCode", PlayDuiHuan.testSN);
            requestData.put("billId", billId);
            requestData.put("changePointTotal", score);
            // goodInfo is sent as a JSON array holding this single item.
            requestData.put("goodInfo",new JSONArray().put(goodInfo));

            // The whole JSON string is URL-encoded as UTF-8 before being handed to getQrCode, e.g.
            // spaces become '+'.
            String finalQueryStr = URLEncoder.encode(requestData.toString(), "UTF-8");

            LogUtil.i("CustomArea", "DHLibraryHomeFragment doExchange before encode: " + requestData.toString());
            LogUtil.i("CustomArea", "DHLibraryHomeFragment doExchange encode: " + finalQueryStr);

            // 请求二维码
            DHApiHandler.getInstance().getQrCode(finalQueryStr, new DHApiCallback() {
                @Override
                public void onResult(String qrVal) {
                    Gson gson = new Gson();
                    // The reply is expected to be a JSON object with a numeric "code" and, on
                    // success, a string in "data".
                    Map<String, Object> responseMap = gson.fromJson(qrVal, new TypeToken<Map<String, Object>>(){}.getType());
                    // Read through Number because Gson gives a Double, e.g. 200.0 becomes 200.
                    int code = ((Number) responseMap.get("code")).intValue();
                    boolean success = code == 200;

                    if (success) {
                        // The data string is passed on unchanged to the QR page as its image
                        // argument.
                        String imageBase64 = (String) responseMap.get("data");
                        // 在主线程打开新Fragment
                        handler.post(() -> {
                            // The fragment may have been detached by the time the reply is posted,
                            // and the transaction needs the activity.
                            if (getActivity() == null) {
                                return;
                            }

                            // 打开二维码中间页
                            DHLibraryQrPayFragment subFragment = DHLibraryQrPayFragment.newInstance(billId, score, laneCode, productName, imageBase64);

                            // 替换Fragment布局
                            getActivity().getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.frag_duihuan, subFragment)
                                    .addToBackStack(null)
                                    .commit();

                            // Cleared only after a successful QR request; on failure the selection
                            // stays so the user can retry.
                            selectedPosition = -1;

                        });
                    } else {
                        // 在主线程显示Toast提示
                        handler.post(() -> DHToast.show(getContext(), "结算失败"));
                        // Failure shows a toast; a timeout, in onTimeout below, only logs.
                        LogUtil.e("CustomArea", "二维码生成失败");
                    }
                }

                @Override
                public void onTimeout() {
                    LogUtil.e("CustomArea", "二维码生成超时");
                }
            });
        } catch (Exception e) {
            // Catches JSON building and encoding errors, so checkout then does nothing visible.
            e.printStackTrace();
        }
    }


    // ==================== ViewPager2的Adapter和RecyclerView的Adapter ====================
    
    /**
     * 页面Adapter（每个页面包含4x4网格）
     */
    public static class GoodsPageAdapter extends RecyclerView.Adapter<GoodsPageAdapter.PageViewHolder> {
        
        /**
         * 16 slots per page fill a 4-by-4 grid with SPAN_COUNT columns.
         */
        public static final int ITEMS_PER_PAGE = 16; // 每页显示16个商品
        public static final int SPAN_COUNT = 4; // 4列
        
        /**
         * Every inner list has exactly 16 entries after setData, with nulls filling the last page.
         */
        private List<List<GoodsInfo>> pages = new ArrayList<>(); // 页面列表，每页16个商品
        private GoodsGridAdapter.OnGoodsClickListener onGoodsClickListener;
        
        public void setOnGoodsClickListener(GoodsGridAdapter.OnGoodsClickListener listener) {
            this.onGoodsClickListener = listener;
        }
        
        /**
         * For example, 20 goods give page 0 with items 0 to 15 and page 1 with items 16 to 19 plus
         * 12 nulls. A null or empty list leaves no pages.
         */
        public void setData(List<GoodsInfo> allGoods) {
            pages.clear();
            if (allGoods != null && !allGoods.isEmpty()) {
                // 将商品分成多页，每页16个
                int pageSize = ITEMS_PER_PAGE;
                for (int i = 0; i < allGoods.size(); i += pageSize) {
                    int end = Math.min(i + pageSize, allGoods.size());
                    // A copy is made so that the padding below does not write through the subList
                    // view into the caller's list.
                    List<GoodsInfo> pageGoods = new ArrayList<>(allGoods.subList(i, end));
                    // 如果不足16个，用null补齐
                    while (pageGoods.size() < pageSize) {
                        // Padding keeps every page at 16 cells, so the grid layout and the global
                        // position formula stay uniform.
                        pageGoods.add(null);
                    }
                    pages.add(pageGoods);
                }
            }
            // Every page is rebound, which resets each grid's data and page number.
            notifyDataSetChanged();
        }
        
        public int getPageCount() {
            return pages.size();
        }
        
        @NonNull
        @Override
        public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.play_duihuan_library_page_grid, parent, false);
            return new PageViewHolder(view);
        }
        
        @Override
        public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
            // The adapter position of a page is its page number, which the grid uses to build
            // global positions.
            List<GoodsInfo> pageGoods = pages.get(position);
            holder.bind(pageGoods, onGoodsClickListener, position);
        }
        
        @Override
        public int getItemCount() {
            return pages.size();
        }
        
        static class PageViewHolder extends RecyclerView.ViewHolder {
            RecyclerView recyclerView;
            GoodsGridAdapter gridAdapter;
            
            PageViewHolder(View itemView) {
                super(itemView);
                recyclerView = itemView.findViewById(R.id.rv_page_grid);
                // Each page has its own grid RecyclerView and adapter, created once per holder and
                // reused across binds.
                GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), SPAN_COUNT);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(null); // 禁用动画，防止上下移动
                gridAdapter = new GoodsGridAdapter();
                recyclerView.setAdapter(gridAdapter);
            }
            
            void bind(List<GoodsInfo> pageGoods, GoodsGridAdapter.OnGoodsClickListener listener, int pageNo) {
                // The listener is set again on every bind because a recycled holder may carry a
                // different page.
                gridAdapter.setOnGoodsClickListener(listener);
                gridAdapter.setData(pageGoods, pageNo);
            }
        }
    }
    
    /**
     * 4x4网格Adapter
     */
    public static class GoodsGridAdapter extends RecyclerView.Adapter<GoodsGridAdapter.ViewHolder> {
        
        /**
         * Holds the 16 entries of one page, nulls included.
         */
        private List<GoodsInfo> dataList = new ArrayList<>();
        private OnGoodsClickListener onGoodsClickListener;
        /**
         * -1 until the first setData; the global positions depend on it.
         */
        private int pageNo = -1;
        
        public interface OnGoodsClickListener {
            void onGoodsClick(GoodsInfo goodsInfo, int position);
        }
        
        public void setOnGoodsClickListener(OnGoodsClickListener listener) {
            this.onGoodsClickListener = listener;
        }
        
        public void setData(List<GoodsInfo> data, int pageNo) {
            // A null page becomes an empty list, so getItemCount gives 0 instead of throwing.
            this.dataList = data == null ? new ArrayList<>() : data;
            this.pageNo = pageNo;
            notifyDataSetChanged();
        }
        
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.play_duihuan_grid_goods_item, parent, false);
            return new ViewHolder(view);
        }
        
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            LogUtil.i("CustomArea", "GoodsGridAdapter onBindViewHolder: " + position);

            // Null entries are the padding from GoodsPageAdapter.setData.
            GoodsInfo goodsInfo = dataList.get(position);
            if (goodsInfo == null) {
                // INVISIBLE, not GONE, so the empty cell still takes up its grid slot; such cells
                // are never recorded or clickable.
                holder.itemView.setVisibility(View.INVISIBLE);
                return;
            }
            holder.itemView.setVisibility(View.VISIBLE);

            holder.tvName.setText(goodsInfo.goodsName);
            holder.tvScore.setText(String.format("积分：%s", goodsInfo.score));
            holder.tvStock.setText(String.format("库存:%s", goodsInfo.stock));
            // parseInt drops leading zeros, so "007" shows as 7. A null or non-decimal laneCode is
            // shown as given (null as empty).
            String laneText;
            try {
                laneText = String.valueOf(Integer.parseInt(goodsInfo.laneCode));
            } catch (NumberFormatException e) {
                laneText = goodsInfo.laneCode == null ? "" : goodsInfo.laneCode;
            }
            holder.tvLandcode.setText(String.format("货道:%s", laneText));
            
            // 加载商品图片
            if (goodsInfo.cover != null && !goodsInfo.cover.isEmpty()) {
                // Loaded from the cover URL and cropped top and bottom by
                // TrimTransparentEdgesTransformation; an empty or null cover gets the fixed
                // drawable below.
                Glide.with(holder.imgGoods.getContext())
                        .load(goodsInfo.cover)
                        .transform(new TrimTransparentEdgesTransformation())
                        .into(holder.imgGoods);
            } else {
                holder.imgGoods.setImageResource(R.drawable.duihuan_library_top);
            }

            // Global position for this cell, e.g. page 1, slot 3 gives 19.
            int imgCheckPos = getAdapterPosition(holder);
            LogUtil.i("CustomArea", "GoodsGridAdapter onBindViewHolder globalPosition: " + imgCheckPos);

            // 按全局位置记录ViewHolder，不足时用null补齐
            if (imgCheckPos >= 0) {
                // Grows the list with nulls until the index exists, so that set at this index
                // cannot throw.
                while (allViewHolders.size() <= imgCheckPos) {
                    allViewHolders.add(null);
                    LogUtil.i("CustomArea", "添加ViewHolder: " + imgCheckPos);
                }
                allViewHolders.set(imgCheckPos, holder);
            }

            // 初始化选中状态图标
            boolean isChecked = (imgCheckPos == selectedPosition);
            // Set on every bind, so a recycled view does not keep the icon of the cell it showed
            // before.
            holder.imgChecked.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            // 点击事件
            holder.itemView.setOnClickListener(v -> {
                if (onGoodsClickListener != null) {
                    // Position is read at click time from the holder, not captured at bind time.
                    int adapterPosition = getAdapterPosition(holder);
                    onGoodsClickListener.onGoodsClick(goodsInfo, adapterPosition);
                }
            });

        }
        
        @Override
        public int getItemCount() {
            return dataList.size();
        }

        // 获取全局位置（页码 * 每页数量 + 页内位置）
        private int getAdapterPosition(ViewHolder holder) {
            // pageNo * 16 plus the slot; page 2, slot 0 gives 32. If the holder has no position,
            // its -1 lowers the result by one.
            return (pageNo * GoodsPageAdapter.ITEMS_PER_PAGE) + holder.getAdapterPosition();
        }
        
        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgGoods;
            ImageView imgChecked;
            TextView tvName;
            TextView tvScore;
            TextView tvStock;
            TextView tvLandcode;
            
            ViewHolder(View itemView) {
                super(itemView);
                imgGoods = itemView.findViewById(R.id.img_grid_goods);
                imgChecked = itemView.findViewById(R.id.img_checked_icon);
                tvName = itemView.findViewById(R.id.tv_grid_goods_name);
                tvScore = itemView.findViewById(R.id.tv_grid_goods_score);
                tvStock = itemView.findViewById(R.id.tv_grid_goods_stock);
                tvLandcode = itemView.findViewById(R.id.tv_grid_goods_landcode);
            }
        }
    }

    /**
     * 去掉图片上下边缘的背景色（接近白色或透明）
     */
    public static class TrimTransparentEdgesTransformation extends BitmapTransformation {
        /**
         * Fixed identifier; its bytes feed Glide's disk cache key, so cached results of this crop
         * are shared across loads.
         */
        private static final String ID = "com.cytadex.widget.duihuan.TrimTransparentEdgesTransformation";
        private static final Charset CHARSET = Charset.forName("UTF-8");
        private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

        // 使用范围匹配避免细微差异
        private static final int COLOR_THRESHOLD = 240; // RGB值大于此值都算作背景色的一部分
        // Alpha阈值，透明度低于此值的像素也算背景色（用于处理抗锯齿边缘）
        private static final int ALPHA_THRESHOLD = 20; // Alpha小于20算作透明

        /**
         * 判断像素是否为背景色（接近白色，含透明像素）
         */
        private boolean isBackground(int pixel) {
            // 检查Alpha通道，接近透明的也算背景色
            int alpha = Color.alpha(pixel);
            // Strictly below 20, so alpha 19 counts as background and 20 does not.
            if (alpha < ALPHA_THRESHOLD) {
                return true; // 透明像素算背景色
            }
            
            // 检查RGB值，使用阈值比较，允许一定范围的浮动
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            // Each of the three channels must be strictly above 240: (250, 245, 241) is
            // background, while (255, 240, 255) is content.
            int b = Color.blue(pixel);
            
            // 判断RGB是否都大于阈值
            return r > COLOR_THRESHOLD && g > COLOR_THRESHOLD && b > COLOR_THRESHOLD;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Only rows are scanned; left and right stay at the full width.
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();

            // 扫描找到实际内容的边界（非背景色区域）
            int left = 0; // 左右两边不裁剪
            // top and bottom start at the full height, so a scan that finds no content leaves the
            // bounds unchanged.
            int top = 0;
            int right = width;
            int bottom = height;

            // 从上往下扫描，找到第一个非背景色的行
            for (int y = 0; y < height; y++) {
                // The top scan stops at the first row with any non-background pixel; the inner
                // break ends the row early.
                boolean foundContent = false;
                for (int x = 0; x < width; x++) {
                    if (!isBackground(toTransform.getPixel(x, y))) {
                        top = y;
                        foundContent = true;
                        break;
                    }
                }
                if (foundContent) break;
            }

            // 从下往上扫描，找到最后一个非背景色的行
            for (int y = height - 1; y >= 0; y--) {
                boolean foundContent = false;
                for (int x = 0; x < width; x++) {
                    if (!isBackground(toTransform.getPixel(x, y))) {
                        // bottom is exclusive, one past the last content row, so that bottom - top
                        // gives the height.
                        bottom = y + 1;
                        foundContent = true;
                        break;
                    }
                }
                if (foundContent) break;
            }

            // 打印裁剪信息（调试用）
            Log.i("TrimTransparent", String.format(
                    "原图: %dx%d, 裁剪后: left=%d, top=%d, right=%d, bottom=%d, 新尺寸: %dx%d",
                    width, height, left, top, right, bottom, right - left, bottom - top));

            // 如果裁剪区域无效（全为背景色），返回原图
            if (right <= left || bottom <= top) {
                // Reached only for a zero-sized bitmap; an image that is all background keeps top
                // 0 and bottom height and returns at the check below.
                Log.i("TrimTransparent", "全为背景色，返回原图");
                return toTransform;
            }

            // 如果四个边界都没有变化，说明没有需要的边缘，直接返回原图
            if (left == 0 && top == 0 && right == width && bottom == height) {
                // The input is returned as is when no row was trimmed.
                Log.i("TrimTransparent", "无需裁剪，返回原图");
                return toTransform;
            }

            // 创建裁剪后的Bitmap
            Bitmap cropped = Bitmap.createBitmap(toTransform, left, top, right - left, bottom - top);
            // For example, 100x80 with content in rows 10 to 69 gives top 10 and bottom 70, and a
            // 100x60 bitmap.
            return cropped;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Only the identifier goes into the key; the transformation has no parameters.
            messageDigest.update(ID_BYTES);
        }

        @Override
        public boolean equals(Object obj) {
            // Any two instances are equal because they share no state, which keeps them
            // interchangeable for Glide's caching.
            return obj instanceof TrimTransparentEdgesTransformation;
        }

        @Override
        public int hashCode() {
            // A fixed value, consistent with equals treating all instances as equal.
            return -804995233;
        }
    }
}

/*
 * Shows a paged history of point records in two tabs, each keeping its own Pager of list, page
 * number, total and loading flags, so switching tabs reuses rows already loaded. select switches
 * the tab, shows that tab's cached list, and requests page one if the tab has never loaded. A
 * scroll listener asks for the next page near the bottom. Each result is parsed from JSON into
 * PointRecordInfo rows, and the merge into the Pager and adapter is posted to the UI thread. A tap
 * on the root view inside a fixed design-space rectangle pops the back stack.
 */
package com.cytadex.widget.duihuan;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.util.IntegerUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan.DHApiCallback;
import com.cytadex.widget.PlayDuiHuan.DHApiHandler;
import com.cytadex.widget.PlayDuiHuan.PointRecordInfo;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DHPointRecordFragment extends Fragment{
    /**
     * Rows asked for per request; together with the server total and empty pages it decides when a
     * tab is exhausted.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Reference canvas size; touch coordinates are scaled into this space before being tested
     * against the back-button rectangle.
     */
    private int DESIGN_W = 1080;
    private int DESIGN_H = 1920;

    private View rootView = null;
    /**
     * One Pager per tab, so each tab keeps its own rows, page number and loading state.
     */
    private final Pager pagerExchange = new Pager();
    private final Pager pagerScore = new Pager();
    /**
     * 0 is the exchange tab and 1 is the score tab; the paging and change-type helpers all branch
     * on this value.
     */
    private int selectIndex = 0;

    private TextView tvExchange = null;
    private TextView tvScore = null;
    private PointMinusAdapter pointMinusAdapter = null;

    private RecyclerView recyclerView = null;
    private LinearLayoutManager layoutManager = null;

    // Back button area in design coordinates (DESIGN_W x DESIGN_H)
    private Rect rect = new Rect(47,1735,1031,1872);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.play_duihuan_pointrecord, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        // Hit-tests the back area by hand instead of using a button view, scaling the touch point
        // to the design size.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_DOWN){
                    float x = event.getX();
                    float y = event.getY();
                    int view_w = rootView.getWidth();
                    int view_h = rootView.getHeight();
                    // Example: on a 540x960 view, a tap at (270, 900) maps to (540, 1800), which
                    // lies inside the rectangle, so back() runs.
                    int offsetX = (int)((x*DESIGN_W)/view_w);
                    int offsetY = (int)((y*DESIGN_H)/view_h);
                    if(rect.contains(offsetX, offsetY)){
                        back();
                    }
                }
                // Returning true consumes every touch on the root view, including ones outside the
                // back area.
                return true;
            }
        });
        tvExchange = view.findViewById(R.id.tv_dh_pointrecord_exchange);
        tvExchange.setOnClickListener(onClickListener);
        tvScore = view.findViewById(R.id.tv_dh_pointrecord_score);
        tvScore.setOnClickListener(onClickListener);

        recyclerView = view.findViewById(R.id.recycler_dh_pointrecord);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        pointMinusAdapter = new PointMinusAdapter();
        recyclerView.setAdapter(pointMinusAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Pager pager = currentPager();
                // Only downward scrolls load more, and not while a request for this tab is in
                // flight or after its last page.
                if(dy>0 && !pager.isLoading && !pager.isEnd && pointMinusAdapter!=null){
                    int childCount = layoutManager.getChildCount();
                    int itemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Triggers when the last adapter item is on screen; e.g. 5 children shown from
                    // position 5 with 10 items gives 10 >= 10, so the next page is requested.
                    if(childCount>0 && (firstVisibleItemPosition+childCount>=itemCount)){
                        requestPage(pager, currentChangeType());
                    }
                }
            }
        });
        // Starts on the exchange tab, which also fires that tab's first request.
        select(0);
        super.onViewCreated(view, savedInstanceState);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.tv_dh_pointrecord_exchange){
                // Tapping the tab already shown does nothing, so no duplicate request or list
                // reset happens.
                if(selectIndex==0) return;
                select(0);
            }
            else if(v.getId()==R.id.tv_dh_pointrecord_score){
                if(selectIndex==1) return;
                select(1);
            }
        }
    };

    /**
     * The tab index maps inversely to the server change type: tab 0 asks for "1", tab 1 asks for
     * "0".
     */
    private String currentChangeType(){
        return selectIndex==0 ? "1" : "0";
    }

    private Pager currentPager(){
        return selectIndex==0 ? pagerExchange : pagerScore;
    }

    private void select(int index){
        selectIndex = index;
        Pager pager = currentPager();
        if(index==0){
            tvExchange.setBackgroundResource(R.drawable.duihuan_tvfocus);
            tvExchange.setTextSize(TypedValue.COMPLEX_UNIT_DIP,50);
            tvScore.setBackground(null);
            tvScore.setTextSize(TypedValue.COMPLEX_UNIT_DIP,42);
        }
        else{
            tvScore.setBackgroundResource(R.drawable.duihuan_tvfocus);
            tvScore.setTextSize(TypedValue.COMPLEX_UNIT_DIP,50);
            tvExchange.setBackground(null);
            tvExchange.setTextSize(TypedValue.COMPLEX_UNIT_DIP,42);
        }
        // A tab that has loaded before just shows its cached rows; no request is made.
        if(pager.loaded){
            if(pointMinusAdapter!=null) pointMinusAdapter.setList(pager.list);
            return;
        }
        // Shows whatever the pager holds, often empty, before asking for the first page.
        if(pointMinusAdapter!=null) pointMinusAdapter.setList(pager.list);
        requestPage(pager, currentChangeType());
    }

    private void requestPage(final Pager pager, final String changeType){
        // Guards against overlapping requests and against paging past the end; the caller can
        // invoke this freely.
        if(pager.isLoading || pager.isEnd) return;
        pager.isLoading = true;
        // The page number is captured now because currentPage only advances once the result is
        // merged on the UI thread.
        final int pageNo = pager.currentPage;
        LogUtil.i("CustomArea","point record request changeType="+changeType+" page="+pageNo);
        DHApiHandler.getInstance().getScoreDetailPage(changeType, pageNo, PAGE_SIZE, new DHApiCallback() {
            @Override
            public void onResult(String val) {
                // Cleared before parsing, so a failed or unparsable response still lets a later
                // scroll or tab switch retry the same page.
                pager.isLoading = false;
                if("failed".equals(val)){
                    LogUtil.i("CustomArea","point record request failed");
                    return;
                }
                try {
                    Gson gson = new Gson();
                    Type type = new TypeToken<Map<String, Object>>(){}.getType();
                    // Gson turns JSON numbers inside an Object map into doubles, which is why the
                    // numeric fields are read via Number.
                    Map<String, Object> resultMap = gson.fromJson(val, type);
                    if(resultMap==null){
                        LogUtil.i("CustomArea","point record root null");
                        return;
                    }
                    Object dataObj = resultMap.get("data");
                    if(!(dataObj instanceof Map)){
                        LogUtil.i("CustomArea","point record data missing");
                        return;
                    }
                    Map dataMap = (Map) dataObj;
                    Object totalObj = dataMap.get("total");
                    if(totalObj instanceof Number){
                        // If total is absent it keeps its previous value, starting at 0, which
                        // ends paging after the first merged page.
                        pager.total = ((Number) totalObj).intValue();
                    }
                    Object recordsObj = dataMap.get("records");
                    ArrayList<PointRecordInfo> loadedList = new ArrayList<>();
                    // Records that are not a list leave loadedList empty, and the merge then marks
                    // the tab as ended.
                    if(recordsObj instanceof ArrayList){
                        ArrayList records = (ArrayList) recordsObj;
                        for(Object item : records){
                            if(!(item instanceof Map)) continue;
                            Map map = (Map) item;
                            PointRecordInfo info = new PointRecordInfo();
                            Object changeTypeObj = map.get("changeType");
                            // changeType is read as a number and stored as an integer string, e.g.
                            // 1.0 becomes "1".
                            info.changeType = String.valueOf(((Number) changeTypeObj).intValue());
                            if(info.changeType.equals("0")){
                                Object pointObj = map.get("point");
                                // For type 0 a numeric point is cut to an integer string, e.g.
                                // 25.0 becomes "25".
                                info.point = pointObj instanceof Number ?  String.valueOf(((Number) pointObj).intValue()) : String.valueOf(pointObj);
                            }
                            else if(info.changeType.equals("1")){
                                Object pointObj = map.get("point");
                                // For type 1 the value is kept as String.valueOf, so a number
                                // keeps Gson's double form, e.g. "25.0".
                                info.point = pointObj==null ? "" : String.valueOf(pointObj);
                            }
                            Object itemNameObj = map.get("itemName");
                            info.itemName = itemNameObj==null ? "" : String.valueOf(itemNameObj);
                            Object changeTimeObj = map.get("changeTime");
                            info.changeTime = changeTimeObj==null ? "" : String.valueOf(changeTimeObj);
                            // tips stays null when the record has no ext key; binding treats null
                            // and empty alike.
                            if(map.containsKey("ext")){
                                Object tipsObj = map.get("ext");
                                info.tips = tipsObj==null ? "" : String.valueOf(tipsObj);
                            }
                            loadedList.add(info);
                        }
                    }
                    LogUtil.i("CustomArea","point record page "+pageNo+" changeType="+changeType+" size="+loadedList.size()+" total="+pager.total);
                    // Once the fragment is detached there is nowhere to post the merge, so the
                    // parsed page is dropped.
                    if(getActivity()==null) return;
                    getActivity().runOnUiThread(() -> {
                        // Ignore results for a tab that is no longer selected
                        if(selectIndex!=currentChangeTypeIndex(changeType)) return;
                        // Page one replaces the list and rebinds the adapter to this pager's list;
                        // the adapter then holds that same list object.
                        if(pageNo==1){
                            pager.list.clear();
                            pager.list.addAll(loadedList);
                            if(pointMinusAdapter!=null) pointMinusAdapter.setList(pager.list);
                        }
                        else{
                            // Later pages append in place; since the adapter shares pager.list,
                            // only the inserted range needs to be signalled.
                            int start = pager.list.size();
                            pager.list.addAll(loadedList);
                            if(pointMinusAdapter!=null && !loadedList.isEmpty()) pointMinusAdapter.notifyItemRangeInserted(start, loadedList.size());
                        }
                        pager.currentPage++;
                        // Ends paging once the rows reach the server total or a page comes back
                        // empty; e.g. total 23 ends after the third page of 10, 10 and 3.
                        if(pager.list.size()>=pager.total || loadedList.isEmpty()){
                            pager.isEnd = true;
                        }
                        // Marks the tab as loaded so select shows the cache rather than
                        // refetching.
                        pager.loaded = true;
                    });
                } catch (Exception e) {
                    Log.e("CustomArea","point record parse error",e);
                    LogUtil.e("CustomArea","point record parse error",e);
                }
            }

            @Override
            public void onTimeout() {
                // A timeout only clears the in-flight flag; the page number is unchanged, so the
                // next trigger retries it.
                pager.isLoading = false;
                LogUtil.i("CustomArea","point record request timeout");
            }
        });
    }

    /**
     * Inverse of currentChangeType, used to tell which tab a finished request belongs to.
     */
    private static int currentChangeTypeIndex(String changeType){
        return "1".equals(changeType) ? 0 : 1;
    }

    private void back(){
        if(getActivity()==null) return;
        getActivity().getSupportFragmentManager().popBackStack();
    }


    /**
     * Paging state for one tab; it is touched by the request path and the UI-thread merge.
     */
    private static class Pager {
        ArrayList<PointRecordInfo> list = new ArrayList<>();
        int currentPage = 1;
        int total = 0;
        boolean isLoading = false;
        boolean isEnd = false;
        boolean loaded = false;
    }

    /**
     * Renders point records with one layout for change type 0 and another for type 1.
     */
    public static class PointMinusAdapter extends RecyclerView.Adapter<PointMinusAdapter.ViewHolder>{

        private List<PointRecordInfo> prList = new ArrayList<>();

        /**
         * Stores the given list itself rather than a copy, so later changes to that list appear
         * after a notify call.
         */
        public void setList(List<PointRecordInfo> list){
            prList = list==null ? new ArrayList<>() : list;
            notifyDataSetChanged();
        }

        /**
         * Appends to the current backing list, which for this fragment is a pager's own list.
         */
        public void appendList(List<PointRecordInfo> list){
            if(list==null || list.isEmpty()) return;
            int start = prList.size();
            prList.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LogUtil.i("CustomArea", "onCreateViewHolder viewType: " + viewType);
            // View types come from getItemViewType: 0 selects the add-item layout, 1 the
            // minus-item layout.
            if (viewType == 0) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.play_duihuan_pointrecord_add_item, parent, false);
                return new ViewHolder(view);
            }
            else if(viewType==1){
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.play_duihuan_pointrecord_minus_item, parent, false);
                return new ViewHolder(view);
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if(holder==null) return;
            PointRecordInfo pr = prList.get(position);
            holder.tvItemName.setText(pr.itemName);
            if(pr.changeType.equals("0")){
                // Positive values get a leading plus sign: "30" shows "+30", while "-30" shows
                // unchanged.
                if(!pr.point.startsWith("-")){
                    holder.tvScore.setText("+"+pr.point);
                }
                else{
                    holder.tvScore.setText(pr.point);
                }
            }
            else if(pr.changeType.equals("1")){
                if(!pr.point.startsWith("-")){
                    holder.tvScore.setText("+"+pr.point);
                }
                else{
                    holder.tvScore.setText(pr.point);
                }
            }
            holder.tvChangeTime.setText(pr.changeTime);
            // Clears the tips text when there is none, so a recycled row does not show the
            // previous record's tips.
            if (pr.tips!=null && !pr.tips.isEmpty()){
                holder.tvTips.setText(pr.tips);
            }
            else{
                holder.tvTips.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return prList.size();
        }

        @Override
        public int getItemViewType(int position) {
            PointRecordInfo prInfo = prList.get(position);
            // The view type is IntegerUtil.parseInt3 applied to changeType with 0 as the second
            // argument, and it must be 0 or 1 to match onCreateViewHolder.
            return IntegerUtil.parseInt3(prInfo.changeType, 0);
        }

        /**
         * Holds the four text views that are looked up once per inflated row; both row layouts are
         * expected to supply these ids.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvItemName  = null;
            TextView tvScore  = null;
            TextView tvChangeTime  = null;
            TextView tvTips  = null;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvItemName = itemView.findViewById(R.id.tv_dh_pointrecord_itemname);
                tvScore = itemView.findViewById(R.id.tv_dh_pointrecord_point);
                tvChangeTime = itemView.findViewById(R.id.tv_dh_pointrecord_changetime);
                tvTips = itemView.findViewById(R.id.tv_dh_pointrecord_tips);
            }
        }
    }

}

/*
 * Shows a paged list of exchange records fetched from the server, and lets a tap in a fixed screen
 * area pop the fragment off the back stack. onViewCreated installs the adapter and asks for page
 * one, and the scroll listener asks for the next page once the last item is visible. requestPage
 * shares the currentPage, total, isLoading and isEnd fields with the scroll listener. It parses
 * the JSON reply into maps and hands them to DHGiftAdapter on the UI thread, where the page
 * counter advances and the end flag is set.
 */
package com.cytadex.widget.duihuan;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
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
import com.cytadex.util.LogUtil;
import com.cytadex.widget.PlayDuiHuan;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class DHExchangeRecordFragment extends Fragment
{
    private static final int PAGE_SIZE = 10;

    /**
     * Reference resolution that the touch area below is measured in; touches are scaled into this
     * space before the hit test.
     */
    private int DESIGN_W = 1080;
    private int DESIGN_H = 1920;
    private DHGiftAdapter adapter = null;
    /**
     * Hit area in design coordinates: left 47, top 1735, right 1031, bottom 1872. Rect.contains
     * includes the left and top edges and excludes the right and bottom ones.
     */
    private Rect rect = new Rect(47, 1735, 1031, 1872);
    /**
     * Next page to ask for, starting at 1; it only advances after a reply has been applied on the
     * UI thread.
     */
    private int currentPage = 1;
    /**
     * Record count reported by the server, kept from the last reply that carried a numeric total.
     */
    private int total = 0;
    /**
     * True while a request is in flight, so the scroll listener and requestPage do not start a
     * second one.
     */
    private boolean isLoading = false;
    private boolean isEnd = false;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public DHExchangeRecordFragment()
    {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.play_duihuan_exchangerecord, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // 绑定返回按钮点击事件
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Only the press is hit-tested, but every event is consumed because onTouch
                // returns true.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    float x = event.getX();
                    float y = event.getY();
                    int viewW = v.getWidth();
                    int viewH = v.getHeight();
                    //从控件坐标转换为设计分辨率坐标
                    int posX = (int) (x * DESIGN_W / viewW);
                    // Example: in a 540x960 view, a press at (300, 900) maps to (600, 1800), which
                    // lies inside rect and triggers back().
                    int posY = (int) (y * DESIGN_H / viewH);

                    if (rect.contains(posX, posY))
                    {
                        back();
                    }
                }
                return true;
            }
        });
        // 设置RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.recycler_dh_exchangerecord);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy)
            {
                // Upward or idle scrolls, a request in flight, a finished list or a missing
                // adapter skip the check.
                if (dy <= 0 || isLoading || isEnd || adapter == null)
                {
                    return;
                }
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // Fires when the last visible position reaches the end of the data; e.g. first
                // visible 6 plus 4 visible children equals 10 items, so the next page is
                // requested.
                if (visibleItemCount > 0 && pastVisibleItems + visibleItemCount >= totalItemCount)
                {
                    requestPage(currentPage);
                }
            }
        });
        // The adapter is created before the first request so the reply always has a target.
        adapter = new DHGiftAdapter();
        recyclerView.setAdapter(adapter);
        requestPage(currentPage);
    }

    /**
     * Starts at most one request at a time and none after the end is reached; page 1 replaces the
     * list and later pages append to it.
     */
    private void requestPage(int page)
    {
        if (isLoading || isEnd)
        {
            return;
        }
        isLoading = true;

        LogUtil.i("CustomArea", "exchange record request page " + page);
        PlayDuiHuan.DHApiHandler.getInstance().getExchangeRecordPage(page, PAGE_SIZE, new PlayDuiHuan.DHApiCallback()
        {
            @Override
            public void onResult(String apiResp)
            {
                // Cleared before parsing, so a failed parse or an empty root still lets the next
                // scroll retry the same page.
                isLoading = false;
                try
                {
                    Gson gson = new Gson();
                    // The anonymous subclass captures the generic map type for Gson. Gson then
                    // yields nested maps, lists, strings and numbers as doubles, which is why
                    // values are tested with instanceof Number.
                    Type type = new TypeToken<Map<String, Object>>() {}.getType();
                    Map<String, Object> rootMap = gson.fromJson(apiResp, type);
                    if (rootMap == null)
                    {
                        LogUtil.i("CustomArea", "exchange record root null");
                        return;
                    }
                    Object dataObj = rootMap.get("data");
                    if (!(dataObj instanceof Map))
                    {
                        LogUtil.i("CustomArea", "exchange record data missing");
                        return;
                    }
                    Map<String, Object> dataMap = (Map<String, Object>) dataObj;
                    Object totalObj = dataMap.get("total");
                    if (totalObj instanceof Number)
                    {
                        total = ((Number) totalObj).intValue();
                    }
                    Object recordsObj = dataMap.get("records");
                    ArrayList<Map<String, Object>> recordList = new ArrayList<>();
                    // Entries that are not objects are dropped; a missing or non-array records
                    // value leaves the list empty.
                    if (recordsObj instanceof ArrayList)
                    {
                        for (Object record : (ArrayList<?>) recordsObj)
                        {
                            if (record instanceof Map)
                            {
                                recordList.add((Map<String, Object>) record);
                            }
                        }
                    }
                    if (page == 1 && !recordList.isEmpty())
                    {
                        // Only the first page is reversed before it is shown; later pages are
                        // appended in server order.
                        Collections.reverse(recordList);
                    }
                    LogUtil.d("CustomArea", "exchange record page " + page + " size=" + recordList.size() + " total=" + total);

                    // Without an activity the reply is discarded and currentPage stays, so the
                    // same page is asked for again next time.
                    if (getActivity() != null)
                    {
                        boolean isRefresh = (page == 1);
                        getActivity().runOnUiThread(() ->
                        {
                            if (isRefresh)
                            {
                                adapter.setList(recordList);
                            }
                            else
                            {
                                adapter.appendList(recordList);
                            }
                            currentPage += 1;
                            // The list ends when the adapter holds at least total items or a page
                            // comes back empty; e.g. with total 23, it ends after pages of 10, 10
                            // and 3.
                            if (adapter.getItemCount() >= total || recordList.isEmpty())
                            {
                                isEnd = true;
                            }
                        });
                    }
                }
                catch (Exception ex)
                {
                    // Parse errors go both to the system log and to the app log, and the page is
                    // not advanced.
                    Log.e("CustomArea", "exchange record parse error", ex);
                    LogUtil.e("CustomArea", "exchange record parse error", ex);
                }
            }

            @Override
            public void onTimeout()
            {
                // A timeout only frees the loading flag; currentPage is unchanged, so the next
                // scroll asks for the same page.
                isLoading = false;
                LogUtil.i("CustomArea", "exchange record request timeout");
            }
        });
    }

    /**
     * Pops the top back-stack entry of the hosting activity; nothing happens once the fragment is
     * detached.
     */
    private void back()
    {
        if (getActivity() == null)
        {
            return;
        }
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Holds one map per record and binds its productName, changePoint, insertTime and status to a
     * row.
     */
    public static class DHGiftAdapter extends RecyclerView.Adapter<DHGiftAdapter.ViewHolder>
    {
        private ArrayList<Map<String, Object>> list = new ArrayList<>();

        public void setList(ArrayList<Map<String, Object>> data)
        {
            // Keeps the given list itself rather than a copy, so later appends modify it; null
            // becomes an empty list.
            list = (data == null) ? new ArrayList<>() : data;
            notifyDataSetChanged();
        }

        public void appendList(ArrayList<Map<String, Object>> data)
        {
            if (data == null || data.isEmpty())
            {
                return;
            }
            // Inserting at the old size lets RecyclerView animate only the new rows instead of
            // rebinding all of them.
            int startPos = list.size();
            list.addAll(data);
            notifyItemRangeInserted(startPos, data.size());
        }

        @Override
        public int getItemCount()
        {
            return list.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            LogUtil.d("CustomArea", "onCreateViewHolder: " + parent.getContext());
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.play_duihuan_exchangerecord_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull DHGiftAdapter.ViewHolder holder, int position)
        {
            Map<String, Object> item = list.get(position);
            holder.tvProductName.setText((String) item.get("productName"));
            // changePoint arrives as a number from Gson, e.g. 100.0, and intValue turns it into
            // "100" before it fills the formatted score string.
            holder.tvChangePoint.setText(
                    holder.tvChangePoint.getContext().getResources().getString(R.string.play_duihuan_goods_score, "" + ((Number) item.get("changePoint")).intValue()));
            holder.tvInsertTime.setText((String) item.get("insertTime"));
            // A missing or null status clears the text, because rows are recycled and would
            // otherwise show an earlier record's status.
            if (!item.containsKey("status") || item.get("status") == null)
            {
                holder.tvStatus.setText("");
                return;
            }
            int status = ((Number) item.get("status")).intValue();
            // Codes 1 to 5 share the first status text, 6 and 7 have their own, and any other code
            // shows nothing.
            switch (status)
            {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    holder.tvStatus.setText(R.string.play_duihuan_exchangerecord_status1);
                    break;
                case 6:
                    holder.tvStatus.setText(R.string.play_duihuan_exchangerecord_status2);
                    break;
                case 7:
                    holder.tvStatus.setText(R.string.play_duihuan_exchangerecord_status3);
                    break;
                default:
                    holder.tvStatus.setText("");
                    break;
            }
        }

        static class ViewHolder extends RecyclerView.ViewHolder
        {
            //key, productName (String)// 商品名
            //key, status (int)// 申请状态
            //key, insertTime (String)// 申请时间
            //key, changePoint (int)// 扣除积分
            public TextView tvProductName;
            public TextView tvChangePoint;
            public TextView tvInsertTime;
            public TextView tvStatus;

            public ViewHolder(@NonNull View itemView)
            {
                super(itemView);
                tvProductName = itemView.findViewById(R.id.tv_dh_exchangerecord_productname);
                tvChangePoint = itemView.findViewById(R.id.tv_dh_exchangerecord_changepoint);
                tvInsertTime = itemView.findViewById(R.id.tv_dh_exchangerecord_inserttime);
                tvStatus = itemView.findViewById(R.id.tv_dh_exchangerecord_status);
            }
        }
    }
}

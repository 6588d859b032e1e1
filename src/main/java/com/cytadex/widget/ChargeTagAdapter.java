/*
 * Feeds a RecyclerView with charge-point rows, each a map of string fields, using one of two item
 * layouts chosen by the version flag. onCreateViewHolder inflates the layout for the current
 * version, and each holder constructor sizes its bordered container from the width, height and
 * margins given to the adapter constructor. onBindViewHolder casts the holder back to that
 * version's class and fills its views, substituting defaults for empty or missing fields. The size
 * fields are static, so every adapter instance shares them, and holders read whatever values were
 * set last.
 */
package com.cytadex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.R;
import com.cytadex.util.IntegerUtil;

import java.util.ArrayList;
import java.util.Map;

public class ChargeTagAdapter extends RecyclerView.Adapter<ChargeTagAdapter.ViewHolder>{
    /**
     * Kept by reference, not copied, so changes made by the caller show up in getItemCount and
     * binding once the adapter is notified.
     */
    ArrayList<Map<String, Object>> list;
    private Context context;
    /**
     * Static, so constructing another adapter overwrites these for holders created afterwards by
     * any instance; the holder classes are static nested classes and can only reach static fields.
     */
    private static int itemWidth;
    private static int itemHeight;
    private static int itemMarginX;
    private static int itemMarginY;
    /**
     * 0 selects the chargemenu_item layout with the full set of fields, and 1 selects
     * chargemenu_item2 with a progress curve.
     */
    private int version=0;
    public ChargeTagAdapter(Context context, ArrayList<Map<String, Object>> list,
                            int width, int height, int marginX, int marginY) {
        this.list = list;
        this.context = context;
        this.itemWidth = width;
        this.itemHeight = height;
        this.itemMarginX=marginX;
        this.itemMarginY=marginY;
    }
    /**
     * Bind casts each holder to the class for the current version, so the version should not
     * change while holders made under the other version still exist.
     */
    public void setVersion(int version){
        this.version = version;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder baseHolder = null;
        switch (version){
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chargemenu_item, parent, false);
                ViewHolder0 holder0 = new  ViewHolder0(view);
                baseHolder = holder0;
                break;
            case 1:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.chargemenu_item2, parent, false);
                ViewHolder1 holder1 = new ViewHolder1(view1);
                baseHolder = holder1;
                break;
        }
        return baseHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder baseHolder, final int position) {
        switch (version){
            case 0:
                ViewHolder0 holder0 = (ViewHolder0)baseHolder;
                // Guards an empty list before list.get(position) is reached.
                if(list.size() == 0) return;
                Map<String, Object> map = list.get(position);
                String soc=(String) map.get("soc");
                // Empty and null are both shown as the default: an empty string is replaced here,
                // and null is replaced in the ternary below.
                if(("").equals(soc))
                    soc="0%";
                holder0.chargeSocTxt.setText(soc==null?"0%":soc);
                String time=(String) map.get("time");
                if(("").equals(time))
                    time="00:00:00";
                holder0.chargeTimeTxt.setText(time==null?"00:00:00":time);
                String id=(String) map.get("id");
                holder0.chargeIdTxt.setText(id==null?"":id);
                String temperature=(String) map.get("batteryTemperature");
                if(("").equals(temperature))
                    temperature="0℃";
                holder0.chargeTemperatureTxt.setText(temperature==null?"0℃":temperature);
                String voltage=(String) map.get("voltage");
                if(("").equals(voltage))
                    voltage="0V";
                holder0.chargeVoltageTxt.setText(voltage==null?"0V":voltage);
                String current=(String) map.get("current");
                if(("").equals(current))
                    current="0A";
                holder0.chargeCurrentTxt.setText(current==null?"0A":current);
                String chargingStatus = (String) map.get("chargingStatus");
                if(("").equals(chargingStatus))
                    chargingStatus="空闲";
                holder0.chargeStatusTxt.setText(chargingStatus==null?"空闲":chargingStatus);
                break;
            case 1:
                ViewHolder1 holder1 = (ViewHolder1)baseHolder;
                if(list.size() == 0) return;
                Map<String, Object> map1 = list.get(position);
                String soc1=(String) map1.get("soc");
                // Version 1 folds the empty and null checks into one test, so soc1 is never null
                // when replace is called below.
                if(("").equals(soc1) || soc1==null)
                    soc1="0%";
                holder1.chargeSocTxt.setText(soc1);
                // Strips the percent sign, so "45%" becomes "45", which is passed with 0 as the
                // second argument to IntegerUtil.parseInt3 to give the progress value.
                holder1.progressCurveView.setProgress(IntegerUtil.parseInt3(soc1.replace("%",""), 0));

                String id1=(String) map1.get("id");
                if(id1==null)id1="";
                // Removes only one leading zero: "012" becomes "12" and "007" becomes "07".
                if(id1.startsWith("0")) id1=id1.substring(1);
                holder1.chargeIdTxt.setText(id1==null?"":id1);

                String chargingStatus1 = (String) map1.get("chargingStatus");
                if(("").equals(chargingStatus1))
                    chargingStatus1="空闲";
                // The String switch below would throw on null, so this check must stay ahead of
                // it.
                if(chargingStatus1==null){
                    chargingStatus1="空闲";
                }

                // For the standby and idle labels the status text is shown in place of the SoC;
                // any other status is still written to the status view, but that view is hidden
                // and the SoC is shown.
                switch (chargingStatus1) {
                    case "待机":
                    case "空闲":
                        holder1.chargeStatusTxt.setText(chargingStatus1);
                        holder1.chargeStatusTxt.setVisibility(View.VISIBLE);
                        holder1.chargeSocTxt.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        holder1.chargeStatusTxt.setText(chargingStatus1);
                        holder1.chargeStatusTxt.setVisibility(View.INVISIBLE);
                        holder1.chargeSocTxt.setVisibility(View.VISIBLE);
                        break;
                }

                // Sizes depend only on character count: a two-character status gets 35 and a
                // four-character one gets 15. Any other length leaves the size the view already
                // had, which for a recycled holder may come from an earlier row.
                if(chargingStatus1.length()==2){
                    holder1.chargeStatusTxt.setTextSize(35);
                }else if(chargingStatus1.length()==4){
                    holder1.chargeStatusTxt.setTextSize(15);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Common supertype, so a single adapter type parameter can cover both layouts.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
    static class ViewHolder0 extends ViewHolder {
        public View itemView;
        public TextView chargeSocTxt;
        public TextView chargeTimeTxt;
        public TextView chargeIdTxt;
        public TextView chargeVoltageTxt;
        public TextView chargeCurrentTxt;
        public TextView chargeTemperatureTxt;
        private TextView chargeStatusTxt;
        public ViewHolder0(View itemView) {
            super(itemView);
            this.itemView=itemView;

            chargeSocTxt = itemView.findViewById(R.id.txt_chargesoc);
            chargeTimeTxt = itemView.findViewById(R.id.txt_chargetime);
            chargeIdTxt = itemView.findViewById(R.id.txt_chargeid);
            chargeVoltageTxt=itemView.findViewById(R.id.txt_chargevoltage);
            chargeCurrentTxt=itemView.findViewById(R.id.txt_chargecurrent);
            chargeTemperatureTxt=itemView.findViewById(R.id.txt_chargetemperature);
            chargeStatusTxt=itemView.findViewById(R.id.txt_chargestatus);

            LinearLayout layout1 = itemView.findViewById(R.id.ly_chargeborder);
            // Sizes the bordered container to exactly itemWidth by itemHeight, with itemMarginX
            // and itemMarginY applied both as outer margins and as inner padding.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            layoutParams.leftMargin=itemMarginX;
            layoutParams.rightMargin=itemMarginX;
            layoutParams.topMargin=itemMarginY;
            layoutParams.bottomMargin=itemMarginY;
            layout1.setPadding(itemMarginX, itemMarginY, itemMarginX, itemMarginY);
            layout1.setLayoutParams(layoutParams);
            layout1.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.chargemenu_item_bg));
        }
    }

    static class ViewHolder1 extends ViewHolder {
        private TextView chargeSocTxt;
        public TextView chargeIdTxt;
        public TextView chargeStatusTxt;
        private ProgressCurveView progressCurveView;
        public ViewHolder1(View itemView) {
            super(itemView);
            chargeSocTxt = itemView.findViewById(R.id.txt_chargesoc);
            chargeIdTxt = itemView.findViewById(R.id.txt_chargeid);
            chargeStatusTxt = itemView.findViewById(R.id.txt_chargestatus);
            LinearLayout layout1 = itemView.findViewById(R.id.ly_chargeborder);
            // Uses the same container sizing as ViewHolder0 so that both layouts take up the same
            // cell.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth, itemHeight);
            layoutParams.leftMargin=itemMarginX;
            layoutParams.rightMargin=itemMarginX;
            layoutParams.topMargin=itemMarginY;
            layoutParams.bottomMargin=itemMarginY;
            layout1.setPadding(itemMarginX, itemMarginY, itemMarginX, itemMarginY);
            layout1.setLayoutParams(layoutParams);
            layout1.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.chargemenu_bg2));

            // Square progress view centred in the item, inset by dp_25 on each side
            int paddingLeft = (int) itemView.getContext().getResources().getDimension(R.dimen.dp_25);
            // Side length is the shorter dimension minus two insets. If itemWidth 300, itemHeight
            // 200 and dp_25 resolved to 25 px, the side is 150, the left and right margins become
            // 50 + 25 = 75, and the top margin becomes 25.
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(Math.min(itemWidth,itemHeight)-2*paddingLeft, Math.min(itemWidth,itemHeight)-2*paddingLeft);
            if(itemWidth>itemHeight){
                layoutParams1.leftMargin=(itemWidth-itemHeight)/2+paddingLeft;
                layoutParams1.rightMargin=(itemWidth-itemHeight)/2+paddingLeft;
                layoutParams1.topMargin=paddingLeft;
            }else{
                layoutParams1.leftMargin=paddingLeft;
                layoutParams1.topMargin=(itemHeight-itemWidth)/2+paddingLeft;
                layoutParams1.bottomMargin=(itemHeight-itemWidth)/2+paddingLeft;
            }
            // The container sits inside the item offset by itemMarginX and itemMarginY, so the
            // same offsets are added here to keep the square centred on the container rather than
            // on the item's outer edge.
            layoutParams1.leftMargin=layoutParams1.leftMargin+itemMarginX;
            layoutParams1.rightMargin=layoutParams1.rightMargin+itemMarginX;
            layoutParams1.topMargin=layoutParams1.topMargin+itemMarginY;
            layoutParams1.bottomMargin=layoutParams1.bottomMargin+itemMarginY;
            progressCurveView = itemView.findViewById(R.id.view_progresscurve);
            progressCurveView.setLayoutParams(layoutParams1);
        }
    }
}

/*
 * Builds a floating panel you can drag and collapse, with one text button per motion string, and
 * reports button releases through clkCb. The motions come from every themeMenu entry of the chosen
 * skin, or from para.menu2 when that skin has none. Static fields hold the single panel, its
 * button column, the text scale and the flattened motion list, so each init call removes the old
 * panel first. The title drags the panel through dmTools.setDragEvt2, and the collapse icon
 * toggles the button column.
 */
package com.cytadex.digitalMan2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.brplay.R;

import java.util.ArrayList;

public class floatCmdUi{
    /**
     * A single array, handed to setDragEvt2 on every title touch across all drags.
     */
    private static final int[] xy={0,0,0,0};
    private static View cmdView=null;
    private static LinearLayout cmdui=null;
    private static float ftScale=1.0f;
    /**
     * Flattened motions in menu order; a button's tag is its index into this list.
     */
    private static ArrayList<String> actLst=new ArrayList<>();
    /**
     * The idle background: the title bar and every button each get their own copy.
     */
    private static Drawable newBg(){
        return dmTools.getBorderDrawable("#800e0e0e","#200fff0f");
    }
    public interface clkCb {
        void cb(int idx,String args,String motion);
    }
    private static clkCb mcb=null;
    /**
     * A null cb keeps the earlier stored callback. A skinIdx past the end of uiPraLst falls
     * through to menu2. With no motions the method returns after the old panel has already been
     * removed.
     */
    public static void initFloatCmdUi(Context ctx, RelativeLayout lay,uiManager.UIPara para,int skinIdx,clkCb cb){
        try{
            if(cb!=null)mcb=cb;
            if(cmdView!=null){lay.removeView(cmdView);cmdView=null;}
            uiManager.UIPara uiPar=null;
            if(skinIdx<para.uiPraLst.size())uiPar=para.uiPraLst.get(skinIdx);
            actLst.clear();
            if(uiPar!=null && !uiPar.themeMenu.isEmpty()){
                actLst.clear();
                for(int j=0;j<uiPar.themeMenu.size();j++){
                    ArrayList<String> act=uiPar.themeMenu.get(j).motions;
                    for (int i=0;i<act.size();i++){
                        actLst.add(act.get(i));
                        Log.i("TTXT",j+"====="+i+"=====> "+act.get(i));
                    }
                }
            }else if(!para.menu2.isEmpty()){
                actLst.clear();
                for(int j=0;j<para.menu2.size();j++){
                    ArrayList<String> act=para.menu2.get(j).motions;
                    for (int i=0;i<act.size();i++){
                        actLst.add(act.get(i));
                        Log.i("TTXT",j+"====="+i+"=====> "+act.get(i));
                    }
                }
            }
            if(actLst.isEmpty())return;
            // Sizes use scaledDensity, so the font-scale setting affects them: at 2.0 the panel is
            // 240 px wide with 60 px margins.
            ftScale=ctx.getResources().getDisplayMetrics().scaledDensity;
            LayoutInflater inflater = LayoutInflater.from(ctx);
            cmdView=inflater.inflate(R.layout.float_cmdui, null);
            TextView titleView=cmdView.findViewById(R.id.title_icon);
            titleView.setTextSize(14);
            ((View)titleView.getParent()).setBackground(newBg());
            cmdView.findViewById(R.id.title_icon).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent mEvent) {
                    return dmTools.setDragEvt2(mEvent,cmdView,xy,0);
                }
            });
            // Tag 0 means expanded. A tap on 0 hides the button column, shows collapse_icon and
            // sets the tag to 1; the next tap reverses this.
            cmdView.findViewById(R.id.collapse_icon).setTag(0);
            cmdView.findViewById(R.id.collapse_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        int idx=0;
                        idx=(Integer)v.getTag();
                        v.setTag(idx==0?1:0);
                        ((ImageView)v).setImageDrawable(ctx.getResources().getDrawable(idx==0?R.drawable.collapse_icon:R.drawable.expand_icon));
                        cmdui.setVisibility(idx==0?View.GONE:View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            cmdui=cmdView.findViewById(R.id.cmdui_lay);
            initCmdEvt(ctx,cmdui,para,actLst,cb);
            RelativeLayout.LayoutParams lparam = new RelativeLayout.LayoutParams( (int)(120 * ftScale),ViewGroup.LayoutParams.WRAP_CONTENT);
            lparam.leftMargin = (int)(30 * ftScale);
            lparam.topMargin  = (int)(30 * ftScale);
            lay.addView(cmdView,lparam);
            // Also makes the host layout visible, in case it was hidden.
            lay.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Adds one centred, single-line button per entry, tagged with its position so runClkEvt can
     * look up its motion. All buttons share one params object with a 2 px top gap.
     */
    private static void initCmdEvt(Context ctx,LinearLayout lay,uiManager.UIPara para,ArrayList<String> act,clkCb cb){
        LinearLayout.LayoutParams btnParam=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        btnParam.topMargin=2;
        btnParam.bottomMargin=0;
        for(int i=0;i<act.size();i++){
            TextView tview=new TextView(ctx);
            tview.setPadding(10,10,10,10);
            tview.setBackground(newBg());
            tview.setSingleLine(true);
            tview.setGravity(Gravity.CENTER);
            tview.setTextColor(Color.WHITE);
            tview.setText(act.get(i));
            tview.setTextSize(14);
            tview.setTag(i);
            tview.setOnTouchListener(new View.OnTouchListener(){
                public boolean onTouch(View v, MotionEvent event) {
                    return runClkEvt(event,v,act,cb);
                }
            });
            lay.addView(tview,btnParam);
        }
    }
    /**
     * Returns true for every event, because consuming ACTION_DOWN is what lets the view receive
     * the later UP. Pressing darkens the button; releasing restores the idle background and reports the motion.
     */
    private static boolean runClkEvt(MotionEvent event,View v,ArrayList<String> act,clkCb cb) {
        try{
            int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    // The pressed look is a near-transparent dark fill, replaced on release.
                    v.setBackground(new ColorDrawable(Color.parseColor("#0e0e0e0e")));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    v.setBackground(newBg());
                    // The cb passed to initCmdEvt wins over the stored mcb. A null motion entry
                    // reports nothing. A secondary pointer lifting off (ACTION_POINTER_UP) also
                    // counts as a release.
                    if(cb!=null||mcb!=null){
                        int idx=(Integer) v.getTag();
                        if(act.get(idx)==null)break;
                        if(cb!=null)cb.cb(idx,null,act.get(idx));
                        else if(mcb!=null)mcb.cb(idx,null,act.get(idx));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}

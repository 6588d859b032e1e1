/*
 * Turns a protobuf Any holding a TimeCollectBookStore into a TCBkStore made of a subtitle and
 * question groups. It then builds a draggable square panel that walks the user through the first
 * three groups, one step at a time, with each step showing that group's options in rows of four.
 * Tapping an option records it in callViews, and the next, back and reset buttons move the step
 * while freshItemView redraws the highlights. The callback receives a group's tts when a step is
 * shown and (null, -2, -2, -2) on close. After the third choice it receives a composed sentence
 * with all three option indices, and the state returns to step 0.
 */
package com.cytadex.digitalMan2;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.brplay.R;
import com.cytadex.protobuf.TimeCollectBookStoreReq;
import com.google.protobuf.Any;

import java.util.ArrayList;

public class timeBkstore {

    /**
     * Acts only when any holds a TimeCollectBookStore. Groups are appended to tcB.group, so
     * reusing a store across calls accumulates groups; option order is kept because option
     * positions become item indices later.
     */
    public static void parseOutLst(Any any, TCBkStore tcB) {
        try {
            if (any.is(TimeCollectBookStoreReq.TimeCollectBookStore.class)) {
                TimeCollectBookStoreReq.TimeCollectBookStore info = any.unpack(TimeCollectBookStoreReq.TimeCollectBookStore.class);
                tcB.subtitle = info.getSubtitle();
                for (int i = 0; i < info.getTimeCollectBookStoreGroupInfoCount(); i++) {
                    TimeCollectBookStoreReq.TimeCollectBookStoreGroupInfo i_group = info.getTimeCollectBookStoreGroupInfo(i);
                    String title = i_group.getTitle();
                    String tts = i_group.getTts();
                    ArrayList<String> option = new ArrayList<>();
                    for (int j = 0; j < i_group.getOptionsCount(); j++)
                        option.add(i_group.getOptions(j));
                    TCBkStoreGroup tcSg = new TCBkStoreGroup(title, tts, option);
                    tcB.group.add(tcSg);
                }
                showTcBkStruct(tcB);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The panel is 980 px square on screens up to 1920 in both dimensions and 1960 px otherwise,
     * centred in pLay, using the matching layout variants. The store needs at least three groups;
     * otherwise a get throws before addView, the exception is logged and no panel is added.
     */
    public static void initTcBkLay(RelativeLayout pLay, Context pCxt, final int scrW, final int scrH, int[] f_xy, final int angle, menuUi.menuViews pVS, final TCBkStore tcBk, dmTools.plyEvtCb cb) {
        int li_sLen;
        if (scrW <= 1920 && scrH <= 1920)
            li_sLen = 980;
        else
            li_sLen = 1960;

        try {
            LayoutInflater inf = LayoutInflater.from(pCxt);
            View sLay;
            if (scrW <= 1920 && scrH <= 1920)
                sLay = inf.inflate(R.layout.tc_bkstore_lay, null);
            else
                sLay = inf.inflate(R.layout.tc_bkstore_lay2, null);
            final callViews cVS = new callViews();

            // Giving the panel a click listener makes it clickable, so taps on its empty areas are
            // consumed rather than reaching views beneath it.
            sLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            View tit_sv = sLay.findViewById(R.id.title_icon);
            // Dragging the title moves pVS.tcBkView, which is read at touch time and assigned
            // below once the panel is built.
            tit_sv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return dmTools.setDragEvt2(event, pVS.tcBkView, f_xy, 0);
                }
            });

            ((TextView) sLay.findViewById(R.id.title_name)).setText(tcBk.subtitle);
            LinearLayout item_lay = (LinearLayout) sLay.findViewById(R.id.item_lay);
            cVS.txt_capital = (TextView) sLay.findViewById(R.id.txt_capital);
            // The step header shows the group title without its full-width colon, while tip_step
            // shows the titles unchanged.
            cVS.txt_capital.setText(tcBk.group.get(0).title.replace("：", ""));

            cVS.ser_step[0] = (TextView) sLay.findViewById(R.id.ser_step1);
            cVS.ser_step[1] = (TextView) sLay.findViewById(R.id.ser_step2);
            cVS.ser_step[2] = (TextView) sLay.findViewById(R.id.ser_step3);

            cVS.tip_step[0] = (TextView) sLay.findViewById(R.id.tip_step1);
            cVS.tip_step[0].setText(tcBk.group.get(0).title);
            cVS.tip_step[1] = (TextView) sLay.findViewById(R.id.tip_step2);
            cVS.tip_step[1].setText(tcBk.group.get(1).title);
            cVS.tip_step[2] = (TextView) sLay.findViewById(R.id.tip_step3);
            cVS.tip_step[2].setText(tcBk.group.get(2).title);
            // Builds max_opt/4 rows of four items tagged 0, 1, 2 and so on in row order. A tag
            // therefore equals both the item's index in cVS.item and the option index it shows in
            // whichever group is current.
            int max_opt = getMaxOptions(tcBk);
            int opt_sn = 0;
            for (int i = 0; i < (max_opt / 4); i++) {
                View item2;
                if (scrW <= 1920 && scrH <= 1920)
                    item2 = inf.inflate(R.layout.tc_bkitem, null);
                else
                    item2 = inf.inflate(R.layout.tc_bkitem2, null);

                TextView item_01 = (TextView) item2.findViewById(R.id.item01);
                int tag_no01 = opt_sn;
                opt_sn++;
                item_01.setTag(tag_no01);
                cVS.item.add(item_01);

                TextView item_02 = (TextView) item2.findViewById(R.id.item02);
                int tag_no02 = opt_sn;
                opt_sn++;
                item_02.setTag(tag_no02);
                cVS.item.add(item_02);

                TextView item_03 = (TextView) item2.findViewById(R.id.item03);
                int tag_no03 = opt_sn;
                opt_sn++;
                item_03.setTag(tag_no03);
                cVS.item.add(item_03);

                TextView item_04 = (TextView) item2.findViewById(R.id.item04);
                int tag_no04 = opt_sn;
                opt_sn++;
                item_04.setTag(tag_no04);
                cVS.item.add(item_04);

                // An option tap records its tag as the current step's choice and redraws with that
                // item highlighted.
                item_01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int itag = (Integer) v.getTag();
                        freshItemView(itag, tcBk, cVS, cVS.item, cb);
                    }
                });
                item_02.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int itag = (Integer) v.getTag();
                        freshItemView(itag, tcBk, cVS, cVS.item, cb);
                    }
                });
                item_03.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int itag = (Integer) v.getTag();
                        freshItemView(itag, tcBk, cVS, cVS.item, cb);
                    }
                });
                item_04.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int itag = (Integer) v.getTag();
                        freshItemView(itag, tcBk, cVS, cVS.item, cb);
                    }
                });

                LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                p2.topMargin = (i == 0 ? 0 : 10);
                item_lay.addView(item2, p2);
            }

            sLay.findViewById(R.id.close_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Close does nothing without a callback; otherwise it clears all choices,
                    // reports -2 and redraws step 0.
                    if (cb != null) {
                        cVS.step = 0;
                        cVS.sn[0] = cVS.sn[1] = cVS.sn[2] = -1;
                        cb.cb(null, -2, -2, -2);
                        resetItemView(tcBk, cVS, cVS.item);
                    }
                }
            });

            // The three step buttons share setTouchEvt and are told apart by key: -1 is back, 0 is
            // reset and 1 is next.
            sLay.findViewById(R.id.pre_step).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return setTouchEvt(v, event, -1, -1, tcBk, cVS, cVS.item, cb);
                }
            });

            sLay.findViewById(R.id.rest_step).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return setTouchEvt(v, event, 0, -1, tcBk, cVS, cVS.item, cb);
                }
            });

            sLay.findViewById(R.id.nxt_step).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return setTouchEvt(v, event, 1, -1, tcBk, cVS, cVS.item, cb);
                }
            });

            pVS.tcBkView = sLay;
            RelativeLayout.LayoutParams pP = new RelativeLayout.LayoutParams(li_sLen, li_sLen);
            pP.leftMargin = (scrW-li_sLen)/2;
            pP.topMargin = (scrH-li_sLen)/2;
            pLay.addView(sLay, pP);
            // Passing -2 draws step 0 with nothing highlighted, leaves stored choices untouched
            // and reports group 0's tts.
            freshItemView(-2, tcBk, cVS, cVS.item, cb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles these sn codes: an option index records and highlights that choice; -1 clears the
     * current step's choice; -2 only redraws; -100 finishes with the three stored choices. Steps
     * outside 0..2 are treated as 0.
     */
    private static void freshItemView(int sn, TCBkStore tcBk, callViews cVS, ArrayList<TextView> item, dmTools.plyEvtCb cb) {
        try {
            int step = 0;
            if (cVS.step >= 0 && cVS.step < 3)
                step = cVS.step;
            if (sn >= -1) {
                cVS.sn[step] = sn;
            }

            TCBkStoreGroup tcSg = tcBk.group.get(step);

            cVS.txt_capital.setText(tcSg.title.replace("：", ""));
            // Only -1 and -2 announce the step; option taps and the finishing call do not.
            if ((sn < 0 && sn != -100))
                cb.cb(tcSg.tts, -1, -1, -1);
            for (int i = 0; i < 3; i++) {
                cVS.ser_step[i].setBackgroundResource(i == step ? R.drawable.tc_bk_sn1 : R.drawable.tc_bk_sn2);
                cVS.tip_step[i].setTextColor(Color.parseColor(i == step ? "#A05A3C00" : "#CEBCAE"));
                cVS.ser_step[i].setTextColor(Color.parseColor(i == step ? "#FFFFFF" : "#A05A3C00"));
            }

            // Unused slots in a row that still has options stay INVISIBLE to keep four columns,
            // and slots from the first empty row onward are GONE so blank rows collapse. For
            // example, 6 options in 12 slots leave slots 6 and 7 invisible and 8 to 11 gone.
            boolean isHide = false;
            for (int i = 0; i < item.size(); i++) {
                if (i < tcSg.options.size()) {
                    item.get(i).setVisibility(View.VISIBLE);
                    item.get(i).setText(tcSg.options.get(i));
                    item.get(i).setBackgroundResource(sn < 0 ? R.drawable.bg_cafe2 : (sn == i ? R.drawable.bg_cafe : R.drawable.bg_cafe2));
                    item.get(i).setTextColor(Color.parseColor(sn < 0 ? "#513922" : (sn == i ? "#ffffff" : "#513922")));
                } else {
                    if (i % 4 == 0)
                        isHide = true;
                    item.get(i).setVisibility(isHide ? View.GONE : View.INVISIBLE);
                }
            }

            // Reached only from next on step 2 with a choice there; each part joins a group title
            // to its chosen option, followed by a fixed closing sentence.
            if (sn == -100) {
                if (cb != null) {
                    String tts = "";
                    tts += "1、" + tcBk.group.get(0).title + tcBk.group.get(0).options.get(cVS.sn[0]);
                    tts += "。2、" + tcBk.group.get(1).title + tcBk.group.get(1).options.get(cVS.sn[1]);
                    tts += "。3、" + tcBk.group.get(2).title + tcBk.group.get(2).options.get(cVS.sn[2]);
                    tts += "。帮我推荐一本书。";
                    Log.i("TXT", "===> " + tts);
                    cb.cb(tts, cVS.sn[0], cVS.sn[1], cVS.sn[2]);
                }

                // The state resets even without a callback, so the panel restarts at step 0.
                cVS.step = 0;
                cVS.sn[0] = cVS.sn[1] = cVS.sn[2] = -1;
                resetItemView(tcBk, cVS, item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws step 0 with nothing highlighted, like freshItemView, but sends nothing to the
     * callback.
     */
    private static void resetItemView(TCBkStore tcBk, callViews cVS, ArrayList<TextView> item) {
        try {
            cVS.step = 0;
            cVS.sn[0] = cVS.sn[1] = cVS.sn[2] = -1;
            TCBkStoreGroup tcSg = tcBk.group.get(0);

            cVS.txt_capital.setText(tcSg.title.replace("：", ""));
            for (int i = 0; i < 3; i++) {
                cVS.ser_step[i].setBackgroundResource(i == 0 ? R.drawable.tc_bk_sn1 : R.drawable.tc_bk_sn2);
                cVS.tip_step[i].setTextColor(Color.parseColor(i == 0 ? "#A05A3C00" : "#CEBCAE"));
                cVS.ser_step[i].setTextColor(Color.parseColor(i == 0 ? "#FFFFFF" : "#A05A3C00"));
            }

            boolean isHide = false;
            for (int i = 0; i < item.size(); i++) {
                if (i < tcSg.options.size()) {
                    item.get(i).setVisibility(View.VISIBLE);
                    item.get(i).setText(tcSg.options.get(i));
                    item.get(i).setBackgroundResource(R.drawable.bg_cafe2);
                    item.get(i).setTextColor(Color.parseColor("#513922"));
                } else {
                    if (i % 4 == 0)
                        isHide = true;
                    item.get(i).setVisibility(isHide ? View.GONE : View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns true so the button keeps receiving the up event after consuming the down;
     * pointer variants are handled like the primary ones.
     */
    private static boolean setTouchEvt(View view, MotionEvent event, int key, int sn, TCBkStore tcBk, callViews cVS, ArrayList<TextView> item, dmTools.plyEvtCb cb) {
        try {
            int action = event.getAction();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP: {
                    if (key == -1) {
                        view.setBackgroundResource(R.drawable.bg_cafe2);
                        ((TextView) view).setTextColor(Color.parseColor("#513922"));
                        // Going back clears the step being left, then freshItemView with -1 clears
                        // the earlier step's choice too, so the user picks it again.
                        if (cVS.step > 0) {
                            cVS.sn[cVS.step] = -1;
                            cVS.step--;
                            freshItemView(-1, tcBk, cVS, item, cb);
                        }
                    } else if (key == 1) {
                        view.setBackgroundResource(R.drawable.bg_cafe);
                        ((TextView) view).setTextColor(Color.parseColor("#ffffff"));
                        // Next advances only when the current step has a choice, and freshItemView
                        // with -1 then clears the new step's entry. On step 2, a choice triggers
                        // the finishing code -100.
                        if (cVS.step < 2 && cVS.sn[cVS.step] >= 0) {
                            cVS.step++;
                            freshItemView(-1, tcBk, cVS, item, cb);
                        } else if (cVS.step == 2 && cVS.sn[cVS.step] >= 0) {
                            freshItemView(-100, tcBk, cVS, item, cb);
                        }
                    } else {
                        // Reset restores full opacity, clears every choice, redraws step 0 and
                        // reports its tts.
                        view.setAlpha(1.0f);
                        ((TextView) view).setTextColor(Color.parseColor("#513922"));
                        cVS.step = 0;
                        cVS.sn[0] = cVS.sn[1] = cVS.sn[2] = -1;
                        freshItemView(-1, tcBk, cVS, item, cb);
                    }
                    break;
                }
                // Gives press feedback: back highlights, next switches to its plain look and reset
                // fades to 65% opacity, and the up branch sets each one's released look.
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (key == -1) {
                        view.setBackgroundResource(R.drawable.bg_cafe);
                        ((TextView) view).setTextColor(Color.parseColor("#ffffff"));
                    } else if (key == 1) {
                        view.setBackgroundResource(R.drawable.bg_cafe2);
                        ((TextView) view).setTextColor(Color.parseColor("#513922"));
                    } else {
                        view.setAlpha(0.65f);
                        ((TextView) view).setTextColor(Color.parseColor("#ffffff"));
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Logs the parsed tree through dmTools.Log, indented by depth, and ignores any error.
     */
    private static void showTcBkStruct(TCBkStore tcBk) {
        try {
            dmTools.Log("==============================================");
            dmTools.Log("==" + tcBk.subtitle);
            for (int i = 0; i < tcBk.group.size(); i++) {
                TCBkStoreGroup tcSg = tcBk.group.get(i);
                dmTools.Log("====" + tcSg.title);
                dmTools.Log("====" + tcSg.tts);
                for (int j = 0; j < tcSg.options.size(); j++) {
                    dmTools.Log("======" + tcSg.options.get(j));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes the largest of the group count and every group's option count, rounded up to a
     * multiple of four. For example, 3 groups with 5, 2 and 7 options give 7, padded to 8, which
     * makes two rows; any error returns 0.
     */
    private static int getMaxOptions(TCBkStore tcBk) {
        try {
            int len = tcBk.group.size();
            for (int i = 0; i < tcBk.group.size(); i++) {
                TCBkStoreGroup tcSg = tcBk.group.get(i);
                if (tcSg.options.size() > len)
                    len = tcSg.options.size();
            }
            if (len % 4 != 0) {
                len += (4 - (len % 4));
            }
            return len;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Holds the parsed data: a subtitle plus ordered groups, of which the panel uses the first
     * three as its steps.
     */
    static public class TCBkStore {
        public String subtitle = null;
        public ArrayList<TCBkStoreGroup> group = new ArrayList<>();
    }

    /**
     * Holds one question: the title shown in the panel, the tts reported when its step is shown,
     * and the options in display order.
     */
    static public class TCBkStoreGroup {
        public String title;
        public String tts;
        public ArrayList<String> options;

        public TCBkStoreGroup(String tit, String t, ArrayList<String> o) {
            title = tit;
            tts = t;
            options = o;
        }
    }

    /**
     * Holds the per-panel state shared by all its listeners: step is the current group index 0..2,
     * and sn holds each step's chosen option index or -1.
     */
    static public class callViews {
        public int step = 0;
        public int[] sn = {-1, -1, -1};
        public TextView txt_capital = null;
        public TextView[] ser_step = new TextView[3];
        public TextView[] tip_step = new TextView[3];
        /**
         * Holds every option TextView, where each index matches both its tag and its option
         * position.
         */
        public ArrayList<TextView> item = new ArrayList<>();
    }
}

/*
 * Shows a picker of scene previews only when at least two scenes exist. It appears either as a
 * full-screen overlay added to a given RelativeLayout or, when no layout is given, as an undimmed
 * dialog. Both paths fill the same scene_view row through freshSceneLst, whose item taps pass the
 * scene's URL and index to the scCb callback and then close whichever container is open. The open
 * overlay and the open dialog are each held in a static field, so only one of each is tracked at a
 * time.
 */
package com.cytadex.digitalMan2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytadex.brplay.R;

public class sceneSel {

    /**
     * Returns true when no overlay is tracked; the dialog path never sets floatBsLay, so an open
     * dialog still reports true.
     */
    public static boolean chkSceneSel() {
        if (floatBsLay == null)
            return true;
        return false;
    }

    public static void initScenesView(Context pCxt, RelativeLayout pLay, uiManager.UIPara pPara, scCb cb) {
        if (pPara.uiPraLst.size() < 2)
            return;
        if (pLay == null) {
            initScenesView(pCxt, pPara, cb);
            return;
        }
        try {
            // Removes a previous overlay from pLay before the reference is replaced, so repeated
            // calls don't stack overlays.
            if (floatBsLay != null)
                pLay.removeView(floatBsLay);
            floatBsLay = new RelativeLayout(pCxt);
            RelativeLayout.LayoutParams fP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Tapping the full-screen backdrop removes the overlay and clears the reference.
            floatBsLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pLay.removeView(floatBsLay);
                    floatBsLay = null;
                }
            });

            // Each item is a third of 80% of the screen width. For example, scrW 1080 gives itemW
            // 288, and subW is 591 for two scenes or 884 for three or more.
            int itemW = pPara.scrW * 4 / 5 / 3;
            int subW = itemW * 2 + 15;
            if(pPara.uiPraLst.size() >= 3)
                subW = itemW * 3 + 20;
            LayoutInflater inf = LayoutInflater.from(pCxt);
            View lay  = inf.inflate(R.layout.scene_view, null);
            LinearLayout ui_scroll = (LinearLayout) lay.findViewById(R.id.ui_scroll);

            freshSceneLst(pCxt, pLay, ui_scroll, pPara, itemW, cb);
            // Centres the itemW-tall row on screen; for example, scrH 720 with itemW 288 gives
            // topMargin 216.
            RelativeLayout.LayoutParams pP = new RelativeLayout.LayoutParams(subW, itemW);
            pP.leftMargin = (pPara.scrW-subW)/2;
            pP.topMargin = (pPara.scrH-itemW)/2;
            floatBsLay.addView(lay, pP);

            fP.topMargin = 0;
            fP.leftMargin = 0;
            pLay.addView(floatBsLay, fP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initScenesView(Context pCxt, uiManager.UIPara pPara, scCb cb) {
        if (pPara.uiPraLst.size() < 2)
            return;
        try {
            showModifyDlg(pCxt, pPara, cb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showModifyDlg(Context pCxt, uiManager.UIPara pPara, scCb cb) {
        // Uses the same item size as the overlay but narrower padding. For example, scrW 1000
        // gives w5 800 and itemW 266, and subW is 537 for two scenes or 810 for three or more.
        int w5 = pPara.scrW * 4 / 5;
        int itemW = w5 / 3;
        int subW = itemW * 2 + 5;
        if(pPara.uiPraLst.size() >= 3)
            subW = w5 + 10;

        LayoutInflater inf = LayoutInflater.from(pCxt);
        View lay = inf.inflate(R.layout.scene_view, null);
        LinearLayout ui_scroll = (LinearLayout) lay.findViewById(R.id.ui_scroll);
        // With a null pLay, item taps here only dismiss the dialog.
        freshSceneLst(pCxt, null, ui_scroll, pPara, itemW, cb);
        dlg = showDlg(pCxt, lay, subW, itemW);
    }

    private static void freshSceneLst(Context pCxt, RelativeLayout pLay, LinearLayout ui_scroll, uiManager.UIPara pPara, int ww, scCb cb) {
        LayoutInflater inf = LayoutInflater.from(pCxt);
        // Clears old items so that refilling a reused row doesn't duplicate entries.
        ui_scroll.removeAllViews();
        for (int i = 0; i < pPara.uiPraLst.size(); i++) {
            View sLay = inf.inflate(R.layout.scene_item, null);
            Drawable d_bg = dmTools.getBtnBg(pCxt, pPara.uiPraLst.get(i).modelPreview, pPara.imgPath);
            if (d_bg != null)
                ((ImageView) (sLay.findViewById(R.id.snap))).setImageDrawable(d_bg);

            TextView nick = (TextView) sLay.findViewById(R.id.nick);
            nick.setText(pPara.uiPraLst.get(i).nickname);
            // The index and URL travel in the tag, so each listener can recover which scene was
            // tapped.
            sLay.setTag(i + "+" + pPara.uiPraLst.get(i).http);
            sLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View psLay) {
                    try {
                        // tag is "<index>+<url>"
                        String tag = (String) (psLay.getTag());
                        int sep = tag.indexOf('+');
                        String n = tag.substring(0, sep);
                        String http = tag.substring(sep + 1);
                        // The callback runs only for URLs starting with "http"; other entries
                        // still close the picker.
                        if (cb != null && http != null && http.startsWith("http")) {
                            cb.cb(http, Integer.parseInt(n));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Closing happens even if parsing or the callback threw, because that
                    // exception is caught above.
                    if (dlg != null) {
                        dlg.dismiss();
                        dlg = null;
                    }
                    if (floatBsLay != null && pLay != null) {
                        pLay.removeView(floatBsLay);
                        floatBsLay = null;
                    }
                }
            });
            sLay.setBackgroundResource(R.drawable.dm_scene_bg2);
            // Each item is ww-8 wide by ww-20 tall, with 5 px of spacing before every item except
            // the first.
            LinearLayout.LayoutParams pP = new LinearLayout.LayoutParams(ww - 8, ww - 20);
            pP.leftMargin = (i == 0 ? 0 : 5);
            pP.rightMargin = 0;
            pP.bottomMargin = 0;
            pP.topMargin = 0;
            ui_scroll.addView(sLay, pP);
        }
    }

    private static AlertDialog showDlg(Context pCxt, View bkView, int w, int h) {
        final AlertDialog info = new AlertDialog.Builder(pCxt, R.style.dlgTheme).create();
        info.setView(bkView);
        info.requestWindowFeature(Window.FEATURE_NO_TITLE); // Remove title bar
        // Passing FLAG_DIM_BEHIND as the mask with a value that has that bit cleared turns off
        // dimming behind the dialog.
        info.getWindow().setFlags(~WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        info.show();
        info.setOnDismissListener(new DialogInterface.OnDismissListener() {
            /** {@inheritDoc} */
            public void onDismiss(DialogInterface dialog) {

            }
        });

        info.setOnCancelListener(new DialogInterface.OnCancelListener() {
            /** {@inheritDoc} */
            public void onCancel(DialogInterface dialog) {

            }
        });

        // Centres the shown window and sizes it to the caller's pixel width and height.
        Window dlgWind = info.getWindow();
        WindowManager.LayoutParams lp = dlgWind.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = w;
        lp.height = h;
        lp.y = 0;

        lp.alpha = 1.0f;
        dlgWind.setAttributes(lp);
        return info;
    }

    /**
     * Shared across calls: dlg is the open dialog and floatBsLay the open overlay in pLay, each
     * null when closed.
     */
    private static AlertDialog dlg = null;
    private static RelativeLayout floatBsLay = null;
    /**
     * Receives the chosen scene's URL and its position in uiPraLst.
     */
    public interface scCb {
        void cb(String url, int musicNo);
    }
}

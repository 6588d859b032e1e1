/*
 * Builds a side-docked rotating menu on top of a RelativeLayout. It places a background, a
 * RecyclerView laid out on a circle, and a clickable center tab that slides the first two in and
 * out. init scales the model's position to the root's size, picks the nearer screen edge, and
 * wires the click toggle. It then starts downloads of the theme and icon files through
 * startDownload. The slide distance and the chosen edge are kept in fields so the click listener
 * can read them after init returns.
 */
package com.cytadex.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.brplay.DownloadManager;
import com.cytadex.brplay.R;
import com.cytadex.model.RotatingMenuElement;
import com.cytadex.model.RotatingMenuModel;
import com.cytadex.skin.SkinManager;
import com.cytadex.util.CommonUtil;
import com.cytadex.util.LogUtil;
import com.cytadex.util.PathUtil;

public class PlayRotatingMenu {

    private Context mContext;
    private View background;
    private RecyclerView recyclerView;
    private ImageView rotatingCenter;
    /**
     * True when the menu docks to the left edge; it sets the slide direction, the rotations and
     * the margins.
     */
    private boolean isLeft = false;
    /**
     * Unscaled model width, used as the slide distance when showing or hiding.
     */
    private int areaWidth = 0;
    private int areaHeight = 0;
    private int totalWidth = 0;
    private int totalHeight = 0;
    public PlayRotatingMenu() {

    }

    /**
     * The root must already be laid out, because getHeight and getWidth return 0 before layout and
     * every margin would then collapse to 0. model.t and model.l are rescaled in place, so calling
     * init twice with the same model scales them twice.
     */
    public void init(Context context, RelativeLayout root, RotatingMenuModel model ) {
        LogUtil.i("Play", "PlayRotatingMenu init");
        mContext = context;
        totalHeight = root.getHeight();
        totalWidth = root.getWidth();
        LogUtil.i("Play", "total height" + totalHeight + " total width " + totalWidth);
        LogUtil.i("Play", "area property before adjust   h: " + model.h + " w:" + model.w + " l:" + model.l + " t:" + model.t);
        // Only t and l are mapped from a 1920x1080 design frame; h and w stay as given. For
        // example, with orientation 0 and a root 1280 wide, l = 960 becomes 960*1280/1920 = 640.
        // Any other orientation value leaves t and l unscaled.
        if (model.orientation == 0) {
            model.t = model.t * totalHeight / 1080;
            model.l = model.l * totalWidth / 1920;
        } else if (model.orientation == 1) {
            model.t = model.t * totalHeight / 1920;
            model.l = model.l * totalWidth / 1080;
        }
        LogUtil.i("Play", "area property after adjust   h: " + model.h + " w:" + model.w + " l:" + model.l + " t:" + model.t);
        // Integer division throughout. For example, h = 760 and w = 320 give 3*min(40, 40) = 120,
        // and iconSize = 120/9*7 = 13*7 = 91.
        int baseShort = 3 * Math.min(model.h / 19, model.w / 8);
        int iconSize = baseShort /9*7;
        areaWidth = model.w;
        areaHeight = model.h;
        // Compares the free space on each side of the area; a tie docks the menu to the right.
        if ( model.l < (totalWidth - model.l - model.w) ) { //左侧
            isLeft = true;
        } else { //右侧
            isLeft = false;
        }
        // add background
        background = new View(context);
        background.setBackground(SkinManager.getInstance(2).getDrawable(R.drawable.rotatingmenu_bg));

        // add icons
        recyclerView = new RecyclerView(context);
        CircleZoomLayoutManager circleZoomLayoutManager = new CircleZoomLayoutManager(context);
        // The left edge passes direction 2 and the right edge passes 3.
        circleZoomLayoutManager.setDirection(isLeft ? 2 : 3);
        // Keeps the circle inside the area's half height, less one icon size; a small h can make
        // this negative.
        circleZoomLayoutManager.setmRadius(model.h / 2 - iconSize);
        RotatingMenuAdapter rotatingMenuAdapter = new RotatingMenuAdapter(context,model.elements);
        recyclerView.setAdapter(rotatingMenuAdapter);
        recyclerView.setLayoutManager(circleZoomLayoutManager);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(model.w, model.h);
        // Both branches below overwrite this margin. The right branch pins the area flush to the
        // right edge and ignores l.
        params.setMargins(model.l, model.t, 0, 0);
        if (isLeft) {
            params.setMargins(model.l, model.t, 0, 0);
        } else {
            params.setMargins( totalWidth - model.w , model.t, 0, 0);
        }
        root.addView(background,params);
        root.addView(recyclerView,params);
        // Both start hidden and appear only after the center tab is clicked.
        background.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        // add center
        LinearLayout centerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.play_rotatingmenu,null,false);
        centerView.setBackground(SkinManager.getInstance(2).getDrawable(R.drawable.rotatingmenu_center_bg));
        rotatingCenter = (ImageView) centerView.findViewById(R.id.img_rmcentericon);
        rotatingCenter.setImageDrawable(SkinManager.getInstance(2).getDrawable(R.drawable.rotatingmenu_center));
        // The tab is iconSize wide and baseShort tall, but its top margin centers a box iconSize
        // tall within the area.
        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(iconSize, baseShort);
        if (isLeft) {
            centerParams.setMargins(0, model.t + (model.h - iconSize) / 2, 0, 0);
            // On the left, the background and the tab are mirrored by a 180 degree turn.
            // rotatingCenter is turned 180 degrees on both sides.
            background.setRotation(180);
            centerView.setRotation(180);
            rotatingCenter.setRotation(180);
        } else {
            centerParams.setMargins( totalWidth - iconSize, model.t + (model.h - iconSize) / 2, 0, 0);
            rotatingCenter.setRotation(180);
        }
        root.addView(centerView, centerParams);
        // This tag holds the shown/hidden state that the click listener toggles.
        centerView.setTag(R.string.rotatingmenu_isshown, false);

        centerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isShown = (boolean) v.getTag(R.string.rotatingmenu_isshown);
                if (isShown) {
                    centerView.setTag(R.string.rotatingmenu_isshown, false);
                    // Turns the arrow from 180 back to 360 over 300 ms. fillAfter keeps the final
                    // angle after the animation ends.
                    RotateAnimation rotateAnimation = new RotateAnimation(180,360,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(300);
                    rotateAnimation.setFillAfter(true);
                    rotatingCenter.startAnimation(rotateAnimation);
                    if (isLeft) {
                        // Slides both views by areaWidth toward the docked edge over 500 ms,
                        // negative on the left and positive on the right.
                        ObjectAnimator movebg = ObjectAnimator.ofFloat(background,"translationX", 0f, -areaWidth);
                        movebg.setDuration(500);
                        movebg.setInterpolator(new LinearInterpolator());
                        movebg.start();
                        ObjectAnimator moveRv = ObjectAnimator.ofFloat(recyclerView,"translationX", 0f, -areaWidth);
                        moveRv.setDuration(500);
                        moveRv.setInterpolator(new LinearInterpolator());
                        moveRv.start();
                    } else {
                        ObjectAnimator movebg = ObjectAnimator.ofFloat(background,"translationX", 0f, areaWidth);
                        movebg.setDuration(500);
                        movebg.setInterpolator(new LinearInterpolator());
                        movebg.start();
                        ObjectAnimator moveRv = ObjectAnimator.ofFloat(recyclerView,"translationX", 0f, areaWidth);
                        moveRv.setDuration(500);
                        moveRv.setInterpolator(new LinearInterpolator());
                        moveRv.start();
                    }
                    // Visibility is set to INVISIBLE as soon as the animators start, not when they
                    // finish.
                    background.setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.INVISIBLE);
                } else {
                    centerView.setTag(R.string.rotatingmenu_isshown, true);
                    // The views are made visible before the slide-in starts so that the motion is
                    // drawn.
                    background.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    RotateAnimation rotateAnimation = new RotateAnimation(0,180,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setDuration(300);
                    rotateAnimation.setFillAfter(true);
                    rotatingCenter.startAnimation(rotateAnimation);
                    if (isLeft) {
                        ObjectAnimator movebg = ObjectAnimator.ofFloat(background,"translationX", -areaWidth, 0);
                        movebg.setDuration(500);
                        movebg.setInterpolator(new LinearInterpolator());
                        movebg.start();
                        ObjectAnimator moveRv = ObjectAnimator.ofFloat(recyclerView,"translationX", -areaWidth, 0);
                        moveRv.setDuration(500);
                        moveRv.setInterpolator(new LinearInterpolator());
                        moveRv.start();
                    } else {
                        // Starts one area width off-screen to the right and moves back to the
                        // view's laid-out position.
                        ObjectAnimator movebg = ObjectAnimator.ofFloat(background,"translationX",  areaWidth, 0);
                        movebg.setDuration(500);
                        movebg.setInterpolator(new LinearInterpolator());
                        movebg.start();
                        ObjectAnimator moveRv = ObjectAnimator.ofFloat(recyclerView,"translationX", areaWidth, 0);
                        moveRv.setDuration(500);
                        moveRv.setInterpolator(new LinearInterpolator());
                        moveRv.start();
                    }
                }
            }
        });

        startDownload(model);
    }

    /**
     * Both downloads pass a local file name, a target path, a URL, "DigitalHuman" and a type code,
     * 113 for the theme and 112 for icons, followed by 1.
     */
    private void startDownload(RotatingMenuModel model) {
        // The theme download is skipped when the URL is null or empty. Its file is saved under
        // skinResPath with an "rmskin--" prefix before the URL's file name.
        if(model.themeUrl != null && !model.themeUrl.equals("")) {
            DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(model.themeUrl), PathUtil.skinResPath + "rmskin--" + CommonUtil.getFileName(model.themeUrl),
                    model.themeUrl, "DigitalHuman", 113, 1);
        }
        // elements must be non-null. Each icon is saved to its element's local path, and its
        // source URL comes from getByPriority(1).
        if (model.elements.size() > 0) {
            for (RotatingMenuElement element : model.elements) {
                DownloadManager.getInstance().handleGeneralDownload(CommonUtil.getFileName(element.iconUrl.getLocalFilePath()), element.iconUrl.getLocalFilePath(),
                        element.iconUrl.getByPriority(1), "DigitalHuman",
                        112, 1);
            }
        }
    }
}

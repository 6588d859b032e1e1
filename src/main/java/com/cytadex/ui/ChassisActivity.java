/*
 * Full-screen activity hosting the chassis layout. It hands the chasslay and web_lay containers
 * and the return image to a chassisUI, finishes when the return image is tapped, and calls
 * uninitControl on destroy.
 */
package com.cytadex.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cytadex.brplay.R;
import com.cytadex.mobileChassis.chassisUI;

public class ChassisActivity extends Activity {
    private chassisUI chsUI = null ;
    private ImageView retView = null ;
    private Context ctx = null ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去除标题栏。
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Immersive sticky mode hides both system bars, and the layout flags let the content draw
        // beneath them.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Comes after requestWindowFeature, which the platform accepts only before content is set.
        setContentView(R.layout.chassis);

	    getWindow().getDecorView().setBackgroundColor(Color.parseColor("#B46506"));

        retView = (ImageView)findViewById(R.id.image_ret);
        chsUI = new chassisUI(this, (LinearLayout)findViewById(R.id.chasslay), (RelativeLayout)findViewById(R.id.web_lay),retView) ;

		retView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ((Activity)ctx).finish() ;
            }
        });

	    // Assigned after the listener is installed but before any click can be delivered, since
	    // clicks arrive on the main thread after onCreate returns.
	    ctx = this ;
    }

	@Override
    protected void onDestroy() {
        super.onDestroy();
        if (chsUI != null) {
            chsUI.uninitControl();
        }
    }
}

package com.cytadex.mobileChassis;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows the chassis' own web console (http://ip/) over webLay with a close button; closing
 * removes both views and reports 0 to the exit callback.
 */
public class loginChass {

    public interface exitCb {
        void cb(int st);
    }

    private final RelativeLayout webLay;
    private WebView webView;
    private TextView btnClose;

    public loginChass(RelativeLayout webLay, String ip, final exitCb cb) {
        this.webLay = webLay;
        Context ctx = webLay.getContext();
        webView = new WebView(ctx);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webLay.addView(webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        btnClose = new TextView(ctx);
        btnClose.setText("关闭");
        btnClose.setTextColor(Color.WHITE);
        btnClose.setBackgroundColor(Color.parseColor("#B46506"));
        btnClose.setPadding(24, 12, 24, 12);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        webLay.addView(btnClose, lp);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
                if (cb != null) cb.cb(0);
            }
        });
        webView.loadUrl(ip.startsWith("http") ? ip : "http://" + ip);
    }

    private void close() {
        if (webView != null) {
            webLay.removeView(webView);
            webView.destroy();
            webView = null;
        }
        if (btnClose != null) {
            webLay.removeView(btnClose);
            btnClose = null;
        }
    }
}

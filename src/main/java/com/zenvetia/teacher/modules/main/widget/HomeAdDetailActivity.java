/*
 * Shows the web page named by "url" in the intent's "bundle" extra, in a WebView added to the home
 * frame's fl_content, under the title 详情.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvetia.teacher.R;

public class HomeAdDetailActivity extends HomeFrameActivity {

    public HomeAdDetailActivity() {
        super(R.layout.activity_home_frame, "详情", null);
    }

    @Override
    protected void initView() {
        super.initView();
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        ((ViewGroup) findViewById(R.id.fl_content)).addView(webView);
        webView.loadUrl(getIntent().getBundleExtra("bundle").getString("url"));
    }
}

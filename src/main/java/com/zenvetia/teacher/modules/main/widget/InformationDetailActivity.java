/*
 * Displays one web page in a WebView, taking its address from the "url" string in the "bundle"
 * extra. initContentView sets up the view and reads the address, and initView sets the title and
 * loads it.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;

/**
 * 资讯详情: shows the page of extra "url".
 */
public class InformationDetailActivity extends BaseActivity {
    protected WebView webView;
    protected String mUrl;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_web_detail);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes link navigation load inside this WebView rather than being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        mUrl = getIntent().getBundleExtra("bundle").getString("url");
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("资讯详情");
        webView.loadUrl(mUrl);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

/*
 * Loads a web page, with JavaScript enabled, into the layout's web_view, taking the address from
 * the intent, and closes when the back button is tapped.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.view.View;
import android.webkit.WebView;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;

/**
 * 主界面弹窗跳转的H5页面，地址在 "bundle" 的 url 中
 */
public class HaveVersionTipActivity extends BaseActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_have_version_tip);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Needs a "bundle" extra holding a "url" string; without the bundle, getBundleExtra gives
        // null and this line throws.
        webView.loadUrl(getIntent().getBundleExtra("bundle").getString("url"));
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

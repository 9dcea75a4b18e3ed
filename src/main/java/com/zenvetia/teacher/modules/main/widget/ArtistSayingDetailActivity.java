/*
 * Extends the information detail screen with an article id, a share button and a JavaScript
 * bridge. The share button sends share info, opens the system text share chooser with mUrl, then
 * signals success. Page script reports likes through collect, which turns each call into an
 * ArtistSayingCollectEvent.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.zenvetia.teacher.AppContext;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.event.ArtistSayingCollectEvent;
import com.zenvetia.teacher.event.ShareNeedInfoEvent;
import com.zenvetia.teacher.event.ShareSuccessEvent;
import com.zenvetia.teacher.utils.StringUtils;

/**
 * 大咖说详情 (extras id, url): the article page. The page reports its like through
 * window.android.collect("1"/"0"); the share button counts as share type 1.
 */
public class ArtistSayingDetailActivity extends InformationDetailActivity {
    private String mId;

    @Override
    protected void initData() {
        mId = getIntent().getBundleExtra("bundle").getString("id");
        // Registered under the name android so page script can call collect(). webView comes from
        // the parent class and must already exist when this runs.
        webView.addJavascriptInterface(this, "android");
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("大咖说");
        findViewById(R.id.tv_share).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mId is parsed to an int before posting, and the user id comes from the stored
                // login info.
                sendEvent(new ShareNeedInfoEvent(StringUtils.parseInt(mId), AppContext.getInstance().getLoginInfoFromDb().getUid(), 1));
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, mUrl), "分享"));
                // startActivity returns at once, so this event is posted before the user has
                // picked a share target.
                sendEvent(new ShareSuccessEvent());
            }
        });
    }

    @JavascriptInterface
    public void collect(final String type) {
        // JavascriptInterface methods run on a WebView thread, not the UI thread, so the event is
        // posted from runOnUiThread. The type string is passed through unchanged.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendEvent(new ArtistSayingCollectEvent(mId, type));
            }
        });
    }
}

package com.zenvetia.teacher.modules.personal.widget;

import android.view.View;
import android.widget.TextView;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;

/**
 * The feedback screen: its title and the way back.
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_personal_page);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

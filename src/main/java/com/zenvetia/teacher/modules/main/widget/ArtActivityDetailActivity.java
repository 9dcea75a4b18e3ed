/*
 * Shows one activity in the same row layout as the list and lets the user change its state. A
 * button press sends UpdatePromotionalStateRequest through the presenter. On a code-0 reply the
 * screen broadcasts UpdatePromotionalStateEevnt with the new id, state and stage. It then either
 * closes for state 3, or replaces mBean with the returned bean and redraws. The publish label
 * depends on mBean.state, so show() must run again after every change.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.event.UpdatePromotionalStateEevnt;
import com.zenvetia.teacher.modules.main.bean.ArtActivityBean;
import com.zenvetia.teacher.modules.main.presenter.UpdatePromotionalStatePresenterImpl;
import com.zenvetia.teacher.modules.main.view.UpdatePromotionalStateView;
import com.zenvetia.teacher.modules.main.viewholder.ArtActivityViewHolder;
import com.zenvetia.teacher.modules.main.vo.UpdatePromotionalStateRequest;
import com.zenvetia.teacher.modules.main.vo.UpdatePromotionalStateResponse;

/**
 * 活动详情 (extra "datas"): publishes (state 2), withdraws (state 1) or deletes (state 3) the activity.
 */
public class ArtActivityDetailActivity extends BaseActivity implements UpdatePromotionalStateView {
    private ArtActivityBean mBean;
    private ArtActivityViewHolder mHolder;
    private TextView tv_publish;
    private UpdatePromotionalStatePresenterImpl mPresenter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_art_activity_detail);
    }

    @Override
    public void initPresenter() {
        mPresenter = new UpdatePromotionalStatePresenterImpl(this);
    }

    @Override
    protected void initData() {
        // initView calls show(), which reads mBean, so this read must run first; the "bundle"
        // extra must contain "datas".
        mBean = (ArtActivityBean) getIntent().getBundleExtra("bundle").getSerializable("datas");
    }

    @Override
    protected void initView() {
        ViewGroup fl_detail = findViewById(R.id.fl_detail);
        // Reuses the list row holder so the detail matches the list item. Its itemView is added to
        // fl_detail by hand because no RecyclerView hosts it.
        mHolder = new ArtActivityViewHolder(fl_detail, R.layout.item_art_activity);
        fl_detail.addView(mHolder.itemView);
        tv_publish = findViewById(R.id.tv_publish);
        show();
    }

    private void show() {
        mHolder.setData(mBean);
        // State 2 means published, so the button offers to cancel publishing; any other state
        // offers to publish.
        tv_publish.setText(mBean.state == 2 ? "取消发布" : "发布");
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the state. Published (2) requests 1, and any other state requests 2; for
                // example, a withdrawn activity in state 1 sends 2.
                update(mBean.state == 2 ? 1 : 2);
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update(3);
            }
        });
    }

    /**
     * The request id comes from the current mBean, so after a reply replaces mBean, the next press
     * uses the returned bean's id.
     */
    private void update(int state) {
        UpdatePromotionalStateRequest request = new UpdatePromotionalStateRequest();
        request.id = mBean.id;
        request.state = state;
        showProgress(getResources().getString(R.string.wait_moment));
        mPresenter.updatePromotionalState(request);
    }

    @Override
    public void updatePromotionalCallback(UpdatePromotionalStateResponse response) {
        // The toast shows msg whatever the code; state and UI change only when code is 0.
        showToast(response.msg);
        if (response.code == 0) {
            sendEvent(new UpdatePromotionalStateEevnt(response.data.id, response.data.state, response.data.stage));
            // A deleted activity closes the screen instead of redrawing. The event has already
            // been sent, so listeners learn of the deletion first.
            if (response.data.state == 3) {
                finish();
            } else {
                mBean = response.data;
                show();
            }
        }
    }

    @Override
    public void updatePromotionalError() {
        // On failure mBean is left as it was, so the button keeps its old label and the user can
        // press again.
        showToast("网络异常");
    }
}

/*
 * Hosts an ArtActFragment list in fl_container and an add button that fetches all grade labels
 * before opening PromotionalActivity. A click asks mLabelPresenter for every label and shows a
 * progress message. The presenter answers through getAllLabelCallBack, which checks the response
 * and either shows a message or forwards the label map.
 */
package com.zenvetia.teacher.modules.art;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.base.BaseActivity;
import com.zenvetia.teacher.common.constants.UMengType;
import com.zenvetia.teacher.modules.main.fragment.ArtActFragment;
import com.zenvetia.teacher.modules.main.presenter.GetLabelPresenterImpl;
import com.zenvetia.teacher.modules.main.presenter.GetPromotionalPresenterImpl;
import com.zenvetia.teacher.modules.main.view.IGetLabelView;
import com.zenvetia.teacher.modules.main.vo.GetPromotionalRequest;
import com.zenvetia.teacher.modules.main.vo.GrowAllLabelResponse;
import com.zenvetia.teacher.modules.main.vo.GrowLabelRequest;
import com.zenvetia.teacher.modules.main.vo.GrowLabelResponse;
import com.zenvetia.teacher.modules.main.widget.PromotionalActivity;
import com.zenvetia.teacher.utils.CommonUtils;
import com.zenvetia.teacher.utils.Toast;

import java.io.Serializable;

/**
 * 美术界面
 */


public class ArtActivity extends BaseActivity implements IGetLabelView {
    private GetPromotionalRequest mRequest;

    private GetPromotionalPresenterImpl mPresenter;
    /**
     * Created in initPresenter. The add button's click handler uses it, so initPresenter must have
     * run before the button is tapped.
     */
    private GetLabelPresenterImpl mLabelPresenter;

    /**
     * Opens this screen from any Context without extras.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, ArtActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_art);
        findViewById(R.id.tv_add_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLabelPresenter.getAllLable(new GrowLabelRequest(0));
                showProgress(getResources().getString(R.string.wait_moment));
            }
        });
        ArtActFragment artActFragment = new ArtActFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, artActFragment).commit();
    }

    @Override
    public void initPresenter() {
        mLabelPresenter = new GetLabelPresenterImpl(this);
    }

    @Override
    protected void initEvent() {}


    @Override
    public void getLabelCallBack(GrowLabelResponse response) {}

    @Override
    public void getAllLabelCallBack(GrowAllLabelResponse allLabelResponse) {
        // A nonzero code shows the server's msg. Code 0 with a null or empty map does nothing
        // further.
        if (allLabelResponse.code == 0) {
            if (allLabelResponse.data != null && allLabelResponse.data.size() > 0) {
                // Reads both keys "1" and "2". If both lists are empty, a message is shown instead
                // of opening the next screen; one non-empty list is enough to continue.
                if (allLabelResponse.data.get("1").size() == 0 && allLabelResponse.data.get("2").size() == 0) {
                    Toast.makeText(this, "年级指标未配置", android.widget.Toast.LENGTH_SHORT).show();
                } else {
                    CommonUtils.getCountByUmeng(this, UMengType.GOTO_Art_creat);
                    Bundle bundle = new Bundle();
                    // The whole map is passed under the key "lable", so it must be Serializable at
                    // runtime for this cast to succeed.
                    bundle.putSerializable("lable", (Serializable) allLabelResponse.data);
                    toActivity(PromotionalActivity.class, bundle);
                }
            }
        } else {
            Toast.makeText(this, allLabelResponse.msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getLabelError() {}
}

/*
 * Creates a homework assignment and reports to a CreatHomeworkView. initModel builds the
 * CreateHomeworkModelImpl, and createHomework sends the request through it; the listener parses
 * success into the CreatHomeworkOrExamResponse type that exam creation also uses, or calls
 * creatFailure.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.CreateHomeworkModelImpl;
import com.zenvetia.teacher.modules.main.view.CreatHomeworkView;
import com.zenvetia.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.zenvetia.teacher.modules.main.vo.CreateHomeworkRequest;
import com.zenvetia.teacher.utils.JsonUtils;

/***
 *
 * 创建作业
 *
 */
public class CreateHomeworkPresenterImpl extends BasePresenter<CreatHomeworkView> {
    /**
     * Assigned only in initModel, so createHomework needs initModel to have run first.
     */
    private CreateHomeworkModelImpl mCreateHomeworkModel;

    public CreateHomeworkPresenterImpl(CreatHomeworkView view) {
        super(view);
    }

    public void createHomework(CreateHomeworkRequest request) {
        // The listener comes from the no-argument constructor, and each callback runs the base
        // handling before the view call.
        mCreateHomeworkModel.createHomework(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The reply string is parsed with JsonUtils.deserializeWithNull before it reaches
                // creatSuccess.
                mView.creatSuccess(JsonUtils.deserializeWithNull(data,CreatHomeworkOrExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The view gets only a bare creatFailure, with no exception details.
                mView.creatFailure();
            }
        });
    }

    @Override
    public void initModel() {

        mCreateHomeworkModel = new CreateHomeworkModelImpl();
    }
}

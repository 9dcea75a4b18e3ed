/*
 * Creates an exam and reports the outcome to a CreatExamView. initModel builds the
 * CreateExamModelImpl that createExam sends the request through, and the anonymous listener either
 * parses a successful reply with JsonUtils.deserializeWithNull or calls creatFailure.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.CreateExamModelImpl;
import com.zenvetia.teacher.modules.main.view.CreatExamView;
import com.zenvetia.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.zenvetia.teacher.modules.main.vo.CreateExamRequest;
import com.zenvetia.teacher.utils.JsonUtils;

/***
 *
 * 创建考试
 *
 */
public class CreatExamPresenterImpl extends BasePresenter<CreatExamView> {
    /**
     * Set only in initModel; createExam dereferences it, so initModel has to run first.
     */
    private CreateExamModelImpl mCreateExamModel;

    public CreatExamPresenterImpl(CreatExamView view) {
        super( view );
    }


    public void createExam(CreateExamRequest request){
    // The response type is shared with homework creation.
    mCreateExamModel.createExam( request, new TransactionListener() {
        @Override
        public void onSuccess(String data) {
            // The base listener's onSuccess runs before the reply string is parsed and passed to
            // creatSuccess.
            super.onSuccess( data );
            mView.creatSuccess( JsonUtils.deserializeWithNull(data,CreatHomeworkOrExamResponse.class) );
        }

        @Override
        public void onFailure(NetWorkException e) {
            super.onFailure( e );
            // Only a bare creatFailure reaches the view; the exception goes only to the base
            // listener's onFailure.
            mView.creatFailure();
        }
    } );

    }

    @Override
    public void initModel() {
        mCreateExamModel =new CreateExamModelImpl();
    }
}

/*
 * Drives three exam-library operations for one view: listing the library, loading one entry's info
 * and deleting an exam paper. All three share the model built in initModel. Each pairs a model
 * call with a listener bound to the view. The listener's success branch parses the string reply
 * into a typed response, and its failure branch reports an error callback specific to that
 * operation. The base listener's handling always runs before the view is notified.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetExamLibraryModelImpl;
import com.zenvetia.teacher.modules.main.view.GetExamLibraryView;
import com.zenvetia.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.zenvetia.teacher.modules.main.vo.DelExamPaperRequest;
import com.zenvetia.teacher.modules.main.vo.DelExamPaperResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamLibraryInfoRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamLibraryRequest;
import com.zenvetia.teacher.modules.main.vo.GetExamLibraryResponse;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetExamLibraryPresenterImpl extends BasePresenter<GetExamLibraryView> {

    /**
     * Assigned only in initModel and used by all three operations; calling any of them before
     * initModel dereferences null.
     */
    private GetExamLibraryModelImpl mGetExamLibraryModel;

    public GetExamLibraryPresenterImpl(GetExamLibraryView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetExamLibraryModel = new GetExamLibraryModelImpl();
    }

    public void getExamLibrary(GetExamLibraryRequest param) {
        mGetExamLibraryModel.getExamLibrary(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The list reply is parsed with plain deserialize into GetExamLibraryResponse.
                mView.getExamLibrarySuccess(JsonUtils.deserialize(data, GetExamLibraryResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getExamLibraryError();
            }
        });
    }

    public void getExamLibraryInfo(GetExamLibraryInfoRequest param) {
        mGetExamLibraryModel.getExamLibraryInfo(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Unlike the list call, the info reply is parsed with deserializeWithNull and into
                // CreatHomeworkOrExamResponse, not a type named after this request.
                mView.getExamLibraryInfoSuccess(JsonUtils.deserializeWithNull(data, CreatHomeworkOrExamResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // Each operation has its own error callback, so the view can tell an info failure
                // from a list or delete failure.
                mView.getExamLibraryInfoError();
            }
        });
    }

    public void delExamPaper(DelExamPaperRequest param) {
        mGetExamLibraryModel.delExamPaper(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Delete replies, like info replies, go through deserializeWithNull; only the list
                // call in this class uses plain deserialize.
                mView.delExamPaperSuccess(JsonUtils.deserializeWithNull(data, DelExamPaperResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.delExamPaperError();
            }
        });
    }
}

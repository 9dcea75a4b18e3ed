/*
 * Loads and deletes student archive records for one view, with both operations going through a
 * single model instance. Each call hands the model a request and a TransactionListener bound to
 * the view. A list reply is parsed with JsonUtils.deserialize into a NewStudentArchivesResponse. A
 * delete reply is parsed with JsonUtils.deserializeWithNull into a CallbackBaseResponse. Each
 * failure goes to its own error method on the view, and neither error method takes arguments.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.GetStudentArchivesModelImpl;
import com.zenvetia.teacher.modules.main.view.IGetStudentArchivesView;
import com.zenvetia.teacher.modules.main.vo.DelArchivesRequest;
import com.zenvetia.teacher.modules.main.vo.NewStudentArchivesResponse;
import com.zenvetia.teacher.modules.main.vo.StudentArchiversInfoRequest;
import com.zenvetia.teacher.utils.JsonUtils;

public class GetStudentArchivesPresenterImpl extends BasePresenter<IGetStudentArchivesView> {

    /**
     * Shared by both requests and created only in initModel. initModel must run before either
     * request, or the call throws a NullPointerException.
     */
    private GetStudentArchivesModelImpl mGetStudentArchivesModel;

    public GetStudentArchivesPresenterImpl(IGetStudentArchivesView view) {
        super(view);
    }

    @Override
    public void initModel() {
        mGetStudentArchivesModel = new GetStudentArchivesModelImpl();
    }

    public void getStudentArchivesList(StudentArchiversInfoRequest param) {
        mGetStudentArchivesModel.getStudentArchives(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                // The base listener's onSuccess runs before the parsed list reaches the view.
                super.onSuccess(data);
                mView.getStudentArchivesListCallback(JsonUtils.deserialize(data, NewStudentArchivesResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                mView.getStudentArchivesListError();
            }
        });
    }

    public void delArchives(DelArchivesRequest param) {
        mGetStudentArchivesModel.delArchives(param, new TransactionListener(mView) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // This reply is parsed with deserializeWithNull, not with deserialize as the list
                // reply is.
                mView.delArchivesCallback(JsonUtils.deserializeWithNull(data, CallbackBaseResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                super.onFailure(e);
                // The exception is not forwarded, so the view learns only that the delete failed.
                mView.delArchivesError();
            }
        });
    }
}

/*
 * Creates a student archive and reports the result to a CreatArchivesView. initModel builds the
 * CreateArchivesModelImpl that createArchives uses, and the anonymous listener parses success into
 * a CreatStudentArcResponse with JsonUtils.deserializeWithNull and turns any failure into
 * creatFailure.
 */
package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.base.BasePresenter;
import com.zenvetia.teacher.common.exception.NetWorkException;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.modules.main.model.CreateArchivesModelImpl;
import com.zenvetia.teacher.modules.main.view.CreatArchivesView;
import com.zenvetia.teacher.modules.main.vo.CreatStudentArcResponse;
import com.zenvetia.teacher.modules.main.vo.CreateArchivesRequest;
import com.zenvetia.teacher.utils.JsonUtils;

/**
 *
 * 创建档案
 *
 */

public class CreateArchivesPresenterImpl extends BasePresenter<CreatArchivesView>{

    /**
     * Null until initModel runs; createArchives relies on it being set.
     */
    private CreateArchivesModelImpl createArchivesModel;
    public CreateArchivesPresenterImpl(CreatArchivesView view) {
        super(view);
    }


    public void createArchives(CreateArchivesRequest request){

        createArchivesModel.createArchives(request, new TransactionListener() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The base listener's onSuccess runs first, then the parsed response goes to
                // creatSuccess.
                mView.creatSuccess(JsonUtils.deserializeWithNull(data, CreatStudentArcResponse.class));
            }

            @Override
            public void onFailure(NetWorkException e) {
                // This handler calls only the view's creatFailure; the exception is passed neither
                // to the base listener nor to the view.
                mView.creatFailure();
            }
        });

    }

    @Override
    public void initModel() {
        createArchivesModel =new CreateArchivesModelImpl();
    }
}

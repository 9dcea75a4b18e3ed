/*
 * Fetches a student's archive scores by forwarding a GetStudentArchivesRequest and the caller's
 * listener to the inherited get helper, aimed at URLs.getStudentArchivesScore.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetStudentArchivesRequest;

public class GetStudentArchivesScoreModelImpl extends BaseModel {

    public void getStudentArchivesScore(GetStudentArchivesRequest param, TransactionListener mTransactionListener) {
        get(URLs.getStudentArchivesScore, param, mTransactionListener);
    }


}

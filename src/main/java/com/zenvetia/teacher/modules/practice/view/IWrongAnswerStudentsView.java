/*
 * Receives the outcome of one wrong-answer fetch: the parsed reply on success, or the error call
 * on network failure.
 */
package com.zenvetia.teacher.modules.practice.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.practice.vo.response.WrongAnswerStudentsResponse;

public interface IWrongAnswerStudentsView extends IBaseView {

    void getWrongAnswerStudentsCallback(WrongAnswerStudentsResponse wrongAnswerStudentsResponse);

    void getWrongAnswerStudentsError();
}

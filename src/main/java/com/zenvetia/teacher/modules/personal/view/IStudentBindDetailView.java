/*
 * Callbacks for the two class-binding fetches. Each request ends either in its CallBack with the
 * parsed reply or in its Error method on network failure.
 */
package com.zenvetia.teacher.modules.personal.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.personal.vo.ClassBindDetailResponse;
import com.zenvetia.teacher.modules.personal.vo.ClassBindResponse;

public interface IStudentBindDetailView extends IBaseView {

    void getClassBindListCallBack(ClassBindResponse classBindResponse);

    void getClassBindDetailCallBack(ClassBindDetailResponse classBindDetailResponse);

    void getClassBindListError();

    void getClassBindDetailError();
}

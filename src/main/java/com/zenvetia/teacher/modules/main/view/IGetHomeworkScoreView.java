/*
 * Contract with two success callbacks, for homework scores and homework misses. Both share one
 * error callback, which does not say which request failed.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkMissResponse;
import com.zenvetia.teacher.modules.main.vo.GetHomeworkScoreResponse;

public interface IGetHomeworkScoreView extends IBaseView {

    void getHomeworkScoreCallback(GetHomeworkScoreResponse response);

    void getHomeworkMissCallback(GetHomeworkMissResponse response);

    void getHomeworkScoreError();
}

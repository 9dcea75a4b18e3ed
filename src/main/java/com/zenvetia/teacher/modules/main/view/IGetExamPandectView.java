/*
 * Receives four separate exam responses, each through its own callback: pandect, score, miss and
 * contract. The interface declares one error method, getExamPandectError, rather than one per
 * response.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetExamContractResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamMissResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamPandectResponse;
import com.zenvetia.teacher.modules.main.vo.GetExamScoreResponse;

public interface IGetExamPandectView extends IBaseView {

    void getExamPandectCallback(GetExamPandectResponse response);

    void getExamScoreCallback(GetExamScoreResponse response);

    void getExamMissCallback(GetExamMissResponse response);

    void getExamContractCallback(GetExamContractResponse response);

    void getExamPandectError();
}

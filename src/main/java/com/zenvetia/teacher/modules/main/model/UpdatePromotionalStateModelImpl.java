/*
 * Changes a promotional activity's state: updatePromotionalState sends its
 * UpdatePromotionalStateRequest to URLs.updateActivityState through the inherited get helper and
 * reports back through the listener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.UpdatePromotionalStateRequest;

public class UpdatePromotionalStateModelImpl extends BaseModel {


    public void updatePromotionalState(UpdatePromotionalStateRequest param, TransactionListener mTransactionListener) {
        get(URLs.updateActivityState, param, mTransactionListener);

    }

}

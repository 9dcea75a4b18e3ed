/*
 * View callbacks for changing the promotional state: the typed update response on success, or a
 * no-argument failure signal.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.UpdatePromotionalStateResponse;

/**
 * 修改职称,
 *
 */
public interface UpdatePromotionalStateView extends IBaseView {
    void updatePromotionalCallback(UpdatePromotionalStateResponse promotionalStateResponse);

    void updatePromotionalError();
}

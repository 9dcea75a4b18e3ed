/*
 * Receives the reply to creating a promotional item as a CreatPromotionalResponse, or an error
 * notice with no arguments.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.CreatPromotionalResponse;

public interface ICreatPromotionalView extends IBaseView {

    void creatPromotionalCallback(CreatPromotionalResponse creatPromotionalResponse);

    void creatPromotionalError();
}

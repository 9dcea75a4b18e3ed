/*
 * Built only through its int constructor, which stores id; there is no no-argument constructor.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetPromotionalDetailRequest extends BaseRequest{


    public int id;
    public GetPromotionalDetailRequest(int id) {
        this.id=id;
    }
}

/*
 * Request body carrying the teacher's new avatar as head_img, set when it is constructed.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class UpdateTeacherInfoRequest extends BaseRequest {
    public String head_img;

    public UpdateTeacherInfoRequest(String head_img) {
        this.head_img = head_img;
    }
}

/*
 * Request with an int id defaulting to 0 and stype preset to 3.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetExamContractRequest extends BaseRequest{

    public int id;
    public int stype = 3;
}

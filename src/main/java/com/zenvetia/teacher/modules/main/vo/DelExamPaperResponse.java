/*
 * Reply to paper deletion; it adds nothing beyond the base response fields.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;

public class DelExamPaperResponse extends CallbackBaseResponse {
}

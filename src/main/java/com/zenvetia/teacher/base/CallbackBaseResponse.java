package com.zenvetia.teacher.base;

/**
 * The envelope of the replies that presenters hand to their views.
 */
public class CallbackBaseResponse extends BaseResponse {
}

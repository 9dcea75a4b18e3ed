package com.zenvetia.teacher.base;

/**
 * The reply envelope: code 0 is success, msg the server's message. Subclasses declare their own data.
 */
public class BaseResponse {
    public int code;
    public String msg;
}

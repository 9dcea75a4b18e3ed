/*
 * Checked exception for failed requests, made from a message or a wrapped cause.
 */
package com.zenvetia.teacher.common.exception;

public class NetWorkException extends Exception {

    public NetWorkException(String msg) {
        super(msg);
    }

    public NetWorkException(Throwable cause) {
        super(cause);
    }
}

/*
 * Stand-in for the xUtils 2 library: the failure of an HTTP transfer.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(Throwable cause) {
        super(cause);
    }
}

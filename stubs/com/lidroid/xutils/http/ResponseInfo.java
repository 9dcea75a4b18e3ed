/*
 * Stand-in for the xUtils 2 library: the result of a finished transfer.
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}

/*
 * Stand-in for the xUtils 2 library: the failure of a database call.
 */
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(Throwable cause) {
        super(cause);
    }
}

package com.zenvetia.teacher.base;

/**
 * Base of every request: the public fields of a subclass are the server's parameters, sent under their own names.
 */
public class BaseRequest {
}

package com.zenvetia.teacher.event;

/**
 * A share finished.
 */
public class ShareSuccessEvent {
}

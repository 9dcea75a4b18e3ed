package com.zenvetia.teacher.event;

/**
 * Reload the activity list.
 */
public class RefPromotionalEevnt {
}

package com.zenvetia.teacher.event;

/**
 * The stored class list changed.
 */
public class UpdateGradeEvent {
}

package com.zenvetia.teacher.event;

/**
 * Activity id changed state and stage; state 3 means it was removed.
 */
public class UpdatePromotionalStateEevnt {

    public int id;
    public int state;
    public int stage;

    public UpdatePromotionalStateEevnt(int id, int state, int stage) {
        this.id = id;
        this.state = state;
        this.stage = stage;
    }
}

package com.zenvetia.teacher.event;

import com.squareup.otto.Bus;

/**
 * The app's single Otto bus. BaseActivity and BaseFragment register themselves on it.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus();

    private BusProvider() {
    }

    public static Bus getBusInstance() {
        return BUS;
    }
}

// Stand-in for the EasyRecyclerView library's NoScroolLinearManager: a vertical LinearLayoutManager that never scrolls.
package com.easyrecyclerview.manager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class NoScroolLinearManager extends LinearLayoutManager {

    public NoScroolLinearManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

/*
 * An item animator that keeps RecyclerView's default animations unchanged.
 */
package com.zenvetia.teacher.common.views.selectView;

import android.support.v7.widget.DefaultItemAnimator;

public class DefaultAnimator extends DefaultItemAnimator {
}

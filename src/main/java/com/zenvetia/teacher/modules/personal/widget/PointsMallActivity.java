package com.zenvetia.teacher.modules.personal.widget;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.widget.HomeFrameActivity;

/**
 * The points mall: its title and the way back.
 */
public class PointsMallActivity extends HomeFrameActivity {

    public PointsMallActivity() {
        super(R.layout.activity_personal_page, "积分商城", null);
    }
}

package com.zenvetia.teacher.modules.personal.widget;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.widget.HomeFrameActivity;

/**
 * The feedback screen: its title and the way back.
 */
public class FeedBackActivity extends HomeFrameActivity {

    public FeedBackActivity() {
        super(R.layout.activity_personal_page, "意见反馈", null);
    }
}

package com.zenvetia.teacher.modules.personal.widget;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.widget.HomeFrameActivity;

/**
 * The settings screen: its title and the way back.
 */
public class SettingActivity extends HomeFrameActivity {

    public SettingActivity() {
        super(R.layout.activity_personal_page, "设置", null);
    }
}

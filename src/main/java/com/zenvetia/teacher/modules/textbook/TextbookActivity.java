/*
 * Shows the 我的教材 screen in the home-frame layout; nothing more is set up here.
 */
package com.zenvetia.teacher.modules.textbook;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.main.widget.HomeFrameActivity;

public class TextbookActivity extends HomeFrameActivity {

    public TextbookActivity() {
        super(R.layout.activity_home_frame, "我的教材", null);
    }
}

/*
 * Shows ExamFragment inside the shared home frame layout, under the title 模拟考试, with a back button
 * that closes the screen.
 */
package com.zenvetia.teacher.modules.main.widget;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.task.ExamFragment;

public class ExamActivity extends HomeFrameActivity {

    public ExamActivity() {
        super(R.layout.activity_home_frame, "模拟考试", new ExamFragment());
    }
}

/*
 * Frames HomeworkFragment under the 作业管理 title in the shared home frame layout.
 */
package com.zenvetia.teacher.modules.main.widget;

import com.zenvetia.teacher.R;
import com.zenvetia.teacher.modules.task.HomeworkFragment;

public class LayoutedHomeworkActivity extends HomeFrameActivity {

    public LayoutedHomeworkActivity() {
        super(R.layout.activity_home_frame, "作业管理", new HomeworkFragment());
    }
}

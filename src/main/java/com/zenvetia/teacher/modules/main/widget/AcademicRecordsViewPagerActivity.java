/*
 * Unpacks the archive response from the "bundle" extra and shows a single 学业成绩 page through the
 * parent's showPages. That page receives the score list and score record lists from the "1" level,
 * plus the current grade text and grade number.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.os.Bundle;

import com.zenvetia.teacher.modules.main.fragment.AcademicRecordsFragment;
import com.zenvetia.teacher.modules.main.vo.StudentArchivesScoreResponse;

/**
 * A student's archive scores, one AcademicRecordsFragment page per record type (the response holds type "1").
 */
public class AcademicRecordsViewPagerActivity extends TrackRecordActivity {

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The bundle must carry the "response" key. The chained reads on the next line also need
        // both "1" levels to be non-null.
        StudentArchivesScoreResponse.DataBean data = (StudentArchivesScoreResponse.DataBean) bundle.getSerializable("response");
        showPages("学业档案", new String[]{"学业成绩"}, AcademicRecordsFragment.newInstance(1, bundle.getString("curGrades"),
                data.score_list._$1.score_list, data.score_record._$1.score_record, bundle.getInt("curGrade")));
    }
}

/*
 * Robolectric tests drive the review-detail screens against TestServer, which is started signed in
 * before each test and stopped after it. The open helper builds ReviewStudentDetailActivity with a
 * "bundle" extra that carries fromType, a room name and a room id. Each test polls with
 * TestServer.await until the server's replies have filled the analysis text or the record list,
 * and only then asserts. The class-level test also checks that tapping a room starts the student
 * screen, passing on the same fromType and that room's id.
 */
package com.zenvetia.teacher.modules.particulars.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.modules.main.bean.ExamRecordBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReviewDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.startSignedIn();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * The tests show that fromType 1 gives the test-score analysis and fromType 2 the self-review
     * analysis. The room name and id land in the title and in the requests.
     */
    private ReviewStudentDetailActivity open(int fromType) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        bundle.putString("room_name", "一年级1班");
        bundle.putString("room_id", "101");
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first requests are sent before the test reads anything.
        return Robolectric.buildActivity(ReviewStudentDetailActivity.class, new Intent().putExtra("bundle", bundle)).setup().get();
    }

    @Test
    public void testViewShowsRoomAnalysisAndStudentRecords() throws Exception {
        ReviewStudentDetailActivity activity = open(1);
        TextView analysis = activity.findViewById(R.id.tv_analysis);
        RecyclerView rv = ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        RecyclerArrayAdapter<ExamRecordBean> adapter = (RecyclerArrayAdapter<ExamRecordBean>) rv.getAdapter();
        // Both the analysis and the record list are filled from server replies, so the test waits
        // for both. Reading them any earlier would see empty views.
        TestServer.await(() -> analysis.length() > 0 && adapter.getCount() == 2);
        assertEquals("一年级1班 测试成绩分析", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The figures fit two scores, 95 and 50: (95 + 50) / 2 = 72.5, and one of two students in
        // a band is 50%. The headcount of 3 is reported separately from the scored students.
        assertEquals("人数: 3  平均分: 72.5  最高分: 95  最低分: 50\n优秀: 1人 (50%)\n良好: 0人 (0%)\n中等: 0人 (0%)\n不及格: 1人 (50%)",
                analysis.getText().toString());
        assertEquals("节奏复习", adapter.getItem(0).name);

        // Tapping the student label opens an AlertDialog list of students. Item position 1 picks
        // the second entry, and the records reload for that student only.
        activity.findViewById(R.id.tv_student).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
        TestServer.await(() -> adapter.getCount() == 1);
        assertEquals("学生: 李思雨 ▼", ((TextView) activity.findViewById(R.id.tv_student)).getText().toString());
        assertEquals("唱歌练习复习", adapter.getItem(0).name);
    }

    @Test
    public void practiceViewShowsReviewAnalysis() throws Exception {
        TextView analysis = open(2).findViewById(R.id.tv_analysis);
        TestServer.await(() -> analysis.length() > 0);
        assertTrue(analysis.getText().toString().startsWith("人数: 3  自评人数: 2"));
    }

    @Test
    public void classViewAnalysesAllRoomsAndOpensOne() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", 2);
        ReviewClassDetailActivity activity = Robolectric.buildActivity(ReviewClassDetailActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        TextView analysis = activity.findViewById(R.id.tv_analysis);
        TestServer.await(() -> analysis.length() > 0);
        // Across all rooms there are 14 students, and 4 of them did the self-review.
        assertTrue(analysis.getText().toString().startsWith("人数: 14  自评人数: 4"));
        ListView rooms = activity.findViewById(R.id.lv_rooms);
        // The adapter holds one entry per room, six in all.
        assertEquals(6, rooms.getAdapter().getCount());

        // Position 2 is room 301. The started screen must receive fromType 2 and that room id in
        // its bundle.
        rooms.performItemClick(null, 2, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReviewStudentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getBundleExtra("bundle").getInt("fromType"));
        assertEquals("301", next.getBundleExtra("bundle").getString("room_id"));
    }
}

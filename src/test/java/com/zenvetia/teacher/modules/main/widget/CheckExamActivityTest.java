/*
 * Checks the exam-result and homework-record screens, each opened with an id nested in a "bundle"
 * extra and a chosen tab, against data seeded on the test server. open builds the activity and
 * selects the tab. content and the imported row, text and until helpers then read views that
 * asynchronous replies fill. The exam test walks all four tabs, including paging and a name search
 * on the score tab. The homework test reads the score and missing tabs and sends a reminder.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zenvetia.teacher.modules.main.fragment.TeachToolFragmentTest.row;
import static com.zenvetia.teacher.modules.main.fragment.TeachToolFragmentTest.text;
import static com.zenvetia.teacher.modules.main.fragment.TeachToolFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CheckExamActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.startSignedIn();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * The id goes in a nested Bundle under "bundle", not as a direct Intent extra. The tab is
     * selected after setup, once the activity is created and resumed.
     */
    private static Activity open(Class<? extends Activity> cls, int id, int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        Activity activity = Robolectric.buildActivity(cls, new Intent().putExtra("bundle", bundle)).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        return activity;
    }

    /**
     * The lambda yields null while the text view is empty and the text once it has any, for until
     * to poll on.
     */
    private static String content(Activity activity) throws Exception {
        final TextView view = activity.findViewById(R.id.tv_content);
        return until(() -> view.length() > 0 ? view.getText().toString() : null);
    }

    /**
     * Handed-in count 3/5 is the three results over the five students of both rooms.
     */
    @Test
    public void examTabsFillFromItsResults() throws Exception {
        // Exam 21: rooms 101 (1001-1003) and 102 (1004-1005); results 1001 95, 1002 50, 1004 100; pass line 60.
        assertTrue(content(open(CheckExamActivity.class, 21, 0)).contains("交卷: 3/5"));
        Activity exam = open(CheckExamActivity.class, 21, 1);
        assertEquals("50", text(row(exam, R.id.recyclerView, 1), R.id.tv_item_exam_score_stu_score));
        // Three a page: the footer asks for page 2, which is empty and ends the paging.
        RecyclerArrayAdapter scores = (RecyclerArrayAdapter) ((EasyRecyclerView) exam.findViewById(R.id.recyclerView)).getRecyclerView().getAdapter();
        // The last adapter position is the footer. Once its view type is the no-more layout,
        // paging has stopped and getCount holds only the real rows.
        TestServer.await(() -> scores.getItemViewType(scores.getItemCount() - 1) == R.layout.view_nomore);
        assertEquals(3, scores.getCount());
        ((SearchView) exam.findViewById(R.id.score_search)).setQuery("李", true);
        // a search while a page is on its way would mix the two
        TestServer.await(() -> scores.getCount() == 1 && scores.getItemViewType(1) == R.layout.view_nomore);
        assertEquals("李思雨", text(row(exam, R.id.recyclerView, 0), R.id.tv_item_exam_score_stu_name));
        ((SearchView) exam.findViewById(R.id.score_search)).setQuery("", false);
        // The query is cleared without submitting, yet the full three rows must come back.
        TestServer.await(() -> scores.getCount() == 3);
        assertEquals("刘子轩", text(row(open(CheckExamActivity.class, 21, 2), R.id.recyclerView, 1), R.id.tv_item_exam_miss_name));
        // Room 101 holds results 95 and 50, which give average (95+50)/2 = 72.5. One of the two
        // reaches the pass line of 60, giving 50%.
        assertTrue(content(open(CheckExamActivity.class, 21, 3)).contains("一年级1班  平均分: 72.5  最高分: 95  最低分: 50  及格率: 50%"));
    }

    @Test
    public void homeworkRecordListsScoresAndMissingAndReminds() throws Exception {
        // Record 42 in room 101 (1001-1003): 1001 scored 100, 1002 50; 1003 has not handed in.
        assertEquals("50分", text(row(open(CheckHomeworkActivity.class, 42, 1), R.id.recyclerView, 1), R.id.tv_time));
        // Tab 2 lists those who have not handed in. Room 101 has only one such student, so they
        // are row 0.
        RecyclerView.ViewHolder missing = row(open(CheckHomeworkActivity.class, 42, 2), R.id.recyclerView, 0);
        assertEquals("赵一鸣", text(missing, R.id.tv_stu_name));
        // The reminder's result arrives as a toast after a reply, so it is polled with until
        // rather than read at once.
        missing.itemView.findViewById(R.id.tv_action).performClick();
        assertEquals("已提醒1名学生", until(() -> ShadowToast.getTextOfLatestToast()));
    }
}

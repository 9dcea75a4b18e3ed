/*
 * Robolectric tests of the task screens (exams, homework records and appreciation records) against
 * a signed-in TestServer. TeachTaskActivity is opened on one of its tabs through an "initialIndex"
 * bundle value. The statically imported row, text and until helpers read list rows and poll for a
 * result. The tests follow each row into its detail screen, and search and page the exam list.
 * They lay out homework to rooms, including a refused duplicate, follow a wrong answer to its
 * students and delete a record.
 */
package com.zenvetia.teacher.modules.task;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.modules.appreciation.CheckAppreciationActivity;
import com.zenvetia.teacher.modules.main.bean.HomeworkBean;
import com.zenvetia.teacher.modules.main.widget.CheckExamActivity;
import com.zenvetia.teacher.modules.main.widget.CheckHomeworkActivity;
import com.zenvetia.teacher.modules.main.widget.HomeworkLayoutActivity;
import com.zenvetia.teacher.modules.main.widget.MainActivity;
import com.zenvetia.teacher.modules.performance.widget.AnalysisActicity;
import com.zenvetia.teacher.modules.practice.widget.WrongAnswerStudentsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static com.zenvetia.teacher.modules.main.fragment.TeachToolFragmentTest.row;
import static com.zenvetia.teacher.modules.main.fragment.TeachToolFragmentTest.text;
import static com.zenvetia.teacher.modules.main.fragment.TeachToolFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeachTaskActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.startSignedIn();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * The component is set by package and class name, and the extras travel as a Bundle under
     * "bundle", as the screens expect.
     */
    private static Intent intentFor(Class<?> cls, Bundle bundle) {
        return new Intent().setClassName("com.zenvetia.teacher", cls.getName()).putExtra("bundle", bundle);
    }

    /**
     * The tests use index 0 for the exam list, 1 for homework records and 2 for appreciation.
     */
    private static Activity tasks(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("initialIndex", index);
        return Robolectric.buildActivity(TeachTaskActivity.class, intentFor(TeachTaskActivity.class, bundle)).setup().get();
    }

    /**
     * The adapter is raw because the tests use it for rows of different bean types.
     */
    private static RecyclerArrayAdapter adapter(Activity activity, int listId) {
        return (RecyclerArrayAdapter) ((EasyRecyclerView) activity.findViewById(listId)).getRecyclerView().getAdapter();
    }

    /**
     * The anonymous Callable captures adapter and count, so both are final.
     */
    private static void awaitCount(final RecyclerArrayAdapter adapter, final int count) throws Exception {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getCount() == count;
            }
        });
    }

    @Test
    public void examRowsOpenCheckExamOrToastByState() throws Exception {
        Activity activity = tasks(0);
        // Row 1 is exam 23, ended but marked offline; row 2 exam 22, ended with three papers in.
        row(activity, R.id.rv_exam, 1).itemView.performClick();
        // Exam 23 only shows a toast. getNextStartedActivity returning null proves nothing was
        // opened.
        assertEquals("考试进行中,待考试结束查看详情", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        row(activity, R.id.rv_exam, 2).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckExamActivity.class.getName(), next.getComponent().getClassName());
        // The exam id is passed as an int.
        assertEquals(22, next.getBundleExtra("bundle").getInt("id"));
    }

    @Test
    public void examSearchAndLoadMore() throws Exception {
        Activity activity = tasks(0);
        RecyclerArrayAdapter exams = adapter(activity, R.id.rv_exam);
        // Pull-to-refresh is connected (the list's refresh layout is enabled only with a listener).
        assertTrue(((EasyRecyclerView) activity.findViewById(R.id.rv_exam)).getChildAt(0).isEnabled());
        // Three a page: the footer asks for page 2, which holds the fourth exam.
        awaitCount(exams, 4);
        assertEquals("一年级音乐期中测评", text(row(activity, R.id.rv_exam, 3), R.id.tv_stu_name));
        // Page 3 is empty and ends the paging; a search while a page is on its way would mix the two.
        TestServer.await(() -> exams.getItemViewType(exams.getItemCount() - 1) == R.layout.view_nomore);
        ((SearchView) activity.findViewById(R.id.search)).setQuery("三年级", true);
        // Two exams match "三年级".
        awaitCount(exams, 2);
        assertEquals("三年级美术期中测评", text(row(activity, R.id.rv_exam, 0), R.id.tv_stu_name));
        // The search's two rows show the footer too: its empty page 2 ends the paging before the query changes.
        TestServer.await(() -> exams.getItemViewType(exams.getItemCount() - 1) == R.layout.view_nomore);
        // Emptying the query brings the whole list back, page by page.
        ((SearchView) activity.findViewById(R.id.search)).setQuery("", false);
        awaitCount(exams, 4);
    }

    @Test
    public void appreciationOpensItsThreeTabs() throws Exception {
        Activity activity = tasks(2);
        // The appreciation list's refresh layout is enabled as well.
        assertTrue(((EasyRecyclerView) activity.findViewById(R.id.rv_appreciation)).getChildAt(0).isEnabled());
        row(activity, R.id.rv_appreciation, 0).itemView.findViewById(R.id.ll_content).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckAppreciationActivity.class.getName(), next.getComponent().getClassName());
        // The appreciation record's id, 54, is passed as an int.
        assertEquals(54, next.getBundleExtra("bundle").getInt("id"));

        final AppCompatActivity check = Robolectric.buildActivity(CheckAppreciationActivity.class, next).setup().get();
        // until polls until the callable returns something non-null. Returning check marks that
        // the total count has been filled.
        until(new Callable<Object>() {
            @Override
            public Object call() {
                return ((TextView) check.findViewById(R.id.tv_total_count)).length() > 0 ? check : null;
            }
        });
        // Two students belong to this appreciation record.
        assertEquals("2人", ((TextView) check.findViewById(R.id.tv_total_count)).getText().toString());
        TabLayout tabs = check.findViewById(R.id.tab_layout);
        // Tab 1 lists the students who watched.
        tabs.getTabAt(1).select();
        // The watching times are those of this record's one student who watched.
        assertEquals("钱诗涵", text(row(check, R.id.recyclerView, 0), R.id.tv_stu_name));
        tabs.getTabAt(2).select();
        // Pending transactions are run so the third tab's fragment has a view.
        // getFragments().get(2) relies on the fragments being held in tab order.
        check.getSupportFragmentManager().executePendingTransactions();
        View missing = check.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals("孙博文", text(row(missing, R.id.recyclerView, 0), R.id.tv_stu_name));
    }

    /**
     * Opens the layout screen for homework 33 with type 1. started lists the room ids where it
     * already runs.
     */
    private static Activity layout(String... started) {
        Bundle bundle = new Bundle();
        bundle.putInt("homeworkId", 33);
        bundle.putStringArrayList("roomIdList", new ArrayList<>(Arrays.asList(started)));
        bundle.putInt("type", 1);
        return Robolectric.buildActivity(HomeworkLayoutActivity.class, intentFor(HomeworkLayoutActivity.class, bundle)).setup().get();
    }

    @Test
    public void layoutHomeworkToRoomThenSeeItOnHomeworkPage() throws Exception {
        // Homework 33 runs in 三年级2班, the fourth room: it cannot be picked there.
        final Activity activity = layout("302");
        LinearLayout rooms = activity.findViewById(R.id.ll_rooms);
        // Each room is shown as a CheckBox, six in all.
        assertEquals(6, rooms.getChildCount());
        assertEquals("三年级2班", ((CheckBox) rooms.getChildAt(3)).getText().toString());
        // Room 302 is passed as started, so its box is disabled.
        assertFalse(rooms.getChildAt(3).isEnabled());
        ((CheckBox) rooms.getChildAt(0)).setChecked(true);
        // tv_right submits the choice. Success starts MainActivity with the finished task and its
        // reward, then finishes this screen.
        activity.findViewById(R.id.tv_right).performClick();
        Intent main = until(new Callable<Intent>() {
            @Override
            public Intent call() {
                return shadowOf(activity).getNextStartedActivity();
            }
        });
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("布置一次作业", main.getStringExtra("task"));
        assertEquals("+10积分", main.getStringExtra("reward"));
        assertTrue(activity.isFinishing());

        Activity homework = tasks(1);
        // The new record now heads the homework list, showing its room.
        assertEquals("三年级美术色彩练习", text(row(homework, R.id.recyclerView, 0), R.id.tv_stu_name));
        assertEquals("一年级1班", text(row(homework, R.id.recyclerView, 0), R.id.tv_stu_no));

        // Laid out again to the same room while it runs there: refused, and the screen stays.
        Activity again = layout();
        ((CheckBox) ((LinearLayout) again.findViewById(R.id.ll_rooms)).getChildAt(0)).setChecked(true);
        again.findViewById(R.id.tv_right).performClick();
        until(new Callable<Object>() {
            @Override
            public Object call() {
                return "一年级1班已布置该作业".equals(ShadowToast.getTextOfLatestToast()) ? "" : null;
            }
        });
        // A refusal shows the toast and leaves the screen open.
        assertFalse(again.isFinishing());
    }

    @Test
    public void wrongQuestionOpensItsStudents() throws Exception {
        Activity homework = tasks(1);
        // Record 44 is the second row; its overview checks the analysis.
        row(homework, R.id.recyclerView, 1).itemView.performClick();
        Intent record = shadowOf(homework).getNextStartedActivity();
        assertEquals(CheckHomeworkActivity.class.getName(), record.getComponent().getClassName());
        final Activity check = Robolectric.buildActivity(CheckHomeworkActivity.class, record).setup().get();
        until(new Callable<Object>() {
            @Override
            public Object call() {
                return ((TextView) check.findViewById(R.id.tv_homework_pandect_finish_state)).length() > 0 ? check : null;
            }
        });
        check.findViewById(R.id.tv_homework_pandect_check).performClick();
        // The analysis screen starts after the check tap, so the test polls for the intent.
        Intent analysis = until(new Callable<Intent>() {
            @Override
            public Intent call() {
                return shadowOf(check).getNextStartedActivity();
            }
        });
        assertEquals(AnalysisActicity.class.getName(), analysis.getComponent().getClassName());

        Activity questions = Robolectric.buildActivity(AnalysisActicity.class, analysis).setup().get();
        row(questions, R.id.recyclerView, 0).itemView.performClick();
        // Row 0 opens nothing, while row 2, with one wrong answer, opens its students.
        assertEquals(null, shadowOf(questions).getNextStartedActivity());
        assertEquals("答错1人", text(row(questions, R.id.recyclerView, 2), R.id.tv_class));
        row(questions, R.id.recyclerView, 2).itemView.performClick();
        Intent wrong = shadowOf(questions).getNextStartedActivity();
        assertEquals(WrongAnswerStudentsActivity.class.getName(), wrong.getComponent().getClassName());
        assertEquals("44", wrong.getBundleExtra("bundle").getString("record_id"));
        // The record and question ids are passed as Strings.
        assertEquals("1203", wrong.getBundleExtra("bundle").getString("qid"));
        Activity students = Robolectric.buildActivity(WrongAnswerStudentsActivity.class, wrong).setup().get();
        assertEquals("吴浩然", text(row(students, R.id.recyclerView, 0), R.id.tv_stu_name));
    }

    @Test
    public void homeworkRowDeleteDropsItsRecord() throws Exception {
        Activity homework = tasks(1);
        RecyclerArrayAdapter records = adapter(homework, R.id.recyclerView);
        // Every page is in and the paging has ended before the first row's record is deleted.
        TestServer.await(() -> records.getItemViewType(records.getItemCount() - 1) == R.layout.view_nomore);
        // The count is read only after paging has ended. Otherwise a page arriving after the
        // delete would move the count away from count - 1.
        int count = records.getCount();
        HomeworkBean first = (HomeworkBean) records.getItem(0);
        // tv_action on the first row deletes that record, and the list must then drop exactly that
        // bean.
        row(homework, R.id.recyclerView, 0).itemView.findViewById(R.id.tv_action).performClick();
        awaitCount(records, count - 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(records.getAllData().contains(first));
    }
}

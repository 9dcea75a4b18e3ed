/*
 * Exercises the exam-library filter and what follows from it. pick sets the first wheel of a
 * filter row's popup. The search button starts the results activity with codes in a "bundle"
 * extra. results builds that activity from the captured Intent and returns its adapter. One test
 * follows a matching paper into preview and then the layout step. The others check the whole-year
 * filter and deleting a row from one's own results.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.modules.exam.ExamLibraryTest;
import com.zenvetia.teacher.modules.main.adapter.ExamLibraryAdapter;
import com.zenvetia.teacher.modules.main.vo.CreatHomeworkOrExamResponse;
import com.zenvetia.teacher.modules.performance.widget.PreviewWorkActicity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExamLibraryFilterTest {

    /**
     * Set by results() and destroyed in tearDown. It stays null when a test never reaches the
     * results screen.
     */
    private ActivityController<ExamLibraryFilterResultActivity> results;

    @After
    public void tearDown() {
        // off the bus, so the next test's row events reach its own results only
        if (results != null) results.destroy();
        TestServer.stop();
    }

    /**
     * Keeps the controller in the field for tearDown and returns the ExamLibraryAdapter behind the
     * EasyRecyclerView.
     */
    private ExamLibraryAdapter results(Intent intent) {
        results = Robolectric.buildActivity(ExamLibraryFilterResultActivity.class, intent).setup();
        return (ExamLibraryAdapter) ((EasyRecyclerView) results.get().findViewById(R.id.recyclerView)).getRecyclerView().getAdapter();
    }

    /**
     * Clicks the filter row, then reads examConditionSelect after the click, so it works on the
     * popup that row just opened. Only wheel 0 is set before confirming.
     */
    private void pick(ExamLibraryFilterActivity activity, int row, int index) {
        activity.findViewById(row).performClick();
        ViewGroup wheels = activity.examConditionSelect.getContentView().findViewById(R.id.ll_wheels);
        ((NumberPicker) wheels.getChildAt(0)).setValue(index);
        activity.examConditionSelect.getContentView().findViewById(R.id.tv_pop_ok).performClick();
    }

    @Test
    public void searchSendsCodesAndResultsMatchThem() throws Exception {
        TestServer.startSignedIn();
        ExamLibraryFilterActivity filter = Robolectric.buildActivity(ExamLibraryFilterActivity.class).setup().get();
        pick(filter, R.id.rl_exam_reel_sou, 2);
        pick(filter, R.id.rl_exam_course, 2);
        pick(filter, R.id.rl_exam_reel_grade, 3);
        pick(filter, R.id.rl_exam_reel_time, 2);
        assertEquals("本校共享", filter.tv_exam_reel_sou.getText().toString());
        assertEquals("上学期", filter.tv_exam_reel_time.getText().toString());
        filter.tv_exam_reel_search.performClick();
        Intent intent = shadowOf(filter).getNextStartedActivity();
        Bundle bundle = intent.getBundleExtra("bundle");
        // Wheel index and sent code differ for some rows. Source index 2 goes out as reel 1 and
        // term index 2 as seme 1, while course index 2 and grade index 3 pass through unchanged.
        assertEquals(1, bundle.getInt("reel"));
        assertEquals(2, bundle.getInt("type"));
        assertEquals(3, bundle.getInt("grade"));
        assertEquals(1, bundle.getInt("seme"));

        final ExamLibraryAdapter adapter = results(intent);
        ExamLibraryFilterResultActivity result = results.get();
        RecyclerView list = ((EasyRecyclerView) result.findViewById(R.id.recyclerView)).getRecyclerView();
        // Exactly one seeded paper matches all four codes, id 16.
        TestServer.await(() -> adapter.getCount() == 1);
        assertEquals(16, adapter.getItem(0).id);

        // ExamLibraryTest.layout lays the list out so a view holder exists at position 0. Its
        // content area is what opens the preview.
        ExamLibraryTest.layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_content).performClick();
        // The preview is not started on the click itself, so the test waits for it.
        TestServer.await(() -> shadowOf(result).peekNextStartedActivity() != null);
        Intent preview = shadowOf(result).getNextStartedActivity();
        assertEquals(PreviewWorkActicity.class.getName(), preview.getComponent().getClassName());
        Bundle extras = preview.getBundleExtra("bundle");
        assertEquals("三年级美术色彩单元", extras.<CreatHomeworkOrExamResponse.Data>getParcelable("data").name);
        // The exam type travels as the string "1", not an int.
        assertEquals("1", extras.getString("examType"));

        PreviewWorkActicity work = Robolectric.buildActivity(PreviewWorkActicity.class, preview).setup().get();
        // Each line is count × points per question: 2 × 30 = 60 and 1 × 40 = 40. That makes three
        // questions in all, which matches the questionNum the layout button sends.
        assertEquals("美术题型1: 2题, 每题30分, 共60分\n美术题型5: 1题, 每题40分, 共40分\n",
                ((TextView) work.findViewById(R.id.tv_preview_questions)).getText().toString());
        work.findViewById(R.id.tv_layout_homework).performClick();
        TestServer.await(() -> shadowOf(work).peekNextStartedActivity() != null);
        // The layout step carries the paper's homework id and its room list as strings.
        Bundle layout = shadowOf(work).getNextStartedActivity().getBundleExtra("bundle");
        assertEquals(3, layout.getInt("questionNum"));
        assertEquals(33, layout.getInt("homeworkId"));
        assertEquals(Arrays.asList("302"), layout.getStringArrayList("roomIdList"));
    }

    @Test
    public void wholeYearFindsOnlyWholeYearPapers() throws Exception {
        TestServer.startSignedIn();
        ExamLibraryFilterActivity filter = Robolectric.buildActivity(ExamLibraryFilterActivity.class).setup().get();
        // Term index 1 is the whole-year choice. Only paper 14 qualifies, so single-term papers
        // must be left out.
        pick(filter, R.id.rl_exam_reel_time, 1);
        filter.tv_exam_reel_search.performClick();
        ExamLibraryAdapter adapter = results(shadowOf(filter).getNextStartedActivity());
        // The test waits for a first row and then requires exactly one, so extra matches would
        // fail it.
        TestServer.await(() -> adapter.getCount() > 0);
        assertEquals(1, adapter.getCount());
        assertEquals(14, adapter.getItem(0).id);
    }

    @Test
    public void deleteInOwnResultsRemovesRow() throws Exception {
        TestServer.startSignedIn();
        ExamLibraryFilterActivity filter = Robolectric.buildActivity(ExamLibraryFilterActivity.class).setup().get();
        // Source index 1 lists three papers whose rows have a delete button.
        pick(filter, R.id.rl_exam_reel_sou, 1);
        filter.tv_exam_reel_search.performClick();
        ExamLibraryAdapter adapter = results(shadowOf(filter).getNextStartedActivity());
        TestServer.await(() -> adapter.getCount() == 3);
        RecyclerView list = ((EasyRecyclerView) results.get().findViewById(R.id.recyclerView)).getRecyclerView();
        ExamLibraryTest.layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        TestServer.await(() -> adapter.getCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the first row is deleted, paper 16 moves up to row 0.
        assertEquals(16, adapter.getItem(0).id);
    }
}

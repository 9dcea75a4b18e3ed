/*
 * Exercises the exam-paper list screen against the local server. Its pager holds three pages, and
 * each page's list is filled by its own request. The tests cover load-more, swipe-to-delete,
 * refresh, the homework-layout and exam-creation paths, and the toast for papers with instruments.
 * setUp signs in and waits until every page has rows. tearDown destroys the activity before
 * stopping the server. Checks read pages through the pager's adapter and lay a list out at a fixed
 * size so its view holders exist.
 */
package com.zenvetia.teacher.modules.exam;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.github.appintro.PagerAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.event.BusProvider;
import com.zenvetia.teacher.event.DelExamPaperEvent;
import com.zenvetia.teacher.modules.main.adapter.ExamAdapter;
import com.zenvetia.teacher.modules.main.adapter.ExamLibraryAdapter;
import com.zenvetia.teacher.modules.main.bean.ExamLibraryBean;
import com.zenvetia.teacher.modules.main.widget.CreatExamActivity;
import com.zenvetia.teacher.modules.main.widget.HomeworkLayoutActivity;
import com.zenvetia.teacher.modules.task.TeachTaskActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExamLibraryTest {

    private ActivityController<ExamListActivity> controller;
    private ExamListActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.startSignedIn();
        controller = Robolectric.buildActivity(ExamListActivity.class).setup();
        activity = controller.get();
        // Pages are awaited one by one; each await runs the looper, so later pages may already be
        // filled.
        for (int i = 0; i < 3; i++) {
            final ExamLibraryAdapter adapter = adapter(i);
            TestServer.await(() -> adapter.getCount() > 0);
        }
    }

    @After
    public void tearDown() {
        // off the bus, so the next test's row events reach its own pages only
        controller.destroy();
        TestServer.stop();
    }

    private ExamLibraryFragment page(int i) {
        return (ExamLibraryFragment) ((PagerAdapter) activity.mViewPager.getAdapter()).getItem(i);
    }

    private ExamLibraryAdapter adapter(int i) {
        return (ExamLibraryAdapter) page(i).recyclerView.getRecyclerView().getAdapter();
    }

    private List<Integer> ids(int page) {
        List<Integer> ids = new ArrayList<>();
        for (ExamLibraryBean bean : adapter(page).getAllData()) ids.add(bean.id);
        return ids;
    }

    /**
     * Measuring and laying out at exactly 480 by 2000 px binds the rows, so
     * findViewHolderForAdapterPosition finds a holder instead of null.
     */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    /** A view of row pos on page 2 (我的收藏). */
    private View row(int pos, int id) {
        RecyclerView list = layout(page(2).recyclerView.getRecyclerView());
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    @Test
    public void threePagesShowThreeLibraries() {
        // The expected ids come from the server's data file. Only the first three of page 0 are
        // checked, because load-more adds a fourth.
        assertEquals(Arrays.asList(14, 13, 12), ids(0).subList(0, 3));
        assertEquals(Arrays.asList(16, 15), ids(1));
        assertEquals(Arrays.asList(17, 16, 12), ids(2));
        assertEquals(1, adapter(1).getItem(0).cate);
        // The row text is 满分: and the full score, four spaces, then the difficulty label.
        assertEquals("满分: 100    容易", ((TextView) row(0, R.id.tv_score_difficulty)).getText().toString());
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws Exception {
        // Scrolling to position 3, just past the three rows, and laying out brings the footer into
        // view, which asks for the next page; that page adds paper 11.
        page(0).recyclerView.getRecyclerView().scrollToPosition(3);
        layout(page(0).recyclerView.getRecyclerView());
        TestServer.await(() -> adapter(0).getCount() == 4);
        assertEquals(Arrays.asList(14, 13, 12, 11), ids(0));
    }

    private void touch(int action, float x, float y) {
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void deleteOwnPaperRemovesRow() throws Exception {
        // on the shown 我的收藏 page a quick left swipe opens the row's menu instead of turning the page
        activity.mViewPager.setCurrentItem(2, false);
        // Idling lets the page change and its layout take effect before touches are dispatched.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup sml = (ViewGroup) page(2).recyclerView.getRecyclerView().getChildAt(0);
        int[] at = new int[2];
        sml.getLocationInWindow(at);
        // The touches move 100 px left from a point inside the row, all with event time 0, a fast
        // swipe. Afterwards the row must be scrolled by the menu's full width.
        touch(MotionEvent.ACTION_DOWN, at[0] + 250, at[1] + 50);
        touch(MotionEvent.ACTION_MOVE, at[0] + 160, at[1] + 50);
        touch(MotionEvent.ACTION_MOVE, at[0] + 150, at[1] + 50);
        touch(MotionEvent.ACTION_UP, at[0] + 150, at[1] + 50);
        assertEquals(sml.getChildAt(1).getWidth(), sml.getScrollX());
        // Tapping the opened menu deletes paper 17 from this page only; page 0 keeps its rows.
        sml.getChildAt(1).performClick();
        TestServer.await(() -> !ids(2).contains(17));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(14, 13, 12), ids(0).subList(0, 3));
        // A refresh reloads from the server, which no longer holds paper 17.
        page(2).onRefresh();
        TestServer.await(() -> ids(2).equals(Arrays.asList(16, 12)));
    }

    @Test
    public void refreshThatEmptiesTheListDropsTheFootersLoadMore() throws Exception {
        // 我的收藏's papers are deleted (row events the shown 系统卷库 page sends); the reply to its refresh, queued
        // before the load-more of a footer shown just then, empties the list, which then asks no further page
        for (int id : new int[]{17, 16, 12}) {
            // Resetting lets each wait see this deletion's toast rather than the one before.
            ShadowToast.reset();
            BusProvider.getBusInstance().post(new DelExamPaperEvent(id, 1));
            TestServer.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        page(2).onRefresh();
        // Waits in real time, up to ten seconds, until the refresh's reply is queued on the main
        // looper, without running it. The load-more triggered below is then queued behind it.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(20);
        page(2).recyclerView.getRecyclerView().scrollToPosition(3);
        layout(page(2).recyclerView.getRecyclerView());
        TestServer.await(() -> adapter(2).getCount() == 0);
    }

    @Test
    public void layoutAsHomeworkOpensHomeworkLayout() throws Exception {
        assertEquals(View.GONE, row(1, R.id.rel_item_layout_homework).getVisibility());
        assertEquals(View.VISIBLE, row(0, R.id.rel_item_layout_homework).getVisibility());
        row(0, R.id.tv_layout_work).performClick();
        // The homework screen opens only after a server reply. peek leaves the intent in place for
        // the read below.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeworkLayoutActivity.class.getName(), intent.getComponent().getClassName());
        // questionNum travels in the bundle extra; this paper has 2 questions.
        assertEquals(2, intent.getBundleExtra("bundle").getInt("questionNum"));
    }

    @Test
    public void paperWithInstrumentsToasts() {
        // Only the adapter's copy of the first paper is flagged. The click reads that flag, shows
        // the toast and starts nothing.
        adapter(2).getItem(0).has_instrument = 1;
        row(0, R.id.ll_content).performClick();
        assertEquals("试卷含有小乐器，请到PC端编辑", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void createdExamIsListedForTheTeachingTasks() throws Exception {
        // The creation screen opens without a server reply, so its intent is read at once.
        row(0, R.id.ll_content).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreatExamActivity.class.getName(), intent.getComponent().getClassName());
        CreatExamActivity create = Robolectric.buildActivity(CreatExamActivity.class, intent).setup().get();
        create.findViewById(R.id.tv_creat_exam).performClick();
        // Creating with no class checked is refused with a toast straight away.
        assertEquals("请选择考试班级", ShadowToast.getTextOfLatestToast());

        ((CheckBox) ((LinearLayout) create.findViewById(R.id.ll_rooms)).getChildAt(0)).setChecked(true);
        create.findViewById(R.id.tv_creat_exam).performClick();
        TestServer.await(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        // A new task screen loads its exams from the server, where the exam just created must be
        // listed first.
        TeachTaskActivity tasks = Robolectric.buildActivity(TeachTaskActivity.class).setup().get();
        final ExamAdapter exams = (ExamAdapter) ((EasyRecyclerView) tasks.findViewById(R.id.rv_exam))
                .getRecyclerView().getAdapter();
        TestServer.await(() -> exams.getCount() > 0);
        assertEquals("我的一年级节奏练习", exams.getItem(0).name);
    }
}

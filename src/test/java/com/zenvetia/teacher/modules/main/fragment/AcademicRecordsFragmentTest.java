/*
 * Runs one scenario from a student list down to a single student's grade detail. The student list
 * is narrowed by stage and class, and tapping a student opens that student's archive pages. On
 * those pages the test checks the grade cards, then taps an unscored card and a scored one. Each
 * screen is built from the Intent the previous screen started, so the test depends on the bundle
 * keys the screens pass along. The pick and layout helpers come from TrackRecordFragmentTest.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.modules.main.widget.AcademicRecordsDetailActivity2;
import com.zenvetia.teacher.modules.main.widget.AcademicRecordsViewPagerActivity;
import com.zenvetia.teacher.modules.main.widget.TrackRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zenvetia.teacher.modules.main.fragment.TrackRecordFragmentTest.layout;
import static com.zenvetia.teacher.modules.main.fragment.TrackRecordFragmentTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AcademicRecordsFragmentTest {

    @After
    public void tearDown() {
        // Stopping the server after each test means the next test starts with none running.
        TestServer.stop();
    }

    @Test
    public void studentOpensArchivePagesWhoseGradesOpenDetailOrToast() throws Exception {
        TestServer.startSignedIn();
        TrackRecordActivity activity = Robolectric.buildActivity(TrackRecordActivity.class).setup().get();
        // The activity holds two fragments and the student list lives in the second, so both must
        // be attached before index 1 is cast.
        TestServer.await(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        PersonalHistoryFragment history = (PersonalHistoryFragment) activity.getSupportFragmentManager().getFragments().get(1);
        RecyclerView students = history.recyclerView.getRecyclerView();
        // 14 is the student count before any wheel is picked.
        TestServer.await(() -> students.getAdapter().getItemCount() == 14);
        history.rl_track_record_choose_stage.performClick();
        // The stage popup has one wheel. The grade popup that follows has two, and both are set to
        // value 0.
        pick(history.recordConditionSelect, 0);
        history.rl_track_record_choose_grade.performClick();
        pick(history.recordConditionSelect, 0, 0);
        assertEquals("一年级1班", history.tv_track_record_choose_grade.getText().toString());
        // Picking a class lists that class's students only.
        TestServer.await(() -> students.getAdapter().getItemCount() == 3);
        // the archive opens on the student's grade and stage, not on the stage wheel's
        history.rl_track_record_choose_stage.performClick();
        // This later stage pick is made after the class filter, so the asserts below can show that
        // it does not reach the started Intent.
        pick(history.recordConditionSelect, 1);

        // Measuring and laying out the list by hand makes it create holders, so
        // findViewHolderForAdapterPosition(0) returns a row rather than null.
        layout(students);
        students.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Peeking leaves the Intent queued, so the wait does not consume it before
        // getNextStartedActivity takes it.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Bundle bundle = intent.getBundleExtra("bundle");
        assertEquals(1, bundle.getInt("curGrade"));
        assertEquals("小学", bundle.getString("curGrades"));

        AcademicRecordsViewPagerActivity pages = Robolectric.buildActivity(AcademicRecordsViewPagerActivity.class, intent).setup().get();
        TestServer.await(() -> pages.getSupportFragmentManager().getFragments().size() == 1);
        AcademicRecordsFragment records = (AcademicRecordsFragment) pages.getSupportFragmentManager().getFragments().get(0);
        // The adapter stays null until the records arrive, so a wait on the fragment count alone
        // is not enough.
        TestServer.await(() -> records.adapter != null);
        assertEquals(6, records.adapter.getCount());
        assertEquals("A", records.adapter.getItem(0).score_level);
        // The first item's progress bar is drawn at the fragment's full max_width.
        assertEquals(records.max_width, records.adapter.getItem(0).progress_width);

        RecyclerView grades = records.recyclerView2.getRecyclerView();
        layout(grades);
        // The card at position 1 has no score: the tap shows the toast and starts nothing, so the
        // next Intent is null.
        grades.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("暂无评分，请到PC老师端评分信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pages).getNextStartedActivity());

        grades.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The scored card at position 0 passes its total as the string "92", which the detail
        // screen shows over 100.
        Intent detail = shadowOf(pages).getNextStartedActivity();
        assertEquals("92", detail.getStringExtra("mMytotal"));
        AcademicRecordsDetailActivity2 screen = Robolectric.buildActivity(AcademicRecordsDetailActivity2.class, detail).setup().get();
        assertEquals("一年级学业详情", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("总分：92/100", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView list = ((EasyRecyclerView) screen.findViewById(R.id.recyclerView)).getRecyclerView();
        layout(list);
        ViewGroup first = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("基础知识", ((TextView) first.findViewById(R.id.tv_fa_name)).getText().toString());
        // ll_root holds one child view per sub-item, which is 2 for the first category.
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.ll_root)).getChildCount());
        // bound again, as a recycled holder is, it keeps one row per child
        list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(0), 0);
        // If rebinding appended to the old rows, this count would be 4 instead of 2.
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.ll_root)).getChildCount());
    }
}

/*
 * Tests the first fragment of TrackRecordActivity. It checks that the condition wheels change the
 * rows listed and the percentages shown. It checks that a pull with no network stops the refresh
 * spinner. It also checks that a table row opens the class records screen, where a student's
 * detail opens in place and back closes it. open starts the server, waits for the first load and
 * picks a school year, so every test starts from the same single seventh-grade row. pick and
 * layout are package-private so that AcademicRecordsFragmentTest can use them too.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.common.views.SelectPopupWindow;
import com.zenvetia.teacher.modules.main.widget.ClassTrackRecordActivity;
import com.zenvetia.teacher.modules.main.widget.TrackRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackRecordFragmentTest {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /**
     * Sets values[i] on the i-th wheel in ll_wheels, then confirms with tv_pop_ok. Passing fewer
     * values than there are wheels leaves the later wheels as they were.
     */
    static void pick(SelectPopupWindow popup, int... values) {
        ViewGroup wheels = popup.getContentView().findViewById(R.id.ll_wheels);
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) wheels.getChildAt(i)).setValue(values[i]);
        }
        popup.getContentView().findViewById(R.id.tv_pop_ok).performClick();
    }

    /**
     * Lays the view out in a fixed 480 by 2000 frame so a RecyclerView creates its row holders
     * without a window pass.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    private TrackRecordFragment open() throws Exception {
        TestServer.startSignedIn();
        TrackRecordActivity activity = Robolectric.buildActivity(TrackRecordActivity.class).setup().get();
        TestServer.await(() -> activity.getSupportFragmentManager().getFragments().size() == 2);
        TrackRecordFragment fragment = (TrackRecordFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The first load ends either with rows or with the no-data view, and the wait accepts
        // both.
        TestServer.await(() -> fragment.mAdapter.getCount() > 0 || fragment.ll_no_data.getVisibility() == View.VISIBLE);
        // the school year 2025-2026, whose results the stand-in holds
        fragment.rl_track_record_choose_seme.performClick();
        // The value is the current year minus 2025, so it changes with the calendar while aiming
        // at the same school year.
        pick(fragment.recordConditionSelect, Calendar.getInstance().get(Calendar.YEAR) - 2025);
        // That school year has one row, for grade 7.
        TestServer.await(() -> fragment.mAdapter.getCount() == 1 && fragment.mAdapter.getItem(0).grade == 7);
        return fragment;
    }

    @Test
    public void wheelsChangeTheRequestTableAndCharts() throws Exception {
        TrackRecordFragment fragment = open();
        // 50% is the present rate for that year's single row.
        assertEquals("50%", fragment.tv_present_percent.getText().toString());

        fragment.rl_track_record_choose_stage.performClick();
        // Stage value 0 gives two rows and sets the stage label.
        pick(fragment.recordConditionSelect, 0);
        TestServer.await(() -> fragment.mAdapter.getCount() == 2);
        assertEquals("小学", fragment.tv_track_record_choose_stage.getText().toString());
        assertEquals("一年级", fragment.mAdapter.getItem(0).name);
        // last_avg_diff is kept as a signed string, such as "-6".
        assertEquals("-6", fragment.mAdapter.getItem(0).last_avg_diff);
        assertEquals("42%", fragment.tv_present_percent.getText().toString());
        assertEquals("20%", fragment.tv_excellent_percent.getText().toString());

        fragment.rl_track_record_choose_stype.performClick();
        // Type value 1 keeps one row and changes both rates.
        pick(fragment.recordConditionSelect, 1);
        TestServer.await(() -> fragment.mAdapter.getCount() == 1);
        assertEquals("三年级", fragment.mAdapter.getItem(0).name);
        assertEquals("8%", fragment.tv_present_percent.getText().toString());
        assertEquals("100%", fragment.tv_excellent_percent.getText().toString());
    }

    @Test
    public void offlinePullStopsItsSpinner() throws Exception {
        TrackRecordFragment fragment = open();
        // With no active network, onRefresh fails at once.
        shadowOf((ConnectivityManager) fragment.getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The spinner is turned on by hand so the test can see onRefresh turn it off, as a real
        // pull would leave it on.
        fragment.refresh_layout.setRefreshing(true);
        fragment.onRefresh();
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.refresh_layout.isRefreshing());
    }

    @Test
    public void tableRowOpensClassRecordsAndStudentDetail() throws Exception {
        TrackRecordFragment fragment = open();
        RecyclerView table = fragment.recyclerView.getRecyclerView();
        layout(table);
        table.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        Bundle bundle = intent.getBundleExtra("bundle");
        // The row passes its grade and the school-year string to the class records screen.
        assertEquals(7, bundle.getInt("grade"));
        assertEquals("2025-2026", bundle.getString("semeStr"));

        ClassTrackRecordActivity records = Robolectric.buildActivity(ClassTrackRecordActivity.class, intent).setup().get();
        RecyclerView list = ((EasyRecyclerView) records.findViewById(R.id.recyclerView)).getRecyclerView();
        // The class has two students.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("唐思远", ((TextView) row.findViewById(R.id.tv_item_class_track_record_name)).getText().toString());
        assertEquals("76/100", ((TextView) row.findViewById(R.id.tv_item_class_track_record_stu_score)).getText().toString());
        View unscored = list.findViewHolderForAdapterPosition(1).itemView;
        // The second student has no score, so that row shows the no-data view.
        assertEquals(View.VISIBLE, unscored.findViewById(R.id.tv_item_class_track_record_nodata).getVisibility());

        // Tapping a student switches this same screen to that student's detail: the name becomes
        // the title and the total is shown below it.
        row.performClick();
        TextView title = records.findViewById(R.id.tv_title);
        TextView total = records.findViewById(R.id.tv_content);
        assertEquals("唐思远", title.getText().toString());
        assertEquals("总分：76/100", total.getText().toString());
        // The list is laid out again after the switch, so position 0 now holds a category holder.
        layout(list);
        // bound again, as a recycled holder is, a category keeps one row per child
        RecyclerView.ViewHolder category = list.findViewHolderForAdapterPosition(0);
        list.getAdapter().onBindViewHolder(category, 0);
        assertEquals(2, ((ViewGroup) category.itemView.findViewById(R.id.ll_root)).getChildCount());
        records.onBackPressed();
        // Back returns to the class list: the title becomes the year and grade, and the total is
        // hidden.
        assertEquals("2025-2026学年七年级", title.getText().toString());
        assertEquals(View.GONE, total.getVisibility());
    }
}

/*
 * Tests the teacher home tab and the screens its tiles open, then the system message list and the
 * homework library. A signed-in server is started before each test and stopped after it. The until
 * helper advances the main looper's clock by 50 ms per poll and returns the first non-null value
 * found. The row helper uses until to wait for a laid-out list row, and text reads a TextView
 * inside a row. openHomeTab stores the hosting activity in host, which click then taps through,
 * returning the Intent the tap started.
 */
package com.zenvetia.teacher.modules.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.modules.exam.ExamListActivity;
import com.zenvetia.teacher.modules.main.widget.HomeAdDetailActivity;
import com.zenvetia.teacher.modules.main.widget.HomeWorkActivity;
import com.zenvetia.teacher.modules.main.widget.SystemMessageActivity;
import com.zenvetia.teacher.modules.task.TeachTaskActivity;
import com.zenvetia.teacher.modules.textbook.TextbookActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeachToolFragmentTest {

    /**
     * This field is set only by openHomeTab, and click reads it, so click must not run before
     * openHomeTab.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        TestServer.startSignedIn();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Runs the main looper, clock included, until find gives a value. */
    public static <T> T until(final Callable<T> find) throws Exception {
        // The result sits in a one-slot array because the anonymous Callable cannot assign a
        // captured local.
        final Object[] found = new Object[1];
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Advancing the clock lets delayed posts, such as network callbacks and banner
                // work, run between polls.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return (found[0] = find.call()) != null;
            }
        });
        // The cast is unchecked, and T is whatever type find returns.
        return (T) found[0];
    }

    /**
     * This overload searches the whole window of the activity.
     */
    public static RecyclerView.ViewHolder row(Activity activity, int listId, int position) throws Exception {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    /** The row at position of the list with the given id under root, once it is laid out. */
    public static RecyclerView.ViewHolder row(final View root, final int listId, final int position) throws Exception {
        return until(new Callable<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder call() {
                // A null holder means the row is not laid out yet, so until keeps polling. The
                // cast assumes that listId names an EasyRecyclerView.
                return ((EasyRecyclerView) root.findViewById(listId)).getRecyclerView().findViewHolderForAdapterPosition(position);
            }
        });
    }

    public static String text(RecyclerView.ViewHolder row, int id) {
        // If id is not in the row, getText is called on null and throws.
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private TeachToolFragment openHomeTab() {
        host = Robolectric.buildActivity(TextbookActivity.class).setup().get();
        TeachToolFragment fragment = new TeachToolFragment();
        ((TextbookActivity) host).getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitNow();
        return fragment;
    }

    private Intent click(int id) {
        host.findViewById(id).performClick();
        // The result is null when the tap started nothing, as checked for publish_layout below.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void homeTabFillsRecentItemsAndBanner() throws Exception {
        openHomeTab();
        final TextView appreciation = host.findViewById(R.id.tv_recent_appreciation_content1);
        until(new Callable<Object>() {
            @Override
            public Object call() {
                // A null result keeps until polling while the first appreciation line is still
                // empty.
                return appreciation.length() > 0 ? appreciation : null;
            }
        });
        assertEquals("完成人数: 1/2 截止日期: 2099-07-10 18:00", appreciation.getText().toString());
        assertEquals("《星空》欣赏", ((TextView) host.findViewById(R.id.tv_recent_appreciation_title1)).getText().toString());
        assertEquals("京剧脸谱欣赏", ((TextView) host.findViewById(R.id.tv_recent_appreciation_title3)).getText().toString());
        // Only the name and comma at the start of the greeting are fixed.
        assertTrue(((TextView) host.findViewById(R.id.tv_greeting)).getText().toString().startsWith("王芳, "));

        // The school's ad and the one for every school, not the splash-type ad; a tap opens its page.
        final ViewPager banner = host.findViewById(R.id.banner_ad);
        until(new Callable<Object>() {
            @Override
            public Object call() {
                return banner.getAdapter() != null ? banner : null;
            }
        });
        // The expected count of 2 is the two ads described above.
        assertEquals(2, banner.getAdapter().getCount());
        Intent ad = click(R.id.ad_image_view);
        // Tapping the shown ad passes both its page url and its id in the bundle.
        assertEquals(HomeAdDetailActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://example.com/ad/3", ad.getBundleExtra("bundle").getString("url"));
        assertEquals(3, ad.getBundleExtra("bundle").getInt("id"));
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        openHomeTab();
        assertEquals(SystemMessageActivity.class.getName(), click(R.id.iv_message).getComponent().getClassName());
        assertEquals(HomeWorkActivity.class.getName(), click(R.id.question_library_layout).getComponent().getClassName());
        assertEquals(ExamListActivity.class.getName(), click(R.id.exam_library_layout).getComponent().getClassName());
        assertEquals(TextbookActivity.class.getName(), click(R.id.textbook_layout).getComponent().getClassName());
        Intent tasks = click(R.id.teach_task_layout);
        assertEquals(TeachTaskActivity.class.getName(), tasks.getComponent().getClassName());
        // The task tile passes no bundle at all, unlike the panels below.
        assertNull(tasks.getBundleExtra("bundle"));
        // The publish tile starts no activity.
        assertNull(click(R.id.publish_layout));
        int[] panels = {R.id.recent_exam_layout, R.id.recent_practice_layout, R.id.recent_appreciation_layout};
        for (int i = 0; i < panels.length; i++) {
            Intent panel = click(panels[i]);
            assertEquals(TeachTaskActivity.class.getName(), panel.getComponent().getClassName());
            // Each panel passes its index in the array as initialIndex: exam 0, practice 1,
            // appreciation 2.
            assertEquals(i, panel.getBundleExtra("bundle").getInt("initialIndex"));
        }
        // The task screen opens on the page it is given, and on the exams without one.
        Activity page = Robolectric.buildActivity(TeachTaskActivity.class, click(panels[2])).setup().get();
        // The appreciation panel's index 2 shows only the appreciation list.
        assertTrue(page.findViewById(R.id.rv_appreciation) != null && page.findViewById(R.id.rv_exam) == null);
        page = Robolectric.buildActivity(TeachTaskActivity.class, click(R.id.teach_task_layout)).setup().get();
        // With no bundle, the task screen shows only the exam list.
        assertTrue(page.findViewById(R.id.rv_exam) != null && page.findViewById(R.id.rv_appreciation) == null);
    }

    @Test
    public void deleteSystemMessage() throws Exception {
        Activity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        final RecyclerView list = ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        assertEquals("寒假作业功能上线", text(row(activity, R.id.recyclerView, 0), R.id.tv_stu_name));
        // tv_action on the first row deletes that message.
        row(activity, R.id.recyclerView, 0).itemView.findViewById(R.id.tv_action).performClick();
        assertEquals("期末测评安排通知", text(until(new Callable<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder call() {
                RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
                // The first row counts as changed only once it shows a title other than the
                // deleted one. The next message has then moved up to position 0.
                return first != null && !text(first, R.id.tv_stu_name).equals("寒假作业功能上线") ? first : null;
            }
        }), R.id.tv_stu_name));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A row opens its message's page.
        row(activity, R.id.recyclerView, 0).itemView.performClick();
        // The row passes its message url in the bundle, under the url key.
        assertEquals("https://example.com/msg/5", shadowOf(activity).getNextStartedActivity().getBundleExtra("bundle").getString("url"));
    }

    @Test
    public void homeworkLibraryCreatesThenLaysOut() throws Exception {
        Activity activity = Robolectric.buildActivity(HomeWorkActivity.class).setup().get();
        assertEquals("三年级美术色彩练习", text(row(activity, R.id.recyclerView, 0), R.id.tv_stu_name));
        // tv_right opens the dialog for creating a homework item.
        activity.findViewById(R.id.tv_right).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> fields = new ArrayList<>();
        // The dialog's EditTexts are taken from its touchables in layout order. The first is the
        // name and the second is a comma-separated list.
        for (View view : dialog.getWindow().getDecorView().getTouchables()) {
            if (view instanceof EditText) {
                fields.add((EditText) view);
            }
        }
        fields.get(0).setText("音符复习");
        fields.get(1).setText("1201,1202");
        // The positive button submits both fields.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        final RecyclerView list = ((EasyRecyclerView) activity.findViewById(R.id.recyclerView)).getRecyclerView();
        RecyclerView.ViewHolder created = until(new Callable<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder call() {
                RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
                // The new item is expected at the top of the list, with the entered name.
                return first != null && text(first, R.id.tv_stu_name).equals("音符复习") ? first : null;
            }
        });
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        created.itemView.findViewById(R.id.tv_action).performClick();
        Intent layout = shadowOf(activity).getNextStartedActivity();
        // Tapping tv_action on the new row passes the id the server gave it (34) and type 1.
        assertEquals(34, layout.getBundleExtra("bundle").getInt("homeworkId"));
        assertEquals(1, layout.getBundleExtra("bundle").getInt("type"));
    }
}

/*
 * Robolectric tests of the teaching-info tab in MainActivity, which pages artist sayings from
 * TestServer. openTab starts the server, opens the tab and keeps its RecyclerView and adapter.
 * pageUntil then scrolls to the load-more footer repeatedly until a condition holds. One test
 * checks that a failed page leaves the loaded rows and stops the footer, and that calling
 * onLoadMore again fetches that page. The other pages to the end, opens a saying's detail and
 * checks the header shortcuts.
 */
package com.zenvetia.teacher.modules.personal.widget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.modules.main.bean.ArtistSayingBean;
import com.zenvetia.teacher.modules.main.widget.ArtistSayingDetailActivity;
import com.zenvetia.teacher.modules.main.widget.AttendanceActivity;
import com.zenvetia.teacher.modules.main.widget.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeachInfoFragmentTest {

    @After
    public void tearDown() {
        TestServer.stop();
    }

    private MainActivity main;
    private RecyclerView rv;
    private RecyclerArrayAdapter<ArtistSayingBean> adapter;

    private void openTab() throws Exception {
        TestServer.startSignedIn();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_art_act).performClick();
        // The tab's views appear only after the switch, so the wait ends once class_layout exists.
        TestServer.await(() -> main.findViewById(R.id.class_layout) != null);
        rv = ((EasyRecyclerView) main.findViewById(R.id.recyclerView)).getRecyclerView();
        adapter = (RecyclerArrayAdapter<ArtistSayingBean>) rv.getAdapter();
    }

    /** Scrolls to the load-more footer, which asks for the next page, until the condition holds. */
    private void pageUntil(Callable<Boolean> condition) throws Exception {
        TestServer.await(() -> {
            // Idling for 50 ms lets the scroll and the adapter's posted work run. getItemCount
            // counts the footer as well, while getCount counts only the data.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            rv.scrollToPosition(adapter.getItemCount() - 1);
            return condition.call();
        });
    }

    @Test
    public void failedLoadMoreStopsItsFooterAndKeepsItsPage() throws Exception {
        openTab();
        // The first page holds three sayings.
        TestServer.await(() -> adapter.getCount() == 3);
        // With the server stopped, the next page fails and the footer turns to the view_nomore
        // layout.
        TestServer.stop();
        pageUntil(() -> adapter.getItemViewType(adapter.getItemCount() - 1) == R.layout.view_nomore);
        // The failure must keep the three rows already loaded.
        assertEquals(3, adapter.getCount());
        TestServer.start();
        // the footer's call, once more
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof TeachInfoFragment) {
                ((TeachInfoFragment) tab).onLoadMore();
            }
        }
        // 3 + 2 = 5: the retried page 2 brings two more sayings.
        TestServer.await(() -> adapter.getCount() == 5);
    }

    @Test
    public void artistSayingsPageAndOpenTheirDetail() throws Exception {
        openTab();
        // Scrolling to the load-more footer asks for the next page; page 3 is empty.
        pageUntil(() -> adapter.getCount() == 5);
        // Index 4 is the last saying on page 2.
        assertEquals("艺术教育的意义", adapter.getItem(4).title);

        rv.scrollToPosition(1);
        // Row 1 gets a holder only once it has been laid out after the scroll, so the test polls
        // for it before clicking.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return rv.findViewHolderForAdapterPosition(1) != null;
        });
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ArtistSayingDetailActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("bundle");
        // The saying's id is passed as the String "74".
        assertEquals("74", bundle.getString("id"));

        // The header's attendance and class shortcuts open their own screens.
        main.findViewById(R.id.attendance_layout).performClick();
        assertEquals(AttendanceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.class_layout).performClick();
        assertEquals(StudentBindDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

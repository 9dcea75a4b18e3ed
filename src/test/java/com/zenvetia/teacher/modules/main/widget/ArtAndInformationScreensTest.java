/*
 * Tests the art activity list with its create, filter and detail screens, the artist-saying list
 * and its article page, and the information list and its detail page. The await helper advances
 * the main looper by 50 ms per poll, which lets paused frames and delayed callbacks run. A bus
 * listener adds one string per like or share event to events, so a test can check both content and
 * order. openArt waits for the first page and then pages the list to its end, so tests start with
 * every page loaded.
 */
package com.zenvetia.teacher.modules.main.widget;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.easyrecyclerview.EasyRecyclerView;
import com.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.squareup.otto.Subscribe;
import com.zenvetia.teacher.R;
import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.event.ArtistSayingCollectEvent;
import com.zenvetia.teacher.event.BusProvider;
import com.zenvetia.teacher.event.ShareNeedInfoEvent;
import com.zenvetia.teacher.modules.art.ArtActivity;
import com.zenvetia.teacher.modules.main.bean.ArtActivityBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Frames run only as the clock advances: ArtActivityViewHolder's layout listener asks for a new
 * layout on every pass, which would keep an unpaused looper busy for ever.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtAndInformationScreensTest {

    /**
     * Each test gets a new list, because JUnit builds a new instance per test.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The listener is registered in setUp and unregistered in tearDown, so the bus does not keep
     * delivering to a finished test's listener.
     */
    private final Object listener = new Object() {
        @Subscribe
        public void like(ArtistSayingCollectEvent e) {
            events.add("like " + e.id + " " + e.type);
        }

        @Subscribe
        public void share(ShareNeedInfoEvent e) {
            events.add("share " + e.shareId + " " + e.shareUId + " " + e.shareType);
        }
    };
    private ArtActivity art;
    private RecyclerArrayAdapter<ArtActivityBean> list;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        TestServer.startSignedIn();
        // The listener is registered before any screen is built, so no event posted during a test
        // is missed.
        BusProvider.getBusInstance().register(listener);
    }

    @After
    public void tearDown() {
        BusProvider.getBusInstance().unregister(listener);
        TestServer.stop();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        TestServer.await(() -> {
            // Advancing the clock first lets frames and posted work run before each check of the
            // condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    /**
     * The element type is not checked here. A wrong T fails only where an item is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> RecyclerArrayAdapter<T> adapter(android.app.Activity a) {
        return (RecyclerArrayAdapter<T>) recycler(a).getAdapter();
    }

    private static RecyclerView recycler(android.app.Activity a) {
        return ((EasyRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView();
    }

    private void openArt() throws Exception {
        art = Robolectric.buildActivity(ArtActivity.class).setup().get();
        list = adapter(art);
        // The first page holds three rows.
        await(() -> list.getCount() == 3);
        pageToEnd();
    }

    /** Scrolls to the footer until the no-more one shows: every page is in and none is on its way. */
    private void pageToEnd() throws Exception {
        await(() -> {
            // Scrolling to the last item reaches the load-more footer, which asks for the next
            // page. Polling ends once that footer has become the no-more one.
            recycler(art).scrollToPosition(list.getItemCount() - 1);
            return list.getItemViewType(list.getItemCount() - 1) == R.layout.view_nomore;
        });
    }

    @Test
    public void artListPagesAndRefreshReplacesIt() throws Exception {
        openArt();
        assertEquals("王芳", ((TextView) art.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("校园小画家比赛", list.getItem(0).title);
        // The fourth item, id 61, came from the second page.
        assertEquals(61, list.getItem(3).id);
        recycler(art).scrollToPosition(0);
        await(() -> recycler(art).findViewHolderForAdapterPosition(0) != null);
        ImageView picture = recycler(art).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_activity_img);
        await(() -> picture.getDrawable() != null);
        assertEquals(-1, shadowOf(picture.getDrawable()).getCreatedFromResId()); // not the load-failure image
        // Setting a marker title and then refreshing shows whether the refresh reloads the rows
        // from the server.
        list.getItem(0).title = "旧";
        ((SwipeRefreshLayout.OnRefreshListener) art.getSupportFragmentManager().findFragmentById(R.id.fl_container)).onRefresh();
        await(() -> "校园小画家比赛".equals(list.getItem(0).title));
        pageToEnd();
        // A count of 4 rather than 7 (3 old plus 4 new) shows that the refresh replaced the rows
        // instead of appending to them.
        assertEquals(4, list.getCount());
    }

    @Test
    public void createdActivityIsListed() throws Exception {
        openArt();
        art.findViewById(R.id.tv_add_activity).performClick();
        await(() -> shadowOf(art).peekNextStartedActivity() != null);
        Intent intent = shadowOf(art).getNextStartedActivity();
        assertEquals(PromotionalActivity.class.getName(), intent.getComponent().getClassName());
        PromotionalActivity create = Robolectric.buildActivity(PromotionalActivity.class, intent).setup().get();

        create.findViewById(R.id.tv_submit).performClick();
        // An empty title stops the submit and shows the name prompt.
        assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast());

        ((EditText) create.findViewById(R.id.et_title)).setText("春季写生");
        LinearLayout labels = create.findViewById(R.id.ll_labels);
        // The default type loads four label checkboxes. Type selection 1 then reloads them as
        // three.
        await(() -> labels.getChildCount() == 4);
        ((Spinner) create.findViewById(R.id.sp_stype)).setSelection(1);
        await(() -> labels.getChildCount() == 3);
        assertEquals("色彩丰富", ((CheckBox) labels.getChildAt(0)).getText().toString());
        ((CheckBox) labels.getChildAt(0)).setChecked(true);
        create.findViewById(R.id.tv_submit).performClick();
        // Publishing finishes the create screen.
        await(create::isFinishing);
        assertEquals("发布成功，+10积分", ShadowToast.getTextOfLatestToast());
        // The new activity appears at the top of the art list, without a manual refresh.
        await(() -> "春季写生".equals(list.getItem(0).title));
        assertEquals(1, list.getItem(0).state);
        // Spinner selection 1 arrives as stype 2 on the listed item.
        assertEquals(2, list.getItem(0).stype);
    }

    @Test
    public void filterNarrowsTheList() throws Exception {
        openArt();
        art.findViewById(R.id.img_choose_date).performClick();
        PromotionalFilterActivity filter = Robolectric.buildActivity(PromotionalFilterActivity.class,
                shadowOf(art).getNextStartedActivity()).setup().get();
        RecyclerArrayAdapter<ArtActivityBean> found = adapter(filter);
        await(() -> found.getCount() == 3);

        ((Spinner) filter.findViewById(R.id.sp_stage)).setSelection(3);
        ((Spinner) filter.findViewById(R.id.sp_tag)).setSelection(2);
        filter.findViewById(R.id.tv_search).performClick();
        await(() -> found.getCount() == 1 && found.getItemViewType(1) == R.layout.view_nomore);
        assertEquals(61, found.getItem(0).id);

        ((Spinner) filter.findViewById(R.id.sp_stage)).setSelection(0);
        ((Spinner) filter.findViewById(R.id.sp_tag)).setSelection(1);
        filter.findViewById(R.id.tv_search).performClick();
        await(() -> found.getCount() == 3);
        assertEquals(64, found.getItem(0).id);
    }

    @Test
    public void stateChangeUpdatesThenDropsTheRow() throws Exception {
        openArt();
        recycler(art).scrollToPosition(0);
        await(() -> recycler(art).findViewHolderForAdapterPosition(0) != null);
        // Tapping a row opens that activity's detail screen.
        recycler(art).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shadowOf(art).peekNextStartedActivity() != null);
        Intent intent = shadowOf(art).getNextStartedActivity();
        ArtActivityDetailActivity detail = Robolectric.buildActivity(ArtActivityDetailActivity.class, intent).setup().get();
        TextView publish = detail.findViewById(R.id.tv_publish);
        assertEquals("发布", publish.getText().toString());

        publish.performClick();
        ArtActivityBean row = list.getItem(0);
        // The change is checked on the item object held by the art list, so publishing updates
        // that list in place.
        await(() -> row.state == 2);
        assertEquals("取消发布", publish.getText().toString());

        detail.findViewById(R.id.tv_delete).performClick();
        await(detail::isFinishing);
        // Deleting finishes the detail screen and drops the row from the art list: 4 rows become
        // 3, and id 63 moves to the top.
        assertEquals(3, list.getCount());
        assertEquals(63, list.getItem(0).id);
        list.getItem(0).title = "旧";
        ((SwipeRefreshLayout.OnRefreshListener) art.getSupportFragmentManager().findFragmentById(R.id.fl_container)).onRefresh();
        // After a refresh, id 63 still leads the list, so the deletion holds on the server too.
        await(() -> !"旧".equals(list.getItem(0).title));
        assertEquals(63, list.getItem(0).id);
    }

    @Test
    public void sayingListPagesAndOpensTheArticle() throws Exception {
        ArtistSayingActivity sayings = Robolectric.buildActivity(ArtistSayingActivity.class).setup().get();
        RecyclerArrayAdapter<?> adapter = adapter(sayings);
        // The first page has three sayings. Scrolling to position 3 loads the next page, which
        // brings the count to 5.
        await(() -> adapter.getCount() == 3);
        recycler(sayings).scrollToPosition(3);
        await(() -> adapter.getCount() == 5);
        recycler(sayings).scrollToPosition(1);
        await(() -> recycler(sayings).findViewHolderForAdapterPosition(1) != null);

        recycler(sayings).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(sayings).getNextStartedActivity();
        assertEquals(ArtistSayingDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The row passes its id as a string, together with its article url.
        assertEquals("74", intent.getBundleExtra("bundle").getString("id"));
        assertEquals("https://example.com/say/74", intent.getBundleExtra("bundle").getString("url"));
    }

    @Test
    public void likeAndSharePostTheirEvents() {
        // The bundle is built by hand, so the detail screen can be tested without the list.
        Bundle bundle = new Bundle();
        bundle.putString("id", "74");
        bundle.putString("url", "https://example.com/say/74");
        ArtistSayingDetailActivity detail = Robolectric.buildActivity(ArtistSayingDetailActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        assertEquals("https://example.com/say/74", shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());

        detail.collect("1");
        detail.findViewById(R.id.tv_share).performClick();
        // The single string fixes both order and content: the like from collect("1") comes first,
        // then the share.
        assertEquals("[like 74 1, share 74 1007 1]", events.toString());
    }

    @Test
    public void informationListOpensTheDetailPage() throws Exception {
        InformationMessageActivity info = Robolectric.buildActivity(InformationMessageActivity.class).setup().get();
        ListView lv = info.findViewById(R.id.lv_information);
        await(() -> lv.getAdapter().getCount() == 3);

        // The item listener is driven by position 0 with no view, and that row passes type 1.
        lv.performItemClick(null, 0, 0);
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(1, intent.getBundleExtra("bundle").getInt("type"));
        InformationDetailActivity detail = Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
        // The detail screen loads the url passed in the bundle.
        assertEquals("https://example.com/info/3", shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}

/*
 * Runs the notice list screen against a LocalApiServer seeded with two notices, pointing the app
 * at it by storing the server's base URL in preferences before any activity is built. The tests
 * cover the spinner while the io scheduler holds the request, marking a notice read with a tap,
 * deleting through long-press edit mode, and error logging under the RxErrorHandler tag when the
 * server is down. Server state is read back through the activity's own service, so a check sees
 * what the server holds rather than the adapter's copy. The await helper is shared with
 * SearchActivityTest.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.gc.autoclicker.automatictap.App;
import com.melnovio.gc.autoclicker.automatictap.model.NoticeModel;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import di.ServiceHolder;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.LocalApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class NoticeListActivityTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own server seeded
     * with the same two notices.
     */
    private final LocalApiServer server = new LocalApiServer();

    @Before
    public void startServer() throws Exception {
        server.addNotice("n1", "Welcome", 1700000000L, 1);
        server.addNotice("n2", "New version", 1700000100L, 2);
        server.start();
        // Written before any activity is built, so the base URL is already stored when the screen
        // starts.
        PreferenceHelper.getInstance().putString(ServiceHolder.KEY_BASE_URL, server.baseUrl());
    }

    @After
    public void stopServer() {
        // Removes the io scheduler hook that the spinner test installs, so it cannot carry into
        // later tests.
        RxJavaPlugins.setIoSchedulerHandler(null);
        server.stop();
    }

    /**
     * Polls every 20 ms for up to 10 seconds, idling the main looper before each check so results
     * posted from background threads are delivered; on timeout it throws AssertionError instead of
     * returning.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }

    private NoticeListActivity open() throws InterruptedException {
        NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        // Two rows mean the seeded list has arrived; the spinner check then confirms loading
        // ended.
        await(() -> activity.getAdapter().getData().size() == 2);
        assertFalse(activity.getBinding().swipeRefresh.isRefreshing());
        return activity;
    }

    private static View row(NoticeListActivity activity, int position) {
        RecyclerView rv = activity.getBinding().rvNotice;
        // Measures and lays out at exactly 480 by 800, because without a layout pass the
        // RecyclerView binds no view holders and the lookup below finds nothing.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<NoticeModel> onServer(NoticeListActivity activity) {
        // blockingFirst waits for a fresh request, so the list reflects what the server holds at
        // that moment.
        return activity.getAppComponent().getServiceHolder().service.getNoticeList().blockingFirst().getData().getLists();
    }

    @Test
    public void loadsTheNoticesFromTheServerWithTheSpinnerOn() throws Exception {
        // The io scheduler holds the request until triggered, so the screen can be seen while loading.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        assertTrue(activity.getBinding().swipeRefresh.isRefreshing());
        assertTrue(activity.getAdapter().getData().isEmpty());
        // Releasing the held work lets the request run; await then waits for its result on the
        // main looper.
        io.triggerActions();
        await(() -> activity.getAdapter().getData().size() == 2);
        assertFalse(activity.getBinding().swipeRefresh.isRefreshing());
        assertEquals("Welcome", activity.getAdapter().getData().get(0).getContent());
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.ivRed).getVisibility());
    }

    @Test
    public void tappingANoticeMarksItReadOnTheServer() throws Exception {
        NoticeListActivity activity = open();
        row(activity, 0).performClick();
        // The adapter's copy changes as soon as the click is handled, while the server side is
        // polled because its update arrives later.
        assertEquals(1, activity.getAdapter().getData().get(0).getUser_read());
        await(() -> onServer(activity).get(0).getUser_read() == 1);
        // Only the tapped notice changes on the server; the other still reads 0.
        assertEquals(0, onServer(activity).get(1).getUser_read());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.ivRed).getVisibility());
    }

    @Test
    public void longPressEntersEditModeAndDeletingRemovesTheNoticeOnTheServer() throws Exception {
        NoticeListActivity activity = open();
        // performLongClick returns true only when a listener handled the press.
        assertTrue(row(activity, 1).performLongClick());
        // The long press is on row 1, yet item 0 is checked, so edit mode is expected on more than
        // the pressed row.
        assertEquals(Boolean.TRUE, activity.getAdapter().getData().get(0).isEdit());
        View mark = row(activity, 1).findViewById(R.id.ivSelect);
        assertEquals(View.VISIBLE, mark.getVisibility());

        // Clicking row 1's select mark deletes that notice, leaving n1 alone both in the adapter
        // and on the server.
        mark.performClick();
        await(() -> activity.getAdapter().getData().size() == 1);
        assertEquals("n1", activity.getAdapter().getData().get(0).getId());
        assertEquals(1, onServer(activity).size());
        // No loading dialog may remain once the delete has finished.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog_loading"));
    }

    @Test
    public void serverDownGoesToTheErrorHandler() throws Exception {
        // Stopping before the activity is built makes its first load fail.
        server.stop();
        NoticeListActivity activity = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        await(() -> !activity.getBinding().swipeRefresh.isRefreshing());
        assertTrue(activity.getAdapter().getData().isEmpty());
        assertFalse(ShadowLog.getLogsForTag("RxErrorHandler").isEmpty());
        // Started again so the server is running when the @After method stops it.
        server.start();
    }
}

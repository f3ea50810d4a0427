/*
 * Runs SearchActivity against a LocalApiServer seeded with two hot searches and two items,
 * covering hot-search tags, tag, IME and button searches, opening a result, the interstitial on
 * back, and a stopped server. The loading dialog is detected by its dialog_loading fragment tag,
 * and what the screen posts is read back from the server through the activity's own service. Each
 * test starts with cleared preferences, no InterstitialAdManager instance, fill off and the server
 * URL stored; @After removes the io scheduler hook and stops the server. One test finds the
 * special keyword and its preference key by scanning searchKeyword with ASM, so the value is never
 * written in the test.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import static com.melnovio.gc.autoclicker.automatictap.activity.NoticeListActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdsStandIn;
import com.melnovio.gc.autoclicker.automatictap.App;
import com.melnovio.gc.autoclicker.automatictap.admob.GCInterstitialAdActivity;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;

import adsupport.InterstitialAdManager;
import di.ServiceHolder;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.LocalApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SearchActivityTest {
    private final LocalApiServer server = new LocalApiServer();

    @Before
    public void startServer() throws Exception {
        server.addHotSearch("Roblox");
        server.addHotSearch("Speed");
        server.addItem("a1", "Roblox skins", "https://example.com/a1");
        server.addItem("a2", "Speed test", "https://example.com/a2");
        server.start();
        // Clearing first and then storing the base URL keeps the URL while dropping whatever
        // earlier tests stored.
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
        PreferenceHelper.getInstance().putString(ServiceHolder.KEY_BASE_URL, server.baseUrl());
        // Resetting the shared manager keeps an instance created in an earlier test, tied to an
        // older activity, out of this one.
        InterstitialAdManager.instance = null;
        AdsStandIn.setFill(false);
    }

    @After
    public void stopServer() {
        RxJavaPlugins.setIoSchedulerHandler(null);
        server.stop();
    }

    private static SearchActivity open() throws InterruptedException {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Two tags mean the hot-search request has returned.
        await(() -> activity.viewBinding.tagHotSearch.getChildCount() == 2);
        return activity;
    }

    private static boolean loading(SearchActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("dialog_loading") != null;
    }

    private static String hit(SearchActivity activity, int position) {
        return activity.getSearchAdapter().getData().get(position).getTitle();
    }

    @Test
    public void opensWithTheHotSearchesAsTags() throws Exception {
        SearchActivity activity = open();
        assertEquals("Roblox", ((android.widget.TextView) activity.viewBinding.tagHotSearch.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, activity.viewBinding.tvHotTitle.getVisibility());
    }

    @Test
    public void aTagSearchesItsKeywordWithTheLoadingDialog() throws Exception {
        // Holding io work until triggered lets the loading dialog be seen before the search result
        // arrives.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The first trigger releases only the hot-search load, so the tags can appear.
        io.triggerActions();
        await(() -> activity.viewBinding.tagHotSearch.getChildCount() == 2);

        activity.viewBinding.tagHotSearch.getChildAt(1).performClick();
        // Idling runs the posted dialog show; the second trigger then lets the search itself run.
        ShadowLooper.idleMainLooper();
        assertTrue(loading(activity));
        io.triggerActions();
        // Tag 1 is "Speed", which matches only the "Speed test" item.
        await(() -> activity.getSearchAdapter().getData().size() == 1);
        assertEquals("Speed test", hit(activity, 0));
        assertFalse(loading(activity));
    }

    @Test
    public void theButtonAndTheImeActionSearchTheTypedTextAndPostIt() throws Exception {
        SearchActivity activity = open();
        // With empty text the IME action must not start a search, so no loading dialog appears.
        activity.viewBinding.editSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertFalse("an empty keyword does nothing", loading(activity));

        activity.viewBinding.editSearchContent.setText("skins");
        activity.viewBinding.editSearchContent.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "skins" matches only the first item's title.
        await(() -> activity.getSearchAdapter().getData().size() == 1);
        assertEquals("Roblox skins", hit(activity, 0));

        activity.viewBinding.editSearchContent.setText("s");
        activity.viewBinding.tvSearch.performClick();
        // "s" appears in both titles, so both items come back.
        await(() -> activity.getSearchAdapter().getData().size() == 2);
        // Each searched keyword is posted to the server's top searches, so both "s" and the
        // earlier "skins" must be there.
        await(() -> activity.mAppComponent.getServiceHolder().service.getTopSearch().blockingFirst().getData().contains("s"));
        assertTrue(activity.mAppComponent.getServiceHolder().service.getTopSearch().blockingFirst().getData().contains("skins"));
    }

    @Test
    public void theSpecialCodeStoresItsFlagAndCloses() throws Exception {
        // The code and the flag's key are read from the compiled searchKeyword: the string it compares
        // the keyword with and the key it puts.
        String[] codeAndKey = new String[2];
        try (InputStream in = SearchActivity.class.getResourceAsStream("SearchActivity.class")) {
            // Keeps the last constant pushed by an ldc instruction; at the first call named
            // areEqual that constant becomes the code, and at the first call named put it becomes
            // the key, with later calls ignored.
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                    // Returning null for every other method skips its body.
                    return !name.equals("searchKeyword") ? null : new MethodVisitor(Opcodes.ASM9) {
                        Object last;

                        @Override
                        public void visitLdcInsn(Object value) {
                            last = value;
                        }

                        @Override
                        public void visitMethodInsn(int op, String owner, String method, String d, boolean itf) {
                            int i = method.equals("areEqual") ? 0 : method.equals("put") ? 1 : -1;
                            if (i >= 0 && codeAndKey[i] == null) {
                                // The cast expects the constant before the call to be a String;
                                // any other constant type throws ClassCastException.
                                codeAndKey[i] = (String) last;
                            }
                        }
                    };
                }
            }, 0);
        }
        SearchActivity activity = open();
        activity.viewBinding.editSearchContent.setText(codeAndKey[0]);
        activity.viewBinding.tvSearch.performClick();
        // The flag under the found key must be true and the screen finishing; after idling, no
        // loading dialog may remain.
        assertTrue(PreferenceHelper.getInstance().preferences.getBoolean(codeAndKey[1], false));
        assertTrue(activity.isFinishing());
        ShadowLooper.idleMainLooper();
        assertFalse(loading(activity));
    }

    @Test
    public void aResultOpensInTheWebScreen() throws Exception {
        SearchActivity activity = open();
        // Tag 0's keyword matches only the first item.
        activity.viewBinding.tagHotSearch.getChildAt(0).performClick();
        await(() -> activity.getSearchAdapter().getData().size() == 1);
        RecyclerView rv = activity.viewBinding.rvSearch;
        // Measured and laid out at 480 by 800 so the first result row is bound and can be clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The web screen receives the item's url and its id as extras.
        assertEquals("https://example.com/a1", web.getStringExtra("url"));
        assertEquals("a1", web.getStringExtra("id"));
    }

    @Test
    public void backShowsTheInterstitialToAnEarlyUserAndCloses() throws Exception {
        // Turns fill on for this test only; setUp turns it off for the others.
        AdsStandIn.setFill(true);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Setting the first install time to now makes the app look newly installed, the early-user
        // case in which back is expected to show the ad.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).firstInstallTime = System.currentTimeMillis();
        SearchActivity activity = open();
        // Built after the activity exists because its constructor takes it; idling then runs
        // anything it posted before back is pressed.
        InterstitialAdManager.instance = new InterstitialAdManager(activity);
        ShadowLooper.idleMainLooper();
        activity.viewBinding.ivBack.performClick();
        // The interstitial is started for result while the search screen finishes.
        ShadowActivity.IntentForResult ad = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GCInterstitialAdActivity.class.getName(), ad.intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverDownGoesToTheErrorHandler() throws Exception {
        // Stopped before the build so the hot-search load fails first and logs one error.
        server.stop();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        await(() -> !ShadowLog.getLogsForTag("RxErrorHandler").isEmpty());
        // With no hot searches loaded, the hot title stays hidden.
        assertEquals(View.GONE, activity.viewBinding.tvHotTitle.getVisibility());
        activity.viewBinding.editSearchContent.setText("Roblox");
        activity.viewBinding.tvSearch.performClick();
        // the search and the unobserved post of the text both end in the handler
        await(() -> ShadowLog.getLogsForTag("RxErrorHandler").size() == 3);
        // After the failures the dialog is gone, no results are shown and the screen stays open.
        assertFalse(loading(activity));
        assertTrue(activity.getSearchAdapter().getData().isEmpty());
        assertFalse(activity.isFinishing());
        // Started again so the server is running when the @After method stops it.
        server.start();
    }
}

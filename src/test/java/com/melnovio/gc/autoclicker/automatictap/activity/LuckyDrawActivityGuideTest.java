/*
 * Robolectric tests for the guided lucky-draw screen, run with App as the application. They cover
 * a spin that uses up a draw, stops on a weighted prize and pays out through the award popup; how
 * points change the weights until 200 points bring the VIP slot; the rewarded-video offer shown
 * when no draws are left; the rules popup; and the rolling winners ticker. State is shared through
 * PreferenceHelper and SPManager, which read the same preferences, and through the AdsStandIn fill
 * and watch-to-end flags, which are reset before each test. Popups are found as direct children of
 * the activity's content view, and all timing runs on the main looper's clock.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.android.gms.ads.AdsStandIn;
import com.melnovio.gc.autoclicker.automatictap.App;
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;
import com.melnovio.gc.autoclicker.automatictap.admob.GCAdmobRewardedAdActivity;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictap.xpopup.DrawDescCenterPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.GetAwardCenterPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.WatchVideoCenterPopup;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LuckyDrawActivityGuideTest {
    /**
     * Reads and writes the same preferences as SPManager, so draws and history counts stored here
     * are what the activity sees.
     */
    private final PreferenceHelper prefs = PreferenceHelper.getInstance();

    @Before
    public void clear() {
        prefs.preferences.edit().clear().commit();
        // Ads start unfilled and not watched to the end, so a reward is paid only in tests that
        // switch both flags on.
        AdsStandIn.setFill(false);
        AdsStandIn.setWatchToEnd(false);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static <T extends View> T popup(Activity activity, Class<T> type) {
        // Scans only the direct children of the content view and returns the first one of the
        // given type, or null if none is there.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    private LuckyDrawActivityGuide open() {
        // Two hundred ms let the screen's posted start-up work run, such as the first-visit rules
        // popup.
        LuckyDrawActivityGuide activity = Robolectric.buildActivity(LuckyDrawActivityGuide.class).setup().get();
        idle(200);
        return activity;
    }

    /** Spins once and returns the award popup's text after the wheel stopped. */
    private String spin(LuckyDrawActivityGuide activity) {
        // 600 ms pass before the tap, and the 5 s after it cover the wheel's whole turn.
        idle(600);
        activity.viewBinding.startButton.performClick();
        // While the wheel turns, start is disabled and close is hidden, so neither a second spin
        // nor leaving is possible.
        assertFalse("no second spin while turning", activity.viewBinding.startButton.isEnabled());
        assertEquals(View.INVISIBLE, activity.viewBinding.closeButton.getVisibility());
        idle(5000);
        assertTrue(activity.viewBinding.startButton.isEnabled());
        GetAwardCenterPopup award = popup(activity, GetAwardCenterPopup.class);
        assertNotNull(award);
        return ((TextView) award.findViewById(R.id.tvAward)).getText().toString();
    }

    private static void takeAward(Activity activity) {
        popup(activity, GetAwardCenterPopup.class).findViewById(R.id.tvGet).performClick();
    }

    @Test
    public void spinUsesADrawStopsOnAWeightedPrizeAndTheCallbackGrantsTenMinutesAndTwoPoints() {
        // Exactly one draw, so the spin below brings the count from 1 to 0 and the history from 0
        // to 1.
        prefs.putInt(1, "drawsNumber");
        LuckyDrawActivityGuide activity = open();
        assertEquals("Start the draw ( 1 ) ", activity.viewBinding.startButton.getText().toString());

        String text = spin(activity);
        assertEquals(0, SPManager.INSTANCE.getDrawsNumber());
        assertEquals(1, prefs.getInt(0, "hisDrawsNumber"));
        assertEquals("Start the draw ( 0 ) ", activity.viewBinding.startButton.getText().toString());
        // With this history and no points, the only possible prizes are Clover and Blossom, never
        // the VIP slot.
        assertTrue(text, text.contains("Clover") || text.contains("Blossom"));
        assertFalse(SPManager.INSTANCE.isVip());

        takeAward(activity);
        assertEquals(2, SPManager.INSTANCE.getPoints());
        // Taking the award adds 2 points, and the draw-count text shows the points total.
        assertEquals("2", activity.viewBinding.drawCountText.getText().toString());
        long left = SPManager.INSTANCE.getRemainingTime();
        // Ten minutes are granted at the callback, so what remains lies between 9 and 10 minutes
        // once elapsed time is taken off.
        assertTrue(left > 9 * 60_000L && left <= 10 * 60_000L);
        assertTrue("the lucky-draw time counts as VIP", SPManager.INSTANCE.isVip());
        // Moving expireTime into the past ends the lucky-draw VIP, which shows that VIP status
        // follows that time.
        SPManager.INSTANCE.setExpireTime(System.currentTimeMillis() - 1);
        assertFalse("and runs out", SPManager.INSTANCE.isVip());

        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("new_user_draw_start")));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("new_user_show_get_dialog")));
        activity.viewBinding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weightsKeepSlotsZeroOneAndFiveOutUntil200PointsBringTheVipSlot() {
        // Twenty draws cover the eight spins, and a history of 5 keeps the first spin past a fresh
        // user's first draw.
        prefs.putInt(20, "drawsNumber");
        prefs.putInt(5, "hisDrawsNumber");
        LuckyDrawActivityGuide activity = open();
        for (int i = 0; i < 8; i++) {
            String text = spin(activity);
            assertTrue(text, text.contains("Clover") || text.contains("Blossom"));
            takeAward(activity);
        }
        // Eight awards of 2 points each give 16.
        assertEquals(16, SPManager.INSTANCE.getPoints());

        // 200 points weigh slot 1 at 1000000 against 120: the VIP slot, and the points start again.
        SPManager.INSTANCE.setPoints(200);
        int[] size = new int[1];
        // nextBits throwing proves the prize is drawn only through nextInt, and recording its
        // bound shows the total weight used.
        activity.setRandom(new kotlin.random.Random() {
            @Override
            public int nextBits(int bitCount) {
                throw new AssertionError();
            }

            @Override
            public int nextInt(int until) {
                size[0] = until;
                // With slot 0 at zero weight, indexes 0 to 999,999 fall in slot 1 and the other
                // 120 fall in the remaining slots, so 999,999 is the highest index that still
                // lands in slot 1.
                return 999_999; // the last of slot 1's entries
            }
        });
        // Saved so the test can show that taking the VIP award leaves the expiry time unchanged.
        long expire = SPManager.INSTANCE.getExpireTime();
        String text = spin(activity);
        assertEquals(1_000_120, size[0]);
        assertEquals(activity.getString(R.string.text_award_vip), text);
        // Points are reset when the VIP slot is drawn, before the award is taken.
        assertEquals(0, SPManager.INSTANCE.getPoints());
        takeAward(activity);
        assertEquals(0, SPManager.INSTANCE.getPoints());
        assertEquals("the popup grants no VIP of its own", expire, SPManager.INSTANCE.getExpireTime());
        assertEquals(activity.getString(R.string.text_yes_vip), ShadowToast.getTextOfLatestToast());
        // Taking the VIP award shows the VIP toast, opens MainTabActivity, and closes the draw
        // screen.
        assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutDrawsNoSpinAndTheVideoGivesThreeDrawsAndTenMinutesOnlyWhenWatched() {
        LuckyDrawActivityGuide activity = open();
        idle(600);
        // With no draws, a tap on start neither spins nor uses history, and it opens the video
        // offer instead.
        activity.viewBinding.startButton.performClick();
        assertTrue("no spin", activity.viewBinding.startButton.isEnabled());
        assertNull(popup(activity, GetAwardCenterPopup.class));
        assertEquals(0, prefs.getInt(0, "hisDrawsNumber"));

        // A filled ad that is not watched to the end pays nothing: no draws and no VIP time.
        AdsStandIn.setFill(true);
        watch(activity);
        assertEquals(0, SPManager.INSTANCE.getDrawsNumber());
        assertFalse(SPManager.INSTANCE.isVip());

        // Watched to the end, the video grants 3 draws and about ten minutes of VIP, and the
        // button label shows the new count.
        AdsStandIn.setWatchToEnd(true);
        watch(activity);
        assertEquals(3, SPManager.INSTANCE.getDrawsNumber());
        assertEquals("Start the draw ( 3 ) ", activity.viewBinding.startButton.getText().toString());
        long left = SPManager.INSTANCE.getRemainingTime();
        assertTrue(left > 9 * 60_000L && left <= 10 * 60_000L);
    }

    @Test
    public void duringLuckyDrawTimeTheVideoStillPlaysAndGivesItsDraws() {
        // Five minutes of lucky-draw time are already running, and the video must still be offered
        // and still pay its 3 draws.
        SPManager.INSTANCE.setExpireTime(System.currentTimeMillis() + 5 * 60_000L);
        AdsStandIn.setFill(true);
        AdsStandIn.setWatchToEnd(true);
        watch(open());
        assertEquals(3, SPManager.INSTANCE.getDrawsNumber());
    }

    private void watch(LuckyDrawActivityGuide activity) {
        idle(600);
        activity.viewBinding.startButton.performClick();
        // The offer appears because the start tap had no draw to spend.
        WatchVideoCenterPopup offer = popup(activity, WatchVideoCenterPopup.class);
        assertNotNull(offer);
        offer.findViewById(R.id.tvWatch).performClick();
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(GCAdmobRewardedAdActivity.class.getName(), ad.getComponent().getClassName());
        // The rewarded-ad screen is built from the intent the offer started, so its reward reaches
        // the draw screen, and the 1 s idle that follows lets that result be applied.
        Robolectric.buildActivity(GCAdmobRewardedAdActivity.class, ad).setup();
        idle(1000);
    }

    /** Lets the real ViewAnimator run: Robolectric's shadow keeps its own child index, which ViewSwitcher.getNextView() never reads. */
    @Implements(ViewAnimator.class)
    public static class RealViewAnimator extends ShadowViewGroup {
    }

    @Test
    @Config(shadows = RealViewAnimator.class)
    public void rulesShowOnceByThemselvesAndFromTheHelpRowAndTheTickerRollsEvery2500Ms() {
        // On a first visit the rules popup opens by itself and sets isShowFirstDrawDesc, so a
        // later open() does not show it again.
        LuckyDrawActivityGuide activity = open();
        DrawDescCenterPopup desc = popup(activity, DrawDescCenterPopup.class);
        assertNotNull("first visit", desc);
        assertTrue(prefs.getBoolean("isShowFirstDrawDesc", false));
        desc.findViewById(R.id.tvOk).performClick();
        assertNull(popup(activity, DrawDescCenterPopup.class));
        // The help row reopens the rules at any time, unlike the first-visit popup.
        activity.viewBinding.helpLayout.performClick();
        assertNotNull(popup(activity, DrawDescCenterPopup.class));

        assertNull("not again by itself", popup(open(), DrawDescCenterPopup.class));

        com.melnovio.gc.autoclicker.automatictap.views.ScrollingTextSwitcher sw = activity.viewBinding.textSwitcher;
        // The ticker holds 301 generated lines, each a masked user name of three characters, four
        // asterisks and three characters.
        assertEquals(301, sw.getContentList().size());
        assertTrue(sw.getContentList().get(0).matches("User [a-z0-9]{3}\\*{4}[a-z0-9]{3} won a prize"));
        // Entries 1 to 3 are shown in turn, each with an icon on its right side, and after every
        // 2,500 ms a different view becomes current.
        for (int i = 1; i < 4; i++) {
            TextView line = (TextView) sw.getCurrentView();
            assertEquals(sw.getContentList().get(i), line.getText().toString());
            assertNotNull("a prize icon", line.getCompoundDrawables()[2]);
            idle(2500);
            assertNotSame("rolled every 2.5 s", line, sw.getCurrentView());
        }
    }
}

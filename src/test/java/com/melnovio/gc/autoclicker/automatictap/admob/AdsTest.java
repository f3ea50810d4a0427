/*
 * Checks the ad paths under Robolectric, with AdsStandIn deciding whether ad requests fill and
 * whether a rewarded video is watched to the end. The interstitial gate is driven from the first
 * guide screen. With a loaded ad it starts GCInterstitialAdActivity for a result and opens the
 * next step only when that result comes back; otherwise it opens the step directly. Rewarded
 * videos run through GCAdmobRewardedAdActivity and report back through a close callback that reads
 * the reward from RewardListener. The remaining tests call single listeners directly: home banner
 * rest time, paid-event logging, consent and custom-event banner forwarding.
 */
package com.melnovio.gc.autoclicker.automatictap.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.GuidanceIntroductionActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.GuidanceLanguageActivity;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import adsupport.InterstitialAdManager;
import ads.banner.CustomEventBannerForwarder;
import app.consent.ConsentManager;
import app.ui2.HomeBannerAdListener;
import app.navigation.ActivityNavigator;
import listeners.RewardListener;
import revenue.PaidEventListener;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void reset() {
        // The manager singletons are nulled so each test builds its own; pendingAdTargets is
        // static and is cleared so targets from an earlier test do not remain.
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
        InterstitialAdManager.instance = null;
        RewardedAdManager.instance = null;
        AppBaseActivity.pendingAdTargets.clear();
        AdsStandIn.setFill(false);
        AdsStandIn.setWatchToEnd(false);
        // The result is dropped; the call takes any reward earned earlier before the test runs.
        RewardListener.takeEarned();
    }

    private static void earlyStageUser() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Setting firstInstallTime to now gives the install zero age, the early-stage case; the
        // later case sets it to 0 instead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).firstInstallTime = System.currentTimeMillis();
    }

    /** The first guide screen with an interstitial already loaded (when ads fill). */
    private static GuidanceIntroductionActivity guideWithLoadedAd() {
        GuidanceIntroductionActivity guide = Robolectric.setupActivity(GuidanceIntroductionActivity.class);
        // The manager is built with the guide as context; idling delivers its load result, so
        // instance.interstitialAd is set when ads fill.
        InterstitialAdManager.instance = new InterstitialAdManager(guide);
        ShadowLooper.idleMainLooper();
        return guide;
    }

    private static Intent clickNext(GuidanceIntroductionActivity guide) {
        guide.findViewById(R.id.tvNext).performClick();
        // The started intent is either the interstitial screen or the next guide step, depending
        // on the gate.
        return shadowOf(guide).getNextStartedActivity();
    }

    /** Runs the interstitial screen on the intent given until the shown ad dismisses itself. */
    private static GCInterstitialAdActivity runInterstitial(Intent adIntent) {
        ActivityController<GCInterstitialAdActivity> ad = Robolectric.buildActivity(GCInterstitialAdActivity.class, adIntent).setup();
        // Idling lets the shown ad run to its dismissal, after which the screen sets RESULT_OK and
        // finishes itself.
        ShadowLooper.idleMainLooper();
        return ad.get();
    }

    @Test
    public void nextOnTheGuideShowsTheInterstitialThenOpensTheLanguageStepAndFinishesTheGuide() {
        AdsStandIn.setFill(true);
        earlyStageUser();
        GuidanceIntroductionActivity guide = guideWithLoadedAd();

        Intent adIntent = clickNext(guide);
        assertEquals(GCInterstitialAdActivity.class.getName(), adIntent.getComponent().getClassName());
        // The guide stays open while the ad shows, since the target opens only when the result
        // returns.
        assertFalse(guide.isFinishing());

        GCInterstitialAdActivity ad = runInterstitial(adIntent);
        ShadowActivity shadowAd = shadowOf(ad);
        assertTrue("the ad closed itself once dismissed", ad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowAd.getResultCode());

        // Robolectric does not pass results between these screens by itself, so the ad's result
        // code and intent are handed to the guide by hand.
        shadowOf(guide).receiveResult(adIntent, shadowAd.getResultCode(), shadowAd.getResultIntent());
        Intent target = shadowOf(guide).getNextStartedActivity();
        assertEquals(GuidanceLanguageActivity.class.getName(), target.getComponent().getClassName());
        assertTrue("the guide screen finishes behind the target", guide.isFinishing());
    }

    @Test
    public void theGateOpensTheTargetDirectlyForVipLaterStageDisabledOrNoAd() {
        String[] cases = {"vip", "later", "disabled", "noAd"};
        for (String c : cases) {
            // Called by hand because @Before runs once per test method, not once per loop pass.
            reset();
            AdsStandIn.setFill(!c.equals("noAd"));
            // Every case except later uses a fresh install; later moves firstInstallTime back to
            // the epoch.
            if (!c.equals("later")) {
                earlyStageUser();
            } else {
                String pkg = RuntimeEnvironment.getApplication().getPackageName();
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                        .getInternalMutablePackageInfo(pkg).firstInstallTime = 0;
            }
            // Each flag is true only in its own case, so every pass differs from the ad-showing
            // setup in exactly one input.
            PreferenceHelper.getInstance().putBoolean("isVip", c.equals("vip"));
            PreferenceHelper.getInstance().putBoolean("isInterstitialDisabled", c.equals("disabled"));
            GuidanceIntroductionActivity guide = guideWithLoadedAd();

            Intent next = clickNext(guide);
            // The case name is the assert message, so a failure names its case.
            assertEquals(c, GuidanceLanguageActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(c, guide.isFinishing());
        }
    }

    @Test
    public void leavingShowsTheInterstitialOnceAndTheManagerLoadsTheNextOne() {
        AdsStandIn.setFill(true);
        earlyStageUser();
        GuidanceIntroductionActivity screen = guideWithLoadedAd();
        InterstitialAd first = InterstitialAdManager.instance.interstitialAd;
        assertNotNull("the manager reports a loaded ad", first);

        ActivityNavigator.showInterstitialAd(screen);
        ShadowActivity.IntentForResult shown = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(GCInterstitialAdActivity.class.getName(), shown.intent.getComponent().getClassName());
        // The ad screen is started for a result, and the test pins its request code at 2028.
        assertEquals(2028, shown.requestCode);

        GCInterstitialAdActivity ad = runInterstitial(shown.intent);
        assertTrue(ad.isFinishing());
        // After the shown ad dismisses, the manager requests another; assertNotSame proves it
        // holds a new InterstitialAd object, not the one just shown.
        InterstitialAd next = InterstitialAdManager.instance.interstitialAd;
        assertNotNull("a new ad is loaded after the shown one", next);
        assertNotSame(first, next);

        // Discards any start still queued from the first show, so the VIP check sees only new
        // starts.
        shadowOf(screen).getNextStartedActivity();
        PreferenceHelper.getInstance().putBoolean("isVip", true);
        ActivityNavigator.showInterstitialAd(screen);
        assertNull("nothing for VIP", shadowOf(screen).getNextStartedActivity());
    }

    /** Starts the rewarded video the way the watch-video popup does; returns whether the caller granted. */
    private static boolean[] watchRewardedVideo() {
        Activity caller = Robolectric.setupActivity(GuidanceIntroductionActivity.class);
        // Slot 0 records that the close callback ran; slot 1 records whether a reward could be
        // taken at that moment.
        boolean[] closedAndGranted = new boolean[2];
        GCAdmobRewardedAdActivity.RewardedAdLauncher.start(caller, () -> {
            closedAndGranted[0] = true;
            closedAndGranted[1] = RewardListener.takeEarned();
        });
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GCAdmobRewardedAdActivity video = Robolectric.buildActivity(GCAdmobRewardedAdActivity.class, intent).setup().get();
        // Idling runs the load, the video and its close; the rewarded screen must finish whether
        // or not a reward was earned.
        ShadowLooper.idleMainLooper();
        assertTrue(video.isFinishing());
        return closedAndGranted;
    }

    @Test
    public void aRewardedVideoWatchedToTheEndGrantsItsReward() {
        AdsStandIn.setFill(true);
        AdsStandIn.setWatchToEnd(true);
        boolean[] result = watchRewardedVideo();
        assertTrue(result[0]);
        assertTrue(result[1]);
    }

    @Test
    public void aRewardedVideoClosedEarlyOrFailingToLoadGrantsNothing() {
        AdsStandIn.setFill(true);
        // With fill but without watch-to-end, the video closes before the reward, so the callback
        // runs but takes nothing.
        boolean[] skipped = watchRewardedVideo();
        assertTrue(skipped[0]);
        assertFalse("closed before the reward", skipped[1]);

        // With no fill the callback still runs, no reward is taken, and text_video_ad_err2 is the
        // latest toast.
        AdsStandIn.setFill(false);
        boolean[] failed = watchRewardedVideo();
        assertTrue(failed[0]);
        assertFalse(failed[1]);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_video_ad_err2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondRewardedScreenOpenedWhileTheFirstLoadsClosesAndTheFirstPlaysTheVideo() {
        AdsStandIn.setFill(true);
        AdsStandIn.setWatchToEnd(true);
        Activity caller = Robolectric.setupActivity(GuidanceIntroductionActivity.class);
        boolean[] granted = new boolean[1];
        // One listener serves both launches; |= keeps granted true once either callback has taken
        // a reward.
        GCAdmobRewardedAdActivity.CloseListener listener = () -> granted[0] |= RewardListener.takeEarned();
        GCAdmobRewardedAdActivity.RewardedAdLauncher.start(caller, listener);
        GCAdmobRewardedAdActivity.RewardedAdLauncher.start(caller, listener);
        ActivityController<GCAdmobRewardedAdActivity> first = Robolectric.buildActivity(GCAdmobRewardedAdActivity.class, shadowOf(caller).getNextStartedActivity());
        ActivityController<GCAdmobRewardedAdActivity> second = Robolectric.buildActivity(GCAdmobRewardedAdActivity.class, shadowOf(caller).getNextStartedActivity());
        // create only, with no idling between, so the first screen's request is still pending when
        // the second is created.
        first.create();
        second.create(); // while the first's request is still loading
        assertTrue(second.get().isFinishing());
        assertFalse(first.get().isFinishing());
        // Idling completes the first request, which plays the video to the end and closes.
        ShadowLooper.idleMainLooper();
        assertTrue("the first shows the loaded video, then closes", first.get().isFinishing());
        assertTrue("the reward reaches the caller", granted[0]);
    }

    @Test
    public void aLoadedHomeBannerHidesItsLoadingTextAndRestsTheBannerForTwelveHours() {
        MainTabActivity main = Robolectric.setupActivity(MainTabActivity.class);
        long before = System.currentTimeMillis();
        // onAdLoaded is called directly rather than through a real banner load.
        new HomeBannerAdListener(main).onAdLoaded();
        assertEquals(View.GONE, main.viewBinding.tvAdLoading.getVisibility());
        long until = PreferenceHelper.getInstance().getLong(0L, "homeBannerWatchTime");
        // The rest time is stored as an absolute time 43,200,000 ms (twelve hours) ahead; reading
        // the clock before and after the call brackets the stored value.
        assertTrue(until >= before + 43200000L && until <= System.currentTimeMillis() + 43200000L);
    }

    @Test
    public void paidEventsAreLoggedWithTheirValue() {
        ShadowLog.clear();
        // The logged message must start with ad_revenue and carry the value 1234 and the currency
        // USD under the Analytics tag.
        new PaidEventListener().onPaidEvent(new AdValue(1, "USD", 1234L));
        String logged = ShadowLog.getLogsForTag("Analytics").get(0).msg;
        assertTrue(logged, logged.startsWith("ad_revenue") && logged.contains("1234") && logged.contains("USD"));
    }

    @Test
    public void consentIsGatheredAndReportedToTheCallback() {
        GuidanceIntroductionActivity activity = Robolectric.setupActivity(GuidanceIntroductionActivity.class);
        List<Object> reports = new ArrayList<>();
        // The callback receives the error or null; String.valueOf turns null into "null", so
        // [null] means it ran once with no error.
        ConsentManager.factory.getInstance(activity).gatherConsent(activity, error -> {
            reports.add(String.valueOf(error));
            return null;
        });
        assertEquals("[null]", reports.toString());
    }

    @Test
    public void customEventBannerCallbacksReachTheListenerNamingTheAdapter() {
        CustomEventAdapter adapter = new CustomEventAdapter();
        List<String> heard = new ArrayList<>();
        View banner = new View(RuntimeEnvironment.getApplication());
        MediationBannerListener listener = new MediationBannerListener() {
            void hear(String what, MediationBannerAdapter a) {
                // Records the event name, adding ? if the adapter passed in is not the one given
                // to the forwarder and ! if, on load, the adapter's a field does not hold the
                // banner view; the expected list has neither mark.
                heard.add(what + (a == adapter ? "" : "?") + (what.equals("loaded") && adapter.a != banner ? "!" : ""));
            }
            public void onAdLoaded(MediationBannerAdapter a) { hear("loaded", a); }
            public void onAdFailedToLoad(MediationBannerAdapter a, int code) { hear("failed" + code, a); }
            public void onAdFailedToLoad(MediationBannerAdapter a, com.google.android.gms.ads.AdError e) { hear("error", a); }
            public void onAdOpened(MediationBannerAdapter a) { hear("opened", a); }
            public void onAdClosed(MediationBannerAdapter a) { hear("closed", a); }
            public void onAdLeftApplication(MediationBannerAdapter a) { hear("left", a); }
            public void onAdClicked(MediationBannerAdapter a) { hear("clicked", a); }
        };
        // The forwarder turns each banner event into the matching listener call, passing the
        // adapter it was built with.
        CustomEventBannerForwarder forwarder = new CustomEventBannerForwarder(adapter, listener);
        forwarder.onAdLoaded(banner);
        // The int failure code arrives as failed3, and the AdError overload reaches its own
        // listener method.
        forwarder.onAdFailedToLoad(3);
        forwarder.onAdFailedToLoad(new com.google.android.gms.ads.AdError(1, "m", "d"));
        forwarder.onAdOpened();
        forwarder.onAdClicked();
        forwarder.onAdLeftApplication();
        forwarder.onAdClosed();
        // The list matches the call order above, so each event is forwarded exactly once and
        // before the assert, with no looper idling.
        assertEquals("[loaded, failed3, error, opened, clicked, left, closed]", heard.toString());
    }
}

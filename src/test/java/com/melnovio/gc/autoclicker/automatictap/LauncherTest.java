/*
 * Follows the app's launch from the manifest's launcher activity through the splash screen to the
 * next screen chosen for new users, returning users and VIP users. Activities are driven with
 * Robolectric and the started intents are read from their shadows. Class-level setup registers one
 * subscription with BillingStandIn and clears BillingClientLifecycle's static instance, so the
 * class starts with no billing connection. Per-test setup clears preferences, whose isOldUser and
 * isVip flags pick the route.
 */
package com.melnovio.gc.autoclicker.automatictap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingStandIn;
import com.melnovio.gc.autoclicker.automatictap.activity.GuidanceIntroductionActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.SubscriptionGuideActivity;
import com.melnovio.gc.autoclicker.automatictap.billing.BillingClientLifecycle;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** The process starts with a product on sale and no billing connection yet. */
    @BeforeClass
    public static void onSale() throws Exception {
        BillingStandIn.reset();
        // 3_990_000 is the price in micros, matching the "$3.99" text.
        BillingStandIn.addSubscription("gc_auto_clicker_3days_monthly_menber", "offer", "$3.99", 3_990_000L);
        // The private static instance field is nulled through reflection, so no lifecycle from an
        // earlier test class is still held when these tests start screens.
        java.lang.reflect.Field instance = BillingClientLifecycle.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void clear() {
        // commit writes synchronously, so the flags are gone before any activity reads them.
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
    }

    @Test
    public void launcherFromTheManifestShowsTheDisclosureThenTheFirstGuideToANewUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is taken from the manifest rather than named, so the test follows whichever
        // activity is declared as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // Advances the main looper 3 s so the splash's timed steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View agree = splash.findViewById(R.id.tvAgree);
        assertNotNull("the accessibility disclosure is shown to a new user", agree);
        agree.performClick();
        // idle runs only tasks already due and does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuidanceIntroductionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aReturningUserGoesToTheSubscriptionGuideOrWhenVipToTheMainScreen() {
        PreferenceHelper.getInstance().putBoolean("isOldUser", true);
        // With isOldUser set and no isVip, the splash must send the user to the subscription
        // guide.
        Intent next = startedAfterSplash();
        assertEquals(SubscriptionGuideActivity.class.getName(), next.getComponent().getClassName());
        Activity guide = Robolectric.buildActivity(SubscriptionGuideActivity.class, next).setup().get();
        // The on-sale "$3.99" formatted into text_month_vip_desc2 proves the guide read the
        // subscription registered in onSale.
        assertEquals("the first guide of the process shows the price on sale",
                guide.getString(R.string.text_month_vip_desc2, "$3.99"),
                ((TextView) guide.findViewById(R.id.tvSubPrice)).getText().toString());
        // The same route with isVip now set leads to MainTabActivity instead.
        PreferenceHelper.getInstance().putBoolean("isVip", true);
        assertEquals(MainTabActivity.class.getName(), nextAfterSplash());
    }

    @Test
    public void aVipWhoChoseTheMinimalVersionIsLaunchedIntoIt() {
        PreferenceHelper.getInstance().putBoolean("isOldUser", true);
        PreferenceHelper.getInstance().putBoolean("isVip", true);
        // The minimal version is chosen by clicking on AppVersionSwitchActivity before the splash
        // runs.
        Robolectric.buildActivity(com.melnovio.gc.autoclicker.automatictap.activity.AppVersionSwitchActivity.class).setup().get()
                .findViewById(R.id.tvMinimaListVersion).performClick();
        assertEquals(com.melnovio.gc.autoclicker.automatictap.activity.MinimaListMainTabActivity.class.getName(), nextAfterSplash());
    }

    private static Intent startedAfterSplash() {
        // Unlike the manifest test, no launch intent is passed here, so Robolectric supplies a
        // default intent.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    private static String nextAfterSplash() {
        return startedAfterSplash().getComponent().getClassName();
    }
}

/*
 * Drives the billing flow and the subscription screens under Robolectric, with BillingStandIn
 * setting which products are on sale, which purchases are owned and whether the next purchase flow
 * completes. setUp resets the preferences and BillingStandIn before each test. sell() then loads
 * products into BillingClientLifecycle as if the store had just connected, and the screens show
 * prices from them. Purchases and restores report their steps through googlePlayCallback or a
 * screen's googlePlayResult, and VIP status is read back from SPManager. Posted main-looper work
 * runs only when a test idles the looper, so each action is followed by an idle before the checks.
 */
package com.melnovio.gc.autoclicker.automatictap.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.Purchase;
import com.melnovio.gc.autoclicker.automatictap.App;
import com.melnovio.gc.autoclicker.automatictap.GCGooglePlayType;
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.LotterySubscriptionActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.SubscribeComparePricesActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.SubscriptionGuideActivity;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class BillingScreensTest {
    /**
     * Lifecycle under test, fetched through getInstance in setUp.
     */
    private BillingClientLifecycle billing;

    @Before
    public void setUp() {
        // Wipes stored preferences so values saved by an earlier test, such as the
        // isTryTheBasicVersion flag, do not carry over.
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
        BillingStandIn.reset();
        billing = BillingClientLifecycle.getInstance();
        // Idles the main looper before the product map is cleared, so work queued up to here
        // cannot add products after the clear.
        ShadowLooper.idleMainLooper();
        billing.productDetailsMap.clear();
    }

    /** Puts the products on sale and lets the lifecycle load them as on connection. */
    private void sell(String... idPriceMicros) {
        // Arguments come in triples of product id, shown price and price in micros; "$29.99" goes
        // with "29990000", which is 29.99 times one million. Offer ids come from the loop index,
        // so the triples get offer-0, offer-3 and offer-6. A count that is not a multiple of three
        // reads past the array end.
        for (int i = 0; i < idPriceMicros.length; i += 3) {
            BillingStandIn.addSubscription(idPriceMicros[i], "offer-" + i, idPriceMicros[i + 1],
                    Long.parseLong(idPriceMicros[i + 2]));
        }
        // Response code 0 is the Play Billing OK code, so the lifecycle treats the connection as
        // ready.
        billing.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(0).build());
        // Lets the work queued by the setup callback finish before a test reads prices.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Advances the main looper's clock by the given seconds, also running posted work delayed by
     * up to that long.
     */
    private static void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A show or dismiss of the loading dialog is only committed, so pending transactions are run
     * first or the tag lookup could still see the old state.
     */
    private static boolean loadingShown(FragmentActivity a) {
        a.getSupportFragmentManager().executePendingTransactions();
        return a.getSupportFragmentManager().findFragmentByTag("dialog_loading") != null;
    }

    @Test
    public void lifecycleReportsPurchaseAndRestoreStepsAndStoresVipOnlyOnSuccess() {
        sell("new_vip_fixed_year", "$29.99", "29990000");
        List<GCGooglePlayType> seen = new ArrayList<>();
        billing.googlePlayCallback = seen::add;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // No completeNextFlow was set, so this flow ends in PURCHASE_CANCEL.
        billing.purchase(activity, "new_vip_fixed_year");
        ShadowLooper.idleMainLooper();
        // Nothing is owned, so the restore reports PURCHASE_RESTORE_FAILURE.
        billing.restorePurchases();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(GCGooglePlayType.PURCHASE_START, GCGooglePlayType.PURCHASE_CANCEL,
                GCGooglePlayType.PURCHASE_RESTORE_START, GCGooglePlayType.PURCHASE_RESTORE_FAILURE), seen);
        assertFalse("an unpaid flow or an empty restore grants nothing", SPManager.isVip());

        seen.clear();
        BillingStandIn.completeNextFlow();
        // Records a step only if VIP is already stored when it is reported, otherwise null.
        // PURCHASE_START comes first and is null, so PURCHASE_SUCCESS at index 1 shows that VIP is
        // saved before success is reported.
        billing.googlePlayCallback = type -> seen.add(SPManager.isVip() ? type : null);
        billing.purchase(activity, "new_vip_fixed_year");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(GCGooglePlayType.PURCHASE_SUCCESS), seen.subList(1, 2));
        assertTrue(SPManager.isVip());
    }

    @Test
    public void restoreOfAnOwnedSubscriptionAcknowledgesItAndStoresVip() {
        // An owned subscription that the restore has to find and acknowledge.
        Purchase owned = BillingStandIn.addPurchase("new_vip_fixed_monthly", "subs");
        List<GCGooglePlayType> seen = new ArrayList<>();
        billing.googlePlayCallback = seen::add;
        billing.restorePurchases();
        ShadowLooper.idleMainLooper();
        // Index 0 is the restore's start step, and index 1 is its outcome.
        assertEquals(GCGooglePlayType.PURCHASE_RESTORE_SUCCESS, seen.get(1));
        assertTrue(owned.isAcknowledged());
        assertTrue(SPManager.isVip());
    }

    @Test
    public void comparePricesShowsBothPlansWithPerMonthAndPerYearPricesRoundedDown() {
        sell("new_vip_fixed_year", "$29.99", "29990000", "new_vip_fixed_monthly", "$4.99", "4990000");
        SubscribeComparePricesActivity a = Robolectric.buildActivity(SubscribeComparePricesActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("$29.99", text(a, R.id.tvYearPrice));
        assertEquals("$4.99", text(a, R.id.tvMonthPrice));
        // Yearly per month: 29.99 / 12 = 2.499…, shown as $2.4, so one decimal is kept and the
        // rest dropped instead of rounding up to $2.5.
        assertEquals("(" + a.getString(R.string.text_by_month, "$2.4") + ")", text(a, R.id.tvByMonthPrice));
        // Monthly per year: 4.99 × 12 = 59.88, shown as $59.8.
        assertEquals("(" + a.getString(R.string.text_by_year, "$59.8") + ")", text(a, R.id.tvByYearPrice));
        assertEquals(a.getString(R.string.text_subscribe), text(a, R.id.tvYearSub));

        a.findViewById(R.id.tvSubNotice).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("SubNoticeDialog"));

        BillingStandIn.completeNextFlow();
        // The loading dialog is checked before idling: it shows as soon as the row is clicked and
        // is gone once the purchase result has run.
        a.findViewById(R.id.lineSubMonth).performClick();
        assertTrue(loadingShown(a));
        ShadowLooper.idleMainLooper();
        assertFalse(loadingShown(a));
        // A completed monthly purchase switches this screen to its VIP layout.
        assertEquals(View.VISIBLE, a.findViewById(R.id.lineYesVIPLayout).getVisibility());
    }

    @Test
    public void comparePricesWithoutProductsShowsNoSubscriptionAndVipShowsTheVipLayout() {
        SubscribeComparePricesActivity empty = Robolectric.buildActivity(SubscribeComparePricesActivity.class).setup().get();
        // Nothing was sold, so the screen shows its no-subscription layout in place of the price
        // content.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.lineSubNullLayout).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.lineSubContent).getVisibility());

        // Restoring an owned yearly subscription before the screen opens makes a fresh screen
        // start in VIP mode with the restore entry hidden.
        BillingStandIn.addPurchase("new_vip_fixed_year", "subs");
        billing.restorePurchases();
        ShadowLooper.idleMainLooper();
        SubscribeComparePricesActivity vip = Robolectric.buildActivity(SubscribeComparePricesActivity.class).setup().get();
        assertEquals(View.VISIBLE, vip.findViewById(R.id.lineYesVIPLayout).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.tvRestore).getVisibility());
    }

    @Test
    public void comparePricesTermsOpenTheTermsPage() {
        SubscribeComparePricesActivity a = Robolectric.buildActivity(SubscribeComparePricesActivity.class).setup().get();
        a.findViewById(R.id.tvTerms).performClick();
        // The terms link starts WebActivity with the page in its "url" extra.
        android.content.Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(com.melnovio.gc.autoclicker.automatictap.activity.WebActivity.class.getName(),
                web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("_terms.html"));
    }

    @Test
    public void everyResultClosesTheCompareScreensLoadingDialogAndRestoreFailureToasts() {
        SubscribeComparePricesActivity a = Robolectric.buildActivity(SubscribeComparePricesActivity.class).setup().get();
        for (GCGooglePlayType end : new GCGooglePlayType[]{GCGooglePlayType.PURCHASE_CANCEL,
                GCGooglePlayType.PURCHASE_SUCCESS, GCGooglePlayType.PURCHASE_FAILURE,
                GCGooglePlayType.PURCHASE_RESTORE_SUCCESS, GCGooglePlayType.PURCHASE_RESTORE_FAILURE}) {
            // Each result is preceded by PURCHASE_START, so the loading dialog is showing before
            // the result under test arrives.
            a.googlePlayResult(GCGooglePlayType.PURCHASE_START);
            ShadowLooper.idleMainLooper();
            assertTrue(loadingShown(a));
            a.googlePlayResult(end);
            // Two seconds of looper time run any delayed close before the check.
            idle(2);
            assertFalse(end.name(), loadingShown(a));
        }
        // PURCHASE_RESTORE_FAILURE is the last result in the loop, so its toast is the latest one.
        assertEquals(a.getString(R.string.text_restore_failure), ShadowToast.getTextOfLatestToast());
        // Results fed straight to googlePlayResult leave VIP unset.
        assertFalse("results alone grant nothing", SPManager.isVip());

        // The restore entry is made visible by hand before the click; with nothing owned, that
        // restore ends in the failure toast.
        a.findViewById(R.id.tvRestore).setVisibility(View.VISIBLE);
        a.findViewById(R.id.tvRestore).performClick();
        idle(2);
        assertEquals(a.getString(R.string.text_restore_failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideSellsTheSkusPlanAndOpensTheMainScreenOnSuccess() {
        sell("gc_auto_clicker_3days_monthly_menber", "$3.99", "3990000");
        SubscriptionGuideActivity a = Robolectric.buildActivity(SubscriptionGuideActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The guide's monthly price goes into the text_month_vip_desc2 format.
        assertEquals(a.getString(R.string.text_month_vip_desc2, "$3.99"), text(a, R.id.tvSubPrice));

        BillingStandIn.completeNextFlow();
        a.findViewById(R.id.lineStartSub).performClick();
        idle(1);
        // A completed flow stores VIP, starts MainTabActivity and finishes the guide.
        assertTrue(SPManager.isVip());
        assertEquals(MainTabActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void guideBasicVersionStoresTheChoiceAndGoesToTheMainScreen() {
        SubscriptionGuideActivity a = Robolectric.buildActivity(SubscriptionGuideActivity.class).setup().get();
        // tvClose2 takes the basic version; five seconds of looper time pass before the stored
        // flag and the next screen are checked.
        a.findViewById(R.id.tvClose2).performClick();
        idle(5);
        assertTrue(PreferenceHelper.getInstance().getBoolean("isTryTheBasicVersion", false));
        assertEquals(MainTabActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPManager.isVip());
    }

    @Test
    public void lotteryOffersItsRandomPlanAndTheCloseDialogStaysOrGivesUp() {
        sell("gc_auto_clicker_2025_06_week", "$1.99", "1990000", "gc_auto_clicker_2025_06_monthly", "$5.99", "5990000",
                "gc_auto_clicker_2025_06_yearly", "$39.99", "39990000");
        LotterySubscriptionActivity a = Robolectric.buildActivity(LotterySubscriptionActivity.class).setup().get();
        // The selected plan is random, so the expected text is chosen by the id's suffix: week,
        // monthly, or else yearly.
        String plan = a.getSelectedProductId();
        String expected = plan.endsWith("week") ? a.getString(R.string.text_week_vip_desc2, "$1.99")
                : plan.endsWith("monthly") ? a.getString(R.string.text_month_vip_desc2, "$5.99")
                : a.getString(R.string.text_year_vip_desc2, "$39.99");
        assertEquals(expected, text(a, R.id.tvSubPrice));

        // Close asks first, and the negative button keeps the screen open.
        a.findViewById(R.id.tvClose).performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(a.isFinishing());

        BillingStandIn.completeNextFlow();
        a.findViewById(R.id.lineStartSub).performClick();
        idle(1);
        // After a completed flow the lottery screen stores VIP and finishes.
        assertTrue(SPManager.isVip());
        assertTrue(a.isFinishing());
    }

    @Test
    public void discountFloatOpensTheOfferWhichSellsItsPlan() {
        sell("new_vip_fixed_year", "$19.99", "19990000");
        // Stores a time one hour ahead, 3,600,000 ms, under "timeLefts" before the screen opens.
        PreferenceHelper.getInstance().putLong(System.currentTimeMillis() + 3_600_000L, "timeLefts");
        android.content.Intent open = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.melnovio.gc.autoclicker.automatictap.activity.SubLimitDiscountsActivity.class).putExtra("from", 3);
        com.melnovio.gc.autoclicker.automatictap.activity.SubLimitDiscountsActivity a =
                Robolectric.buildActivity(com.melnovio.gc.autoclicker.automatictap.activity.SubLimitDiscountsActivity.class, open).setup().get();
        assertEquals("$19.99", text(a, R.id.tvSubPrice));
        // Without completeNextFlow the first flow ends unpaid: the loading dialog closes and VIP
        // stays unset.
        a.findViewById(R.id.lineStartSub).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(loadingShown(a));
        assertFalse("the unpaid flow leaves the user as he was", SPManager.isVip());
        // The second flow completes, so VIP is stored and the offer screen finishes.
        BillingStandIn.completeNextFlow();
        a.findViewById(R.id.lineStartSub).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(SPManager.isVip());
        assertTrue(a.isFinishing());
    }

    @Test
    public void dispatcherBranchesBuyTheirPlanAndRestoreConfirmNeedsAReadyClient() throws Exception {
        sell("new_vip_fixed_year", "$29.99", "29990000", "new_vip_fixed_monthly", "$4.99", "4990000");
        SubscribeComparePricesActivity a = Robolectric.buildActivity(SubscribeComparePricesActivity.class).setup().get();
        List<GCGooglePlayType> seen = new ArrayList<>();
        View v = a.findViewById(R.id.lineSubMonth);
        // ClickDispatcher with 4 on the monthly row starts a purchase: loading shows at once and
        // closes when the unpaid flow ends.
        new app.ui2.ClickDispatcher(a, 4).onClick(v);
        assertTrue(loadingShown(a));
        ShadowLooper.idleMainLooper();
        assertFalse(loadingShown(a));
        BillingStandIn.completeNextFlow();
        // SecondaryActionClickListener with the same 4 buys the plan once the flow completes.
        new com.melnovio.gc.autoclicker.automatictap.activity.SecondaryActionClickListener(a, 4).onClick(v);
        ShadowLooper.idleMainLooper();
        assertTrue(SPManager.isVip());

        // The lifecycle's billingClient is private, so reflection reaches it to end the connection
        // and leave the client not ready.
        java.lang.reflect.Field f = BillingClientLifecycle.class.getDeclaredField("billingClient");
        f.setAccessible(true);
        com.android.billingclient.api.BillingClient client = (com.android.billingclient.api.BillingClient) f.get(billing);
        client.endConnection();
        try {
            // MultiActionClickListener with 3 asks for confirmation first; confirming with a
            // disconnected client shows an AlertDialog and no loading dialog.
            new com.melnovio.gc.autoclicker.automatictap.activity.MultiActionClickListener(a, 3).onClick(v);
            a.getSupportFragmentManager().executePendingTransactions();
            androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment)
                    a.getSupportFragmentManager().findFragmentByTag("dialog_base_confirm");
            confirm.getDialog().findViewById(R.id.tvConfirm).performClick();
            ShadowLooper.idleMainLooper();
            androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog)
                    org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(alert.isShowing());
            assertFalse(loadingShown(a));
        } finally {
            // Reconnects with the lifecycle as listener in finally, so later tests get a ready
            // client even when an assertion above fails.
            client.startConnection(billing);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void compareResultRunnablesEndTheRestoreWithItsToast() {
        SubscribeComparePricesActivity a = Robolectric.buildActivity(SubscribeComparePricesActivity.class).setup().get();
        // Running ComparePricesResultRunnable directly gives the restore-success toast after two
        // seconds.
        new com.melnovio.gc.autoclicker.automatictap.activity.ComparePricesResultRunnable(a).run();
        idle(2);
        assertEquals(a.getString(R.string.text_restore_success), ShadowToast.getTextOfLatestToast());
        // ComparePricesSecondaryRunnable gives the restore-failure toast instead.
        new com.melnovio.gc.autoclicker.automatictap.activity.ComparePricesSecondaryRunnable(a).run();
        idle(2);
        assertEquals(a.getString(R.string.text_restore_failure), ShadowToast.getTextOfLatestToast());
    }
}

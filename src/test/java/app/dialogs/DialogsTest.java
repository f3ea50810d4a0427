/*
 * Drives dialog fragments inside Robolectric activities. Each test checks that a dialog ignores
 * the back key and that its buttons close it and lead to the expected screen, dialog or share
 * intent. shownAfterBack finds a dialog by its fragment tag, sends a full back press and confirms
 * the dialog still shows; click presses a view inside the dialog. Both helpers idle the main
 * looper afterwards, so posted dismissals and fragment transactions finish before assertions read
 * state. Preferences are cleared before each test so that VIP state and earlier choices do not
 * carry over.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.NewFeedbackActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.SubscribeComparePricesActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.UserResultActivity;
import com.melnovio.gc.autoclicker.automatictap.fragment.DialogCommentsFragment;
import com.melnovio.gc.autoclicker.automatictap.mainFragment.HomeFragment;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @Before
    public void clearPrefs() {
        // commit is used rather than apply so the clear is written synchronously, before the
        // activity under test reads preferences.
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
    }

    /** Back is consumed: the dialog stays. */
    static DialogFragment shownAfterBack(FragmentActivity a, String tag) {
        // The cast and requireDialog fail at once if no dialog fragment with this tag is showing.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        // A platform Dialog handles back on key up after a tracked key down, so both events are
        // sent. A dialog that reacted to them would no longer be showing once the looper idles.
        d.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        d.requireDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(tag, d.requireDialog().isShowing());
        return d;
    }

    static void click(DialogFragment d, int id) {
        // performClick runs the listener directly; idling afterwards runs whatever that listener
        // posted.
        d.requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The result screen asks: "not good" opens the feedback screen, "good" the star rating. */
    @Test
    public void satisfactionNotGoodOpensFeedbackGoodOpensComments() {
        // setup carries the activity through create, start and resume, after which the
        // satisfaction dialog must be present under its tag.
        FragmentActivity a = Robolectric.buildActivity(UserResultActivity.class).setup().get();
        click(shownAfterBack(a, "dialog_satisfaction"), R.id.tvNoGood);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("dialog_satisfaction"));
        // The intent is read from the shadow, so this checks only that the feedback screen was
        // requested, not that it opened.
        assertEquals(NewFeedbackActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // A fresh activity is built because the first activity's dialog has already been
        // dismissed.
        a = Robolectric.buildActivity(UserResultActivity.class).setup().get();
        click(shownAfterBack(a, "dialog_satisfaction"), R.id.tvGood);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("dialog_satisfaction"));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("dialog_comments") instanceof DialogCommentsFragment);
    }

    /** Home's share dialog shares the store link; the restore dialog keeps back. */
    @Test
    public void homeShareSendsAppLinkAndRestoreKeepsBack() {
        MainTabActivity a = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Home is looked up under the tag prefix joined with the destination id.
        HomeFragment home = (HomeFragment) a.getSupportFragmentManager().findFragmentByTag("main_activity_fragment_tag_" + R.id.homeFragment);
        home.getBinding().mainToolBar.ivShare.performClick();
        ShadowLooper.idleMainLooper();
        // Activities started during setup are dropped, so the next started activity read below is
        // the one the share button launches.
        shadowOf(a).clearNextStartedActivities();
        click(shownAfterBack(a, "dialog_share"), R.id.tvShare);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("dialog_share"));
        // The started intent wraps the actual send intent under EXTRA_INTENT. Its text must be the
        // store page for this package.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));

        // The restore confirmation is checked with the VIP flag set in preferences.
        PreferenceHelper.getInstance().putBoolean("isVip", true);
        home.getBinding().lineRestore.performClick();
        ShadowLooper.idleMainLooper();
        // Only back handling is checked for the restore dialog; it is left open.
        shownAfterBack(a, "dialog_restore_base_confirm");
    }

    /** The plans' notice keeps back and closes on OK. */
    @Test
    public void subNoticeClosesOnOk() {
        SubscribeComparePricesActivity a = Robolectric.buildActivity(SubscribeComparePricesActivity.class).setup().get();
        // Clicking the notice label is what opens the dialog checked next.
        a.findViewById(R.id.tvSubNotice).performClick();
        ShadowLooper.idleMainLooper();
        click(shownAfterBack(a, "SubNoticeDialog"), R.id.tvOk);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("SubNoticeDialog"));
    }
}

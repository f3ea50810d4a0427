/*
 * Robolectric tests for screens and popups whose clicks all go through shared click dispatchers,
 * with one test for each owner: FAQ toggles, the version switch, back and close buttons, logout
 * and account deletion, the mode-switch dialog, the switch-mode popup, the help dialog, and
 * restoring purchases. Preferences are emptied before and after every test. start() launches an
 * activity and drains the main looper, and navigateUp() presses a toolbar's navigation button.
 * Popups are reached either through their fragment tag, after an idle so the transaction has
 * committed, or as the last child added to the content view.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.melnovio.gc.autoclicker.automatictap.dialog.ModeSwitchDialog;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictap.xpopup.BaseConfirmCenterPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.HomeSwitchModeBottomPopup;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;
import selector.HelpDialog;

/** The screens and popups that only the shared click dispatchers drive, one test per owner. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherScreensTest {

    @Before
    @org.junit.After
    public void clearPreferences() {
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        // Runs work the activity posted during setup so the views are ready before they are
        // clicked.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void navigateUp(Activity activity, int id) {
        Toolbar toolbar = activity.findViewById(id);
        // Toolbar adds its navigation icon as an ImageButton child, so clicking each ImageButton
        // child presses navigate-up without knowing the view id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void commonProblemAnswersExpandAndCollapse() {
        CommonProblemActivity activity = start(CommonProblemActivity.class);
        // The three question rows line up with the three answer views, and each click on a
        // question toggles its answer between VISIBLE and GONE.
        View[] questions = {activity.viewBinding.questionOneLayout, activity.viewBinding.questionTwoLayout, activity.viewBinding.questionLayout};
        View[] answers = {activity.viewBinding.answerOneLayout, activity.viewBinding.answerTwoLayout, activity.viewBinding.answerView};
        for (int i = 0; i < 3; i++) {
            questions[i].performClick();
            assertEquals(View.VISIBLE, answers[i].getVisibility());
            questions[i].performClick();
            assertEquals(View.GONE, answers[i].getVisibility());
        }
    }

    @Test
    public void minimaListSwitchOpensTheVersionSwitch() {
        MinimaListMainTabActivity activity = start(MinimaListMainTabActivity.class);
        activity.findViewById(R.id.ivSwitch).performClick();
        assertEquals(AppVersionSwitchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backButtonsCloseTheirScreens() {
        Activity tutorial = start(WatchTutorialActivity.class);
        tutorial.findViewById(R.id.ivBack).performClick();
        assertTrue(tutorial.isFinishing());

        Activity user = start(UserActivity.class);
        user.findViewById(R.id.ivBack).performClick();
        assertTrue(user.isFinishing());

        Activity agreement = start(FirstAgreementActivity.class);
        agreement.findViewById(R.id.ivClose).performClick();
        assertTrue(agreement.isFinishing());

        Activity games = start(GamesActivity.class);
        navigateUp(games, R.id.inToolbar);
        assertTrue(games.isFinishing());

        Activity web = start(WebActivity.class);
        navigateUp(web, R.id.toolbar);
        assertTrue(web.isFinishing());

        Activity settings = start(SettingsActivity.class);
        settings.findViewById(R.id.ivBack).performClick();
        assertTrue(settings.isFinishing());
        // Settings never sets a result of its own before closing, so the platform's default of
        // RESULT_CANCELED is what remains.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
    }

    @Test
    public void userLogsOutFromTheAccountDialogAndDeletesTheAccountAfterConfirming() {
        // A stored user name gives the account screen a signed-in user, and logging out must
        // finish the screen and remove that key.
        PreferenceHelper.getInstance().putString("userName", "Ann");
        UserActivity user = start(UserActivity.class);
        user.findViewById(R.id.lineAccount).performClick();
        // Lets the dialog fragment transaction commit so the tag lookup finds it.
        ShadowLooper.idleMainLooper();
        DialogFragment account = (DialogFragment) user.getSupportFragmentManager().findFragmentByTag("dialog_account");
        account.getDialog().findViewById(R.id.tvLogOut).performClick();
        assertTrue(user.isFinishing());
        assertFalse(PreferenceHelper.getInstance().preferences.contains("userName"));

        PreferenceHelper.getInstance().putString("userName", "Ann");
        user = start(UserActivity.class);
        user.findViewById(R.id.tvDeleteAccount).performClick();
        ViewGroup content = user.findViewById(android.R.id.content);
        // The delete confirmation is added as the last child of the content view, so it is taken
        // from there rather than by id.
        View confirm = content.getChildAt(content.getChildCount() - 1);
        confirm.findViewById(R.id.tvCancel).performClick();
        // Cancelling removes the confirmation from its parent and leaves the screen open.
        assertNull(confirm.getParent());
        assertFalse(user.isFinishing());

        user.findViewById(R.id.tvDeleteAccount).performClick();
        // Confirming the deletion finishes the screen and removes the user name, as logging out
        // does.
        content.getChildAt(content.getChildCount() - 1).findViewById(R.id.tvConfirm).performClick();
        assertTrue(user.isFinishing());
        assertFalse(PreferenceHelper.getInstance().preferences.contains("userName"));
    }

    @Test
    public void modeSwitchDialogSwitchesToItsConfigTab() {
        // Settings only hosts the dialog here; clicking the config tab shows the config layout and
        // its indicator, sets the mode layout to GONE, and sets the mode indicator to INVISIBLE so
        // it keeps its space.
        ModeSwitchDialog dialog = new ModeSwitchDialog(start(SettingsActivity.class));
        dialog.show();
        dialog.findViewById(R.id.lineConfigTab).performClick();
        assertEquals(View.VISIBLE, dialog.configLayout.getVisibility());
        assertEquals(View.GONE, dialog.modeLayout.getVisibility());
        assertEquals(View.VISIBLE, dialog.configTabIndicator.getVisibility());
        assertEquals(View.INVISIBLE, dialog.modeTabIndicator.getVisibility());
    }

    @Test
    public void switchModePopupAndHelpDialogCloseFromTheirButtons() {
        AppCompatActivity host = start(SettingsActivity.class);
        HomeSwitchModeBottomPopup popup = new HomeSwitchModeBottomPopup(host);
        // Each of the three buttons must detach the popup, so it is shown again at the start of
        // every pass.
        for (int id : new int[]{R.id.ivClose, R.id.tvCancel, R.id.tvConfirm}) {
            popup.show();
            popup.findViewById(id).performClick();
            assertNull(popup.getParent());
        }

        HelpDialog help = new HelpDialog(host);
        help.show();
        help.findViewById(R.id.tvCancel).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void subscribeDetailsRestoreAsksThenRestoresPurchases() {
        SubscribeDetailsActivity activity = start(SubscribeDetailsActivity.class);
        // Restore first asks for confirmation in the dialog tagged dialog_base_confirm, and
        // confirming with nothing to restore shows the failure toast and leaves the user without
        // VIP.
        activity.findViewById(R.id.tvRestore).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment confirm = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_base_confirm");
        confirm.getView().findViewById(R.id.tvConfirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.text_restore_failure), ShadowToast.getTextOfLatestToast());
        assertFalse(SPManager.isVip());
    }
}

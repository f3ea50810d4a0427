/*
 * Drives the settings-area screens under Robolectric and checks what each tap, seek bar move or
 * back press does. For each action it checks which screen starts next, what PreferenceHelper saves
 * to shared preferences, and what the views show. Every test starts from cleared preferences and
 * launches screens through the start helpers, so work posted to the main looper has already run.
 * Started intents are read from the Robolectric shadow queue, and each read consumes one entry.
 * Other helpers force a RecyclerView layout so rows can be clicked, press the toolbar's navigation
 * button, and read which drawable resource an ImageView was built from.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;
import com.melnovio.gc.autoclicker.automatictap.model.LanguageModel;
import com.melnovio.gc.autoclicker.automatictap.third_party.eventbus.EventBoos;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Runs before every test; commit writes synchronously, so a saved language, skin, size or VIP
     * flag from an earlier test cannot reach the next screen.
     */
    @Before
    public void clearPrefs() {
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, postCreate, resume and visible; idling
        // the main looper afterwards runs work the screen posted during those callbacks.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static <T extends Activity> T start(Class<T> type) {
        // Builds an explicit intent for the class, for screens that need no extras.
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static String nextStarted(Activity activity) {
        // getNextStartedActivity removes the entry it returns, so calling this right after a tap
        // checks only the start that tap caused; it gives null when nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static View row(RecyclerView rv, int position) {
        // A detached RecyclerView has no size and binds no rows; an exact 1080 by 100000 pass lays
        // rows out so findViewHolderForAdapterPosition returns a holder instead of null, which
        // would throw on itemView.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void navBack(Toolbar toolbar) {
        // Toolbar draws its navigation icon as an ImageButton child, so clicking every ImageButton
        // child presses the up arrow; any other ImageButton in the toolbar is clicked as well.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    private static int shownRes(Activity activity, int id) {
        // The drawable's shadow records the resource id it was created from, so tests compare
        // against R.drawable constants instead of pixels.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsAppVersionRowOpensTheVersionSwitch() {
        SettingsActivity settings = start(SettingsActivity.class);
        settings.findViewById(R.id.tvAppVersion).performClick();
        assertEquals(AppVersionSwitchActivity.class.getName(), nextStarted(settings));
    }

    @Test
    public void moreSendsNonVipToSubscriptionAndOpensTheOtherEntries() {
        // With preferences cleared the user is not VIP, so the VIP feedback row leads to the
        // subscription screen; each later tap is checked against the next queued start only.
        MoreActivity more = start(MoreActivity.class);
        more.findViewById(R.id.tvVipFeedback).performClick();
        assertEquals(SubscribeComparePricesActivity.class.getName(), nextStarted(more));
        more.findViewById(R.id.tvLanguage).performClick();
        assertEquals(LanguageChoiceActivity.class.getName(), nextStarted(more));
        more.findViewById(R.id.tvFeedback).performClick();
        // The plain feedback row passes the feedback title as the from extra, the same extra the
        // VIP feedback test uses to set the toolbar title.
        Intent feedback = shadowOf(more).getNextStartedActivity();
        assertEquals(more.getString(R.string.text_feedback), feedback.getStringExtra("from"));
        more.findViewById(R.id.tvPrivacy).performClick();
        Intent web = shadowOf(more).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("https://"));
    }

    @Test
    public void languageChosenByNameIsAppliedAndRestartsTheMainScreen() {
        LanguageChoiceActivity screen = start(LanguageChoiceActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rvLang);
        List<LanguageModel> rows = screen.adapter.getData();
        // The list holds 21 rows, and row 0 is the one selected when no language is saved.
        assertEquals(21, rows.size());
        assertTrue("the device row is current when nothing is saved", rows.get(0).isSelect());
        int turkish = -1;
        // Searches by locale rather than by a fixed position; if no row has locale tr, turkish
        // stays -1 and row() fails on the missing holder.
        for (int i = 0; i < rows.size(); i++) {
            if ("tr".equals(rows.get(i).getLocale())) {
                turkish = i;
            }
        }
        // The tap moves the selection mark from row 0 to the Turkish row in the adapter's own
        // list.
        row(rv, turkish).performClick();
        assertTrue(rows.get(turkish).isSelect());
        assertFalse(rows.get(0).isSelect());

        Toolbar toolbar = screen.findViewById(R.id.inToolbar);
        // Leaving after a change stores the row's name under selectedName, switches the
        // application configuration to tr and starts MainTabActivity; idling lets posted work
        // finish before the checks.
        navBack(toolbar);
        ShadowLooper.idleMainLooper();
        assertEquals(rows.get(turkish).getName(), PreferenceHelper.getInstance().getString("selectedName", null));
        assertEquals("tr", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(MainTabActivity.class.getName(), nextStarted(screen));
        assertTrue(androidx.lifecycle.LanguageRestart.restarted);
        // restarted is a static flag, so it is reset here or a later test would find it already
        // true.
        androidx.lifecycle.LanguageRestart.restarted = false;
    }

    @Test
    public void languageUnchangedJustCloses() {
        LanguageChoiceActivity screen = start(LanguageChoiceActivity.class);
        // With the selection unchanged, back only finishes the screen and starts nothing.
        screen.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertNull(nextStarted(screen));
    }

    @Test
    public void plainFeedbackSubmitsTheTextWithTheDeviceInfoByMail() {
        NewFeedbackActivity screen = start(NewFeedbackActivity.class);
        Toolbar toolbar = screen.findViewById(R.id.inToolbar);
        assertEquals(screen.getString(R.string.text_feedback), toolbar.getTitle());
        assertEquals(1, toolbar.getMenu().size());
        TextView submit = screen.findViewById(R.id.tvSubmit);
        assertFalse(submit.isEnabled());
        EditText content = screen.findViewById(R.id.editFbContent);
        // Whitespace-only text keeps submit disabled, so blank content counts as empty.
        content.setText("  ");
        assertFalse(submit.isEnabled());
        content.setText("It stops");
        assertTrue(submit.isEnabled());
        String info = screen.deviceInfo;
        // Device info is key, tab, value fields joined by commas, starting with the App field.
        assertTrue(info.startsWith("App\t") && info.contains(",os\tv"));

        submit.performClick();
        // Submit starts a chooser whose EXTRA_INTENT is the SENDTO mail; its body is the typed
        // text, a blank line, then the device info, and the screen finishes afterwards.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("It stops\n\n" + info, mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void vipFeedbackTakesTitleFromItsCallerAndHasNoHistory() {
        // A from extra becomes the toolbar title, empties the toolbar menu and switches the
        // content hint to the VIP feedback text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFeedbackActivity.class)
                .putExtra("from", "Support");
        NewFeedbackActivity screen = start(NewFeedbackActivity.class, intent);
        Toolbar toolbar = screen.findViewById(R.id.inToolbar);
        assertEquals("Support", toolbar.getTitle());
        assertEquals(0, toolbar.getMenu().size());
        assertEquals(screen.getString(R.string.text_vip_feedback_desc),
                ((EditText) screen.findViewById(R.id.editFbContent)).getHint().toString());
    }

    @Test
    public void sizeTransparencyAndMenuSizeAreShownAndSavedForTheFloatingControls() {
        SizeCustomizationActivity screen = start(SizeCustomizationActivity.class);
        // The click view size is 40 before any seek bar moves.
        assertEquals(40, SPManager.getClickViewSize());
        ((SeekBar) screen.findViewById(R.id.seekbar)).setProgress(50);
        // Progress 50 gives the preview image alpha 0.6 and stores both the float 0.6 under
        // targetTransparency and the raw progress 50 under targetTransparencyPro.
        assertEquals(0.6f, screen.findViewById(R.id.tvClickImage2).getAlpha(), 1e-6f);
        assertEquals(0.6f, PreferenceHelper.getInstance().preferences.getFloat("targetTransparency", 0f), 1e-6f);
        assertEquals(50, PreferenceHelper.getInstance().getInt(0, "targetTransparencyPro"));

        ((SeekBar) screen.findViewById(R.id.seekBarTargetSize)).setProgress(2);
        // Target size step 2 raises the click view size from 40 to 50, stores the step under
        // targetSize and sets the preview text to 26 sp; dividing the pixel size by scaledDensity
        // converts it back to sp.
        assertEquals(50, SPManager.getClickViewSize());
        assertEquals(2, PreferenceHelper.getInstance().getInt(0, "targetSize"));
        assertEquals(26f, ((TextView) screen.findViewById(R.id.tvClickImage)).getTextSize()
                / screen.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        ((SeekBar) screen.findViewById(R.id.seekBarMenuSize)).setProgress(2);
        // Menu size step 2 is saved under MenuSize and leaves a single child in the menu preview
        // row.
        assertEquals(2, PreferenceHelper.getInstance().getInt(0, "MenuSize"));
        assertEquals(1, screen.binding.lineMenu.getChildCount());

        // A second instance reads the saved progress back into its seek bars, so the values were
        // persisted, not only held by the first screen.
        SizeCustomizationActivity again = start(SizeCustomizationActivity.class);
        assertEquals(50, ((SeekBar) again.findViewById(R.id.seekbar)).getProgress());
        assertEquals(2, ((SeekBar) again.findViewById(R.id.seekBarTargetSize)).getProgress());
    }

    @Test
    public void savedSkinIsShownAndATappedSkinIsSaved() {
        // With skin id 3 saved before launch, the click and swipe-end previews must show
        // icon_15_skin.
        PreferenceHelper.getInstance().putInt(3, "saveSkinId");
        SkinShopActivity screen = start(SkinShopActivity.class);
        assertEquals(92, screen.skinAdapter.getData().size());
        assertEquals(R.drawable.icon_15_skin, shownRes(screen, R.id.tvClick));
        assertEquals(R.drawable.icon_15_skin, shownRes(screen, R.id.tvSwipe2));

        RecyclerView rv = screen.findViewById(R.id.rvSkin);
        row(rv, 12).performClick();
        // Tapping position 12 saves id 13, and position 8 holds id 9 below, so for these rows ids
        // run one above adapter positions; the swipe-start preview switches to icon_1_skin.
        assertEquals(13, PreferenceHelper.getInstance().getInt(0, "saveSkinId"));
        assertEquals(R.drawable.icon_1_skin, shownRes(screen, R.id.tvSwipe1));
    }

    @Test
    public void bossSkinIsLockedUntilTheBossIsKilled() {
        SkinShopActivity screen = start(SkinShopActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rvSkin);
        assertEquals(9, screen.skinAdapter.getData().get(8).getId());
        row(rv, 8).performClick();
        // While the item is locked the tap saves nothing, so reading with default 1 gives 1 and
        // the click preview keeps the standard image.
        assertEquals(1, PreferenceHelper.getInstance().getInt(1, "saveSkinId"));
        assertEquals(R.drawable.icon_click_img_click, shownRes(screen, R.id.tvClick));

        // Posting Kill_BOOS on the default EventBus unlocks the item in the open screen; idling
        // lets a main-thread delivery run before the tap.
        EventBus.getDefault().post(EventBoos.Kill_BOOS);
        ShadowLooper.idleMainLooper();
        row(rv, 8).performClick();
        assertEquals(9, PreferenceHelper.getInstance().getInt(1, "saveSkinId"));
        assertEquals(R.drawable.icon_boos1_xz, shownRes(screen, R.id.tvClick));

        // A fresh screen takes the lock state from the isBoosIsJs preference instead of the event,
        // so setting it directly must leave item 8 unlocked.
        PreferenceHelper.getInstance().putBoolean("isBoosIsJs", true);
        SkinShopActivity later = start(SkinShopActivity.class);
        assertFalse(later.skinAdapter.getData().get(8).isLock());
    }

    @Test
    public void instructionsCycleTheCornersEvery800msAndBackCloses() {
        InstructionsActivity screen = start(InstructionsActivity.class);
        ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        // idleFor advances the main looper clock by 800 ms and runs only the tasks due by then,
        // stepping the cycle one corner at a time.
        looper.idleFor(Duration.ofMillis(800));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivZxClicker).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ivZsClicker).getVisibility());
        assertEquals(R.drawable.icon_black_pause, shownRes(screen, R.id.ivPlayOrStop));
        // At 1600 ms the highlight has moved on to ivYsClicker and the play/stop icon is back to
        // play, so the icon flips on each step.
        looper.idleFor(Duration.ofMillis(800));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivYsClicker).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ivZxClicker).getVisibility());
        assertEquals(R.drawable.icon_black_play, shownRes(screen, R.id.ivPlayOrStop));

        Toolbar toolbar = screen.findViewById(R.id.inToolbar);
        navBack(toolbar);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webShowsTheUrlUnderItsTitleAndBackCloses() {
        MoreActivity more = start(MoreActivity.class);
        more.findViewById(R.id.tvPrivacy).performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        // The privacy intent from MoreActivity is reused unchanged, so the url extra checked here
        // is the one it carried.
        WebActivity web = start(WebActivity.class, intent);
        Toolbar toolbar = web.findViewById(R.id.toolbar);
        assertEquals(more.getString(R.string.text_agreement), toolbar.getTitle());
        // The WebView shadow records the last url passed to loadUrl.
        assertEquals(intent.getStringExtra("url"),
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        navBack(toolbar);
        assertTrue(web.isFinishing());
    }
}

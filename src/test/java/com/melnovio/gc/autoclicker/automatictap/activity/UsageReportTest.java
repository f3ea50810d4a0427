/*
 * Checks the two usage report screens against figures recorded through UsageStats in shared
 * preferences. It covers the shown numbers, the score icon, the share flow and closing. check
 * follows the full path: figures, share preview dialog, a chooser carrying a content Uri, then
 * closing the preview and the screen. shareInBackground checks that a share started just before
 * the screen stops still ends in the preview once the screen resumes. Both screens show the
 * figures under the same ids, so only the score, share and close ids are passed in.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictap.utils.UsageStats;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.dialogs.SharePreviewDialog;

@RunWith(RobolectricTestRunner.class)
public class UsageReportTest {
    /** Both report screens count up the recorded figures; share previews the report and sends it as a content Uri. */
    @Test
    public void figuresFromUsageStatsAndShareSendsContentUri() throws Exception {
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
        // Five starts in mode 2 make 5 the started count; for recorded mode 2 the shown most-used
        // name is entry 1 of usage_mode_names.
        for (int i = 0; i < 5; i++) UsageStats.recordClickerStarted(2);
        UsageStats.recordActions(1234);
        UsageStats.recordSpeed(17);
        // A run time of 180_000 is shown as 3.
        UsageStats.recordRunTime(180_000);
        UsageStats.recordConfigCreated();
        // ext_from 1 opens the report with figures; the last test opens it with ext_from 0.
        Intent from = new Intent(RuntimeEnvironment.getApplication(), UsageReportActivity.class).putExtra("ext_from", 1);
        check(Robolectric.buildActivity(UsageReportActivity.class, from).setup().get(), R.id.scoreIcon, R.id.shareButton, R.id.closeButton);
        check(Robolectric.buildActivity(UsageReportGuideActivity.class).setup().get(), R.id.ivRating, R.id.lineShareImage, R.id.tvClose);
    }

    /** Share, then the screen goes to the background within the one-second wait: the preview shows on return. */
    @Test
    public void sharePreviewWaitsForTheScreenToComeBack() {
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
        UsageStats.recordClickerStarted(2);
        Intent from = new Intent(RuntimeEnvironment.getApplication(), UsageReportActivity.class).putExtra("ext_from", 1);
        shareInBackground(Robolectric.buildActivity(UsageReportActivity.class, from).setup(), R.id.shareButton);
        shareInBackground(Robolectric.buildActivity(UsageReportGuideActivity.class).setup(), R.id.lineShareImage);
    }

    private void shareInBackground(ActivityController<? extends AppCompatActivity> controller, int share) {
        // Idles past the screen's own delays before sharing, so the tap reaches a settled screen.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        controller.get().findViewById(share).performClick();
        // Stopping and saving state right after the tap means the preview can no longer be shown
        // by a plain fragment commit; the two seconds idled while stopped cover the one-second
        // wait.
        controller.pause().stop().saveInstanceState(new Bundle());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Back in the foreground, the loading dialog must be gone and the preview present under
        // its tag.
        controller.start().resume();
        ShadowLooper.idleMainLooper();
        FragmentManager fm = controller.get().getSupportFragmentManager();
        assertNull(fm.findFragmentByTag("dialog_loading"));
        assertTrue(fm.findFragmentByTag("showDialogPreviewShare") instanceof SharePreviewDialog);
    }

    /** Opened with no run recorded (ext_from 0): the empty view shows and a tap on it closes. */
    @Test
    public void emptyViewClosesWhenNothingRecorded() {
        // ext_from 0 hides the report view; unlike the other tests, this one does not clear
        // preferences first.
        Intent from = new Intent(RuntimeEnvironment.getApplication(), UsageReportActivity.class).putExtra("ext_from", 0);
        UsageReportActivity a = Robolectric.buildActivity(UsageReportActivity.class, from).setup().get();
        assertEquals(View.GONE, a.viewBinding.reportView.getVisibility());
        a.viewBinding.emptyView.performClick();
        assertTrue(a.isFinishing());
    }

    private void check(AppCompatActivity a, int score, int share, int close) throws Exception {
        // Two seconds of main-looper time let the figures finish counting up before they are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        StringBuilder shown = new StringBuilder();
        // Reads the six figure views in order into one pipe-joined string, so a single assert
        // shows every value on failure.
        for (int id : new int[]{R.id.tvStartedClicker, R.id.tvPerformedAction, R.id.tvMaxSpeed, R.id.tvRunTime, R.id.tvCreatedConfig, R.id.tvMostUsedMode}) {
            shown.append(((TextView) a.findViewById(id)).getText()).append('|');
        }
        // Expected values: 5 starts, 1234 actions, speed 17, run time 3, one created config, then
        // the mode name.
        assertEquals("5|1234|17|3|1|" + a.getResources().getStringArray(R.array.usage_mode_names)[1] + "|", shown.toString());
        assertEquals(R.drawable.icon_score_b, shadowOf(((ImageView) a.findViewById(score)).getDrawable()).getCreatedFromResId());

        a.findViewById(share).performClick();
        // The preview appears after a wait, so idling two seconds comes before the dialog is
        // looked up by its tag.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        SharePreviewDialog preview = (SharePreviewDialog) a.getSupportFragmentManager().findFragmentByTag("showDialogPreviewShare");
        assertTrue(preview.previewBitmap.getWidth() > 0);
        preview.requireView().findViewById(R.id.lineShare).performClick();
        Intent chooser = null;
        // The chooser does not appear right after the tap, so the loop alternates real 20 ms
        // sleeps with main-looper idles for up to 500 rounds, about ten seconds, reading starts
        // from the application shadow.
        for (int n = 0; n < 500 && chooser == null; n++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.melnovio.gc.autoclicker.automatictapx.fileprovider", image.toString().substring(0, 64));
        preview.requireView().findViewById(R.id.tvClose).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("showDialogPreviewShare"));
        a.findViewById(close).performClick();
        assertTrue(a.isFinishing());
    }
}

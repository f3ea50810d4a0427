/*
 * Checks the rating dialog that UserResultActivity opens after "good" is picked in its
 * satisfaction dialog. Each test reaches the dialog through open(), then taps stars and buttons in
 * its view, idling the main looper after each click. It then reads the rating, the descriptions,
 * the submit text and the activity that submit started. For the first two seconds after the dialog
 * opens, star taps do not set a rating.
 */
package com.melnovio.gc.autoclicker.automatictap.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melnovio.gc.autoclicker.automatictap.activity.NewFeedbackActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.UserResultActivity;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DialogCommentsFragmentTest {
    /**
     * Activity from the latest open(). Every call replaces it, so started activities are read from
     * the current screen.
     */
    private UserResultActivity a;

    /** Opened as the app does: "good" in the result screen's satisfaction dialog. */
    private DialogCommentsFragment open() {
        a = Robolectric.buildActivity(UserResultActivity.class).setup().get();
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog_satisfaction")).requireView()
                .findViewById(R.id.tvGood).performClick();
        ShadowLooper.idleMainLooper();
        return (DialogCommentsFragment) a.getSupportFragmentManager().findFragmentByTag("dialog_comments");
    }

    private String text(DialogCommentsFragment d, int id) {
        return ((TextView) d.requireView().findViewById(id)).getText().toString();
    }

    private void click(DialogCommentsFragment d, int id) {
        d.requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Stars tapped during the demo don't rate; then the texts follow the stars; submit below 5 opens feedback, at 5 the store. */
    @Test
    public void starsSetTextsAndSubmitOpensFeedbackOrStore() {
        DialogCommentsFragment d = open();
        // Tapped right after opening: the rating is 0 now and still 0 once two seconds pass, so
        // the tap is dropped rather than deferred.
        click(d, R.id.ivStar3);
        assertEquals(0, d.getRating());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0, d.getRating());
        // With no rating, submit is disabled and the first description shows.
        assertFalse(d.requireView().findViewById(R.id.tvStarRating).isEnabled());
        assertEquals(a.getString(R.string.text_rate_desc1), text(d, R.id.tvPlDesc));
        click(d, R.id.ivStar3);
        assertEquals(3, d.getRating());
        // At 3 stars the description asks for feedback and submit reads text_px.
        assertEquals(a.getString(R.string.text_rate_desc2) + "\n" + a.getString(R.string.text_rate_leave_feedback), text(d, R.id.tvPlDesc));
        assertEquals(a.getString(R.string.text_px), text(d, R.id.tvStarRating));
        click(d, R.id.ivStar4);
        // At 4 stars the description thanks the user for feedback.
        assertEquals(a.getString(R.string.text_rate_desc3) + "\n" + a.getString(R.string.text_rate_thanks_feedback), text(d, R.id.tvPlDesc));
        // Submitting below 5 stars closes the dialog and opens NewFeedbackActivity.
        click(d, R.id.tvStarRating);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("dialog_comments"));
        assertEquals(NewFeedbackActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        d = open();
        // Waits out the first two seconds so the 5-star tap counts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        click(d, R.id.ivStar5);
        assertEquals(5, d.getRating());
        assertEquals(a.getString(R.string.text_px_google), text(d, R.id.tvStarRating));
        // At 5 stars submit opens the app's Play Store page with ACTION_VIEW.
        click(d, R.id.tvStarRating);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + a.getPackageName(), store.getDataString());
    }

    /** "No comments" closes the dialog. */
    @Test
    public void noCommentsCloses() {
        DialogCommentsFragment d = open();
        click(d, R.id.tvClose);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("dialog_comments"));
        // Closing starts no activity.
        assertTrue(shadowOf(a).getNextStartedActivity() == null);
    }
}

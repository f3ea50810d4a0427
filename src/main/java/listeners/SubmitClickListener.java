/*
 * Click handler keyed by kind. Kind 3 submits the rating dialog: a five-star rating opens the
 * app's Play Store page, any other rating opens the feedback screen, and then the dialog closes.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melnovio.gc.autoclicker.automatictap.activity.NewFeedbackActivity;
import com.melnovio.gc.autoclicker.automatictap.fragment.DialogCommentsFragment;

/**
 * Click listener keyed by kind; owner must be what the branch casts to.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SubmitClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 3) {
            // DialogCommentsFragment submit: five stars go to the store listing, fewer to feedback.
            DialogCommentsFragment dialog = (DialogCommentsFragment) owner;
            // requireActivity throws if the dialog is no longer attached, so the click must arrive
            // while it is shown.
            FragmentActivity activity = dialog.requireActivity();
            if (dialog.getRating() == 5) {
                try {
                    // If no app can open the link, ActivityNotFoundException is swallowed, and the
                    // dialog still closes below.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                }
            } else {
                NewFeedbackActivity.Launcher.start(activity, null);
            }
            dialog.dismiss();
        }
    }
}

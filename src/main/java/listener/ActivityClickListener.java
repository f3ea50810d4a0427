package listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click listener dispatching on kind; kind 1 (SubscriptionGuideActivity "how to cancel") opens the
 * app's subscriptions page on Google Play.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity owner;
    public final int kind;

    public ActivityClickListener(Activity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/account/subscriptions?package=" + owner.getPackageName())));
                break;
        }
    }
}

/*
 * Continues ConsentManager.gatherConsent after a successful consent info update and ends with one
 * report to the callback through a ConsentCallbackAdapter. That report is either null at once or
 * whatever the shown form reports when it is dismissed. A failed update goes to the callback
 * straight from gatherConsent and never reaches this class.
 */
package app.consent;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import com.gc.arch.base.BaseActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentRequester implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Activity activity;
    public final Function1 callback;

    public ConsentRequester(BaseActivity activity, Function1 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Activity context = activity;
        Function1 callback = this.callback;
        ConsentForm.OnConsentFormDismissedListener listener = new ConsentCallbackAdapter(callback);
        // Finish at once when ads may already be requested, otherwise load and show the consent form first.
        if (UserMessagingPlatform.getConsentInformation(context).canRequestAds()) {
            // Null is the same no-error value the form reports, so the callback cannot tell the
            // two paths apart.
            listener.onConsentFormDismissed(null);
        } else {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(context, listener);
        }
    }
}

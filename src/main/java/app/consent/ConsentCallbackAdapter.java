package app.consent;

import functions.Callback1;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Passes the consent flow's result through to a Callback1.
 */
public final class ConsentCallbackAdapter implements ConsentForm.OnConsentFormDismissedListener {

    public final Callback1 callback;

    public ConsentCallbackAdapter(Callback1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError consentInstance) {
        Callback1 callback = this.callback;
        // The error is passed on as is, so a null success value reaches the callback as null.
        callback.invoke(consentInstance);
    }
}

/*
 * Hands the FormError from a consent form dismissal, which is null when the form closed without
 * error, to the stored callback; ConsentRequester builds it and also calls it directly.
 */
package app.consent;

import kotlin.jvm.functions.Function1;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Passes the consent flow's result through to a Function1.
 */
public final class ConsentCallbackAdapter implements ConsentForm.OnConsentFormDismissedListener {

    public final Function1 callback;

    public ConsentCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError consentInstance) {
        Function1 callback = this.callback;
        // The callback must not be null, since it is invoked without a check.
        callback.invoke(consentInstance);
    }
}

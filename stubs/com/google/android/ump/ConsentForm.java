// Stand-in for Google's User Messaging Platform ConsentForm (com.google.android.ump, served by no registry):
// only its dismissed listener, as the stand-in never shows a form.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

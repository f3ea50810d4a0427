package app.consent;

import com.gc.arch.base.BaseActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentManager {

    /**
     * volatile, so threads that skip the lock still see a fully built instance.
     */
    public static volatile ConsentManager instance;

    public static final Factory factory = new Factory();

    public final ConsentInformation consentInformation;

    public ConsentManager(BaseActivity activity) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        this.consentInformation = consentInformation;
    }

    /**
     * Asks for the consent information, shows the consent form if one is required, and then
     * reports to the callback once: null when all went well, else the error.
     */
    public final void gatherConsent(BaseActivity activity, Function1<FormError, Unit> callback) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(activity, params,
                new ConsentRequester(activity, callback), callback::invoke);
    }

    /** Whether ads may be requested under the consent given so far. */
    public final boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public static final class Factory {
        /**
         * Only the first caller's activity is used; later activities are ignored once the instance
         * exists.
         */
        public final ConsentManager getInstance(BaseActivity context) {
            ConsentManager instance = ConsentManager.instance;
            if (instance == null) {
                // The lock is this Factory, so callers must share one Factory, such as factory,
                // for the check to hold.
                synchronized (this) {
                    instance = ConsentManager.instance;
                    if (instance == null) {
                        instance = new ConsentManager(context);
                        ConsentManager.instance = instance;
                    }
                }
            }
            return instance;
        }
    }

}

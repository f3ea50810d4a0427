package app.consent;

import com.gc.arch.base.BaseActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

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

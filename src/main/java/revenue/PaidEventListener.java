/*
 * Turns each paid ad event into an "ad_revenue" analytics event with its amount, currency and
 * precision.
 */
package revenue;

import com.android.billingclient.api.AnalyticsEvents;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs the revenue an ad reports as an analytics event.
 */
public class PaidEventListener implements OnPaidEventListener {
    @Override
    public void onPaidEvent(AdValue adValue) {
        Map<String, Object> params = new HashMap<>();
        // The amount is in millionths of the currency unit, so 1500000 means 1.5 units.
        params.put("value_micros", adValue.getValueMicros());
        params.put("currency", adValue.getCurrencyCode());
        params.put("precision", adValue.getPrecisionType());
        AnalyticsEvents.log("ad_revenue", params);
    }
}

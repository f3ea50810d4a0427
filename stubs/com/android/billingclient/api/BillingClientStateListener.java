// Stand-in for Google Play Billing's BillingClientStateListener (com.android.billingclient:billing, served by
// no registry).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}

package com.melnovio.gc.autoclicker.automatictap.model;

import com.melnovio.gc.autoclicker.automatictap.GCGooglePlayType;

/**
 * Receives the purchase and restore results of BillingClientLifecycle.
 */
public interface GCGooglePlayCallback {
    void googlePlayResult(GCGooglePlayType googlePlayType);
}

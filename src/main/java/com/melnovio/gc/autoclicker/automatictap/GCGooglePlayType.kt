package com.melnovio.gc.autoclicker.automatictap

/**
 * Steps of a Google Play purchase or restore, reported to GCGooglePlayCallback.
 */
enum class GCGooglePlayType {
    PURCHASE_START,
    PURCHASE_CANCEL,
    PURCHASE_SUCCESS,
    PURCHASE_FAILURE,
    PURCHASE_RESTORE_START,
    PURCHASE_RESTORE_SUCCESS,
    PURCHASE_RESTORE_FAILURE
}

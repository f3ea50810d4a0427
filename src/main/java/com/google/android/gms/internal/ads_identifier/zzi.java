/*
 * Holds two static methods with empty bodies; loading the class constructs one InitGuard and
 * discards it.
 */
package com.google.android.gms.internal.ads_identifier;

import android.annotation.TargetApi;

import identifier.InitGuard;

public final class zzi {
    public static void zzb(int resultCode) {
    }

    @TargetApi(28)
    public static void zza() {
    }

    static {
        new InitGuard();
    }
}

package com.google.android.gms.internal.play_billing;

/** Stands in for the Play Billing library's internal immutable byte string (read by ActivityNavigator.escapeBytes). */
public final class zzcc {
    private final byte[] bytes;

    public zzcc(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int zzd() {
        return bytes.length;
    }

    public byte zza(int index) {
        return bytes[index];
    }
}

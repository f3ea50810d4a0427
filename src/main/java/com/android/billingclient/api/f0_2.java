package com.android.billingclient.api;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Overlay-permission request and dp to px.
 */
public final class f0_2 {
    /** Opens the system screen that grants this app the overlay permission; the answer comes back for request code 199. */
    public static void c(Fragment fragment) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + fragment.getActivity().getPackageName()));
        fragment.startActivityForResult(intent, 199);
    }

    public static int d(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

package com.android.billingclient.api;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Overlay-permission request.
 */
public final class OverlayPermission {
    /** Opens the system screen that grants this app the overlay permission; the answer comes back for request code 199. */
    public static void request(Fragment fragment) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + fragment.getActivity().getPackageName()));
        fragment.startActivityForResult(intent, 199);
    }
}

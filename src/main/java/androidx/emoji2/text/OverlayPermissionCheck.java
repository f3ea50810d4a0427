/*
 * When run, it checks whether the app may draw overlays, hands the answer on, then drops the
 * fragment that asked. Any kind other than 1 makes run do nothing.
 */
package androidx.emoji2.text;

import android.provider.Settings;

import app.permission.FlymePermissionFragment;

/**
 * Runnable posted by its owner; kind 1: FlymePermissionFragment's answer to the overlay-permission
 * request (checked, passed to FlymePermissionFragment.permissionHelper, then the fragment removed).
 */
public final class OverlayPermissionCheck implements Runnable {
    public final Object owner;
    public final int kind;

    public OverlayPermissionCheck(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            FlymePermissionFragment fragment = (FlymePermissionFragment) owner;
            // A detached fragment has no activity to check against, so the run ends here and the
            // fragment is not removed.
            if (fragment.getActivity() == null) {
                return;
            }
            boolean granted = Settings.canDrawOverlays(fragment.getActivity());
            if (FlymePermissionFragment.permissionHelper != null) {
                FlymePermissionFragment.permissionHelper.permissionResult(granted);
            }
            // commitAllowingStateLoss lets the removal go through even after the activity's state
            // has been saved.
            fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}

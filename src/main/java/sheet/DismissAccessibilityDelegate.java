package sheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import accessibility.NodeInfoWrapper;
import compat.AccessibilityDelegateBase;

public final class DismissAccessibilityDelegate extends AccessibilityDelegateBase {

    public final com.google.android.material.bottomsheet.b_2 dialog;

    public DismissAccessibilityDelegate(com.google.android.material.bottomsheet.b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, @NonNull NodeInfoWrapper info) {
        // Base info is filled first so the dismiss settings below override it.
        originalDelegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
        // Dismiss is advertised under the same condition that performAccessibilityAction accepts
        // it.
        if (dialog.k) {
            // AccessibilityNodeInfo.ACTION_DISMISS
            info.addAction(1048576);
            info.nodeInfo.setDismissable(true);
        } else {
            info.nodeInfo.setDismissable(false);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Other actions, or dismiss while dialog.k is unset, fall through to the base delegate.
        if (action == 1048576 && dialog.k) {
            dialog.cancel();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}

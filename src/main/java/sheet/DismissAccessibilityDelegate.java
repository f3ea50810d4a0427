/*
 * Gives a bottom sheet dialog's view a dismiss accessibility action while the dialog is cancelable
 * and handles that action by cancelling the dialog. Both the node info and the action handler
 * check cancelability at the moment they are called, so a change takes effect the next time the
 * node is built or an action arrives.
 */
package sheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.SheetInternals;

public final class DismissAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final BottomSheetDialog dialog;

    public DismissAccessibilityDelegate(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, @NonNull AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        // A cancelable dialog gets both the dismiss action and the dismissable flag; otherwise
        // only the flag is set to false and no action is offered.
        if (SheetInternals.cancelable(dialog)) {
            // AccessibilityNodeInfo.ACTION_DISMISS
            info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
            info.setDismissable(true);
        } else {
            info.setDismissable(false);
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Other actions, or dismiss while the dialog is not cancelable, fall through to the base delegate.
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && SheetInternals.cancelable(dialog)) {
            // cancel rather than dismiss, so the dialog's cancel handling runs; returning true
            // keeps the base delegate from also handling the action.
            dialog.cancel();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}

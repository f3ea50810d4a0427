/*
 * An RxJava completion step that finds the activity's loading dialog by its tag and closes it.
 */
package app.ui.callback;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.functions.Action;

/**
 * End of a request: closes the loading dialog (tag "dialog_loading") of its screen.
 */
public final class HideKeywordLoadingAction implements Action {
    public final FragmentActivity activity;
    public final int kind;

    public HideKeywordLoadingAction(FragmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A destroyed activity's fragment manager is left alone, so a request that ends after the
        // screen has closed does nothing.
        if (activity.isDestroyed()) {
            return;
        }
        Fragment loading = activity.getSupportFragmentManager().findFragmentByTag("dialog_loading");
        // instanceof also skips a missing dialog (null). dismissAllowingStateLoss lets the close
        // go through even after the activity has saved its state.
        if (loading instanceof DialogFragment) {
            ((DialogFragment) loading).dismissAllowingStateLoss();
        }
    }
}

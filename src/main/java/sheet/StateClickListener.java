package sheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.ViewCommand;

/**
 * Accessibility command that passes the fixed state to behavior.C and always reports the action as
 * handled.
 */
public final class StateClickListener implements ViewCommand {

    public final BottomSheetBehavior behavior;
    public final int state;

    public StateClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean perform(@NonNull View view) {
        behavior.C(state);
        return true;
    }
}

package sheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.p_2;

import compat.WindowInsetsWrapper;

public final class InsetsListener implements p_2.b_2 {

    public final BottomSheetBehavior behavior;


    public final boolean updateInsets;

    public InsetsListener(BottomSheetBehavior behavior, boolean updateInsets) {
        this.behavior = behavior;
        this.updateInsets = updateInsets;
    }

    @NonNull
    @Override
    public WindowInsetsWrapper a(@NonNull View view, @NonNull WindowInsetsWrapper insets, @NonNull p_2.c_2 initialPadding) {
        behavior.s = insets.getTopInset();
        // The flag swaps initialPadding.a and initialPadding.c between the left and right sides.
        boolean layoutDirection = p_2.d(view);

        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();

        // Each side changes only when its flag is set, and top padding is never altered.
        if (behavior.n) {
            behavior.r = insets.getBottomInset();
            // This is based on initial padding rather than current padding, so repeated dispatches
            // don't accumulate. For example, 16 + 48 gives 64 every time.
            bottomPadding = initialPadding.d + behavior.r;
        }
        if (behavior.o) {
            leftPadding = (layoutDirection ? initialPadding.c : initialPadding.a) + insets.getLeftInset();
        }
        if (behavior.p) {
            rightPadding = (layoutDirection ? initialPadding.a : initialPadding.c) + insets.getRightInset();
        }

        view.setPadding(
                leftPadding, view.getPaddingTop(),
                rightPadding, bottomPadding
        );
        if (updateInsets) {
            behavior.l = insets.impl.getGestureInsets().bottom;
        }
        // L() runs only when this pass wrote behavior.r or behavior.l.
        if (behavior.n || updateInsets) {
            behavior.L();
        }

        // The insets are returned unconsumed.
        return insets;
    }
}

/*
 * Applies system window insets to a bottom sheet view's padding and copies them into the
 * behavior's internal inset fields through SheetInternals. Each pass starts from the view's
 * current padding. Every side whose padding flag is set on the behavior is then replaced with its
 * initial padding plus that side's inset. Top padding is never changed. The peek height is
 * recomputed when the pass wrote the bottom or gesture inset.
 */
package sheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.SheetInternals;
import com.google.android.material.internal.ViewUtils;

import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    public final BottomSheetBehavior behavior;


    /**
     * When true, each pass also stores the bottom of the mandatory gesture insets and forces a
     * peek height update.
     */
    public final boolean updateInsets;

    public InsetsListener(BottomSheetBehavior behavior, boolean updateInsets) {
        this.behavior = behavior;
        this.updateInsets = updateInsets;
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets, @NonNull ViewUtils.RelativePadding initialPadding) {
        // The top inset is recorded on every pass, whatever the padding flags say.
        SheetInternals.set(behavior, "insetTop", insets.getSystemWindowInsetTop());
        // The flag swaps initialPadding.start and initialPadding.end between the left and right sides.
        boolean layoutDirection = ViewUtils.isLayoutRtl(view);

        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();

        if ((boolean) SheetInternals.get(behavior, "paddingBottomSystemWindowInsets")) {
            SheetInternals.set(behavior, "insetBottom", insets.getSystemWindowInsetBottom());
            // Building from the initial padding rather than the current padding keeps repeated
            // passes from stacking the inset; for example, an initial bottom of 8 and an inset of
            // 48 give 56 on every pass.
            bottomPadding = initialPadding.bottom + (int) SheetInternals.get(behavior, "insetBottom");
        }
        if ((boolean) SheetInternals.get(behavior, "paddingLeftSystemWindowInsets")) {
            // For example, in left-to-right layout with a start padding of 16 and a left inset of
            // 24, the left padding becomes 40; in right-to-left layout the end padding is used
            // instead.
            leftPadding = (layoutDirection ? initialPadding.end : initialPadding.start) + insets.getSystemWindowInsetLeft();
        }
        if ((boolean) SheetInternals.get(behavior, "paddingRightSystemWindowInsets")) {
            rightPadding = (layoutDirection ? initialPadding.start : initialPadding.end) + insets.getSystemWindowInsetRight();
        }

        view.setPadding(
                leftPadding, view.getPaddingTop(),
                rightPadding, bottomPadding
        );
        if (updateInsets) {
            SheetInternals.set(behavior, "gestureInsetBottom", insets.getMandatorySystemGestureInsets().bottom);
        }
        // The peek height is updated only when this pass wrote insetBottom or gestureInsetBottom.
        if ((boolean) SheetInternals.get(behavior, "paddingBottomSystemWindowInsets") || updateInsets) {
            SheetInternals.updatePeekHeight(behavior);
        }

        // The insets are returned unchanged, so views further down still receive them.
        return insets;
    }
}

/*
 * Feeds each frame of a ValueAnimator into the bottom sheet behavior's shape drawable as its
 * interpolation, so the sheet shape follows the animation.
 */
package sheet;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.SheetInternals;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public SheetAnimationListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The cast needs the animator to produce Float values, as one made with ofFloat does; any
        // other type throws ClassCastException.
        float value = (float) animation.getAnimatedValue();
        // Updates are dropped while the behavior has no shape drawable.
        if (SheetInternals.shape(behavior) != null) {
            SheetInternals.shape(behavior).setInterpolation(value);
        }
    }
}

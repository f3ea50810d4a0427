/*
 * Exercises the sheet package's listeners and delegate against real BottomSheetDialog and
 * BottomSheetBehavior objects under Robolectric. Each test wraps a dialog or behavior in one
 * listener, calls its callback directly, often with null arguments, and then checks dialog
 * visibility, accessibility info, behavior state, sheet shape or padding.
 */
package sheet;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.SheetInternals;
import com.google.android.material.internal.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SheetListenersTest {
    /**
     * Used both as a bit mask against getActions() and as the action id passed to
     * performAccessibilityAction.
     */
    private static final int DISMISS = AccessibilityNodeInfoCompat.ACTION_DISMISS;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private BottomSheetDialog shown(boolean cancelable) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    @Test
    public void touchOutsideCancelsOnlyACancelableDialogThatCancelsOnTouchOutside() {
        // Three cases: a cancelable dialog closes, one with cancel-on-outside-touch turned off
        // stays, and a non-cancelable one stays. onClick gets null for the view, so the listener
        // must not need it.
        BottomSheetDialog dialog = shown(true);
        new CancelOnTouchListener(dialog).onClick(null);
        assertFalse(dialog.isShowing());
        dialog = shown(true);
        dialog.setCanceledOnTouchOutside(false);
        new CancelOnTouchListener(dialog).onClick(null);
        assertTrue(dialog.isShowing());
        dialog = shown(false);
        new CancelOnTouchListener(dialog).onClick(null);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void dismissIsOfferedAndPerformedOnlyWhenTheDialogIsCancelable() {
        View view = new View(activity);
        // Runs once cancelable and once not, and every assertion follows that flag: for false the
        // node is not dismissable, lacks the dismiss action, the action returns false and the
        // dialog stays shown.
        for (boolean cancelable : new boolean[]{true, false}) {
            BottomSheetDialog dialog = shown(cancelable);
            DismissAccessibilityDelegate delegate = new DismissAccessibilityDelegate(dialog);
            AccessibilityNodeInfoCompat info = AccessibilityNodeInfoCompat.obtain();
            delegate.onInitializeAccessibilityNodeInfo(view, info);
            assertEquals(cancelable, info.isDismissable());
            assertEquals(cancelable, (info.getActions() & DISMISS) != 0);
            assertEquals(cancelable, delegate.performAccessibilityAction(view, DISMISS, null));
            assertEquals(!cancelable, dialog.isShowing());
        }
    }

    @Test
    public void stateCommandSetsItsStateAndReportsHandled() {
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        // perform gets null for both arguments; it must still return true and leave the behavior
        // in STATE_EXPANDED.
        assertTrue(new StateClickListener(behavior, BottomSheetBehavior.STATE_EXPANDED).perform(null, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }

    @Test
    public void animationUpdatesMoveTheSheetShape() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator makes the animator linear, so its animated value equals the 0.25
        // fraction set next.
        animator.setInterpolator(null);
        animator.setCurrentFraction(0.25f);
        BottomSheetBehavior<?> behavior = shown(true).getBehavior();
        new SheetAnimationListener(behavior).onAnimationUpdate(animator);
        // The shape that SheetInternals.shape returns must carry the animated value, 0.25, as its
        // interpolation.
        assertEquals(0.25f, SheetInternals.shape(behavior).getInterpolation(), 0f);
    }

    @Test
    public void insetsPadTheFlaggedSidesFromTheInitialPaddingAndPassThrough() {
        // Flags bottom, left and right system-window padding, but not top.
        BottomSheetBehavior<View> flagged = new BottomSheetBehavior<>(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.paddingBottomSystemWindowInsets, "true")
                .addAttribute(R.attr.paddingLeftSystemWindowInsets, "true")
                .addAttribute(R.attr.paddingRightSystemWindowInsets, "true").build());
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build();
        ViewUtils.RelativePadding initial = new ViewUtils.RelativePadding(10, 20, 30, 40);
        View view = new View(activity);
        view.setPadding(5, 6, 7, 8);
        InsetsListener listener = new InsetsListener(flagged, true);
        // The listener must return the very insets it received.
        assertSame(insets, listener.onApplyWindowInsets(view, insets, initial));
        // Applying the insets twice shows the padding is rebuilt from the initial padding rather
        // than added onto the view's current padding.
        listener.onApplyWindowInsets(view, insets, initial);
        // Worked: left 10+1=11, right 30+3=33, bottom 40+4=44; top keeps the view's own 6 because
        // it is not flagged.
        assertEquals("11 6 33 44", paddingOf(view));

        view.setPadding(5, 6, 7, 8);
        // An unflagged default behavior with false must leave the padding at 5 6 7 8.
        new InsetsListener(new BottomSheetBehavior<>(), false).onApplyWindowInsets(view, insets, initial);
        assertEquals("5 6 7 8", paddingOf(view));
    }

    private static String paddingOf(View view) {
        return view.getPaddingLeft() + " " + view.getPaddingTop() + " " + view.getPaddingRight() + " " + view.getPaddingBottom();
    }
}

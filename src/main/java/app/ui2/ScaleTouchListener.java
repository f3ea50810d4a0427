/*
 * Gives a view press feedback: ACTION_DOWN animates the target to the given scale, and ACTION_UP
 * or ACTION_CANCEL calls the callback's onRelease and animates back to full size, both over the
 * same duration.
 */
package app.ui2;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleTouchListener implements View.OnTouchListener {
    public final View target;
    public final float scale;
    public final long duration;
    public final ScaleCallback callback;

    public ScaleTouchListener(View view, float scale, long duration, ScaleCallback callback) {
        this.target = view;
        this.scale = scale;
        this.duration = duration;
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        final View view2 = this.target;
        final float scale = this.scale;
        final long duration = this.duration;
        final ScaleCallback onCallBack = this.callback;
        Intrinsics.checkNotNullParameter(view2, "$this_addClickScale");
        Intrinsics.checkNotNullParameter(onCallBack, "$onCallBack");
        int action = motionEvent.getAction();
        // Other actions, such as ACTION_MOVE, do nothing.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Runs on cancel as well as release, so the callback cannot tell a tap from an
                // aborted gesture.
                onCallBack.onRelease();
                view2.animate().scaleX(1.0f).scaleY(1.0f).setDuration(duration).start();
            }
        } else {
            view2.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
        }
        // Consuming every event keeps the view's own click listener from firing; onRelease is the
        // only click signal.
        return true;
    }
}

/*
 * Decides what the splash screen does when its animator ends: a cancelled run calls the activity's
 * goNext, a completed one calls SplashActivity.onSplashAnimationEnd. The cancelled flag is reset
 * at each start, so one listener instance can serve repeated runs.
 */
package app.ui2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.melnovio.gc.autoclicker.automatictap.SplashActivity;

public final class SplashAnimatorListener extends AnimatorListenerAdapter {
    public boolean cancelled;
    public final SplashActivity activity;

    public SplashAnimatorListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Animator calls onAnimationCancel before onAnimationEnd, which is why the flag is already
        // set here.
        if (this.cancelled) {
            SplashActivity splashActivity = this.activity;
            splashActivity.goNext();
        } else {
            SplashActivity.onSplashAnimationEnd(this.activity);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        this.cancelled = false;
    }
}

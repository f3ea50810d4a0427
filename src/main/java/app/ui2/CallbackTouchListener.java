/*
 * Touch listener that passes the touched view to a Kotlin callback once a gesture ends, on
 * ACTION_UP or ACTION_CANCEL; ViewListeners.addTouchUpCallback installs it on an ImageView.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackTouchListener implements View.OnTouchListener {
    public final Function1 callback;

    public CallbackTouchListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Function1 onCallBack = this.callback;
        Intrinsics.checkNotNullParameter(onCallBack, "$onCallBack");
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            Intrinsics.checkNotNullExpressionValue(view, "v");
            onCallBack.invoke(view);
        }
        // Returning true consumes every event, ACTION_DOWN included, so the view's own click
        // handling never runs and the callback is the only release signal.
        return true;
    }
}

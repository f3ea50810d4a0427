package app.ui2;

import callbacks.Callback1;

import android.view.MotionEvent;
import android.view.View;

import checks.NullChecks;

public final class CallbackTouchListener implements View.OnTouchListener {
    public final Callback1 callback;

    public CallbackTouchListener(Callback1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Callback1 onCallBack = this.callback;
        NullChecks.checkNotNullParameter(onCallBack, "$onCallBack");
        int action = motionEvent.getAction();
        // 1 = ACTION_UP, 3 = ACTION_CANCEL
        if (action == 1 || action == 3) {
            NullChecks.checkNotNullExpressionValue(view, "v");
            onCallBack.invoke(view);
        }
        // Consuming every event keeps any click listener on the view from firing.
        return true;
    }
}

package app.ui2;

import android.os.SystemClock;
import android.view.View;

import com.melnovio.gc.autoclicker.automatictapx.R;

import kotlin.jvm.functions.Function1;

/**
 * Passes a click on only when the delay kept in the view's R.id.triggerDelayKey tag has passed
 * since the last click it passed on.
 */
public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final Function1 callback;
    private long lastClickTime;
    private boolean clicked;

    public DebouncedClickListener(View view, Function1 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        long delay = (Long) view.getTag(R.id.triggerDelayKey);
        long now = SystemClock.elapsedRealtime();
        if (!clicked || now - lastClickTime >= delay) {
            clicked = true;
            lastClickTime = now;
            callback.invoke(view);
        }
    }
}

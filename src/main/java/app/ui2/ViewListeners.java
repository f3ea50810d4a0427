package app.ui2;

import callbacks.Callback1;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import checks.NullChecks;

import com.melnovio.gc.autoclicker.automatictapx.R;

public final class ViewListeners {

    // --- OnTouchListener Extensions ---
    @SuppressLint("ClickableViewAccessibility")
    public static final void addTouchUpCallback(ImageView imageView, Callback1 callback) {
        imageView.setOnTouchListener(new CallbackTouchListener(callback));
    }

    @SuppressLint("ClickableViewAccessibility")
    public static final void addClickScale(View view, float scale, long duration, ScaleCallback callback) {
        // This replaces any touch listener already set, because a view holds only one.
        view.setOnTouchListener(new ScaleTouchListener(view, scale, duration, callback));
    }

    // --- Click Listener Extensions ---
    public static void clickWithTrigger(View view, Callback1 onClick) {
        NullChecks.checkNotNullParameter(view, "<this>");
        long milliseconds = 500L;
        // The 500 ms delay lives in a keyed tag on the view, not in the listener. It is set before
        // the listener is attached.
        view.setTag(R.id.triggerDelayKey, milliseconds);
        view.setOnClickListener(new DebouncedClickListener(view, onClick));
    }
}

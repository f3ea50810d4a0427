/*
 * Static helpers that attach this package's listeners to a view: a release callback, a press-scale
 * effect and a debounced click. Each call replaces the view's current touch or click listener.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import com.melnovio.gc.autoclicker.automatictapx.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewListeners {

    // --- OnTouchListener Extensions ---
    @SuppressLint("ClickableViewAccessibility")
    public static final void addTouchUpCallback(ImageView imageView, Function1 callback) {
        imageView.setOnTouchListener(new CallbackTouchListener(callback));
    }

    @SuppressLint("ClickableViewAccessibility")
    public static final void addClickScale(View view, float scale, long duration, ScaleCallback callback) {
        view.setOnTouchListener(new ScaleTouchListener(view, scale, duration, callback));
    }

    // --- Click Listener Extensions ---
    public static void clickWithTrigger(View view, Function1 onClick) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        long milliseconds = 500L;
        // The 500 ms window is stored as a Long tag under R.id.triggerDelayKey on the view itself.
        view.setTag(R.id.triggerDelayKey, milliseconds);
        view.setOnClickListener(new DebouncedClickListener(view, onClick));
    }

    /**
     * Click listener that ignores clicks within 500 ms of the last one it passed on.
     */
    public static <T extends View> void setDelayedClickListener(T view, Function1<? super T, Unit> onClick) {
        clickWithTrigger(view, onClick);
    }
}

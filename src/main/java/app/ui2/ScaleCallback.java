package app.ui2;

/**
 * Told when a view scaled by ScaleTouchListener is released.
 */
public interface ScaleCallback {
    void onRelease();
}

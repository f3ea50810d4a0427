package anim;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * One pulse: the view grows to 1.3 times its size and back, around its centre.
 */
public final class TouchAnimation extends Animation {
    /** Shared by the rating dialogs; cleared when one is torn down. */
    public static TouchAnimation instance;

    private float pivotX;
    private float pivotY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        pivotX = width / 2f;
        pivotY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float scale = 1f + 0.3f * (1f - Math.abs(2f * interpolatedTime - 1f));
        t.getMatrix().setScale(scale, scale, pivotX, pivotY);
    }
}

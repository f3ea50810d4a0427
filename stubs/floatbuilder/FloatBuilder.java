// Stand-in for EasyFloat's float builder (no registry serves EasyFloat), in-activity floats only (no
// overlay permission): show() puts config.layoutView over the activity's content at config.gravity,
// moved by config.offsetPair, draggable, and registers it with FloatManager under config.floatTag.
package floatbuilder;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;

import floatwindow.FloatManager;
import kotlin.Pair;

public class FloatBuilder {
    public final Config config = new Config();
    /** The view added to the activity: the layout view inside a drag frame. */
    public FrameLayout floatView;
    private final Activity activity;

    public FloatBuilder(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        floatView = new DragFrame(activity);
        floatView.addView(config.layoutView);
        floatView.setTranslationX(config.offsetPair.getFirst());
        floatView.setTranslationY(config.offsetPair.getSecond());
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(floatView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, config.gravity));
        FloatManager.put(config.floatTag, this);
        if (config.invokeView != null) {
            config.invokeView.invoke(config.layoutView);
        }
    }

    public interface OnInvokeView {
        void invoke(View view);
    }

    public static class Config {
        public String floatTag;
        public View layoutView;
        public OnInvokeView invokeView;
        public int gravity;
        public Pair<Integer, Integer> offsetPair = new Pair<>(0, 0);
        public SidePattern sidePattern;

        public void setFloatTag(String floatTag) {
            this.floatTag = floatTag;
        }

        public void setLayoutView(View layoutView) {
            this.layoutView = layoutView;
        }

        public void setInvokeView(OnInvokeView invokeView) {
            this.invokeView = invokeView;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public void setOffsetPair(Pair<Integer, Integer> offsetPair) {
            this.offsetPair = offsetPair;
        }

        public void setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
        }
    }

    /** Takes a touch from its children once it moves past the touch slop, follows it, then keeps to the side pattern. */
    private final class DragFrame extends FrameLayout {
        private final int slop;
        private float downX, downY, startX, startY;
        private boolean dragging;

        DragFrame(Context context) {
            super(context);
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return track(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            track(event);
            return true;
        }

        private boolean track(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = getTranslationX();
                    startY = getTranslationY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    dragging |= Math.hypot(dx, dy) > slop;
                    if (dragging) {
                        View parent = (View) getParent();
                        setTranslationX(startX + dx);
                        setTranslationY(Math.max(-getTop(), Math.min(startY + dy, parent.getHeight() - getBottom())));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Only RESULT_HORIZONTAL snaps to a side here; with any other side pattern the
                    // float stays where the drag ended, whereas EasyFloat also acts on its other
                    // side patterns, such as the left, right, top and bottom ones.
                    if (dragging && config.sidePattern == SidePattern.RESULT_HORIZONTAL) {
                        int parentWidth = ((View) getParent()).getWidth();
                        boolean toLeft = getLeft() + getTranslationX() + getWidth() / 2f < parentWidth / 2f;
                        animate().translationX(toLeft ? -getLeft() : parentWidth - getRight()).setDuration(200).start();
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }
    }
}

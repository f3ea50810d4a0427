/*
 * Builds accessibility-overlay window parameters for one floating view, with flags and size chosen
 * by SGViewType, placed at x and y from the top-left corner. The constructor does all the work and
 * getLayoutParams returns the resulting object. setX and setY change only the stored fields, not
 * layoutParams.x or layoutParams.y, so the window position is unaffected by them.
 */
package com.melnovio.gc.autoclicker.automatictap.model;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.lifecycle.ScreenSize;

import kotlin.jvm.internal.Intrinsics;

import density.DensityUtils;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;

public final class SGFloatViewParams {
    private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    private int x;
    /**
     * x and y are copied into layoutParams once, during construction.
     */
    private int y;

    public SGFloatViewParams(Context context, int x, int y, SGViewType viewType) {
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        this.x = x;
        this.y = y;
        // The slide window also takes FLAG_NOT_TOUCHABLE on top of the other views' flags.
        if (viewType == SGViewType.VIEW_SLIDE_WINDOW) {
            // With FLAG_NOT_TOUCHABLE, touches pass through the full-screen slide window to
            // whatever lies beneath it. The other views still take touches inside their bounds,
            // and FLAG_NOT_TOUCH_MODAL lets touches outside them reach other windows.
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        // RGBA_8888 gives each pixel its own 8-bit alpha channel.
        this.layoutParams.format = PixelFormat.RGBA_8888;
        this.layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        this.layoutParams.windowAnimations = 0;
        this.layoutParams.gravity = Gravity.TOP | Gravity.START;
        this.layoutParams.x = this.x;
        this.layoutParams.y = this.y;
        // Every case returns immediately, so exactly one size is applied. Any type not listed
        // falls to WRAP_CONTENT on both sides.
        switch (viewType) {
            case VIEW_CLICK_WINDOW:
                // The click view is square, with both sides taken from the size stored in
                // SPManager and passed through DensityUtils.dp2px for this context.
                this.layoutParams.width = DensityUtils.dp2px(context, SPManager.getClickViewSize());
                this.layoutParams.height = DensityUtils.dp2px(context, SPManager.getClickViewSize());
                return;
            case VIEW_SLIDE_WINDOW:
                // MATCH_PARENT on both axes makes the slide window cover the whole screen.
                this.layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                this.layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                return;
            case VIEW_ANYWHERE_WINDOW:
                // Width is half of ScreenSize.width() using integer division, so a width of 1081
                // gives 540. Height is a fixed 65 passed through dp2px.
                this.layoutParams.width = ScreenSize.width() / 2;
                this.layoutParams.height = DensityUtils.dp2px(context, 65);
                return;
            case VIEW_GAME_MODE_WINDOW:
                // The game-mode view is a 65 by 65 square, converted the same way as the anywhere
                // view's height.
                this.layoutParams.width = DensityUtils.dp2px(context, 65);
                this.layoutParams.height = DensityUtils.dp2px(context, 65);
                return;
            default:
                this.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                this.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                return;
        }
    }

    public final WindowManager.LayoutParams getLayoutParams() {
        return this.layoutParams;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final void setY(int y) {
        this.y = y;
    }
}

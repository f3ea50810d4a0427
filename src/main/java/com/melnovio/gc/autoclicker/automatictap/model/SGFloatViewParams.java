package com.melnovio.gc.autoclicker.automatictap.model;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.lifecycle.ScreenSize;

import kotlin.jvm.internal.Intrinsics;

import density.DensityUtils;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;

/**
 * Builds overlay layout parameters, with the size chosen by viewType.
 */
public final class SGFloatViewParams {
    private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    private int x;
    private int y;

    public SGFloatViewParams(Context context, int x, int y, SGViewType viewType) {
        // Context is not checked; the slide and default cases never use it.
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        this.x = x;
        this.y = y;
        // The slide window uses flags 56, which is the 40 used by the other views plus bit 16.
        if (viewType == SGViewType.VIEW_SLIDE_WINDOW) {
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            this.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        this.layoutParams.format = PixelFormat.RGBA_8888;
        this.layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        this.layoutParams.windowAnimations = 0;
        this.layoutParams.gravity = Gravity.TOP | Gravity.START;
        // x and y are copied into the layout parameters only here; later calls to setX or setY do
        // not move them.
        this.layoutParams.x = this.x;
        this.layoutParams.y = this.y;
        switch (viewType) {
            case VIEW_CLICK_WINDOW:
                WindowManager.LayoutParams layoutParams = this.layoutParams;
                if (layoutParams != null) {
                    // The click window is square, with both sides computed from the same stored
                    // click view size.
                    layoutParams.width = DensityUtils.dp2px(context, SPManager.getClickViewSize());
                }
                WindowManager.LayoutParams layoutParams2 = this.layoutParams;
                if (layoutParams2 != null) {
                    layoutParams2.height = DensityUtils.dp2px(context, SPManager.getClickViewSize());
                    return;
                }
                return;
            case VIEW_SLIDE_WINDOW:
                WindowManager.LayoutParams layoutParams3 = this.layoutParams;
                if (layoutParams3 != null) {
                    // The slide window takes -1 in both dimensions.
                    layoutParams3.width = WindowManager.LayoutParams.MATCH_PARENT;
                }
                if (layoutParams3 == null) {
                    return;
                }
                layoutParams3.height = WindowManager.LayoutParams.MATCH_PARENT;
                return;
            case VIEW_ANYWHERE_WINDOW:
                WindowManager.LayoutParams layoutParams4 = this.layoutParams;
                if (layoutParams4 != null) {
                    // Integer division rounds down, so 1081 becomes 540.
                    layoutParams4.width = ScreenSize.width() / 2;
                }
                WindowManager.LayoutParams layoutParams5 = this.layoutParams;
                if (layoutParams5 != null) {
                    layoutParams5.height = DensityUtils.dp2px(context, 65);
                    return;
                }
                return;
            case VIEW_GAME_MODE_WINDOW:
                WindowManager.LayoutParams layoutParams6 = this.layoutParams;
                if (layoutParams6 != null) {
                    // The game mode window is a fixed square, with both sides computed from 65.
                    layoutParams6.width = DensityUtils.dp2px(context, 65);
                }
                WindowManager.LayoutParams layoutParams7 = this.layoutParams;
                if (layoutParams7 != null) {
                    layoutParams7.height = DensityUtils.dp2px(context, 65);
                    return;
                }
                return;
            default:
                WindowManager.LayoutParams layoutParams8 = this.layoutParams;
                if (layoutParams8 != null) {
                    // Any other view type takes -2 in both dimensions.
                    layoutParams8.width = WindowManager.LayoutParams.WRAP_CONTENT;
                }
                if (layoutParams8 == null) {
                    return;
                }
                layoutParams8.height = WindowManager.LayoutParams.WRAP_CONTENT;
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

/*
 * Builds window parameters for a top-left-anchored, translucent, non-focusable accessibility
 * overlay sized to the full physical screen height and the width ScreenUtils reports. Everything
 * is computed once in the constructor. getLayoutParams hands back that same mutable object, so
 * changes made by a caller persist in it.
 */
package com.melnovio.gc.autoclicker.automatictap.model;

import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;

public final class RecordParams {
    private WindowManager.LayoutParams layoutParams;

    public RecordParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        this.layoutParams = layoutParams;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        layoutParams.windowAnimations = 0;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        // The WindowManager comes from the application context returned by Utils.getApp. If it is
        // null, height stays MATCH_PARENT instead of a pixel value.
        WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService("window");
        int height = WindowManager.LayoutParams.MATCH_PARENT;
        if (windowManager != null) {
            Point point = new Point();
            // getRealSize reports the full display including system decoration areas, so height is
            // the physical screen height rather than the usable app area.
            windowManager.getDefaultDisplay().getRealSize(point);
            height = point.y;
        }
        layoutParams.height = height;
        WindowManager.LayoutParams layoutParams2 = this.layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.width = ScreenUtils.getScreenWidth();
        }
    }

    public final WindowManager.LayoutParams getLayoutParams() {
        return this.layoutParams;
    }
}

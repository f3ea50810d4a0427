package com.bumptech.glide.request.target;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import cn.iwgang.countdownview.CountdownView;

import floatwindow.FloatManager;

/**
 * Window background helper; an instance ends the discount countdown by hiding the "discounts" float.
 */
public final class a implements CountdownView.OnCountdownEndListener {

    /** Gives the window a plain background of the colour, 0 making it transparent. */
    public static void e(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    @Override
    public final void onEnd(CountdownView cv) {
        if (FloatManager.get("discounts") != null) {
            FloatManager.setShow("discounts", false);
        }
    }
}

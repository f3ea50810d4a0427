package com.bumptech.glide.request.target;

import cn.iwgang.countdownview.CountdownView;

import floatwindow.FloatManager;

/**
 * Ends the discount countdown by hiding the "discounts" float.
 */
public final class DiscountCountdownEndListener implements CountdownView.OnCountdownEndListener {

    @Override
    public final void onEnd(CountdownView cv) {
        if (FloatManager.get("discounts") != null) {
            FloatManager.setShow("discounts", false);
        }
    }
}

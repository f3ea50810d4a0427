// Stand-in for XPopup 2.x's com.lxj.xpopup.core.AttachPopupView (no registry serves XPopup): a
// popup whose content is shown at popupInfo.atView, below it when it fits there, else above it,
// kept inside the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View at = popupInfo == null ? null : popupInfo.atView;
        if (at == null || getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        int[] atPos = new int[2];
        int[] ownPos = new int[2];
        at.getLocationOnScreen(atPos);
        getLocationOnScreen(ownPos);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int x = Math.max(0, Math.min(atPos[0] - ownPos[0], getWidth() - w));
        int y = atPos[1] - ownPos[1] + at.getHeight();
        if (y + h > getHeight()) {
            y = Math.max(0, atPos[1] - ownPos[1] - h);
        }
        content.layout(x, y, x + w, y + h);
    }
}

// Stand-in for XPopup 2.x's com.lxj.xpopup.core.BottomPopupView (no registry serves XPopup): a
// popup whose content sits at the bottom of the screen, like a sheet.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
        gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}

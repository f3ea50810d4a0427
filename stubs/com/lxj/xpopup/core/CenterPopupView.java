// Stand-in for XPopup 2.x's com.lxj.xpopup.core.CenterPopupView (no registry serves XPopup): a
// popup whose content sits in the middle of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
        gravity = Gravity.CENTER;
    }
}

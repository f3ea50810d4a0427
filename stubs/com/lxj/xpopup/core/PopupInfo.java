// Stand-in for XPopup 2.x's com.lxj.xpopup.core.PopupInfo (no registry serves XPopup): the
// settings a popup is shown with, under the field names the callers use.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** A touch outside the popup's content closes it. */
    public Boolean isDismissOnTouchOutside = true;
    /** The back key closes it. */
    public Boolean isDismissOnBackPressed = true;
    /** Colour of the shade drawn over the activity behind the content. */
    public int shadowBgColor = 0x7F000000;
    /** The view an AttachPopupView is shown at. */
    public View atView;
    public boolean isDarkTheme;
    /** Drop the content on dismiss, so the next show() inflates it and runs onCreate() again. */
    public boolean isDestroyOnDismiss;
}

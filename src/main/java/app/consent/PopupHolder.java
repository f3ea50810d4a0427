/*
 * Static slots for the open popups; each dismiss listener clears its own slot to null.
 */
package app.consent;

import com.melnovio.gc.autoclicker.automatictap.xpopup.ConfigChoiceBottomPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.SelectModeBottomPopup;

public final class PopupHolder {

    public static SelectModeBottomPopup selectModePopup;

    public static ConfigChoiceBottomPopup configChoicePopup;
}

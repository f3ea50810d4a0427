/*
 * A click listener that closes the SizeCustomizationActivity given as owner when kind is 3; other
 * kinds do nothing.
 */
package app.ui.callback;

import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.activity.SizeCustomizationActivity;

public final class NavigationClickListener2 implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public NavigationClickListener2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * owner is cast only in case 3, so for other kinds it can be any object.
     */
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3:
                ((SizeCustomizationActivity) owner).finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Click handler keyed by kind. Kind 1 closes owner, which must then be a NewFeedbackActivity;
 * other kinds do nothing.
 */
package listeners;

import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.activity.NewFeedbackActivity;

public final class NavigationClickListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public NavigationClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The cast happens only at click time, inside its branch.
        switch (kind) {
            case 1:
                ((NewFeedbackActivity) owner).finish();
                break;
            default:
                break;
        }
    }
}

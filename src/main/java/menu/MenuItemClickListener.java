/*
 * Toolbar menu handler keyed by kind. Kind 2 opens the notice list from the feedback screen, kind
 * 3 opens the skin instructions, and other kinds leave the tap unhandled.
 */
package menu;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.NewFeedbackActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.NoticeListActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.RobloxSkinsDescActivity;

public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    private final Object owner;
    private final int kind;

    public MenuItemClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning true reports the tap as handled; false reports it unhandled.
        switch (kind) {
            case 2: {
                // Feedback history: the user's notices, where answers to feedback arrive.
                NewFeedbackActivity activity = (NewFeedbackActivity) owner;
                activity.startActivity(new Intent(activity, NoticeListActivity.class));
                return true;
            }
            case 3:
                // RobloxSkins: the skin instructions.
                RobloxSkinsDescActivity.Launcher.start((AppBaseActivity) owner);
                return true;
            default:
                return false;
        }
    }
}

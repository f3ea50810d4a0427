package app.ui.callback;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click listener shared by several screens; kind picks the branch and owner must be what that
 * branch casts to.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public NavigationClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            case 1:
                // LaboratorySelectSeActivity (0) and NoticeListActivity (1) toolbar back.
                ((Activity) owner).finish();
                break;
            case 6:
                // SubNoticeDialog OK.
                ((DialogFragment) owner).dismiss();
                break;
        }
    }
}

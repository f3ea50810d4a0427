package app.ui.callback;

import android.app.Activity;
import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.fragment.DialogCommentsFragment;

import app.dialogs.SatisfactionDialog;

/**
 * Click listener shared by several screens; kind picks the branch and owner must be what that
 * branch casts to.
 */
public final class GoodClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public GoodClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                // UsageReportActivity empty view.
                ((Activity) owner).finish();
                break;
            case 4: {
                // SatisfactionDialog "good" (1): the rating dialog follows.
                SatisfactionDialog dialog = (SatisfactionDialog) owner;
                if (dialog.onRatingSelected != null) {
                    dialog.onRatingSelected.invoke(1);
                }
                new DialogCommentsFragment().show(dialog.getParentFragmentManager(), "dialog_comments");
                dialog.dismiss();
                break;
            }
        }
    }
}

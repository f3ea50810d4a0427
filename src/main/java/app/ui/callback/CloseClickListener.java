package app.ui.callback;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.melnovio.gc.autoclicker.automatictap.activity.NoticeListActivity;
import com.melnovio.gc.autoclicker.automatictap.adapter.NoticeListAdapter;
import com.melnovio.gc.autoclicker.automatictap.model.NoticeModel;

/**
 * Click listener shared by several screens; kind picks the branch and owner must be what that
 * branch casts to.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public CloseClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1: {
                // NoticeListActivity list tapped: leave edit mode on every row.
                NoticeListAdapter adapter = ((NoticeListActivity) owner).getAdapter();
                if (adapter != null) {
                    for (NoticeModel notice : adapter.getData()) {
                        notice.setEdit(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 5:
                // AccountDialog close.
                ((DialogFragment) owner).dismiss();
                break;
        }
    }
}

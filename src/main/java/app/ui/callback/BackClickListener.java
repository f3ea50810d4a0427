package app.ui.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melnovio.gc.autoclicker.automatictap.activity.ConfigCombinationActivity;

import app.dialogs.RandomRangeDialog;

/**
 * Click listener shared by several screens; kind picks the branch and owner must be what that
 * branch casts to.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public BackClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 1:
                // MoreActivity toolbar back.
                ((Activity) owner).finish();
                break;
            case 4:
                // RandomRangeDialog cancel: the seek bar value is already saved, the interval is not.
                ((RandomRangeDialog) owner).dismiss();
                break;
            case 5: {
                // HomeFragment lineConfigCb: open the combination screen.
                Fragment fragment = (Fragment) owner;
                fragment.startActivity(new Intent(fragment.requireContext(), ConfigCombinationActivity.class));
                break;
            }
        }
    }
}

package app.ui.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melnovio.gc.autoclicker.automatictap.activity.NewFeedbackActivity;
import com.melnovio.gc.autoclicker.automatictap.activity.RobloxSkinsActivity;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import app.dialogs.RandomRangeDialog;

/**
 * Click listener shared by several screens; kind picks the branch and owner must be what that
 * branch casts to.
 */
public final class BackClickListener2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public BackClickListener2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // NewFeedbackActivity submit: the text and the device summary go out by mail.
                NewFeedbackActivity activity = (NewFeedbackActivity) owner;
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.text_feedback));
                intent.putExtra(Intent.EXTRA_TEXT, activity.binding.editFbContent.getText() + "\n\n" + activity.deviceInfo);
                activity.startActivity(Intent.createChooser(intent, null));
                activity.finish();
                break;
            }
            case 1:
                // SkinShopActivity toolbar back.
                ((Activity) owner).finish();
                break;
            case 4: {
                // RandomRangeDialog done: save the interval, tell the owner, close.
                RandomRangeDialog dialog = (RandomRangeDialog) owner;
                try {
                    int interval = Integer.parseInt(dialog.binding.editRandomInterval.getText().toString());
                    PreferenceHelper.getInstance().putInt(interval, "randomDelaysTime");
                } catch (NumberFormatException e) {
                    // An empty or too long entry keeps the stored interval.
                }
                if (dialog.onApply != null) {
                    dialog.onApply.invoke();
                }
                dialog.dismiss();
                break;
            }
            case 5: {
                // HomeFragment rlRobloxSkins: open the skins screen.
                Fragment fragment = (Fragment) owner;
                fragment.startActivity(new Intent(fragment.requireContext(), RobloxSkinsActivity.class));
                break;
            }
        }
    }
}

/*
 * Shows a bitmap preview full-screen, with a share row that has a loading spinner and a close
 * button. onCreateView makes the window transparent, sizes it MATCH_PARENT in both directions and
 * dims what lies behind it. It then turns off cancel and outside-touch cancel and installs a
 * BackKeyListener that consumes back. onViewCreated puts previewBitmap into the image and wires
 * both controls. onPause dismisses the dialog whenever the fragment pauses.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melnovio.gc.autoclicker.automatictap.activity.SecondaryActionClickListener;
import com.melnovio.gc.autoclicker.automatictapx.R;

public final class SharePreviewDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = 0;
    /**
     * Read only in onViewCreated, so it must be assigned before the view is created. Setting it
     * afterwards leaves the shown image unchanged.
     */
    public Bitmap previewBitmap;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTheme() keeps the fragment's current theme.
        setStyle(STYLE_NORMAL, getTheme());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                // The window fills the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                // 0.65 is the dim applied to content behind the window, on a scale from 0 (none)
                // to 1 (fully dark).
                window.setDimAmount(0.65F);
            }
        }

        dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

        dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(new BackKeyListener());
        }

        View view = inflater.inflate(R.layout.dialog_preview_share_layout, container, false);
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Any pause, such as the app going to the background or another activity covering it,
        // closes the preview, so it is not shown again on resume.
        dismiss();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView previewImage = (ImageView)view.findViewById(R.id.previewImage);
        LinearLayout lineShare = (LinearLayout)view.findViewById(R.id.lineShare);
        TextView tvClose = (TextView)view.findViewById(R.id.tvClose);
        ProgressBar pbLoading = (ProgressBar)view.findViewById(R.id.pbLoading);
        previewImage.setImageBitmap(previewBitmap);
        // The share listener receives the progress bar as well as this fragment. The close
        // listener gets this fragment and an integer argument.
        lineShare.setOnClickListener(new ShareClickListener(pbLoading, this));
        tvClose.setOnClickListener(new SecondaryActionClickListener(this, 7));
    }
}

/*
 * Shows a restore confirmation with cancel and restore buttons. onCreateView prepares the window
 * before inflating the layout. It removes the title and clears the background and decor view. It
 * sets the width 40 dp below ScreenSize.width() and the height to wrap content, then installs a
 * RestoreBackKeyListener that consumes back. onViewCreated then attaches one click listener to
 * each button, each built with this fragment. Every window step is guarded by null checks on the
 * dialog and its window, so when getDialog() returns null the steps are skipped and only the
 * layout is inflated.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melnovio.gc.autoclicker.automatictap.activity.OwnerClickListener;
import com.melnovio.gc.autoclicker.automatictapx.R;

import app.ui.callback.ConfigCombinationClickListener;
import kotlin.Unit;
import density.DensityUtils;
import kotlin.jvm.functions.Function0;

public final class RestoreConfirmDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = 0;
    public Function0<Unit> onRestore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, this.getTheme());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        Window window;
        if (dialog != null) {
            // The feature must be requested before the content view is set, which
            // happens after onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                // Both the window background and the decor view are cleared, so neither paints
                // behind the layout's own background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }

        // getAttributes hands back the window's live params. The width and height edits take
        // effect once setAttributes is called below.
        WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
        if (layoutParams != null) {
            // Same sizing as RandomRangeDialog: 40 dp narrower than ScreenSize.width().
            layoutParams.width = androidx.lifecycle.ScreenSize.width() - DensityUtils.dp2px(this.requireContext(), 40.0F);
        }

        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }

        if (window != null) {
            window.setAttributes(layoutParams);
        }

        dialog = this.getDialog();
        if (dialog != null) {
            // Keys other than back are not consumed and reach the dialog as usual.
            dialog.setOnKeyListener(new RestoreBackKeyListener());
        }

        // Unlike RandomRangeDialog, this layout is inflated with the fragment's own inflater and
        // container.
        View view = inflater.inflate(R.layout.dialog_restore_confirm_layout, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvCancel = (TextView)view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new OwnerClickListener(this, 5));
        TextView tvRestore = (TextView)view.findViewById(R.id.tvRestore);
        tvRestore.setOnClickListener(new ConfigCombinationClickListener(this, 5));
    }
}

/*
 * Shows a notice with a single OK button. onCreateView makes the window transparent and turns off
 * cancel and outside-touch cancel. Before inflating the layout, it installs a
 * SubNoticeBackKeyListener that consumes back. onViewCreated gives the OK button a
 * NavigationClickListener built with this fragment.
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melnovio.gc.autoclicker.automatictapx.R;

import app.ui.callback.NavigationClickListener;

public final class SubNoticeDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, getTheme());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No title feature or window size is set here, so the theme's values apply.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
            // Back presses reach this listener before the dialog's own key handling, so returning
            // true stops them there.
            dialog.setOnKeyListener(new SubNoticeBackKeyListener());
        }

        View view = inflater.inflate(R.layout.dialog_sub_notice_layout, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvOk = (TextView)view.findViewById(R.id.tvOk);
        tvOk.setOnClickListener(new NavigationClickListener(this, 6));
    }
}

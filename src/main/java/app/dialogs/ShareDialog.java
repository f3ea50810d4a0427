/*
 * Presents a dialog with a single share button. onCreateView sets up the window before inflating.
 * It removes the title and clears the window background and decor view. It sets the width to the
 * full ScreenSize.width() and the height to wrap content, then installs a ShareBackKeyListener
 * that consumes back. onViewCreated attaches a ConfigurationDetailsClickListener, built with this
 * fragment, to the share button. Each window step fetches getDialog() again and skips itself when
 * the dialog or window is null.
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

import com.melnovio.gc.autoclicker.automatictapx.R;

import app.ui.callback.ConfigurationDetailsClickListener;

/**
 * Single-button share dialog. Its width is ScreenSize.width() with no margin, whereas the restore and
 * random-range dialogs subtract 40 dp.
 */
public final class ShareDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, getTheme());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null) {
            // Requested before the content view is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        dialog = getDialog();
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
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }

        dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }

        // getAttributes returns the window's current params object. The width and height set here
        // reach the window when setAttributes applies them below.
        WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
        if (layoutParams != null) {
            layoutParams.width = androidx.lifecycle.ScreenSize.width();
        }

        if (layoutParams != null) {
            // WRAP_CONTENT lets the layout's content decide the height.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }

        if (window != null) {
            window.setAttributes(layoutParams);
        }

        dialog = getDialog();
        if (dialog != null) {
            // setOnKeyListener replaces any earlier key listener on the same dialog, so repeated
            // view creation does not stack listeners.
            dialog.setOnKeyListener(new ShareBackKeyListener());
        }

        // Inflated against the container but not attached; DialogFragment places the returned view
        // in the dialog.
        View view = inflater.inflate(R.layout.dialog_share_layout, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvShare = (TextView)view.findViewById(R.id.tvShare);
        tvShare.setOnClickListener(new ConfigurationDetailsClickListener(this, 6));
    }
}

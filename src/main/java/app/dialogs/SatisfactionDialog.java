/*
 * Asks whether the user is satisfied, with a good and a not-good button. onCreateView makes the
 * window transparent and turns off cancel and outside-touch cancel on the dialog. It also installs
 * a SatisfactionBackKeyListener that consumes back. onViewCreated attaches one listener to each
 * button, built with this fragment. No title feature or window size is set here, so the theme
 * decides both.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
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

import app.ui.callback.GoodClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import listeners.NoGoodClickListener;

public final class SatisfactionDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = 0;
    public Function1<? super Integer, Unit> onRatingSelected;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, getTheme());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
            // Registered on each view creation, and back presses reach this listener before the
            // dialog's own key handling.
            dialog.setOnKeyListener(new SatisfactionBackKeyListener());
        }

        View view = inflater.inflate(R.layout.dialog_whether_satisfied_layout, container, false);
        return view;
    }

    /**
     * Only delegates to the superclass, which leaves dismissal cleanup to DialogFragment.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvGood = (TextView)view.findViewById(R.id.tvGood);
        // The good and not-good listeners each hold this fragment, and the click handling is in
        // those classes.
        tvGood.setOnClickListener(new GoodClickListener(this, 4));
        TextView tvNoGood = (TextView)view.findViewById(R.id.tvNoGood);
        tvNoGood.setOnClickListener(new NoGoodClickListener(this, 1));
    }
}

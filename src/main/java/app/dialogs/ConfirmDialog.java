/*
 * The layout is inflated in onCreateView, and the buttons are wired once the view exists. Cancel
 * only dismisses; confirm dismisses first and then invokes onConfirm. If onConfirm is null,
 * confirming just closes the dialog.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.melnovio.gc.autoclicker.automatictapx.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asks before purchases are restored (shown under the tag "dialog_base_confirm"); confirm closes
 * it and calls onConfirm (its argument is 0).
 */
public final class ConfirmDialog extends DialogFragment {
    public Function1<? super Integer, Unit> onConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_base_confirm_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            dismiss();
            // onConfirm is a plain field, so a recreated dialog has it null until whoever shows it
            // sets it again.
            if (onConfirm != null) {
                onConfirm.invoke(0);
            }
        });
    }
}

/*
 * The dialog reads the starting choice from appAutoOpenModel, shows the app's label as the title,
 * and builds one radio button per choice at run time. programmeType and selectedConfigId hold the
 * current pick: each button's listener overwrites them when that button becomes checked, and the
 * confirm handler reads them. appAutoOpenModel must be set before the view is created.
 */
package app.dialogs;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melnovio.gc.autoclicker.automatictap.manager.UserManagers;
import com.melnovio.gc.autoclicker.automatictap.model.AppAutoOpenModel;
import com.melnovio.gc.autoclicker.automatictap.model.ConfigModelItem;
import com.melnovio.gc.autoclicker.automatictapx.R;

import app.ui2.ClickDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Auto start of one app: "do not start" (programme 0) or one of the saved configs for the app
 * (programme 1 with that config's id). Confirm (ClickDispatcher 7) saves the choice into the
 * "AppAutoOpenModel" list and runs onConfirm.
 */
public final class ProgrammeSelectDialog extends DialogFragment {
    public static final int INIT_FLAG = 0;

    public AppAutoOpenModel appAutoOpenModel;
    public int programmeType;
    public long selectedConfigId;
    public Function1<AppAutoOpenModel, Unit> onConfirm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_programme_select_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppAutoOpenModel model = appAutoOpenModel;
        if (model == null) {
            // Recreated without its app: nothing to choose for.
            dismiss();
            return;
        }
        programmeType = model.getProgrammeType();
        selectedConfigId = model.getSelectedConfigId();
        TextView title = view.findViewById(R.id.tvTitle);
        // If the package is not installed, the title falls back to the raw package name.
        PackageManager pm = requireContext().getPackageManager();
        try {
            title.setText(pm.getApplicationLabel(pm.getApplicationInfo(model.getPackageName(), 0)));
        } catch (PackageManager.NameNotFoundException e) {
            title.setText(model.getPackageName());
        }
        RadioGroup group = view.findViewById(R.id.rgProgramme);
        // The off choice always comes first with config id 0, which addChoice ignores for type 0.
        addChoice(group, getString(R.string.text_auto_start_off), 0, 0L);
        // Only configs saved for this package become choices, so an app with none offers only the
        // off choice.
        for (ConfigModelItem item : UserManagers.getConfigs()) {
            if (model.getPackageName().equals(item.getAppPackageName())) {
                addChoice(group, item.getName(), 1, item.getId());
            }
        }
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tvConfirm).setOnClickListener(new ClickDispatcher(this, 7));
    }

    private void addChoice(RadioGroup group, String text, int type, long configId) {
        RadioButton button = new RadioButton(group.getContext());
        // RadioGroup needs a distinct id on each button to keep one checked, so each button gets a
        // fresh id here.
        button.setId(View.generateViewId());
        button.setText(text);
        group.addView(button);
        // The check is set before the listener is attached, so the initial state does not fire it.
        // A model with type 1 and config 42 checks only the row whose id is 42; if that config is
        // gone, no row starts checked.
        button.setChecked(type == programmeType && (type == 0 || configId == selectedConfigId));
        button.setOnCheckedChangeListener((b, checked) -> {
            if (checked) {
                programmeType = type;
                selectedConfigId = configId;
            }
        });
    }
}

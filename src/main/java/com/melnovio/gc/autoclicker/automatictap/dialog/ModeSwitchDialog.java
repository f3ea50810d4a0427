/*
 * A dialog whose content shows either a mode page or a config page. The constructor looks up the
 * eight tab views into public fields, so they can be reached as soon as the dialog exists. The
 * mode tab's click calls selectModeTab, and a tap on either bottom view dismisses the dialog.
 */
package com.melnovio.gc.autoclicker.automatictap.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnovio.gc.autoclicker.automatictap.activity.MultiActionClickListener;
import com.melnovio.gc.autoclicker.automatictapx.R;

/**
 * Dialog with a mode tab and a config tab; the selected tab shows its content, bottom view and
 * indicator. The config tab is selected by MultiActionClickListener 6.
 */
public final class ModeSwitchDialog extends Dialog {
    /**
     * Each field is filled by findViewById after setContentView and is null if the layout lacks
     * that id.
     */
    public View modeLayout;
    public View configLayout;
    public TextView modeTabText;
    public TextView configTabText;
    public View modeTabIndicator;
    public View configTabIndicator;
    public View modeBottomView;
    public View configBottomView;

    public ModeSwitchDialog(Context context) {
        super(context);
        // This must come before the lookups below, because findViewById searches the content set
        // here.
        setContentView(R.layout.dialog_mode_switch);
        modeLayout = findViewById(R.id.modeLayout);
        configLayout = findViewById(R.id.configLayout);
        modeTabText = findViewById(R.id.modeTabText);
        configTabText = findViewById(R.id.configTabText);
        modeTabIndicator = findViewById(R.id.modeTabIndicator);
        configTabIndicator = findViewById(R.id.configTabIndicator);
        modeBottomView = findViewById(R.id.modeBottomView);
        configBottomView = findViewById(R.id.configBottomView);
        findViewById(R.id.lineModeTab).setOnClickListener(v -> selectModeTab());
        findViewById(R.id.lineConfigTab).setOnClickListener(new MultiActionClickListener(this, 6));
        // Only the selected tab's bottom view is visible, so only that one can take the dismiss
        // tap.
        modeBottomView.setOnClickListener(v -> dismiss());
        configBottomView.setOnClickListener(v -> dismiss());
    }

    /** The mode tab selected: the reverse of MultiActionClickListener 6. */
    public void selectModeTab() {
        // Every one of the eight views is set, so the result is the same whichever tab was showing
        // before, and a second call changes nothing.
        modeLayout.setVisibility(View.VISIBLE);
        configLayout.setVisibility(View.GONE);
        // The selected tab's text is 16sp, fake-bold and font3; the other is 15sp, regular and
        // font5.
        modeTabText.setTextSize(16f);
        modeTabText.setTextColor(getContext().getResources().getColor(R.color.font3));
        modeTabText.getPaint().setFakeBoldText(true);
        modeTabIndicator.setVisibility(View.VISIBLE);
        configTabText.setTextSize(15f);
        configTabText.setTextColor(getContext().getResources().getColor(R.color.font5));
        configTabText.getPaint().setFakeBoldText(false);
        // INVISIBLE keeps the config indicator's space so the tab row does not shift, while the
        // bottom views use GONE.
        configTabIndicator.setVisibility(View.INVISIBLE);
        modeBottomView.setVisibility(View.VISIBLE);
        configBottomView.setVisibility(View.GONE);
    }
}

/*
 * Builds the time dialog in its constructor. It inflates the layout, finds the three pickers, caps
 * their ranges and wires both buttons. It then records itself as instance until it is dismissed.
 */
package selector;

import android.app.Dialog;
import android.content.Context;
import android.widget.NumberPicker;

import com.melnovio.gc.autoclicker.automatictap.activity.SecondaryActionClickListener;
import com.melnovio.gc.autoclicker.automatictap.model.TimeSelectorModel;
import com.melnovio.gc.autoclicker.automatictapx.R;

import app.ui2.ClickDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Picks a time as hours, minutes and seconds; confirm hands it to onTimeSelected
 * (ClickDispatcher 6), cancel closes (SecondaryActionClickListener 6). instance is the dialog
 * being shown.
 */
public final class HelpDialog extends Dialog {
    public static HelpDialog instance;
    public NumberPicker hourPicker;
    public NumberPicker minutePicker;
    public NumberPicker secondPicker;
    public Function1<? super TimeSelectorModel, Unit> onTimeSelected;

    public HelpDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_help_time);
        hourPicker = findViewById(R.id.hourPicker);
        minutePicker = findViewById(R.id.minutePicker);
        secondPicker = findViewById(R.id.secondPicker);
        // Only the maxima are set; the minima stay at NumberPicker's default of 0, which gives
        // 0–23 hours and 0–59 minutes and seconds.
        hourPicker.setMaxValue(23);
        minutePicker.setMaxValue(59);
        secondPicker.setMaxValue(59);
        findViewById(R.id.tvCancel).setOnClickListener(new SecondaryActionClickListener(this, 6));
        findViewById(R.id.tvConfirm).setOnClickListener(new ClickDispatcher(this, 6));
        instance = this;
        setOnDismissListener(d -> {
            // The check keeps a newer dialog's registration when an older dialog is dismissed
            // after the newer one was shown.
            if (instance == this) {
                instance = null;
            }
        });
    }
}

/*
 * Lets the user pick a radius with a seek bar, shown as a resized square view and a pixel label,
 * and stores the choice in PreferenceHelper under randomPosition. onCreateView styles the window
 * and inflates the layout. It then builds a RandomRangeBinding and throws a NullPointerException
 * if a required child is absent. The binding exists from onCreateView until onDestroyView sets it
 * to null. onViewCreated and onProgressChanged both dereference it, so they depend on running
 * inside that span. onViewCreated loads the saved values and registers this fragment as the seek
 * bar listener.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import app.ui.callback.BackClickListener;
import app.ui.callback.BackClickListener2;
import kotlin.Unit;
import databinding.RandomRangeBinding;
import density.DensityUtils;
import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBindings;

public final class RandomRangeDialog extends DialogFragment implements SeekBar.OnSeekBarChangeListener {
    public static final int DEFAULT_STYLE = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView. The fragment can outlive its view, and
     * clearing the field drops the references to the old views.
     */
    public RandomRangeBinding binding;
    public Function0<Unit> onApply;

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
            // The feature must be requested before the dialog's content view is set,
            // which happens after onCreateView returns.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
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

        WindowManager.LayoutParams layoutParams = window != null ? window.getAttributes() : null;
        if (layoutParams != null) {
            // getAttributes returns the window's own params, which are edited here and applied by
            // setAttributes below. If ScreenSize.width() is 1080 and dp2px gives 120 for 40 dp,
            // the width is 960.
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
            dialog.setOnKeyListener(new RandomRangeBackKeyListener());
        }

        LayoutInflater localInflater = LayoutInflater.from(this.getContext());
        // Inflated with no parent, so the binding is built from a detached tree. DialogFragment
        // later installs the returned root as the dialog's content.
        View view = localInflater.inflate(R.layout.dialog_random_range_layout, null, false);
        // Id of the child view that is looked up last; reported if it is missing.
        int missingId = R.id.editRandomInterval;
        EditText editRandomInterval = (EditText) ViewBindings.findChildViewById(view, R.id.editRandomInterval);
        if (editRandomInterval != null) {
            missingId = R.id.ivRadiusPx;
            View ivRadiusPx = ViewBindings.findChildViewById(view, R.id.ivRadiusPx);
            if (ivRadiusPx != null) {
                missingId = R.id.seekbar;
                SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekbar);
                if (seekBar != null) {
                    missingId = R.id.tvCancel;
                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                    if (tvCancel != null) {
                        missingId = R.id.tvClickImage;
                        // tvClickImage must exist but is not kept in the binding.
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tvClickImage) != null) {
                            missingId = R.id.tvDone;
                            TextView tvDone = (TextView) ViewBindings.findChildViewById(view, R.id.tvDone);
                            if (tvDone != null) {
                                missingId = R.id.tvSeekBarNum;
                                TextView tvSeekBarNum = (TextView) ViewBindings.findChildViewById(view, R.id.tvSeekBarNum);
                                if (tvSeekBarNum != null) {
                                    FrameLayout root = (FrameLayout) view;
                                    this.binding = new RandomRangeBinding(root, editRandomInterval, ivRadiusPx, seekBar, tvCancel, tvDone, tvSeekBarNum);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form. If ivRadiusPx is absent, for
        // example, the message ends in id/ivRadiusPx.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        RandomRangeBinding viewBinding = this.binding;
        TextView tvSeekBarNum = viewBinding.tvSeekBarNum;
        String label = progress + "\tpx";
        tvSeekBarNum.setText(label);
        Context context = this.requireContext();
        // progress is divided as a double, so the size grows by one dp for every 2.5 seek steps.
        // Progress 50 gives 20.0 dp and progress 7 gives 2.8 dp, each turned into pixels by dp2px.
        float iw = (float)(progress / 2.5);
        int ww = DensityUtils.dp2px(context, iw);
        Context localContext = this.requireContext();
        int wh = DensityUtils.dp2px(localContext, iw);
        viewBinding = this.binding;
        ViewGroup.LayoutParams layoutParams = viewBinding.ivRadiusPx.getLayoutParams();
        // Width and height get the same value, so ivRadiusPx stays square. The setLayoutParams
        // call below makes the view lay itself out again at the new size.
        layoutParams.width = ww;
        layoutParams.height = wh;
        viewBinding = this.binding;
        viewBinding.ivRadiusPx.setLayoutParams(layoutParams);
        // Every progress change is written back under randomPosition, including the one that
        // setProgress triggers in onViewCreated.
        PreferenceHelper.getInstance().putInt(progress, "randomPosition");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RandomRangeBinding viewBinding = this.binding;
        String text = String.valueOf(PreferenceHelper.getInstance().getInt(10, "randomDelaysTime"));
        viewBinding.editRandomInterval.setText(text);
        viewBinding = this.binding;
        // The listener is registered before setProgress. Restoring a saved value that differs from
        // the seek bar's current progress therefore runs onProgressChanged and sizes ivRadiusPx.
        // When the two values match, no callback fires and ivRadiusPx keeps its layout size.
        viewBinding.seekBar.setOnSeekBarChangeListener(this);
        viewBinding = this.binding;
        int progressNum = PreferenceHelper.getInstance().getInt(0, "randomPosition");
        viewBinding.seekBar.setProgress(progressNum);
        viewBinding = this.binding;
        // The label is also set directly here, because onProgressChanged does not run when the
        // restored progress equals the current one.
        text = PreferenceHelper.getInstance().getInt(0, "randomPosition") + "px";
        viewBinding.tvSeekBarNum.setText(text);
        viewBinding = this.binding;
        // Cancel and done each get a listener that holds this fragment. What they do on click is
        // defined in those classes.
        viewBinding.tvCancel.setOnClickListener(new BackClickListener(this, 4));
        viewBinding = this.binding;
        viewBinding.tvDone.setOnClickListener(new BackClickListener2(this, 4));
    }
}

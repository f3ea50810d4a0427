/*
 * Lets the user pick a click target size and a menu size, each from three steps, and a target
 * transparency, showing live previews and saving every choice through PreferenceHelper.
 * createContentView finds the eight views the screen needs and stores them in binding; setupViews
 * restores the saved values into the three seek bars and draws the previews. The activity listens
 * to the transparency bar itself, while the two size bars use separate listeners built with this
 * activity. updateTargetSize and updateMenuPreview resize or swap the preview views and write the
 * chosen step back to preferences, and the hardware back key is swallowed.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import app.ui.callback.MenuSeekBarListener;
import app.ui.callback.NavigationClickListener2;
import app.ui.callback.TargetSeekBarListener;

import density.DensityUtils;

import androidx.viewbinding.ViewBindings;

import di.AppComponent;

import databinding.SizeCustomizationBinding;
import databinding.ToolbarBinding;

public final class SizeCustomizationActivity extends AppBaseActivity<Object> implements
    SeekBar.OnSeekBarChangeListener {

    public static final int DEFAULT_VALUE = 0;
    public SizeCustomizationBinding binding;
    /**
     * Together with step, sets how many discrete positions the size bars get: (2 - 0) / 1 = 2, so
     * the positions are 0, 1 and 2.
     */
    public final int maxProgress = 2;  // max value for discrete values
    public final int step = 1;      // increasing or decreasing step

    @Override
    public final void setupViews() {
        binding.inToolbar.toolbar.setTitle(getResources().getString(R.string.text_size_customization));
        binding.inToolbar.toolbar.setContentInsetStartWithNavigation(0);
        binding.inToolbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        binding.inToolbar.toolbar.setNavigationOnClickListener(new NavigationClickListener2(this,3));

        // The listener is attached before the saved progress is restored, so when the stored value
        // differs from the bar's current one, onProgressChanged runs and applies the alpha to the
        // preview right away.
        binding.seekbar.setOnSeekBarChangeListener(this);
        binding.seekbar.setProgress(PreferenceHelper.getInstance().getInt(100, "targetTransparencyPro"));

        // Both size bars get a max of 2, so their positions 0, 1 and 2 match the small, medium and
        // large cases in updateTargetSize and updateMenuPreview.
        binding.seekBarTargetSize.setMax((maxProgress - 0) / step);
        binding.seekBarMenuSize.setMax((maxProgress - 0) / step);

        // The size bars are restored before their listeners are attached, so restoring does not go
        // through those listeners; the previews are drawn by the direct calls below instead.
        binding.seekBarTargetSize.setProgress(PreferenceHelper.getInstance().getInt(0, "targetSize"));
        binding.seekBarMenuSize.setProgress(PreferenceHelper.getInstance().getInt(1, "MenuSize"));
        // These calls redraw both previews and also write the same step back to preferences for
        // values 0 to 2.
        updateTargetSize(PreferenceHelper.getInstance().getInt(0, "targetSize"));
        updateMenuPreview(PreferenceHelper.getInstance().getInt(1, "MenuSize"));

        binding.seekBarTargetSize.setOnSeekBarChangeListener(new TargetSeekBarListener(this));
        binding.seekBarMenuSize.setOnSeekBarChangeListener(new MenuSeekBarListener(this));
    }

    @Override
    public final void inject(AppComponent appComponent) {
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.activity_size_customization, null, false);
        int id = R.id.inToolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.inToolbar);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            // missingId moves forward before each lookup, so whichever view is absent first is
            // named in the exception.
            int missingId = R.id.lineMenu;
            RelativeLayout lineMenu = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lineMenu);
            if (lineMenu != null) {
                missingId = R.id.seekBarMenuSize;
                SeekBar seekBarMenuSize = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBarMenuSize);
                if (seekBarMenuSize != null) {
                    missingId = R.id.seekBarTargetSize;
                    SeekBar seekBarTargetSize = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBarTargetSize);
                    if (seekBarTargetSize != null) {
                        missingId = R.id.seekbar;
                        SeekBar seekbar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekbar);
                        if (seekbar != null) {
                            missingId = R.id.tvClickImage;
                            TextView tvClickImage = (TextView) ViewBindings.findChildViewById(view, R.id.tvClickImage);
                            if (tvClickImage != null) {
                                missingId = R.id.tvClickImage2;
                                TextView tvClickImage2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvClickImage2);
                                if (tvClickImage2 != null) {
                                    LinearLayout root = (LinearLayout) view;
                                    this.binding = new SizeCustomizationBinding(root, toolbarBinding, lineMenu, seekBarMenuSize, seekBarTargetSize, seekbar, tvClickImage, tvClickImage2);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
            // Covers every view after the toolbar; the throw below is reached only when the
            // toolbar itself is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Returning true consumes the back key, so the hardware back key never
        // closes this screen and only the toolbar navigation does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is reduced to steps of ten, then mapped to an alpha starting at 0.1
        double alpha = progress / 10 / 10.0 + 0.1;
        float alphaValue = (float) alpha;
        // Worked example: progress 57 becomes 57 / 10 = 5, then 0.5, then 0.6f, so progress 50 to
        // 59 all give the same alpha.
        binding.tvClickImage2.setAlpha(alphaValue);
        // Saved in two forms: the float alpha for the target, and the raw progress that setupViews
        // reads back into this seek bar.
        PreferenceHelper.getInstance().preferences.edit().putFloat("targetTransparency", alphaValue).apply();
        PreferenceHelper.getInstance().putInt(progress, "targetTransparencyPro");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final void updateTargetSize(int size) {
        int width;
        int height;
        int textSize;
        // Step 0 is small: 40 dp square with text 22, and 40 is also saved as targetSizeNumber.
        if (size == 0) {
            height = (int) DensityUtils.dp2px(this, 40.0f);
            width = (int) DensityUtils.dp2px(this, 40.0f);
            textSize = 22;
            PreferenceHelper.getInstance().putInt(0, "targetSize");
            PreferenceHelper.getInstance().putInt(40, "targetSizeNumber");

        } else if (size == 1) {
            // Step 1 is medium: 45 dp square with text 24, saving 45 as targetSizeNumber.
            int mediumHeight = (int) DensityUtils.dp2px(this, 45.0f);
            width = (int) DensityUtils.dp2px(this, 45.0f);
            textSize = 24;
            height = mediumHeight;
            PreferenceHelper.getInstance().putInt(1, "targetSize");
            PreferenceHelper.getInstance().putInt(45, "targetSizeNumber");

        } else if (size != 2) {
            // Any value outside 0 to 2 gets a 45 dp box with text 22 but saves nothing, so the
            // stored size stays as it was.
            height = (int) DensityUtils.dp2px(this, 45.0f);
            width = (int) DensityUtils.dp2px(this, 45.0f);
            textSize = 22;
        } else {
            // Step 2 is large: 50 dp square with text 26, saving 50 as targetSizeNumber.
            int largeHeight = (int) DensityUtils.dp2px(this, 50.0f);
            width = (int) DensityUtils.dp2px(this, 50.0f);
            textSize = 26;
            height = largeHeight;
            PreferenceHelper.getInstance().putInt(2, "targetSize");
            PreferenceHelper.getInstance().putInt(50, "targetSizeNumber");
        }
        // TextView.setTextSize(float) reads this number as sp, while width and height are already
        // pixels from dp2px.
        binding.tvClickImage.setTextSize((float) textSize);
        // The existing layout params object is changed in place rather than replaced.
        binding.tvClickImage.getLayoutParams().width = width;
        binding.tvClickImage.getLayoutParams().height = height;
    }

    public final void updateMenuPreview(int size) {
        View inflate;

        if (size == 0) {
            inflate = LayoutInflater.from(this).inflate(R.layout.menu_in_settings_small_layout, null);
            PreferenceHelper.getInstance().putInt(0, "MenuSize");
        } else if (size == 1) {
            inflate = LayoutInflater.from(this).inflate(R.layout.menu_in_settings_medium_layout, null);
            PreferenceHelper.getInstance().putInt(1, "MenuSize");
        } else if (size != 2) {
            // Values outside 0 to 2 fall back to the small layout and, unlike the other cases,
            // leave MenuSize unchanged.
            inflate = LayoutInflater.from(this).inflate(R.layout.menu_in_settings_small_layout, null);

        } else {
            inflate = LayoutInflater.from(this).inflate(R.layout.menu_in_settings_large_layout, null);
            PreferenceHelper.getInstance().putInt(2, "MenuSize");
        }

        // Clearing first keeps a single preview in lineMenu; without it each change would stack
        // another inflated menu.
        binding.lineMenu.removeAllViews();
        binding.lineMenu.addView(inflate);
    }
}

/*
 * Settings menu in which four rows each start their own screen, and the back icon goes to a
 * listener given this activity and the number 3. applySetting ends the screen with RESULT_OK or
 * RESULT_CANCELED for a caller that started it for a result.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.content.Intent;
import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictapx.R;

/**
 * Settings: leads to the size, language, permission and app version screens.
 */
public final class SettingsActivity extends AppBaseActivity<Object> {

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_settings, null, false);
    }

    @Override
    public void initViews() {
        findViewById(R.id.ivBack).setOnClickListener(new SecondaryActionClickListener(this, 3));
        // Each row starts a plain Intent with no extras and no result request, so nothing changed
        // on those screens comes back through here.
        findViewById(R.id.tvSizeCustomization).setOnClickListener(v -> startActivity(new Intent(this, SizeCustomizationActivity.class)));
        findViewById(R.id.tvLanguage).setOnClickListener(v -> startActivity(new Intent(this, LanguageChoiceActivity.class)));
        findViewById(R.id.tvPermissions).setOnClickListener(v -> startActivity(new Intent(this, PermissionsActivity.class)));
        findViewById(R.id.tvAppVersion).setOnClickListener(v -> startActivity(new Intent(this, AppVersionSwitchActivity.class)));
    }

    /** Leaves the screen; true reports to the caller that a setting was changed. */
    public void applySetting(boolean changed) {
        // setResult has to come before finish, or the caller would not receive the result.
        setResult(changed ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}

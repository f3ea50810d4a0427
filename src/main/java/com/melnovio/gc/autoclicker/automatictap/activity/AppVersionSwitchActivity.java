/*
 * Settings screen with three taps: back closes it, and the other two call switchTo, with false for
 * the full UI and true for the minimal one.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.content.Intent;
import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

/**
 * Chooses between the full UI (MainTabActivity) and the minimal one (MinimaListMainTabActivity).
 * The choice is kept under "isMinimaListVersion" and the chosen screen replaces the task.
 */
public final class AppVersionSwitchActivity extends AppBaseActivity<Object> {

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_app_version_switch, null, false);
    }

    @Override
    public void initViews() {
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.tvFullVersion).setOnClickListener(v -> switchTo(false));
        findViewById(R.id.tvMinimaListVersion).setOnClickListener(v -> switchTo(true));
    }

    private void switchTo(boolean minimaList) {
        // The choice is saved before leaving, so SplashActivity opens the same main screen on
        // later launches for a VIP user.
        PreferenceHelper.getInstance().putBoolean("isMinimaListVersion", minimaList);
        Intent intent = new Intent(this, minimaList ? MinimaListMainTabActivity.class : MainTabActivity.class);
        // NEW_TASK with CLEAR_TASK removes every screen in the task, including the previous main
        // screen, so the chosen screen becomes the only one and back then leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}

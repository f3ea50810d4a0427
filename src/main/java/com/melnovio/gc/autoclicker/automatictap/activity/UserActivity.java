/*
 * Shows the stored account name and email, with two ways out. The account row opens AccountDialog,
 * and the delete row has its own listener. The dialog's action calls clearAccount and then finish,
 * so the stored data is gone before the screen closes. clearAccount is public so that handlers
 * outside this class, such as DeleteAccountConfirm, can call it.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.view.View;
import android.widget.TextView;

import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import app.dialogs.AccountDialog;
import kotlin.Unit;

/**
 * The signed-in account: the account row opens AccountDialog (log out), and the account can be
 * deleted after a confirm popup. Both remove the stored account data.
 */
public final class UserActivity extends AppBaseActivity<Object> {

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_user, null, false);
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tvName)).setText(PreferenceHelper.getInstance().getString("userName"));
        ((TextView) findViewById(R.id.tvEmail)).setText(PreferenceHelper.getInstance().getString("userEmail"));
        findViewById(R.id.ivBack).setOnClickListener(new MultiActionClickListener(this, 4));
        findViewById(R.id.tvDeleteAccount).setOnClickListener(new SecondaryActionClickListener(this, 5));
        findViewById(R.id.lineAccount).setOnClickListener(v -> {
            // Opens the dialog only when none with this tag is already added, so a tap while it
            // shows does not open a second one.
            if (getSupportFragmentManager().findFragmentByTag("dialog_account") == null) {
                AccountDialog dialog = new AccountDialog();
                // The lambda returns Unit.INSTANCE because, seen from Java, the Kotlin function
                // type must return Unit.
                dialog.onClickAction = view -> {
                    clearAccount();
                    finish();
                    return Unit.INSTANCE;
                };
                dialog.show(getSupportFragmentManager(), "dialog_account");
            }
        });
    }

    /** Removes the stored account (name, email, avatar). */
    public void clearAccount() {
        // The three keys are removed in one edit; apply updates the in-memory preferences at once
        // and writes to disk in the background.
        PreferenceHelper.getInstance().preferences.edit().remove("userName").remove("userEmail").remove("userLogo").apply();
    }
}

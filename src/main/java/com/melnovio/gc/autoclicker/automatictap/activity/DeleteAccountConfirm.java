package com.melnovio.gc.autoclicker.automatictap.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm of the delete-account popup: the account data is removed and the screen closes.
 */
public final class DeleteAccountConfirm implements Function0<Unit> {
    public final UserActivity activity;

    public DeleteAccountConfirm(UserActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.clearAccount();
        activity.finish();
        return Unit.INSTANCE;
    }
}

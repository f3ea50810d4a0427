/*
 * Shows the first-run agreement layout, inflated without a parent, and hands its close icon and
 * agree text to two different listener types, each given this activity and its own number, 1 and
 * 2.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictapx.R;

import app.ui2.ClickDispatcher;

/**
 * The agreement shown on first run; closing it and agreeing both leave it.
 */
public final class FirstAgreementActivity extends AppBaseActivity<Object> {
    public static final int INIT_FLAG = 0;

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_first_agreement, null, false);
    }

    @Override
    public void initViews() {
        // findViewById returns null when the layout lacks the id, so renaming a view breaks this
        // line with a NullPointerException.
        findViewById(R.id.ivClose).setOnClickListener(new SecondaryActionClickListener(this, 1));
        findViewById(R.id.tvAgree).setOnClickListener(new ClickDispatcher(this, 2));
    }
}

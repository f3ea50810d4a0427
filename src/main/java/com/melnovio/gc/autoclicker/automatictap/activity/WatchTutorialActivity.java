package com.melnovio.gc.autoclicker.automatictap.activity;

import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;

import app.ui2.ClickDispatcher;
import databinding.ActivityWatchTutorialBinding;

/**
 * The tutorial screen with a "was this useful" row; the row is gone once it was answered. The
 * extra "source" names the screen that opened it.
 */
public final class WatchTutorialActivity extends AppBaseActivity<Object> {
    public static final int INIT_FLAG = 0;
    public ActivityWatchTutorialBinding viewBinding;

    public String getSource() {
        return getIntent().getStringExtra("source");
    }

    @Override
    public View createContentView() {
        viewBinding = ActivityWatchTutorialBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void initViews() {
        viewBinding.ivBack.setOnClickListener(new MultiActionClickListener(this, 5));
        if (PreferenceHelper.getInstance().getBoolean("isTheTutorialUseful", false)) {
            viewBinding.feedbackLayout.setVisibility(View.GONE);
        }
        viewBinding.feedbackLayout.setOnClickListener(new ClickDispatcher(this, 5));
    }
}

/*
 * Builds the FAQ screen from view binding and gives each of the three question rows a click
 * listener that receives this activity and a number. The three flags start false and are public,
 * so those listeners, each holding this activity, can reach them.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;

import app.ui2.ClickDispatcher;
import databinding.ActivityCommonBinding;

/**
 * The FAQ: a tap on a question shows or hides its answer (the dispatchers flip the flags).
 */
public final class CommonProblemActivity extends AppBaseActivity<Object> {
    public static final int INIT_FLAG = 0;
    /**
     * Set in createContentView and read in initViews, so createContentView has to run first or the
     * listener wiring throws a NullPointerException.
     */
    public ActivityCommonBinding viewBinding;
    public boolean isAnswerOneExpanded;
    public boolean isAnswerTwoExpanded;
    public boolean isExpanded;

    @Override
    public View createContentView() {
        viewBinding = ActivityCommonBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    public void initViews() {
        viewBinding.questionOneLayout.setOnClickListener(new MultiActionClickListener(this, 0));
        viewBinding.questionTwoLayout.setOnClickListener(new SecondaryActionClickListener(this, 0));
        viewBinding.questionLayout.setOnClickListener(new ClickDispatcher(this, 1));
    }
}

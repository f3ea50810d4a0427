package com.gc.arch.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import base.IActivity;
import di.AppComponent;
import helper.AppComponentUtils;

/**
 * AppCompatActivity base: onCreate injects the component, sets the view from createView and then
 * runs initViews.
 */
public abstract class BaseActivity<T> extends AppCompatActivity implements IActivity {
    private AppComponent appComponent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        runHooks(appComponent != null ? appComponent : AppComponentUtils.obtainAppComponent(this));
    }

    protected void runHooks(AppComponent component) {
        injectComponent(component);
        View view = createView();
        if (view != null) {
            setContentView(view);
        }
        initViews();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Called by lifecycle.ActivityDelegate while super.onCreate runs; the hooks use it after.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public void injectComponent(AppComponent appComponent) {
    }

    public View createView() {
        return null;
    }

    public void initViews() {
    }
}

package com.melnovio.gc.autoclicker.automatictap;

import android.view.View;

import com.gc.arch.base.BaseActivity;

import di.AppComponent;

/**
 * Base of the app's screens. Each hook has several names (subclasses override whichever they
 * use); onCreate runs the status-bar hooks, then the inject hooks, then the first non-null content
 * view, then the init hooks.
 */
public abstract class AppBaseActivity<T> extends BaseActivity<T> {

    @Override
    protected void runHooks(AppComponent component) {
        setupTransparentStatusBar();
        setupTransparentStatus();
        initStatusBar();
        setupStatusBar();

        injectComponent(component);
        inject(component);
        injectAppComponent(component);
        setAppComponent(component);

        View view = createContentView();
        if (view == null) {
            view = createView();
        }
        if (view == null) {
            view = inflateContentView();
        }
        if (view == null) {
            view = inflateLayout();
        }
        if (view != null) {
            setContentView(view);
        }

        initViews();
        initData();
        initListener();
        initView();
        setupViews();
        setupContent();
        updatePriceView();
        setupSubscriptionUi();
    }

    public void setupTransparentStatusBar() {
    }

    public void setupTransparentStatus() {
    }

    public void initStatusBar() {
    }

    public void setupStatusBar() {
    }

    public void inject(AppComponent appComponent) {
    }

    public void injectAppComponent(AppComponent appComponent) {
    }

    public void setAppComponent(AppComponent appComponent) {
    }

    public View createContentView() {
        return null;
    }

    public View inflateContentView() {
        return null;
    }

    public View inflateLayout() {
        return null;
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void initView() {
    }

    public void setupViews() {
    }

    public void setupContent() {
    }

    public void updatePriceView() {
    }

    public void setupSubscriptionUi() {
    }
}

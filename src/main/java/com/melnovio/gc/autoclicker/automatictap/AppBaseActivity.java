package com.melnovio.gc.autoclicker.automatictap;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gc.arch.base.BaseActivity;

import di.AppComponent;
import locales.LocaleSwitcher;
import kotlin.Pair;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the app's screens. Each hook has several names (subclasses override whichever they
 * use); onCreate runs the status-bar hooks, then the inject hooks, then the first non-null content
 * view, then the init hooks.
 */
public abstract class AppBaseActivity<T> extends BaseActivity<T> {

    /** Screens open in the saved app language. */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleSwitcher.attach(newBase));
    }

    /**
     * Targets of ad-gated starts (ActivityNavigator.startActivityWithAd) by request code, each with
     * whether its caller finishes after navigating; kept until the ad screen returns.
     */
    public static final Map<Integer, Pair<Intent, Boolean>> pendingAdTargets = new HashMap<>();

    /** When the ad screen returns RESULT_OK for a pending request code, the target screen opens. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Pair<Intent, Boolean> target = pendingAdTargets.remove(requestCode);
        if (target != null && resultCode == RESULT_OK && data != null && data.getIntExtra("ext_from", -1) == requestCode) {
            startActivity(target.getFirst());
            if (target.getSecond()) {
                finish();
            }
            overridePendingTransition(0, 0);
        }
    }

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

/*
 * Shows an interstitial ad that InterstitialAdManager has already cached, and closes at once when
 * there is none. initData reads two launch values from the intent, gives the ad an
 * InterstitialFullScreenCallback bound to this screen and shows it. closeInterstitial either
 * finishes plainly or returns both values to the caller as RESULT_OK. finish drops the manager's
 * cached ad, so a shown ad is never shown twice, and a later screen finds none until a new one is
 * stored.
 */
package com.melnovio.gc.autoclicker.automatictap.admob;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictapx.R;

import o.tXR.ZLVMXyYl;

import adsupport.InterstitialAdManager;
import adsupport.InterstitialFullScreenCallback;
import androidx.viewbinding.ViewBindings;
import di.AppComponent;

public final class GCInterstitialAdActivity extends AppBaseActivity<Object> {
    /**
     * Launch values read in initData, each 0 when its extra is missing; closeInterstitial hands
     * both back in the result.
     */
    public int extFrom = 0;
    public int actFrom = 0;
    @Override
    public final View createContentView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        View view = getLayoutInflater().inflate(R.layout.activity_gcinterstitial_ad, null, false);
        // This only checks that the loading layout exists; no binding is kept because nothing here
        // changes its visibility.
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.adLoadingLayout) == null) {
            String resourceName = view.getResources().getResourceName(R.id.adLoadingLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return (LinearLayout) view;
    }

    @Override
    public final void injectComponent(AppComponent appComponent) {

    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            extFrom = intent.getIntExtra(ZLVMXyYl.aTca, 0);
            actFrom = intent.getIntExtra("act_from", 0);
        }
        if (InterstitialAdManager.instance == null) {
            synchronized (InterstitialAdManager.class) {
                InterstitialAdManager.instance = new InterstitialAdManager(this);
            }
        }
        InterstitialAdManager manager = InterstitialAdManager.instance;
        // A missing manager and a missing ad are handled the same way: both go to
        // closeInterstitial without showing anything.
        InterstitialAd interstitialAd = manager != null ? manager.interstitialAd : null;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
            interstitialAd.show(this);
        } else {
            closeInterstitial();
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // The manager is created even on this path so that its cached ad can be cleared after
        // super.finish.
        if (InterstitialAdManager.instance == null) {
            synchronized (InterstitialAdManager.class) {
                InterstitialAdManager.instance = new InterstitialAdManager(this);
            }
        }
        InterstitialAdManager manager = InterstitialAdManager.instance;
        if (manager != null) {
            manager.interstitialAd = null;
        }
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is ignored on this screen
            case KeyEvent.KEYCODE_BACK:
                // Always consumed, so this screen closes only through closeInterstitial or finish.
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    public final void closeInterstitial() {
        // An extFrom of 2028 finishes with no result set. Any other value, 0 included, returns
        // RESULT_OK with extFrom under "ext_from" and actFrom under "act_from".
        if (extFrom == 2028) {
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("ext_from", extFrom);
            intent.putExtra("act_from", actFrom);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}

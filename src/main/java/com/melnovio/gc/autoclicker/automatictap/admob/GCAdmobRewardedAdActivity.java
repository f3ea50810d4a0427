/*
 * Shows a rewarded ad behind a full-screen loading layout, using the shared RewardedAdManager
 * singleton to cache one ad, track an in-flight request and route its result. RewardedAdLauncher
 * starts the screen and stores a static close listener. initData points the manager's callback at
 * the new screen, then replays a cached ad, starts a load whose RewardedAdLoadListener reports
 * back through that callback, or closes. RewardedAdActivityCallback hides the loading layout and
 * either shows the ad or calls closeAd, which drops the cached ad and callback, fires the close
 * listener and finishes.
 */
package com.melnovio.gc.autoclicker.automatictap.admob;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;
import com.melnovio.gc.autoclicker.automatictapx.R;

import kotlinx.coroutines.flow.internal.oV.fpAXFNbUYl;

import androidx.viewbinding.ViewBindings;
import databinding.RewardedAdBinding;
import di.AppComponent;
import logging.Logger;

public final class GCAdmobRewardedAdActivity extends AppBaseActivity<Object> {

    /**
     * Static, so it outlives any one screen; RewardedAdLauncher.start sets it and finish clears
     * it, so at most one listener is held at a time.
     */
    public static CloseListener closeListener;
    /**
     * Launch source read from the "ext_from" extra: 0 when the extra is absent, 11 when the screen
     * is started through RewardedAdLauncher.
     */
    public int from = 0;
    /**
     * Set in createContentView; initData, onKeyDown and the callbacks read its root visibility, so
     * createContentView must run before any of them.
     */
    public RewardedAdBinding binding;

    @Override
    public final View createContentView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        // Inflated without a parent, so the returned root is the whole content view; the cast
        // below requires the layout's root to be a LinearLayout.
        View view = getLayoutInflater().inflate(R.layout.activity_rewarded_ad, null, false);
        LinearLayout adLoadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.adLoadingLayout);
        // A layout without adLoadingLayout fails fast, with the resource name in the message,
        // instead of leaving a half-built binding.
        if (adLoadingLayout == null) {
            String resourceName = view.getResources().getResourceName(R.id.adLoadingLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout root = (LinearLayout) view;
        binding = new RewardedAdBinding(root, adLoadingLayout);
        return root;
    }

    @Override
    public final void injectComponent(AppComponent appComponent) {

    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            from = intent.getIntExtra("ext_from", 0);
        }

        // The loading layout starts out visible, so the back key is swallowed until a result hides
        // it.
        binding.root.setVisibility(View.VISIBLE);
        // Lazy creation: the first screen to get here becomes the manager's context, which later
        // loads and toasts use.
        if (RewardedAdManager.instance == null) {
            synchronized (RewardedAdManager.class) {
                RewardedAdManager.instance = new RewardedAdManager(this);
            }
        }
        RewardedAdManager manager = RewardedAdManager.instance;
        if (manager != null) {
            // The callback is pointed at this activity before any load, so a result that arrives
            // later reaches this screen. A request still running keeps the screen that sent it.
            if (!manager.loading) {
                manager.callback = new RewardedAdActivityCallback(this);
            }
            // Skip the ad when ads are off or a request is still running
            if (!SPManager.isAdFree() && !manager.loading) {
                if (manager.rewardedAd != null) {
                    Logger.log("coreProcess-使用缓存激励视频广告");
                    RewardedAdManager.RewardedAdCallback callback = manager.callback;
                    if (callback != null) {
                        // The callback was pointed at this screen just above, so the cached ad is
                        // shown here without a new request.
                        callback.onAdLoaded(manager.rewardedAd);
                    }
                } else {
                    Logger.log("coreProcess-开始请求激励视频广告");
                    // This is set before the request, so a second launch during loading closes
                    // instead of sending a duplicate request.
                    manager.loading = true;
                    AdRequest request = new AdRequest.Builder().build();
                    RewardedAd.load(manager.context, manager.adUnitId, request, new RewardedAdLoadListener(manager));
                }
            } else if (manager.loading) {
                // A screen opened during another's request closes at once, leaving that screen the
                // callback and the close listener.
                super.finish();
                overridePendingTransition(0, 0);
            } else {
                // Ad-free users close the screen at once.
                RewardedAdManager.RewardedAdCallback callback = manager.callback;
                if (callback != null) {
                    callback.onAdUnavailable();
                }
            }
        }
    }

    /**
     * Order matters here. The close listener runs before finish, because finish clears it.
     * Clearing rewardedAd keeps a shown ad from being replayed, and clearing callback stops a late
     * load result from reaching this closed screen.
     */
    public final void closeAd() {
        if (RewardedAdManager.instance == null) {
            synchronized (RewardedAdManager.class) {
                RewardedAdManager.instance = new RewardedAdManager(this);
            }
        }
        RewardedAdManager manager = RewardedAdManager.instance;
        if (manager != null) {
            manager.rewardedAd = null;
        }
        if (manager == null) {
            synchronized (RewardedAdManager.class) {
                RewardedAdManager.instance = new RewardedAdManager(this);
            }
        }
        RewardedAdManager current = RewardedAdManager.instance;
        if (current != null) {
            current.callback = null;
        }
        CloseListener listener = closeListener;
        if (listener != null) {
            listener.onClose();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is swallowed while the loading layout is shown
            case KeyEvent.KEYCODE_BACK:
                // Once the layout is hidden this returns false, without passing the key to the
                // superclass.
                return binding.root.getVisibility() == View.VISIBLE;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        // Cleared after any listener call in closeAd, so a later screen never fires a stale
        // listener.
        closeListener = null;
    }

    public interface CloseListener {
        void onClose();
    }

    public static final class RewardedAdLauncher {

        public static void start(Context context, CloseListener closeListener) {
            Intrinsics.checkNotNullParameter(context, fpAXFNbUYl.HtXJ);

            // startActivity returns before the new screen runs initData, so the listener assigned
            // below is in place before that screen can close.
            Intent intent = new Intent(context, GCAdmobRewardedAdActivity.class);
            intent.putExtra("ext_from", 11);
            context.startActivity(intent);

            GCAdmobRewardedAdActivity.closeListener = closeListener;
        }
    }
}

package com.melnovio.gc.autoclicker.automatictap;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.melnovio.gc.autoclicker.automatictap.billing.BillingClientLifecycle;

import di.AppComponent;
import lifecycle.ApplicationDelegate;

/**
 * The application: hands its lifecycle to ApplicationDelegate, which builds the AppComponent.
 */
public class App extends Application {
    private ApplicationDelegate delegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        delegate = new ApplicationDelegate(base);
        delegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Connects billing at process start, so the products are loaded before the first sales screen.
        BillingClientLifecycle.getInstance();
        delegate.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate.onTerminate(this);
    }

    public AppComponent getAppComponent() {
        return delegate.getAppComponent();
    }
}

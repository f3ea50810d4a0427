/*
 * Ties an activity's lifecycle to the event bus and to dependency injection. onCreate registers
 * the activity on the bus when its host asks for it and then passes the app component to the host
 * for setup; onDestroy unregisters it and drops both references. The remaining callbacks do
 * nothing.
 */
package lifecycle;

import android.app.Activity;

import androidx.annotation.NonNull;

import base.IActivity;
import bus.EventBusManager;
import helper.AppComponentUtils;

public final class ActivityDelegate implements IActivityDelegate {
    public IActivity host;
    public Activity activity;

    public ActivityDelegate(@NonNull Activity activity) {
        this.activity = activity;
        // The same object is stored twice, so construction throws ClassCastException if the
        // activity does not implement IActivity.
        this.host = (IActivity) activity;
    }

    @Override
    public void onSaveInstanceState() {

    }

    @Override
    public void onCreate() {
        //需要使用事件总线时注册
        if (host.useEventBus()) {
            EventBusManager.getInstance().register(activity);
        }

        //注入 Activity 组件
        host.setupActivityComponent(AppComponentUtils.obtainAppComponent(activity));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        //需要使用事件总线时注销
        if (host != null && host.useEventBus()) {
            EventBusManager.getInstance().unregister(activity);
        }
        // Clearing the fields after unregistering means a second onDestroy skips the bus call,
        // because of the host null check above.
        this.host = null;
        this.activity = null;
    }
}

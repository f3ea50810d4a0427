/*
 * Ties a fragment's lifecycle to the event bus and to dependency injection. onCreate registers the
 * fragment on the bus when its host asks for it and passes the app component, taken from the
 * fragment's activity, to the host; onActivityCreated asks the host to load its data. onDestroy
 * unregisters the fragment and drops both references, and most other callbacks do nothing.
 */
package lifecycle;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import base.IFragment;
import bus.EventBusManager;
import helper.AppComponentUtils;

public final class FragmentDelegate implements IFragmentDelegate {

    public IFragment host;
    public Fragment fragment;

    public FragmentDelegate(@NonNull Fragment fragment) {
        this.fragment = fragment;
        // Construction throws ClassCastException if the fragment does not implement IFragment.
        this.host = (IFragment) fragment;
    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onSaveInstanceState() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Data loading waits until the activity exists, which is after onCreate has already
        // injected the component.
        host.initData();
    }

    @Override
    public boolean isAdded() {
        // Reports false once onDestroy has cleared the fragment reference, without touching the
        // fragment.
        return fragment != null && fragment.isAdded();
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onCreate() {
        //需要使用事件总线时注册
        if (host.useEventBus()) {
            EventBusManager.getInstance().register(fragment);
        }

        //依赖注入
        host.setupFragmentComponent(AppComponentUtils.obtainAppComponent(fragment.getActivity()));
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
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {
        //需要使用事件总线时注销
        if (host != null && host.useEventBus()) {
            EventBusManager.getInstance().unregister(fragment);
        }
        // Clearing the fields after unregistering means a second onDestroy skips the bus call
        // because host is null.
        this.fragment = null;
        this.host = null;
    }
}

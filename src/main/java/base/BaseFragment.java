/*
 * Gives IFragment default hooks, so a subclass overrides only what it needs. EventBus use is
 * switched on, component setup is forwarded to injectComponent, and the host activity is kept in
 * mContext from attach onward.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import di.AppComponent;

/**
 * Fragment base: the view comes from createView; after the activity is created (initData, called
 * by lifecycle.FragmentDelegate) setupViews and bindViewsAndListeners run.
 */
public abstract class BaseFragment<T> extends Fragment implements IFragment {
    /**
     * The host activity, set in onAttach.
     */
    public Activity mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws ClassCastException.
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    /**
     * Returning null leaves the fragment without a view, so any subclass that shows something must
     * override this.
     */
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public boolean useEventBus() {
        // A subclass returns false here to opt out of EventBus registration.
        return true;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // injectComponent is empty by default; subclasses that need the AppComponent override it.
        injectComponent(appComponent);
    }

    public void injectComponent(AppComponent appComponent) {
    }

    @Override
    public void initData() {
        // setupViews runs first, so bindViewsAndListeners can rely on views that are already set
        // up.
        setupViews();
        bindViewsAndListeners();
    }

    public void setupViews() {
    }

    public void bindViewsAndListeners() {
    }

    public boolean isRefreshable() {
        return false;
    }
}

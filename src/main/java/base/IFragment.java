package base;

import di.AppComponent;

/**
 * A fragment that lifecycle.FragmentDelegate serves: EventBus registration, the component and
 * the post-view hook.
 */
public interface IFragment {
    boolean useEventBus();

    void setupFragmentComponent(AppComponent appComponent);

    void initData();
}

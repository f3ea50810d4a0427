package base;

import di.AppComponent;

/**
 * An activity that lifecycle.ActivityDelegate serves: EventBus registration and the component.
 */
public interface IActivity {
    boolean useEventBus();

    void setupActivityComponent(AppComponent appComponent);
}

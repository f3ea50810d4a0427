/*
 * Drives an AppBaseActivity subclass through Robolectric to check the order of its creation hooks,
 * that it gets the App's AppComponent, and that it stays on the default EventBus from creation
 * until destruction. HookActivity appends a tag to calls from each hook, and the assertions
 * compare that list. A second test checks that EventBusManager skips objects without @Subscribe
 * methods and accepts a repeated register.
 */
package lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.App;
import com.melnovio.gc.autoclicker.automatictap.AppBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bus.EventBusManager;
import di.AppComponent;
import events.CloseConfigEvent;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class CoreLifecycleTest {

    public static class HookActivity extends AppBaseActivity<Object> {
        final List<String> calls = new ArrayList<>();
        AppComponent component;

        @Override
        public void setupStatusBar() {
            calls.add("status");
        }

        @Override
        public void inject(AppComponent appComponent) {
            component = appComponent;
            calls.add("inject");
        }

        @Override
        public View inflateLayout() {
            calls.add("content");
            // A bare view is enough; only the call itself is recorded.
            return new View(this);
        }

        @Override
        public void setupViews() {
            calls.add("init");
        }

        @Subscribe
        public void onClose(CloseConfigEvent event) {
            calls.add("event");
        }
    }

    /**
     * Holds nothing; it exists only to be registered and unregistered.
     */
    public static class Subscriber {
        @Subscribe
        public void onClose(CloseConfigEvent event) {
        }
    }

    @Test
    public void onCreateRunsTheHooksInOrderAndTheActivityIsOnTheBusUntilDestroyed() {
        ActivityController<HookActivity> controller = Robolectric.buildActivity(HookActivity.class).setup();
        HookActivity activity = controller.get();

        assertEquals(Arrays.asList("status", "inject", "content", "init"), activity.calls);
        // assertSame: the activity must receive the very component the App holds, not another
        // instance.
        assertSame(((App) activity.getApplication()).getAppComponent(), activity.component);

        EventBus.getDefault().post(new CloseConfigEvent(0));
        assertTrue(activity.calls.contains("event"));

        controller.destroy();
        // After destroy the activity must be off the bus, so later posts cannot reach it.
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void eventBusManagerRegistersOnlyObjectsWithSubscribeMethodsAndOnlyOnce() {
        Object plain = new Object();
        EventBusManager.getInstance().register(plain);
        // A plain Object has no @Subscribe method, so it must stay unregistered and no exception
        // may reach the test.
        assertFalse(EventBus.getDefault().isRegistered(plain));

        Subscriber subscriber = new Subscriber();
        EventBusManager.getInstance().register(subscriber);
        // A repeated register must not throw, although the default EventBus itself throws for an
        // object already registered.
        EventBusManager.getInstance().register(subscriber);
        assertTrue(EventBus.getDefault().isRegistered(subscriber));
        EventBusManager.getInstance().unregister(subscriber);
        assertFalse(EventBus.getDefault().isRegistered(subscriber));
    }
}

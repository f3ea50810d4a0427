/*
 * Checks that ForegroundStateObserver mirrors an activity's started state into
 * ObservedHost.started as the lifecycle moves.
 */
package app.lifecycle;

import static org.junit.Assert.*;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ForegroundStateObserverTest {

    @Test
    public void startRaisesAndStopLowersTheHostFlag() {
        ObservedHost host = new ObservedHost();
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class);
        // The observer is added before setup so it receives the start event when setup moves the
        // activity up to resumed.
        controller.get().getLifecycle().addObserver(new ForegroundStateObserver(host));
        controller.setup();
        assertTrue(host.started);
        // Pausing leaves the activity started, so the flag must stay raised; only stop lowers it.
        controller.pause();
        assertTrue(host.started);
        controller.stop();
        assertFalse(host.started);
    }
}

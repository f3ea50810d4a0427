/*
 * Checks how FlymePermissionFragment asks for the overlay permission. Adding it to an activity
 * starts a settings screen for result. The answer reaches the static permissionHelper callback
 * only after the fragment sees its own request code and a delay has passed. A second case sets the
 * build display id so the fragment opens a vendor security screen for the package instead.
 */
package app.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlymePermissionFragmentTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private IntentForResult requestOf(FlymePermissionFragment fragment) {
        // commitNow adds the fragment synchronously, so the activity it starts is already recorded
        // by the shadow when read next.
        activity.getFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Both tests expect this request code, and onActivityResult below reacts only to it.
        assertEquals(199, request.requestCode);
        return request;
    }

    @Test
    public void asksForTheOverlayPermissionAndPassesOnTheAnswerHalfASecondAfterTheResult() {
        List<Boolean> answers = new ArrayList<>();
        // permissionHelper is static, so it is reset at the end of the test to keep this list out
        // of later tests.
        FlymePermissionFragment.permissionHelper = answers::add;
        FlymePermissionFragment fragment = new FlymePermissionFragment();
        IntentForResult request = requestOf(fragment);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());

        // The answer comes from the overlay setting, not the result code: a cancelled result still
        // yields true.
        ShadowSettings.setCanDrawOverlays(true);
        // A result for a different request code is ignored.
        fragment.onActivityResult(198, Activity.RESULT_OK, null);
        fragment.onActivityResult(199, Activity.RESULT_CANCELED, null);
        // After 499 ms of looper time nothing has been delivered. One more millisecond reaches 500
        // ms and the answer arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of(true), answers);
        // Once it has answered, the fragment has removed itself.
        assertNull(activity.getFragmentManager().findFragmentByTag("permission"));
        FlymePermissionFragment.permissionHelper = null;
    }

    @Test
    public void onFlymeOpensTheVendorPermissionScreenFirst() {
        // The fragment decides which screen to open by reading this system property.
        ShadowSystemProperties.override("ro.build.display.id", "Flyme 9.2.3.0A");
        IntentForResult request = requestOf(new FlymePermissionFragment());
        assertEquals("com.meizu.safe.security.SHOW_APPSEC", request.intent.getAction());
        // The vendor screen is told which package to show through the packageName extra.
        assertEquals(activity.getPackageName(), request.intent.getStringExtra("packageName"));
    }
}

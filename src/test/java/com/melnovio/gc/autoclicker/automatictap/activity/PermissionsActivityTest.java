/*
 * Exercises PermissionsActivity's settings cards with Robolectric shadows: the accessibility card
 * with its tutorial and confirm popups and the invalid popup after a return, the battery card's
 * request for result, and the auto-start card. Popups are found by scanning the content view's
 * children from the top down, and started intents are taken one at a time from the activity shadow
 * by next. Preferences and the shadow log are reset before each test, because the battery test
 * looks for event names in the log.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictap.xpopup.AccessibilityCenterPopup;
import com.melnovio.gc.autoclicker.automatictap.xpopup.AccessibilityInvalidCenterPopup;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    @Before
    public void setUp() {
        // commit writes the clear at once, so nothing stored by an earlier test reaches the
        // activity.
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
        ShadowLog.clear();
    }

    /**
     * Walks children from last to first so the most recently added view of the type is returned;
     * returns null when there is none, which the invalid-popup check relies on.
     */
    static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An explicit intent reports its target class and an implicit one such as the settings
        // action reports its action, so both kinds compare as plain strings.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Test
    public void turnOnLeadsToTheSettingsAndAReturnWithTheServiceOffShowsTheInvalidPopup() {
        // The tip line is expected visible when ext_key is true.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PermissionsActivity.class)
                .putExtra("ext_key", true);
        ActivityController<PermissionsActivity> controller = Robolectric.buildActivity(PermissionsActivity.class, intent).setup();
        PermissionsActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lineTip).getVisibility());

        activity.findViewById(R.id.tvActSet).performClick();
        // The first card click opens the accessibility popup, whose tutorial line starts
        // WatchTutorialActivity.
        popup(activity, AccessibilityCenterPopup.class).findViewById(R.id.lineTutorial).performClick();
        assertEquals(WatchTutorialActivity.class.getName(), next(activity));
        activity.findViewById(R.id.tvActSet).performClick();
        popup(activity, AccessibilityCenterPopup.class).findViewById(R.id.tvOk).performClick();
        // the latest start comes first: the guidance opens over the settings
        assertEquals(AccessibilityGuidanceActivity.class.getName(), next(activity));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next(activity));

        // Pausing and resuming simulates coming back from the settings screen with the service
        // still off, the case in which the invalid popup appears.
        controller.pause().resume();
        AccessibilityInvalidCenterPopup invalid = popup(activity, AccessibilityInvalidCenterPopup.class);
        assertNotNull(invalid);
        // Its confirm button starts the same pair as the first popup's confirm: the guidance
        // screen, then the accessibility settings action.
        invalid.findViewById(R.id.tvOk).performClick();
        assertEquals(AccessibilityGuidanceActivity.class.getName(), next(activity));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, next(activity));
    }

    @Test
    public void batteryRequestIsResult10086AndAnAgreementMarksTheCard() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        // Registering a resolver for the battery request intent makes the package manager report
        // it as resolvable, so the card can start it for result.
        Intent request = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                .setData(Uri.parse("package:" + activity.getPackageName()));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "BatteryRequest";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(request, info);

        activity.findViewById(R.id.tvSetBattery).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(activity).getNextStartedActivityForResult();
        // The request code must be 10086 for the result below to be delivered to the matching
        // handler.
        assertEquals(10086, sent.requestCode);
        // A canceled result must leave the OK mark hidden; only RESULT_OK shows it and hides the
        // button.
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, activity.findViewById(R.id.ivOpenOK).getVisibility());
        shadowOf(activity).receiveResult(sent.intent, Activity.RESULT_OK, null);
        // Idles the main looper so work posted while handling the result runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivOpenOK).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvSetBattery).getVisibility());
        String log = ShadowLog.getLogs().toString();
        // Both events have to be logged, the disagree one from the canceled result and the agree
        // one from the accepted result.
        assertTrue(log.contains("click_disagree_settings_battery") && log.contains("click_agree_settings_battery"));
    }

    @Test
    public void autoStartOpensTheFirstMakersPageThatIsInstalled() {
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        // With checkActivities on, starting an unregistered component throws, so the screen must
        // skip manufacturer pages that are not present.
        shadowOf(activity.getApplication()).checkActivities(true); // a missing page throws as on a device
        ComponentName huawei = new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        // Only this one component is registered, so it has to be the page that gets started.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(huawei);
        activity.findViewById(R.id.tvAutoStart).performClick();
        assertEquals(huawei, shadowOf(activity).getNextStartedActivity().getComponent());
    }
}

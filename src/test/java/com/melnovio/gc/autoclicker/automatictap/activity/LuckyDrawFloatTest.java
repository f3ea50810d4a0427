/*
 * Drives the main tab screen under Robolectric, finds the floating lucky-draw window it registers
 * with FloatManager, and checks that tapping it starts LuckyDrawActivity with a zero-count start
 * button and a wheel view. The same float's visibility is then toggled through
 * MainTabActivity.setLuckyDrawVisible, first with no VIP expiry stored and then with one a minute
 * ahead, where a hide request must leave it shown.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.App;
import com.melnovio.gc.autoclicker.automatictap.MainTabActivity;
import com.melnovio.gc.autoclicker.automatictap.manager.SPManager;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import floatwindow.FloatManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class LuckyDrawFloatTest {

    @Test
    public void theMainScreenFloatOpensTheLuckyDrawAndShowsOrHidesOnlyForNonVipUsers() {
        // Clearing preferences first gives a non-VIP state with no stored expiry, so the first
        // hide and show calls take effect.
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Advancing the main looper by one second lets work that setup posted with a delay run
        // before the float is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View lucky = FloatManager.get("lucky_draw").config.layoutView;
        // Dropping earlier starts means the next started activity read after the click is the one
        // the tap caused.
        shadowOf(main).clearNextStartedActivities();
        lucky.findViewById(R.id.ivLucky).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LuckyDrawActivity.class.getName(), next.getComponent().getClassName());
        LuckyDrawActivity draw = Robolectric.buildActivity(LuckyDrawActivity.class, next).setup().get();
        assertEquals("Start the draw ( 0 ) ", draw.viewBinding.startButton.getText().toString());
        assertNotNull(draw.viewBinding.wheelView);

        MainTabActivity.setLuckyDrawVisible(false);
        assertEquals(View.GONE, lucky.getVisibility());
        MainTabActivity.setLuckyDrawVisible(true);
        assertEquals(View.VISIBLE, lucky.getVisibility());
        // An expiry sixty seconds past now makes the user count as VIP for the last assertion.
        SPManager.INSTANCE.setExpireTime(System.currentTimeMillis() + 60_000L);
        MainTabActivity.setLuckyDrawVisible(false);
        assertEquals("a VIP's float is left alone", View.VISIBLE, lucky.getVisibility());
    }
}

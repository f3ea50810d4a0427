/*
 * Robolectric tests for the tap-speed screen: how a stored length shows as minutes and seconds,
 * how taps are counted only while a test runs, how the count and the clicks-per-second rate are
 * formatted, how a length picked in the popup is saved, and how the toolbar back button stops a
 * running test. Preferences are emptied before each test, so the default 10 s length applies
 * unless a test stores laboratoryTime. A touch on rlTest starts a test, and the looper is then
 * advanced past its length so it ends.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;
import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaboratoryTest {
    @Before
    public void clearPrefs() {
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
    }

    private static void touch(View v, int action) {
        // Sends one event with a fresh down time at local point (5, 5), which lies inside the
        // view.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Default 10 s shows "00 : 10"; a test with 5 taps over 4 s shows 5 clicks and 1.25 -> "1.3"/s. */
    @Test
    public void speedTestCountsTapsAndShowsClicksPerSecond() {
        LaboratoryActivity a = Robolectric.buildActivity(LaboratoryActivity.class).setup().get();
        TextView time = a.findViewById(R.id.tvTime);
        assertEquals("00 : 10", time.getText().toString());
        // The length is changed after the screen shows 10 s, and the result works out to 5 taps
        // over 4 s, so the length is read when a test starts and not when the screen is created.
        PreferenceHelper.getInstance().save(4L, "laboratoryTime");
        View image = a.findViewById(R.id.ivImage);
        touch(image, MotionEvent.ACTION_UP); // before the test: not counted
        touch(a.findViewById(R.id.rlTest), MotionEvent.ACTION_DOWN);
        assertTrue(a.isTesting());
        for (int i = 0; i < 5; i++) {
            // A tap is a down followed by an up, and these five make the count of 5.
            touch(image, MotionEvent.ACTION_DOWN);
            touch(image, MotionEvent.ACTION_UP);
        }
        // Five seconds is longer than the 4 s test, so it has ended before the result is read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(a.getString(R.string.text_lab_result, 5, 1.25f), time.getText().toString());
        assertTrue(!a.isTesting());
        touch(image, MotionEvent.ACTION_UP); // after: not counted
        touch(a.findViewById(R.id.rlTest), MotionEvent.ACTION_DOWN); // starts again, count reset
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The restarted test gets no taps, so it reports 0 clicks at 0 per second.
        assertEquals(a.getString(R.string.text_lab_result, 0, 0f), time.getText().toString());
    }

    /** Minutes and seconds of the set time: 90 s -> "01 : 30". */
    @Test
    public void storedTestTimeIsShownAsMinutesAndSeconds() {
        PreferenceHelper.getInstance().save(90L, "laboratoryTime");
        // The stored 90 s is read when the screen is created.
        LaboratoryActivity a = Robolectric.buildActivity(LaboratoryActivity.class).setup().get();
        assertEquals("01 : 30", ((TextView) a.findViewById(R.id.tvTime)).getText().toString());
    }

    /** The length picked in the popup is saved and shown; the toolbar back stops a running test and closes. */
    @Test
    public void pickedTimeIsSavedAndShownAndBackStopsAndCloses() {
        LaboratoryActivity a = Robolectric.buildActivity(LaboratoryActivity.class).setup().get();
        a.findViewById(R.id.tvSetTime).performClick();
        // Lets the length popup finish appearing before one of its options is clicked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        a.findViewById(R.id.tvTime30).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(30L, PreferenceHelper.getInstance().getLong(0L, "laboratoryTime"));
        assertEquals("00 : 30", ((TextView) a.findViewById(R.id.tvTime)).getText().toString());
        touch(a.findViewById(R.id.rlTest), MotionEvent.ACTION_DOWN);
        assertTrue(a.isTesting());
        ViewGroup toolbar = a.findViewById(R.id.inToolbar);
        // The navigation button is the toolbar's ImageButton child, and pressing it must both stop
        // the running test and finish the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertFalse(a.isTesting());
        assertTrue(a.isFinishing());
    }
}

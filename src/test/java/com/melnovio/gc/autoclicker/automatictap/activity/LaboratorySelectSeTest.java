/*
 * Checks that the two rows on the laboratory selection screen open the speed test
 * (LaboratoryActivity) and the challenge (GamesActivity) when no ad is loaded, by reading the next
 * started activity after each tap.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaboratorySelectSeTest {
    /** With no ad loaded, the speed test and the challenge open their screens. */
    @Test
    public void speedTestAndChallengeOpenTheirScreens() {
        LaboratorySelectSeActivity a = Robolectric.buildActivity(LaboratorySelectSeActivity.class).setup().get();
        a.findViewById(R.id.lineTestClick).performClick();
        // Idles after each click so any navigation the click posts has run before the started
        // intent is read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LaboratoryActivity.class.getName(), next.getComponent().getClassName());
        a.findViewById(R.id.lineChallenge).performClick();
        ShadowLooper.idleMainLooper();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(GamesActivity.class.getName(), next.getComponent().getClassName());
    }
}

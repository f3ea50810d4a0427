/*
 * Shows RandomRangeDialog over a LaboratoryActivity and checks two things: what its Done button
 * stores in preferences, and that it reports through onApply. The applied field counts onApply
 * calls per test instance. Preferences are cleared before each test, so the values first shown are
 * the dialog's own defaults.
 */
package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melnovio.gc.autoclicker.automatictap.activity.LaboratoryActivity;
import com.melnovio.gc.autoclicker.automatictap.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class RandomRangeDialogTest {
    /**
     * JUnit makes a new instance per test, so this count starts at zero in each test.
     */
    private int applied;

    @Before
    public void clearPrefs() {
        PreferenceHelper.getInstance().preferences.edit().clear().commit();
    }

    private RandomRangeDialog show() {
        LaboratoryActivity host = Robolectric.buildActivity(LaboratoryActivity.class).setup().get();
        RandomRangeDialog d = new RandomRangeDialog();
        // onApply is a Kotlin function type returning Unit, hence the explicit Unit.INSTANCE.
        d.onApply = () -> { applied++; return Unit.INSTANCE; };
        d.show(host.getSupportFragmentManager(), "range");
        // Idling lets the show transaction run so binding is set before the test reads it.
        ShadowLooper.idleMainLooper();
        return d;
    }

    /** Shows the defaults, saves the radius on change and the interval on Done, calls onApply, closes. */
    @Test
    public void doneSavesIntervalAndRadiusAndApplies() {
        RandomRangeDialog d = show();
        assertEquals("10", d.binding.editRandomInterval.getText().toString());
        assertEquals("0px", d.binding.tvSeekBarNum.getText().toString());
        d.binding.seekBar.setProgress(30);
        // After a change the label puts a tab between the number and the unit, unlike the initial
        // "0px".
        assertEquals("30\tpx", d.binding.tvSeekBarNum.getText().toString());
        d.binding.editRandomInterval.setText("25");
        d.binding.tvDone.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(25, PreferenceHelper.getInstance().getInt(0, "randomDelaysTime"));
        assertEquals(30, PreferenceHelper.getInstance().getInt(0, "randomPosition"));
        assertEquals(1, applied);
        // binding is cleared once the dialog closes, so nothing may use it after Done.
        assertNull(d.binding);
    }

    /** An empty or out-of-int entry keeps the stored interval; Done still applies. */
    @Test
    public void invalidIntervalKeepsStoredValue() {
        PreferenceHelper.getInstance().putInt(7, "randomDelaysTime");
        RandomRangeDialog d = show();
        // 99999999999 exceeds the int maximum of 2147483647, so it cannot be read as an int and
        // the stored 7 stays.
        d.binding.editRandomInterval.setText("99999999999");
        d.binding.tvDone.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(7, PreferenceHelper.getInstance().getInt(0, "randomDelaysTime"));
        assertEquals(1, applied);
    }
}

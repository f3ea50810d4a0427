/*
 * Checks the indicator bounds CurvedTabIndicator sets while a TabLayout moves between two laid-out
 * tab views. Only the left and right edges change. The top and bottom keep the 40 and 48 set on
 * the drawable, and the two ends of the move give the tab rects exactly.
 */
package app.tabs;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurvedTabIndicatorTest {

    @Test
    public void boundsMatchTheTabsAtTheEndsAndStretchBetweenAlongTheMove() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabLayout tabs = new TabLayout(activity);
        View first = new View(activity);
        first.layout(0, 0, 100, 48);
        View second = new View(activity);
        second.layout(200, 0, 350, 48);

        assertEquals(new Rect(0, 40, 100, 48), bounds(tabs, first, second, 0f));
        assertEquals(new Rect(200, 40, 350, 48), bounds(tabs, first, second, 1f));
        // moving right the right edge leads; moving left the left edge does
        assertEquals(new Rect(15, 40, 196, 48), bounds(tabs, first, second, 0.25f));
        assertEquals(new Rect(123, 40, 331, 48), bounds(tabs, second, first, 0.25f));
    }

    private static Rect bounds(TabLayout tabs, View from, View to, float progress) {
        Drawable indicator = new ColorDrawable();
        // Only the vertical 40 to 48 matters here; the horizontal edges are overwritten.
        indicator.setBounds(7, 40, 9, 48);
        new CurvedTabIndicator().setIndicatorBoundsForOffset(tabs, from, to, progress, indicator);
        return indicator.getBounds();
    }
}

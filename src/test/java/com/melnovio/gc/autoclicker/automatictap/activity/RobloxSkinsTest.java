package com.melnovio.gc.autoclicker.automatictap.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RobloxSkinsTest {
    /** Ten skins in two columns; the toolbar menu opens the description screen. */
    @Test
    public void tenSkinsInTwoColumnsAndMenuOpensDescription() {
        RobloxSkinsActivity a = Robolectric.buildActivity(RobloxSkinsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rlSkins);
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        Toolbar toolbar = a.findViewById(R.id.inToolbar);
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        ShadowLooper.idleMainLooper();
        assertEquals(RobloxSkinsDescActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

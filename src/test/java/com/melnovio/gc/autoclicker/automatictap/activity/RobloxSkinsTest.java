/*
 * Checks the skins screen's two-column grid of ten items and its two actions: the toolbar's first
 * menu item opening the description screen, and a skin's download button starting a
 * create-document request whose picked document then receives the image. The content resolver
 * shadow maps the returned URI to an in-memory stream, so the written bytes can be counted without
 * real storage.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.gc.autoclicker.automatictapx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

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
        // Runs the first menu item through the menu instead of a view click; idling the looper
        // then lets a posted start happen.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        ShadowLooper.idleMainLooper();
        assertEquals(RobloxSkinsDescActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** A skin's download asks where to save "<name>.png" and writes the image to the picked document. */
    @Test
    public void downloadSavesSkinImageToPickedDocument() {
        RobloxSkinsActivity a = Robolectric.buildActivity(RobloxSkinsActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rlSkins);
        // Measuring with unspecified specs and laying out at 1000 by 4000 gives room for enough
        // rows that position 2 is bound.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvDownload).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.intent.getAction());
        // Position 2 is the third skin, and the suggested title is that skin's name followed by
        // .png.
        assertEquals("GcSkin0003.png", pick.intent.getStringExtra(Intent.EXTRA_TITLE));
        Uri doc = Uri.parse("content://docs/skin.png");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        shadowOf(a.getContentResolver()).registerOutputStream(doc, out);
        // Returning RESULT_OK with the document URI makes the activity write into the registered
        // stream; a non-empty stream and the saved toast confirm the write.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(doc));
        assertTrue(out.size() > 0);
        assertEquals(a.getString(R.string.text_skin_saved), ShadowToast.getTextOfLatestToast());
    }
}

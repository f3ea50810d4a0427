/*
 * Writes a 6 by 4 PNG to the cache directory, opens PhotoViewActivity with that path in the
 * image_path extra, waits until pvImage holds a drawable, then checks the bitmap's size and that
 * the back button finishes the activity.
 */
package com.melnovio.gc.autoclicker.automatictap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {
    /** The picture the extra names is loaded into pvImage; back closes. */
    @Test
    public void loadsNamedPictureAndBackCloses() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The unusual 6 by 4 size lets the checks below tell this picture apart from any
            // default drawable.
            Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("image_path", file.getPath());
        PhotoViewActivity a = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
        // Polls up to 500 times at 20 ms, about ten seconds, idling the main looper each round
        // since the picture is set later; if it never appears, the cast below fails on a null
        // drawable.
        for (int n = 0; n < 500 && a.viewBinding.pvImage.getDrawable() == null; n++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Bitmap shown = ((BitmapDrawable) a.viewBinding.pvImage.getDrawable()).getBitmap();
        assertEquals(6, shown.getWidth());
        assertEquals(4, shown.getHeight());
        a.viewBinding.ivBack.performClick();
        assertTrue(a.isFinishing());
    }
}

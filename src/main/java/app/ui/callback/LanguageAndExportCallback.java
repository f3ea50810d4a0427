/*
 * Completes the skin save that RobloxSkinsActivity starts with a document picker. The image
 * resource of the item at selectedIndex is decoded and written as a PNG into the picked document.
 * A toast then reports whether it worked.
 */
package app.ui.callback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.melnovio.gc.autoclicker.automatictap.activity.RobloxSkinsActivity;
import com.melnovio.gc.autoclicker.automatictap.model.RobSkinItemModel;
import com.melnovio.gc.autoclicker.automatictapx.R;

import java.io.OutputStream;

/**
 * Result of RobloxSkinsActivity's save picker: writes the chosen skin's image as PNG to the
 * picked document.
 */
public final class LanguageAndExportCallback implements ActivityResultCallback<ActivityResult> {
    public final RobloxSkinsActivity activity;

    public LanguageAndExportCallback(RobloxSkinsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // A cancelled picker, a result without a document uri, or a missing adapter ends here with
        // no toast.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null
                || result.getData().getData() == null || activity.adapter == null) {
            return;
        }
        Uri uri = result.getData().getData();
        // The item is read when the result arrives, using whatever selectedIndex holds at that
        // moment.
        RobSkinItemModel item = activity.adapter.getItem(activity.selectedIndex);
        // decodeResource returns null if the resource can't be decoded. That case counts as a
        // failed save below.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), item.getDownLoadSkin());
        boolean saved = false;
        // try-with-resources closes the stream, and any exception leaves saved false. PNG is
        // lossless, so the quality value of 100 is ignored.
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            saved = bitmap != null && out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception ignored) {
        }
        // The toast reflects the outcome of the compress call.
        Toast.makeText(activity, saved ? R.string.text_skin_saved : R.string.text_skin_save_failed,
                Toast.LENGTH_SHORT).show();
    }
}

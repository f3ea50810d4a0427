/*
 * The click reads the dialog's bitmap on the UI thread and writes the file inside
 * AsyncUtils.execute. It then returns through pbLoading.post to hide the spinner and open the
 * chooser. Every share overwrites the same cache file, share_image.png.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.melnovio.gc.autoclicker.automatictap.utils.AsyncUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares the preview image: it is saved as a PNG in the cache, then offered to other apps through
 * the FileProvider. The progress bar shows while the file is written.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ProgressBar pbLoading;
    public final SharePreviewDialog dialog;

    public ShareClickListener(ProgressBar pbLoading, SharePreviewDialog dialog) {
        this.pbLoading = pbLoading;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        Bitmap bitmap = dialog.previewBitmap;
        // With no preview yet, the click does nothing and the spinner never shows.
        if (bitmap == null) {
            return;
        }
        pbLoading.setVisibility(View.VISIBLE);
        AsyncUtils.execute(() -> {
            Uri uri = null;
            try {
                File file = new File(context.getCacheDir(), "share_image.png");
                // try-with-resources closes the stream before the URI is made, so the file is
                // fully written when it is shared.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The posted lambda can only capture an effectively final variable, so uri is copied
            // here.
            Uri shared = uri;
            pbLoading.post(() -> {
                pbLoading.setVisibility(View.GONE);
                if (shared != null) {
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("image/png");
                    send.putExtra(Intent.EXTRA_STREAM, shared);
                    // The grant lets the receiving app read the content URI, which it could not
                    // open otherwise.
                    send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(send, null));
                }
            });
        });
    }
}

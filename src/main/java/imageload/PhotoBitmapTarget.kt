/*
 * A Glide target that puts the loaded bitmap into the photo screen's pvImage and closes its
 * loading dialog. A failed load only closes the dialog and leaves the image as it was. When Glide
 * clears the request, the placeholder replaces the bitmap, so the view stops holding the resource
 * Glide is releasing.
 */
package imageload

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.melnovio.gc.autoclicker.automatictap.activity.PhotoViewActivity

/** Shows the loaded picture on the photo screen and takes its loading dialog away. */
class PhotoBitmapTarget(private val activity: PhotoViewActivity) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        activity.viewBinding.pvImage.setImageBitmap(resource)
        activity.dismissLoadingDialog()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.dismissLoadingDialog()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        activity.viewBinding.pvImage.setImageDrawable(placeholder)
    }
}

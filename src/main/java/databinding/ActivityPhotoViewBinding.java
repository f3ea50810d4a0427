/*
 * Binds activity_photo_view, whose root is a FrameLayout holding the pvImage and ivBack image
 * views. inflate inflates without a parent and delegates to bind, which casts the root and
 * constructs the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.melnovio.gc.autoclicker.automatictapx.R;

/**
 * Views of activity_photo_view.
 */
public final class ActivityPhotoViewBinding {
    public final FrameLayout rootView;
    public final ImageView pvImage;
    public final ImageView ivBack;

    /**
     * Lookups are unchecked, so an id missing from the layout leaves its field null.
     */
    private ActivityPhotoViewBinding(FrameLayout rootView) {
        this.rootView = rootView;
        pvImage = ViewBindings.findChildViewById(rootView, R.id.pvImage);
        ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
    }

    public static ActivityPhotoViewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_photo_view, null, false));
    }

    public static ActivityPhotoViewBinding bind(View view) {
        // Throws ClassCastException if the view is not a FrameLayout.
        return new ActivityPhotoViewBinding((FrameLayout) view);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}

package databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view lookup of the hand-written bindings: a missing view fails at once. */
final class BindingViews {
    private BindingViews() {
    }

    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

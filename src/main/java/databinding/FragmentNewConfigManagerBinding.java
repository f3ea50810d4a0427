/*
 * Binds fragment_new_config_manager. inflate builds the view tree against an optional parent,
 * attaches it on request and hands it to bind. bind resolves three child views through
 * BindingViews.find and fails with a NullPointerException naming any missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import com.melnovio.gc.autoclicker.automatictapx.R;

/** Binding of fragment_new_config_manager. */
public final class FragmentNewConfigManagerBinding {
    public final LinearLayout rootView;
    public final FrameLayout frameNull;
    public final LinearLayout lineImport;
    public final RecyclerView rvManageConfig;

    public FragmentNewConfigManagerBinding(LinearLayout rootView, FrameLayout frameNull, LinearLayout lineImport, RecyclerView rvManageConfig) {
        this.rootView = rootView;
        this.frameNull = frameNull;
        this.lineImport = lineImport;
        this.rvManageConfig = rvManageConfig;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNewConfigManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the inflater build the root's layout params
        // from that parent; attaching is done by hand below. When attachToParent is true the
        // parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_new_config_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNewConfigManagerBinding bind(View root) {
        return new FragmentNewConfigManagerBinding((LinearLayout) root, BindingViews.find(root, R.id.frameNull),
                BindingViews.find(root, R.id.lineImport), BindingViews.find(root, R.id.rvManageConfig));
    }
}

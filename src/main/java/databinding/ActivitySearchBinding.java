/*
 * Inflates activity_search and gathers six child views, including a TagFlowLayout, through the
 * private find helper before calling the public constructor. find fails fast, so a layout missing
 * any of these ids throws at inflate time instead of leaving null fields. The public constructor
 * can also be called directly with views obtained elsewhere, which skips the checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melnovio.gc.autoclicker.automatictapx.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/** Binding of activity_search. */
public final class ActivitySearchBinding {
    public final LinearLayout root;
    public final EditText editSearchContent;
    public final ImageView ivBack;
    public final RecyclerView rvSearch;
    public final TagFlowLayout tagHotSearch;
    public final TextView tvHotTitle;
    public final TextView tvSearch;

    public ActivitySearchBinding(LinearLayout root, EditText editSearchContent, ImageView ivBack, RecyclerView rvSearch,
                                 TagFlowLayout tagHotSearch, TextView tvHotTitle, TextView tvSearch) {
        this.root = root;
        this.editSearchContent = editSearchContent;
        this.ivBack = ivBack;
        this.rvSearch = rvSearch;
        this.tagHotSearch = tagHotSearch;
        this.tvHotTitle = tvHotTitle;
        this.tvSearch = tvSearch;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_search, null, false);
        // The root cast is the first argument, so a root that is not a LinearLayout throws
        // ClassCastException before any find runs. After that, each find takes its type from the
        // matching constructor parameter.
        return new ActivitySearchBinding((LinearLayout) root, find(root, R.id.editSearchContent), find(root, R.id.ivBack),
                find(root, R.id.rvSearch), find(root, R.id.tagHotSearch), find(root, R.id.tvHotTitle), find(root, R.id.tvSearch));
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        // A missing view is reported by its resource name rather than by the raw int id.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

/*
 * Inflates activity_notice_list and finds the frameNull frame, the notice RecyclerView, the
 * SwipeRefreshLayout and the toolbar view through the local find helper, then passes them to the
 * public constructor. Because find throws on a missing id, the four views looked up by inflate are
 * never null. Calling the constructor directly skips that check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.melnovio.gc.autoclicker.automatictapx.R;

/** Binding of activity_notice_list. */
public final class ActivityNoticeListBinding {
    public final LinearLayout root;
    public final FrameLayout frameNull;
    public final RecyclerView rvNotice;
    public final SwipeRefreshLayout swipeRefresh;
    public final ToolbarBinding toolbar;

    public ActivityNoticeListBinding(LinearLayout root, FrameLayout frameNull, RecyclerView rvNotice,
                                     SwipeRefreshLayout swipeRefresh, ToolbarBinding toolbar) {
        this.root = root;
        this.frameNull = frameNull;
        this.rvNotice = rvNotice;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityNoticeListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_notice_list, null, false);
        // Arguments are evaluated left to right, so the first missing view in this order is the
        // one reported.
        return new ActivityNoticeListBinding((LinearLayout) root, find(root, R.id.frameNull), find(root, R.id.rvNotice),
                find(root, R.id.swipeRefresh), ToolbarBinding.bind(find(root, R.id.toolbar)));
    }

    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the int id into its full resource name for the message. It
            // throws Resources.NotFoundException itself if the resources do not know the id.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

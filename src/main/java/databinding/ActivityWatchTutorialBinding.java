/*
 * Inflates activity_watch_tutorial and resolves ivBack and feedbackLayout through
 * BindingViews.find, which throws a NullPointerException naming the resource when either id is
 * missing. The public constructor takes views that were already found and checks nothing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnovio.gc.autoclicker.automatictapx.R;

/** Binding of activity_watch_tutorial. */
public final class ActivityWatchTutorialBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final LinearLayout feedbackLayout;

    public ActivityWatchTutorialBinding(LinearLayout rootView, ImageView ivBack, LinearLayout feedbackLayout) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.feedbackLayout = feedbackLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWatchTutorialBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_watch_tutorial, null, false);
        // The root must be a LinearLayout; it is cast before either lookup runs.
        return new ActivityWatchTutorialBinding((LinearLayout) root, BindingViews.find(root, R.id.ivBack),
                BindingViews.find(root, R.id.feedbackLayout));
    }
}

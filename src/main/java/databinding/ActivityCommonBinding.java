/*
 * Holds the views of the FAQ layout, found once by id: three groups, each with a question row, an
 * answer view and an arrow image. inflate builds the layout without a parent and passes it to
 * bind. bind casts the root to LinearLayout and looks up each view with BindingViews.find. The
 * layout's root must therefore be a LinearLayout, or the cast throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnovio.gc.autoclicker.automatictapx.R;

/** Binding of activity_common (the FAQ): each question row toggles its answer. */
public final class ActivityCommonBinding {
    /**
     * All fields are final and set only by the constructor, so a binding always refers to the
     * views of one inflated layout.
     */
    public final LinearLayout rootView;
    public final LinearLayout questionOneLayout;
    public final LinearLayout answerOneLayout;
    public final ImageView arrowOneImage;
    public final LinearLayout questionTwoLayout;
    public final LinearLayout answerTwoLayout;
    public final ImageView arrowTwoImage;
    /**
     * This third group has no number in its names, unlike the first two.
     */
    public final LinearLayout questionLayout;
    public final LinearLayout answerView;
    public final ImageView arrowImage;

    public ActivityCommonBinding(LinearLayout rootView, LinearLayout questionOneLayout, LinearLayout answerOneLayout,
                                 ImageView arrowOneImage, LinearLayout questionTwoLayout, LinearLayout answerTwoLayout,
                                 ImageView arrowTwoImage, LinearLayout questionLayout, LinearLayout answerView, ImageView arrowImage) {
        this.rootView = rootView;
        this.questionOneLayout = questionOneLayout;
        this.answerOneLayout = answerOneLayout;
        this.arrowOneImage = arrowOneImage;
        this.questionTwoLayout = questionTwoLayout;
        this.answerTwoLayout = answerTwoLayout;
        this.arrowTwoImage = arrowTwoImage;
        this.questionLayout = questionLayout;
        this.answerView = answerView;
        this.arrowImage = arrowImage;
    }

    /**
     * The caller uses this root as the screen's content, since inflate leaves it unattached.
     */
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent with attachToRoot false gives back the layout's own root, with no layout
     * parameters from a parent.
     */
    public static ActivityCommonBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_common, null, false));
    }

    /**
     * The constructor arguments follow its parameter order, so a new view must be added to the
     * constructor and to this call in the same position.
     */
    public static ActivityCommonBinding bind(View root) {
        return new ActivityCommonBinding((LinearLayout) root, BindingViews.find(root, R.id.questionOneLayout),
                BindingViews.find(root, R.id.answerOneLayout), BindingViews.find(root, R.id.arrowOneImage),
                BindingViews.find(root, R.id.questionTwoLayout), BindingViews.find(root, R.id.answerTwoLayout),
                BindingViews.find(root, R.id.arrowTwoImage), BindingViews.find(root, R.id.questionLayout),
                BindingViews.find(root, R.id.answerView), BindingViews.find(root, R.id.arrowImage));
    }
}

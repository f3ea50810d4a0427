package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Views of the toolbar include; the include's id replaces the Toolbar's own, so the Toolbar is the
 * view given to bind.
 */
public final class ToolbarBinding {
    public final Toolbar toolbar;

    private ToolbarBinding(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding((Toolbar) view);
    }

    public Toolbar getRoot() {
        return toolbar;
    }
}

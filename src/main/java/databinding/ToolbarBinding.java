package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/** Binding of the toolbar include: its root is the Toolbar itself (the include's id replaces its own). */
public final class ToolbarBinding {
    public final Toolbar toolbar;

    private ToolbarBinding(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding((Toolbar) view);
    }
}

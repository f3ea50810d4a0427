/*
 * Back button handler keyed by kind. For kind 0, owner must be a LanguageChoiceActivity and its
 * back handling runs; any other kind does nothing.
 */
package listeners;

import android.view.View;

import com.melnovio.gc.autoclicker.automatictap.activity.LanguageChoiceActivity;

public final class BackNavigationListener implements View.OnClickListener {
    private final Object owner;
    private final int kind;

    public BackNavigationListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // owner is cast only inside its branch, so a wrong owner type fails on click rather than
        // on construction.
        switch (kind) {
            case 0:
                // Back from the language list applies the chosen language.
                ((LanguageChoiceActivity) owner).onBackPressed();
                break;
            default:
                break;
        }
    }
}

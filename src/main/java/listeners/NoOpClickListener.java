package listeners;

import android.view.View;

/** A click that does nothing. */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}

/*
 * Expansion state for an Expandable, which must itself be a View because the constructor casts it.
 */
package view.expand;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class ExpandState {

  @NonNull
  public final View view;
  @IdRes
  public int expandedComponentIdHint = 0;
  public boolean expanded = false;

  public ExpandState(@NonNull Expandable expandable) {
    view = (View) expandable;
  }
}

/*
 * Returns the state description the view exposes to accessibility services.
 */
package unnamed;

import android.view.View;

public abstract class ViewStateHelper {
  public static CharSequence stateDescription(View view) {
    return view.getStateDescription();
  }
}

/*
 * Mutable holder grouping a view, name, transition values, window id, transition and animator,
 * with no logic of its own.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class TransitionHolder {
   public View view;

   public String name;

   public androidx.transition.TransitionValues values;

   public WindowId windowId;

   public androidx.transition.Transition propagation;

   public Animator animator;
}

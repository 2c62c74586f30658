/*
 * When invoked, turns on keep-screen-on for the stored view, ignoring the argument, and returns a
 * KeepScreenOnEffect for the same view tagged 0 when variant is 0 and 1 otherwise.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;

public final class KeepScreenOnEffect2 implements Function1 {
   public final int variant;
   public final View view;

   public KeepScreenOnEffect2(int i, View view) {
      this.variant = i;
      this.view = view;
   }

   @Override
   public final Object invoke(Object obj) {
      View view = this.view;
      switch (this.variant) {
         case 0:
            view.setKeepScreenOn(true);
            return new KeepScreenOnEffect(0, view);
         default:
            view.setKeepScreenOn(true);
            return new KeepScreenOnEffect(1, view);
      }
   }
}

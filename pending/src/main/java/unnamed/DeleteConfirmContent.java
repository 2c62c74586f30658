/*
 * Adapts a composable confirmation body to a two-argument function: the stored type picks which of
 * three confirmContent functions receives the stored content callback, state and label, along with
 * the Composer and change flags passed at call time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class DeleteConfirmContent implements TwoArgSuspendFunction {

   public final int type;
   public final ValueCallback content;
   public final MutableState state;
   public final String label;

   /**
    * Type 0 selects BibleScreens, 1 selects Accept_languageKt, and any other value selects
    * TogetherScreensKt.
    */
   public DeleteConfirmContent(int type, ValueCallback content, MutableState state, String label) {
      this.type = type;
      this.content = content;
      this.state = state;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      switch(type) {
      case 0:
    return BibleScreens.confirmContent(this.content, this.state, this.label, composer, changed);
      case 1:
    return Accept_languageKt.confirmContent(this.content, this.state, this.label, composer, changed);
      default:
    return TogetherScreensKt.confirmContent(this.content, this.state, this.label, composer, changed);
      }
   }

   /**
    * Takes its arguments in a different order and always fixes type 1.
    */
   public DeleteConfirmContent(ValueCallback content, String label, MutableState state) {
      this.type = 1;
      this.content = content;
      this.label = label;
      this.state = state;
   }
}

/*
 * Adapts four composable bodies to a three-argument Kotlin function, chosen by kind. Each body
 * receives the captured AppState, the layout scope, the Composer and the changed flags. Kinds 0
 * and 1 expect a RowScope, while kind 2 and every other kind expect a ColumnScope. Passing the
 * wrong scope type raises ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

public final class ScopedComposableLambda implements Function3 {
   public final int kind;
   public final AppState captured;

   public ScopedComposableLambda(AppState captured, int kind) {
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            RowScope scope = (RowScope)scopeArg;
            Composer composer = (Composer)composerArg;
            // Unboxing the Integer means a null changed argument throws NullPointerException.
            int changed = (Integer)changedArg;
            return FamilyRelayScreenKt.startRelayButtonLabel(this.captured, scope, composer, changed);
         }
         case 1: {
            RowScope scope = (RowScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            return ProfileScreenKt.redeemCodeRow(this.captured, scope, composer, changed);
         }
         case 2: {
            ColumnScope scope = (ColumnScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            return ProfileScreenKt.profileScreenItem(this.captured, scope, composer, changed);
         }
         // Handles kind 3 and every value outside 0 to 2.
         default: {
            ColumnScope scope = (ColumnScope)scopeArg;
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            return RewardsScreenKt.PointsHeader(this.captured, scope, composer, changed);
         }
      }
   }
}

/*
 * Routes a three-argument composable lambda to one of four content functions chosen by type,
 * passing the stored enabled flag along with the scope, Composer and change flags.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class ScopedContentLambda3 implements Function3 {

   public final int type;
   public final boolean enabled;

   /**
    * Takes enabled first and type second, the reverse of the field order.
    */
   public ScopedContentLambda3(boolean enabled, int type) {
      this.type = type;
      this.enabled = enabled;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      // Types 0 and 1 expect a RowScope, while 2 and any other value expect a ColumnScope. A scope
      // of the wrong kind fails its cast with ClassCastException.
      switch(this.type) {
      case 0: {
          RowScope scope = (RowScope)scopeArg;
          Composer composer = (Composer)composerArg;
          int changed = (Integer)changedArg;
    return TogetherScreensKt.rowContent(this.enabled, scope, composer, changed);
      }
      case 1: {
          RowScope scope = (RowScope)scopeArg;
          Composer composer = (Composer)composerArg;
          int changed = (Integer)changedArg;
    return VitalityScreenHost.rowContent(this.enabled, scope, composer, changed);
      }
      case 2: {
          ColumnScope scope = (ColumnScope)scopeArg;
          Composer composer = (Composer)composerArg;
          int changed = (Integer)changedArg;
    return SettingsScreen.columnContent(this.enabled, scope, composer, changed);
      }
      default: {
          ColumnScope scope = (ColumnScope)scopeArg;
          Composer composer = (Composer)composerArg;
          int changed = (Integer)changedArg;
    return RowContent.columnContent(this.enabled, scope, composer, changed);
      }
      }
   }
}

/*
 * Holds the arguments for a deferred composable call and replays them when invoked with a Composer
 * and an Integer. Kind 0 renders DetailScreen and kind 1 renders HomeTile, both with the captured
 * title, subtitle, detail, timestamp, action and flags. The invoked Integer is unboxed but not
 * used, because the change flags passed on are derived from the captured flags.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Two screens share this class, and kind is set by the constructor used. modifier holds a Modifier
 * for kind 1 but a Function3 for kind 0.
 */
public final class DetailScreenLambda implements TwoArgSuspendFunction {
  public final /* synthetic */ int kind;
  public final Function0 action;
  public final String detail;
  public final int flags;
  public final Object modifier;
  public final String subtitle;
  public final String title;
  public final long timestamp;

  /**
   * In the kind 1 constructor the Modifier comes before the Function0 action. In the kind 0
   * constructor the action comes first, so the argument order differs between the two.
   */
  public /* synthetic */ DetailScreenLambda(String str, String str2, String str3, long j, Modifier modifier2, Function0 function0, int i) {
    this.kind = 1;
    this.title = str;
    this.subtitle = str2;
    this.detail = str3;
    this.timestamp = j;
    this.modifier = modifier2;
    this.action = function0;
    this.flags = i;
  }

  /**
   * In kind 0 the Function3 argument is stored in modifier and is cast back to Function3 when
   * invoked.
   */
  public /* synthetic */ DetailScreenLambda(String str, String str2, String str3, long j, Function0 function0, Function3 columnContent, int i) {
    this.kind = 0;
    this.title = str;
    this.subtitle = str2;
    this.detail = str3;
    this.timestamp = j;
    this.action = function0;
    this.modifier = columnContent;
    this.flags = i;
  }

  @Override // unnamed.TwoArgSuspendFunction
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
      case 0:
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both kinds set the low bit and normalize the flags with updateChangedFlags.
        DetailScreens.DetailScreen_uDo3WH8(this.title, this.subtitle, this.detail, this.timestamp, this.action, (Function3) this.modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
      default:
        Composer $composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // HomeTile takes the Modifier before the action, which is the reverse of DetailScreen's
        // order. The cast of modifier must therefore match kind.
        HomeParityCards.HomeTile(this.title, this.subtitle, this.detail, this.timestamp, (Modifier) this.modifier, this.action, $composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
  }
}

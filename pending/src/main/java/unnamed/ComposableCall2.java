/*
 * Packs the arguments of one pillButton call into an object that can be run later as a
 * two-argument function taking a Composer and an Integer. invoke unpacks the stored fields and
 * forwards them, with the passed composer, to TogetherScreensKt.pillButton, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ComposableCall2 implements TwoArgSuspendFunction {

  public final String label;

  public final long filled;

  public final Modifier modifier;

  public final boolean secondary;

  public final boolean enabled;

  public final Function0 onClick;

  public final int changed;

  public final int defaults;

  public ComposableCall2(
      String label,
      long filled,
      Modifier modifier,
      boolean secondary,
      boolean enabled,
      Function0 onClick,
      int changed,
      int defaults) {
    this.label = label;
    this.filled = filled;
    this.modifier = modifier;
    this.secondary = secondary;
    this.enabled = enabled;
    this.onClick = onClick;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).getClass();
    // The Integer argument is only cast and dereferenced; pillButton gets the stored changed and
    // defaults flags unchanged, not that value.
    int changed = this.changed;
    int defaults = this.defaults;
    TogetherScreensKt.pillButton(
        label, filled, this.modifier, secondary, enabled, onClick, composer, changed, defaults);
    return Unit.INSTANCE;
  }
}

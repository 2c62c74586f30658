/*
 * Captures the arguments of one composable call so it can be re-run as a two-argument function
 * taking a Composer. The mode fixed at construction picks the target: 0 calls
 * LifecycleResumeEffect, 1 calls LifecycleStartEffect, and any other value calls NavHost. The four
 * Object fields are generic slots whose meaning depends on that mode, so the constructor caller
 * must supply types that match the chosen branch.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ComposeEffectCall extends Lambda implements TwoArgSuspendFunction {

  public final Object owner;

  public final Object key1;

  public final Object key2;

  public final Object lifecycleProvider;

  public final Function1 content;

  public final int changed;

  public final int defaults;

  // Selects which composable is re-invoked on recomposition
  public final int mode;

  public ComposeEffectCall(
      Object owner,
      Object key1,
      Object key2,
      Object lifecycleProvider,
      Function1 content,
      int $changed,
      int $default,
      int mode) {
    super(2);
    this.mode = mode;
    this.owner = owner;
    this.key1 = key1;
    this.key2 = key2;
    this.lifecycleProvider = lifecycleProvider;
    this.content = content;
    this.changed = $changed;
    this.defaults = $default;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.mode) {
      case 0:
        Composer composer = (Composer) obj;
        // Bit 0 is set on the stored changed flags before updateChangedFlags runs; all three
        // branches do this the same way, and defaults is passed through untouched.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LifecycleEffects.LifecycleResumeEffect(
            this.owner,
            this.key1,
            this.key2,
            (LifecycleOwner) this.lifecycleProvider,
            this.content,
            composer,
            changedFlags,
            this.defaults);
        break;
      case 1:
        Composer composer2 = (Composer) obj;
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LifecycleEffects.LifecycleStartEffect(
            this.owner,
            this.key1,
            this.key2,
            (LifecycleOwner) this.lifecycleProvider,
            this.content,
            composer2,
            changedFlags2,
            this.defaults);
        break;
      // Every mode other than 0 and 1 lands here, where the slots are cast to ContextBridge,
      // String, Modifier and String; a slot of another type throws ClassCastException.
      default:
        Composer composer3 = (Composer) obj;
        int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavHosts.NavHost(
            (ContextBridge) this.owner,
            (String) this.key1,
            (Modifier) this.key2,
            (String) this.lifecycleProvider,
            this.content,
            composer3,
            changedFlags3,
            this.defaults);
        break;
    }
    return Unit.INSTANCE;
  }
}

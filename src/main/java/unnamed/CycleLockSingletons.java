/*
 * Supplies the cached composable that draws the "Unlock" label at 14 sp inside a row.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

public abstract class CycleLockSingletons {
  /**
   * Created once and reused; the key passed here is the same one used for the trace event in the
   * body.
   */
  public static final ComposableLambda unlockLabel = ComposableLambdaKt.composableLambdaInstance(1765398246, false, new TextLambdaFactory(22));

  /**
   * Public entry that runs the private composable body with the same arguments.
   */
  public static Unit getUnlockLabel(RowScope receiver, Composer composer, int i) {
    return unlockLabelContent(receiver, composer, i);
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit unlockLabelContent(RowScope receiver, Composer composer, int changed) {
    // When the change flags under mask 17 equal 16 and the composer allows skipping, the previous
    // output is kept and the body does not run.
    if ((changed & 17) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    // Trace start and end are guarded by the same in-progress check, so they stay paired.
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1765398246, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$CycleLockKt.lambda$1765398246.<anonymous> (CycleLock.kt:164)");
    }
    PremiumTextKt.Text__4IGK_g("Unlock", null, 0L, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }
}

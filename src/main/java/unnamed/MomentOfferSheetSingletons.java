/*
 * Supplies the cached composable that draws the "Not now" label at 14 sp, in the theme's muted
 * text colour, inside a row.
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

public abstract class MomentOfferSheetSingletons {
  /**
   * Built once and shared; its key matches the one in the trace event below.
   */
  public static final ComposableLambda notNowLabel = ComposableLambdaKt.composableLambdaInstance(-711922043, false, new MomentOfferLambdaFactory(19));

  /**
   * Public entry that runs the private composable body with the same arguments.
   */
  public static Unit getNotNowLabel(RowScope receiver, Composer composer, int i) {
    return notNowLabelContent(receiver, composer, i);
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit notNowLabelContent(RowScope receiver, Composer composer, int changed) {
    // Skips the body and keeps the previous output when the change flags under mask 17 equal 16
    // and the composer allows skipping.
    if ((changed & 17) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-711922043, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MomentOfferSheetKt.lambda$-711922043.<anonymous> (MomentOfferSheet.kt:115)");
    }
    // The colour is read from the theme through the current composer, so it follows the active
    // theme.
    PremiumTextKt.Text__4IGK_g("Not now", null, ThemeKt.getTextMuted(composer, 0), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }
}

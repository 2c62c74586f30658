/*
 * Creates three composable lambdas once, when the class is initialised, and reuses them on every
 * composition rather than allocating new ones. Each wraps a RowContentLambda with its own index
 * (7, 8 or 9) under a fixed key, and that key matches the trace key of one private text
 * composable. The public static methods pass their arguments unchanged to those private
 * composables. Each composable draws one label, and the three differ only in text, colour and
 * weight.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;

// Button labels for the migraine cycle dialog: Save, Delete and Cancel.
public abstract class MigraineCycleSingletons {
    /**
     * This key matches the one saveText passes to traceEventStart; the Delete and Cancel lambdas
     * pair with their methods the same way.
     */
    public static final ComposableLambda saveLambda = ComposableLambdaKt.composableLambdaInstance(280008688, false, new RowContentLambda(7));
    public static final ComposableLambda deleteLambda = ComposableLambdaKt.composableLambdaInstance(-1575424079, false, new RowContentLambda(8));
    public static final ComposableLambda cancelLambda = ComposableLambdaKt.composableLambdaInstance(1658223510, false, new RowContentLambda(9));

    public static Unit deleteButton(RowScope rowScope, Composer composer, int i) {
        return deleteText(rowScope, composer, i);
    }

    public static Unit saveButton(RowScope rowScope, Composer composer, int i) {
        return saveText(rowScope, composer, i);
    }

    public static Unit cancelButton(RowScope rowScope, Composer composer, int i) {
        return cancelText(rowScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static Unit saveText(RowScope rowScope, Composer composer, int i) {
        // Skips drawing when the masked flags equal 16 and the composer allows skipping. For i =
        // 16, 16 & 17 is 16, so the group is skipped; for i = 17 the result is 17, so the label is
        // drawn.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // isTraceInProgress guards both the start and the end, so each traced start is matched by
        // an end on the same path.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(280008688, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MigraineCycleViewsKt.lambda$280008688.<anonymous> (MigraineCycleViews.kt:189)");
        }
        // Save is the only bold label; its accent colour goes through ThemeKt.readable together
        // with the composer.
        PremiumTextKt.Text__4IGK_g("Save", null, ThemeKt.readable_ek8zF_U(Palette.accentColor, composer, 6), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static Unit deleteText(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1575424079, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MigraineCycleViewsKt.lambda$-1575424079.<anonymous> (MigraineCycleViews.kt:194)");
        }
        // Delete uses a fixed colour literal rather than a palette entry, also passed through
        // ThemeKt.readable, and keeps the default weight.
        PremiumTextKt.Text__4IGK_g("Delete", null, ThemeKt.readable_ek8zF_U(ColorKt.Color(4294197086L), composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static Unit cancelText(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1658223510, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MigraineCycleViewsKt.lambda$1658223510.<anonymous> (MigraineCycleViews.kt:195)");
        }
        // Cancel takes the theme's muted text colour directly, without the readable step.
        PremiumTextKt.Text__4IGK_g("Cancel", null, ThemeKt.getTextMuted(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds two composable lambda singletons used as TextButton row content. One shows a gold 13 sp
 * label reading Write about it →, and the other a gold, semibold 13 sp label reading Turn on faith
 * content. Each singleton is made once from a RowContentLambda with variant 10 or 11 and a fixed
 * key. The public static methods run the matching private body directly. Neither body uses the
 * RowScope receiver.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

public abstract class MindScreenSingletons {
    /**
     * Created with tracked set to false. The same key appears again in the body's trace call.
     */
    public static final ComposableLambda writeAboutItLambda = ComposableLambdaKt.composableLambdaInstance(-1578715770, false, new RowContentLambda(10));
    public static final ComposableLambda turnOnFaithLambda = ComposableLambdaKt.composableLambdaInstance(-487161524, false, new RowContentLambda(11));

    public static Unit writeAboutItContent(final RowScope TextButton, final Composer $composer, final int $changed) {
        return lambda__1578715770$lambda$0(TextButton, $composer, $changed);
    }

    public static Unit turnOnFaithContent(final RowScope TextButton, final Composer $composer, final int $changed) {
        return lambda__487161524$lambda$0(TextButton, $composer, $changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__1578715770$lambda$0(final RowScope TextButton, final Composer $composer, final int $changed) {
        // Skips emitting again only when the masked change bits equal 16 and the composer allows
        // skipping; otherwise the label is emitted again.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace events are recorded only while a trace is running, and the end call below
            // matches this start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1578715770, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MindScreenKt.lambda$-1578715770.<anonymous> (MindScreen.kt:100)");
            }
            PremiumTextKt.Text__4IGK_g("Write about it \u2192", null, AppColors.getGoldText($composer, 0), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__487161524$lambda$0(final RowScope TextButton, final Composer $composer, final int $changed) {
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-487161524, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$MindScreenKt.lambda$-487161524.<anonymous> (MindScreen.kt:193)");
            }
            // Same call shape as the other label, apart from the semibold weight and different
            // flag values.
            PremiumTextKt.Text__4IGK_g("Turn on faith content", null, AppColors.getGoldText($composer, 0), TextUnitKt.getSp(13), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199686, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds one shared composable lambda that draws a short footnote paragraph inside a lazy list
 * item. The static field wraps a ComposeSlotRenderer under a fixed group key. invokeLambda
 * forwards to lambdaContent, which draws subtle-coloured 11sp text with 15sp line height inside
 * 20dp of padding. The body is skipped when the composer reports that nothing changed.
 */
package unnamed;

import unnamed.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import unnamed.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

public abstract class BibleStudiesSingletons {
    /**
     * The integer key is the same one passed to traceEventStart below, so the trace event and this
     * group carry the same identifier.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1266069228, false, new ComposeSlotRenderer(25));

    public static Unit invokeLambda(LazyItemScope lazyItemScope, Composer composer, int i) {
        return lambdaContent(lazyItemScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambdaContent(LazyItemScope lazyItemScope, Composer composer, int i) {
        // The body is skipped and the previous output kept only when bit 16 is set, bit 1 is
        // clear, and the composer allows skipping.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls bracket the body only while tracing is active, so the start and end
            // calls must stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1266069228, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$BibleStudiesScreenKt.lambda$-1266069228.<anonymous> (BibleStudiesScreen.kt:87)");
            }
            long textSubtle = ThemeKt.getTextSubtle(composer, 0);
            long sp = TextUnitKt.getSp(11);
            long lineHeight = TextUnitKt.getSp(15);
            // The trailing ints are bitmask arguments in the composer calling convention. They
            // match the positions of the nulls and zeros before them, so moving any argument means
            // updating them as well.
            PremiumTextKt.Text__4IGK_g("Scripture is from the King James Version, read word for word. Write your answers to each study's questions in your Faith Journal.", PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), textSubtle, sp, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3126, 6, 130032);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

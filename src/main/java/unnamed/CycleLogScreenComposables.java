/*
 * Holds one cached composable lambda that shows a two-part "low week" message about low mood.
 * lowWeekContent forwards to lowWeekBody, which skips when Compose reports no change and otherwise
 * emits a short heading and a longer advice text, tracing only while a trace is active.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

public abstract class CycleLogScreenComposables {

    /**
     * Created once at class load and shared by every caller; its key matches the trace key used in
     * lowWeekBody.
     */
    public static final ComposableLambda lowWeekLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -1004470427,
                    false,
                    new TextLambdaFactory(23));

    /**
     * Public entry that returns what lowWeekBody returns, which is Unit.
     */
    public static Unit lowWeekContent(ColumnScope columnScope, Composer composer, int i) {
        return lowWeekBody(columnScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lowWeekBody(ColumnScope columnScope, Composer composer, int i) {
        // Only bits 0 and 4 of the change flags are tested, and the column scope is never read.
        // With i = 16 and a composer that can skip, the group is skipped; i = 17 or i = 0 fails
        // the test and both texts are emitted again.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and the end below run only while a trace is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1004470427,
                        i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$CycleLogScreenKt.lambda$-1004470427.<anonymous> (CycleLogScreen.kt:98)");
            }
            // Heading in the primary text color at 13 sp and semibold weight.
            PremiumTextKt.Text__4IGK_g(
                    "A low week",
                    null,
                    AppColors.getTextPrimary(composer, 0),
                    TextUnitKt.getSp(13),
                    null,
                    FontWeight.Companion.getSemiBold(),
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    199686,
                    0,
                    131026
            );
            // Body text in the secondary color at 12 sp, with a second sp value of 17 and no
            // weight given.
            PremiumTextKt.Text__4IGK_g(
                    "Your mood has been low most days this week. If it keeps up, or it gets heavy before your period each month, tell your doctor. If you are in crisis, call or text 988 any time.",
                    null,
                    AppColors.getTextSecondary(composer, 0),
                    TextUnitKt.getSp(12),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    TextUnitKt.getSp(17),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3078,
                    6,
                    130034
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

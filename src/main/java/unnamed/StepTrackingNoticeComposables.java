/*
 * Provides three button-label composables for a step-tracking notice, each drawing one fixed
 * semibold text in the gold text color. Each label is held as a singleton ComposableLambda with
 * its own key and NoticeLambdaSwitch selector. Each public label method forwards its row scope,
 * composer and change mask to a private body, which either draws the text or skips.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import unnamed.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;

public abstract class StepTrackingNoticeComposables {
    /**
     * Each key here matches the one its body passes to traceEventStart: -2064664292 for the watch
     * label, 1468455493 for the walk label and -2141373389 for the step-counting label.
     */
    public static final ComposableLambda connectWatchLambda = ComposableLambdaKt.composableLambdaInstance(-2064664292, false, new NoticeLambdaSwitch(2));
    public static final ComposableLambda logWalkLambda = ComposableLambdaKt.composableLambdaInstance(1468455493, false, new NoticeLambdaSwitch(3));
    public static final ComposableLambda allowStepCountingLambda = ComposableLambdaKt.composableLambdaInstance(-2141373389, false, new NoticeLambdaSwitch(4));

    public static Unit allowStepCountingLabel(RowScope rowScope, Composer composer, int i) {
        return allowStepCountingContent(rowScope, composer, i);
    }

    public static Unit connectWatchLabel(RowScope rowScope, Composer composer, int i) {
        return connectWatchContent(rowScope, composer, i);
    }

    public static Unit logWalkLabel(RowScope rowScope, Composer composer, int i) {
        return logWalkContent(rowScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit logWalkContent(RowScope rowScope, Composer composer, int i) {
        // Mask 17 tests bits 0 and 4 together. The body is skipped only when bit 4 is set, bit 0
        // is clear and the composer allows skipping. For example, i = 16 gives 16 & 17 = 16 and
        // may skip, while i = 17 gives 17 and always draws. The row scope is never read.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1468455493, i, -1, "com.alvalio.app.ui.components.ComposableSingletons$StepTrackingNoticeKt.lambda$1468455493.<anonymous> (StepTrackingNotice.kt:60)");
            }
            // The color is read through AppColors with the current composer, and the weight is the
            // shared SemiBold instance from FontWeight.Companion.
            TextKt.Text__4IGK_g("Log a walk", null, AppColors.getGoldText(composer, 0), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the composer keeps the text it last emitted for this group, so the
            // label stays unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit connectWatchContent(RowScope rowScope, Composer composer, int i) {
        // Same skip test as logWalkContent; only the text and the trace key differ.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2064664292, i, -1, "com.alvalio.app.ui.components.ComposableSingletons$StepTrackingNoticeKt.lambda$-2064664292.<anonymous> (StepTrackingNotice.kt:59)");
            }
            TextKt.Text__4IGK_g("Connect a watch", null, AppColors.getGoldText(composer, 0), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit allowStepCountingContent(RowScope rowScope, Composer composer, int i) {
        // Same skip-or-draw steps again, this time with the step-counting text and its key.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2141373389, i, -1, "com.alvalio.app.ui.components.ComposableSingletons$StepTrackingNoticeKt.lambda$-2141373389.<anonymous> (StepTrackingNotice.kt:64)");
            }
            TextKt.Text__4IGK_g("Allow step counting", null, AppColors.getGoldText(composer, 0), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds three prebuilt composable lambdas for row content: a "Full plan ›" link text, a journal
 * prompt and a hint that the life stage can be changed in Profile. Each lambda is created once at
 * class load through composableLambdaInstance, with its own int key and a LambdaFactory. Each
 * private body draws one Text and follows the same skip-and-trace pattern. The public *Content
 * methods forward to the private bodies, and getLifeStageLambda exposes the third lambda.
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

public abstract class VitalityScreenSingletons {
    /**
     * Each key given to composableLambdaInstance equals the key its matching body passes to
     * traceEventStart, so the two should change together.
     */
    public static final ComposableLambda fullPlanLambda = ComposableLambdaKt.composableLambdaInstance(817022276, false, new LambdaFactory(23));
    public static final ComposableLambda journalPromptLambda = ComposableLambdaKt.composableLambdaInstance(1756924098, false, new LambdaFactory(24));
    public static final ComposableLambda lifeStageLambda = ComposableLambdaKt.composableLambdaInstance(1113965431, false, new LambdaFactory(25));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit fullPlanBody(RowScope rowScope, Composer composer, int i) {
        // (i & 17) == 16 means bit 0 is clear and bit 4 is set. Only then, and only while the
        // composer is skipping, is drawing skipped. For example, i = 16 with skipping on goes to
        // skipToGroupEnd, while i = 17 always draws.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            // traceEventStart and traceEventEnd run only while tracing is in progress, so each
            // start gets a matching end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(817022276, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$VitalityScreenKt.lambda$817022276.<anonymous> (VitalityScreen.kt:133)");
            }

            // The gold text colour is read from the theme through the composer at each
            // composition.
            PremiumTextKt.Text__4IGK_g("Full plan ›", null, ThemeKt.getGoldText(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }

        // skipToGroupEnd keeps the previously composed output for this group instead of drawing
        // again.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit journalPromptBody(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1756924098, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$VitalityScreenKt.lambda$1756924098.<anonymous> (VitalityScreen.kt:345)");
            }

            // Same pattern as fullPlanBody, only the text and trace key differ.
            PremiumTextKt.Text__4IGK_g("Write about it in your journal ›", null, ThemeKt.getGoldText(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }

        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lifeStageBody(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1113965431, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$VitalityScreenKt.lambda$1113965431.<anonymous> (VitalityScreen.kt:356)");
            }

            // Unlike the other two, this text uses the muted theme colour and an explicit 11 sp
            // size, with different mask arguments to match.
            PremiumTextKt.Text__4IGK_g("Life stage changed? Update it in Profile", null, ThemeKt.getTextMuted(composer, 0), TextUnitKt.getSp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }

        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Static entry points that pass their arguments unchanged to the private bodies.
     */
    public static Unit fullPlanContent(RowScope rowScope, Composer composer, int i) {
        return fullPlanBody(rowScope, composer, i);
    }

    public static Unit lifeStageContent(RowScope rowScope, Composer composer, int i) {
        return lifeStageBody(rowScope, composer, i);
    }

    public static Unit journalPromptContent(RowScope rowScope, Composer composer, int i) {
        return journalPromptBody(rowScope, composer, i);
    }

    /**
     * Only the life-stage lambda has an accessor; the other two are reached through their public
     * fields.
     */
    public static ComposableLambda getLifeStageLambda() {
        return lifeStageLambda;
    }
}

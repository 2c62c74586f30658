/*
 * Holds five shared Compose lambda singletons for a form-coach screen: three draw the default back
 * arrow icon and two draw button labels inside a RowScope. Each public static field wraps a
 * ComposableSingletonIndex3 or ComposableSingletonIndex4 instance under a fixed key, and that key
 * is the one its body passes to traceEventStart. The public Content methods forward unchanged to
 * private Body methods. Each body first checks whether its group can be skipped. Otherwise it
 * draws one Icon or Text between optional trace start and end calls, then returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import unnamed.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;

public abstract class FormCoachComposables {

    /**
     * The false argument creates the lambda as untracked. The key should stay equal to the trace
     * key used in backIconMutedBody.
     */
    public static final ComposableLambda backIconMutedLambda =
            ComposableLambdaKt.composableLambdaInstance(594216422, false, new ComposableSingletonIndex3(4));

    public static final ComposableLambda fitnessPlanTextLambda =
            ComposableLambdaKt.composableLambdaInstance(-1292196405, false, new ComposableSingletonIndex4(7));

    /**
     * Draws the same icon as backIconMutedLambda but has its own key, so Compose keeps the two as
     * separate groups.
     */
    public static final ComposableLambda backIconMutedPlainLambda =
            ComposableLambdaKt.composableLambdaInstance(-1893082662, false, new ComposableSingletonIndex3(5));

    public static final ComposableLambda notNowTextLambda =
            ComposableLambdaKt.composableLambdaInstance(-1628163565, false, new ComposableSingletonIndex4(8));

    public static final ComposableLambda backIconDescribedLambda =
            ComposableLambdaKt.composableLambdaInstance(-2089612287, false, new ComposableSingletonIndex3(6));

    /**
     * Each Content method passes its arguments straight to the matching private body and returns
     * that body's Unit result.
     */
    public static Unit backIconMutedContent(Composer composer, int i) {
        return FormCoachComposables.backIconMutedBody(composer, i);
    }

    public static Unit backIconDescribedContent(Composer composer, int i) {
        return FormCoachComposables.backIconDescribedBody(composer, i);
    }

    public static Unit notNowTextContent(RowScope rowScope, Composer composer, int i) {
        return FormCoachComposables.notNowTextBody(rowScope, composer, i);
    }

    public static Unit backIconMutedPlainContent(Composer composer, int i) {
        return FormCoachComposables.backIconMutedPlainBody(composer, i);
    }

    public static Unit fitnessPlanTextContent(RowScope rowScope, Composer composer, int i) {
        return FormCoachComposables.fitnessPlanTextBody(rowScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconMutedBody(Composer composer, int i) {
        // When the low flag bits equal 2 and the composer reports it may skip, skipToGroupEnd
        // keeps the previous output and nothing is drawn again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(594216422, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FormCoachScreenKt.lambda$594216422.<anonymous> (FormCoachScreen.kt:106)");
        }
        // A null content description leaves the arrow without an accessibility label. Its tint is
        // the muted theme color, read through the composer.
        IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), null, null, ThemeKt.getTextMuted(composer, 0), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit fitnessPlanTextBody(RowScope rowScope, Composer composer, int i) {
        // This body also takes a RowScope, so it tests mask 17 rather than 3. The skip rule is
        // otherwise the same as for the icon bodies.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1292196405, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FormCoachScreenKt.lambda$-1292196405.<anonymous> (FormCoachScreen.kt:129)");
        }
        Color.Companion companion = Color.Companion;
        // A fixed white, bold label. Other style arguments are left at their defaults.
        PremiumTextKt.Text__4IGK_g("Get the Fitness plan", null, companion.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit notNowTextBody(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1628163565, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FormCoachScreenKt.lambda$-1628163565.<anonymous> (FormCoachScreen.kt:284)");
        }
        // Default weight, with the muted theme color read through the composer, unlike the fixed
        // white of the fitness-plan label.
        PremiumTextKt.Text__4IGK_g("Not now", null, ThemeKt.getTextMuted(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconMutedPlainBody(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1893082662, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FormCoachScreenKt.lambda$-1893082662.<anonymous> (FormCoachScreen.kt:152)");
        }
        // Output is identical to backIconMutedBody; only the group and trace key differ.
        IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), null, null, ThemeKt.getTextMuted(composer, 0), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconDescribedBody(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2089612287, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FormCoachScreenKt.lambda$-2089612287.<anonymous> (FormCoachScreen.kt:377)");
        }
        ImageVector arrowBack = ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault());
        int themeMarker = ThemeColors.themeMarker;
        // Unlike the other back icons, this one carries the description "Back" and takes its tint
        // from the static ThemeColors.iconTint instead of reading it through the composer.
        IconKt.Icon_ww6aTOc(arrowBack, "Back", null, ThemeColors.iconTint, composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}

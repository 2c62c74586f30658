/*
 * Defines five Compose lambda singletons for onboarding-screen text, along with the composable
 * bodies whose trace keys match them. Four bodies take a RowScope and draw button labels: a "←"
 * back arrow, "New phone? Restore your backup", "Have an account? Sign in" and a bold "Get
 * Started". The fifth draws the "Your first name" label and takes no scope. Colours come from
 * ThemeKt through the composer, except for Get Started, which reads AppColors directly. Public
 * static methods forward to the private bodies, and each body either draws or skips its group
 * based on the change flags.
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

public abstract class OnboardingScreenComposablesKt {

    /**
     * The four row lambdas use OnboardingRowLambdas with indices 21 to 24.
     */
    public static final ComposableLambda backArrowLambda = ComposableLambdaKt.composableLambdaInstance(2067883899, false, new OnboardingRowLambdas(21));

    public static final ComposableLambda restoreBackupLambda = ComposableLambdaKt.composableLambdaInstance(192406356, false, new OnboardingRowLambdas(22));

    public static final ComposableLambda signInLambda = ComposableLambdaKt.composableLambdaInstance(-990845699, false, new OnboardingRowLambdas(23));

    public static final ComposableLambda getStartedLambda = ComposableLambdaKt.composableLambdaInstance(327404791, false, new OnboardingRowLambdas(24));

    /**
     * Uses OnboardingLambdas rather than OnboardingRowLambdas, matching a body that takes no
     * RowScope.
     */
    public static final ComposableLambda firstNameLabelLambda = ComposableLambdaKt.composableLambdaInstance(1636210477, false, new OnboardingLambdas(25));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit firstNameLabelContentBody(Composer composer, int i) {
        Unit unit2;
        // With no scope parameter, the skip test looks at the low two bits of the flags; it skips
        // only when they equal 2 and the composer allows skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            // Both branches set unit2, so the single return serves both the skip path and the draw
            // path.
            unit2 = Unit.INSTANCE;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1636210477, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$OnboardingScreenKt.lambda$1636210477.<anonymous> (OnboardingScreen.kt:531)");
            }
            // Uses the muted theme colour, with no size or weight set.
            PremiumTextKt.Text__4IGK_g("Your first name", null, ThemeKt.getTextMuted(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            unit2 = Unit.INSTANCE;
        }
        return unit2;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit restoreBackupContentBody(RowScope scope, Composer composer, int changed) {
        // Draws unless the flags show no change and the composer is skipping, in which case the
        // group's previous output is kept.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(192406356, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$OnboardingScreenKt.lambda$192406356.<anonymous> (OnboardingScreen.kt:427)");
            }
            // Accent colour at 14sp, the same styling as the sign-in link.
            PremiumTextKt.Text__4IGK_g("New phone? Restore your backup", null, ThemeKt.getHarmonyAccent(composer, 0), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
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
    private static final Unit backArrowContentBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2067883899, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$OnboardingScreenKt.lambda$2067883899.<anonymous> (OnboardingScreen.kt:100)");
            }
            // The back control is drawn as a single "←" character at 20sp in the muted colour.
            PremiumTextKt.Text__4IGK_g("←", null, ThemeKt.getTextMuted(composer, 0), TextUnitKt.getSp(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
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
    private static final Unit getStartedContentBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(327404791, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$OnboardingScreenKt.lambda$327404791.<anonymous> (OnboardingScreen.kt:438)");
            }
            // The colour is read from AppColors directly rather than through ThemeKt and the
            // composer.
            long j = AppColors.getPremiumTextDark();
            // Bold at 16sp.
            PremiumTextKt.Text__4IGK_g("Get Started", null, j, TextUnitKt.getSp(16), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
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
    private static final Unit signInContentBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-990845699, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$OnboardingScreenKt.lambda$-990845699.<anonymous> (OnboardingScreen.kt:429)");
            }
            // Accent colour at 14sp, matching the restore-backup link.
            PremiumTextKt.Text__4IGK_g("Have an account? Sign in", null, ThemeKt.getHarmonyAccent(composer, 0), TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * These methods expose the private bodies and pass their arguments through unchanged.
     */
    public static Unit backArrowContent(RowScope scope, Composer composer, int i) {
        return backArrowContentBody(scope, composer, i);
    }

    public static Unit restoreBackupContent(RowScope scope, Composer composer, int i) {
        return restoreBackupContentBody(scope, composer, i);
    }

    public static Unit signInContent(RowScope scope, Composer composer, int i) {
        return signInContentBody(scope, composer, i);
    }

    public static Unit getStartedContent(RowScope scope, Composer composer, int i) {
        return getStartedContentBody(scope, composer, i);
    }

    /**
     * Takes no RowScope, matching firstNameLabelContentBody.
     */
    public static Unit firstNameLabelContent(Composer composer, int i) {
        return firstNameLabelContentBody(composer, i);
    }
}

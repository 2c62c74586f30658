/*
 * Holds a back-arrow icon as a cached composable lambda. backIconLambda is created once with a
 * fixed key, and backIcon exposes the body, which draws the default ArrowBack vector with a
 * localized description and the muted text tint.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import unnamed.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;

public abstract class HowItWorksComposables {
    /**
     * The key here is the same one that backIconContent passes to traceEventStart, which keeps the
     * lambda and its trace events matched.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(-2087500127, false, new ComposeLambdaSwitch(14));

    public static Unit backIcon(Composer composer, int i) {
        return backIconContent(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconContent(Composer composer, int i) {
        // The body is skipped only when the low two bits of the mask equal 2 and the composer
        // allows skipping. For example, i = 2 may skip, while i = 0 or i = 3 always draws.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2087500127, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$HowItWorksScreenKt.lambda$-2087500127.<anonymous> (HowItWorksScreen.kt:33)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), StringResources.localize("Back"), null, AppColors.getTextMuted(composer, 0), composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the composer keeps the icon it last emitted for this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

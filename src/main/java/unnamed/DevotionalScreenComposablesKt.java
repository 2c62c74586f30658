/*
 * Defines three Compose lambda singletons for row content on a devotional screen, along with the
 * composable bodies whose trace keys match them. The bodies draw "Other devotionals" with a right
 * arrow in the harmony accent colour, a semibold purple "See plans", and a muted "Cancel". Each
 * body takes its colours from ThemeKt through the current composer. The bodies are private, and
 * the public static methods forward their arguments unchanged. All three share one skip-or-draw
 * pattern.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import unnamed.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowRightKt;
import unnamed.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

public abstract class DevotionalScreenComposablesKt {

    /**
     * Created once when the class loads and shared by every caller.
     */
    public static final ComposableLambda otherDevotionalsLambda = ComposableLambdaKt.composableLambdaInstance(-419649454, false, new DevotionalLambdas(11));

    public static final ComposableLambda seePlansLambda = ComposableLambdaKt.composableLambdaInstance(756702795, false, new DevotionalLambdas(12));

    public static final ComposableLambda cancelLambda = ComposableLambdaKt.composableLambdaInstance(-1405706345, false, new DevotionalLambdas(13));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit otherDevotionalsContentBody(RowScope scope, Composer composer, int changed) {
        // The body draws when the change flags report a changed input or the composer cannot skip;
        // otherwise skipToGroupEnd keeps what this group drew last time.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            // Trace start and end are guarded by the same check, so the events stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-419649454, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$DevotionalScreenKt.lambda$-419649454.<anonymous> (DevotionalScreen.kt:412)");
            }
            // The label is drawn at 12sp in the accent colour, with the other styling arguments
            // left at defaults.
            PremiumTextKt.Text__4IGK_g("Other devotionals", null, ThemeKt.getHarmonyAccent(composer, 0), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            // The arrow uses the same accent colour and a 16dp square size, so it matches the
            // label beside it.
            ImageVector keyboardArrowRight = KeyboardArrowRightKt.getKeyboardArrowRight(Icons.INSTANCE.getDefault());
            long harmonyAccent = ThemeKt.getHarmonyAccent(composer, 0);
            IconKt.Icon_ww6aTOc(keyboardArrowRight, null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16)), harmonyAccent, composer, 432, 0);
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
    private static final Unit seePlansContentBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(756702795, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$DevotionalScreenKt.lambda$756702795.<anonymous> (DevotionalScreen.kt:464)");
            }
            // Colour and weight are read before the call; the text itself is 14sp.
            long purpleText = ThemeKt.getPurpleText(composer, 0);
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            PremiumTextKt.Text__4IGK_g("See plans", null, purpleText, TextUnitKt.getSp(14), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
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
    private static final Unit cancelContentBody(RowScope scope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1405706345, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$DevotionalScreenKt.lambda$-1405706345.<anonymous> (DevotionalScreen.kt:597)");
            }
            // Only the text and the muted colour are set here; unlike the other two bodies, the
            // size is passed as 0L.
            PremiumTextKt.Text__4IGK_g("Cancel", null, ThemeKt.getTextMuted(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * These entry points pass the scope, composer and change flags straight to the private bodies.
     */
    public static Unit otherDevotionalsContent(RowScope scope, Composer composer, int i) {
        return otherDevotionalsContentBody(scope, composer, i);
    }

    public static Unit seePlansContent(RowScope scope, Composer composer, int i) {
        return seePlansContentBody(scope, composer, i);
    }

    public static Unit cancelContent(RowScope scope, Composer composer, int i) {
        return cancelContentBody(scope, composer, i);
    }
}

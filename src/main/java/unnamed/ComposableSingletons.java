/*
 * Builds eight ComposableLambda singletons at class load, each keyed by a fixed int and wrapping a
 * dispatcher built with a small kind number. The matching content bodies are exposed as public
 * static methods that forward to private ones. Every private body has the same shape: it checks
 * the changed mask and skips if the composer allows; otherwise it opens a trace event, emits one
 * Text or Icon, and closes the trace. Four bodies take a RowScope and render labels, and four take
 * only a composer and render a title or icons. Four lambdas also have getters; the rest are
 * reached through their public fields.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SkipNextKt;
import androidx.compose.material.icons.filled.SkipPreviousKt;
import unnamed.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;

public abstract class ComposableSingletons {
    /**
     * Each key passed to composableLambdaInstance reappears as the first argument of
     * traceEventStart in one body, for example -1098599646 in the check-in label. Change both
     * together so traces keep matching their lambda.
     */
    public static final ComposableLambda checkInLambda = ComposableLambdaKt.composableLambdaInstance(-1098599646, false, new RowContentDispatcher(3));

    public static final ComposableLambda endLabelLambda = ComposableLambdaKt.composableLambdaInstance(289393480, false, new RowContentDispatcher(4));

    public static final ComposableLambda keepGoingLambda = ComposableLambdaKt.composableLambdaInstance(956775370, false, new RowContentDispatcher(5));

    /**
     * These four use ContentDispatcher with kinds 3 to 6, repeating RowContentDispatcher's numbers
     * but in a different class.
     */
    public static final ComposableLambda endWorkoutTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1423416945, false, new ContentDispatcher(3));

    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(881978238, false, new ContentDispatcher(4));

    public static final ComposableLambda previousIconLambda = ComposableLambdaKt.composableLambdaInstance(-1665377819, false, new ContentDispatcher(5));

    public static final ComposableLambda nextIconLambda = ComposableLambdaKt.composableLambdaInstance(1428426925, false, new ContentDispatcher(6));

    public static final ComposableLambda doneLambda = ComposableLambdaKt.composableLambdaInstance(-2063472805, false, new RowContentDispatcher(6));

    /**
     * Public entry points for the private bodies; each returns Unit.INSTANCE whether the body
     * skipped or emitted.
     */
    public static Unit checkInLabel(RowScope scope, Composer composer, int i) {
        return lambda__1098599646$lambda$0(scope, composer, i);
    }

    public static Unit endLabel(RowScope scope, Composer composer, int i) {
        return lambda_289393480$lambda$0(scope, composer, i);
    }

    public static Unit keepGoingLabel(RowScope scope, Composer composer, int i) {
        return lambda_956775370$lambda$0(scope, composer, i);
    }

    public static Unit nextIcon(Composer composer, int i) {
        return lambda_1428426925$lambda$0(composer, i);
    }

    public static Unit previousIcon(Composer composer, int i) {
        return lambda__1665377819$lambda$0(composer, i);
    }

    public static Unit endWorkoutTitle(Composer composer, int i) {
        return lambda__1423416945$lambda$0(composer, i);
    }

    public static Unit closeIcon(Composer composer, int i) {
        return lambda_881978238$lambda$0(composer, i);
    }

    public static Unit doneLabel(RowScope scope, Composer composer, int i) {
        return lambda__2063472805$lambda$0(scope, composer, i);
    }

    public static ComposableLambda getEndWorkoutTitleLambda() {
        return endWorkoutTitleLambda;
    }

    public static ComposableLambda getPreviousIconLambda() {
        return previousIconLambda;
    }

    public static ComposableLambda getNextIconLambda() {
        return nextIconLambda;
    }

    public static ComposableLambda getCloseIconLambda() {
        return closeIconLambda;
    }

    /**
     * Body carrying nextIconLambda's trace key: the default SkipNext vector, described as Skip and
     * tinted in the primary text color.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_1428426925$lambda$0(Composer composer, int i) {
        // Skips only when (i & 3) == 2 and the composer reports skipping: i = 2 can skip, while i
        // = 3 (bit 0 set) or i = 0 always emits.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // traceEventStart and traceEventEnd are each guarded by isTraceInProgress, so while
            // tracing stays on, every started event is closed within the same call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1428426925, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$CoachScreensKt.lambda$1428426925.<anonymous> (CoachScreens.kt:755)");
            }
            IconKt.Icon_ww6aTOc(SkipNextKt.getSkipNext(Icons.INSTANCE.getDefault()), "Skip", null,
                    AppColors.getTextPrimary(composer, 0), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_289393480$lambda$0(RowScope scope, Composer composer, int i) {
        // RowScope bodies test (i & 0x11) == 16 instead: i = 16 can skip, i = 17 never does, and i
        // = 0 also emits because bit 4 is clear.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(289393480, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$CoachScreensKt.lambda$289393480.<anonymous> (CoachScreens.kt:618)");
            }
            // AppColors.readable_ek8zF_U derives this label's color from a fixed Color literal and
            // the composer, rather than reading a named AppColors color.
            TextKt.Text__4IGK_g("End", null, AppColors.readable_ek8zF_U(ColorKt.Color(4294668677L), composer, 6), 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_881978238$lambda$0(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(881978238, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$CoachScreensKt.lambda$881978238.<anonymous> (CoachScreens.kt:642)");
            }
            // The close icon's content description is End, the same word as the End text label,
            // and it is tinted with the muted text color rather than the primary one.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "End", null,
                    AppColors.getTextMuted(composer, 0), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_956775370$lambda$0(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(956775370, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$CoachScreensKt.lambda$956775370.<anonymous> (CoachScreens.kt:619)");
            }
            // Keep going label in the purple text color, read through the composer.
            TextKt.Text__4IGK_g("Keep going", null, AppColors.getPurpleText(composer, 0), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__1098599646$lambda$0(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1098599646, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$CoachScreensKt.lambda$-1098599646.<anonymous> (CoachScreens.kt:256)");
            }
            // The check-in label is the only body that reads its color without the composer
            // (AppColors.getAccent()); it and Done are the two bold labels.
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text__4IGK_g("Check in to personalize", null, AppColors.getAccent(), 0L, null, bold, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__1423416945$lambda$0(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1423416945, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$CoachScreensKt.lambda$-1423416945.<anonymous> (CoachScreens.kt:616)");
            }
            // The only text body that takes no AppColors color, passing 0L in the color slot.
            TextKt.Text__4IGK_g("End workout?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirrors the next icon: same tint and flags, but the SkipPrevious vector described as
     * Previous.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__1665377819$lambda$0(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1665377819, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$CoachScreensKt.lambda$-1665377819.<anonymous> (CoachScreens.kt:747)");
            }
            IconKt.Icon_ww6aTOc(SkipPreviousKt.getSkipPrevious(Icons.INSTANCE.getDefault()), "Previous", null,
                    AppColors.getTextPrimary(composer, 0), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__2063472805$lambda$0(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2063472805, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$CoachScreensKt.lambda$-2063472805.<anonymous> (CoachScreens.kt:800)");
            }
            FontWeight bold = FontWeight.Companion.getBold();
            // Done label, bold, in the premium text color.
            TextKt.Text__4IGK_g("Done", null, AppColors.getPremiumText(composer, 0), 0L, null, bold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

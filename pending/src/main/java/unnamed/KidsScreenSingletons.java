/*
 * Holds the fixed composable lambdas that draw the kids screens' labels and section headers, each
 * created once at class load as a static ComposableLambda. Each field pairs a group key with a
 * dispatcher object, and the public invoke methods forward to private bodies that do the drawing.
 * Every body has the same shape: check the changed flags and the composer's skipping state, open a
 * trace section only while tracing is active, emit one text or header, close the trace, and
 * otherwise skip to the end of the group. All bodies return Unit.INSTANCE and never read their
 * scope argument.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;

/** Composable-lambda singletons for the kids screens. */
public abstract class KidsScreenSingletons {
    /**
     * The first argument is the group key. It equals the number in the matching body's name and
     * the key that body passes to traceEventStart, so change all three together. The false
     * argument creates the lambda untracked, and because the field is static final, one instance
     * serves every composition.
     */
    public static final ComposableLambda addChildButtonLabel = ComposableLambdaKt.composableLambdaInstance(769924675, false, new ComposableDispatcher4(20));
    public static final ComposableLambda removeButtonLabel = ComposableLambdaKt.composableLambdaInstance(317485696, false, new ComposableDispatcher4(27));
    /**
     * removeCancelLabel, pinCancelLabel and addCancelLabel all draw Cancel, yet each has its own
     * field and key, so editing one leaves the other two unchanged.
     */
    public static final ComposableLambda removeCancelLabel = ComposableLambdaKt.composableLambdaInstance(-1963636222, false, new ComposableDispatcher4(28));
    public static final ComposableLambda addButtonLabel = ComposableLambdaKt.composableLambdaInstance(1999482531, false, new ComposableDispatcher4(29));
    public static final ComposableLambda addCancelLabel = ComposableLambdaKt.composableLambdaInstance(-568339803, false, new ComposableRowDispatcher(0));
    /**
     * addChildTitle, nameFieldLabel and pinFieldLabel are the three fields whose keys belong to
     * scope-less bodies, which take only a composer and changed flags.
     */
    public static final ComposableLambda addChildTitle = ComposableLambdaKt.composableLambdaInstance(-84567766, false, new ComposeLambdaSwitch(20));
    public static final ComposableLambda nameFieldLabel = ComposableLambdaKt.composableLambdaInstance(592425403, false, new ComposeLambdaSwitch(18));
    public static final ComposableLambda okButtonLabel = ComposableLambdaKt.composableLambdaInstance(-654760487, false, new ComposableDispatcher4(21));
    public static final ComposableLambda pinCancelLabel = ComposableLambdaKt.composableLambdaInstance(292277399, false, new ComposableDispatcher4(22));
    public static final ComposableLambda pinFieldLabel = ComposableLambdaKt.composableLambdaInstance(1898890177, false, new ComposeLambdaSwitch(19));
    /**
     * The keys of the three header fields match bodies that receive a LazyItemScope rather than a
     * RowScope.
     */
    public static final ComposableLambda bedtimeStoriesHeader = ComposableLambdaKt.composableLambdaInstance(-646758838, false, new ComposableDispatcher4(23));
    public static final ComposableLambda bibleStoriesHeader = ComposableLambdaKt.composableLambdaInstance(1577573349, false, new ComposableDispatcher4(24));
    public static final ComposableLambda prayersHeader = ComposableLambdaKt.composableLambdaInstance(345922460, false, new ComposableDispatcher4(25));
    public static final ComposableLambda theEndLabel = ComposableLambdaKt.composableLambdaInstance(-1542454486, false, new ComposableDispatcher4(26));

    // Entry points invoked by the lambda dispatchers.
    public static Unit invokeOkButtonLabel(RowScope rowScope, Composer composer, int changed) { return lambda__654760487$lambda$0(rowScope, composer, changed); }
    /**
     * Scope-less entry points such as this pass only the composer and changed flags. Their bodies
     * test the low two bits of changed instead of mask 17.
     */
    public static Unit invokeAddChildTitle(Composer composer, int changed) { return lambda__84567766$lambda$0(composer, changed); }
    public static Unit invokePinCancelLabel(RowScope rowScope, Composer composer, int changed) { return lambda_292277399$lambda$0(rowScope, composer, changed); }
    public static Unit invokeAddButtonLabel(RowScope rowScope, Composer composer, int changed) { return lambda_1999482531$lambda$0(rowScope, composer, changed); }
    public static Unit invokeTheEndLabel(RowScope rowScope, Composer composer, int changed) { return lambda__1542454486$lambda$0(rowScope, composer, changed); }
    /**
     * Header entry points hand the lazy item scope on unchanged. The bodies never read it and draw
     * through kidHeader instead.
     */
    public static Unit invokePrayersHeader(LazyItemScope lazyItemScope, Composer composer, int changed) { return lambda_345922460$lambda$0(lazyItemScope, composer, changed); }
    public static Unit invokeBedtimeStoriesHeader(LazyItemScope lazyItemScope, Composer composer, int changed) { return lambda__646758838$lambda$0(lazyItemScope, composer, changed); }
    public static Unit invokeBibleStoriesHeader(LazyItemScope lazyItemScope, Composer composer, int changed) { return lambda_1577573349$lambda$0(lazyItemScope, composer, changed); }
    public static Unit invokeRemoveButtonLabel(RowScope rowScope, Composer composer, int changed) { return lambda_317485696$lambda$0(rowScope, composer, changed); }
    public static Unit invokeRemoveCancelLabel(RowScope rowScope, Composer composer, int changed) { return lambda__1963636222$lambda$0(rowScope, composer, changed); }
    public static Unit invokeAddChildButtonLabel(RowScope rowScope, Composer composer, int changed) { return lambda_769924675$lambda$0(rowScope, composer, changed); }
    public static Unit invokeNameFieldLabel(Composer composer, int changed) { return lambda_592425403$lambda$0(composer, changed); }
    public static Unit invokeAddCancelLabel(RowScope rowScope, Composer composer, int changed) { return lambda__568339803$lambda$0(rowScope, composer, changed); }
    public static Unit invokePinFieldLabel(Composer composer, int changed) { return lambda_1898890177$lambda$0(composer, changed); }

    /**
     * Draws the Bible stories list header by passing the composer and a fixed text to kidHeader.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_1577573349$lambda$0(LazyItemScope lazyItemScope, Composer composer, int changed) {
        // The body runs unless bit 0 is clear, bit 4 is set and the composer reports skipping. For
        // example, changed 16 while skipping jumps to the else branch, but 17 always runs, because
        // a set bit 0 makes the masked value differ from 16.
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            // The traceEventEnd call below is guarded by the same check, so each start opened here
            // is matched by an end. The string is only a label for the trace.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1577573349, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$KidsScreensKt.lambda$1577573349.<anonymous> (KidsScreens.kt:188)");
            }
            KidsScreensKt.kidHeader(composer, "\ud83d\udcd6 Bible stories");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping reuses what the previous composition recorded for this group instead of
            // emitting the header again.
            composer.skipToGroupEnd();
        }
        // Unit.INSTANCE is returned so the body matches a Kotlin function that returns Unit.
        return Unit.INSTANCE;
    }

    /**
     * Draws the 4 digits field label with every styling argument left at its default.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_1898890177$lambda$0(Composer composer, int changed) {
        // With no scope parameter, only the low two bits matter. Changed 2 while skipping jumps to
        // the else branch, while 0, 1 or 3 runs the body.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1898890177, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$KidsScreensKt.lambda$1898890177.<anonymous> (KidsScreens.kt:135)");
            }
            // The bodies that also pass a color use 131066, and the bold accent one uses 131034,
            // instead of this 131070. The trailing mask therefore changes whenever arguments are
            // added and must be updated with them.
            PremiumTextKt.Text__4IGK_g("4 digits", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the Add label inside a row. The RowScope is not used.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_1999482531$lambda$0(RowScope rowScope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1999482531, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$KidsScreensKt.lambda$1999482531.<anonymous> (KidsScreens.kt:122)");
            }
            PremiumTextKt.Text__4IGK_g("Add", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws Cancel. lambda__1963636222 and lambda__568339803 draw the same text under their own
     * keys.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_292277399$lambda$0(RowScope rowScope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(292277399, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$KidsScreensKt.lambda$292277399.<anonymous> (KidsScreens.kt:141)");
            }
            PremiumTextKt.Text__4IGK_g("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the Remove label inside a row, with default styling.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_317485696$lambda$0(RowScope rowScope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(317485696, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$KidsScreensKt.lambda$317485696.<anonymous> (KidsScreens.kt:94)");
            }
            PremiumTextKt.Text__4IGK_g("Remove", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the Prayers list header through kidHeader.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_345922460$lambda$0(LazyItemScope lazyItemScope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(345922460, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$KidsScreensKt.lambda$345922460.<anonymous> (KidsScreens.kt:190)");
            }
            KidsScreensKt.kidHeader(composer, "\ud83d\ude4f Prayers");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the First name or nickname field label, leaving all styling at defaults.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_592425403$lambda$0(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(592425403, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$KidsScreensKt.lambda$592425403.<anonymous> (KidsScreens.kt:110)");
            }
            PremiumTextKt.Text__4IGK_g("First name or nickname", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the add-a-child label in the accent color from AppColors with bold weight. It is the
     * only body here that sets a font weight.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_769924675$lambda$0(RowScope rowScope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(769924675, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$KidsScreensKt.lambda$769924675.<anonymous> (KidsScreens.kt:86)");
            }
            // Because color and font weight are supplied, both the 196614 changed flags and the
            // 131034 mask differ from the plain labels' 6 and 131070. Keep them in step with the
            // argument list.
            PremiumTextKt.Text__4IGK_g("+ Add a child", null, AppColors.getAccent(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the closing line of a story, choosing its color from the current theme.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__1542454486$lambda$0(RowScope rowScope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1542454486, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$KidsScreensKt.lambda$-1542454486.<anonymous> (KidsScreens.kt:204)");
            }
            long color;
            // In the dark theme the color comes from groupedThemeColor with key -535042411.
            // Otherwise the constant lightTextColor is used.
            if (ThemeKt.getPremiumDark(composer, 0)) {
                color = ShapeModifiers.groupedThemeColor(composer, -535042411, composer, 0);
            } else {
                // The empty replace group gives the light branch a group of its own, keyed apart
                // from the key handed to groupedThemeColor in the dark branch.
                composer.startReplaceGroup(-535041872);
                composer.endReplaceGroup();
                color = KidsScreensKt.lightTextColor;
            }
            // The chosen color is passed as the third argument, and the remaining styling stays at
            // defaults.
            PremiumTextKt.Text__4IGK_g("The end! \ud83c\udf1f", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws Cancel inside a row, with the same text as lambda_292277399 but its own key.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__1963636222$lambda$0(RowScope rowScope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1963636222, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$KidsScreensKt.lambda$-1963636222.<anonymous> (KidsScreens.kt:95)");
            }
            PremiumTextKt.Text__4IGK_g("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a third Cancel label, under its own key.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__568339803$lambda$0(RowScope rowScope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-568339803, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$KidsScreensKt.lambda$-568339803.<anonymous> (KidsScreens.kt:123)");
            }
            PremiumTextKt.Text__4IGK_g("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the Bedtime stories list header through kidHeader.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__646758838$lambda$0(LazyItemScope lazyItemScope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-646758838, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$KidsScreensKt.lambda$-646758838.<anonymous> (KidsScreens.kt:178)");
            }
            KidsScreensKt.kidHeader(composer, "\ud83c\udf19 Bedtime stories");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the OK label inside a row.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__654760487$lambda$0(RowScope rowScope, Composer composer, int changed) {
        if ((changed & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-654760487, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$KidsScreensKt.lambda$-654760487.<anonymous> (KidsScreens.kt:140)");
            }
            PremiumTextKt.Text__4IGK_g("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the add-a-child title in the theme's primary text color.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__84567766$lambda$0(Composer composer, int changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-84567766, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$KidsScreensKt.lambda$-84567766.<anonymous> (KidsScreens.kt:107)");
            }
            // The color is looked up through ThemeKt.getTextPrimary with the current composer each
            // time the body runs, rather than being stored in the field.
            PremiumTextKt.Text__4IGK_g("Add a child", null, ThemeKt.getTextPrimary(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

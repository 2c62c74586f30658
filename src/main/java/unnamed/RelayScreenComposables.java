/*
 * Keeps twelve composable lambdas for a relay screen as static singletons, each a ComposableLambda
 * made once with a fixed key, plus public static methods that forward straight to private body
 * methods. The bodies draw fixed content: a back-arrow icon, button labels such as Cancel, Create,
 * Leave and Stay, a leave-confirmation title and message, and a Recent passes header. Each body
 * first tests the changed flags in i together with composer.getSkipping(), and only when skipping
 * is not allowed does it draw, bracketed by trace calls that run only while tracing is in
 * progress.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import unnamed.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import unnamed.Color;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

public abstract class RelayScreenComposables {
    /**
     * Every field is built with composableLambdaInstance and tracked set to false, and its key
     * equals the trace key of the body with the matching name, for example 1286053316 for
     * backIconBody, so keep the two in step when editing either.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(1286053316, false, new ComposableSingletonIndex(1));
    public static final ComposableLambda joinWithCodeLambda = ComposableLambdaKt.composableLambdaInstance(1643980035, false, new SingleRowLambda(1));
    public static final ComposableLambda passBatonLambda = ComposableLambdaKt.composableLambdaInstance(-602696181, false, new SingleRowLambda(2));
    public static final ComposableLambda recentPassesLambda = ComposableLambdaKt.composableLambdaInstance(-229806167, false, new SingleRowLambda(3));
    public static final ComposableLambda leaveRelayLambda = ComposableLambdaKt.composableLambdaInstance(-1478265782, false, new SingleRowLambda(4));
    public static final ComposableLambda leaveLambda = ComposableLambdaKt.composableLambdaInstance(-235518077, false, new SingleRowLambda(5));
    public static final ComposableLambda stayLambda = ComposableLambdaKt.composableLambdaInstance(-2066222783, false, new SingleRowLambda(6));
    public static final ComposableLambda leaveRelayConfirmLambda = ComposableLambdaKt.composableLambdaInstance(1359846684, false, new ComposableSingletonIndex(3));
    public static final ComposableLambda batonKeepsGoingLambda = ComposableLambdaKt.composableLambdaInstance(-1702989317, false, new ComposableSingletonIndex(2));
    public static final ComposableLambda getFaithPlanLambda = ComposableLambdaKt.composableLambdaInstance(-1219104470, false, new ComposableLambdaIndex(28));
    public static final ComposableLambda createLambda = ComposableLambdaKt.composableLambdaInstance(-1165431718, false, new ComposableLambdaIndex(29));
    public static final ComposableLambda cancelLambda = ComposableLambdaKt.composableLambdaInstance(-2088599144, false, new SingleRowLambda(0));

    /**
     * Each forwarder gives other code a plain static entry to its body, passing the Composer and
     * the changed flags i through untouched.
     */
    public static Unit batonKeepsGoing(Composer composer, int i) {
        return batonKeepsGoingBody(composer, i);
    }

    public static Unit backIcon(Composer composer, int i) {
        return backIconBody(composer, i);
    }

    public static Unit recentPasses(LazyItemScope lazyItemScope, Composer composer, int i) {
        return recentPassesBody(lazyItemScope, composer, i);
    }

    public static Unit cancel(RowScope rowScope, Composer composer, int i) {
        return cancelBody(rowScope, composer, i);
    }

    public static Unit passBaton(RowScope rowScope, Composer composer, int i) {
        return passBatonBody(rowScope, composer, i);
    }

    public static Unit joinWithCode(RowScope rowScope, Composer composer, int i) {
        return joinWithCodeBody(rowScope, composer, i);
    }

    public static Unit leaveRelay(RowScope rowScope, Composer composer, int i) {
        return leaveRelayBody(rowScope, composer, i);
    }

    public static Unit leaveRelayConfirm(Composer composer, int i) {
        return leaveRelayConfirmBody(composer, i);
    }

    public static Unit leave(RowScope rowScope, Composer composer, int i) {
        return leaveBody(rowScope, composer, i);
    }

    public static Unit stay(RowScope rowScope, Composer composer, int i) {
        return stayBody(rowScope, composer, i);
    }

    public static Unit getFaithPlan(RowScope rowScope, Composer composer, int i) {
        return getFaithPlanBody(rowScope, composer, i);
    }

    public static Unit create(RowScope rowScope, Composer composer, int i) {
        return createBody(rowScope, composer, i);
    }

    /**
     * Draws the default arrow-back icon tinted with ThemeKt's muted text color, passing no
     * description and no modifier.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit backIconBody(Composer composer, int i) {
        // For lambdas without a receiver the low two bits of i are tested: i = 2 with a skipping
        // composer takes the skip branch, while i = 3 (3 & 3 = 3) or a composer that is not
        // skipping draws the content.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // traceEventStart gets the same key as the field plus i, opening the trace section
                // that traceEventEnd below closes.
                ComposerKt.traceEventStart(1286053316, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FamilyRelayScreenKt.lambda$1286053316.<anonymous> (FamilyRelayScreen.kt:45)");
            }
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), (String) null, (Modifier) null, ThemeKt.getTextMuted(composer, 0), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping jumps the composer past this group, so the content drawn earlier stays as
            // it was.
            composer.skipToGroupEnd();
        }
        // Unit is returned on both branches so the body fits the lambda's return type.
        return Unit.INSTANCE;
    }

    /**
     * Shows the message that the relay continues for the rest of the family and that the user can
     * rejoin with the code; no styling arguments are set.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit batonKeepsGoingBody(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1702989317, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FamilyRelayScreenKt.lambda$-1702989317.<anonymous> (FamilyRelayScreen.kt:188)");
            }
            // The last argument is the defaults mask for Text: 131070 appears wherever only the
            // text string is passed, and each explicit argument lowers it, as the other bodies
            // show.
            TextKt.Text__4IGK_g("The baton keeps going with the rest of your family. You can join again with the code.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel label drawn in the theme's muted text color.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit cancelBody(RowScope rowScope, Composer composer, int i) {
        // With a scope receiver the test uses mask 17 instead: i = 16 with a skipping composer
        // skips, while i = 17 (17 & 17 = 17) always draws. The rowScope itself is never read.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2088599144, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FamilyRelayScreenKt.lambda$-2088599144.<anonymous> (FamilyRelayScreen.kt:257)");
            }
            // Passing a color here goes with mask 131066, which is 4 less than the text-only
            // 131070.
            TextKt.Text__4IGK_g("Cancel", null, ThemeKt.getTextMuted(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Create label in bold, colored with ThemeKt's purple text color.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit createBody(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1165431718, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FamilyRelayScreenKt.lambda$-1165431718.<anonymous> (FamilyRelayScreen.kt:256)");
            }
            // Color and bold weight are both given, so the mask drops to 131034, 36 below 131070.
            TextKt.Text__4IGK_g("Create", null, ThemeKt.getPurpleText(composer, 0), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Bold white Get the Faith plan label; the white comes from Color.Companion, not from the
     * theme.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit getFaithPlanBody(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1219104470, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FamilyRelayScreenKt.lambda$-1219104470.<anonymous> (FamilyRelayScreen.kt:233)");
            }
            TextKt.Text__4IGK_g("Get the Faith plan", null, Color.Companion.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Plain Join with code label using the Text defaults for color and size.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit joinWithCodeBody(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1643980035, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FamilyRelayScreenKt.lambda$1643980035.<anonymous> (FamilyRelayScreen.kt:76)");
            }
            TextKt.Text__4IGK_g("Join with code", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Leave label in the theme's warning color, the only body here that reads that color.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit leaveBody(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-235518077, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FamilyRelayScreenKt.lambda$-235518077.<anonymous> (FamilyRelayScreen.kt:189)");
            }
            TextKt.Text__4IGK_g("Leave", null, ThemeKt.getWarning(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Leave this relay label in muted color at 13 sp; the fixed font size goes with mask 131058,
     * 12 below 131070.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit leaveRelayBody(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1478265782, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FamilyRelayScreenKt.lambda$-1478265782.<anonymous> (FamilyRelayScreen.kt:184)");
            }
            TextKt.Text__4IGK_g("Leave this relay", null, ThemeKt.getTextMuted(composer, 0), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Title of the leave confirmation; it has no receiver, so it uses the two-bit skip test like
     * backIconBody.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit leaveRelayConfirmBody(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1359846684, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FamilyRelayScreenKt.lambda$1359846684.<anonymous> (FamilyRelayScreen.kt:187)");
            }
            TextKt.Text__4IGK_g("Leave this relay?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Stay label with every Text default; no color is set on it.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit stayBody(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2066222783, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FamilyRelayScreenKt.lambda$-2066222783.<anonymous> (FamilyRelayScreen.kt:190)");
            }
            TextKt.Text__4IGK_g("Stay", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Bold white Pass the Baton label, built like getFaithPlanBody apart from its text.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit passBatonBody(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-602696181, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FamilyRelayScreenKt.lambda$-602696181.<anonymous> (FamilyRelayScreen.kt:147)");
            }
            TextKt.Text__4IGK_g("Pass the Baton", null, Color.Companion.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Header item for a lazy list: ComposeHelpers.addSpacer is called with 16 before the Recent
     * passes text, which is muted, 12 sp and semi-bold, and with 8 after it.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit recentPassesBody(LazyItemScope lazyItemScope, Composer composer, int i) {
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-229806167, i, -1, "com.alvalio.app.ui.screens.ComposableSingletons$FamilyRelayScreenKt.lambda$-229806167.<anonymous> (FamilyRelayScreen.kt:172)");
            }
            Modifier.Companion companion = Modifier.Companion;
            ComposeHelpers.addSpacer(16, 6, composer, companion);
            TextKt.Text__4IGK_g("Recent passes", null, ThemeKt.getTextMuted(composer, 0), TextUnitKt.getSp(12), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // Here traceEventEnd runs when the second addSpacer call returns true, not after an
            // isTraceInProgress check as in the other bodies.
            if (ComposeHelpers.addSpacer(8, 6, composer, companion)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Provides fixed button labels and the back icon for the partner coaching screen as composable
 * lambdas held in static fields. Each field is built once at class load from a group key and a
 * body object picked by a numeric selector. The public Content methods forward to private Body
 * methods. Each Body method draws one text label or the back icon and returns Unit. Every body
 * follows the same steps: it skips when the composer reports nothing changed; otherwise it opens
 * an optional trace section, emits its content and closes the trace.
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
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;

public abstract class PartnerCoachingComposables {

    /**
     * Its group key also appears as the trace id in backIconBody. This is the only field built
     * from ContentLambdaBodyJ, and its body takes no RowScope.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(965454308, false, new ContentLambdaBodyJ(26));

    /**
     * This field and the eight after it use PartnerRowContentLambdas with selectors 25 to 29 and
     * then 0 to 3. Each group key matches the trace id of one Body method below.
     */
    public static final ComposableLambda tryAgainLambda = ComposableLambdaKt.composableLambdaInstance(278159874, false, new PartnerRowContentLambdas(25));

    public static final ComposableLambda haveCodeLambda = ComposableLambdaKt.composableLambdaInstance(-379273680, false, new PartnerRowContentLambdas(26));

    public static final ComposableLambda inviteMyPartnerLambda = ComposableLambdaKt.composableLambdaInstance(-1896031810, false, new PartnerRowContentLambdas(27));

    public static final ComposableLambda yesAllowLambda = ComposableLambdaKt.composableLambdaInstance(-893176743, false, new PartnerRowContentLambdas(28));

    public static final ComposableLambda notMyPartnerLambda = ComposableLambdaKt.composableLambdaInstance(924781250, false, new PartnerRowContentLambdas(29));

    public static final ComposableLambda pauseSharingLambda = ComposableLambdaKt.composableLambdaInstance(1031183582, false, new PartnerRowContentLambdas(0));

    public static final ComposableLambda resumeSharingLambda = ComposableLambdaKt.composableLambdaInstance(320688725, false, new PartnerRowContentLambdas(1));

    public static final ComposableLambda revokeLambda = ComposableLambdaKt.composableLambdaInstance(902598087, false, new PartnerRowContentLambdas(2));

    public static final ComposableLambda seePlansLambda = ComposableLambdaKt.composableLambdaInstance(975905118, false, new PartnerRowContentLambdas(3));

    /**
     * These forwarders let code outside the class reach the private bodies; the RowScope receiver
     * is passed through, and no body uses it.
     */
    public static Unit seePlansContent(RowScope RowComposable, Composer $composer, int $changed) {
        return seePlansBody(RowComposable, $composer, $changed);
    }

    public static Unit tryAgainContent(RowScope RowComposable, Composer $composer, int $changed) {
        return tryAgainBody(RowComposable, $composer, $changed);
    }

    public static Unit notMyPartnerContent(RowScope TextButton, Composer $composer, int $changed) {
        return notMyPartnerBody(TextButton, $composer, $changed);
    }

    public static Unit resumeSharingContent(RowScope TextButton, Composer $composer, int $changed) {
        return resumeSharingBody(TextButton, $composer, $changed);
    }

    public static Unit backIconContent(Composer $composer, int $changed) {
        return backIconBody($composer, $changed);
    }

    public static Unit pauseSharingContent(RowScope TextButton, Composer $composer, int $changed) {
        return pauseSharingBody(TextButton, $composer, $changed);
    }

    public static Unit revokeContent(RowScope TextButton, Composer $composer, int $changed) {
        return revokeBody(TextButton, $composer, $changed);
    }

    public static Unit haveCodeContent(RowScope TextButton, Composer $composer, int $changed) {
        return haveCodeBody(TextButton, $composer, $changed);
    }

    public static Unit inviteMyPartnerContent(RowScope Button, Composer $composer, int $changed) {
        return inviteMyPartnerBody(Button, $composer, $changed);
    }

    public static Unit yesAllowContent(RowScope TextButton, Composer $composer, int $changed) {
        return yesAllowBody(TextButton, $composer, $changed);
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit pauseSharingBody(RowScope TextButton, Composer $composer, int $changed) {
        // When the masked changed bits report no change and the composer is skipping, the label
        // drawn before is kept and nothing is emitted again.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Trace calls run only while a trace is recording, and the start and end calls always
            // sit in the same branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1031183582, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$PartnerCoachingScreenKt.lambda$1031183582.<anonymous> (PartnerCoachingScreen.kt:190)");
            }

            // Gold theme text color with Text defaults for size and weight.
            PremiumTextKt.Text__4IGK_g("Pause sharing", null, ThemeKt.getGoldText($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit tryAgainBody(RowScope TextButton, Composer $composer, int $changed) {
        // The same skip test as the other row bodies, since this body receives the same RowScope
        // and changed arguments.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(278159874, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$PartnerCoachingScreenKt.lambda$278159874.<anonymous> (PartnerCoachingScreen.kt:92)");
            }

            // The only label whose color comes from ThemeKt.readable_ek8zF_U applied to a fixed
            // color, drawn semi-bold.
            PremiumTextKt.Text__4IGK_g("Try again", null, ThemeKt.readable_ek8zF_U(ColorKt.Color(4294210230L), $composer, 6), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit resumeSharingBody(RowScope TextButton, Composer $composer, int $changed) {
        // Skips recomposition under the same condition as the other row bodies.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(320688725, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$PartnerCoachingScreenKt.lambda$320688725.<anonymous> (PartnerCoachingScreen.kt:192)");
            }

            // Green theme text color, the same one used for "Yes, allow".
            PremiumTextKt.Text__4IGK_g("Resume sharing", null, ThemeKt.getGreenText($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit revokeBody(RowScope TextButton, Composer $composer, int $changed) {
        // The same skip test and trace pairing as the other row bodies.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(902598087, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$PartnerCoachingScreenKt.lambda$902598087.<anonymous> (PartnerCoachingScreen.kt:195)");
            }

            // Warning theme color, shared with "Not my partner".
            PremiumTextKt.Text__4IGK_g("Revoke", null, ThemeKt.getWarning($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit notMyPartnerBody(RowScope TextButton, Composer $composer, int $changed) {
        // The same skip test and trace pairing as the other row bodies.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(924781250, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$PartnerCoachingScreenKt.lambda$924781250.<anonymous> (PartnerCoachingScreen.kt:178)");
            }

            // Warning theme color, like "Revoke"; next to it, "Yes, allow" uses green.
            PremiumTextKt.Text__4IGK_g("Not my partner", null, ThemeKt.getWarning($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit backIconBody(Composer $composer, int $changed) {
        // This body has no RowScope receiver, so its skip test masks a smaller set of bits than
        // the row bodies.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(965454308, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$PartnerCoachingScreenKt.lambda$965454308.<anonymous> (PartnerCoachingScreen.kt:69)");
            }

            // Default-style back arrow in the muted theme color; "Back" is passed as the icon's
            // content description.
            IconKt.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), "Back", null, ThemeKt.getTextMuted($composer, 0), $composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit seePlansBody(RowScope TextButton, Composer $composer, int $changed) {
        // The same skip test and trace pairing as the other row bodies.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(975905118, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$PartnerCoachingScreenKt.lambda$975905118.<anonymous> (PartnerCoachingScreen.kt:288)");
            }

            // The only label fixed to white instead of a theme color, drawn bold.
            PremiumTextKt.Text__4IGK_g("See the plans", null, Color.Companion.getWhite_0d7_KjU(), 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 196998, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit inviteMyPartnerBody(RowScope Button, Composer $composer, int $changed) {
        // The same skip test and trace pairing as the other row bodies.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1896031810, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$PartnerCoachingScreenKt.lambda$-1896031810.<anonymous> (PartnerCoachingScreen.kt:118)");
            }

            // Unlike the other labels, this one looks up no theme color and sets no weight.
            PremiumTextKt.Text__4IGK_g("Invite my partner", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit haveCodeBody(RowScope TextButton, Composer $composer, int $changed) {
        // The same skip test and trace pairing as the other row bodies.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-379273680, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$PartnerCoachingScreenKt.lambda$-379273680.<anonymous> (PartnerCoachingScreen.kt:115)");
            }

            // Purple theme text color with default weight.
            PremiumTextKt.Text__4IGK_g("I have a code", null, ThemeKt.getPurpleText($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit yesAllowBody(RowScope TextButton, Composer $composer, int $changed) {
        // The same skip test and trace pairing as the other row bodies.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-893176743, $changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$PartnerCoachingScreenKt.lambda$-893176743.<anonymous> (PartnerCoachingScreen.kt:177)");
            }

            // Green theme text color, shared with "Resume sharing".
            PremiumTextKt.Text__4IGK_g("Yes, allow", null, ThemeKt.getGreenText($composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        return Unit.INSTANCE;
    }
}

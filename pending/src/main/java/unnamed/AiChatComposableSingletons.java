/*
 * Defines five fixed Compose lambdas for a chat screen: a send icon, copy and share labels placed
 * in a row, a typing-indicator item in a lazy list, and a label offering to turn smart features
 * on. Each field wraps a factory object in a ComposableLambda built once when the class loads. The
 * public static methods forward to the private bodies so code outside the class can reach them.
 * Every body follows one pattern: skip if Compose allows it, otherwise open a trace section while
 * tracing, emit the content, then close the trace.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SendKt;
import unnamed.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.Color;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

public abstract class AiChatComposableSingletons {
    /**
     * Each field is built once at class load with tracked set to false, so every caller shares one
     * instance; the first number is the group key, which reappears in the matching body's
     * traceEventStart call.
     */
    public static final ComposableLambda shareLabelLambda = ComposableLambdaKt.composableLambdaInstance(-251591315, false, new ComposableLambdaFactory(6));
    public static final ComposableLambda typingIndicatorLambda = ComposableLambdaKt.composableLambdaInstance(-71794196, false, new ComposableLambdaFactory(7));
    public static final ComposableLambda smartFeaturesLabelLambda = ComposableLambdaKt.composableLambdaInstance(-822347179, false, new ComposableLambdaFactory(8));
    /**
     * Unlike its neighbours this instance uses ComposableLambdaFactoryK, and its body takes no row
     * or list scope.
     */
    public static final ComposableLambda sendIconLambda = ComposableLambdaKt.composableLambdaInstance(1468595619, false, new ComposableLambdaFactoryK(10));
    public static final ComposableLambda copyLabelLambda = ComposableLambdaKt.composableLambdaInstance(787158020, false, new ComposableLambdaFactory(5));

    // Static bridges to the composable bodies below.
    public static Unit typingIndicator(LazyItemScope scope, Composer composer, int i) {
        // Each bridge always returns Unit.INSTANCE, whichever branch the body takes.
        return typingIndicatorContent(scope, composer, i);
    }

    public static Unit copyLabel(RowScope scope, Composer composer, int i) {
        return copyLabelContent(scope, composer, i);
    }

    public static Unit shareLabel(RowScope scope, Composer composer, int i) {
        return shareLabelContent(scope, composer, i);
    }

    /**
     * Has no scope parameter, like sendIconContent, whose skip test therefore masks i with 3
     * rather than 17.
     */
    public static Unit sendIcon(Composer composer, int i) {
        return sendIconContent(composer, i);
    }

    public static Unit smartFeaturesLabel(RowScope scope, Composer composer, int i) {
        return smartFeaturesLabelContent(scope, composer, i);
    }

    /**
     * Draws the default filled Send icon tinted white, with a localized "Send" content description
     * for accessibility services; the null third argument is left to the callee's default.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit sendIconContent(Composer composer, int i) {
        // i carries Compose's change flags; when they show nothing forcing a redraw and the
        // composer reports it may skip, the earlier output is kept and nothing below runs.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls fire only while a trace is recording, so ordinary runs pay just this
            // check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1468595619, i, -1, "com.trailmark.app.ui.screens.ComposableSingletons$AiChatScreenKt.lambda$1468595619.<anonymous> (AiChatScreen.kt:220)");
            }
            IconKt.Icon_ww6aTOc(SendKt.getSend(Icons.INSTANCE.getDefault()), StringResources.localize("Send"), null, Color.Companion.getWhite_0d7_KjU(), composer, 3072, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "↗ Share" in the theme's muted text color at 13sp, matching copyLabelContent except
     * for the text.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit shareLabelContent(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-251591315, i, -1, "com.trailmark.app.ui.screens.ComposableSingletons$AiChatScreenKt.lambda$-251591315.<anonymous> (AiChatScreen.kt:149)");
            }
            PremiumTextKt.Text__4IGK_g("↗ Share", null, ThemeKt.getTextMuted(composer, 0), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders one lazy-list item by handing the composer to AiChatScreenKt.renderTypingIndicator;
     * the item scope itself goes unused.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit typingIndicatorContent(LazyItemScope lazyItemScope, Composer composer, int i) {
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-71794196, i, -1, "com.trailmark.app.ui.screens.ComposableSingletons$AiChatScreenKt.lambda$-71794196.<anonymous> (AiChatScreen.kt:157)");
            }
            AiChatScreenKt.renderTypingIndicator(composer);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows only the string "Turn smart features on", with no muted color or 13sp size given,
     * unlike the copy and share labels.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit smartFeaturesLabelContent(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-822347179, i, -1, "com.trailmark.app.ui.screens.ComposableSingletons$AiChatScreenKt.lambda$-822347179.<anonymous> (AiChatScreen.kt:381)");
            }
            PremiumTextKt.Text__4IGK_g("Turn smart features on", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows "📋 Copy" with the same muted color and 13sp size as the share label, so a restyle of
     * one usually needs the other.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit copyLabelContent(RowScope rowScope, Composer composer, int i) {
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(787158020, i, -1, "com.trailmark.app.ui.screens.ComposableSingletons$AiChatScreenKt.lambda$787158020.<anonymous> (AiChatScreen.kt:145)");
            }
            PremiumTextKt.Text__4IGK_g("📋 Copy", null, ThemeKt.getTextMuted(composer, 0), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds the fixed text content for a body and energy log screen: a delete dialog's title, message
 * and two button labels, a how-it-works section, a get-help section and a note label. Each piece
 * is created once as a ComposableLambda whose key matches the trace key in its private content
 * method, and a public invoke method forwards to that private method. Every content method has the
 * same shape: it skips when the change flags and the composer allow it, and otherwise emits its
 * content inside an optional trace event.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;
import kotlin.Unit;

public abstract class BodyEnergyComposables {
    /**
     * The first argument of composableLambdaInstance is the group key, and it equals the key
     * passed to traceEventStart in the matching content method; for example, -650512190 appears
     * both here and in deleteButtonLabelContent. The false argument creates each lambda untracked.
     */
    public static final ComposableLambda DeleteButtonLabel = ComposableLambdaKt.composableLambdaInstance(-650512190, false, new RowItemLambda(5));
    public static final ComposableLambda CancelButtonLabel = ComposableLambdaKt.composableLambdaInstance(-1261781248, false, new RowItemLambda(6));
    /**
     * The dialog title, the message and the note label wrap ComposableDispatcher3 with indexes 18,
     * 19 and 20. The other four wrap RowItemLambda with indexes 5 to 8.
     */
    public static final ComposableLambda DeleteTitle = ComposableLambdaKt.composableLambdaInstance(1782600219, false, new ComposableDispatcher3(18));
    public static final ComposableLambda DeleteMessage = ComposableLambdaKt.composableLambdaInstance(1476965690, false, new ComposableDispatcher3(19));
    public static final ComposableLambda HowItWorksSection = ComposableLambdaKt.composableLambdaInstance(1067136719, false, new RowItemLambda(7));
    public static final ComposableLambda GetHelpSection = ComposableLambdaKt.composableLambdaInstance(160820304, false, new RowItemLambda(8));
    public static final ComposableLambda NoteLabel = ComposableLambdaKt.composableLambdaInstance(-390676545, false, new ComposableDispatcher3(20));

    /**
     * The invoke methods are the public entry points. Each one returns the Unit from its private
     * content method and does no other work.
     */
    public static Unit invokeGetHelpSection(ColumnScope scope, Composer composer, int changed) {
        return getHelpSectionContent(scope, composer, changed);
    }

    public static Unit invokeHowItWorksSection(ColumnScope scope, Composer composer, int changed) {
        return howItWorksSectionContent(scope, composer, changed);
    }

    public static Unit invokeDeleteMessage(Composer composer, int changed) {
        return deleteMessageContent(composer, changed);
    }

    public static Unit invokeCancelButtonLabel(RowScope scope, Composer composer, int changed) {
        return cancelButtonLabelContent(scope, composer, changed);
    }

    public static Unit invokeDeleteButtonLabel(RowScope scope, Composer composer, int changed) {
        return deleteButtonLabelContent(scope, composer, changed);
    }

    public static Unit invokeDeleteTitle(Composer composer, int changed) {
        return deleteTitleContent(composer, changed);
    }

    public static Unit invokeNoteLabel(Composer composer, int changed) {
        return noteLabelContent(composer, changed);
    }

    /**
     * Renders a semibold 14 sp heading in the theme's primary text color, then a spacer, then five
     * bullets marked with a check mark in the accent color. The body is skipped only when (changed
     * & 0x11) equals 16 and the composer allows skipping: changed 16 gives 16 and may skip, while
     * changed 17 gives 17 and the body runs.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit howItWorksSectionContent(ColumnScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and trace end are each guarded by isTraceInProgress, so an event is
            // closed only when tracing is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1067136719, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$BodyEnergyScreenKt.lambda$1067136719.<anonymous> (BodyEnergyScreen.kt:62)");
            }
            long textPrimary = ThemeKt.getTextPrimary(composer, 0);
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            PremiumTextKt.Text__4IGK_g("How it works", null, textPrimary, TextUnitKt.getSp(14), null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            ComposeHelpers.addSpacer(6, 6, composer, Modifier.Companion);
            // The bullet list is built from five fixed strings on every run of this body.
            CareKitKt.CareBullets_XO_JAsU(ListUtils.listOf(new String[]{"A five-second check each day: energy, pain, sleep, mood, and whether it's a flare.", "A flare or an empty day becomes a rest day: no step goal, and your walking streak is safe.", "A low day eases your goal, so you're never pushed into a crash.", "Over time you see your own patterns, and can share a 30-day summary with your doctor.", "It stays on this phone. It's a log, not medical advice."}), "\u2713", BodyEnergyKt.getAccentColor(), composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the delete dialog's warning text with default styling. Content with no scope tests
     * (changed & 3) == 2 instead: changed 2 may skip, while changed 3, with bit 0 set, runs the
     * body.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit deleteMessageContent(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1476965690, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$BodyEnergyScreenKt.lambda$1476965690.<anonymous> (BodyEnergyScreen.kt:48)");
            }
            PremiumTextKt.Text__4IGK_g("This removes every day you've logged on this phone. It can't be undone.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows a title, a spacer and InsightEngine2.warningSigns as bullets marked "!" in the
     * secondary color. The bullet items come from InsightEngine2, so changing them there changes
     * this section.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit getHelpSectionContent(ColumnScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(160820304, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$BodyEnergyScreenKt.lambda$160820304.<anonymous> (BodyEnergyScreen.kt:135)");
            }
            CareKitKt.CareTitle("\ud83d\udea8 Get help", composer, 6);
            ComposeHelpers.addSpacer(4, 6, composer, Modifier.Companion);
            List energyLabels = InsightEngine2.energyLabels;
            CareKitKt.CareBullets_XO_JAsU(InsightEngine2.warningSigns, "!", BodyEnergyKt.getSecondaryColor(), composer, 432);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dialog title text, using the same skip rule as deleteMessageContent.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit deleteTitleContent(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1782600219, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$BodyEnergyScreenKt.lambda$1782600219.<anonymous> (BodyEnergyScreen.kt:47)");
            }
            PremiumTextKt.Text__4IGK_g("Delete your Body & energy log?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Label for the cancel row button, using the 0x11 skip rule shared by every row-scoped or
     * column-scoped body here.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit cancelButtonLabelContent(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1261781248, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$BodyEnergyScreenKt.lambda$-1261781248.<anonymous> (BodyEnergyScreen.kt:50)");
            }
            PremiumTextKt.Text__4IGK_g("Cancel", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Note label text with default styling, using the (changed & 3) skip rule.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit noteLabelContent(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-390676545, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$BodyEnergyScreenKt.lambda$-390676545.<anonymous> (BodyEnergyScreen.kt:261)");
            }
            PremiumTextKt.Text__4IGK_g("A note (optional)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The Delete label is the only button label here given its own color, the secondary color;
     * Cancel uses the default color.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit deleteButtonLabelContent(RowScope scope, Composer composer, int changed) {
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-650512190, changed, -1, "com.alvalio.app.ui.screens.ComposableSingletons$BodyEnergyScreenKt.lambda$-650512190.<anonymous> (BodyEnergyScreen.kt:49)");
            }
            PremiumTextKt.Text__4IGK_g("Delete", null, BodyEnergyKt.getSecondaryColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds the fixed labels, titles, placeholders and messages of the habit circles screen as shared
 * composable lambdas, with public static entry points that draw each one. Each public field is a
 * ComposableLambda built once when the class loads, and the getters hand back those same
 * instances. Each render method is a thin public wrapper over a private composable body. Each body
 * first decides whether recomposition may be skipped, then, between optional trace markers, emits
 * its text with colours taken from HabitColors or a fixed colour. The trace key in each body
 * equals the key of the field with the matching name, and no state is kept between calls beyond
 * the final fields.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import unnamed.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material3.ContentColorKt;
import unnamed.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

/**
 * Static composable lambdas used by the habit circles screen.
 */
public abstract class HabitCirclesComposables {
    /**
     * Built once at class load: the integer is the lambda's composition key and false makes it
     * untracked, which suits a value that never changes. The same key is the trace key in
     * startCircleLabelContent, and every key in this block differs from the others.
     */
    public static final ComposableLambda startCircleLabel = ComposableLambdaKt.composableLambdaInstance(1796869435, false, new ML(19));
    /**
     * Key 45616317 is reused as the trace key in haveInviteCodeLabelContent.
     */
    public static final ComposableLambda haveInviteCodeLabel = ComposableLambdaKt.composableLambdaInstance(45616317, false, new ML(20));
    /**
     * Shares its key with checkInNowLabelContent; being a static final, one instance serves every
     * composition.
     */
    public static final ComposableLambda checkInNowLabel = ComposableLambdaKt.composableLambdaInstance(-1972907601, false, new ML(26));
    /**
     * Key matches didItOutsideAppLabelContent's trace start.
     */
    public static final ComposableLambda didItOutsideAppLabel = ComposableLambdaKt.composableLambdaInstance(1107844658, false, new ML(28));
    /**
     * Key matches confirmRemoveLabelContent's trace start.
     */
    public static final ComposableLambda confirmRemoveLabel = ComposableLambdaKt.composableLambdaInstance(223334544, false, new ML(29));
    /**
     * Key matches the trace start in cancelRemoveLabelContent.
     */
    public static final ComposableLambda cancelRemoveLabel = ComposableLambdaKt.composableLambdaInstance(1316119826, false, new RL(0));
    /**
     * Key matches removeMemberMessageContent; this one is built from a GL block rather than ML or
     * RL.
     */
    public static final ComposableLambda removeMemberMessage = ComposableLambdaKt.composableLambdaInstance(-823546088, false, new GL(28));
    /**
     * Key matches removeMemberLabelContent.
     */
    public static final ComposableLambda removeMemberLabel = ComposableLambdaKt.composableLambdaInstance(1560223058, false, new RL(1));
    /**
     * Key matches shareInviteLabelContent, the only body here that draws an icon as well as text.
     */
    public static final ComposableLambda shareInviteLabel = ComposableLambdaKt.composableLambdaInstance(829209831, false, new RL(2));
    /**
     * Key matches renameCircleLabelContent, which shows the same words as renameCircleTitle but in
     * a set colour.
     */
    public static final ComposableLambda renameCircleLabel = ComposableLambdaKt.composableLambdaInstance(1843315517, false, new RL(3));
    /**
     * Key matches leaveCircleLabelContent.
     */
    public static final ComposableLambda leaveCircleLabel = ComposableLambdaKt.composableLambdaInstance(1868371426, false, new ML(27));
    /**
     * Key matches confirmLeaveLabelContent.
     */
    public static final ComposableLambda confirmLeaveLabel = ComposableLambdaKt.composableLambdaInstance(759387282, false, new RL(4));
    /**
     * Key matches stayLabelContent.
     */
    public static final ComposableLambda stayLabel = ComposableLambdaKt.composableLambdaInstance(-1339356720, false, new RL(5));
    /**
     * Key matches leaveCircleMessageContent.
     */
    public static final ComposableLambda leaveCircleMessage = ComposableLambdaKt.composableLambdaInstance(-1844212470, false, new GL(29));
    /**
     * Key matches saveLabelContent.
     */
    public static final ComposableLambda saveLabel = ComposableLambdaKt.composableLambdaInstance(-1946012471, false, new RL(6));
    /**
     * Key matches cancelRenameLabelContent.
     */
    public static final ComposableLambda cancelRenameLabel = ComposableLambdaKt.composableLambdaInstance(-1340237689, false, new RL(7));
    /**
     * Key matches renameCircleTitleContent; built from an SL block.
     */
    public static final ComposableLambda renameCircleTitle = ComposableLambdaKt.composableLambdaInstance(-32631454, false, new SL(0));
    /**
     * Key matches backLabelContent.
     */
    public static final ComposableLambda backLabel = ComposableLambdaKt.composableLambdaInstance(1332408507, false, new RL(8));
    /**
     * Key matches circleNamePlaceholderContent, another SL-built lambda.
     */
    public static final ComposableLambda circleNamePlaceholder = ComposableLambdaKt.composableLambdaInstance(1598212724, false, new SL(1));
    /**
     * Key matches dailyHabitPlaceholderContent.
     */
    public static final ComposableLambda dailyHabitPlaceholder = ComposableLambdaKt.composableLambdaInstance(216841423, false, new GL(25));
    /**
     * Key matches createCircleLabelContent.
     */
    public static final ComposableLambda createCircleLabel = ComposableLambdaKt.composableLambdaInstance(-1842159542, false, new ML(21));
    /**
     * Key matches joinLabelContent.
     */
    public static final ComposableLambda joinLabel = ComposableLambdaKt.composableLambdaInstance(880232163, false, new ML(22));
    /**
     * Key matches cancelJoinLabelContent.
     */
    public static final ComposableLambda cancelJoinLabel = ComposableLambdaKt.composableLambdaInstance(1827270049, false, new ML(23));
    /**
     * Key matches joinCircleTitleContent.
     */
    public static final ComposableLambda joinCircleTitle = ComposableLambdaKt.composableLambdaInstance(-836283908, false, new GL(26));
    /**
     * Key matches inviteCodePlaceholderContent.
     */
    public static final ComposableLambda inviteCodePlaceholder = ComposableLambdaKt.composableLambdaInstance(65670284, false, new GL(27));
    /**
     * Key matches scanQrCodeLabelContent.
     */
    public static final ComposableLambda scanQrCodeLabel = ComposableLambdaKt.composableLambdaInstance(1329731208, false, new ML(24));
    /**
     * Key matches gotItLabelContent.
     */
    public static final ComposableLambda gotItLabel = ComposableLambdaKt.composableLambdaInstance(-1447566710, false, new ML(25));

    /**
     * Forwards the composer and changed flags unchanged, so the skip check in
     * dailyHabitPlaceholderContent sees exactly what the caller passed.
     */
    public static Unit renderDailyHabitPlaceholder(Composer composer, int i) {
        return dailyHabitPlaceholderContent(composer, i);
    }

    /**
     * Returns the field itself rather than a new lambda, so every caller shares one instance and
     * its key.
     */
    public static ComposableLambda getLeaveCircleMessage() {
        return leaveCircleMessage;
    }

    /**
     * Same shared instance on every call; no composition work happens here.
     */
    public static ComposableLambda getCheckInNowLabel() {
        return checkInNowLabel;
    }

    /**
     * Hands out the title lambda; drawing only happens when the lambda is invoked with a composer.
     */
    public static ComposableLambda getRenameCircleTitle() {
        return renameCircleTitle;
    }

    /**
     * Returns the stored message lambda unchanged.
     */
    public static ComposableLambda getRemoveMemberMessage() {
        return removeMemberMessage;
    }

    public static ComposableLambda getDidItOutsideAppLabel() {
        return didItOutsideAppLabel;
    }

    public static ComposableLambda getRemoveMemberLabel() {
        return removeMemberLabel;
    }

    public static ComposableLambda getRenameCircleLabel() {
        return renameCircleLabel;
    }

    public static ComposableLambda getLeaveCircleLabel() {
        return leaveCircleLabel;
    }

    public static ComposableLambda getShareInviteLabel() {
        return shareInviteLabel;
    }

    /**
     * The scope is passed along but the body never reads it; only the composer and flags matter.
     */
    public static Unit renderJoinLabel(RowScope scope, Composer composer, int i) {
        return joinLabelContent(scope, composer, i);
    }

    /**
     * Delegates straight to saveLabelContent with the same arguments.
     */
    public static Unit renderSaveLabel(RowScope scope, Composer composer, int i) {
        return saveLabelContent(scope, composer, i);
    }

    /**
     * Delegates to cancelRemoveLabelContent; the returned Unit is the body's own.
     */
    public static Unit renderCancelRemoveLabel(RowScope scope, Composer composer, int i) {
        return cancelRemoveLabelContent(scope, composer, i);
    }

    public static Unit renderConfirmLeaveLabel(RowScope scope, Composer composer, int i) {
        return confirmLeaveLabelContent(scope, composer, i);
    }

    public static Unit renderGotItLabel(RowScope scope, Composer composer, int i) {
        return gotItLabelContent(scope, composer, i);
    }

    public static Unit renderDidItOutsideAppLabel(RowScope scope, Composer composer, int i) {
        return didItOutsideAppLabelContent(scope, composer, i);
    }

    /**
     * Takes no scope because the placeholder body has none, and so uses the two-bit skip mask
     * instead of 0x11.
     */
    public static Unit renderCircleNamePlaceholder(Composer composer, int i) {
        return circleNamePlaceholderContent(composer, i);
    }

    public static Unit renderRenameCircleTitle(Composer composer, int i) {
        return renameCircleTitleContent(composer, i);
    }

    /**
     * Delegates to the one body that draws an icon, a spacer and text.
     */
    public static Unit renderShareInviteLabel(RowScope scope, Composer composer, int i) {
        return shareInviteLabelContent(scope, composer, i);
    }

    public static Unit renderConfirmRemoveLabel(RowScope scope, Composer composer, int i) {
        return confirmRemoveLabelContent(scope, composer, i);
    }

    public static Unit renderRemoveMemberLabel(RowScope scope, Composer composer, int i) {
        return removeMemberLabelContent(scope, composer, i);
    }

    public static Unit renderRenameCircleLabel(RowScope scope, Composer composer, int i) {
        return renameCircleLabelContent(scope, composer, i);
    }

    /**
     * Draws the manual check-in option: 13 sp text in the primary text colour.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit didItOutsideAppLabelContent(RowScope scope, Composer composer, int i) {
        // Skipping depends on bits 0x01 and 0x10 of the changed flags. With i = 16, 16 & 0x11 =
        // 16, so if the composer is skipping, the body is bypassed and the group jumps to its end.
        // With i = 17, 17 & 0x11 = 17, so the text is emitted again even while skipping.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing costs nothing unless a trace is running. The key equals
            // didItOutsideAppLabel's key so the event maps to that lambda.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1107844658, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$1107844658.<anonymous> (HabitCirclesScreen.kt:359)");
            }
            // getSp(13) sets the font size, and the colour is read through the composer so it
            // follows whatever HabitColors returns in the current composition.
            TextComponents.Text__4IGK_g("I did it outside the app", null, HabitColors.getTextPrimary(composer, 0), TextUnitKt.getSp(13),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            // Guarded by the same check as the start, so an end is only emitted when tracing is
            // active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returned on both paths so the method can serve as the body of a Kotlin function type
        // that yields Unit.
        return Unit.INSTANCE;
    }

    /**
     * Cancel button of the remove-member prompt, in primary text colour with no size or weight
     * given.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit cancelRemoveLabelContent(RowScope scope, Composer composer, int i) {
        // Same 0x11 rule: skip only when (i & 0x11) == 16 and the composer reports skipping.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1316119826, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$1316119826.<anonymous> (HabitCirclesScreen.kt:435)");
            }
            // This Cancel uses the primary colour, while the join and rename Cancels use the muted
            // colour.
            TextComponents.Text__4IGK_g("Cancel", null, HabitColors.getTextPrimary(composer, 0), 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Alternative to typing an invite code: 13 sp purple text.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit scanQrCodeLabelContent(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1329731208, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$1329731208.<anonymous> (HabitCirclesScreen.kt:695)");
            }
            // Purple colour plus an explicit 13 sp size; other purple labels here leave size at
            // 0L.
            TextComponents.Text__4IGK_g("Scan QR code instead", null, HabitColors.getPurpleText(composer, 0), TextUnitKt.getSp(13), null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Back label; the escape is a single angle quotation mark shown before the word.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backLabelContent(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1332408507, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$1332408507.<anonymous> (HabitCirclesScreen.kt:629)");
            }
            // Only text and colour are set; all other text options are left at the values passed
            // as 0L, null, false or 0.
            TextComponents.Text__4IGK_g("\u2039 Back", null, HabitColors.getPurpleText(composer, 0), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Per-member remove action: smaller 12 sp semibold text in the warning colour.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit removeMemberLabelContent(RowScope scope, Composer composer, int i) {
        // Scope is ignored; only the flags and composer drive the skip decision.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1560223058, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$1560223058.<anonymous> (HabitCirclesScreen.kt:493)");
            }
            // Same warning colour as confirmRemoveLabelContent, but semibold at 12 sp where the
            // confirm button is bold at default size.
            TextComponents.Text__4IGK_g("Remove", null, HabitColors.getWarning(composer, 0), TextUnitKt.getSp(12), null,
                    FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199686, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Hint text for the circle name field, with no RowScope receiver.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit circleNamePlaceholderContent(Composer composer, int i) {
        // With no scope parameter the mask is 3: i = 2 gives 2 & 3 = 2 and allows skipping, while
        // i = 3 gives 3 and forces the text to be emitted.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1598212724, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$1598212724.<anonymous> (HabitCirclesScreen.kt:634)");
            }
            // No colour from HabitColors is passed (0L), unlike the button labels.
            TextComponents.Text__4IGK_g("Circle name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Primary call-to-action label in bold.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit startCircleLabelContent(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1796869435, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$1796869435.<anonymous> (HabitCirclesScreen.kt:183)");
            }
            // Bold weight is fetched before the call and passed as the weight argument.
            FontWeight bold = FontWeight.Companion.getBold();
            // buttonTextColor is read as a static field, not through the composer like the other
            // HabitColors getters, so it does not depend on the current composition.
            TextComponents.Text__4IGK_g("Start a circle", null, HabitColors.buttonTextColor, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel for the join dialog, in muted colour.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit cancelJoinLabelContent(RowScope scope, Composer composer, int i) {
        // Skip when the flags give 16 under mask 0x11 and the composer is skipping; any other flag
        // value draws.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1827270049, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$1827270049.<anonymous> (HabitCirclesScreen.kt:699)");
            }
            // Muted colour, matching cancelRenameLabelContent.
            TextComponents.Text__4IGK_g("Cancel", null, HabitColors.getTextMuted(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Menu action text for renaming, in purple.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renameCircleLabelContent(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1843315517, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$1843315517.<anonymous> (HabitCirclesScreen.kt:547)");
            }
            // The words equal renameCircleTitleContent's, but this version sets a purple colour
            // and that one passes 0L.
            TextComponents.Text__4IGK_g("Rename circle", null, HabitColors.getPurpleText(composer, 0), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Leave action whose colour is a fixed ARGB value passed through HabitColors.readable_ek8zF_U.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit leaveCircleLabelContent(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1868371426, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$1868371426.<anonymous> (HabitCirclesScreen.kt:550)");
            }
            // The same fixed colour and readable call appear in confirmLeaveLabelContent; change
            // both together to keep the two leave labels alike.
            TextComponents.Text__4IGK_g("Leave circle", null, HabitColors.readable_ek8zF_U(ColorKt.Color(4294668677L), composer, 6), 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Hint for the habit field, giving an example inside curly quotes written as Unicode escapes.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit dailyHabitPlaceholderContent(Composer composer, int i) {
        // Placeholder bodies use the 3 mask: skip only for (i & 3) == 2 while the composer is
        // skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(216841423, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$216841423.<anonymous> (HabitCirclesScreen.kt:640)");
            }
            // No colour, size or weight is passed; everything beyond the text is left at the zero
            // or null values.
            TextComponents.Text__4IGK_g("Daily habit (e.g. \u201cNo phone first hour\u201d)", null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Confirm button of the remove prompt: bold text in the warning colour.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit confirmRemoveLabelContent(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(223334544, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$223334544.<anonymous> (HabitCirclesScreen.kt:434)");
            }
            // Calls that add a weight, such as this one, pass 196614 and 131034 after the
            // composer, while colour-only calls pass 6 and 131066. Keep these values matched to
            // the arguments given when editing a call.
            TextComponents.Text__4IGK_g("Remove", null, HabitColors.getWarning(composer, 0), 0L, null, FontWeight.Companion.getBold(),
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Secondary option beside the start label: semibold text in the primary colour.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit haveInviteCodeLabelContent(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(45616317, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$45616317.<anonymous> (HabitCirclesScreen.kt:186)");
            }
            // SemiBold here, while startCircleLabelContent uses Bold.
            TextComponents.Text__4IGK_g("I have an invite code", null, HabitColors.getTextPrimary(composer, 0), 0L, null,
                    FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Hint shown in the invite code field; the string is displayed as written.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit inviteCodePlaceholderContent(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(65670284, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$65670284.<anonymous> (HabitCirclesScreen.kt:689)");
            }
            // Plain text, no colour or style, like the other placeholders.
            TextComponents.Text__4IGK_g("HABIT-XXXXXX", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Confirm button of the leave prompt, coloured like leaveCircleLabelContent.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit confirmLeaveLabelContent(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(759387282, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$759387282.<anonymous> (HabitCirclesScreen.kt:556)");
            }
            // Colour comes from readable_ek8zF_U applied to a fixed ARGB value; the trailing 6 is
            // that call's own flag argument.
            TextComponents.Text__4IGK_g("Leave", null, HabitColors.readable_ek8zF_U(ColorKt.Color(4294668677L), composer, 6), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a 16 dp share icon, a small spacer and bold text in a row; the only multi-element body
     * here.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit shareInviteLabelContent(RowScope scope, Composer composer, int i) {
        // Standard 0x11 skip rule; when it skips, none of the icon, spacer or text is emitted.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(829209831, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$829209831.<anonymous> (HabitCirclesScreen.kt:539)");
            }
            // Uses the default-style share vector from the material icons set.
            ImageVector share = ShareKt.getShare(Icons.INSTANCE.getDefault());
            Modifier.Companion companion = Modifier.Companion;
            // The modifier chain starts from Modifier.Companion and is sized 16 dp; the same
            // companion is later handed to the spacer.
            Modifier modifier = SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(16));
            long white_0d7_KjU;
            // Icon is white on the dark premium background, otherwise it follows the content color
            if (HabitColors.getPremiumDark(composer, 0)) {
                // Each branch opens its own replace group with a distinct key, so switching
                // between dark and light replaces the group's contents rather than mismatching the
                // slot table. The white branch reads nothing, so its group is opened and closed
                // empty.
                composer.startReplaceGroup(-1993265844);
                composer.endReplaceGroup();
                white_0d7_KjU = unnamed.Color.Companion.getWhite_0d7_KjU();
            } else {
                composer.startReplaceGroup(-1993264914);
                // Reading LocalContentColor inside the group ties this branch to the surrounding
                // content colour; unbox_impl turns the Color wrapper into its packed long.
                white_0d7_KjU = ((Color) composer.consume(ContentColorKt.getLocalContentColor())).unbox_impl();
                composer.endReplaceGroup();
            }
            // The tint chosen above is passed as the fourth argument, with a null second argument
            // and 432 as the flags value.
            IconKt.Icon_ww6aTOc(share, null, modifier, white_0d7_KjU, composer, 432, 0);
            // Puts a gap between icon and text; the companion is passed so the spacer builds its
            // own modifier.
            SpacerUtils.widthSpacer(6, 6, composer, companion);
            FontWeight bold = FontWeight.Companion.getBold();
            // Text uses the premium text colour in bold, matching createCircleLabelContent and
            // checkInNowLabelContent.
            TextComponents.Text__4IGK_g("Share invite", null, HabitColors.getPremiumText(composer, 0), 0L, null, bold, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Join confirm button: bold purple text.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit joinLabelContent(RowScope scope, Composer composer, int i) {
        // Skips for flags that give 16 under mask 0x11 when the composer is skipping.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(880232163, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$880232163.<anonymous> (HabitCirclesScreen.kt:698)");
            }
            // Bold weight is fetched inline here; the matching flag values 196614 and 131034 are
            // the same as in the other bold calls.
            TextComponents.Text__4IGK_g("Join", null, HabitColors.getPurpleText(composer, 0), 0L, null, FontWeight.Companion.getBold(),
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Purple plain label used to back out of leaving.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit stayLabelContent(RowScope scope, Composer composer, int i) {
        // Same skip rule as the other RowScope bodies.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1339356720, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$-1339356720.<anonymous> (HabitCirclesScreen.kt:557)");
            }
            // No weight or size, only text and purple colour.
            TextComponents.Text__4IGK_g("Stay", null, HabitColors.getPurpleText(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel in the rename dialog, muted like cancelJoinLabelContent.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit cancelRenameLabelContent(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1340237689, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$-1340237689.<anonymous> (HabitCirclesScreen.kt:571)");
            }
            // Muted colour comes from the composer, so it tracks the current HabitColors values.
            TextComponents.Text__4IGK_g("Cancel", null, HabitColors.getTextMuted(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Bold acknowledgement label in a fixed ARGB colour rather than a HabitColors one, so it does
     * not change with HabitColors.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit gotItLabelContent(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1447566710, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$-1447566710.<anonymous> (HabitCirclesScreen.kt:746)");
            }
            // The flag value 196998 differs from the 196614 used by the other bold calls because
            // the colour argument here is a fixed value.
            TextComponents.Text__4IGK_g("Got it", null, ColorKt.Color(4280228630L), 0L, null, FontWeight.Companion.getBold(), null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Bold label for creating a circle, in the premium text colour.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit createCircleLabelContent(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1842159542, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$-1842159542.<anonymous> (HabitCirclesScreen.kt:666)");
            }
            // Weight is held in a local before the call, as in startCircleLabelContent and
            // checkInNowLabelContent.
            FontWeight bold = FontWeight.Companion.getBold();
            TextComponents.Text__4IGK_g("Create & get invite code", null, HabitColors.getPremiumText(composer, 0), 0L, null, bold, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Body text of the leave prompt, explaining what happens to past check-ins.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit leaveCircleMessageContent(Composer composer, int i) {
        // No scope, so the mask is 3 and a flags value of 2 allows skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1844212470, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$-1844212470.<anonymous> (HabitCirclesScreen.kt:555)");
            }
            // Long sentence drawn with no colour, size or weight arguments, so it relies entirely
            // on the surrounding defaults.
            TextComponents.Text__4IGK_g("Your past check-ins stay with the circle. You can rejoin later with the invite code.",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Save button of the rename dialog, in purple.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit saveLabelContent(RowScope scope, Composer composer, int i) {
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1946012471, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$-1946012471.<anonymous> (HabitCirclesScreen.kt:570)");
            }
            // Colour-only call, using the 6 and 131066 flag pair.
            TextComponents.Text__4IGK_g("Save", null, HabitColors.getPurpleText(composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Bold premium-coloured label for checking in.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit checkInNowLabelContent(RowScope scope, Composer composer, int i) {
        // Skip rule with mask 0x11: value 16 plus a skipping composer bypasses the text.
        if ((i & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1972907601, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$-1972907601.<anonymous> (HabitCirclesScreen.kt:329)");
            }
            FontWeight bold = FontWeight.Companion.getBold();
            // Same styling as the create label: premium text colour read through the composer,
            // bold weight.
            TextComponents.Text__4IGK_g("Check in now", null, HabitColors.getPremiumText(composer, 0), 0L, null, bold, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Dialog title for renaming, without a colour of its own.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renameCircleTitleContent(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-32631454, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$-32631454.<anonymous> (HabitCirclesScreen.kt:568)");
            }
            // Same words as renameCircleLabelContent, but with 0L colour it takes whatever the
            // call's defaults provide.
            TextComponents.Text__4IGK_g("Rename circle", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 6, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Body text of the remove-member prompt, describing the effect on live rooms and the invite
     * code.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit removeMemberMessageContent(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-823546088, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$-823546088.<anonymous> (HabitCirclesScreen.kt:433)");
            }
            // Plain message text; only the string is given.
            TextComponents.Text__4IGK_g("They leave this circle and its live rooms. The invite code changes, so the old one stops working. You can invite them again later.",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                    131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Join dialog title in the primary text colour.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit joinCircleTitleContent(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-836283908, i, -1,
                        "com.alvalio.app.ui.screens.ComposableSingletons$HabitCirclesScreenKt.lambda$-836283908.<anonymous> (HabitCirclesScreen.kt:684)");
            }
            // Unlike the other titles, this one passes a HabitColors colour, so it uses the 6 and
            // 131066 pair rather than 6 and 131070.
            TextComponents.Text__4IGK_g("Join a circle", null, HabitColors.getTextPrimary(composer, 0), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Delegates to stayLabelContent; the scope is unused there.
     */
    public static Unit renderStayLabel(RowScope scope, Composer composer, int i) {
        return stayLabelContent(scope, composer, i);
    }

    public static Unit renderCancelJoinLabel(RowScope scope, Composer composer, int i) {
        return cancelJoinLabelContent(scope, composer, i);
    }

    /**
     * Placeholder-style wrapper with no scope, passing flags on for the 3-mask check.
     */
    public static Unit renderRemoveMemberMessage(Composer composer, int i) {
        return removeMemberMessageContent(composer, i);
    }

    public static Unit renderStartCircleLabel(RowScope scope, Composer composer, int i) {
        return startCircleLabelContent(scope, composer, i);
    }

    /**
     * Forwards to leaveCircleMessageContent unchanged.
     */
    public static Unit renderLeaveCircleMessage(Composer composer, int i) {
        return leaveCircleMessageContent(composer, i);
    }

    public static Unit renderCancelRenameLabel(RowScope scope, Composer composer, int i) {
        return cancelRenameLabelContent(scope, composer, i);
    }

    /**
     * Forwards to checkInNowLabelContent.
     */
    public static Unit renderCheckInNowLabel(RowScope scope, Composer composer, int i) {
        return checkInNowLabelContent(scope, composer, i);
    }

    /**
     * Forwards to inviteCodePlaceholderContent; no scope is involved.
     */
    public static Unit renderInviteCodePlaceholder(Composer composer, int i) {
        return inviteCodePlaceholderContent(composer, i);
    }

    public static Unit renderBackLabel(RowScope scope, Composer composer, int i) {
        return backLabelContent(scope, composer, i);
    }

    public static Unit renderHaveInviteCodeLabel(RowScope scope, Composer composer, int i) {
        return haveInviteCodeLabelContent(scope, composer, i);
    }

    public static Unit renderLeaveCircleLabel(RowScope scope, Composer composer, int i) {
        return leaveCircleLabelContent(scope, composer, i);
    }

    public static Unit renderCreateCircleLabel(RowScope scope, Composer composer, int i) {
        return createCircleLabelContent(scope, composer, i);
    }

    /**
     * Forwards to scanQrCodeLabelContent with the caller's scope and flags.
     */
    public static Unit renderScanQrCodeLabel(RowScope scope, Composer composer, int i) {
        return scanQrCodeLabelContent(scope, composer, i);
    }

    /**
     * Last of the wrappers: calls joinCircleTitleContent with the caller's composer and flags.
     */
    public static Unit renderJoinCircleTitle(Composer composer, int i) {
        return joinCircleTitleContent(composer, i);
    }
}

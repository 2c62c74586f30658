/*
 * Compose UI for the dialog shown when a milestone is reached, plus a remembered BackupController.
 * StopReachedDialog builds an AlertDialog from a dismiss action and three remembered composable
 * slots: a button wired to onDismiss, a heading with the milestone name, and a body. The body
 * shows the story, an optional reference, a Listen/Stop button driven by the controller's speaking
 * value, and an optional action button. describeStory turns a milestone into one spoken sentence.
 * rememberStorySpeaker keeps one controller per call site, bound to a composition coroutine scope
 * and a DisposableEffect.
 */
package unnamed;

import android.content.Context;

import unnamed.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import unnamed.AndroidAlertDialog_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import unnamed.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class JourneyStoriesKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void StopReachedDialog(Milestone milestone, BackupController controller,
                                               Function0 onAction, Function0 onDismiss,
                                               Composer composer, int flags) {
        Composer composer2 = composer.startRestartGroup(1890740403);
        int newFlags = flags;
        // Each parameter owns a three-bit slot in flags. When the caller left a slot undecided, it
        // is filled with a "changed" value (4, 32, 256, 2048) or an "unchanged" value (2, 16, 128,
        // 1024). Bit 8 of the first slot selects instance comparison for milestone.
        if ((newFlags & 6) == 0) {
            newFlags |= ((newFlags & 8) == 0 ? composer2.changed(milestone) : composer2.changedInstance(milestone)) ? 4 : 2;
        }
        if ((newFlags & 48) == 0) {
            newFlags |= composer2.changedInstance(controller) ? 32 : 16;
        }
        if ((newFlags & 384) == 0) {
            newFlags |= composer2.changedInstance(onAction) ? 256 : 128;
        }
        if ((newFlags & 3072) == 0) {
            newFlags |= composer2.changedInstance(onDismiss) ? 2048 : 1024;
        }
        // All four unchanged gives 2|16|128|1024 = 1170. The mask 1171 also requires the low bit
        // to be clear, and only then is the body skipped when skipping is allowed.
        if (((newFlags & 1171) == 1170 && composer2.getSkipping())) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1890740403, newFlags, -1, "com.alvalio.app.ui.screens.StopReachedDialog (JourneyStories.kt:75)");
            }
            // The dismiss wrapper must be rebuilt when the controller instance changes or the
            // onDismiss slot (mask 7168) reads 2048, meaning changed.
            boolean changedDismiss = composer2.changedInstance(controller) | ((newFlags & 7168) == 2048);
            Object cachedDismiss = composer2.rememberedValue();
            // Reusing the remembered ControllerAction gives the dialog the same callback instance
            // across recompositions, so it does not see a new argument each time.
            if (changedDismiss || cachedDismiss == Composer.Companion.getEmpty()) {
                cachedDismiss = new ControllerAction(controller, onDismiss, 2);
                composer2.updateRememberedValue(cachedDismiss);
            }
            // The dismiss action goes first, then the onDismiss button (key 1720390507), the
            // heading (key -925967385) and the body (key -1587556858). Each is remembered with its
            // own key so it survives recomposition.
            AndroidAlertDialog_androidKt.AlertDialog_Oix01E0((Function0) cachedDismiss, (Function2) ComposableLambdaKt.rememberComposableLambda(1720390507, true, new ComposableButtonLambda(8, controller, onDismiss), composer2, 54), null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-925967385, true, new DialogVerseContent(milestone, 11), composer2, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(-1587556858, true, new StoryDialogBody(milestone, controller, onAction, 15), composer2, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, composer2, 1769520, 0, 16284);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When a restart scope is returned, it is told how to rerun this dialog. The original
        // flags are passed to it, not the locally extended ones.
        ScopeUpdateScope it = composer2.endRestartGroup();
        if (it != null) {
            it.updateScope(new ComposeContentWrapper(milestone, controller, onAction, onDismiss, flags, 13));
        }
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit dismissButtonContent(BackupController controller, Function0 onAction, Composer composer, int flags) {
        Composer composer2 = composer;
        // A parent value of 2 in the low bits means nothing changed; with skipping allowed, the
        // slot content is left as it is.
        if ((flags & 3) == 2 && composer2.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1720390507, flags, -1, "com.alvalio.app.ui.screens.StopReachedDialog.<anonymous> (JourneyStories.kt:93)");
            }
            // The controller is compared by instance and onAction by equality; either change
            // rebuilds the action wrapper.
            boolean changed = composer2.changedInstance(controller) | composer2.changed(onAction);
            Object cachedRunner = composer2.rememberedValue();
            if (changed || cachedRunner == Composer.Companion.getEmpty()) {
                cachedRunner = new ControllerAction(controller, onAction, 1);
                composer2.updateRememberedValue(cachedRunner);
            }
            // The button label comes from a shared static composable, so only the click action
            // varies here.
            ButtonKt.TextButton((Function0) cachedRunner, null, false, null, null, null, null, null, null, DialogButtonContent.confirmButtonLabel, composer2, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit reachedTextContent(Milestone milestone, Composer composer, int flags) {
        Composer composer2 = composer;
        if ((flags & 3) == 2 && composer2.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-925967385, flags, -1, "com.alvalio.app.ui.screens.StopReachedDialog.<anonymous> (JourneyStories.kt:78)");
            }
            // Heading: a fixed prefix followed by the milestone name, in bold.
            PremiumTextKt.Text__4IGK_g(StringConcat.concat("\ud83d\udccd You reached ", milestone.name), null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 196608, 0, 131038);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit dialogBodyLayout(Milestone milestone, BackupController controller, Function0 onAction, Composer composer, int flags) {
        Composer composer2 = composer;
        if ((flags & 3) == 2 && composer2.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1587556858, flags, -1, "com.alvalio.app.ui.screens.StopReachedDialog.<anonymous> (JourneyStories.kt:80)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The Column node is emitted inline. A reusable node is started, created when
            // inserting or reused otherwise, and then given its measure policy, composition locals
            // and modifier.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer2, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // A node can only be emitted under an applier, so a missing one is reported before any
            // node work.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer composerM200constructorimpl = Updater.constructor_impl(composer);
            TwoArgSuspendFunction twoArgSuspendFunctionUpdateNodeParams = ((Function2) UiHelpers.updateNodeParams(companion2, composerM200constructorimpl, measurePolicy, composerM200constructorimpl, currentCompositionLocalMap))::invoke;
            // The composite key hash is stored again only on first insertion or when the
            // remembered hash differs, which avoids redundant updates.
            if (composerM200constructorimpl.getInserting() || !Intrinsics.areEqual(composerM200constructorimpl.rememberedValue(), compositeKeyHash)) {
                ComposeNodeUpdater.updateCompositeKey(compositeKeyHash, composerM200constructorimpl, compositeKeyHash, twoArgSuspendFunctionUpdateNodeParams);
            }
            Updater.set_impl_2(composerM200constructorimpl, materializeModifier, companion2.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The story paragraph is drawn at 15 sp, with 22 sp passed in a later size argument.
            PremiumTextKt.Text__4IGK_g(milestone.story, null, 0L, TextUnitKt.getSp(15), null, null, null, 0L, null, null, TextUnitKt.getSp(22), 0, false, 0, 0, null, null, composer2, 3072, 6, 130038);
            String reference = milestone.reference;
            // The reference appears only when it is not empty. Each branch opens its own replace
            // group, even the empty else branch, so switching between them keeps the slot table
            // consistent.
            if (!StringUtils.isEmpty(reference)) {
                composer2.startReplaceGroup(1167383392);
                ComposeHelpers.addSpacer(6, 6, composer2, companion);
                long j = ThemeKt.getGoldText(composer2, 0);
                // The reference text uses the theme's gold colour, 13 sp, italic and semibold.
                PremiumTextKt.Text__4IGK_g(reference, null, j, TextUnitKt.getSp(13), FontStyle.box_impl(FontStyle.Companion.getItalic___LCdwA()), FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199680, 0, 131010);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(1167585202);
                composer.endReplaceGroup();
            }
            // This spacer separates the text block from the Row of buttons below.
            ComposeHelpers.addSpacer(10, 6, composer2, companion);
            // The button row places its children 4 dp apart, aligned to the top.
            MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(4)), Alignment.Companion.getTop(), composer2, 6);
            int compositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer2, companion);
            Function0 constructor2 = companion2.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor2);
            } else {
                composer.useNode();
            }
            Composer composerM200constructorimpl2 = Updater.constructor_impl(composer);
            TwoArgSuspendFunction twoArgSuspendFunctionUpdateNodeParams2 = ((Function2) UiHelpers.updateNodeParams(companion2, composerM200constructorimpl2, measurePolicy2, composerM200constructorimpl2, currentCompositionLocalMap2))::invoke;
            if (composerM200constructorimpl2.getInserting() || !Intrinsics.areEqual(composerM200constructorimpl2.rememberedValue(), compositeKeyHash2)) {
                ComposeNodeUpdater.updateCompositeKey(compositeKeyHash2, composerM200constructorimpl2, compositeKeyHash2, twoArgSuspendFunctionUpdateNodeParams2);
            }
            Updater.set_impl_2(composerM200constructorimpl2, materializeModifier2, companion2.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The listen wrapper depends on both the controller and the milestone instance, so a
            // new milestone rebuilds it.
            boolean changed = composer2.changedInstance(controller) | composer2.changedInstance(milestone);
            Object cachedRunner = composer2.rememberedValue();
            if (changed || cachedRunner == Composer.Companion.getEmpty()) {
                cachedRunner = new MilestoneListenAction(controller, milestone, 0);
                composer2.updateRememberedValue(cachedRunner);
            }
            // This button's label is a remembered composable built from the controller; the label
            // text itself comes from speakerLabelContent.
            ButtonKt.TextButton((Function0) cachedRunner, null, false, null, null, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-56096433, true, new PatternCardBuilder(controller, 24), composer2, 54), composer2, 805306368, 510);
            // The action button is present only when onAction is non-null; otherwise an empty
            // group is opened. The endReplaceGroup after the branch closes whichever group was
            // opened.
            if (onAction != null) {
                composer2.startReplaceGroup(22327294);
                boolean changed2 = composer2.changedInstance(controller) | composer2.changed(onAction);
                Object cachedRunner2 = composer2.rememberedValue();
                if (changed2 || cachedRunner2 == Composer.Companion.getEmpty()) {
                    cachedRunner2 = new ControllerAction(controller, onAction, 0);
                    composer2.updateRememberedValue(cachedRunner2);
                }
                ButtonKt.TextButton((Function0) cachedRunner2, null, false, null, null, null, null, null, null, DialogButtonContent.actionButtonLabel, composer2, 805306368, 510);
            } else {
                composer.startReplaceGroup(692224918);
            }
            composer2.endReplaceGroup();
            if (TraceHelper.isTraceEnding(composer)) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit speakerLabelContent(BackupController controller, RowScope $receiver, Composer composer, int flags) {
        // Flags of 16 under mask 17 report unchanged input, so with skipping allowed the label is
        // left as it is.
        if ((flags & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-56096433, flags, -1, "com.alvalio.app.ui.screens.StopReachedDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (JourneyStories.kt:88)");
            }
            // The label is chosen from controller.speaking on each composition: a Stop label while
            // it is true and a Listen label otherwise.
            PremiumTextKt.Text__4IGK_g(((Boolean) controller.speaking.getValue()).booleanValue() ? "\u23F9 Stop" : "\uD83D\uDD0A Listen", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Public route to the milestone heading composable, passing the composer and flags through
     * unchanged.
     */
    public static Unit storyTextContent(Milestone milestone, Composer composer, int flags) {
        return reachedTextContent(milestone, composer, flags);
    }

    /**
     * Public route to the Listen/Stop label composable, with its RowScope receiver forwarded as it
     * is.
     */
    public static Unit speakerButtonLabelContent(BackupController controller, RowScope $receiver, Composer composer, int flags) {
        return speakerLabelContent(controller, $receiver, composer, flags);
    }

    /**
     * Public route to the button content that wraps onAction in a mode-1 ControllerAction.
     */
    public static Unit stopButtonContent(BackupController controller,
                                          Function0 onAction,
                                          Composer composer, int flags) {
        return dismissButtonContent(controller, onAction, composer, flags);
    }

    /**
     * Public route to the dialog body layout.
     */
    public static Unit dialogBodyContent(Milestone milestone, BackupController controller,
                                          Function0 onAction, Composer composer,
                                          int flags) {
        return dialogBodyLayout(milestone, controller, onAction, composer, flags);
    }

    public static final String describeStory(Milestone milestone) {
        // The reference is rewritten for speech: "-" becomes " to " and ":" becomes ", verse ".
        // Example: name "Zion", story "Arrived", reference "3:16-18" yields "Zion. Arrived 3,
        // verse 16 to 18."
        String versesSpoken = NumberParser.replace(milestone.reference, "-", " to ");
        String verses = NumberParser.replace(versesSpoken, ":", ", verse ");
        return ComposeUtils.joinFour(new StringBuilder().append(milestone.name).append(". "), milestone.story, " ", verses, ".");
    }

    @Composable
    public static final BackupController rememberStorySpeaker(Composer composer, int flags) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(472357504, flags, -1, "com.alvalio.app.ui.screens.rememberStorySpeaker (JourneyStories.kt:48)");
        }
        // Taking the application context means the long-lived controller holds no reference to the
        // surrounding activity.
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getApplicationContext();
        // Each rememberedValue call reads the next slot in order, so the scope, the controller and
        // the dispose callback must keep this order.
        Object cachedScope = composer.rememberedValue();
        // The composition coroutine scope is created once, and its canceller ends the scope when
        // it leaves composition.
        if (cachedScope == Composer.Companion.getEmpty()) {
            cachedScope = ButtonFactory.rememberScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer), composer);
        }
        CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) cachedScope).getCoroutineScope();
        Object cachedController = composer.rememberedValue();
        // The controller is created once per call site from the application context and that
        // scope; later recompositions return the same instance.
        if (cachedController == Composer.Companion.getEmpty()) {
            cachedController = new BackupController(context, scope);
            composer.updateRememberedValue(cachedController);
        }
        BackupController controller = (BackupController) cachedController;
        boolean changed = composer.changedInstance(controller);
        Object cachedDispose = composer.rememberedValue();
        // The effect callback is rebuilt only if the controller instance changes or nothing is
        // stored yet.
        if (changed || cachedDispose == Composer.Companion.getEmpty()) {
            cachedDispose = new MultiActionFunction(controller, 24);
            composer.updateRememberedValue(cachedDispose);
        }
        // Keyed on Unit, the effect runs its setup once on entering composition and its dispose
        // step when leaving.
        EffectsKt.DisposableEffect(Unit.INSTANCE, (Function1) cachedDispose, composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return controller;
    }
}

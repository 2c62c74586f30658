// The lambda classes JourneyStoriesKt's stop-reached dialog builds: its button actions, its composable slots and its restart lambda.
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A dialog action: stops the story being read aloud, then runs the caller's action. Kind 0 is the
 * action button (onAction), 1 the confirm button and 2 the dismiss request (both onDismiss).
 */
final class ControllerAction implements Function0<Unit> {
    private final BackupController controller;
    private final Function0 action;

    ControllerAction(BackupController controller, Function0 action, int kind) {
        this.controller = controller;
        this.action = action;
    }

    @Override
    public Unit invoke() {
        controller.cancel();
        action.invoke();
        return Unit.INSTANCE;
    }
}

/** The Listen button: starts reading the milestone's story aloud, or stops it while it is read. */
final class MilestoneListenAction implements Function0<Unit> {
    private final BackupController controller;
    private final Milestone milestone;

    MilestoneListenAction(BackupController controller, Milestone milestone, int kind) {
        this.controller = controller;
        this.milestone = milestone;
    }

    @Override
    public Unit invoke() {
        controller.toggleTask(JourneyStoriesKt.describeStory(milestone));
        return Unit.INSTANCE;
    }
}

/** The dialog's confirm button slot (kind 8): JourneyStoriesKt.stopButtonContent. */
final class ComposableButtonLambda implements Function2<Composer, Integer, Unit> {
    private final BackupController controller;
    private final Function0 action;

    ComposableButtonLambda(int kind, BackupController controller, Function0 action) {
        this.controller = controller;
        this.action = action;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return JourneyStoriesKt.stopButtonContent(controller, action, composer, changed);
    }
}

/** The dialog's title slot (kind 11): JourneyStoriesKt.storyTextContent. */
final class DialogVerseContent implements Function2<Composer, Integer, Unit> {
    private final Milestone milestone;

    DialogVerseContent(Milestone milestone, int kind) {
        this.milestone = milestone;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return JourneyStoriesKt.storyTextContent(milestone, composer, changed);
    }
}

/** The dialog's text slot (kind 15): JourneyStoriesKt.dialogBodyContent. */
final class StoryDialogBody implements Function2<Composer, Integer, Unit> {
    private final Milestone milestone;
    private final BackupController controller;
    private final Function0 onAction;

    StoryDialogBody(Milestone milestone, BackupController controller, Function0 onAction, int kind) {
        this.milestone = milestone;
        this.controller = controller;
        this.onAction = onAction;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        return JourneyStoriesKt.dialogBodyContent(milestone, controller, onAction, composer, changed);
    }
}

/** The Listen button's label (kind 24): JourneyStoriesKt.speakerButtonLabelContent. */
final class PatternCardBuilder implements Function3<RowScope, Composer, Integer, Unit> {
    private final BackupController controller;

    PatternCardBuilder(BackupController controller, int kind) {
        this.controller = controller;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        return JourneyStoriesKt.speakerButtonLabelContent(controller, scope, composer, changed);
    }
}

/** StopReachedDialog's restart lambda (kind 13): composes it again with bit 0 of its flags set. */
final class ComposeContentWrapper implements Function2<Composer, Integer, Unit> {
    private final Milestone milestone;
    private final BackupController controller;
    private final Function0 onAction;
    private final Function0 onDismiss;
    private final int flags;

    ComposeContentWrapper(Milestone milestone, BackupController controller, Function0 onAction, Function0 onDismiss, int flags, int kind) {
        this.milestone = milestone;
        this.controller = controller;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        JourneyStoriesKt.StopReachedDialog(milestone, controller, onAction, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}

/** The labels of the dialog's two text buttons, made once: OK (confirm) and Read chapter (the action, which opens the reference in the Bible). */
final class DialogButtonContent {
    static final Function3 confirmButtonLabel = ComposableLambdaKt.composableLambdaInstance(-1307438950, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> label("OK", composer, changed));
    static final Function3 actionButtonLabel = ComposableLambdaKt.composableLambdaInstance(-1307438951, false, (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> label("Read chapter", composer, changed));

    private static Unit label(String text, Composer composer, int changed) {
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PremiumTextKt.Text__4IGK_g(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}

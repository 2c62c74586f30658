// The RowScope content lambdas of TestimonyWallComposables (kinds 12-23): invoke composes the label the kind names.
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/**
 * Each instance composes one fixed label. The kind set at construction picks which
 * TestimonyWallComposables renderer invoke calls, and the row scope, composer and changed flags go
 * to it unchanged. Whatever that renderer returns is what invoke returns.
 */
public final class ComposableCaseLambda implements Function3<RowScope, Composer, Integer, Object> {
    public final int kind;

    public ComposableCaseLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(RowScope scope, Composer composer, Integer changed) {
        // This unboxes changed once for all the cases, so a null Integer throws a
        // NullPointerException before any label is rendered.
        int i = changed;
        switch (kind) {
            case 12: return TestimonyWallComposables.renderPlusShareLabel(scope, composer, i);
            case 13: return TestimonyWallComposables.renderCancelConfirmLabel(scope, composer, i);
            case 14: return TestimonyWallComposables.renderShareConfirmLabel(scope, composer, i);
            case 15: return TestimonyWallComposables.renderAnswerLabel(scope, composer, i);
            case 16: return TestimonyWallComposables.renderShareSomethingTitle(scope, composer, i);
            case 17: return TestimonyWallComposables.renderBlockLabel(scope, composer, i);
            case 18: return TestimonyWallComposables.renderCancelDialogLabel(scope, composer, i);
            case 19: return TestimonyWallComposables.renderMarkAnsweredSmallLabel(scope, composer, i);
            case 20: return TestimonyWallComposables.renderMarkAnsweredLabel(scope, composer, i);
            case 21: return TestimonyWallComposables.renderCancelMutedLabel(scope, composer, i);
            case 22: return TestimonyWallComposables.renderCancelActionLabel(scope, composer, i);
            case 23: return TestimonyWallComposables.renderShareActionLabel(scope, composer, i);
            // The constructor accepts any int, so a kind outside 12 to 23 is only caught here,
            // when the lambda is first invoked during composition, not when it is created.
            default: throw new IllegalArgumentException("No row content of kind " + kind);
        }
    }
}

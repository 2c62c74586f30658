/*
 * Maps a numeric kind to one of fourteen fixed composables in TestimonyWallComposables (icons,
 * placeholders and labels) and calls it with the composer and change flags passed in. Kinds start
 * at 16, and one class serves all fourteen bodies, so each instance holds only its kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ComposableSwitchLambda implements TwoArgSuspendFunction {
    public final int kind;

    public ComposableSwitchLambda(int kind) {
        this.kind = kind;
    }

    /**
     * obj must be a Composer and obj2 a non-null Integer; a wrong type or a null fails at the cast
     * or unboxing before any body is called.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (kind) {
            // One kind maps to one body; for example kind 21 calls renderSendArrowText(composer,
            // intValue), with the flags passed on unchanged.
            case 16:
                return TestimonyWallComposables.renderBackIcon(composer, intValue);
            case 17:
                return TestimonyWallComposables.renderDeleteIcon(composer, intValue);
            case 18:
                return TestimonyWallComposables.renderReportIcon(composer, intValue);
            case 19:
                return TestimonyWallComposables.renderBlockIcon(composer, intValue);
            case 20:
                return TestimonyWallComposables.renderAddCommentPlaceholder(composer, intValue);
            case 21:
                return TestimonyWallComposables.renderSendArrowText(composer, intValue);
            case 22:
                return TestimonyWallComposables.renderYourAnswerPlaceholder(composer, intValue);
            case 23:
                return TestimonyWallComposables.renderBlockPersonLabel(composer, intValue);
            case 24:
                return TestimonyWallComposables.renderBlockMessage(composer, intValue);
            case 25:
                return TestimonyWallComposables.renderMoreVertIcon(composer, intValue);
            case 26:
                return TestimonyWallComposables.renderDeleteLabel(composer, intValue);
            case 27:
                return TestimonyWallComposables.renderReportLabel(composer, intValue);
            case 28:
                return TestimonyWallComposables.renderMarkAsAnsweredText(composer, intValue);
            // Any kind outside 16 to 28, including negatives, reaches this body. A new body needs
            // its own case here, not the default branch.
            default:
                return TestimonyWallComposables.renderWhatHappenedPlaceholder(composer, intValue);
        }
    }
}

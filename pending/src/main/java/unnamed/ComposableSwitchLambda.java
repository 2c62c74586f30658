package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Dispatches to one of many composable bodies, chosen by kind. kind is fixed at construction.
 */
public final class ComposableSwitchLambda implements TwoArgSuspendFunction {
    public final int kind;

    public ComposableSwitchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a boxed Integer of change flags.
        // Other types throw ClassCastException, and a null flag throws on unboxing.
        int kind = this.kind;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The numbers are a contract with whatever code constructs this class. Renumbering a case
        // silently changes which content is shown.
        switch (kind) {
            case 0:
                return RowComposables.primaryContent(composer, intValue);
            case 1:
                return RowComposables.secondaryContent(composer, intValue);
            case 2:
                return RowComposables.tertiaryContent(composer, intValue);
            case 3:
                return SafetyScreenComposables.inviteCodeContent(composer, intValue);
            case 4:
                return SafetyScreenComposables.emergencyNumberContent(composer, intValue);
            case 5:
                return SafetyScreenComposables.leaveCircleTitleContent(composer, intValue);
            case 6:
                return SafetyScreenComposables.removedNoticeContent(composer, intValue);
            case 7:
                return SafetyScreenComposables.areYouOkayContent(composer, intValue);
            case 8:
                return ScanInviteDialogComposables.scanOrEnterInviteText(composer, intValue);
            case 9:
                return ScanInviteDialogComposables.orTypeCodeText(composer, intValue);
            case 10:
                return SignatureScreenLambdas.saveQuestion(composer, intValue);
            case 11:
                return SignatureScreenLambdas.plus(composer, intValue);
            case 12:
                return SignatureScreenLambdas.forWhom(composer, intValue);
            case 13:
                return StandaloneComposables.content(composer, intValue);
            case 14:
                return TemperatureScreenSingletons.logTemperatureTextContent(composer, intValue);
            case 15:
                return TemperatureScreenSingletons.nameLabelContent(composer, intValue);
            case 16:
                return TestimonyWallComposables.backIconContent(composer, intValue);
            case 17:
                return TestimonyWallComposables.deleteIconContent(composer, intValue);
            case 18:
                return TestimonyWallComposables.reportIconContent(composer, intValue);
            case 19:
                return TestimonyWallComposables.blockIconContent(composer, intValue);
            case 20:
                return TestimonyWallComposables.addCommentContent(composer, intValue);
            case 21:
                return TestimonyWallComposables.sendArrowContent(composer, intValue);
            case 22:
                return TestimonyWallComposables.yourAnswerContent(composer, intValue);
            case 23:
                return TestimonyWallComposables.blockPersonContent(composer, intValue);
            case 24:
                return TestimonyWallComposables.blockMessageContent(composer, intValue);
            case 25:
                return TestimonyWallComposables.moreVertIconContent(composer, intValue);
            case 26:
                return TestimonyWallComposables.deleteLabelContent(composer, intValue);
            case 27:
                return TestimonyWallComposables.reportLabelContent(composer, intValue);
            case 28:
                return TestimonyWallComposables.markAsAnsweredContent(composer, intValue);
            // Any kind outside 0 to 28, including negatives, reaches this body. A new body needs
            // its own case here, not the default branch.
            default:
                return TestimonyWallComposables.whatHappenedContent(composer, intValue);
        }
    }
}

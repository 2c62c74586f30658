// ComposableSwitchLambda's kinds 0-15: no caller constructs them (TestimonyWallComposables builds kinds 16-29 only) and their lines name classes and members no file declares (RowComposables, SafetyScreenComposables, StandaloneComposables, ScanInviteDialogComposables.scanOrEnterInviteText, SignatureScreenLambdas, TemperatureScreenSingletons as classes), so they can't compile.
package unnamed;

import androidx.compose.runtime.Composer;

final class ComposableSwitchLambdaUnreached {
    /**
     * Holds no state, and each branch is a static call, so the caller passes the kind with each
     * call. Both the composer and the changed bits go through unchanged. Kinds 0-2 call
     * RowComposables, 3-7 SafetyScreenComposables, 8-9 ScanInviteDialogComposables, 10-12
     * SignatureScreenLambdas, 13 StandaloneComposables and 14-15 TemperatureScreenSingletons. For
     * example, kind 4 reaches SafetyScreenComposables.emergencyNumberContent.
     */
    static Object invoke(int kind, Composer composer, int intValue) {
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
            // Any kind outside 0-15, including a negative one, returns null instead of a content
            // result, so a caller that passes such a kind must handle null.
            default:
                return null;
        }
    }
}

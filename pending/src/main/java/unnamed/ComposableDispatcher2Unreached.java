// ComposableDispatcher2's indexes 0-14, 16, 19-23 and 25-28 and its default: no caller constructs them and what they call is in no file (the account screen's password, intro, welcome and sign-out parts, the baby screen's dialogs and tabs, ButtonHelper, BibleReaderDialogs and ChurchCareScreensKt as classes, the body log's confirm button, the active challenge's buttons, the coach's routine player, the cycle cards' pregnancy, privacy and history parts, the duels' action, the faith leagues' reset button), so they can't compile.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

final class ComposableDispatcher2Unreached {
    static Object invoke(int index, MutableState mutableState, Composer composer, int intValue) {
        switch (index) {
            case 0:
                return AccountScreenKt.PasswordFieldAction(mutableState, composer, intValue);
            case 1:
                return AccountScreenKt.IntroAction(mutableState, composer, intValue);
            case 2:
                return AccountScreenKt.welcomeField(mutableState, composer, intValue);
            case 3:
                return AccountScreenKt.signOutDialog(mutableState, composer, intValue);
            case 4:
                return BabyScreenKt.babyDialogContent(mutableState, composer, intValue);
            case 5:
                return BabyScreenKt.momentDialogTitle(mutableState, composer, intValue);
            case 6:
                return BabyScreenKt.dateChipButton(mutableState, composer, intValue);
            case 7:
                return BabyScreenKt.shareDialogSection(mutableState, composer, intValue);
            case 8:
                return BabyScreenKt.babyDialog(mutableState, composer, intValue);
            case 9:
                return BabyScreenKt.babyDialogHeader(mutableState, composer, intValue);
            case 10:
                return BabyScreenKt.sleepTabSection(mutableState, composer, intValue);
            case 11:
                return BabyScreenKt.babyTabContent(mutableState, composer, intValue);
            case 12:
                return BabyScreenKt.growthTabContent(mutableState, composer, intValue);
            case 13:
                return ButtonHelper.dismissDialogButton(mutableState, composer, intValue);
            case 14:
                return BibleReaderDialogs.compareButtonContent(mutableState, composer, intValue);
            case 16:
                return BodyEnergyKt.invokeAlertConfirmButton(mutableState, composer, intValue);
            case 19:
                return ChallengesScreenKt.activeChallengeSecondaryButton(mutableState, composer, intValue);
            case 20:
                return ChallengesScreenKt.activeChallengeDismissLabel(mutableState, composer, intValue);
            case 21:
                return ChurchCareScreensKt.alertDismissButton(mutableState, composer, intValue);
            case 22:
                return CoachScreens.routinePlayerPanel(mutableState, composer, intValue);
            case 23:
                return CoachScreens.routinePlayerButton(mutableState, composer, intValue);
            case 25:
                return CycleScreenCards.pregnancyStatusContent(mutableState, composer, intValue);
            case 26:
                return CycleScreenCards.cyclePrivacyCardState(mutableState, composer, intValue);
            case 27:
                return CycleScreenCards.periodHistoryDetail(mutableState, composer, intValue);
            case 28:
                return DuelsScreenKt.duelsScreenAction(mutableState, composer, intValue);
            default:
                return FaithLeaguesScreenKt.resetDialogButton(mutableState, composer, intValue);
        }
    }
}

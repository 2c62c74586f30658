// ComposableDispatcher's classIds 1-4 and 6-14 and its default: no caller constructs them and what they call is in no file (the baby growth dialog's parts, the Freedom flag, the health helper's breathe label, the live room's walk title and report dialog, the profile's delete-account button, the prayer list's answered-testimony and add-prayer parts, the church detail, the walk hub's location rationale, WalkLiveScreens' weight label), so they can't compile.
package unnamed;

import androidx.compose.runtime.Composer;

final class ComposableDispatcherUnreached {
    boolean compact;

    Object invoke(int i, Composer composer, int num2) {
        switch (i) {
            case 1:
                return BabyScreenKt.growthDialogContent(this.compact, composer, num2);
            case 2:
                return BabyScreenKt.growthDialogSection(this.compact, composer, num2);
            case 3:
                return FreedomScreensKt.freedomFlagContent(this.compact, composer, num2);
            case 4:
                return HealthHelperScreensKt.breatheLabel(this.compact, composer, num2);
            case 6:
                return LiveRoomScreens.renderWalkTitle(this.compact, composer, num2);
            case 7:
                return LiveRoomScreens.reportDialogContent(this.compact, composer, num2);
            case 8:
                return ProfileScreenKt.deleteAccountButton(this.compact, composer, num2);
            case 9:
                return SignatureScreensKt.answeredTestimonyToggle(this.compact, composer, num2);
            case 10:
                return SignatureScreensKt.addPrayerDialogCheck(this.compact, composer, num2);
            case 11:
                return SignatureScreensKt.AnsweredTestimonyHint(this.compact, composer, num2);
            case 12:
                return SignatureScreensKt.addPrayerDialogSwitch(this.compact, composer, num2);
            case 13:
                return TogetherScreensKt.churchDetailContent(this.compact, composer, num2);
            case 14:
                return WalkHubKt.autoTrackLocationRationale(this.compact, composer, num2);
            default:
                return WalkLiveScreens.weightLabel(this.compact, composer, num2);
        }
    }
}

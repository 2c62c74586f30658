package unnamed;

import androidx.compose.runtime.Composer;

/**
 * One class stands for several composable lambdas. classId selects the screen function that
 * receives compact, composer and the int argument.
 */
public final class ComposableDispatcher implements TwoArgSuspendFunction {

    public final int classId;

    public final boolean compact;

    public ComposableDispatcher(boolean z, int i) {
        this.classId = i;
        this.compact = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        // obj2 is unboxed to int before the switch, so a null argument throws NullPointerException
        // before any case runs.
        int num2 = (Integer) obj2;
        switch (i) {
            case 0:
                return AiChatScreenKt.aiChatScreenHint(this.compact, composer, num2);
            case 1:
                return BabyScreenKt.growthDialogContent(this.compact, composer, num2);
            case 2:
                return BabyScreenKt.growthDialogSection(this.compact, composer, num2);
            case 3:
                return FreedomScreensKt.freedomFlagContent(this.compact, composer, num2);
            case 4:
                return HealthHelperScreensKt.breatheLabel(this.compact, composer, num2);
            case 5:
                return JournalScreenKt.journalPlaceholderText(this.compact, composer, num2);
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
            // Every classId outside 0–14 falls through to weightLabel. New ids therefore need
            // explicit cases above this one.
            default:
                return WalkLiveScreens.weightLabel(this.compact, composer, num2);
        }
    }
}

/*
 * Routes a call to one of thirty composable helper functions chosen by a fixed index, passing
 * along one shared mutable state. Each instance stores its index and state when it is built.
 * invoke then takes a Composer and an Integer, unboxes the integer, and forwards the state,
 * composer and integer to the helper that the switch picks, returning that helper's result
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class ComposableDispatcher8 implements TwoArgSuspendFunction {
    /**
     * Selects the helper. The values 0 to 28 each map to one named function. Any other value,
     * including negatives, falls through to the default branch, which calls liveRoomOverlay.
     */
    public final int index;
    /**
     * Passed as the first argument to whichever helper runs. The same state object is reused on
     * every invoke of this instance.
     */
    public final MutableState state;

    public ComposableDispatcher8(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException. A null second argument throws NullPointerException when it is
        // unboxed.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Example: an instance built with index 6 calls FreedomScreensKt.freedomHomeContent.
        // Instances built with 29, 100 or -1 all reach the default branch.
        switch (index) {
            case 0:
                return FaithLeaguesScreenKt.createGroupNameField(state, composer, intValue);
            case 1:
                return FaithLeaguesScreenKt.dialogDismissButton(state, composer, intValue);
            case 2:
                return FaithScreenKt.fastingCardStatus(state, composer, intValue);
            case 3:
                return FamilyRelayScreenKt.alertDismissButton(state, composer, intValue);
            case 4:
                return FormCoachScreenKt.formCoachCameraButtonLambda(state, composer, intValue);
            case 5:
                return PartnerScreenKt.dismissButton(state, composer, intValue);
            case 6:
                return FreedomScreensKt.freedomHomeContent(state, composer, intValue);
            case 7:
                return FreedomScreensKt.freedomHomeState(state, composer, intValue);
            case 8:
                return FreedomScreensKt.settingsRowContent(state, composer, intValue);
            case 9:
                return FreedomScreensKt.freedomSettingsContent(state, composer, intValue);
            case 10:
                return FreedomScreensKt.settingsTileContent(state, composer, intValue);
            case 11:
                return FreedomScreensKt.settingsToggleContent(state, composer, intValue);
            case 12:
                return FriendStreakUi.dismissDialogButton(state, composer, intValue);
            case 13:
                return FriendStreakUi.joinCodeField(state, composer, intValue);
            case 14:
                return HabitCirclesScreenKt.circleDetailHeader(state, composer, intValue);
            case 15:
                return HabitCirclesScreenKt.circleDetailButtons(state, composer, intValue);
            case 16:
                return HabitCirclesScreenKt.circleDetailSection(state, composer, intValue);
            case 17:
                return HabitCirclesScreenKt.circleDetailFooter(state, composer, intValue);
            case 18:
                return HealthConnectScreens.connectedBodyDialogButton(state, composer, intValue);
            case 19:
                return HealthHelperScreensKt.alertConfirmButton(state, composer, intValue);
            case 20:
                return HomeParityCards.sermonReflectionDismissButton(state, composer, intValue);
            case 21:
                return HomeScreenCards.homeScreenActionButton(state, composer, intValue);
            case 22:
                return HomeScreenCards.buildServiceRepairFooter(state, composer, intValue);
            case 23:
                return KidsScreensKt.profilesDialogButton(state, composer, intValue);
            case 24:
                return KidsScreensKt.kidsModeDialogButton(state, composer, intValue);
            case 25:
                return LiveRoomScreens.liveRoomTitle(state, composer, intValue);
            case 26:
                return LiveRoomScreens.renderScheduleButton(state, composer, intValue);
            case 27:
                return LiveRoomScreens.renderRoomsCardHeader(state, composer, intValue);
            case 28:
                return LiveRoomScreens.liveRoomBody(state, composer, intValue);
            default:
                return LiveRoomScreens.liveRoomOverlay(state, composer, intValue);
        }
    }
}

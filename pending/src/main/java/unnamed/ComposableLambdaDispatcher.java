/*
 * Routes a two-argument call to one of twelve composable helpers chosen by the stored variant.
 * Each helper gets the same callback, mutable state, Composer and unboxed integer. Unlike the
 * other two-argument adapters here, invoke returns whatever the chosen helper returns rather than
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

// Invokes one of several composables, chosen by variant, with the stored callback and state.
public final class ComposableLambdaDispatcher implements TwoArgSuspendFunction {
    /**
     * Fixed at construction, so one instance always dispatches to the same helper.
     */
    public final int variant;
    public final Function0 content;
    public final MutableState state;

    public ComposableLambdaDispatcher(Function0 function0, MutableState mutableState, int i) {
        this.variant = i;
        this.content = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object value, Object count) {
        int i = this.variant;
        Composer composer = (Composer) value;
        // The second argument is unboxed once, before any helper runs. A value that is not an
        // Integer throws ClassCastException, and null throws NullPointerException.
        int intValue = ((Integer) count).intValue();
        // Variants 0 to 10 each map to one helper; any other value, including negatives, reaches
        // lossCardActionButton.
        switch (i) {
            case 0:
                return AccountScreenKt.SignOutConfirm(this.content, this.state, composer, intValue);
            case 1:
                return AccountScreenKt.accountDialogButton(this.content, this.state, composer, intValue);
            case 2:
                return BabyScreenKt.shareDialogContent(this.content, this.state, composer, intValue);
            case 3:
                return BabyScreenKt.babyDialogFooter(this.content, this.state, composer, intValue);
            case 4:
                return BibleReaderDialogs.bookPickerContent(this.content, this.state, composer, intValue);
            case 5:
                return ChallengesScreenKt.activeChallengeConfirmButton(this.content, this.state, composer, intValue);
            case 6:
                return CoachScreens.routinePlayerHeader(this.content, this.state, composer, intValue);
            case 7:
                return LiveRoomScreens.renderRoomActionButton(this.content, this.state, composer, intValue);
            case 8:
                return ProgramScreensKt.playerDialogConfirmButton(this.content, this.state, composer, intValue);
            case 9:
                return RewardsScreenKt.redeemActionButton(this.content, this.state, composer, intValue);
            case 10:
                return SignatureScreensKt.prayerWalkAction(this.content, this.state, composer, intValue);
            default:
                return WomenNeedsCards.lossCardActionButton(this.content, this.state, composer, intValue);
        }
    }
}

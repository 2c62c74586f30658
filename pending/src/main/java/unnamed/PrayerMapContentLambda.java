/*
 * Holds all the arguments of one of two composable calls so the call can be made again with a new
 * Composer. Kinds 0 and 1 replay ChurchCareScreensKt.PrayerMapSection from the first constructor's
 * arguments. Kind 2 is set only by the second constructor and replays
 * LazyGridItemContentBuilder.showPersonSheet. The Object-typed fields serve both shapes, so which
 * casts in invoke succeed depends on kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvalio.app.data.AppViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PrayerMapContentLambda implements TwoArgSuspendFunction {
    public final int kind;
    public final Object viewModel;
    public final Object handle;
    public final boolean isLarge;
    public final boolean isActive;
    public final Object callback;
    public final ComposeSlotType content;
    public final int changedBits;

    /**
     * kind must be 0 or 1 here: any other value sends invoke to the default branch, which casts
     * viewModel to Participant. The church state lands in handle and the church in callback.
     */
    public PrayerMapContentLambda(AppViewModel viewModel, ChurchUiState handle, Church callback, boolean isLarge, boolean isActive, Function1 content, int changedBits, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.handle = handle;
        this.callback = callback;
        this.isLarge = isLarge;
        this.isActive = isActive;
        this.content = content;
        this.changedBits = changedBits;
    }

    /**
     * Reuses the shared fields for the person sheet, with participant in viewModel and roomState
     * in handle; kind is fixed at 2.
     */
    public PrayerMapContentLambda(Participant participant, LiveRoomState roomState, boolean isLarge, boolean isActive, Function0 callback, Function0 content, int changedBits) {
        this.kind = 2;
        this.viewModel = participant;
        this.handle = roomState;
        this.isLarge = isLarge;
        this.isActive = isActive;
        this.callback = callback;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                // Sets the lowest bit of the captured flags before updateChangedFlags adjusts
                // them. The changed value given to invoke is only unboxed, so a non-Integer
                // argument fails with ClassCastException.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ChurchCareScreensKt.PrayerMapSection((AppViewModel)this.viewModel, (ChurchUiState)this.handle, (Church)this.callback, this.isLarge, this.isActive, (Function1)this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                ChurchCareScreensKt.PrayerMapSection((AppViewModel)this.viewModel, (ChurchUiState)this.handle, (Church)this.callback, this.isLarge, this.isActive, (Function1)this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                Function0 function0 = (Function0)this.content;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                // Here callback and content both hold Function0 and are passed in that order as
                // the two trailing lambdas.
                LazyGridItemContentBuilder.showPersonSheet((Participant)this.viewModel, (LiveRoomState)this.handle, this.isLarge, this.isActive, (Function0)this.callback, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

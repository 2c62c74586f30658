/*
 * Runs when a routine entry is chosen. It opens that entry's door through the view model unless
 * the app state already lists it, and then stores the chosen index as the selection.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.alvalio.app.data.AppViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Selects the routine unless its door is already recorded, then stores the chosen index.
public final class RoutineSelectAction implements Function0 {

    public final AppState state;

    public final SeasonWalk item;

    public final int index;

    public final AppViewModel viewModel;

    public final MutableState selectedIndexState;

    public RoutineSelectAction(AppState appState, SeasonWalk seasonWalk, int i, AppViewModel appViewModel, MutableState mutableState) {
        this.state = appState;
        this.item = seasonWalk;
        this.index = i;
        this.viewModel = appViewModel;
        this.selectedIndexState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The door key is "<item id>:<index>", so a door already in seasonDoors is not opened
        // again, while the selection below is set either way.
        if (!this.state.seasonDoors.contains(this.item.id + ":" + this.index)) {
            SeasonWalkScreenNamesKt.openSeasonDoor(this.viewModel, this.item.id, this.index);
        }
        this.selectedIndexState.setValue(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}

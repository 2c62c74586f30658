/*
 * Runs one of three actions picked by mode, each working on the shared AppViewModel and then
 * calling navigate with a route string. Mode 0 looks for the habit template whose id is "custom",
 * creates a circle from it if one is found, and opens "habit_circles" either way. Mode 1 refreshes
 * verses before opening "verses". Any other mode sets chatState to false and opens "trends".
 */
package unnamed;

import com.alvalio.app.data.AppViewModel;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StartupTask implements Function0 {
    public final int mode;
    public final AppViewModel viewModel;
    public final Function1 navigate;

    public StartupTask(AppViewModel viewModel, Function1 navigate, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.navigate = navigate;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                AppViewModel appViewModel = this.viewModel;
                Iterator options = ((Iterable) HabitTemplates.ALL).iterator();
                Object option;
                // A linear scan that stops at the first template with the id "custom". When none
                // matches, option ends as null and no circle is created.
                do {
                    if (!options.hasNext()) {
                        option = null;
                        break;
                    }
                    option = options.next();
                } while (!Intrinsics.areEqual(((MenuOption) option).id, "custom"));
                MenuOption menuOption = (MenuOption) option;
                if (menuOption != null) {
                    String firebaseUid = ((AppState) appViewModel.uiState.getValue()).firebaseUid;
                    Church church = ((ChurchState) appViewModel.challengeState.getValue()).church;
                    // The last argument is true only when a church is set and isLeader returns
                    // true for the current firebaseUid. A null church gives false.
                    appViewModel.createHabitCircle(menuOption, "Pastors' circle", "Check in and pray for one another", 0, church != null && church.isLeader(firebaseUid));
                }
                // Navigation runs even when no template matched, so the screen changes without a
                // new circle.
                this.navigate.invoke("habit_circles");
                return Unit.INSTANCE;
            }
            case 1: {
                AppViewModel appViewModel2 = this.viewModel;
                appViewModel2.refreshVerses();
                this.navigate.invoke("verses");
                return Unit.INSTANCE;
            }
            default: {
                AppViewModel appViewModel3 = this.viewModel;
                appViewModel3.chatState.setValue(Boolean.FALSE);
                this.navigate.invoke("trends");
                return Unit.INSTANCE;
            }
        }
    }
}

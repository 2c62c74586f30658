/*
 * Two-argument function that reruns one screen composable with the captured view model, navigation
 * state, route and callbacks. The variant fixed at construction picks the screen. The first
 * argument must be the Composer and the second an Integer whose value is read but not passed on.
 * Every branch sets the lowest bit of changedFlags, passes it through
 * RecomposeScopeImplKt.updateChangedFlags, calls the screen and returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvalio.app.data.AppViewModel;
import kotlin.Unit;

public final class ScreenContentLambda6 implements TwoArgSuspendFunction {
    /**
     * Picks the screen: 0 and 1 give KidsModeScreen, 2 MindTalksScreen, 3 MindHubScreen, 4 and 5
     * PrayerTopicScreen, 6 to 8 ProgramScreen, 9 ChurchDetailScreen, and any other value
     * ReadingGroupScreen.
     */
    public final int variant;
    public final AppViewModel viewModel;
    public final AppState navigation;
    public final String route;
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Set once at construction and reused on every invocation; invoke never modifies the field
     * itself and only ORs bit 1 into a copy before each call.
     */
    public final int changedFlags;

    /**
     * The parameter order differs from the field order: changedFlags comes first and classId,
     * which becomes variant, comes second, so callers must pass the screen selector in that
     * position.
     */
    public ScreenContentLambda6(int changedFlags, int classId, AppState navigation, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onAction, AppViewModel viewModel, String route) {
        this.variant = classId;
        this.viewModel = viewModel;
        this.navigation = navigation;
        this.route = route;
        this.onAction = onAction;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets the lowest bit of the captured flags before they are adjusted.
                // For example, captured flags of 6 become 7. The same step is repeated in every
                // branch.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Every screen takes the same seven arguments in the same order, so the variant
                // changes only which function receives them.
                KidsScreensKt.KidsModeScreen(this.viewModel, this.navigation, this.route, this.onAction, this.onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                KidsScreensKt.KidsModeScreen(this.viewModel, this.navigation, this.route, this.onAction, this.onClick, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MindScreens.MindTalksScreen(this.viewModel, this.navigation, this.route, this.onAction, this.onClick, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MindScreens.MindHubScreen(this.viewModel, this.navigation, this.route, this.onAction, this.onClick, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PrayerScreens.PrayerTopicScreen(this.viewModel, this.navigation, this.route, this.onAction, this.onClick, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                PrayerScreens.PrayerTopicScreen(this.viewModel, this.navigation, this.route, this.onAction, this.onClick, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProgramScreensKt.ProgramScreen(this.viewModel, this.navigation, this.route, this.onAction, this.onClick, composer7, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProgramScreensKt.ProgramScreen(this.viewModel, this.navigation, this.route, this.onAction, this.onClick, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ProgramScreensKt.ProgramScreen(this.viewModel, this.navigation, this.route, this.onAction, this.onClick, composer9, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TogetherScreensKt.ChurchDetailScreen(this.viewModel, this.navigation, this.route, this.onAction, this.onClick, composer10, updateChangedFlags10);
                return Unit.INSTANCE;
            // Any variant above 9, and any negative variant, lands here and shows
            // ReadingGroupScreen.
            default:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TogetherScreensKt.ReadingGroupScreen(this.viewModel, this.navigation, this.route, this.onAction, this.onClick, composer11, updateChangedFlags11);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Compose restart lambda that draws one app screen chosen by an index fixed at construction. Each
 * call hands the stored view model, app state and event callback to that screen, together with the
 * composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvalio.app.data.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenRouter implements TwoArgSuspendFunction {
    /**
     * Index read by invoke. Several indices share a screen, and any value not listed, such as a
     * negative one or one above 19, draws the testimony wall.
     */
    public final int screen;
    public final AppViewModel viewModel;
    public final AppState appState;
    public final Function0 onEvent;
    /**
     * The caller's Compose change flags, reused on every call.
     */
    public final int changed;

    /**
     * Fixes index 19, so this router always draws the temperature screen.
     */
    public ScreenRouter(AppState appState, AppViewModel viewModel, Function0 onEvent, int changed) {
        this.screen = 19;
        this.appState = appState;
        this.viewModel = viewModel;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        int i = this.screen;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        if (i == 0) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            BibleQuizScreenKt.BibleQuizScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 1) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ChallengesScreenKt.ChallengesScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 2) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ChallengesScreenKt.ChallengesScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 3) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            CycleCirclesScreenKt.CycleCirclesScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 4) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DetailScreens.FastingScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 5) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DetailScreens.AdaptiveCoachScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 6) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DetailScreens.HeadachesScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 7) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            DetailScreens.WalkTrackingScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 8) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FaithExtrasKt.SpatialSanctuaryScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 9) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FamilyRelayScreenKt.FamilyRelayScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 10) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FormCoachScreenKt.FormCoachScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 11) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            FormCoachScreenKt.FormCoachScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 12) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            LeaguesScreenKt.LeaguesScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 13) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            LeaguesScreenKt.LeaguesScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 14) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            LeaguesScreenKt.LeaguesScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 15) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            PartnerCoachingScreenKt.PartnerCoachingScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 16) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            PrayerGardenScreenKt.PrayerGardenScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 17) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            PricingScreenKt.PricingScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 18) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            SkinJournalScreenKt.SkinJournalScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        } else if (i == 19) {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            // Only this screen takes app state before the view model.
            TemperatureScreenKt.TemperatureScreen(this.appState, this.viewModel, this.onEvent, composer, changedFlags);
        } else {
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            TestimonyWallScreenKt.TestimonyWallScreen(this.viewModel, this.appState, this.onEvent, composer, changedFlags);
        }
        // The screen is drawn for its side effect on the composer; the lambda itself returns Unit.
        return Unit.INSTANCE;
    }

    /**
     * General constructor in which the caller picks the screen index.
     */
    public ScreenRouter(AppViewModel viewModel, AppState appState, Function0 onEvent, int changed, int screen) {
        this.screen = screen;
        this.viewModel = viewModel;
        this.appState = appState;
        this.onEvent = onEvent;
        this.changed = changed;
    }
}

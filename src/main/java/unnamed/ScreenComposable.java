/*
 * Adapts one of several Compose screen functions to a two-argument invoke taking a Composer and an
 * Integer, so the screen can be run again with the same state, callbacks and changed flags. The
 * screen field, fixed at construction, picks which function runs. The two constructors differ in
 * parameter order, and the first one always sets screen 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One class serving several screens. The screen field picks what invoke renders: codes 0 to 9 map
 * to the cases but 3, and any other value renders SearchScreen.
 */
public final class ScreenComposable implements TwoArgSuspendFunction {
    /**
     * Read on every invoke and never changed, so one instance always renders the same screen.
     */
    public final int screen;
    public final AppState userState;
    public final Function0<Unit> onNavigate;
    public final Function1<Object, Unit> onAction;
    /**
     * Changed-flag bits captured at creation; each invoke ORs in 1 and passes the result through
     * updateChangedFlags before handing it to the screen.
     */
    public final int changed;

    /**
     * Takes navigate before action and hard-codes screen 1, so this constructor only builds the
     * BloodPressureScreen adapter.
     */
    public ScreenComposable(AppState appState, Function0<Unit> navigate, Function1<Object, Unit> action, int changed) {
        this.screen = 1;
        this.userState = appState;
        this.onNavigate = navigate;
        this.onAction = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object i) {
        int screen = this.screen;
        Composer composer = (Composer) composerArg;
        Integer integer = (Integer) i;
        switch (screen) {
            case 0: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ImportConstants.BabyScreen(this.userState, this.onAction, this.onNavigate, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Unlike the other screens, BloodPressureScreen is called with onNavigate before
                // onAction.
                BloodPressureScreenKt.BloodPressureScreen(this.userState, this.onNavigate, this.onAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppScreens.MindTracksScreen(this.userState, this.onAction, this.onNavigate, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CoachScreens.DailyCoachCard(this.userState, this.onAction, this.onNavigate, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CareScreens.MenCareScreen(this.userState, this.onAction, this.onNavigate, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CareScreens.WomenCareScreen(this.userState, this.onAction, this.onNavigate, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PrayerScreens.PrayerGuideScreen(this.userState, this.onAction, this.onNavigate, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProgramScreensKt.ProgramsScreen(this.userState, this.onAction, this.onNavigate, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StatusScreen.RhythmsScreen(this.userState, this.onAction, this.onNavigate, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                integer.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SearchScreenKt.SearchScreen(this.userState, this.onAction, this.onNavigate, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes action before navigate plus an explicit screen code; for example, screen 7 renders
     * PrayerGuideScreen.
     */
    public ScreenComposable(AppState appState, Function1<Object, Unit> action, Function0<Unit> navigate, int changed, int screen) {
        this.screen = screen;
        this.userState = appState;
        this.onAction = action;
        this.onNavigate = navigate;
        this.changed = changed;
    }
}

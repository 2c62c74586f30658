/*
 * Packs four different composable calls into one two-argument callback. Each constructor records a
 * kind from 0 to 3 and stores its arguments in the same seven slots. invoke switches on kind,
 * casts the slots back and calls the matching composable with the Composer from its first
 * argument. The slot names fit only some kinds, so which slot holds what depends entirely on the
 * constructor used.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvalio.app.data.AppViewModel;

import java.util.List;
import kotlin.Unit;

public final class ComposeLambdaWrapper6 implements TwoArgSuspendFunction {
    /**
     * Selects the branch in invoke: 0 is the join-invite screen, 1 the live-room screen, 2 the
     * mission dialog body and 3 the theme option, which the default branch handles.
     */
    public final int kind;
    /**
     * Holds an AppViewModel for kind 0, the label String for kind 1, a DistanceUnit for kind 2 and
     * a RowScope for kind 3.
     */
    public final Object viewModel;
    public final Object state;
    public final Object title;
    public final Object code;
    public final Object onBack;
    public final Object onAction;
    /**
     * Changed-flag bits captured at construction; kind 2 forwards them as an ordinary argument
     * instead.
     */
    public final int changedFlags;

    /**
     * Kind 1 constructor: the label goes into the viewModel slot, not into title or code.
     */
    public ComposeLambdaWrapper6(AppState uiState, String title, String code, String label, NoArgCallback onBack, NoArgCallback onAction, int flags) {
        kind = 1;
        state = uiState;
        this.title = title;
        this.code = code;
        viewModel = label;
        this.onBack = onBack;
        this.onAction = onAction;
        changedFlags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer)p0;
                ((Integer)p1).intValue();
                AppViewModel appViewModel = (AppViewModel)viewModel;
                AppState uiState = (AppState)state;
                String titleText = (String)title;
                String codeText = (String)code;
                OneArgCallback actionCallback = (OneArgCallback)onAction;
                NoArgCallback backCallback = (NoArgCallback)onBack;
                // Sets bit 0 of the captured flags and passes them through updateChangedFlags
                // before the call; kinds 2 and 3 pass their flags unchanged.
                int flags = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
                JoinInviteScreenKt.JoinInviteScreen(appViewModel, uiState, titleText, codeText, actionCallback, backCallback, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)p0;
                ((Integer)p1).intValue();
                AppState uiState = (AppState)state;
                String titleText = (String)title;
                String codeText = (String)code;
                String labelText = (String)viewModel;
                NoArgCallback backCallback = (NoArgCallback)onBack;
                NoArgCallback actionCallback = (NoArgCallback)onAction;
                int flags = RecomposeScopeImplKt.updateChangedFlags((int)(this.changedFlags | 1));
                LazyGridItemContentBuilder.LiveRoomScreen(uiState, titleText, codeText, labelText, backCallback, actionCallback, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)p0;
                // Only kind 2 forwards the second argument as the changed value; the other kinds
                // unbox it and ignore it.
                int changed = (Integer)p1;
                DistanceUnit distanceUnit = (DistanceUnit)viewModel;
                MissionState missionState = (MissionState)state;
                MutableState mutableState = (MutableState)title;
                List list = (List)code;
                int changedFlags = this.changedFlags;
                // onAction holds the first of the two extra MutableStates and onBack the second,
                // matching the kind 2 constructor.
                MutableState mutableState2 = (MutableState)onAction;
                MutableState mutableState3 = (MutableState)onBack;
                // Returns whatever dialogBodyContent returns, instead of Unit.
                return MissionViews.dialogBodyContent(distanceUnit, missionState, mutableState, list, changedFlags, mutableState2, mutableState3, composer, changed);
            }
            default: {
                Composer composer = (Composer)p0;
                ((Integer)p1).intValue();
                RowScope rowScope = (RowScope)viewModel;
                String titleText = (String)title;
                String codeText = (String)code;
                // For kind 3, state and onBack both hold ThemeMode values, passed in that order
                // after the two strings.
                ThemeMode themeMode = (ThemeMode)state;
                ThemeMode themeMode2 = (ThemeMode)onBack;
                OneArgCallback selectCallback = (OneArgCallback)onAction;
                int flags = this.changedFlags;
                RedeemCodeDialogKt.themeModeOption(rowScope, titleText, codeText, themeMode, themeMode2, selectCallback, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 2 constructor; flags is forwarded as dialogBodyContent's fifth argument, separate from
     * the changed value supplied at invoke time.
     */
    public ComposeLambdaWrapper6(DistanceUnit distanceUnit, MissionState missionState, MutableState mutableState, List list, int flags, MutableState mutableState2, MutableState mutableState3) {
        kind = 2;
        viewModel = distanceUnit;
        state = missionState;
        title = mutableState;
        code = list;
        changedFlags = flags;
        onAction = mutableState2;
        onBack = mutableState3;
    }

    /**
     * Kind 3 constructor: the ThemeMode pair goes into state and onBack, and the selection
     * callback goes into onAction.
     */
    public ComposeLambdaWrapper6(RowScope rowScope, String label, String description, ThemeMode themeMode, ThemeMode themeMode2, OneArgCallback onSelect, int flags) {
        kind = 3;
        viewModel = rowScope;
        title = label;
        code = description;
        state = themeMode;
        onBack = themeMode2;
        onAction = onSelect;
        changedFlags = flags;
    }

    /**
     * Kind 0 constructor: onAction holds a OneArgCallback here, while in kind 1 both callbacks are
     * NoArgCallback.
     */
    public ComposeLambdaWrapper6(AppViewModel appViewModel, AppState uiState, String title, String code, OneArgCallback onAction, NoArgCallback onBack, int flags) {
        kind = 0;
        viewModel = appViewModel;
        state = uiState;
        this.title = title;
        this.code = code;
        this.onAction = onAction;
        this.onBack = onBack;
        changedFlags = flags;
    }
}

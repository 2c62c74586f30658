/*
 * Packs many different content builders into one Function3 object. A constructor captures up to
 * three values and a caseId. Later, invoke casts the captured values to the types its branch
 * expects and forwards them, followed by the three call-time arguments, to a single rendering
 * function. In most branches the call-time arguments are a layout or list scope, a Composer and an
 * int, and they are passed through unchanged after the captured values. Case 9 differs: it routes
 * its arguments into BufferedChannel. Nothing is cached between calls, so each invoke re-runs the
 * same branch with the same captured values.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;

import com.alvalio.app.data.AppViewModel;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;

public final class ComposeLambda4 implements Function3 {

    /**
     * Selects the branch in invoke. Values 0 through 28 each have an explicit case. Every other
     * value, negative or larger, falls to the default branch, which calls
     * NewParentCareScreensKt.renderHelpListContent.
     */
    public final int caseId;

    /**
     * The three captured slots are typed Object because their real types differ per caseId. A
     * value of the wrong type for its case is not caught at construction; it raises
     * ClassCastException only when invoke runs that branch.
     */
    public final Object arg0;
    public final Object arg1;

    public final Object arg2;
    /**
     * Stores the Function0 in arg1, not in the first slot. Branches such as 0, 3, 17 and 27 read
     * arg1 as a Function0 and so find it there. The second and third parameters go to arg0 and
     * arg2.
     */
    public ComposeLambda4(Function0 function0, Object arg0, Object arg2, int caseId) {
        this.caseId = caseId;
        this.arg0 = arg0;
        this.arg1 = function0;
        this.arg2 = arg2;
    }

    /**
     * Hard-wires caseId 19 and reshuffles the slots: the first MutableState goes to arg2, the
     * AppUiState to arg0 and the second MutableState to arg1. Case 19 reads them back as arg2,
     * arg0, arg1, so appearanceSection receives them in this constructor's parameter order.
     */
    public ComposeLambda4(MutableState mutableState, AppUiState appUiState, MutableState mutableState2) {
        caseId = 19;
        arg0 = appUiState;
        arg1 = mutableState2;
        arg2 = mutableState;

    }

    /**
     * Positional constructor: each parameter lands in the slot of the same name.
     */
    public ComposeLambda4(Object arg0, Object arg1, Object arg2, int caseId) {
        this.caseId = caseId;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Swaps the last two slots: the MutableState goes to arg2 and the State to arg1. This matches
     * branches such as 23, 28 and the default, which read arg1 as State and arg2 as MutableState.
     * Java picks this overload over the Object one only when the second and third arguments are
     * statically typed as MutableState and as State or a subtype. The same objects passed as plain
     * Object get the unswapped layout.
     */
    public ComposeLambda4(Object arg0, MutableState arg1, State arg2, int caseId) {
        this.caseId = caseId;
        this.arg0 = arg0;
        this.arg2 = arg1;
        this.arg1 = arg2;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        switch (caseId) {
            case 0: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                // Unboxing the third argument throws NullPointerException for null and
                // ClassCastException for a non-Integer, before any rendering call is made; every
                // Composer branch does the same.
                int intValue = (Integer) o3;
                Function0 function0 = (Function0) arg1;
                MutableState state = (MutableState) arg2;
                return AccountScreenKt.showIntro(
                        (AccountInfo) arg0, function0, state, columnScope, composer, intValue
                );
            }
            case 1: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                MomentDraft momentDraft = (MomentDraft) arg1;
                Baby baby = (Baby) arg2;
                return BabyScreenKt.momentsTab(
                        (ImageBitmap) arg0, momentDraft, baby, columnScope, composer, intValue
                );
            }
            case 2: {
                // The list-item branches (2, 3, 16 and 27) receive a LazyItemScope instead of a
                // ColumnScope as the first call-time argument.
                LazyItemScope listScope = (LazyItemScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                BookIndex bookIndex = (BookIndex) arg0;
                MutableState mutableState = (MutableState) arg2;
                MutableIntState mutableIntState = (MutableIntState) arg1;
                return BibleReaderDialogs.readerItemContent(bookIndex, mutableState, mutableIntState, listScope, composer, intValue);
            }
            case 3: {
                LazyItemScope listScope = (LazyItemScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                Function0 function0 = (Function0) arg1;
                BibleWalkProgress bibleWalkProgress = (BibleWalkProgress) arg0;
                DistanceUnit distanceUnit = (DistanceUnit) arg2;
                return BibleWalkScreenKt.headerItem(function0, bibleWalkProgress, distanceUnit, listScope, composer, intValue);
            }
            case 4: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                Context context = (Context) arg1;
                String str = (String) arg2;
                return BloodPressureScreenKt.reportTabContent((List) arg0, context, str, columnScope, composer, intValue);
            }
            case 5: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                AppViewModel appViewModel = (AppViewModel) arg1;
                MutableState mutableState = (MutableState) arg2;
                return BodyBasicsScreensKt.scoreResultSection((ScoreResult) arg0, appViewModel, mutableState, columnScope, composer, intValue);
            }
            case 6: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                return BodyBasicsScreensKt.habitDaySection((HabitDay) arg0, (Context) arg1, (State) arg2, columnScope, composer, intValue);
            }
            case 7: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                return BodyBasicsScreensKt.mindTracksScreen((AppState) arg0, (Function1) arg1, (State) arg2, columnScope, composer, intValue);
            }
            case 8: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                return BodyEnergyKt.invokeTrendCardContent((CheckInSummary) arg0, (List) arg1, (List) arg2, columnScope, composer, intValue);
            }
            case 9: {
                // This branch has no Composer. After the three captured values, the first
                // call-time argument is cast to Throwable, the second is passed as is, and the
                // third is cast to CoroutineContext.
                return BufferedChannel.a(arg0, (BufferedChannel) arg1, (SelectInstance) arg2, (Throwable) o, o2, (CoroutineContext) o3);
            }
            case 10: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                return CoachScreens.showWorkoutLibrary((List) arg0, (Function1) arg1, (Map) arg2, columnScope, composer, intValue);
            }
            case 11: {
                // Here the first call-time argument is a Modifier rather than a scope, and it is
                // passed fourth to routinePlayerContent.
                Modifier modifier = (Modifier) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                return CoachScreens.routinePlayerContent((FigureMotion) arg0, (Tint) arg1, (MutableState) arg2, modifier, composer, intValue);
            }
            case 12: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                Context context = (Context) arg1;
                MutableState mutableState = (MutableState) arg2;
                return CycleLogScreenKt.pregnancyTestContent((List) arg0, context, mutableState, columnScope, composer, intValue);
            }
            case 13: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                List list = (List) arg1;
                AppViewModel appViewModel = (AppViewModel) arg2;
                return CycleScreenCards.cycleScreenFooter((AppState) arg0, list, appViewModel, columnScope, composer, intValue);
            }
            case 14: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                // The slots are passed arg2 first, then arg1. Both are cast to MutableState, so
                // mixing up their order would not fail a cast; each state would silently reach the
                // other parameter.
                return CycleScreenCards.periodHistoryContent((List) arg0, (MutableState) arg2, (MutableState) arg1, columnScope, composer, intValue);
            }
            case 15: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                String str2 = (String) arg2;
                String str3 = (String) arg1;
                // arg1 is handed over before arg2. Both are Strings, so a swapped pair would
                // compile and run without any error.
                return DevotionalScreenKt.sectionBody((TwoArgSuspendFunction)arg0,str3,str2,columnScope,composer,intValue);
            }
            case 16: {
                LazyItemScope listScope = (LazyItemScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                State state = (State) arg2;
                return FaithLeaguesScreenKt.membersCardItem((FaithLeagueDoc) arg0, (AppState) arg1, state, listScope, composer, intValue);
            }
            case 17: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                MutableState mutableState = (MutableState) arg2;
                return FaithScreenKt.faithScreen((AppState) arg0, (Function0) arg1, mutableState, columnScope, composer, intValue);
            }
            case 18: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                return FamilyRelayScreenKt.batonTurnSection((AppState) arg0, (AppViewModel) arg1, (State) arg2, columnScope, composer, intValue);
            }
            case 19: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                return PartnerScreenKt.appearanceSection((MutableState) arg2, (AppUiState) arg0, (MutableState) arg1, columnScope, composer, intValue);
            }

            case 20: {
                FlowRowScope flowRowScope = (FlowRowScope) o;
                // The scope here is a FlowRowScope, and arg2 is cast to Function1 and passed as
                // the last captured value.
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                return PartnerScreenKt.strugglePickerChips(
                        (AppUiState) arg0, (String) arg1, (Function1) arg2, flowRowScope, composer, intValue);
            }

            case 21: {
                // The first call-time argument is an AppUiState, not a layout scope, and it is
                // passed fourth, after the three captured values.
                AppUiState appUiState = (AppUiState) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                AppViewModel appViewModel = (AppViewModel) arg0;
                Function0 function0 = (Function0) arg1;
                Function0 function02 = (Function0) arg2;
                return FreedomScreensKt.slipScreenContent(appViewModel,function0,function02, appUiState, composer, intValue);
            }

            case 22: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                State state = (State) arg2;
                ConfigModel configModel = (ConfigModel) arg1;
                Context context = (Context) arg0;
                return HeadacheScreensKt.headacheScreenActions(context, configModel, state, columnScope, composer, intValue);
            }

            case 23: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                MutableState mutableState = (MutableState) arg2;
                State state = (State) arg1;
                AppState appState = (AppState) arg0;
                return HealthHelperScreensKt.wholeYouContent(appState, state, mutableState, columnScope, composer, intValue);
            }

            case 24: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                MutableState mutableState = (MutableState) arg2;
                AppState appState = (AppState) arg0;
                List list = (List) arg1;
                return HealthHelperScreensKt.headacheSection(appState, list, mutableState, columnScope, composer, intValue);
            }

            case 25: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                return HomeParityCards.switchToPlayCardContent(
                        (Function1) arg0, (SharedPreferences) arg1, (MutableState) arg2, columnScope, composer, intValue);
            }

            case 26: {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                return HomeScreenCards.buildRoutineCardItem((DayPart) arg0, (List) arg1, (Function1) arg2, columnScope, composer, intValue);
            }

            case 27: {
                LazyItemScope listScope = (LazyItemScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                LegalDocument legalDocument = (LegalDocument) arg0;
                Context context = (Context) arg2;
                Function0 function0 = (Function0) arg1;
                return LegalScreenKt.legalItem(function0, legalDocument, context, listScope, composer, intValue);
            }

            case 28: {
                // Row branch: the first argument is a RowScope, and the captured MutableState is
                // passed before the State even though it sits in the later slot.
                RowScope rowScope = (RowScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                Bar bar = (Bar) arg0;
                MutableState mutableState = (MutableState) arg2;
                State state = (State) arg1;
                return LiveRoomScreens.renderRoomCard(bar, mutableState, state, rowScope, composer, intValue);
            }

            // Reached for every caseId outside 0 to 28, so an unexpected id still calls this
            // renderer rather than failing outright. Its casts fail only if the captured values
            // are not a Context, a State and a MutableState.
            default:
            {
                ColumnScope columnScope = (ColumnScope) o;
                Composer composer = (Composer) o2;
                int intValue = (Integer) o3;
                State state = (State) arg1;
                MutableState mutableState = (MutableState) arg2;
                Context context = (Context) arg0;
                return NewParentCareScreensKt.renderHelpListContent(context, mutableState, state, columnScope, composer, intValue);
            }
        }
    }
}

/*
 * Stores a kind code, three captured objects and an int, and on invoke(composer, int) calls the
 * composable function that the kind code selects. The three constructors fill the slots
 * differently: the second puts its function into second and its other object into third, and the
 * third always sets kind to 25. Each case casts the slots to the parameter types its target
 * expects, so kind and slot contents must match or a ClassCastException follows. A kind with no
 * case returns Unit and renders nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.alvalio.app.data.AppViewModel;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ranges.IntProgression;

public final class ComposeLambdaWrapper3 implements TwoArgSuspendFunction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed on to the target: cases 3, 15, 21 and 26 first set its low bit and pass the result
     * through RecomposeScopeImplKt.updateChangedFlags, other cases pass it unchanged, and case 25
     * treats it as a plain int argument.
     */
    public final int changed;

    /**
     * This constructor takes changed before kind and stores first, second and third in that order.
     */
    public ComposeLambdaWrapper3(int changed, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Argument order differs from the slots: obj2 goes into third and the function into second,
     * while i is changed and i2 is kind.
     */
    public ComposeLambdaWrapper3(Object obj, Object obj2, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.third = obj2;
        this.second = function0;
        this.changed = i;
    }

    /**
     * kind is fixed at 25, and i is the int that case 25 passes to NumberEditDialogContent in the
     * changed slot.
     */
    public ComposeLambdaWrapper3(String str, MutableState mutableState, int i, IntProgression intProgression) {
        this.kind = 25;
        this.first = str;
        this.second = mutableState;
        this.changed = i;
        this.third = intProgression;
    }

    // Calls the composable selected by kind with the captured arguments.
    @Override // unnamed.TwoArgSuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is read as a Number in every listed case, but only case 25 uses its
        // value.
        switch (this.kind) {
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // ListeningBar takes second before third, so the two Function0 slots must hold its
                // callbacks in that order.
                BibleReaderDialogs.ListeningBar((ReaderState) this.first, (Function0) this.second, (Function0) this.third, composer4, updateChangedFlags);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                BodyEnergyKt.invokeTodayCheck((AppState) this.first, (DailyCheck) this.second, (Function1) this.third, composer8, this.changed);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                ChallengesScreenKt.renderActiveChallengeCard((Challenge) this.first, (Function0) this.second, (Function1) this.third, composer9, this.changed);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                // The slot order is third then second here: the String sits in third and the
                // Function0 in second.
                CycleScreenCards.renderFertilityCard((AppState) this.first, (String) this.third, (Function0) this.second, composer11, this.changed);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Number) obj2).intValue();
                DevotionalScreenKt.showDevotionalSection((String) this.first, (String) this.second, (TwoArgSuspendFunction) this.third, composer12, this.changed);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Number) obj2).intValue();
                // As in case 14 below, the function is in second but is passed last, after the
                // value held in third.
                PartnerScreenKt.partnerSetupScreen((AppState) this.first, (AppUiState) this.third, (Function0) this.second, composer14, this.changed);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Number) obj2).intValue();
                PartnerScreenKt.partnerHomeScreen((AppUiState) this.first, (PartnerLink) this.third, (Function0) this.second, composer15, this.changed);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The Function1 in first comes before the two Function0 slots, which keep their
                // second-then-third order.
                CardsKt.FreedomSettingsScreen((Function1) this.first, (Function0) this.second, (Function0) this.third, composer16, updateChangedFlags2);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Number) obj2).intValue();
                CardsKt.glassButton((String) this.first, (Modifier) this.third, (Function0) this.second, composer17, this.changed);
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Number) obj2).intValue();
                JournalScreenKt.displayJournalEntryDetail((ImportedRecord) this.first, (Function0) this.second, (AppViewModel) this.third, composer19, this.changed);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Number) obj2).intValue();
                MensHealthScreenKt.showMensChipRows((List) this.first, (Set) this.second, (Function1) this.third, composer20, this.changed);
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Number) obj2).intValue();
                MusicScreenKt.musicAction((String) this.first, (ImageVector) this.third, (Function0) this.second, composer21, this.changed);
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Both callbacks are Function1, so only the slot order tells them apart: second is
                // passed before third.
                NavigationKt.AlvaLioTabBar((List) this.first, (Function1) this.second, (Function1) this.third, composer22, updateChangedFlags3);
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Number) obj2).intValue();
                PostpartumScreenKt.showSelfCheckDialog((ParentRole) this.first, (Function1) this.third, (Function0) this.second, composer24, this.changed);
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Unlike every other case, this one passes the invoke int through and returns
                // whatever NumberEditDialogContent returns instead of Unit.
                return ProfileScreenKt.NumberEditDialogContent((String) this.first, (MutableState) this.second, this.changed, (IntProgression) this.third, composer26, intValue);
            case 26:
                Composer composer27 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Takes a Map from first and passes third before second, with the low bit of
                // changed set.
                ReportDialogs.HiddenPeopleDialog((Map) this.first, (Function1) this.third, (Function0) this.second, composer27, updateChangedFlags5);
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                ((Number) obj2).intValue();
                SearchScreenKt.ResultListWithChangedFlags((List) this.first, (AppState) this.second, (Function1) this.third, composer29, this.changed);
                return Unit.INSTANCE;
            case 29:
                Composer composer30 = (Composer) obj;
                ((Number) obj2).intValue();
                // This case passes only data slots and no callbacks, in first, second, third
                // order.
                SeasonWalkScreensKt.showStopsLine((SeasonWalk) this.first, (SeasonProgress) this.second, (DistanceUnit) this.third, composer30, this.changed);
                return Unit.INSTANCE;
            // Any kind without a case returns Unit and calls nothing.
            default:
                return Unit.INSTANCE;
        }
    }
}

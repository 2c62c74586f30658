/*
 * Packs a call to one composable and up to four of its arguments into a single two-argument
 * function, so that the call can run later with only a Composer and an Integer. The int kind
 * chooses, in invoke, which screen or dialog function runs and how the four Object slots are cast
 * and ordered for it. Each constructor puts its arguments into particular slots, and each case
 * reads them back in the order its target expects. flags carries the caller's changed bits, and
 * every case returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alvalio.app.data.AppViewModel;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Composable bodies and restart lambdas, picked by kind; restart lambdas pass updated changed flags
public final class HeadacheDialogUpdate implements TwoArgSuspendFunction {
    /**
     * Values 0 to 28 select a named case; any other value, negatives included, falls to the
     * default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Passed as the target's last int argument; restart cases first set bit 0 and pass the value
     * through updateChangedFlags.
     */
    public final int flags;

    /**
     * function1 goes to second, function0 to fourth and function02 to third; cases 3 and 4 read
     * first, fourth, second, third, which restores this parameter order.
     */
    public HeadacheDialogUpdate(Object obj, Function0 function0, Function1 function1, Function0 function02, int i, int kind) {
        this.kind = kind;
        this.first = obj;
        this.fourth = function0;
        this.second = function1;
        this.third = function02;
        this.flags = i;
    }

    /**
     * Keeps the four values in slot order, the layout that cases such as 8, 10 and 21 read in
     * sequence.
     */
    public HeadacheDialogUpdate(Object obj, Object obj2, Object obj3, Object obj4, int i, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.flags = i;
    }

    /**
     * function0 goes to fourth and function02 to third, so case 2 reads fourth before third to
     * pass them in parameter order.
     */
    public HeadacheDialogUpdate(Object obj, Object obj2, Function0 function0, Function0 function02, int i, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.fourth = function0;
        this.third = function02;
        this.flags = i;
    }

    /**
     * The only constructor that fixes kind, at 14; it swaps the states into first and second,
     * which case 14 reads as second then first.
     */
    public HeadacheDialogUpdate(AppState appState, LiveRoomState liveRoomState, Function0 function0, Function0 function02, int i) {
        this.kind = 14;
        this.second = appState;
        this.first = liveRoomState;
        this.fourth = function0;
        this.third = function02;
        this.flags = i;
    }

    /**
     * The composable function is stored in first and appState in second; cases 7 and 28 read
     * second, fourth, first, third, which matches this parameter order.
     */
    public HeadacheDialogUpdate(AppState appState, Function0 function0, Function composableFunction3, Function0 function02, int i, int kind) {
        this.kind = kind;
        this.second = appState;
        this.fourth = function0;
        this.first = composableFunction3;
        this.third = function02;
        this.flags = i;
    }

    /**
     * appState goes to second and the object to first; cases 9 and 18 read second, first, third,
     * fourth to pass the app state ahead.
     */
    public HeadacheDialogUpdate(AppState appState, Object obj, Function1 function1, Function composableFunction3, int i, int kind) {
        this.kind = kind;
        this.second = appState;
        this.first = obj;
        this.third = function1;
        this.fourth = composableFunction3;
        this.flags = i;
    }

    /**
     * obj must be a Composer and obj2 an Integer; the Integer's type is checked by the cast but
     * its value is never used, and a wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes flags unchanged, as cases 2 to 6, 8 to 10, 12, 14, 19 to 21, 23 and 25
                // also do.
                AudioPrayerScreenKt.renderJourneyRow((Session) this.first, (AppState) this.second, (JourneyRowConfig) this.third, (Function0) this.fourth, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 before updateChangedFlags is the form Compose uses to re-run a
                // restartable scope; for flags 6 the value becomes 7 first. Cases 7, 11, 13, 15 to
                // 18, 22, 24, 26 to 28 and the default do the same.
                AudioPrayerScreenKt.SanctuaryHome((Navigator) this.first, (AppState) this.second, (Function1) this.third, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                BabyScreenKt.showTextDialog((String) this.first, (String) this.second, (Function0) this.fourth, (Function0) this.third, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 3 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                BabyScreenKt.showMomentDialog((MomentDraft) this.first, (Function0) this.fourth, (Function1) this.second, (Function0) this.third, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 4 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                BabyScreenKt.drawBabyDialog((Baby) this.first, (Function0) this.fourth, (Function1) this.second, (Function0) this.third, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 5 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // third must hold a TwoArgSuspendFunction, the interface this class itself
                // implements, so one instance can be passed into another.
                BibleReaderDialogs.showBookPicker((BookIndex) this.first, (String) this.second, (TwoArgSuspendFunction) this.third, (Function0) this.fourth, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 6 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                BibleReaderDialogs.showLanguagePicker((List) this.first, (String) this.second, (Function1) this.third, (Function0) this.fourth, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 7 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Function1 passed third is taken from first, the slot the composable-function
                // constructor fills.
                BibleStudiesScreenKt.BibleStudiesScreen((AppState) this.second, (Function0) this.fourth, (Function1) this.first, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 8 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Slots are read in order: a Context, two lists and a Function1.
                BloodPressureScreenKt.reportTab((Context) this.first, (List) this.second, (List) this.third, (Function1) this.fourth, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 9 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                BodyEnergyKt.invokeDoseCard((AppState) this.second, (DailyCheck) this.first, (Function1) this.third, (Function1) this.fourth, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 10 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                PressureViews.measureCard((String) this.first, (String) this.second, (Function1) this.third, (Function0) this.fourth, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 11 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HeadacheScreensKt.HeadacheLogDialog((DiaryEntry2) this.first, (Function1) this.second, (Function0) this.fourth, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 12 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                HealthHelperScreensKt.showMedicineDialog((Medicine) this.first, (Function1) this.second, (Function0) this.fourth, (Function0) this.third, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 13 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                JourneyStoriesKt.StopReachedDialog((Milestone) this.first, (BackupController) this.second, (Function0) this.fourth, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 14 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The app state comes from second and the room state from first, the slots the
                // kind-14 constructor assigned.
                LiveRoomScreens.showLiveRoomBody((AppState) this.second, (LiveRoomState) this.first, (Function0) this.fourth, (Function0) this.third, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 15 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MigraineCycleViews.HeadacheDialog((CycleEntry) this.first, (Function1) this.second, (Function0) this.fourth, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 16 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // third is cast to a three-argument function, the only Function3 among these
                // cases.
                MissionViews.SetMissionDialog((FaithLeagueDoc) this.first, (DistanceUnit) this.second, (Function3) this.third, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 17 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MomentOfferSheetKt.MomentOfferSheet((ChoiceState) this.first, (AppState) this.second, (Function0) this.fourth, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 18 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here first holds a TwoArgSuspendFunction rather than data.
                PacingViews.PacingCard((AppState) this.second, (TwoArgSuspendFunction) this.first, (Function1) this.third, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 19 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                VitalityScreenKt.showShortcut((String) this.first, (String) this.second, (Modifier) this.third, (Function0) this.fourth, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 20 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                WalkLiveScreens.renderRecordingView((LiveWalk) this.first, (AppState) this.second, (Function0) this.fourth, (Function0) this.third, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 21 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                WalkMapKt.mapButtonChecked((String) this.first, (String) this.second, (MapStyle) this.third, (Function0) this.fourth, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 22 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                WalkSummaryScreens.WalkSummaryScreen((AppViewModel) this.first, (AppState) this.second, (String) this.third, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 23 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                WalkSummaryScreens.showBestRow((String) this.first, (String) this.second, (WalkRecord) this.third, (Function1) this.fourth, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 24 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                WebPlansPaywallKt.WebPlansPaywall((AppViewModel) this.first, (AppState) this.second, (CoachType) this.third, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 25 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // fourth must be a CheckoutHandler rather than a function, unlike the other cases.
                WebPlansPaywallKt.playCheckoutDialog((AppViewModel) this.first, (AppState) this.second, (GiftCodeProduct) this.third, (CheckoutHandler) this.fourth, composer, this.flags);
                return Unit.INSTANCE;
            }
            case 26 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The chart cases, this one and the default, take a Modifier in fourth and use
                // restart flags.
                WellbeingScreensKt.StepsEnergyChart((List) this.first, (Map) this.second, (List) this.third, (Modifier) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 27 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                WellbeingScreensKt.DailyCheckInSheet((AppViewModel) this.first, (AppState) this.second, (Function0) this.fourth, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 28 -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Three Function0 values follow the app state, taken from fourth, first and third
                // in that order.
                WellbeingScreensKt.TrendsScreen((AppState) this.second, (Function0) this.fourth, (Function0) this.first, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Any kind outside 0 to 28 draws this chart, and fails only if a slot cast does
                // not fit.
                WellbeingScreensKt.TrendLineChart((List) this.first, (List) this.second, (Set) this.third, (Modifier) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}

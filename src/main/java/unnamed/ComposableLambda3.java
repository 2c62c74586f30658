/*
 * Holds the arguments of one screen call and replays it when invoked with a Composer and a
 * changed-flags value, returning Unit. The constructor used fixes kind and packs its arguments
 * into six shared slots, whose meaning differs by kind, plus two ints. invoke picks
 * AudioPrayerScreen, MindScreen, PostpartumScreen, ProgramOverview or ProgramDayScreen by kind and
 * calls it with the stored values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvalio.app.data.AppViewModel;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ComposableLambda3 implements TwoArgSuspendFunction {
    /**
     * Slot meaning varies by kind: arg4 is want for kind 0, isActive for kind 1, onTrackForSymptom
     * for kind 2 and descName for kind 5.
     */
    public final Object arg4;
    public final Object arg0;
    public final Object arg1;
    public final Function0 arg2;
    public final Object arg3;
    public final Object arg5;
    /**
     * For kinds 0 to 2 this is a changed mask; for kind 4 it is an ordinary int argument of
     * ProgramOverview.
     */
    public final int flags;
    /**
     * Passed unchanged as the last int of every screen call except PostpartumScreen's, which takes
     * none.
     */
    public final int extraFlags;
    public final int kind;

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) flags).intValue();
                // Bit 0 is forced on before updateChangedFlags, so stored flags of 4 give an input
                // of 5.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AudioPrayerScreenKt.AudioPrayerScreen((AppViewModel) arg0, (AppState) arg1, (String) arg4, arg2,
                        (Function0) arg3, (TwoArgSuspendFunction) arg5, composer2, updatedFlags, extraFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) flags).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                MindScreenKt.MindScreen((AppViewModel) arg0, (AppState) arg1, arg2, (Function0) arg3, (Function0) arg4,
                        (Function1) arg5, composer3, updatedFlags2, extraFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) composer;
                ((Integer) flags).intValue();
                int updatedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // For this kind arg0 holds a Function1 callback rather than a view model, and
                // extraFlags is not passed.
                PostpartumScreenKt.PostpartumScreen((AppState) arg1, arg2, (Function1) arg0, (Function0) arg3, (Function0) arg4,
                        (Function1) arg5, composer4, updatedFlags3);
                return Unit.INSTANCE;
            case 4:
                Composer composer6 = (Composer) composer;
                ((Integer) flags).getClass();
                int i2 = extraFlags;
                // Kinds 4 and 5 pass flags as an ordinary argument and extraFlags as the only
                // mask, with no updateChangedFlags call.
                ProgramScreensKt.ProgramOverview((ProgramPlan) arg0, this.flags, (PlanIntensity) arg1,
                        (Gender) arg4, (MenopauseStage) arg5, arg2, (Function0) arg3, composer6, i2);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) composer;
                ((Integer) flags).getClass();
                int i4 = extraFlags;
                // In kind 5, flags holds dayIndex. The default branch catches any kind other than
                // 0 to 2 and 4.
                ProgramDayScreenKt.ProgramDayScreen((String) arg4, (String) arg0, (String) arg1, this.flags,
                        (String) arg3, arg2, (Function1) arg5, composer7, i4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 layout: view model in arg0, state in arg1, want in arg4, the two Function0 callbacks
     * in arg2 and arg3, and hapticPulse in arg5.
     */
    public ComposableLambda3(AppViewModel p0, AppState p1, String want, Function0 onYesClick, Function0 onAddClick, TwoArgSuspendFunction hapticPulse, int newFlags, int extraBits) {
        this.kind = 0;
        this.arg0 = p0;
        this.arg1 = p1;
        this.arg4 = want;
        this.arg2 = onYesClick;
        this.arg3 = onAddClick;
        this.arg5 = hapticPulse;
        this.flags = newFlags;
        this.extraFlags = extraBits;
    }

    public ComposableLambda3(AppViewModel p0, AppState p1, Function0 surrogate, Function0 onNav, Function0 isActive, Function1 onChange, int newFlags, int extraBits) {
        this.kind = 1;
        this.arg0 = p0;
        this.arg1 = p1;
        this.arg2 = surrogate;
        this.arg3 = onNav;
        this.arg4 = isActive;
        this.arg5 = onChange;
        this.flags = newFlags;
        this.extraFlags = extraBits;
    }

    /**
     * Kind 2 layout differs: state goes to arg1 and onOverallFeelingChange to arg0, matching the
     * casts in invoke.
     */
    public ComposableLambda3(AppState p0, Function0 onStartTest, Function1 onOverallFeelingChange, Function0 onVisitLog, Function0 onTrackForSymptom, Function1 onDismiss, int newFlags, int extraBits) {
        this.kind = 2;
        this.arg1 = p0;
        this.arg2 = onStartTest;
        this.arg0 = onOverallFeelingChange;
        this.arg3 = onVisitLog;
        this.arg4 = onTrackForSymptom;
        this.arg5 = onDismiss;
        this.flags = newFlags;
        this.extraFlags = extraBits;
    }

    /**
     * Kind 3 layout: p0 in arg4, title in arg0, options in arg1, current in arg3, onConfirm in
     * arg5 and onDismiss in arg2.
     */
    public ComposableLambda3(String p0, String title, List options, Set current, Function1 onConfirm, Function0 onDismiss, int newFlags, int extraBits) {
        this.kind = 3;
        this.arg4 = p0;
        this.arg0 = title;
        this.arg1 = options;
        this.arg3 = current;
        this.arg5 = onConfirm;
        this.arg2 = onDismiss;
        this.flags = newFlags;
        this.extraFlags = extraBits;
    }

    /**
     * Takes a single mask, newFlags2, which is stored as extraFlags.
     */
    public ComposableLambda3(String descName, String dayLabel, String week, int dayIndex, String detail, Function0 onBack, Function1 onComplete, int newFlags2) {
        this.kind = 5;
        this.arg4 = descName;
        this.arg0 = dayLabel;
        this.arg1 = week;
        this.flags = dayIndex;
        this.arg3 = detail;
        this.arg2 = onBack;
        this.arg5 = onComplete;
        this.extraFlags = newFlags2;
    }

    /**
     * The Gender argument lands in arg4 and the MenopauseStage argument in arg5, as
     * ProgramOverview's casts expect.
     */
    public ComposableLambda3(ProgramPlan p0, int newFlags, PlanIntensity program, Gender menopauseStage, MenopauseStage symptoms, Function0 onOpenDay, Function0 onBack, int newFlags2) {
        this.kind = 4;
        this.arg0 = p0;
        this.flags = newFlags;
        this.arg1 = program;
        this.arg4 = menopauseStage;
        this.arg5 = symptoms;
        this.arg2 = onOpenDay;
        this.arg3 = onBack;
        this.extraFlags = newFlags2;
    }
}

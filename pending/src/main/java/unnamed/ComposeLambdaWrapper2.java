/*
 * Stands in for many Compose restart lambdas with one class. kind selects which composable invoke
 * calls, content and arg are that call's first two arguments, and changedFlags carries its change
 * bits. invoke takes the Composer and a boxed Integer, casts content and arg to the types the
 * chosen callee needs, and returns Unit.INSTANCE, except for kinds 12, 26 and 27. The three
 * constructors fill the same four fields and differ only in parameter order, so the overload
 * chosen at the call site decides which int becomes the kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alvalio.app.data.AppViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

public final class ComposeLambdaWrapper2 implements TwoArgSuspendFunction {
    /**
     * Selects the branch of invoke. Values 0 to 27 pick named cases, and any other value falls to
     * the default, which shows the trainer video dialog.
     */
    public final int kind;
    /**
     * Change bits given to the callee. Most kinds pass them unchanged, but kinds 5, 6, 10, 18 to
     * 21 and the default OR in 1 and pass the result through updateChangedFlags first.
     */
    public final int changedFlags;
    /**
     * First argument of the callee, cast per kind. For example, it is an UpdateInfo for kind 1, a
     * MutableState for kind 26 and an ArrayList for kind 27.
     */
    public final Object content;
    /**
     * Second argument of the callee, usually a callback. Kinds 11, 14, 21, 22, 24, 26 and 27 pass
     * a String, Integer, ParentRole, CheckResult, AppState2, String or MutableIntState here
     * instead.
     */
    public final Object arg;


    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int changed;
        switch (this.kind) {
            // A content or arg of the wrong type for the chosen kind fails here with
            // ClassCastException before the composable runs.
            case 0:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ValueCallback arg = (ValueCallback) this.arg;
                changed = this.changedFlags;
                AccountScreenKt.showRecoveryCodeStep((TwoArgSuspendFunction) this.content, arg, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 1:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                EventCallback arg2 = (EventCallback) this.arg;
                changed = this.changedFlags;
                AppUpdateScreenKt.updateOffer((UpdateInfo) this.content, arg2, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 2:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ValueCallback arg3 = (ValueCallback) this.arg;
                changed = this.changedFlags;
                AudioPrayerScreenKt.renderSleepTimerRow((PlayerState) this.content, arg3, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 3:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ActionCallback arg4 = (ActionCallback) this.arg;
                changed = this.changedFlags;
                ChallengesScreenKt.renderPastChallengeCard((Challenge) this.content, arg4, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 4:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ActionCallback arg5 = (ActionCallback) this.arg;
                changed = this.changedFlags;
                ChallengesScreenKt.renderNewChallengeDialog((QuadFunction) this.content, arg5, (Composer) arg0, changed);
                return Unit.INSTANCE;
            // Here changedFlags | 1 forces the lowest bit on before updateChangedFlags. For
            // changedFlags 6 the callee gets updateChangedFlags(7), and for 7 it gets the same
            // value.
            case 5:
                arg0 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                DuelShareDialogKt.DuelShareDialog((DuelShare) this.content, (ActionCallback) this.arg, (Composer) arg0, changed2);
                return Unit.INSTANCE;
            case 6:
                arg0 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ExplainerKt.ExplainerSheet((ExplainerContent) this.content, (ActionCallback) this.arg, (Composer) arg0, changed3);
                return Unit.INSTANCE;
            case 7:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ActionCallback arg6 = (ActionCallback) this.arg;
                changed = this.changedFlags;
                FaithLeaguesScreenKt.renderCreateFaithLeagueDialog((TwoArgSuspendFunction) this.content, arg6, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 8:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ActionCallback arg7 = (ActionCallback) this.arg;
                changed = this.changedFlags;
                FreedomScreensKt.partnerCard((PartnerLink) this.content, arg7, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 9:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ActionCallback arg8 = (ActionCallback) this.arg;
                changed = this.changedFlags;
                FreedomScreensKt.appSettingsCard((AppSettings) this.content, arg8, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 10:
                arg0 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FreedomScreensKt.FreedomPlanScreen((AppViewModel) this.content, (ActionCallback) this.arg, (Composer) arg0, changed4);
                return Unit.INSTANCE;
            case 11:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                String strArg = (String) this.arg;
                changed = this.changedFlags;
                FreedomScreensKt.weekStrip((AppUiState) this.content, strArg, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 12:
                arg0 = (Composer) arg0;
                // Kinds 12, 26 and 27 pass arg1 on and return the callee's result instead of
                // Unit.INSTANCE.
                return FreedomScreensKt.freedomPlanScreen((FreedomPlan) this.content, this.changedFlags, (ActionCallback) this.arg, (Composer) arg0, (Integer) arg1);
            case 13:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ActionCallback arg9 = (ActionCallback) this.arg;
                changed = this.changedFlags;
                SiteBlockScreen.setSiteBlockContent((AppUiState) this.content, arg9, (Composer) arg0, changed);
                return Unit.INSTANCE;
            // Both content and arg are Integer values in this kind, so a wrapper built with a
            // callback as arg fails the cast.
            case 14:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                Integer intpargArg = (Integer) this.arg;
                changed = this.changedFlags;
                HeadacheScreensKt.showNoiseCard((Integer) this.content, intpargArg, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 15:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                EventCallback arg10 = (EventCallback) this.arg;
                changed = this.changedFlags;
                HeadacheScreensKt.showHeadChipRow((List) this.content, arg10, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 16:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ActionCallback arg11 = (ActionCallback) this.arg;
                changed = this.changedFlags;
                HomeScreenCards.showNightStatCard((MetricItem) this.content, arg11, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 17:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ActionCallback arg12 = (ActionCallback) this.arg;
                changed = this.changedFlags;
                JournalScreenKt.displayJournalEntryCard((ImportedRecord) this.content, arg12, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 18:
                arg0 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LegalScreenKt.LegalScreen((LegalDocument) this.content, (ActionCallback) this.arg, (Composer) arg0, changed5);
                return Unit.INSTANCE;
            case 19:
                arg0 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LiveStudySheetKt.LiveStudySheet((LiveRoomState) this.content, (ActionCallback) this.arg, (Composer) arg0, changed6);
                return Unit.INSTANCE;
            case 20:
                arg0 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NewParentCareScreensKt.DailyMoodCard((ParentRole) this.content, (ActionCallback) this.arg, (Composer) arg0, changed7);
                return Unit.INSTANCE;
            // This kind takes no callback: an AppState as content and a ParentRole as arg.
            case 21:
                arg0 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NewParentCareScreensKt.CheckupCard((AppState) this.content, (ParentRole) this.arg, (Composer) arg0, changed8);
                return Unit.INSTANCE;
            case 22:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                CheckResult arg13 = (CheckResult) this.arg;
                changed = this.changedFlags;
                PostpartumScreenKt.showResultBlock((SettingsRequest) this.content, arg13, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 23:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ValueCallback arg14 = (ValueCallback) this.arg;
                changed = this.changedFlags;
                ProfileScreenKt.themeModeToggle((ThemeMode) this.content, arg14, (Composer) arg0, changed);
                return Unit.INSTANCE;
            // Passes a Done as content and an AppState2 as arg, not a callback.
            case 24:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                AppState2 arg15 = (AppState2) this.arg;
                changed = this.changedFlags;
                SafetyScreensKt.sosDone((Done) this.content, arg15, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 25:
                arg0 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ValueCallback arg16 = (ValueCallback) this.arg;
                changed = this.changedFlags;
                SkinJournalScreenKt.tagRowRestart((Set) this.content, arg16, (Composer) arg0, changed);
                return Unit.INSTANCE;
            case 26:
                arg0 = (Composer) arg0;
                // The caller's int becomes the last argument and changedFlags the second, which is
                // the reverse of the other kinds. arg1 is then reused to hold the String taken
                // from arg.
                int intArg = ((Integer) arg1).intValue();
                changed = intArg;
                intArg = this.changedFlags;
                arg1 = (String) this.arg;
                return TogetherScreensKt.nameDialogInput((MutableState) this.content, intArg, (String) arg1, (Composer) arg0, changed);
            case 27:
                arg0 = (Composer) arg0;
                // changedFlags goes first and arg1 is passed still boxed. The callee's return
                // value is returned in place of Unit.INSTANCE.
                return TogetherScreensKt.upgradeChurchPlanContent(this.changedFlags, (ArrayList) this.content, (MutableIntState) this.arg, (Composer) arg0, (Integer) arg1);
            // Any kind outside 0 to 27 ends here.
            default:
                arg0 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int changed9 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TrainerMediaViews.TrainerVideoDialog((TrainerClip) this.content, (ActionCallback) this.arg, (Composer) arg0, changed9);
                return Unit.INSTANCE;
        }
    }


    /**
     * Parameter order is content, flags, arg, kind. For example, (info, 6, callback, 1) gives a
     * kind 1 wrapper with changedFlags 6.
     */
    public ComposeLambdaWrapper2(Object arg0, int arg1, Object arg2, int arg3) {
        this.kind = arg3;
        this.content = arg0;
        this.changedFlags = arg1;
        this.arg = arg2;
    }



    /**
     * Fixes kind to 27, with the list as content and the int state as arg.
     */
    public ComposeLambdaWrapper2(int flags, ArrayList list, MutableIntState state) {
        this.kind = 27;
        this.changedFlags = flags;
        this.content = list;
        this.arg = state;
    }


    /**
     * Takes arg before the flags, unlike the first constructor. For example, (plan, callback, 0,
     * 12) makes a kind 12 wrapper with changedFlags 0.
     */
    public ComposeLambdaWrapper2(Object arg0, Object arg1, int arg2, int kind) {
        this.kind = kind;
        this.content = arg0;
        this.arg = arg1;
        this.changedFlags = arg2;
    }
}

// ComposeLambdaWrapper3's kinds 0, 1, 2, 4, 5, 6, 9, 12, 17, 22, 24 and 27: restarts of composables in no file (the account intro and password dialog, the baby screen's content section, the reader settings and search dialogs, the blood-pressure reminders tab, the pair-buddies dialog, the ended duel, the headache row, the scan-invite dialog), of the life-stage step by menopause stage (the built step picks an OnboardingPath), and of the delete-account dialog; AccountInfo, EmptyEvent, ReminderSettings3 and DeleteAccountParams are classes no file declares, so the kinds can't compile.
package unnamed;

import kotlin.jvm.functions.Function3;
import android.content.Context;

import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class ComposeLambdaWrapper3Unreached {
    /**
     * Three untyped slots whose meaning changes with the kind. For example, second is a Function0
     * in most kinds but a ReminderSettings3 in kind 6.
     */
    Object first, second, third;
    /**
     * Passed as the changed bits without change in every case except the default, which sets bit 0
     * and runs the result through updateChangedFlags.
     */
    int changed;

    /**
     * obj must be the Composer and obj2 a Number. obj2 is read with intValue and thrown away, so a
     * null obj2 throws NullPointerException even though its value is never used.
     */
    Object invoke(int kind, Object obj, Object obj2) {
        // Any kind without a case, such as 3, 7 or 25, falls to the default branch and builds the
        // ScanInviteDialog.
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                RooftopReaderKt.showIntro((AccountInfo) this.first, (Function0) this.second, (Function0) this.third, composer, this.changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                RooftopReaderKt.showChangePasswordDialog((String) this.first, (Function0) this.second, (Function0) this.third, composer2, this.changed);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // In this kind, third (the Baby) is passed before second (the callback). Kinds 4,
                // 5, 12, 17, 22 and the default use the same order, while kinds 0, 1, 6, 9 and 24
                // pass first, second, third.
                BabyScreenKt.babyScreenContentSection((BabyState) this.first, (Baby) this.third, (Function0) this.second, composer3, this.changed);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                BibleReaderDialogs.showReaderSettingsDialog((EmptyEvent) this.first, (Function1) this.third, (Function0) this.second, composer5, this.changed);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                BibleReaderDialogs.bibleSearchDialog((BookIndex) this.first, (Function3) this.third, (Function0) this.second, composer6, this.changed);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                // This is the only kind whose first slot is a Context and whose second slot holds
                // settings instead of a callback.
                BloodPressureScreenKt.remindersTab((Context) this.first, (ReminderSettings3) this.second, (List) this.third, composer7, this.changed);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                ChurchCareScreensKt.showPairBuddiesDialog((List) this.first, (Function0) this.second, (TwoArgSuspendFunction) this.third, composer10, this.changed);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Number) obj2).intValue();
                DuelsScreenKt.duelEnded((DuelDoc) this.first, (String) this.third, (Function0) this.second, composer13, this.changed);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Number) obj2).intValue();
                HeadacheRemindersCardKt.showHeadacheRow((DiaryEntry2) this.first, (DayStats) this.third, (Function0) this.second, composer18, this.changed);
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Number) obj2).intValue();
                OnboardingScreenKt.showLifeStageStep((MenopauseStage) this.first, (Function1) this.third, (Function0) this.second, composer23, this.changed);
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                ((Number) obj2).intValue();
                ProfileScreenKt.ShowDeleteAccountDialog((DeleteAccountParams) this.first, (Function0) this.second, (Function0) this.third, composer25, this.changed);
                return Unit.INSTANCE;
            default:
                Composer composer28 = (Composer) obj;
                ((Number) obj2).intValue();
                // Only this branch changes the stored bits: for example, changed 4 becomes 4 | 1 =
                // 5 before updateChangedFlags.
                ScanInviteDialogKt.ScanInviteDialog((Function1) this.first, (Function1) this.third, (Function0) this.second, composer28, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

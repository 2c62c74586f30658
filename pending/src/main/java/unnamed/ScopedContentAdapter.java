/*
 * Packs twenty different three-argument callbacks into one class. The constructor stores a target
 * object and a selector; invoke switches on classId, casts target to the type the chosen callee
 * expects, passes the three arguments through and returns the callee's result. Cases 0 and 10 call
 * into the coroutine mutex and semaphore implementations. Every other case calls a content
 * function with a scope, a Composer and the unboxed int flags. If classId and the runtime type of
 * target do not match, the cast throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/** Three-argument callback that dispatches to one of several targets chosen by classId. */
public final class ScopedContentAdapter implements Function3 {
    /**
     * Picks the branch in invoke and so fixes which type target must have.
     */
    public final int classId;
    public final Object target;

    /**
     * Takes target before classId, the reverse of the field order.
     */
    public ScopedContentAdapter(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (classId) {
            case 0:
                // Mutex branch: only first is cast, second and third are passed through as plain
                // objects.
                return MutexImpl.c((MutexImpl) target, (SelectInstance) first, second, third);

            case 1:
                // All the content branches follow this pattern, so third must be a non-null
                // Integer; unboxing a null throws NullPointerException.
                return NewParentCareScreensKt.renderNightShiftItem(
                        (ShiftInfo) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());

            case 2:
                return PartnerCoachingScreenKt.partnerTipItem(
                        (PartnerDailyTipDoc) target,
                        (LazyItemScope) first,
                        (Composer) second,
                        ((Integer) third).intValue());

            case 3:
                return PrayerScreens.asYouPraySection(
                        (Topic) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());

            case 4:
                return ProfileScreenKt.deleteAccountRow(
                        (DeleteAccountParams) target, (RowScope) first, (Composer) second, ((Integer) third).intValue());

            case 5:
                return RhythmsScreenKt.stillLearningSection(
                        (HomeState) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());

            case 6:
                return RhythmsScreenKt.sleepSection(
                        (SleepSummary) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());

            case 7:
                return RhythmsScreenKt.insightItem(
                        (Finding) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());

            case 8:
                return RhythmsScreenKt.routineRemindLabel(
                        (ReminderSuggestion) target, (RowScope) first, (Composer) second, ((Integer) third).intValue());

            case 9:
                return SafetyScreensKt.sosDoneRow(
                        (AppState2) target, (RowScope) first, (Composer) second, ((Integer) third).intValue());

            case 10:
                // Semaphore branch: the arguments are cast to a Throwable, a Unit and a
                // CoroutineContext instead of a scope, a Composer and an int.
                return SemaphoreAndMutexImpl.a(
                        (SemaphoreAndMutexImpl) target, (Throwable) first, (Unit) second, (CoroutineContext) third);

            case 11:
                return TemperatureScreenKt.nightSkinContent(
                        (NightSkinState) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());

            case 12:
                return TogetherScreensKt.churchPlanSectionContent(
                        (ChurchDoc) target, (RowScope) first, (Composer) second, ((Integer) third).intValue());

            case 13:
                return WakeAlarmScreenKt.setupStepsContent(
                        (MutableReminderList) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());

            case 14:
                return WalkLiveScreens.pauseButtonLabel(
                        (LiveWalk) target, (RowScope) first, (Composer) second, ((Integer) third).intValue());

            case 15:
                return WalkSummaryScreens.paceBreakdownSection(
                        (WalkRecord) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());

            case 16:
                return WalkSummaryScreens.walkInsightItem(
                        (Insight3) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());

            case 17:
                return WebPlansPaywallKt.checkoutDialogSecondaryLabel(
                        (WebCheckoutCode) target, (RowScope) first, (Composer) second, ((Integer) third).intValue());

            case 18:
                return WeeklyReportScreenKt.focusSection(
                        (WeeklyReport) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());

            default:
                // Any classId outside 0 to 18, negative values included, lands here, so target
                // must then be a ContentCard.
                return WeeklyReportScreenKt.reportItemContent(
                        (ContentCard) target, (ColumnScope) first, (Composer) second, ((Integer) third).intValue());
        }
    }
}

/*
 * Bundles many small Compose content lambdas into one Function3 class. The index chosen at
 * construction picks which static function gets the call, and the two captured objects, temp and
 * second, are passed on as its first two arguments. When Compose calls the lambda with a layout or
 * item scope, a Composer and the changed-flags integer, invoke casts them to the types the chosen
 * case expects. It passes them after the captured values and returns whatever that function
 * returns. Case 14 differs: it forwards to MutexImpl.b with a Throwable, an uncast value and a
 * CoroutineContext instead of a scope and Composer.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import android.content.Context;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

import com.alvalio.app.data.AppViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.sync.MutexImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;

/**
 * Behaviour is fixed by the triple (index, temp, second). Whoever creates an instance must pair
 * each index with captured objects of exactly the types that case casts to, or invoke fails with
 * ClassCastException.
 */
public final class ScopeContentLambda implements Function3 {
    /**
     * Picks the case in invoke. 0 to 28 pick a named case; 29 and every other value, including
     * negatives, fall through to the default readingRow call.
     */
    public final int index;
    /**
     * Captured value passed on as the second argument of the selected function.
     */
    public final Object second;
    /**
     * Captured value passed on as the first argument of the selected function. It is held for the
     * object's whole lifetime, just like second.
     */
    public final Object temp;

    /**
     * Parameter order is index, temp, second, which differs from the field declaration order.
     * Callers must put the value meant as the first forwarded argument in the middle slot.
     */
    public ScopeContentLambda(int index, Object temp, Object second) {
        this.index = index;
        this.temp = temp;
        this.second = second;
    }

    /**
     * Called by Compose with (scope, composer, changed). Outside case 14 the third argument is
     * unboxed from Integer, so a null there throws NullPointerException before the callee runs.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Captured values are cast separately in each case, so one index must never be reused with
        // different capture types.
        switch (this.index) {
            case 0: {
                FlowRowScope flowRowScope = (FlowRowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ScreenContent2.headChipRowItem((List) this.temp, (Function3) this.second, flowRowScope, composer, intValue);
            }
            case 1: {
                // For example, index 1 built with a Context and an AppState sends a ColumnScope
                // call to ReaderScreen.doctorSummarySection(context, state, scope, composer,
                // changed).
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ReaderScreen.doctorSummarySection((Context) this.temp, (AppState) this.second, columnScope, composer, intValue);
            }
            case 2: {
                // This RowScope case needs temp to be an ArrayList specifically; any other List
                // implementation fails the cast.
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ReaderScreen.showToggleLabel((ArrayList) this.temp, (MutableState) this.second, rowScope, composer, intValue);
            }
            case 3: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ReaderScreen.whatHelpsSection((List) this.temp, (AppViewModel) this.second, columnScope, composer, intValue);
            }
            case 4: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return HomeParityCards.rhythmSessionRowContent((PrayerSlot) this.temp, (Sermon2) this.second, columnScope, composer, intValue);
            }
            case 5: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return HomeCards.buildHomeCareItem((AppState) this.temp, (Function1) this.second, columnScope, composer, intValue);
            }
            case 6: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return HomeCards.buildHomeStatusItem((MotivationTip) this.temp, (Function1) this.second, columnScope, composer, intValue);
            }
            case 7: {
                // Cases 7, 8 and 12 are lazy list item content and receive a LazyItemScope rather
                // than a layout scope.
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return JournalScreenKt.journalEntryBodyItem((String) this.temp, (JournalEntry) this.second, lazyItemScope, composer, intValue);
            }
            case 8: {
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return JournalScreenKt.journalEntryDetailContent((JournalEntry) this.temp, (AppViewModel) this.second, lazyItemScope, composer, intValue);
            }
            case 9: {
                // Lazy grid item content: the scope must be a LazyGridItemScope, so this index
                // fits only grid item lambdas.
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return LazyGridItemContentBuilder.renderGridItem((List) this.temp, (LiveRoomState) this.second, lazyGridItemScope, composer, intValue);
            }
            case 10: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return LazyGridItemContentBuilder.liveRoomColumnContent((LiveRoomState) this.temp, (MutableState) this.second, columnScope, composer, intValue);
            }
            case 11: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return MindScreenKt.mindCardContent((MotivationTip) this.temp, (Function0) this.second, columnScope, composer, intValue);
            }
            case 12: {
                LazyItemScope lazyItemScope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return MindScreens.talksHeaderItem((Function0) this.temp, (String) this.second, lazyItemScope, composer, intValue);
            }
            case 13: {
                RowScope rowScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return MomentOfferSheetKt.renderButtonLabel((AppState) this.temp, (MomentOfferData) this.second, rowScope, composer, intValue);
            }
            case 14:
                // Only case with a different argument shape. The first invoke argument is cast to
                // Throwable, the second passes through uncast and the third is cast to
                // CoroutineContext. The MutexImpl in temp and the value in second go first, and no
                // Integer unboxing happens.
                return MutexImpl.b((MutexImpl) this.temp, this.second, (Throwable) scopeArg, composerArg, (CoroutineContext) changedArg);
            case 15: {
                // AnimatedVisibility content: the scope is an AnimatedVisibilityScope rather than
                // a layout scope.
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return NavGraphLambdas.rewardToast((Function0) this.temp, (MutableState) this.second, animatedVisibilityScope, composer, intValue);
            }
            case 16: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return NewParentCareScreensKt.renderHelpListPerson((PlanItem) this.temp, (Context) this.second, columnScope, composer, intValue);
            }
            case 17: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return OnboardingScreenKt.nameStepContent((String) this.temp, (Function1) this.second, columnScope, composer, intValue);
            }
            case 18: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return OnboardingScreenKt.lifeStageStepContent((ActivityType) this.temp, (Function1) this.second, columnScope, composer, intValue);
            }
            case 19: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return PrayerScreens.verseList((TopicEntry) this.temp, (Function1) this.second, columnScope, composer, intValue);
            }
            case 20: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return ProfileScreenKt.profileScreenSection((AppState) this.temp, (LevelInfo) this.second, columnScope, composer, intValue);
            }
            case 21: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return Constants.shareNextWalkCard((Function0) this.temp, (State) this.second, columnScope, composer, intValue);
            }
            case 22: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return Constants.safetyHeaderRow((MutableState) this.temp, (State) this.second, columnScope, composer, intValue);
            }
            case 23: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // second must be a MutableLongState, the primitive-long state holder, not a
                // generic MutableState.
                return Constants.safetyStatusRow((State) this.temp, (MutableLongState) this.second, columnScope, composer, intValue);
            }
            case 24: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return Constants.safetyActionRow((String) this.temp, (Context) this.second, columnScope, composer, intValue);
            }
            case 25: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Case 25 carries a Context and an ActivityResultLauncher. Case 28 swaps the
                // launcher into temp and puts a Set in second.
                return Constants.healthConnectRow((Context) this.temp, (ActivityResultLauncher) this.second, columnScope, composer, intValue);
            }
            case 26: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return RowContentBuilderV.renderRouteTitle((SeasonWalk) this.temp, (DistanceUnit) this.second, columnScope, composer, intValue);
            }
            case 27: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return SeverityScreenKt.severityColumnContent((List) this.temp, (Map) this.second, columnScope, composer, intValue);
            }
            case 28: {
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return TemperatureScreenKt.deviceTempsContent((ActivityResultLauncher) this.temp, (Set) this.second, columnScope, composer, intValue);
            }
            default: {
                // Reached for index 29 and for any index outside 0..28. A wrong index therefore
                // shows up as a ClassCastException here rather than a clearer error.
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return TemperatureScreenKt.readingRow((TemperatureReading) this.temp, (Advice2) this.second, columnScope, composer, intValue);
            }
        }
    }
}

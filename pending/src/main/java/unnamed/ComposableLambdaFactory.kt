/*
 * Packs up to three captured values and an id into one two-argument function, and what it does
 * depends on the id. For the Composable branches, invoke casts the captured values into the
 * parameter order that the target expects and passes them on, followed by the Composer and the
 * flags. Every cast happens at call time, so a value of the wrong type fails with
 * ClassCastException only when invoke runs, not when the object is built. The secondary
 * constructors only reorder their parameters into arg1, arg2 and arg3, so the constructor a caller
 * picks must put each value where the branch for that id reads it.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 按 id 分派的回调：多数分支把捕获的参数连同 Composer 与 changed 标志转交给对应的 Composable；
 * 4、19 启动协程，8 处理姿势教练的结果。
 */
internal class ComposableLambdaFactory(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val id: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * state becomes arg3, the slot that most branches read as their MutableState.
     */
    constructor(id: Int, state: MutableState<*>, arg2: Any?, arg1: Any?) : this(arg1, arg2, state, id)

    /**
     * Fixes id to 13, whose branch reads the two states and the Context back from exactly these
     * positions.
     */
    constructor(context: Context, arg3: MutableState<*>, arg1: MutableState<*>) : this(arg1, context, arg3, 13)

    /**
     * The second parameter is stored as arg3 and the third as arg2, the reverse of the order in
     * the primary constructor.
     */
    constructor(arg1: Any?, arg3: Any?, arg2: Any?, flag: Boolean, id: Int) : this(arg1, arg2, arg3, id)

    /**
     * Casts such as MutableState<Boolean> check only the raw type at run time; the type argument
     * is never verified.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any id outside 0 to 27, including a negative one, falls through to the DailyKt branch.
        return when (id) {
            0 -> MedRecordDataStoreRepository.newCodeDialogContent(arg1 as String, arg2 as Context, arg3 as MutableState<Boolean>, p1 as Composer, p2 as Int)
            1 -> AdherenceRepository.bookIndexContent(arg1 as BookIndex, arg2 as (BookIndex) -> Unit, arg3 as MutableState<Boolean>, p1 as Composer, p2 as Int)
            2 -> CycleInsightsScreen.deletePlanButton(arg1 as (Long) -> Unit, arg2 as MutableLongState, arg3 as MutableState<Boolean>, p1 as Composer, p2 as Int)
            // Here arg3 is passed before arg2, as in several other branches; the casts follow the
            // stored positions, not the constructor's parameter names.
            3 -> ComposePopupDialogKt.pairBuddiesList(arg1 as List<com.alvalio.app.data.pairing.PairBuddy>, arg3 as MutableState<String>, arg2 as MutableState<Int>, p1 as Composer, p2 as Int)
            4 -> {
                // In this branch p1 and p2 are two strings rather than a Composer and flags.
                val s = p1 as String
                val s1 = p2 as String
                val viewModel = arg2 as AppViewModel
                val state = arg3 as MutableState<Boolean>
                (arg1 as CoroutineScope).launch { TransitionDetector.setDataConsent2Container(s, s1, viewModel, state) }
                // invoke returns Unit without waiting for the launched coroutine, while the
                // Composable branches return whatever their target returns.
                Unit
            }
            5 -> CycleScreenCards.pregnancyCardContent(arg1 as DatePickerState, arg2 as (Long) -> Unit, arg3 as MutableState<Offset>, p1 as Composer, p2 as Int)
            6 -> AccS.formCoachCameraLambda(arg1 as PoseMode, arg2 as (Any?, Any?) -> Any?, arg3 as () -> Unit, p1 as Composer, p2 as Int)
            7 -> AccS.formCoachExerciseLambda(arg1 as AppState, arg2 as () -> Unit, arg3 as MutableState<Any?>, p1 as Composer, p2 as Int)
            8 -> {
                val count = p1 as Int
                val value = p2 as Int
                val viewModel = arg1 as AppViewModel
                // With FORM_COACH locked, the paywall is shown and the result is skipped; with it
                // unlocked, a count of 0 or less is also dropped.
                if (!FeatureGate.isUnlocked(viewModel.appState.value.features, Feature.FORM_COACH)) {
                    viewModel.showPaywall(PaywallTrigger.CAMERA_FORM_COACH)
                } else if (count > 0) {
                    val mode = arg2 as PoseMode
                    // The work runs in viewModelScope, so its lifetime follows the view model, not
                    // the caller.
                    viewModel.viewModelScope.launch { PreferencesCrudService.formCoachResultLambda(count, value, viewModel, mode) }
                }
                (arg3 as MutableState<Any?>).value = null
                Unit
            }
            9 -> AiServiceFactory.freedomEntryContent(arg1 as FreedomEntry, arg3 as MutableState<Long>, arg2 as MutableState<(() -> Unit)?>, p1 as Composer, p2 as Int)
            10 -> AiServiceFactory.holyStepDarkColors(arg1 as FreedomDetail, arg3 as MutableState<Long>, arg2 as MutableState<(() -> Unit)?>, p1 as Composer, p2 as Int)
            11 -> DoseReminderScreen.doseReminderContent(arg1 as AppViewModel, arg2 as DoseReminder, arg3 as MutableState<Boolean>, p1 as Composer, p2 as Int)
            12 -> LeaderboardCards.removeDialogButton(arg2 as ReactionTarget, arg1 as String, arg3 as MutableState<Boolean>, p1 as Composer, p2 as Int)
            13 -> StateDialogs.contextDialogContent(arg3 as MutableState<Boolean>, arg1 as MutableState<Boolean>, arg2 as Context, p1 as Composer, p2 as Int)
            14 -> Platform.emitReplaceOrSaveFailed(arg1 as Evolution, arg2 as (Evolution) -> Unit, arg3 as MutableState<Boolean>, p1 as Composer, p2 as Int)
            15 -> DashboardAdapter.where(arg1 as DashboardItem, arg2 as DashboardFilter, arg3 as () -> Unit, p1 as Composer, p2 as Int)
            16 -> GoalCard.goalCardContent(arg1 as AppViewModel, arg2 as UserProfile, arg3 as MutableState<Boolean>, p1 as Composer, p2 as Int)
            17 -> DashboardRoutes.onClose(arg1 as DatePickerState, arg2 as MutableLongState, arg3 as MutableState<Boolean>, p1 as Composer, p2 as Int)
            18 -> DashboardRoutes.onDismiss(arg1 as TimePickerState, arg2 as MutableLongState, arg3 as MutableState<Boolean>, p1 as Composer, p2 as Int)
            19 -> {
                val s = p1 as String
                val s1 = p2 as String
                // Unlike id 4, the scope comes from arg2 here, and arg1 carries a String key.
                val key = arg1 as String
                val state = arg3 as MutableState<Boolean>
                (arg2 as CoroutineScope).launch { AnalyticsService.resetFields(key, s, s1, state) }
                Unit
            }
            20 -> SettingsScreenKt.renderFriendDetail(arg2 as List<com.alvalio.app.data.hub.HubMember>, arg1 as String, arg3 as MutableState<*>, p1 as Composer, p2 as Int)
            21 -> LabelResolver.studyPlanSelector(arg1 as (StudyPlan?) -> Unit, arg2 as BoxScope, arg3 as PaddingValues, p1 as Composer, p2 as Int)
            22 -> LabelResolver.studyPlanContent(arg1 as StudyPlan, arg2 as AppViewModel, arg3 as State<*>, p1 as Composer, p2 as Int)
            23 -> ListEditor.listEditorContent(arg1 as String, arg2 as MutableIntState, arg3 as SnapshotStateList<String>, p1 as Composer, p2 as Int)
            24 -> BibleScreen.redeemCodeContent(arg1 as AppViewModel, arg2 as AppState, arg3 as MutableState<Int>, p1 as Composer, p2 as Int)
            25 -> BibleScreen.RenderCardWrapper(arg1 as List<*>, arg3 as CardOptions, arg2 as Context, p1 as Composer, p2 as Int)
            26 -> CarePublicKt.safetyDialogSection(arg1 as CoroutineScope, arg3 as MutableState<String>, arg2 as MutableState<Int>, p1 as Composer, p2 as Int)
            27 -> ActionDialogs.actionDialogContent(arg2 as Context, arg1 as () -> Unit, arg3 as MutableState<Boolean>, p1 as Composer, p2 as Int)
            else -> DailyKt.invoke(arg1 as DailyEntry, arg2 as AppViewModel, arg3 as DailyState, p1 as Composer, p2 as Int)
        }
    }
}

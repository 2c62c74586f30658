// SafetyPlan as NewParentCareScreens calls it: its flows with their element types and the mood, helper and plan operations its cards run, on SafetyPlan's load/save and the actions that hold them.
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

@Suppress("UNCHECKED_CAST")
object NewParentCarePlan {
    /** Mood score (1..5) by day key. */
    val moods: StateFlow<Map<String, Int>> get() = SafetyPlan.moods as StateFlow<Map<String, Int>>
    val helpers: StateFlow<List<HeaderModel>> get() = SafetyPlan.helpers as StateFlow<List<HeaderModel>>
    /** Safety-plan answers by section key. */
    val plan: StateFlow<Map<String, String>> get() = SafetyPlan.plan as StateFlow<Map<String, String>>
    val moodLabels: List<String> get() = SafetyPlan.moodLabels
    val helpTasks: List<String> get() = SafetyPlan.helpTasks
    val warningSignExamples: List<String> get() = SafetyPlan.warningSignExamples
    val copingExercises: List<SessionRef> get() = SafetyPlan.copingExercises
    /** (key, prompt) of each safety-plan section. */
    val safetyPlanSections: List<Pair<String, String>> get() = SafetyPlan.safetyPlanSections as List<Pair<String, String>>

    fun formatMinutes(mins: Int): String = SafetyPlan.formatMinutes(mins)

    // SafetyPlan.load reads moods, plan and helpers together, once per process.
    fun loadMoods(context: Context) = SafetyPlan.load(context)
    fun loadHelpers(context: Context) = SafetyPlan.load(context)
    // The plan screen's load runs as its effect body (StartupTask2: SafetyPlan.load).
    suspend fun loadPlan(context: Context) = kotlinx.coroutines.coroutineScope(StartupTask2(context, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

    /** Today's mood, clamped to 1..5; moods older than 120 days are dropped (AgeAdjustHandler kind 4). */
    fun saveMood(context: Context, score: Int) { AgeAdjustHandler(context, score, 4).invoke() }

    /** Adds a helper by name unless one of that name is listed (SettingsAction2 kind 7). */
    fun addHelper(context: Context, name: String) { SettingsAction2(context, mutableStateOf(name), 7).invoke() }

    /** Drops the helpers of that name, then saves (as MultiActionCallback kind 23). */
    fun removeHelper(context: Context, helper: HeaderModel) {
        SafetyPlan.mutableHelpers.value = helpers.value.filter { it.name != helper.name }
        SafetyPlan.save(context)
    }

    /** Adds or removes the task on that helper (AskForHelpAction kind 0). */
    fun toggleHelpTask(context: Context, helper: HeaderModel, task: String) { AskForHelpAction(context, helper, task, 0).invoke() }

    /** The ask AskForHelpAction shares: the task with its first letter lowered. */
    fun helperAskMessage(name: String, task: String): String =
        "Hi $name, I could really use a hand right now. Would you be able to " +
            task.replaceFirstChar { it.lowercase(Locale.ROOT) } + " this week? It would mean a lot."

    /** The night plan as MultiActionCallback kind 24 shares it, one line per shift (ComposeLambdaDispatcher kind 28). */
    fun nightShiftShareText(items: List<ShiftInfo>): String =
        "Our night plan:\n" + items.joinToString("\n") { ComposeLambdaDispatcher(28).invoke(it) as String }

    fun savePlanField(context: Context, field: String, text: String) {
        SafetyPlan.mutablePlan.value = plan.value + (field to text)
        SafetyPlan.save(context)
    }

    /** The plan as ActionSupplier kind 1 shares it: each prompt with its answer (a dash when blank). */
    fun safetyPlanText(plan: Map<String, String>): String =
        "My safety plan\n\n" + safetyPlanSections.joinToString("\n\n") { UiStateLambda(mutableStateOf(plan), 1).invoke(it) as String } +
            "\n\nCrisis help: call or text 988 \u00b7 Maternal Mental Health Hotline 1-833-852-6262"
}

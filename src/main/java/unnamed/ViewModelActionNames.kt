// Names the view-model action lambdas (ActionCallback, DispatchLambda, ViewModelActions, ...) and their jobs call.
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import com.alvalio.app.data.AppViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** ConditionsSaver as the edit block SaveSelectionJob passes to DataStore.edit. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ConditionsSaver(conditions: LinkedHashSet<HealthCondition>): suspend (MutablePreferences) -> Unit =
    ConditionsSaver(conditions, null) as suspend (MutablePreferences) -> Unit

/** SaveSelectionJob as the block DispatchLambda launches; the continuation slot is the compiled lambda's. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SaveSelectionJob(
    viewModel: AppViewModel,
    selection: LinkedHashSet<HealthCondition>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { SaveSelectionJob(viewModel, selection) }

/** The edit block of SavePreferenceCoroutine(model, key, value): key as a boolean preference holding value. */
@Suppress("FunctionName")
fun SaveEditBlock(key: String, value: Boolean): suspend (MutablePreferences) -> Unit =
    { it[booleanPreferencesKey(key)] = value }

/** saveTruncatedTextJob as the block ActionCallback's kind 3 launches (a testimony's answered note). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SaveTruncatedTextJob(
    continuation: Continuation<*>?,
    viewModel: AppViewModel,
    key: String,
    text: String,
): suspend CoroutineScope.() -> Unit = { saveTruncatedTextJob(viewModel, key, text) }

/** ViewModelActions kind 6, the fasting card's "End fast early" confirm: ends the fast without counting it. */
fun AppViewModel.checkStreakLapse() = endFast()

/** The key of the per-item counts DispatchLambda's last case writes; its callers show no narrower type. */
typealias ItemKey = Any

/*
 * Packs one of three deferred actions into a single no-argument function object, chosen by which
 * public constructor built it. Each constructor stores a kind code and loosely typed fields, and
 * invoke casts those fields back to the types that constructor accepted. Kind 0 forwards current
 * state values to a callback. Kind 1 reports a slip or dispatches a list-item action. Kind 2
 * records a plan day and moves the selection to the next day.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

/**
 * The fields are typed Any? so all three shapes share one storage layout; what each field holds
 * depends on kind.
 */
class DeferredAction private constructor(
    private val kind: Int,
    private val step: Int,
    private val callback: Any?,
    private val state: Any?,
    private val text: Any?,
    private val action: Any?
) : () -> Unit {
    constructor(
        callback: (ColorChoice, Int, Long, Int) -> Unit,
        step: Int,
        state: MutableState<ColorChoice>,
        text: MutableState<Int>,
        action: MutableState<Int>
    ) : this(0, step, callback, state, text, action)

    constructor(
        step: Int,
        callback: (String) -> Unit,
        state: (Int) -> Unit,
        text: String,
        action: FreedomEntry
    ) : this(1, step, callback, state, text, action)

    constructor(
        callback: AppViewModel,
        action: ProgramPlan,
        step: Int,
        state: MutableState<Int?>,
        text: MutableState<Int>
    ) : this(2, step, callback, state, text, action)

    override fun invoke() {
        when (kind) {
            0 -> {
                val value = (state as MutableState<ColorChoice>).value
                val value2 = (text as MutableState<Number>).value
                // The third value is scaled by 100 before widening, so a stored 3 reaches the
                // callback as 300L.
                val value3 = (action as MutableState<Number>).value
                (callback as (ColorChoice, Int, Long, Int) -> Unit).invoke(
                    value,
                    value2.toInt(),
                    (value3.toInt() * 100).toLong(),
                    step
                )
            }
            1 -> {
                // Step 3 calls the callback with a fixed string and skips the dispatch; on other
                // steps, state receives 5 only when the dispatch returns true.
                if (step == 3) {
                    (callback as (String) -> Unit).invoke("freedom_slip")
                } else if (AppStore.dispatch(
                        ListItemBinder(action as FreedomEntry, step, 2, text as String)
                    ) == true
                ) {
                    (state as (Int) -> Unit).invoke(5)
                }
            }
            else -> {
                val rz = action as ProgramPlan
                val viewModel = callback as AppViewModel
                val a1 = rz.id
                val rz1 = WorkoutCatalog.findProgram(a1)
                val b1 = step
                val uiState = viewModel.uiState
                // Work is launched only for a known plan and a day from 1 to its day count. Days 1
                // to 3 need no access check, and later days need either of the two plan accesses.
                if (rz1 != null && b1 >= 1 && b1 <= rz1.dayCount() &&
                    (b1 <= 3 || PlanAccess.isAccessibleNow(
                            uiState.value.user,
                            AiQuota.DEVOTIONAL_PLANS
                        ) || PlanAccess.isAccessibleNow(uiState.value.user, AiQuota.WALK_PLUS))
                ) {
                    // Launched in the view model's scope, so the state updates below run without
                    // waiting for the completion.
                    ViewModelUtils.getViewModelScope(viewModel).launch {
                        dayCompletion(viewModel, b1, rz1, a1)
                    }
                }
                (state as MutableState<Any?>).value = null
                // The selection is cleared in every case, then the day advances, capped at the
                // plan's day count: with 7 days, step 4 becomes 5 and step 7 stays 7.
                val i = b1 + 1
                val a2 = rz.dayCount()
                (text as MutableState<Int>).value = if (i > a2) a2 else i
            }
        }
    }
}

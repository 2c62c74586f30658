package unnamed

import android.app.TimePickerDialog
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Picker actions.
 *
 * - 0: launch a coroutine with the current time
 * - 1: open time picker dialog starting at the given minutes
 * - 2: apply an option selection when it differs from the current one
 * - other: pass the current state values to the callback
 *
 * Fields:
 * - kind: operation mode
 * - context: Context, or a state for the callback mode
 * - value: minutes or index depending on kind
 * - target: object depending on kind (for example current option, callback or scope)
 * - state: object depending on kind
 */
class PickerAction : () -> Unit {
    val kind: Int
    val context: Any?
    val value: Int
    val target: Any?
    val state: Any?

    constructor(context: Context, value: Int, target: String, state: TimeSetHandler) {
        // The time picker mode: value is minutes since midnight, and target is the dialog title.
        kind = 1
        this.context = context
        this.value = value
        this.target = target
        this.state = state
    }

    /**
     * kind comes from the caller. For 2, target must be a SelectedOption and context a Context.
     * Any other value except 0 and 1 takes the callback branch.
     */
    constructor(target: Any?, value: Int, context: Any?, state: MutableState<*>, kind: Int) {
        this.kind = kind
        this.target = target
        this.value = value
        this.context = context
        this.state = state
    }

    constructor(target: CoroutineScope, context: Context, state: Baby, value: Int) {
        kind = 0
        this.target = target
        this.context = context
        this.state = state
        this.value = value
    }

    /**
     * The casts throw ClassCastException when the fields do not match the constructor used for
     * kind.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                // Taken at click time, before the coroutine starts, so a delayed launch keeps this
                // time.
                val initialDateMillis = System.currentTimeMillis()
                val baby = state as Baby
                val resolvedContext = context as Context
                val scope = target as CoroutineScope
                scope.launch {
                    recordEntry(
                        context = resolvedContext,
                        initialDateMillis = initialDateMillis,
                        baby = baby,
                        retentionMinutes = value,
                    )
                }
            }

            1 -> {
                val resolvedContext = context as Context
                val listener = TimeListener(
                    context = resolvedContext,
                    title = target as String,
                    listener = state as TimeSetHandler,
                )
                // Splits minutes into hour and minute, for example 135 gives 2:15. false selects
                // 12-hour display.
                TimePickerDialog(
                    resolvedContext,
                    listener,
                    value / 60,
                    value % 60,
                    false,
                ).show()
            }

            2 -> {
                val current = target as SelectedOption
                // Picking the option that is already current does nothing.
                if (current.id == value) {
                    return
                }
                val dialogState = state as MutableState<*>
                applyOption(context as Context, dialogState, OptionChange(value))
            }

            else -> {
                // State values are read when invoked, not when constructed.
                val currentPath = (context as MutableState<*>).value as String
                val nextValue = this.value
                val rule = (state as MutableState<*>).value as String
                @Suppress("UNCHECKED_CAST")
                val callback = target as (String, Int, String) -> Unit
                callback(currentPath, nextValue, rule)
            }
        }
    }
}

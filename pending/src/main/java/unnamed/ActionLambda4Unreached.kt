// ActionLambda4's labels 0 to 4 with the constructors that set them, which no caller uses (the one caller, the temperature screen's save button, builds label 5) and whose lines name classes no file declares (SubmitRequestAction, UiStates, HighlightKind, SavePreferenceCoroutine3, TokenEntry, TokenStore, TokenFetchJob, ReportReason): they can't compile.
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

/**
 * The private constructor stores eight untyped slots, and label picks the branch that invoke runs.
 * Each public constructor passes its typed arguments into the slots by position, so a parameter's
 * place in its own list doesn't matter. In the Baby constructor, for example, owner comes last but
 * still lands in the owner slot.
 */
@Suppress("UNCHECKED_CAST")
class ActionLambda4Unreached private constructor(
    val label: Int,
    val owner: Any?,
    val flag: Any?,
    val valueState: Any?,
    val contextOrValue: Any?,
    val callback: Any?,
    val secondState: Any?,
    val extra: Any?
) : Function0<Unit> {

    /**
     * Label 1 uses the Baby as the request subject and the CoroutineScope to launch it.
     */
    constructor(extra: Baby, callback: Function0<Unit>, contextOrValue: Context, flag: MutableState<*>, valueState: MutableState<*>, secondState: MutableState<*>, owner: CoroutineScope) :
        this(1, owner, flag, valueState, contextOrValue, callback, secondState, extra)


    /**
     * Label 4 takes a four-argument function as owner. invoke hands it the chosen reason, the
     * text, the checked flag and a StateUpdater.
     */
    constructor(owner: Function4<*, *, *, *, *>, flag: MutableState<*>, valueState: MutableState<*>, secondState: MutableState<*>, extra: MutableState<*>, contextOrValue: MutableState<*>, callback: MutableState<*>) :
        this(4, owner, flag, valueState, contextOrValue, callback, secondState, extra)

    /**
     * In label 3, the TokenEntry's id becomes the new selection.
     */
    constructor(secondState: TokenEntry, owner: CoroutineScope, flag: MutableState<*>, contextOrValue: Context, extra: TokenStore, callback: Function0<Unit>, valueState: MutableState<*>) :
        this(3, owner, flag, valueState, contextOrValue, callback, secondState, extra)

    /**
     * In label 2, valueState is a 1-based index into extra. For example, 3 reads extra[2] as the
     * title.
     */
    constructor(owner: AppViewModel, valueState: Integer, secondState: HighlightKind, extra: List<*>, contextOrValue: String, flag: MutableState<*>, callback: MutableIntState) :
        this(2, owner, flag, valueState, contextOrValue, callback, secondState, extra)

    /**
     * Label 0 launches a SubmitRequestAction on the given scope.
     */
    constructor(owner: CoroutineScope, flag: MutableState<*>, valueState: MutableState<*>, contextOrValue: Context, secondState: MutableState<*>, extra: MutableState<*>, callback: Function0<Unit>) :
        this(0, owner, flag, valueState, contextOrValue, callback, secondState, extra)

    /**
     * A label outside 0 to 4 matches no branch, so invoke returns without doing anything.
     */
    override fun invoke() {
        when (label) {
            0 -> {
                // Loading is set and the text cleared before the launch, so the UI changes at
                // once.
                val loading = flag as MutableState<Boolean>
                loading.value = true
                val text = valueState as MutableState<String>
                text.value = ""
                val target = extra as MutableState<*>
                val onDone = callback as () -> Unit
                val context = contextOrValue as Context
                val result = secondState as MutableState<*>
                // The action gets the same loading and text states that were just set, along with
                // the target, result and callback.
                val action = SubmitRequestAction(context, result, target, onDone, text, loading, null)
                (owner as CoroutineScope).launch(block = action)
            }
            1 -> {
                (flag as MutableState<Boolean>).value = false
                val busy = valueState as MutableState<Boolean>
                UiStates.setFlag(busy, true)
                val onDone = callback as () -> Unit
                val result = secondState as MutableState<*>
                val context = contextOrValue as Context
                val baby = extra as Baby
                val request = SubmitRequest(context, baby, onDone, result, busy, null)
                (owner as CoroutineScope).launch(block = request)
            }
            2 -> {
                val value = (flag as MutableState<*>).value as String
                val intValue = (callback as MutableIntState).intValue
                // number is 1-based, so 1 reads extra[0]. A value of 0, or one above extra.size,
                // throws IndexOutOfBoundsException.
                val number = valueState as Int
                val title = (extra as List<*>)[number - 1] as String
                val currentTimeMillis = System.currentTimeMillis()
                val kind = secondState as HighlightKind
                val note = contextOrValue as String
                // The timestamp is read just before this, and the last two Highlight fields are
                // fixed as an empty string and false.
                val highlight = Highlight(value, intValue, number, kind, title, note, currentTimeMillis, "", false)
                val viewModel = owner as AppViewModel
                // The save runs on the view model's scope, so invoke returns before it finishes.
                viewModel.viewModelScope.launch(block = SavePreferenceCoroutine3(viewModel, highlight, null))
            }
            3 -> {
                val token = secondState as TokenEntry
                val id = token.id
                // The selection is written as the token's id, not the TokenEntry itself.
                val selection = flag as MutableState<String>
                // The selection switches to this token before the fetch is launched.
                selection.value = id
                val context = contextOrValue as Context
                val store = extra as TokenStore
                val onDone = callback as () -> Unit
                val status = valueState as MutableState<*>
                val fetchJob = TokenFetchJob(context, store, token, onDone, selection, status, null)
                (owner as CoroutineScope).launch(block = fetchJob)
            }
            4 -> {
                // With no reason chosen nothing happens, and sending is not set.
                val value = (flag as MutableState<*>).value as ReportReason?
                if (value != null) {
                    val sending = valueState as MutableState<Boolean>
                    sending.value = true
                    val error = secondState as MutableState<Any?>
                    error.value = null
                    val text = (extra as MutableState<*>).value as String
                    val checked = (contextOrValue as MutableState<*>).value as Boolean
                    val done = callback as MutableState<*>
                    // StateUpdater gets the same sending and error states set above, plus the done
                    // state, with kind 3. The owner function gets it as its fourth argument and
                    // runs synchronously here.
                    val updater = StateUpdater(sending, done, error, 3)
                    (owner as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(value, text, checked, updater)
                }
            }
        }
    }
}

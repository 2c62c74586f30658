/*
 * Runs one of three submit actions, chosen by mode, when called with no arguments. Modes 0 and 1
 * treat uri as a String code, clear loadingState, set inputState to true and busyState to an empty
 * string, then launch CredentialsSubmitJob or SubmitCoroutine in scope. Any other mode reads an
 * ImportOption from loadingState and a password from inputState, then launches ImportFileTask.
 * Every branch writes its state before the launch call returns, and only the coroutine body runs
 * later.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionHandler(
    val uri: Any?,
    val loadingState: MutableState<Any?>,
    val scope: CoroutineScope,
    val inputState: MutableState<Any?>,
    val busyState: MutableState<Any?>,
    val context: Context,
    val callback: Any?,
    val confirmState: MutableState<Any?>,
    val errorState: MutableState<Any?>,
    val passwordState: MutableState<Any?>,
    val mode: Int,
) : () -> Unit {

    /**
     * Reorders its arguments into the primary constructor and fixes mode at 2, so objects built
     * this way always take the import branch.
     */
    constructor(
        context: Context,
        uri: Uri,
        loadingState: MutableState<Any?>,
        inputState: MutableState<Any?>,
        busyState: MutableState<Any?>,
        confirmState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        passwordState: MutableState<Any?>,
        callback: MutableState<Any?>,
        scope: CoroutineScope,
    ) : this(
        uri, loadingState, scope, inputState, busyState, context,
        callback, confirmState, errorState, passwordState, 2
    )

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (mode) {
            0 -> {
                loadingState.value = null
                // Modes 0 and 1 need uri to be a String; any other type throws ClassCastException
                // here, after loadingState has already been cleared.
                val code = uri as String
                inputState.value = true
                busyState.value = ""
                scope.launch {
                    CredentialsSubmitJob(
                        context, code, callback as () -> Any?, confirmState,
                        errorState, busyState, inputState, passwordState
                    )
                }
            }

            1 -> {
                loadingState.value = null
                val code = uri as String
                inputState.value = true
                busyState.value = ""
                scope.launch {
                    SubmitCoroutine(
                        context, code, callback as () -> Any?, confirmState,
                        errorState, busyState, inputState, passwordState
                    )
                }
            }

            else -> {
                // This branch needs loadingState to already hold an ImportOption and inputState to
                // hold a String; if either is missing, the cast throws.
                val profile = loadingState.value as ImportOption
                val password = (inputState.value as String).toCharArray()
                writeFlag(busyState, true)
                confirmState.value = ""
                scope.launch {
                    ImportFileTask(
                        uri as Uri, profile, context, password,
                        busyState, errorState, loadingState, passwordState,
                        confirmState, callback as MutableState<Any?>,
                    )
                }
                // The password was already copied into its own CharArray, so clearing the text
                // field here does not change what the launched task received.
                inputState.value = ""
            }
        }
    }
}

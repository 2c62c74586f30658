/*
 * Runs one of three sign-in or recovery actions, chosen by an index that is fixed when the object
 * is built. The three public constructors take the same values in different orders, and each order
 * selects a different index. invoke() first checks a guard and validates or clears one state
 * field. It then sets loading to true and launches a job on scope, passing along the states the
 * job reports back into. Loading is set to true before the launch, so a repeat tap is rejected by
 * the guard while the job is still running.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AuthActionSupplier private constructor(
    val index: Int,
    val scope: CoroutineScope,
    val loading: MutableState<Boolean>,
    val username: MutableState<String>,
    val password: MutableState<String>,
    val context: Context,
    val error: MutableState<String>,
    val session: MutableState<Any?>,
) : ActionCallback2 {

    /**
     * Context is the fourth parameter, placed between username and password. This parameter order
     * selects index 2.
     */
    constructor(
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        username: MutableState<String>,
        context: Context,
        password: MutableState<String>,
        error: MutableState<String>,
        session: MutableState<Any?>,
    ) : this(2, scope, loading, username, password, context, error, session)

    /**
     * Context follows password and comes before error. This order selects index 1.
     */
    constructor(
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        username: MutableState<String>,
        password: MutableState<String>,
        context: Context,
        error: MutableState<String>,
        session: MutableState<Any?>,
    ) : this(1, scope, loading, username, password, context, error, session)

    /**
     * Context comes after error. This order selects index 0, the username-and-password branch.
     */
    constructor(
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        username: MutableState<String>,
        password: MutableState<String>,
        error: MutableState<String>,
        context: Context,
        session: MutableState<Any?>,
    ) : this(0, scope, loading, username, password, context, error, session)

    override operator fun invoke() {
        when (index) {
            0 -> {
                if (loading.value) return
                // A blank username or an empty password stops here. A password made only of spaces
                // still passes, because only its length is checked.
                if (StringUtils.isBlank(username.value) || password.value.length == 0) {
                    error.value = "Enter your username and password."
                    return
                }
                loading.value = true
                // Any earlier message is cleared so the job starts from an empty error state.
                error.value = ""
                scope.launch {
                    LoadResultCoroutine(context, username, password, error, session, loading).run()
                }
            }
            1 -> {
                if (NewCodeDialogs.isInProgress(loading)) return
                // In this branch the username state holds the typed code. When
                // normalizeVerificationInput returns null, nothing is launched.
                val normalized = ApiClient.normalizeVerificationInput(username.value)
                if (normalized == null) {
                    password.value = "That isn't a complete recovery code. It has 24 letters and numbers."
                    return
                }
                loading.value = true
                password.value = ""
                scope.launch {
                    ResolveSourceAction(context, normalized, error, session, password, loading).run()
                }
            }
            else -> {
                if (RecoveryUi.isSendingCode(loading)) return
                loading.value = true
                // The username state is emptied before the job starts and is passed to
                // VerifyCodeJob in the position after session.
                username.value = ""
                scope.launch {
                    VerifyCodeJob(context, password, error, session, username, loading).run()
                }
            }
        }
    }
}

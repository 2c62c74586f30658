/*
 * One callable object backs two unrelated actions, chosen by kind. Kind 0 submits the sign-in or
 * create-account form, and kind 1 assembles a FormEntry from edited field states. The two public
 * constructors pack their arguments into the same fourteen shared slots after kind, which is why
 * each property has an either-or name. invoke casts each slot back to the type its kind stored
 * there. Kind 0 writes any validation message into the error state and, when allowed, launches
 * SignUpRequest or SignInRequest in the given scope; every other kind builds the entry and passes
 * it to the save callback.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Kind 0 validates and submits the account form (sign in or create); kind 1 saves the edited entry.
@Suppress("UNCHECKED_CAST")
class SignUpTask private constructor(
    val kind: Int,
    val usernameErrorOrOnSave: Any?,
    val passwordErrorOrFirstList: Any?,
    val contextOrSecondList: Any?,
    val scopeOrThirdList: Any?,
    val recoveryCodeOrExisting: Any?,
    val loadingOrTitle: MutableState<*>,
    val modeOrCategory: MutableState<*>,
    val signInStateOrPosition: MutableState<*>,
    val usernameOrFirstText: MutableState<*>,
    val passwordOrSecondText: MutableState<*>,
    val confirmPasswordOrEnabled: MutableState<*>,
    val acknowledgedOrNote: MutableState<*>,
    val onSignedUpOrSelection: Any?,
    val errorOrSummary: MutableState<*>
) : () -> Any? {

    /**
     * Builds kind 1. The argument order differs from the slot order (onSave lands in
     * usernameErrorOrOnSave, selection in onSignedUpOrSelection), so reordering either list must
     * keep the casts in invoke in step.
     */
    constructor(
        onSave: (FormEntry) -> Unit,
        existing: FormEntry?,
        position: MutableIntState,
        selection: MutableIntState,
        title: MutableState<String>,
        category: MutableState<EntryCategory>,
        firstText: MutableState<String>,
        secondText: MutableState<String>,
        enabled: MutableState<Boolean>,
        note: MutableState<String>,
        summary: MutableState<String>,
        firstList: SnapshotStateList<*>,
        secondList: SnapshotStateList<*>,
        thirdList: SnapshotStateList<*>
    ) : this(
        1, onSave, firstList, secondList, thirdList, existing, title, category, position,
        firstText, secondText, enabled, note, selection, summary
    )

    /**
     * Builds kind 0. usernameError and passwordError are fixed strings captured here, so a new
     * instance is needed whenever they change. recoveryCode and signInState stay untyped until
     * invoke casts them or passes them on.
     */
    constructor(
        usernameError: String?,
        passwordError: String?,
        context: Context,
        scope: CoroutineScope,
        loading: MutableState<Boolean>,
        mode: MutableState<String>,
        username: MutableState<String>,
        password: MutableState<String>,
        confirmPassword: MutableState<String>,
        acknowledged: MutableState<Boolean>,
        error: MutableState<String>,
        recoveryCode: MutableState<*>,
        onSignedUp: () -> Unit,
        signInState: MutableState<*>
    ) : this(
        0, usernameError, passwordError, context, scope, recoveryCode, loading, mode, signInState,
        username, password, confirmPassword, acknowledged, onSignedUp, error
    )

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val loading = loadingOrTitle as MutableState<Boolean>
                // While a request is in flight, loading is true and the whole action does nothing,
                // which keeps repeated taps from launching a second request.
                if (!loading.value) {
                    // Any mode other than exactly "create" is treated as sign-in.
                    val isCreate = modeOrCategory.value == "create"
                    val context = contextOrSecondList as Context
                    val scope = scopeOrThirdList as CoroutineScope
                    val username = usernameOrFirstText as MutableState<String>
                    val password = passwordOrSecondText as MutableState<String>
                    val error = errorOrSummary as MutableState<String>
                    if (isCreate) {
                        val confirmPassword = confirmPasswordOrEnabled as MutableState<String>
                        // Only the first failing rule is reported, in this order; for example, a
                        // blank username with mismatched passwords shows just "Choose a username."
                        // An empty string means the form passed.
                        error.value = when {
                            username.value.isBlank() -> "Choose a username."
                            usernameErrorOrOnSave != null -> usernameErrorOrOnSave as String
                            // The password uses isEmpty while the username uses isBlank, so a
                            // password made only of spaces passes this check.
                            password.value.isEmpty() -> "Choose a password."
                            passwordErrorOrFirstList != null -> passwordErrorOrFirstList as String
                            confirmPassword.value != password.value -> "Type the same password again to confirm it."
                            !(acknowledgedOrNote.value as Boolean) -> "Tick the box to confirm you understand how recovery works."
                            else -> ""
                        }
                        if (error.value.isEmpty()) {
                            // Without a stored recovery key, a fresh one is generated and shown first.
                            if (RecoveryKeyStore.storedKey(context) == null) {
                                // Fifteen random bytes (120 bits) become the recovery code. This
                                // invocation stops after setting recoveryCode, and the request is
                                // launched only on a later invocation, once storedKey returns a
                                // key.
                                val bytes = ByteArray(15)
                                BackupCrypto.random.nextBytes(bytes)
                                (recoveryCodeOrExisting as MutableState<String>).value = BackupCrypto.encodeBase32(bytes)
                            } else {
                                // loading is raised before the launch so the guard above blocks
                                // re-entry until the request lowers it; confirmPassword is passed
                                // along with the other states.
                                loading.value = true
                                error.value = ""
                                scope.launch(
                                    block = SignUpRequest(
                                        context, null, onSignedUpOrSelection as () -> Unit,
                                        username, password, error, loading, confirmPassword
                                    )
                                )
                            }
                        }
                    } else if (!username.value.isBlank() && password.value.isNotEmpty()) {
                        // Sign-in needs a non-blank username and a non-empty password; loading is
                        // raised and the old error cleared before the request starts.
                        loading.value = true
                        error.value = ""
                        scope.launch(
                            block = SignInRequest(context, username, password, error, signInStateOrPosition, loading)
                        )
                    } else {
                        error.value = "Enter your username and password."
                    }
                }
            }
            else -> {
                // Each state is read once here, so the entry reflects the field values at the
                // moment of saving.
                val title = loadingOrTitle.value as String
                val category = modeOrCategory.value as EntryCategory
                val position = (signInStateOrPosition as MutableIntState).intValue
                val firstText = usernameOrFirstText.value as String
                val secondText = passwordOrSecondText.value as String
                // toList copies each snapshot list, so later edits to the live lists do not change
                // the saved entry.
                val firstList = (passwordErrorOrFirstList as SnapshotStateList<*>).toList()
                val secondList = (contextOrSecondList as SnapshotStateList<*>).toList()
                val thirdList = (scopeOrThirdList as SnapshotStateList<*>).toList()
                val enabledState = confirmPasswordOrEnabled as MutableState<Boolean>
                // When enabled is false, note becomes "" and selection becomes -1, whatever the
                // states hold. Title is kept as typed, while note and summary are trimmed.
                val note = if (enabledState.value) (acknowledgedOrNote.value as String).trim() else ""
                val enabled = enabledState.value
                val selection = if (enabledState.value) (onSignedUpOrSelection as MutableIntState).intValue else -1
                val summary = (errorOrSummary.value as String).trim()
                val existing = recoveryCodeOrExisting as FormEntry?
                val extras = existing?.extras ?: EntryExtras()
                val entry = FormEntry(
                    title, category, position, firstText, secondText, firstList, secondList, thirdList,
                    note, enabled, selection, summary, extras
                )
                (usernameErrorOrOnSave as (FormEntry) -> Unit)(entry)
            }
        }
        // Both kinds return Unit; results reach the caller only through the states and callbacks.
        return Unit
    }
}

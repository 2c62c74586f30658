/*
 * Turns one of three account and onboarding screen actions into a no-argument callback. Each
 * constructor fixes stepIndex and stores its arguments in shared, loosely typed fields, and
 * invoke() branches on stepIndex and casts those fields back. Branch 0 checks sign-up input or, in
 * the recovery flow, either creates a recovery code or launches SubmitSetupTask. Branch 1 reports
 * a message or launches RecoverAccountTask, and branch 2 advances an OnboardingStep held in
 * isBusy. Branches 0 and 1 read isBusy as a Boolean, return at once while it is true, and set it
 * to true before launching, so a repeat call cannot start a second task.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class AccountSetupAction : () -> Unit {
    /**
     * Set by the constructor to 0, 1 or 2 and never changed; invoke() relies on it to know which
     * real type each Any?-typed field below holds, so a cast from the wrong branch fails with
     * ClassCastException.
     */
    val stepIndex: Int
    /**
     * Holds a Boolean in branches 0 and 1 but an OnboardingStep in branch 2, where it is the
     * current onboarding page rather than a busy flag.
     */
    val isBusy: MutableState<Any?>
    val usernameState: MutableState<Any?>
    val passwordState: MutableState<Any?>
    val recoveryCodeState: MutableState<Any?>
    val errorState: MutableState<Any?>
    val generatedCodeState: MutableState<Any?>
    /**
     * A CoroutineScope in branches 0 and 1; in branch 2 it holds a MutableState<String> that is
     * only passed on to freedomSetupSubmit.
     */
    val coroutineScope: Any?
    val onComplete: () -> Unit

    /**
     * In branch 0 it picks between input checks and the recovery-code path, in branch 1 between a
     * message and RecoverAccountTask, and in branch 2 it is one of the two conditions for skipping
     * PERSON.
     */
    val isRecoveryFlow: Boolean
    /**
     * A nullable String in branches 0 and 1, written out as the message and taking priority over
     * every check after it; an AppState in branch 2.
     */
    val stringArg: Any?
    val appContext: Any?
    val confirmValue: Any?

    constructor(
        isRecoveryFlow: Boolean,
        stringArg: String?,
        confirmValue: String?,
        appContext: Context,
        isBusy: MutableState<Boolean>,
        usernameState: MutableState<String>,
        passwordState: MutableState<String>,
        recoveryCodeState: MutableState<String>,
        errorState: MutableState<String>,
        generatedCodeState: MutableState<String>,
        coroutineScope: CoroutineScope,
        onComplete: () -> Unit,
    ) : super() {
        // Branch 0: confirmValue is a nullable String message and appContext is a Context.
        this.stepIndex = 0
        this.isRecoveryFlow = isRecoveryFlow
        this.stringArg = stringArg
        this.appContext = appContext
        this.confirmValue = confirmValue
        this.isBusy = isBusy as MutableState<Any?>
        this.usernameState = usernameState as MutableState<Any?>
        this.passwordState = passwordState as MutableState<Any?>
        this.recoveryCodeState = recoveryCodeState as MutableState<Any?>
        this.errorState = errorState as MutableState<Any?>
        this.generatedCodeState = generatedCodeState as MutableState<Any?>
        this.coroutineScope = coroutineScope
        this.onComplete = onComplete
    }

    /**
     * Branch 1: confirmValue is the MutableState<String> handed to RecoverAccountTask; the
     * parameter order differs from branch 0's, so positional calls must follow this order.
     */
    constructor(
        isRecoveryFlow: Boolean,
        stringArg: String?,
        coroutineScope: CoroutineScope,
        isBusy: MutableState<Boolean>,
        usernameState: MutableState<String>,
        passwordState: MutableState<String>,
        recoveryCodeState: MutableState<String>,
        appContext: Context,
        onComplete: () -> Unit,
        errorState: MutableState<String>,
        generatedCodeState: MutableState<String>,
        confirmValue: MutableState<String>,
    ) : super() {
        this.stepIndex = 1
        this.isRecoveryFlow = isRecoveryFlow
        this.stringArg = stringArg
        this.appContext = appContext
        this.confirmValue = confirmValue
        this.isBusy = isBusy as MutableState<Any?>
        this.usernameState = usernameState as MutableState<Any?>
        this.passwordState = passwordState as MutableState<Any?>
        this.recoveryCodeState = recoveryCodeState as MutableState<Any?>
        this.errorState = errorState as MutableState<Any?>
        this.generatedCodeState = generatedCodeState as MutableState<Any?>
        this.coroutineScope = coroutineScope
        this.onComplete = onComplete
    }

    /**
     * Branch 2: the fields keep their names but hold onboarding state: isBusy an OnboardingStep,
     * confirmValue a MutableIntState, and appContext and coroutineScope MutableState<String>
     * values.
     */
    constructor(
        isRecoveryFlow: Boolean,
        stringArg: AppState,
        onComplete: () -> Unit,
        isBusy: MutableState<OnboardingStep>,
        usernameState: MutableState<String>,
        passwordState: MutableState<String>,
        recoveryCodeState: MutableState<String>,
        errorState: MutableState<String>,
        confirmValue: MutableIntState,
        generatedCodeState: MutableState<String>,
        appContext: MutableState<String>,
        coroutineScope: MutableState<String>,
    ) : super() {
        this.stepIndex = 2
        this.isRecoveryFlow = isRecoveryFlow
        this.stringArg = stringArg
        this.appContext = appContext
        this.confirmValue = confirmValue
        this.isBusy = isBusy as MutableState<Any?>
        this.usernameState = usernameState as MutableState<Any?>
        this.passwordState = passwordState as MutableState<Any?>
        this.recoveryCodeState = recoveryCodeState as MutableState<Any?>
        this.errorState = errorState as MutableState<Any?>
        this.generatedCodeState = generatedCodeState as MutableState<Any?>
        this.coroutineScope = coroutineScope
        this.onComplete = onComplete
    }

    override fun invoke() {
        when (stepIndex) {
            0 -> {
                // Returns before any check, so while busy not even the error text changes.
                if (isBusy.value as Boolean) return
                val f = usernameState
                val x = passwordState
                val y = recoveryCodeState
                val state = errorState
                if (!isRecoveryFlow) {
                    // The first matching case wins. Example: username "ann", stringArg null,
                    // password "pw", confirmValue null and recovery code "pw" give the tick-box
                    // message; with recovery code "px" the result is the retype message.
                    state.value =
                        when {
                            StringUtils.isBlank(f.value as String) -> "Choose a username."
                            (stringArg as String?) != null -> stringArg
                            (x.value as String).isEmpty() -> "Choose a password."
                            // A non-null confirmValue is itself written as the error, ahead of the
                            // recovery-code comparison.
                            confirmValue != null -> confirmValue
                            y.value == x.value ->
                                "Tick the box to confirm you understand how recovery works."
                            else -> "Type the same password again to confirm it."
                        }
                } else {
                    val context = appContext as Context
                    // With no saved code yet, the call only creates one and leaves isBusy and
                    // errorState untouched; the setup task is launched only on a call where
                    // getCode returns non-null.
                    if (CloudBackup.getCode(context) == null) {
                        // 15 random bytes from BackupCrypto.random, turned into display text by
                        // BackupCrypto.encode.
                        val bytes = ByteArray(15)
                        BackupCrypto.random.nextBytes(bytes)
                        generatedCodeState.value = BackupCrypto.encode(bytes)
                    } else {
                        isBusy.value = true
                        // The error text is cleared before the launch, so an old message does not
                        // stay on screen while the task runs.
                        state.value = ""
                        (coroutineScope as CoroutineScope).launch(
                            block = SubmitSetupTask(
                                context,
                                null,
                                onComplete,
                                f,
                                x,
                                state,
                                isBusy,
                                y,
                                null,
                            ),
                        )
                    }
                }
            }

            1 -> {
                if (isBusy.value as Boolean) return
                val x = passwordState
                val y = recoveryCodeState
                if (!isRecoveryFlow) {
                    // The message goes into recoveryCodeState, not errorState. Example: stringArg
                    // null with username "a" and password "a" gives the fill-in message; password
                    // "b" gives the retype message.
                    y.value =
                        when {
                            (stringArg as String?) != null -> stringArg
                            usernameState.value == x.value ->
                                "Fill in your username, recovery code and new password."
                            else -> "Type the same password again to confirm it."
                        }
                } else {
                    // Busy is set and recoveryCodeState cleared before the launch;
                    // RecoverAccountTask also gets errorState, generatedCodeState and the password
                    // state to report through.
                    isBusy.value = true
                    y.value = ""
                    (coroutineScope as CoroutineScope).launch(
                        block = RecoverAccountTask(
                            appContext as Context,
                            onComplete,
                            errorState,
                            generatedCodeState,
                            x,
                            y,
                            confirmValue as MutableState<String>,
                            isBusy,
                            null,
                        ),
                    )
                }
            }

            else -> {
                val isBusy = this.isBusy
                // The step is read once per call, so each invoke() moves at most one page: ordinal
                // 0 goes to KIND, 1 to SINCE, 2 to WHY, and any ordinal above 5 throws
                // IllegalStateFailure.
                when ((isBusy.value as OnboardingStep).ordinal) {
                    0 -> isBusy.value = OnboardingStep.KIND
                    1 -> isBusy.value = OnboardingStep.SINCE
                    2 -> isBusy.value = OnboardingStep.WHY
                    3 -> {
                        val nextState =
                            if (isRecoveryFlow && (stringArg as AppState).account != null) {
                                freedomSetupSubmit(
                                    usernameState,
                                    passwordState,
                                    recoveryCodeState,
                                    errorState,
                                    confirmValue as MutableIntState,
                                    generatedCodeState,
                                    appContext as MutableState<String>,
                                    isRecoveryFlow,
                                    coroutineScope as MutableState<String>,
                                )
                                OnboardingStep.DONE
                            } else {
                                OnboardingStep.PERSON
                            }
                        // Assigned after freedomSetupSubmit returns, so the submit call runs
                        // before the page changes.
                        isBusy.value = nextState
                    }
                    4 -> {
                        freedomSetupSubmit(
                            usernameState,
                            passwordState,
                            recoveryCodeState,
                            errorState,
                            confirmValue as MutableIntState,
                            generatedCodeState,
                            appContext as MutableState<String>,
                            isRecoveryFlow,
                            coroutineScope as MutableState<String>,
                        )
                        isBusy.value = OnboardingStep.DONE
                    }
                    // At ordinal 5 the step is left as it is and only onComplete is called.
                    5 -> onComplete()
                    else -> throw IllegalStateFailure(false)
                }
            }
        }
        return Unit
    }
}

// Names the plan-code and account tasks (DelayedSyncTask, ResetFlagCoroutine2, ResetLoadingState) call on the view model.
package unnamed

import com.alvalio.app.data.AppViewModel

/**
 * Redeems a plan or gift licence code through the licence service's stand-in, which refuses every
 * code (redeemLicenseKey), so the plan stays as it is and the answer is false.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun AppViewModel.redeemCode(code: String?, again: Boolean = false): Boolean {
    if (!code.isNullOrBlank()) redeemLicenseKey(code)
    return false
}

/** Signs in to the account with its username and password; true when the account answered with no error. */
suspend fun AppViewModel.signIn(username: String, password: String): Boolean =
    when (val result = AccountVault.signIn(getApplication(), username, password)) {
        is ErrorResult -> false
        is Result<*> -> result.isSuccess
        else -> true
    }

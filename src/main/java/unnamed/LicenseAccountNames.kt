// Names the plan-code and account tasks (DelayedSyncTask, ResetFlagCoroutine2, ResetLoadingState) call on the view model.
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Redeems a plan or gift licence code with the licence service (redeemLicenseCall); true when it was applied. */
@Suppress("UNUSED_PARAMETER")
suspend fun AppViewModel.redeemCode(code: String?, again: Boolean = false): Boolean =
    !code.isNullOrBlank() && withContext(Dispatchers.IO) { redeemLicenseCall(code) } is RedeemSuccess

/** Signs in to the account with its username and password; true when the account answered with no error. */
suspend fun AppViewModel.signIn(username: String, password: String): Boolean =
    when (val result = AccountVault.signIn(getApplication(), username, password)) {
        is ErrorResult -> false
        is Result<*> -> result.isSuccess
        else -> true
    }

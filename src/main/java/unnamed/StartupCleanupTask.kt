/*
 * Refreshes the account token, then the cloud backup state, in that order.
 */
package unnamed

import android.content.Context

import kotlinx.coroutines.CoroutineScope

private suspend fun runStartupCleanup(scope: CoroutineScope, context: Context) {
	AccountVault.refreshToken(context)
	CloudBackup.refreshState(context)
}

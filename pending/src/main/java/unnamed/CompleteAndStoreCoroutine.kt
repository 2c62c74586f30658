/*
 * Attempts a join from a key and value and stores any returned partner name.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

internal suspend fun CompleteAndStoreCoroutine(viewModel: AppViewModel, key: String, value: String) {
    val name = viewModel.attemptJoin(AppDataRequest(null, viewModel, key, value), )
    if (name != null) {
        viewModel.setPartnerName(name)
    }
}

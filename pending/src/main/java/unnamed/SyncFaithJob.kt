/*
 * Syncs a faith league with the top scorer among that faith's leagues.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun syncFaithJob(
    viewModel: AppViewModel,
    faithKey: String,
    faithName: String
) {
    try {
        val companies = viewModel.repository.loadFaithLeagues(faithKey)
        // Takes the first value of the pair with the highest totalScore; no leagues yields an
        // empty string.
        val topUser = companies.maxByOrNull { it.second.totalScore }?.first ?: ""
        viewModel.repository.syncFaithLeague(faithKey, faithName, topUser)
    } catch (e: Exception) {
        viewModel.loadedKeys.remove("faith:$faithKey:$faithName")
    }
}

/*
 * Passes both ids to the faith league update on the view model's second repository.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

internal suspend fun appDataRequest(viewModel: AppViewModel, ownerId: String, partnerId: String) = viewModel.repository2.updateFaithLeague(ownerId, partnerId)

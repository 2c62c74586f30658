/*
 * Mirrors the repository's entry stream for one baby into feedEntries; the empty catch ends
 * collection quietly on an upstream error, keeping the last list.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.catch

/** Collects the repository's entries for [babyId] into the view model. */
suspend fun feedObserverJob(viewModel: AppViewModel, babyId: String) {
                viewModel.widgetRepository.observeEntriesForBaby(babyId)
                    .catch { }
                    .collect { viewModel.feedEntries.value = it }
            }

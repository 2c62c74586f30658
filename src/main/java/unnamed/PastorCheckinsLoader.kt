package unnamed

import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.flow.first

/** Loads the stored pastor check-ins into the view model's pending state. */
suspend fun PastorCheckinsLoader(viewModel: AppViewModel) {
    // Only the first DataStore snapshot is read, so later changes to the check-ins are not picked
    // up.
    viewModel.pendingState.value =
        CheckInPrompts.parseEntries(
            viewModel.dataStore.data.first().get(PrefKeys.PASTOR_CHECKINS)
        )
}

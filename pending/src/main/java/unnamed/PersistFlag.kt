/*
 * Writes the enabled flag into the view model's preferences DataStore in one edit transaction,
 * suspending until it commits.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

class PersistFlag(
    private val viewModel: AppViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        viewModel.dataStore.edit(PersistFlagEdit(enabled))
    }
}

/*
 * Applies one DataStore edit, built by walkSetupEdit from the given environment, key and two
 * flags.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.preferences.core.edit

class SaveSettingsAction2(
    private val viewModel: AppViewModel,
    private val env: WalkEnvironment,
    private val key: String,
    private val enabled: Boolean,
    private val flag: Boolean
) {
    suspend operator fun CoroutineScope.invoke() {
        // edit suspends until the change is written. If the transform throws, nothing is saved and
        // the exception reaches the caller.
        viewModel.dataStore.edit(
            walkSetupEdit(
                this@SaveSettingsAction2.env,
                this@SaveSettingsAction2.key,
                this@SaveSettingsAction2.enabled,
                this@SaveSettingsAction2.flag
            )
        )
    }
}

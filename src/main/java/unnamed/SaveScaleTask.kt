/*
 * Saves the ambient volume scale float to the view model's DataStore.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

private suspend fun saveScaleTask(viewModel: AppViewModel, scale: Float) {
    viewModel.dataStore.edit { it[ambientVolumeScaleKey] = scale }
}

/*
 * Stores the chosen distance unit through a DataStore preferences edit.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

internal suspend fun AppViewModel.preferenceEditCoroutine2(unit: DistanceUnit) {
    dataStore.edit(DistanceUnitEdit(unit, null))
}

/*
 * Stores the gender's enum name under Prefs.GENDER in the view model's DataStore. UNSET returns
 * early and writes nothing.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun preferenceSaver(gender: Gender, scope: CoroutineScope, viewModel: AppViewModel) {
    if (gender == Gender.UNSET) return
    viewModel.dataStore.edit { it[Prefs.GENDER] = gender.name }
}

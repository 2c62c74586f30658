// SaveListPreferences, whose only caller is ActionRunnable4's kind 15 (no caller constructs it; see ActionRunnable4Unreached.kt) and whose edit names SaveListTransform, which no file declares;: it can't compile.
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

class SaveListPreferences(private val viewModel: AppViewModel, private val items: ArrayList<String>) {
    suspend fun invoke() {
        // The whole item list is written in one DataStore edit transaction.
        viewModel.dataStore.edit(SaveListTransform(items, null))
    }
}

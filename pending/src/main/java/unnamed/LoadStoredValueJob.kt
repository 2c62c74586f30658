/*
 * Reads the value stored under key inside a preferences edit; a non-blank result triggers a
 * refresh, otherwise a second edit runs StoredValueRemover.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlin.jvm.internal.Ref

suspend fun loadStoredValueJob(
    viewModel: AppViewModel,
    key: String
) {
    // Filled in by the reader while the preferences are edited.
    val companyName = Ref.ObjectRef<String>()
    // Starts empty so a key the reader never fills counts as blank.
    companyName.element = ""
    viewModel.dataStore.edit(StoredValueReader(companyName, key, null))
    if (!companyName.element.isBlank()) {
        viewModel.requestRefresh(companyName.element)
    } else {
        viewModel.dataStore.edit(StoredValueRemover(2, null))
    }
}

/*
 * Writes a Bible highlight into the view model's preferences DataStore. It runs a
 * BibleHighlightSaver, built from all the given values, inside a single transactional edit.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

internal suspend fun updatePreferencesJob(
        viewModel: AppViewModel,
        prefKey: String,
        minValue: Int,
        maxValue: Int,
        itemLabel: String,
        highlightStyle: String,
        note: String
) {
    viewModel.dataStore
        .edit(BibleHighlightSaver(prefKey, minValue, maxValue, itemLabel, highlightStyle, note))
}

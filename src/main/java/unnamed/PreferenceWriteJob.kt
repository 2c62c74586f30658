package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

/**
 * Writes the checks to the data store, but only when the answers are valid;
 * invalid answers leave the store untouched.
 */
internal suspend fun PreferenceWriteJob(
    settings: SettingsRequest,
    viewModel: AppViewModel,
) {
    // The check runs before edit, so invalid answers never open a data store transaction.
    if (!PostpartumSupportContent.isValidAnswers(settings.answers, settings.questions)) return
    viewModel.dataStore.edit(PostpartumChecksSaver(settings, null))
}

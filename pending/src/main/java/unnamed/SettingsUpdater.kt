/*
 * Saves the chosen menopause stage by its enum name, then refreshes the headline with announcement
 * enabled.
 */
package unnamed

import androidx.datastore.preferences.core.edit

import com.alvalio.app.data.AppViewModel

private suspend fun AppViewModel.setMenopauseStage(stage: MenopauseStage)  {
    dataStore.edit { it[HayatPreferences.MENOPAUSE_STAGE_KEY] = stage.name }
    updateHeadline(announce = true)
}

/*
 * Switches the playback voice right away, then saves the voice name in preferences so the choice
 * persists.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

class SaveSettingLambda(
    private val value: String,
    private val viewModel: AppViewModel,
) {
    suspend operator fun invoke() {
        PlaybackController.selectVoice(value)
        viewModel.dataStore.edit { it[Keys.TTS_VOICE_NAME] = value }
    }
}

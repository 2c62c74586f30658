/*
 * Loads voice defaults for a coach routine under the id "c_" plus the routine id, and stores the
 * result in state.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

internal suspend fun resourceLoadCoroutine(
    context: Context,
    fileName: String,
    request: CoachRoutine,
    state: MutableState<AudioSource?>
) {
    state.value = VoiceManager.ensureVoiceDefaults(
        context,
        fileName,
        "c_" + request.id
    )
}

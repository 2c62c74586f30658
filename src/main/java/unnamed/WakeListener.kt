package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Fetches the "wake" clip for [voiceName] unless [config] is off or the clip is already
 * [ready]. [progress] holds the progress while the fetch runs and is cleared afterwards.
 */
internal suspend fun loadWakeClip(
    config: WakeConfig,
    context: Context,
    voiceName: String,
    ready: MutableState<Boolean>,
    progress: MutableState<Float?>,
) {
    if (!config.enabled) return
    if (ready.value) return
    // Set before the fetch so progress shows before the first callback.
    progress.value = 0f
    val clip = VoiceManager.fetchClip(context, voiceName, "wake", onProgress = { progress.value = it })
    // A null clip leaves ready false, so a later call fetches again.
    ready.value = clip != null
    progress.value = null
}

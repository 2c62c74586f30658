/*
 * Applies voice defaults through VoiceManager with force set, passing along the state and voice
 * strings.
 */
package unnamed

import android.content.Context

import kotlinx.coroutines.CoroutineScope

private suspend fun requestRemote(
	scope: CoroutineScope,
	context: Context,
	state: String,
	ksNeverVoice: String,
) {
	// Best-effort: failures are ignored.
	runCatching { VoiceManager.ensureVoiceDefaults(context, state, ksNeverVoice, force = true) }
}

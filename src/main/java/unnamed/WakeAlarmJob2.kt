/*
 * Ensures wake voice defaults for the source, discarding any thrown exception.
 */
package unnamed

import com.alvalio.app.audio.WakeAlarmService

private suspend fun wakeAlarmJob2(
    service: WakeAlarmService,
    sourceId: String,
) {
    runCatching {
        VoiceManager.ensureVoiceDefaults(service.applicationContext, sourceId, "wake")
    }
}

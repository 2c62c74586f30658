// AppActionThunk's modes that no caller constructs (the only construction is AppActionThunk(27) in SessionCatalog6) and whose lines name what no file declares (PrayerNowStore, SpeechPlayer, NameFormatter, SpeakTask, LoadChartDataTask, CheckInPhase, SafetySharing.updateAlertState, kotlinx.coroutines.channels.a): they can't compile.
package unnamed

import kotlinx.coroutines.launch

/**
 * Runs one of several actions chosen by the mode integer, and most of them act on state shared in
 * SafetySharing: its alert flow value and its alert job. Mode 1 reads the current prayer item
 * aloud, mode 3 returns whatever channels.a() returns, and every other listed mode returns Unit.
 * Any mode not listed pauses playback.
 */
class AppActionThunkUnreached(val mode: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            1 -> {
                // Reads the current item aloud, filling its placeholder with the profile name.
                val host = PrayerNowStore.host
                if (host != null) {
                    val item = PrayerNowStore.state.value.current
                    if (item != null) {
                        // The speech player is created once for each host and then reused.
                        if (host.player == null) {
                            host.player = SpeechPlayer(host.context)
                        }
                        val player = host.player
                        if (player != null) {
                            var text = item.text
                            if (!item.placeholder.isBlank()) {
                                text = text.replace(item.placeholder, NameFormatter.format(item.profile.name))
                            }
                            // The previous speech job is cancelled before a new one starts, so
                            // only one item speaks at a time.
                            player.job?.cancel()
                            player.job = player.scope.launch(block = SpeakTask(player, text, null))
                        }
                    }
                }
                kotlin.Unit
            }
            3 -> kotlinx.coroutines.channels.a()
            16 -> {
                SafetySharing.updateAlertState()
                kotlin.Unit
            }
            18 -> {
                // The alert load restarts only from the Done state, and it replaces any earlier
                // alert job.
                if (SafetySharing.alertFlow.value is Done) {
                    SafetySharing.alertJob?.cancel()
                    SafetySharing.alertJob = SafetySharing.scope.launch(block = LoadChartDataTask(2, null))
                }
                kotlin.Unit
            }
            20 -> {
                if (SafetySharing.alertFlow.value is Done) {
                    SafetySharing.alertFlow.value = CheckInPhase
                }
                kotlin.Unit
            }
            22 -> {
                SafetySharing.alertJob?.cancel()
                // Unlike mode 20, this resets to CheckInPhase from any state and first cancels the
                // running job.
                SafetySharing.alertFlow.value = CheckInPhase
                kotlin.Unit
            }
            25 -> {
                SafetySharing.updateAlertState()
                kotlin.Unit
            }
            26 -> {
                SafetySharing.updateAlertState()
                kotlin.Unit
            }
            else -> {
                PlaybackController.pause()
                kotlin.Unit
            }
        }
    }
}

package unnamed

import kotlinx.coroutines.delay

// Counts down five seconds, then sends the SOS and publishes the result
suspend fun countdownJob() {
    for (seconds in 5 downTo 1) {
        SafetySharing.alertFlow.value = AlertState.Countdown(seconds)
        delay(1000)
    }

    // Set before sendSos suspends, so the full-screen phase shows during sending.
    SafetySharing.alertFlow.value = AlertState.FullScreenPhase

    val (phase, location) = SafetySharing.sendSos()
    SafetySharing.alertFlow.value = AlertState.Done(phase, location?.first, location?.second)
}

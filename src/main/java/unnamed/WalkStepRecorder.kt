package unnamed

import android.os.SystemClock
import com.alvalio.app.data.WalkForegroundService
import kotlinx.coroutines.CoroutineScope

/** Collects step-counter readings from the service and feeds them into the active walk session. */
class WalkStepRecorder(private val service: WalkForegroundService) {
    suspend fun CoroutineScope.run() {
        for (stepTime in service.commandChannel) {
            // A negative lastUpdateTime means no baseline yet, so the first reading becomes the
            // baseline for the steps-since-update count below.
            if (service.lastUpdateTime < 0L) service.lastUpdateTime = stepTime

            // Stores the reading; a failure here does not stop the session update below.
            runCatching { applyStepBatch(service.applicationContext, stepTime, DayKeys.today()) }

            val elapsedMs = SystemClock.elapsedRealtime()
            val s = service.session
            // Locking the session keeps the step, time and sample fields consistent with each
            // other for anyone else holding the same lock.
            if (s != null) synchronized(s) {
                // Negative readings and paused sessions are still stored above but never change
                // the session.
                if (!s.paused && stepTime >= 0L) {
                    val prev = s.lastStepTime
                    s.lastStepTime = stepTime
                    s.lastSampleTime = elapsedMs
                    // A reading lower than the previous one clears the samples, so no cadence
                    // window spans the drop.
                    if (prev >= 0L && stepTime < prev) s.distanceSamples.clear()
                    s.distanceSamples.addLast(elapsedMs to stepTime)
                    // Keeps at least two samples and drops the ones older than a minute.
                    while (s.distanceSamples.size > 2 &&
                        elapsedMs - s.distanceSamples.first().first > 60_000L
                    ) s.distanceSamples.removeFirst()
                    if (prev >= 0L && stepTime > prev) {
                        // Clamping before toInt stops a huge gap from wrapping to a negative step
                        // count.
                        val delta = MathUtil.coerceAtMost(stepTime - prev, Int.MAX_VALUE.toLong()).toInt()
                        s.totalSteps += delta
                        // Distance is only added when none of the session's skip conditions hold.
                        if (!s.skipNext && !s.autoPaused && !s.isOutdoorRecent(elapsedMs)) {
                            val deltaD = delta.toDouble()
                            // Distance: stride length × cadence-derived stride ratio.
                            val cal = s.calibration
                            // Cadence below 20 is ignored.
                            val cadence = s.estimateCadence(elapsedMs)?.takeIf { it >= 20 }
                            val baseStride = if (cal.hasStride()) cal.strideMeters else cal.defaultStride()
                            val multiplier = if (cadence != null && cadence > 0)
                                RecordParser.interpolate(PrimitiveSetFactory.pairTable, cadence.toDouble()) else 1.0
                            // Example: 100 steps with a 0.75 m stride and ratio 1.0 add 75 m.
                            val deltaM = deltaD * (baseStride * multiplier)
                            s.bias += deltaM
                            if (s.environment == WalkEnvironment.OUTDOOR &&
                                s.lastMove >= 0L) s.extraDistance += deltaM
                        }
                    }
                }
            }
            // Set whenever a session exists, even if it is paused.
            if (s != null) service.lastMovementTime = elapsedMs
            if (service.session == null) {
                // With no session, the notification shows steps since the baseline, floored at 0.
                service.postProgressNotification(
                    minutesOverride = null,
                    stepsSinceUpdate = MathUtil.coerceAtLeast(stepTime - service.lastUpdateTime, 0L).toInt(),
                )
            }

        }
    }
}

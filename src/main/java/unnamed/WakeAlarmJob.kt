/*
 * Runs the wake alarm service's alarm routine as a suspending call.
 */
package unnamed

import com.alvalio.app.audio.WakeAlarmService

suspend fun wakeAlarmJob(service: WakeAlarmService) = service.runAlarm()

/*
 * Suspends until a SensorCallback built with the continuation resumes it, after registering that
 * listener at normal delay. If registration fails, it resumes at once with null. On cancellation,
 * the manager and listener are handed to ActionCallback.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun SensorAwaiter(
    sensorManager: SensorManager,
    sensor: Sensor,
): Any? = suspendCancellableCoroutine<Any?> { cont ->
    val listener = SensorCallback(sensorManager, cont, 0)
    val ok = sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    if (!ok && cont.isActive) cont.resume(null)
    cont.invokeOnCancellation(ActionCallback(1, sensorManager, listener))
}

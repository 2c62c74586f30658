/*
 * Refreshes the service's notification through NotificationHelper2, using the application context
 * and the service's locationGuard.
 */
package unnamed

import com.alvalio.app.data.WalkForegroundService

class ServiceStartCoroutine(private val service: WalkForegroundService) {
    suspend fun invoke() {
        val context = service.applicationContext
        val networkFlagMonitor = service.locationGuard
        NotificationHelper2.refresh(context, networkFlagMonitor)
    }
}

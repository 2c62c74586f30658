/*
 * Calls toggleSharing(true) every three minutes until cancelled. The first call comes only after a
 * full interval.
 */
package unnamed

import com.alvalio.app.MainActivity
import kotlinx.coroutines.delay

class PeriodicRefresher2(private val activity: MainActivity) {
    suspend fun refresh() {
        while (true) {
            delay(180_000)
            activity.vm.toggleSharing(true)
        }
    }
}

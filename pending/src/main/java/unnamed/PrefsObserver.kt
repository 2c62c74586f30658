/*
 * Mirrors three preference values into AppStateHandler for as long as the store emits: the paused
 * flag, the evening check-in switch and the reminder status. Unset keys default to false, true and
 * "AWAKE".
 */
package unnamed

import android.content.Context
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

private suspend fun observePrefs(context: Context) {
  try {
    DataStores.getDataStore(context, "alvalio_prefs").data
      .map { prefs ->
        Triple(
          prefs[PrefKeys.IS_PAUSED] ?: false,
          prefs[PrefKeys.CHECKIN_ENABLED] ?: true,
          prefs[PrefKeys.REMINDER_STATUS] ?: "AWAKE"
        )
      }
      .distinctUntilChanged()
      .collect { (isPaused, checkInEnabled, newStatus) ->
        AppStateHandler.isPaused = isPaused
        AppStateHandler.eveningCheckInEnabled = checkInEnabled
        // distinctUntilChanged only drops repeats of the whole triple, so the status is compared
        // again and written only when it differs.
        if (AppStateHandler.reminderStatus.value != newStatus) {
          AppStateHandler.reminderStatus.value = newStatus
        }
      }
  } catch (e: Throwable) {
    // Failures of the preferences store are ignored
  }
}

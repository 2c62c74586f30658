/*
 * Removes the stored body-day preference for an entry whose date is well-formed and falls on or
 * before today.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import java.util.regex.Pattern

private suspend fun expiredDateCleanup(cleanupEntry: DatedEntry, viewModel: AppViewModel) {
    val isoDatePattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2}")
    if (!isoDatePattern.matcher(cleanupEntry.date).matches()) return
    val today = StreakRewards.todayKey()
    // Zero-padded yyyy-MM-dd strings compare like dates, so this matches today and all earlier
    // days.
    if (cleanupEntry.date <= today) {
        viewModel.dataStore.edit { it.remove(bodyDayKey(cleanupEntry.date)) }
    }
}

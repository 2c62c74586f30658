/*
 * Imports waking temperatures from Health Connect into the stored cycle days and reports the
 * outcome as a status message.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class TemperatureSyncAction(
    private val context: Context,
    private val store: AppState,
    private val writer: (CycleDay) -> Unit,
    private val statusState: MutableState<String?>
) {
    suspend operator fun invoke() {
        val records = HealthSyncRepository.readIgnoredSteps(context)

        statusState.value = when {
            // A null result is treated as missing permission, and an empty one as nothing to
            // import.
            records == null -> "Trailmark wasn't allowed to read temperature in Health Connect."
            records.isEmpty() -> "Health Connect has no waking temperatures yet. Turn on temperature sharing in your ring or watch app first."
            else -> {
                var added = 0

                for ((date, temp) in records) {
                    val existing = store.cycleSigns[date]
                    // Only days with no stored temperature are filled, so existing readings are
                    // never overwritten, and a day not yet stored is created from its date.
                    if (existing?.temperature == null) {
                        val updated = (existing ?: CycleDay(date)).copy(temperature = temp)
                        writer(updated)
                        added++
                    }
                }

                // Example: three days filled gives the PluralFormatter message built from 3 with
                // the given prefix and suffix, while zero gives the up-to-date message.
                if (added == 0) "Your temperatures are already up to date."
                else PluralFormatter.format(added, "Added ", " days of temperature.")
            }
        }
    }
}

/*
 * Stores the given value as the last flow day and today's streak key as the bonus date, both in
 * one DataStore edit.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

class PreferenceWriteLambda(
    private val viewModel: AppViewModel,
    private val value: String,
) {
    suspend operator fun invoke() {
        val today = StreakRewards
            .todayKey()
        viewModel.dataStore.edit {
            it[Keys.LAST_FLOW_DAY] = value
            it[Keys.LAST_FLOW_BONUS_DATE] = today
        }
    }
}

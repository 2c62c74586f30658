/*
 * Changes one boolean field of a care record, passing today's streak key and the visibility flag,
 * and shows a message when the update fails.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException

suspend fun UpdateSettingCoroutine(
    model: AppViewModel,
    circlePregnancyId: String,
    field: String,
    value: Boolean,
    triggersNote: String,
    isPublic: Boolean
) {
    try {
        model.repository.updateCareRecord(
            circlePregnancyId,
            field,
            value,
            triggersNote,
            StreakRewards.todayKey(),
            isPublic
        )
    } catch (e: CancellationException) {
        // The rethrow keeps cancellation from being reported to the user as a connection error.
        throw e
    } catch (e: Exception) {
        model.showMessage("Couldn't change that right now. Check your connection.")
    }
}

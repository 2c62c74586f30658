/*
 * Records a check-in call for the current week by setting one bit in the check-in's callWeeks mask
 * and saving it through the repository, then shows a reward. Cancellation is rethrown; any other
 * failure shows an error message instead.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException

class CheckInSaver(
    private val viewModel: AppViewModel,
    private val partnerId: String,
    private val recipientId: String,
    private val checkIn: CareBuddyDoc,
    private val today: String,
) {
    suspend fun run() {
        try {
            val repository = viewModel.repository
            // Index of the current week since the start date, marked as a bit in the call-weeks mask.
            val weekIndex = if (checkIn.startDate.length == 10) {
                val daysBetween = DateFormatUtil.daysBetween(checkIn.startDate, today)
                (if (daysBetween < 0) 0 else daysBetween) / 7
            } else 0
            // Caps the shift at 62 so the bit stays below the sign bit; a start 20 days back gives
            // 20/7 = 2, setting the bit worth 4.
            val bit = MathUtils.clamp(weekIndex, 0, 62)
            val callWeeks = checkIn.callWeeks or (1L shl bit)
            repository.saveCallWeeks(partnerId, recipientId, callWeeks, today)
            viewModel.showReward(RewardEvent(0, "Thank you for checking in", "\uD83D\uDCDE", false, 17))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.showError("Couldn't save that right now.")
        }
    }
}

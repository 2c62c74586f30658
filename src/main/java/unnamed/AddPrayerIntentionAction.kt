/*
 * Builds a new DailyLog entry and passes it to the view model's progress reward. The entry gets a
 * random UUID id, a trimmed title and description, the current time, zeroed prayer counters,
 * priority 1, today's key and the current gardenBed.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.UUID

public class AddPrayerIntentionAction(
    private val viewModel: AppViewModel,
    private val title: String,
    private val description: String
) {
    public suspend fun invoke() {
        val entry =
            DailyLog(
                id = UUID.randomUUID().toString(),
                title = title.trim(),
                description = description.trim(),
                createdAt = System.currentTimeMillis(),
                lastPrayedAt = 0L,
                prayCount = 0,
                color = "",
                priority = 1,
                dateCreated = StreakRewards.todayKey(),
                gardenBed = viewModel.uiState.value.gardenBed
            )
        // The message wording depends only on isBeliever.
        val msg =
            if (viewModel.isBeliever()) {
                ("Added to your prayer list")
            } else {
                ("Added to your intentions")
            }
        // The entry travels inside a ChipToggle built with id 1.
        viewModel.applyProgressReward(msg, ("\ud83d\udcdd"), ChipToggle(1, viewModel, entry))
    }
}

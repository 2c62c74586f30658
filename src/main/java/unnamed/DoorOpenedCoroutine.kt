/*
 * Opens one door of a season walk through viewModel.applyProgressReward, passing a
 * SeasonDoorUpdater as the transform. The title is the step emoji followed by "Door N opened", and
 * the subtitle is the emoji alone. The updater gets a shared BooleanFlag. After the reward call
 * returns, a set flag triggers a single extra RewardEvent that tells the user all of the mission's
 * days are collected.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.CoroutineScope

class DoorOpenedCoroutine(
    private val viewModel: AppViewModel,
    private val mission: SeasonWalk,
    private val doorIndex: Int,
    private val doorName: String,
    private val cityName: String,
    private val prefix: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Set inside the transform when opening this door completes the mission;
        // acted on after the commit succeeds.
        val completedFlag = BooleanFlag()
        viewModel.applyProgressReward(
            title = "${WalkCatalog.stepEmoji(mission, doorIndex)} Door $doorIndex opened",
            subtitle = WalkCatalog.stepEmoji(mission, doorIndex),
            transform = SeasonDoorUpdater(doorName, doorIndex, mission, cityName, completedFlag, prefix),
        )
        // Checked only after applyProgressReward has returned, so the flag reflects the finished
        // transform.
        if (completedFlag.value) {
            // The count in the message is mission.days.size, inserted between the two text pieces
            // by PluralFormatter.
            viewModel.messages(
                RewardEvent(
                    0,
                    PluralFormatter.format(mission.days.size, "Every door opened! All ", " keepsakes are yours"),
                    "🌟",
                    true,
                    1,
                )
            )
        }
    }
}

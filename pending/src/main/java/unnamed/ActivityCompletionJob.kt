package unnamed

import com.alvalio.app.data.AppViewModel

/**
 * Records the completion of the activity at [index], then shows the reward that
 * the recorder captured during the call, if any.
 */
internal class ActivityCompletionJob(
    private val model: AppViewModel,
    private val index: Int
) {
    suspend fun run() {
        val today = StreakRewards.todayKey()
        // The DayRecorder fills this during applyProgressReward, so the reward can only be shown
        // after that call returns.
        val chosenReward = DisplayNameHolder()
        val believer = model.isBeliever()
        val activityName = if (believer) {
            model.messages.getOrNull(index) ?: "Prayer"
        } else {
            MotivationLibrary.rituals.getOrNull(index)?.title ?: "Practice"
        }
        // Believers always get the prayer icon; otherwise the ritual emoji is used, or the
        // fallback when the index is out of range.
        val frameIcon = if (believer) "🙏" else MotivationLibrary.rituals.getOrNull(index)?.emoji ?: "🌿"
        model.applyProgressReward(
            activity = "$activityName complete",
            icon = frameIcon,
            recordDay = DayRecorder(index, today, chosenReward, believer)
        )
        chosenReward.value?.let { model.showReward(it) }
    }
}

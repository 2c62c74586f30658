package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.delay

/** Applies the quiz reward, then refreshes the stats of every partner after a short pause. */
internal suspend fun AppViewModel.applyQuizDoneNotice(result: Int, challengeTitle: String) {
    applyProgressReward(
        label = (if (result == 3) "Perfect quiz! " else "Quiz done · ") + "$result of 3",
        icon = if (result == 3) "🏆" else "📖",
        update = QuizRewardUpdate(challengeTitle, result, 0),
    )
    // Partner stats sync 800 ms after the reward, one partner at a time in this coroutine.
    delay(800)
    partnerState.value.uids.forEach { syncStats(it.uid) }
}

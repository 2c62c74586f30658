package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

/**
 * Saves challenge progress, then posts a reward for every challenge the edit completed:
 * five points per day, capped at 100.
 */
internal suspend fun AppViewModel.challengeRewardCoroutine(content: String, userDocId: Boolean, gamificationLocked: Boolean) {
    val collected = ArrayList<CompletedChallenge>()
    // The edit fills collected with the challenges it completed, so rewards are posted after it
    // returns.
    dataStore.edit(ChallengeProgressEdit(this, collected, content, userDocId, gamificationLocked, null))
    clearResolvedEntries()
    for (ch in collected) {
        // For example, 12 days gives 60 points, and 20 or more days give 100.
        val xp = minOf(100, ch.days * 5)
        val challengeRules = uiState.value.user.language.isLocalized()
        val name = ch.type.label(challengeRules)
        messages(RewardEvent(xp, "Challenge complete: $name × ${ch.days} days!", "🏆", true, 1))
    }
}

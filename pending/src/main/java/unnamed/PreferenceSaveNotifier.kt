/*
 * Saves reading progress from the current UI state and, on a day not yet counted, records it as a
 * qualifying day and updates the streak preferences, all in one DataStore edit. The state is read
 * once before the edit, and Gamification derives the new streak from its count, claimed tier and
 * total XP. A reward name returned for that day is carried out of the edit and becomes a message
 * event only after the edit finishes.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel

internal suspend fun preferenceSaveNotifier(viewModel: AppViewModel) {
    val state = viewModel.uiState.value
    // Without a start value, nothing is written and no message is sent.
    if (state.bibleWalkStart.isBlank()) return

    val summary = AppViewModel.buildSummary(state)
    val today = StreakRewards.todayKey()
    var claimedName: String? = null

    viewModel.dataStore.edit { prefs ->
        prefs[PrefsKeys.PROGRESS] = encodeProgress(summary.progressPercent)
        prefs[PrefsKeys.EXPECTED_SNAPSHOT] = encodeExpectedReading(summary)

        // Skips streak processing when today's key is already among the state's qualifying days,
        // so another save on the same day leaves the streak alone.
        if (!state.qualifyingDays.contains(today)) {
            val updatedDays = state.qualifyingDays + today
            val (newStreak, claimed, rewardName, newXp) = Gamification.processQualifyingDay(
                state.streakCurrentCount, state.streakTierClaimed, state.streakTotalXp
            )
            prefs[PrefsKeys.QUALIFYING_DAYS] = encodeQualifyingDays(updatedDays)
            prefs[PrefsKeys.STREAK] = encodeStreakData(newStreak)
            prefs[PrefsKeys.TIER4_REWARD_COUNT] = encodeTierFourRewardCount(state.tierFourRewardCount)
            prefs[PrefsKeys.VOICE_SPEED] = Gamification.voiceSpeedModifierFor(newStreak)
            prefs[PrefsKeys.EARNED_VOICES] = Gamification.earnedVoiceList(state.tierFourRewardCount).joinToString(",")
            if (rewardName != null) {
                claimedName = rewardName
            }
        }
    }

    // Copied into a val because a var captured by the edit lambda can't be smart-cast to non-null.
    val name = claimedName
    if (name != null) {
        viewModel.messages(MessageEvent(0, name, "\ud83d\udcd6", true, 1))
    }
}

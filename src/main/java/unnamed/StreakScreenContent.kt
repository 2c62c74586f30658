/*
 * Awards points the first time a season entry is read and can post a streak comeback message. Each
 * invoke casts its argument to MutablePreferences and runs awardComeback, which keeps its records
 * as pipe-joined preference strings and posts any message to the target holder.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences

import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys

class StreakScreenContent private constructor(
    private val kind: Int,
    private val seasonId: Any?,
    private val isPrayerMode: Boolean,
    private val index: Int,
    private val dayKey: Any?,
    private val prefix: Any?,
    private val viewModel: Any?,
    private val target: Any?
) : (Any?) -> Any? {
    /**
     * This is the only public constructor, and it always sets kind 0.
     */
    constructor(
        seasonId: String,
        index: Int,
        viewModel: SeasonWalk,
        dayKey: String,
        target: DisplayNameHolder,
        isPrayerMode: Boolean,
        prefix: String
    ) : this(0, seasonId, isPrayerMode, index, dayKey, prefix, viewModel, target)

    // Kind 0 edits the preferences, kind 1 fills the lazy list.
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            else -> awardComeback(arg as MutablePreferences)
        }

    fun awardComeback(preferences: MutablePreferences): Int {
        var reward = 0
        // Blank pieces, such as those from a missing value, are dropped.
        val visits = (preferences[PrefKeys.SEASON_READ] ?: "")
            .split("|")
            .filter { it.isNotBlank() }
            .toMutableSet()
        // Only a first visit to this seasonId changes anything; a repeat visit returns 0 without
        // writing.
        if (visits.add(seasonId as String)) {
            // The set keeps insertion order, so keeping the last 400 drops the oldest entries.
            preferences[PrefKeys.SEASON_READ] = visits.toList().takeLast(400).joinToString("|")
            val walk = viewModel as SeasonWalk
            val day = dayKey as String
            val daysSince = walk.daysSince(day)
            // Streak handling runs only when index matches the days since the walk's day, for
            // example index 2 with daysSince 2.
            if (index == daysSince) {
                val streakResult = StreakRewards.advanceStreak(
                    preferences,
                    PrefKeys.PRAYER_STREAK,
                    PrefKeys.LAST_PRAYER_DATE,
                    day,
                    StreakDefaults
                )
                if (streakResult.isAdvanced) {
                    // Adds the day to the active-day log without duplicates, trimmed to the latest
                    // 400.
                    val activeDays = ((preferences[PrefKeys.ACTIVE_DAYS] ?: "")
                        .split("|")
                        .filter { it.isNotBlank() } + day)
                        .distinct()
                        .takeLast(400)
                    preferences[PrefKeys.ACTIVE_DAYS] = activeDays.joinToString("|")
                    (target as DisplayNameHolder).value =
                        if (streakResult.points > 0)
                            RewardEvent(
                                message = "Comeback! Your ${streakResult.streak}-day " +
                                    if (isPrayerMode) "prayer streak is back" else "practice streak is back",
                                emoji = "\uD83D\uDCAA",
                                highlighted = true
                            )
                        else if (streakResult.bonus > 0)
                            RewardEvent(
                                message = (if (isPrayerMode) "Pray 2 more days in a row to win back your "
                                else "Show up 2 more days in a row to win back your ") +
                                    "${streakResult.bonus}-day streak",
                                emoji = "\uD83D\uDCAA",
                                highlighted = false
                            )
                        else
                            null
                }
            }
            // This is checked after seasonId is added, so the visit that completes the set counts:
            // with 3 days and prefix p, the entries p:1, p:2 and p:3 must all be present.
            val allRead = (1..walk.days.size).all { visits.contains("$prefix:$it") }
            // Having read every day of the season earns the larger reward.
            reward = if (allRead) 115 else 15
            StreakRewards.addRewardPoints(preferences, reward)
        }
        return reward
    }
}

// The season walk card and screen's names (RowContentBuilderV.kt) for the walk catalog's classes, the plan check and the view model's season actions.
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

// SeasonWalk's fields under the screen's names.
val SeasonWalk.startDate: String get() = start
val SeasonWalk.totalKm: Double get() = routeKm
val SeasonWalk.intro: String get() = pitch
val SeasonWalk.routeLabel: String get() = fromTo
val SeasonWalk.completionMessage: String get() = celebrate
val SeasonWalk.shareTag: String get() = siteAnchor

// SeasonProgress (WalkCatalog.computeProgress) under the screen's names.
val SeasonProgress.day: Int get() = dayNumber
val SeasonProgress.walkedKm: Double get() = km
val SeasonProgress.paceKm: Double get() = plannedKm
val SeasonProgress.nextStop: SeasonStop? get() = next
fun SeasonProgress.hasStarted(): Boolean = getHasStarted()

/** The whole route walked: isAheadOfPlan compares the km walked with the route's length. */
fun SeasonProgress.hasArrived(): Boolean = isAheadOfPlan()

val SeasonStop.km: Double get() = atKm

/** The day's walking prompt, shown under "On your walk". */
val DevotionalDay.onWalk: String get() = challenge

/** Season walks are faith content (a verse and a prayer each day): on with the faith content mode. */
val UserProfile.features: JourneyMode get() = contentMode
fun JourneyMode.seasonWalks(): Boolean = isFaith

/** Today's date key, so what is keyed on it is worked out again once the day changes. */
val AppState.dayTick: String get() = StreakRewards.todayKey()

/** The Faith plan: the devotional plans, which open a season walk's days after its free ones. */
val AppState.hasFaithPlan: Boolean get() = PlanAccess.isAccessibleNow(user, AiQuota.DEVOTIONAL_PLANS)

/** The Faith plan's offer, opened on the devotional content it unlocks. */
fun AppViewModel.openFaithPlan() = startFreeTrial(CoachType.PREMIUM_DEVOTIONAL)

/**
 * Opens door [day] of walk [walkId] (DoorOpenedCoroutine): it is kept in SEASON_DOORS as
 * "walkId:day", with more points for today's door and a bonus once every door is open.
 */
fun AppViewModel.openSeasonDoor(walkId: String, day: Int) {
    val walk = WalkCatalog.findWalk(walkId) ?: return
    viewModelScope.launch(block = DoorOpenedCoroutine(this, walk, day, "$walkId:$day", StreakRewards.todayKey(), walkId))
}

/**
 * Marks day [day] of walk [walkId] prayed through the walk's own day action (ActionThunk kind 1,
 * StreakScreenContent): kept in SEASON_READ as "walkId:day" with its points; today's day also
 * counts as today's prayer for the streak, and a streak it brings back is announced.
 */
fun AppViewModel.markSeasonPrayed(walkId: String, day: Int) {
    ActionThunk(day, 1, WalkCatalog.findWalk(walkId) ?: return, this)()
}

/** applyProgressReward under the names DoorOpenedCoroutine passes. */
suspend fun AppViewModel.applyProgressReward(title: String, subtitle: String, transform: (MutablePreferences) -> Any?) =
    applyProgressReward(title, subtitle, transform)

/**
 * GlassCard in a container colour; shadow gives it the raised (highlighted) look. shadow comes
 * first so the parameter types differ from the other (Modifier, Color, Boolean) overloads.
 */
@Composable
fun GlassCard(shadow: Boolean, modifier: Modifier = Modifier, containerColor: Color, content: @Composable ColumnScope.() -> Unit) =
    GlassCard(modifier, containerColor = containerColor, highlighted = shadow, content = content)

/** [km] in [unit] with the unit and no decimals, e.g. "42 km". */
fun DistanceFormat.format(unit: DistanceUnit, km: Double): String = formatWithUnit(unit, km, 0)

/** [km] in [unit] as a number alone, with [decimals] places. */
fun DistanceFormat.formatValue(unit: DistanceUnit, km: Double, decimals: Int): String = formatNumber(unit, km, decimals)

/** A short distance with the unit and one decimal, e.g. "3.2 km". */
fun DistanceFormat.formatCompact(unit: DistanceUnit, km: Double): String = formatWithUnit(unit, km, 1)

// StreakResult (StreakRewards.advanceStreak) under the names markSeasonPrayed's update (StreakScreenContent) reads.
val StreakResult.isAdvanced: Boolean get() = changed
val StreakResult.points: Int get() = comebackFrom
val StreakResult.bonus: Int get() = recoverableStreak

/** The skip days StreakScreenContent advances the prayer streak with: none. */
val StreakDefaults: Set<String> = emptySet()

/** A reward note without points, as StreakScreenContent names its parts. */
fun RewardEvent(message: String, emoji: String, highlighted: Boolean): RewardEvent = RewardEvent(0, message, emoji, highlighted, 1)

/** Texts handed to other apps (the share sheet), in the user's language as the app's own Text shows them (prepareDisplayText). */
object ShareText {
    fun prepare(text: String): String = prepareDisplayText(text)
}

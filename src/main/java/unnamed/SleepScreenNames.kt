// Names the sleep screen (SleepScreen.kt) calls, pointed at what the app holds under other names.
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.alvalio.app.data.AppViewModel

/** The days (yyyy-MM-dd) a sleep story or night prayer was listened to (SLEEP_LISTEN_DAYS). */
val AppState.storyNights: Set<String> get() = sleepListenDays

/** Average sleep (minutes) on nights with a story and on the other nights, and how many of each. */
data class SleepStoryComparison(
    val storyMinutes: Int,
    val otherMinutes: Int,
    val storyNightCount: Int,
    val otherNightCount: Int,
)

/**
 * Nights up to [today] from [nights] (minutes asleep by day), split by whether the day is in
 * [storyNights]; null until each side has at least 3 nights, as the morning-light comparison
 * (SleepTimerOptions.compare) counts them.
 */
fun CatalogSource.compareNights(today: String, nights: Map<String, Int>, storyNights: Set<String>): SleepStoryComparison? {
    val (story, other) = nights.filterKeys { it <= today }.entries.partition { it.key in storyNights }
    if (story.size < 3 || other.size < 3) return null
    return SleepStoryComparison(
        story.map { it.value }.average().toInt(), other.map { it.value }.average().toInt(), story.size, other.size,
    )
}

/**
 * The sleep catalog of a mode: in faith mode the Bible sessions (story_, night_, kids_ ids), else
 * their counterparts (cstory_, cnight_, ckids_), from the bundled catalog the sanctuary route
 * finds sessions in (SleepTimerOptions), each id once.
 */
fun CatalogSource.sessionsFor(mode: ContentMode, faithMode: Boolean): List<Session> {
    val prefix = (if (faithMode) "" else "c") + mode.name.lowercase() + "_"
    return SleepTimerOptions.all().filter { it.id.startsWith(prefix) }.distinctBy { it.id }
}

/** Ids of the sessions played on this phone (the listen planner's "recent" list). */
fun loadListenedIds(context: Context): Set<String> = ListenHistory.recentIds(context).toSet()

/** The locked sleep-sounds comparison opens the paywall for wearable insights (ViewModelClickHandler kind 3). */
fun AppViewModel.onSleepSoundsClick() = startFreeTrial(CoachType.WEARABLE_INSIGHTS)

/** The theme's light gold. */
val GoldLight: Color get() = AppColors.goldLight

/** A row the plan does not open: dimmed, with no click handler. */
fun Modifier.disabledModifier(): Modifier = lockedChip()

/** A card washed in [accentGlow]; gradient gives it the highlighted (gradient) border. */
@Composable
fun GlassCard(modifier: Modifier = Modifier, gradient: Boolean = false, accentGlow: Color, content: @Composable ColumnScope.() -> Unit) =
    GlassCard(modifier, accent = accentGlow, highlighted = gradient, content = content)

/** The italic accent line at [sizeSp]. */
@Composable
fun HarmonyItalicAccent(text: String, textAlign: TextAlign, sizeSp: Int) =
    HarmonyItalicAccent(text, fontSize = sizeSp, textAlign = textAlign)

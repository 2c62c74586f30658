// Names the cycle tab (CycleScreenCards), the true-stories screen (TrueStoriesScreenKt, TrueStoryItem) and the search rows (InviteListItem) call, pointed at what holds them.
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The user's weekly rest day (restDayOfWeek) is today: it sets the step goal to 0 ahead of the
 * body-energy and pacing plans (SleepInsights.computeLimitedAmount).
 */
fun isStepGoalOverridden(u: AppState): Boolean = SleepInsights.isDayOfWeekMatch(u)

/** The check-ins kept on this phone: the cycle log's daily moods (PreferenceStore2, "cycle_log"). */
fun savedCheckIns(context: Context): List<Pair<String, Int>> = PreferenceStore2.loadMoods(context)

/** The true stories listed; no file of the app holds one, so the screen lists none. */
val trueStories: List<TrueStory> = emptyList()

/** A true story's row (TrueStoryItem) on its own card; it opens only while [unlocked]. */
@Composable
fun StoryCard(story: TrueStory, unlocked: Boolean, onClick: (TrueStory) -> Unit) =
    GlassCard(modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp).fillMaxWidth()) {
        TrueStoryItem(story, unlocked, onClick)
    }

/** A story's category as its row shows it: what the session is for (its goal). */
val Session.category: String get() = goal.name

/** The line under a story's title: its subtitle. */
fun Session.byline(): String = subtitle

/** The routes a plan locks, by the category that opens them (the search screen's categoryMap). */
val routeLocks: Map<String, AiQuota> get() = categoryMap

/** A locked search row: dimmed and marked disabled, with no click (as a locked tool tile, lockedTile). */
fun Modifier.Companion.lockedRow(): Modifier = lockedTile()

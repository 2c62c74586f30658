// Mind tracks (mind_tracks): the tracks a user goes through a day at a time, and the list of them.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A mind track: [id] names it in its route (mind_track/ID), [key] is where BodyBasicsStore's tracks keep
 * its finished days, [title] heads its screen, and it runs [days] days.
 */
class MindTrackTopic(@JvmField val id: String, @JvmField val key: String, val title: String, val days: Int)

/**
 * The tracks, as the women's Mind tracks row names them ("Carrying everything, comparison,
 * becoming a mom, saying no"), each of seven days (SelectionUpdater moves the day on up to the
 * seventh). A track's id and key are its title in lower case with underscores.
 */
object MindTracks {
    @JvmField
    val topics: List<MindTrackTopic> = listOf("Carrying everything", "Comparison", "Becoming a mom", "Saying no").map {
        val id = it.lowercase().replace(' ', '_')
        MindTrackTopic(id, id, it, 7)
    }

    fun byId(id: String?): MindTrackTopic? = topics.firstOrNull { it.id == id }
}

/** BodyBasicsStore's finished days by track key, loaded once. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun finishedTrackDays(): Map<String, Set<Int>> {
    val context = LocalContext.current
    LaunchedEffect(Unit) { withContext(Dispatchers.IO) { BodyBasicsStore.loadAll(context) } }
    val tracks by BodyBasicsStore.tracksFlow.collectAsState() as State<Map<String, Set<Int>>>
    return tracks
}

object AppScreens {
    /** The list of mind tracks, each with the days done; a track opens its days (mind_track/ID). */
    @JvmStatic
    @Composable
    fun MindTracksScreen(u: AppState, onNavigate: (String) -> Unit, onBack: () -> Unit) {
        val tracks = finishedTrackDays()
        CoachPage("Mind tracks", onBack) {
            CoachText("Short daily tracks for what you're carrying")
            for (topic in MindTracks.topics) {
                GlassCard(Modifier.fillMaxWidth().clickable { onNavigate("mind_track/" + topic.id) }) {
                    CoachText(topic.title, 16, true)
                    CoachText(tracks[topic.key].orEmpty().size.toString() + " of " + topic.days + " days done")
                }
            }
        }
    }
}

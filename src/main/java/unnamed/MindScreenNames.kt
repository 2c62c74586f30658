// Names the mental-health screens (MindScreens.kt) call, pointed at what the app holds under other names.
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/** The hub a mind item belongs to ("men" or "women"; MindItem prints it as hub). */
val MindItem.gender: String get() = answer

/** The mind hub the user's gender opens on: "men" for a male profile, else "women". */
val AppState.gender: String get() = if (user.gender == Gender.MALE) "men" else "women"

/** Ids of the audio sessions listened to the end. */
val AppState.completedIds: Set<String> get() = audioSessionCompleted

/** The babies on record in the baby log. */
val AppState.babies: List<Baby>
    @Composable get() {
        val context = LocalContext.current
        val flow = remember(context) { BabyLogRepository.babyLogFlow(context) }
        return flow.collectAsState(BabyState()).value.babies
    }

/** Whether faith content (Bible stories) is shown. */
val UserProfile.faithContent: JourneyMode get() = contentMode

/** A premium session is a recorded one (its audio is what the mind plans open). */
val Session.premium: Boolean get() = isPremium

/** A row the plan does not open: dimmed, with no click handler. */
fun Modifier.locked(): Modifier = lockedChip()

object ListenHistory {
    /** Ids of the latest listens, newest first (the listen planner's "recent" list). */
    @Suppress("UNCHECKED_CAST")
    fun recentIds(context: Context): List<String> = ListenPlanner.getRecentIds(context) as List<String>
}

/** A source a talk cites: its title and where to read it. */
class MindSource(@JvmField val title: String, @JvmField val url: String)

/** A session's script as spoken pieces, for timing it. */
object MindVoice {
    sealed class Seg {
        class Text(@JvmField val text: String) : Seg()
        class Pause(@JvmField val seconds: Double) : Seg()
        class Breath(@JvmField val pattern: BreathPattern, @JvmField val cycles: Int) : Seg()
    }
}

/** The session's script cut into text, pause and breathing pieces (Session.blocks). */
val Session.segments: List<MindVoice.Seg>
    get() = blocks.mapNotNull { block ->
        when (block) {
            is ScriptSegment.TextSegment -> MindVoice.Seg.Text(block.text)
            is PauseBlock -> MindVoice.Seg.Pause(block.seconds.toDouble())
            is BreathBlock -> MindVoice.Seg.Breath(block.pattern, block.cycles)
            else -> null
        }
    }

object MindCatalog {
    /** The catalog's items of [kind] (1 session, 2 Bible story, 3 talk) for the [gender] hub, in catalog order. */
    fun items(kind: Int, gender: String): List<MindItem> =
        ArticleIndex.items.value.filter { it.kind == kind && it.gender == gender }
}

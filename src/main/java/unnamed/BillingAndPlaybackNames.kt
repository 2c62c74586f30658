// Names the billing and media files call things by, under the classes that hold them.
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.MutablePreferences
import com.alvalio.app.data.PrefKeys
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The trainer media refresh (fetchTrainerMedia) as a coroutine body, as AlarmRefreshJob runs it. */
class TrainerMediaFetcher(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val context: Context,
    private val force: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetchTrainerMedia(context, force)
}

/** A card washed in accent; gold is GlassCard's highlighted look (its gold-toned rim). */
@Composable
fun GlassCard(gold: Boolean, accent: Color, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    GlassCard(modifier, accent = accent, highlighted = gold, content = content)

/** The preference edit that makes planId the active devotional plan, starting at day 1 (as selectDevotionalPlan). */
fun ActivePlanEdit(planId: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?): suspend (MutablePreferences) -> Unit = {
    it[PrefKeys.DEVOTIONAL_PLAN_ID] = planId
    it[PrefKeys.DEVOTIONAL_DAY] = 1
}

/** Switches the narrator voice of the playback (selectNarrator). */
fun PlaybackController.selectVoice(voiceId: String) = selectNarrator(id = voiceId)

/** The preference keys, as the voice setting names them. */
typealias Keys = PrefKeys

/** The narrator voice saved for playback. */
val PrefKeys.TTS_VOICE_NAME get() = SANCTUARY_VOICE

private val copiedAssets: MutableMap<String, Any> = ConcurrentHashMap()

/** Asset files copied out to disk, by asset path (AudioFileLoadLambda). */
val VideoFileCache.cache: MutableMap<String, Any> get() = copiedAssets

/** The asset at path copied to a file in the cache directory, copied only when not there yet. */
fun Context.copyAssetOnce(path: String): File {
    val file = File(cacheDir, "assets/$path")
    if (!file.isFile) {
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        assets.open(path).use { input -> tmp.outputStream().use { input.copyTo(it) } }
        tmp.renameTo(file)
    }
    return file
}

/** What the licence redeem call came to: RedeemSuccess, Refused, RedeemSkipped or FailedResult (redeemLicenseCall names them Outcome.X). */
interface Outcome {
    companion object {
        fun RedeemSuccess(activeUntil: Long, already: Boolean): Outcome = unnamed.RedeemSuccess(activeUntil, already)
        fun Refused(reason: String): Outcome = unnamed.Refused(reason)
        fun Failed(message: String): Outcome = FailedResult(message)
        val Skipped: Outcome get() = RedeemSkipped
    }
}

/** The code was applied: the plan runs until activeUntil; isAlreadyActive when it was on already. */
data class RedeemSuccess(val activeUntil: Long, val isAlreadyActive: Boolean) : Outcome

/** No request could be made (no token, or the server could not be reached). */
object RedeemSkipped : Outcome

/** The session's length and position in seconds, as PlaybackPollLambda names them. */
val PlayerState.durationSec: Int get() = totalSeconds
val PlayerState.positionSec: Int get() = positionSeconds

/** copy under PlaybackPollLambda's names for the position and the page text. */
fun PlayerState.copy(positionSec: Int = positionSeconds, currentText: String = this.currentText): PlayerState =
    copy(positionSeconds = positionSec, currentText = currentText)

/** The music player's state as the now-playing bar reads it. */
val PlayerState2.active: Boolean get() = isActive
val PlayerState2.playing: Boolean get() = isPlaying
val PlayerState2.title: String get() = trackTitle

/** Stops the narration (the now-playing bar's stop button). */
fun PlaybackController.stopAll() = stop()

/** The sermon the narration player has loaded; blank when none. */
val PlayerState.sermonId: String get() = PlaybackController.sermonId.orEmpty()

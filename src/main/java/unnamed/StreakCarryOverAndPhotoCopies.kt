// Names some pieces call: streak carry-over as yes/no, the receiver's timed list loader, the sleep timer's fade, loading/callback helpers, the skin and moment photo copies and the ticker's counter step.
package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import android.content.Context
import android.net.Uri
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Carries a streak from another app over ([prayer]: the prayer streak, else the walking streak), as
 * stored by BringDataNames' carryOverStreak; true when this call carried it over, false when it
 * was carried over before or [days] is not more than the streak now.
 */
suspend fun AppViewModel.carryOverStreak(prayer: Boolean, days: Int): Boolean {
    val done = booleanPreferencesKey(if (prayer) "prayer_streak_carried" else "walk_streak_carried")
    if (dataStore.data.first()[done] == true) return false
    if (prayer) carryOverStreak(PrefKeys.PRAYER_STREAK, PrefKeys.LAST_PRAYER_DATE, "prayer_streak_carried", days)
    else carryOverStreak(PrefKeys.WALK_STREAK, PrefKeys.LAST_WALK_GOAL_DATE, "walk_streak_carried", days)
    return dataStore.data.first()[done] == true
}

/** The streak carry-over under the name the walking-streak action calls. */
suspend fun AppViewModel.restoreStreak(prayer: Boolean, days: Int): Boolean = carryOverStreak(prayer, days)

/** Runs the loader's [ListLoaderCoroutine.load] within [timeMillis]; null when the time ran out. */
internal suspend fun withTimeoutOrNull(timeMillis: Long, loader: ListLoaderCoroutine): Unit? =
    kotlinx.coroutines.withTimeoutOrNull(timeMillis) { loader.load() }

/** Plays the session's ending: the ambience fades out over [fadeMs] (VolumeController.start(fadeMs), as vibrate does). */
fun VolumeController.play(fadeMs: Long) = start(fadeMs)

/** Sets this loading flag (setLoading(loading, value)). */
fun androidx.compose.runtime.MutableState<Boolean>.setLoading(value: Boolean) = setLoading(this, value)

/** Runs the screen's callback that turns the action off once it has succeeded. */
fun (() -> Unit).disable() = invoke()

/**
 * Copies the skin photo [source] into the skin folder as skin_<[date]>.jpg, the file the journal entry
 * names; true when the copy was written. [continuation] is the slot the caller fills with null.
 */
class CopySkinTask(
    private val context: Context,
    private val source: File,
    private val date: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = runCatching {
        source.copyTo(File(SkinStorage.getSkinDirectory(context), SpacerHelper.fileName("skin_", date, ".jpg")), overwrite = true)
    }.isSuccess
}

/** The counter step the ticker takes each second. */
object NodeUpdater {
    /** Adds [by] to [counter]. */
    fun incrementBy(counter: androidx.compose.runtime.MutableIntState, by: Int) {
        counter.intValue += by
    }
}

/**
 * Copies the picked photo at [uri] into the moment's photo file (CareStrings.momentPhotoFile for
 * [momentId]); true when it was written. [continuation] is the slot the caller fills with null.
 */
class UriCopyTask(
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val context: Context,
    private val uri: Uri,
    private val momentId: String,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = runCatching {
        val input = context.contentResolver.openInputStream(uri) ?: return@runCatching false
        input.use { src -> CareStrings.momentPhotoFile(context, momentId).outputStream().use { src.copyTo(it) } }
        true
    }.getOrDefault(false)
}

package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import com.alvalio.app.data.PrefKeys

/* The walk service's names for members that stand under other names. */

/** Step distance walked outdoors while GPS gave no recent move (carriedDistance; cleared on resume). */
var StepTracker.extraDistance: Double by StepTracker::distanceAdjustment

/** A location source was started, so the live walk reports the GPS state (see snapshot's lockStatus). */
var StepTracker.nativeFixes: Boolean by StepTracker::firstRun

fun BodyMetrics.hasStride(): Boolean = isCalibrated()
val BodyMetrics.strideMeters: Double get() = calibratedStride
fun BodyMetrics.defaultStride(): Double = estimatedStride()

fun DistanceFormat.unitForCountry(country: String): DistanceUnit = forCountry(country)
fun DistanceFormat.format(unit: DistanceUnit, km: Double, decimals: Int): String = formatWithUnit(unit, km, decimals)

fun WalkRecord.copy(hasRoute: Boolean = this.hasRoute): WalkRecord = WalkRecord.copy(this, hasRoute, aiCheck, prayers, 0)

// The walking music (the walk tab's "Walking music" plays through the music player, PlaybackManager,
// which WalkServiceInit calls PlaybackController) as the start of a walk reads it.

/** A queue of walking music is loaded, paused or playing, so it can go on with the walk. */
val PlayerState2.resumeWithWalk: Boolean get() = isActive

/** Tracks were chosen: the queue is not empty. */
fun PlayerState2.hasSelection(): Boolean = queueSize > 0

/** The position in the queue of the track loaded. */
val PlayerState2.itemIndex: Int get() = currentIndex

/** The order the queue plays in: shuffled or not. */
val PlayerState2.options: Boolean get() = shuffle

/**
 * Plays the loaded queue on from queue position [index]: the track loaded goes on from [positionMs],
 * another one starts from its beginning. The queue keeps the order it was built in ([shuffle]).
 */
@Suppress("UNUSED_PARAMETER")
fun PlaybackManager.play(index: Int, positionMs: Int, shuffle: Boolean) {
    if (index != currentIndex) {
        currentIndex = index
        playRequested = true
        playCurrent()
        return
    }
    seekTo(positionMs)
    resume()
}

/**
 * A walk too short to keep was ended, so the phone waits before it starts a walk by itself again
 * (AUTO_COOLDOWN_UNTIL_MS, which the activity handler reads): 30 minutes, the spacing it keeps
 * between walk suggestions. [arity] is the one the compiled edit block was made with (2).
 */
@Suppress("UNUSED_PARAMETER")
fun WalkPrefsEdit(arity: Int): suspend (MutablePreferences) -> Unit = { prefs ->
    prefs[PrefKeys.AUTO_COOLDOWN_UNTIL_MS] = System.currentTimeMillis() + 1_800_000L
}

/**
 * Looks up the places of a map cell for the prayer walk (loadCachedTraining: the memory cache, the
 * disk cache or the places service). A loaded cell's places join the detector; a cell that could
 * not be loaded is not looked up again until its fetch backoff ends, or never when its key is none.
 */
suspend fun resolveCell(owner: LocationTracker, cell: String) {
    val loaded = loadCachedTraining(owner.context.applicationContext ?: owner.context, cell)
    if (loaded != null) {
        synchronized(owner.tracker) {
            for (place in loaded.places) owner.tracker.places[place.id] = place
            owner.tracker.loadedCells.add(cell)
        }
    } else {
        owner.cooldowns[cell] = PlaceCache.backoff[cell]?.second ?: Long.MAX_VALUE
    }
    owner.pendingKeys.remove(cell)
    owner.refreshState()
}

/** The rhythm reminders set again from their stored settings (a refresh task AlarmReceiverJob runs after a boot or an update). */
fun processContext(context: Context) {
    for (entry in RhythmReminderManager.loadSettings(context).reminders.values) {
        if (!entry.paused) RhythmReminderManager.scheduleAlarm(context, entry)
    }
}

/** The closing lines the coach prompts end with. No file holds their text, so the footer adds none. */
object PromptTemplate {
    @Suppress("UNUSED_PARAMETER")
    fun footer(faith: Boolean): String = ""
}

// The live prayer walk's shared state (PrayerLiveHub) and PrayerLiveState under the Kotlin forms LocationTracker calls.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The running prayer-walk tracker, if any, and the live state the walk screens show. */
object PrayerLiveHub {
    @Volatile var tracker: LocationTracker? = null
    val state = MutableStateFlow(PrayerLiveState())
    val stateFlow: StateFlow<PrayerLiveState> get() = state
}

/** A live state with status 1 (waiting for GPS), no place yet and nothing prayed. */
fun PrayerLiveState(active: Boolean = false, faith: Boolean = true, aloud: Boolean = false): PrayerLiveState =
    PrayerLiveState(active, faith, aloud, 1, null, emptyList<PrayedPlace>())

fun PrayerLiveState.copy(
    aloud: Boolean = this.aloud,
    status: Int = this.status,
    latest: PlaceInfo? = this.latest,
    prayed: List<*> = this.prayed,
): PrayerLiveState = PrayerLiveState(active, faith, aloud, status, latest, prayed)

/** The place-lookup cell (0.02° square) of a position, as "latCell_lonCell", e.g. 51.5, -0.13 gives "2575_-7". */
fun TextSanitizer.cellKey(lat: Double, lon: Double): String =
    "${kotlin.math.floor(lat * 50).toInt()}_${kotlin.math.floor(lon * 50).toInt()}"

object TextReplacer {
    /** [text] with every [old] replaced by [new]. */
    fun replace(text: String, old: String, new: String): String = text.replace(old, new)
}

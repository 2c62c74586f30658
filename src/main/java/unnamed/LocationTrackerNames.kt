// The live prayer walk's shared state (PrayerLiveHub) and PrayerLiveState under the Kotlin forms LocationTracker calls.
package unnamed

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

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

/** A place from a looked-up cell that the walk may pass: its id, kind, name and bounding box (lat1..lat2, lon1..lon2). */
data class PlaceCandidate(
    val id: String,
    val kind: LocationKind,
    val name: String,
    val lat1: Double,
    val lat2: Double,
    val lon1: Double,
    val lon2: Double,
)

/**
 * The prayer walk's place detection state: the fixes so far, the places of the loaded cells, when
 * each was last passed, and what has been announced. [strict] picks the full prayers (faith mode)
 * over the short wishes; [seed] (the walk's start time hash) varies which text each place gets.
 */
class PlaceDetector(private val strict: Boolean, seed: Int) {
    private val random = java.util.Random(seed.toLong())
    var startTime = -1L
    var lastLat = Double.NaN
    var lastLon = Double.NaN
    var distanceWalked = 0.0
    var lastAnnouncedAt = -1L
    val seenAt = HashMap<String, Long>()
    val announcedIds = HashSet<String>()
    val places = HashMap<String, PlaceCandidate>()
    var currentStreet: String? = null
    var streetSince = 0L
    val announcedStreets = HashSet<String>()
    var lastStreetAt = -1L
    val loadedCells = HashSet<String>()

    /** Marks every place whose box, widened by the fix's [accuracy] in metres, holds the fix as passed at [now]. */
    fun addFix(lat: Double, lon: Double, accuracy: Float, now: Long) {
        val marginLat = accuracy / 111195.08023353292
        val marginLon = marginLat / kotlin.math.cos(Math.toRadians(lat)).coerceAtLeast(0.01)
        for (place in places.values) {
            if (lat in place.lat1 - marginLat..place.lat2 + marginLat && lon in place.lon1 - marginLon..place.lon2 + marginLon) {
                seenAt[place.id] = now
            }
        }
    }

    /** The place to pray for now: one of its kind's texts with the name (or "this <kind>") for {place}. */
    fun announce(kind: LocationKind, name: String, lat: Double, lon: Double, now: Long): PlaceInfo {
        lastAnnouncedAt = now
        val texts = PrayerCatalog.prayersFor(strict)[kind].orEmpty()
        val template = if (texts.isEmpty()) "" else texts[random.nextInt(texts.size)]
        return PlaceInfo(kind, name, lat, lon, template.replace("{place}", name.ifBlank { "this " + kind.label }))
    }
}

/** Orders (candidate, last seen) pairs by the candidate's kind: the lower its rank (hospitals first), the higher. */
@Suppress("UNUSED_PARAMETER")
fun PairSelector(index: Int): (Pair<PlaceCandidate, Long>) -> Int = { -it.first.kind.rank }

@Suppress("UNUSED_PARAMETER")
fun <T> SelectorComparator(selector: (T) -> Int, kind: Int): Comparator<T> = compareBy(selector)

/** Speaks [text] as navigation guidance: transient, ducking audio focus while the phone's voice reads it. */
suspend fun speakPlace(controller: AudioFocusController, text: String) {
    val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
        .setAudioAttributes(controller.audioAttributes)
        .build()
    controller.focusRequest = request
    controller.audioManager?.let { NotificationChannels2.requestFocus(it, request) }
    var tts: TextToSpeech? = null
    try {
        val ready = suspendCancellableCoroutine { cont ->
            tts = TextToSpeech(controller.appContext) { status -> if (cont.isActive) cont.resume(status == TextToSpeech.SUCCESS) }
        }
        val engine = tts ?: return
        if (!ready) return
        engine.setAudioAttributes(controller.audioAttributes)
        suspendCancellableCoroutine { cont ->
            engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) = Unit
                override fun onDone(utteranceId: String?) { if (cont.isActive) cont.resume(Unit) }
                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) { if (cont.isActive) cont.resume(Unit) }
            })
            engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, "place")
        }
    } finally {
        tts?.stop()
        tts?.shutdown()
        controller.abandonFocus()
    }
}

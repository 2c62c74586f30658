// The walk summary and walk history screens' stores (routes, prayer stops, prayer-walk marks, activity log), heart rate and view-model actions.
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.preferences.core.edit
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.request.AggregateRequest
import androidx.health.connect.client.time.TimeRangeFilter
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.io.File
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A place prayed for on a walk, as the walk's .pr file keeps it. */
typealias PrayerStop = PrayedPlace
val PrayedPlace.lat: Double get() = latitude
val PrayedPlace.lng: Double get() = longitude
val PrayedPlace.place: PlaceInfo get() = PlaceInfo(kind, name, latitude, longitude, text)

object PrayerLabels {
    /** A prayer stop's map detail: the kind's emoji and what was prayed there. */
    fun describe(place: PlaceInfo, kind: LocationKind): String = kind.emoji + " " + place.text
}

/** A stored walk file's text: walks/[name], decrypted; null when it is missing. */
private fun readWalkFile(context: Context, name: String): String? {
    val file = File(File(context.filesDir, "walks"), name)
    if (!file.exists()) return null
    return String(KeystoreEncryptedSerializer.decrypt(file.readBytes()), Charsets.UTF_8)
}

object WalkStore {
    /** The walk's route from walks/<id>.rt (lines of lat,lon,zone,segment); empty when missing or unreadable. */
    fun loadRoute(context: Context, walkId: String): List<RoutePoint> {
        if (!FileNames.isValidWalkId(walkId)) return emptyList()
        val text = runCatching { readWalkFile(context, "$walkId.rt") }.getOrNull() ?: return emptyList()
        return text.lines().mapNotNull { line ->
            val p = line.split(",")
            if (p.size != 4) return@mapNotNull null
            val lat = p[0].toDoubleOrNull()
            val lon = p[1].toDoubleOrNull()
            val zone = p[2].toIntOrNull()
            val segment = p[3].toIntOrNull()
            if (lat != null && lon != null && zone != null && segment != null) RoutePoint(lat, lon, zone, segment) else null
        }
    }

    /** Forgets every walk: the stored list and the walks folder's route and place files. */
    suspend fun clear(context: Context) {
        DataStores.alvaLio(context).edit { it.remove(PrefKeys.WALK_RECORDS) }
        File(context.filesDir, "walks").listFiles()?.forEach { it.delete() }
    }
}

object PrayerStopStore {
    /** The places prayed for on the walk (walks/<id>.pr, read on the IO dispatcher by WalkLoader); empty when there are none. */
    @Suppress("UNCHECKED_CAST")
    suspend fun load(context: Context, walkId: String): List<PrayerStop> =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO, WalkLoader(null, context, walkId) as suspend kotlinx.coroutines.CoroutineScope.() -> List<PrayerStop>)
}

object DetectedActivityStore {
    /** Forgets the movements the phone noticed (the activity log and its background part). */
    suspend fun clear(context: Context) {
        DataStores.alvaLio(context).edit {
            it.remove(PrefKeys.ACTIVITY_LOG)
            it.remove(PrefKeys.ACTIVITY_LOG_BG)
        }
    }
}

/** Which automatically recorded walks were prayer walks (true) or not (false), by walk id. */
object PrayerWalkMarks {
    private val state = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val marks: StateFlow<Map<String, Boolean>> get() = state
    private var prefs: SharedPreferences? = null

    fun load(context: Context) {
        val p = context.applicationContext.getSharedPreferences("prayer_walk_marks", Context.MODE_PRIVATE)
        prefs = p
        state.value = p.all.mapNotNull { (id, v) -> (v as? Boolean)?.let { id to it } }.toMap()
    }

    fun setMark(walkId: String, prayed: Boolean) {
        prefs?.edit()?.putBoolean(walkId, prayed)?.apply()
        state.value = state.value + (walkId to prayed)
    }
}

/** An automatically recorded walk that was a prayer walk: marked so, and it counts as today's prayer. */
fun AppViewModel.markPrayerWalk(walk: WalkRecord, u: UiState) {
    PrayerWalkMarks.setMark(walk.id, true)
    markDoneToday(u)
}

/** The wearable apps the synced data came from, while they give a heart rate; null when none does. */
fun heartRateSource(u: UiState): String? = u.health?.takeIf { it.heartRate != null }?.sources?.firstOrNull()

/** Average and highest heart rate (bpm) during the walk from Health Connect; null without access or data. */
suspend fun heartRateDuring(context: Context, walk: WalkRecord): Pair<Int, Int>? = runCatching {
    if (HealthPermission.getReadPermission(HeartRateRecord::class) !in HealthDataReader.getGrantedTypes(context)) {
        return@runCatching null
    }
    val result = HealthConnectClient.getOrCreate(context).aggregate(
        AggregateRequest(
            setOf(HeartRateRecord.BPM_AVG, HeartRateRecord.BPM_MAX),
            TimeRangeFilter.between(Instant.ofEpochMilli(walk.startMs), Instant.ofEpochMilli(walk.endMs)),
        )
    )
    val avg = result[HeartRateRecord.BPM_AVG] ?: return@runCatching null
    Pair(avg.toInt(), (result[HeartRateRecord.BPM_MAX] ?: avg).toInt())
}.getOrNull()

// The coach's walk check: the walk being read (AppViewModel.flagsFlow) and the last error (coachMessage).
val AppViewModel.analyzingWalkId: StateFlow<String?> get() = flagsFlow
val AppViewModel.coachError: StateFlow<String?> get() = coachMessage
val AppViewModel.walkCheckMessage: MutableStateFlow<String?> get() = coachMessage

fun AppViewModel.requestWalkCheck(walk: WalkRecord) = ViewModelAction(2, this, walk).invoke()

fun AppViewModel.deleteWalk(walkId: String) {
    val context = application
    viewModelScope.launch { cleanWalkFiles(context, walkId) }
}

fun AppViewModel.startPlanCheckout() = startFreeTrial(CoachType.WALK_PLUS)

/*
 * Prepares a walk session on the foreground service. It reads stored preferences once, builds body
 * metrics and a StepTracker from them, starts location updates and may create a LocationTracker.
 * It then publishes the first snapshot and launches the heartbeat and step-watchdog coroutines.
 * The service's timing fields are reset before the tracker is built because the tracker is
 * constructed from them. Fused updates are used when Play services reports success, with the
 * platform GPS provider as the fallback. The result is stored in nativeFixes, which also gates the
 * voice features. Saved playback marked to resume with the walk is restarted last.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.alvalio.app.data.PrefKeys
import com.alvalio.app.data.WalkForegroundService
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.walkServiceInit(
    service: WalkForegroundService,
    repository: WalkEnvironment,
    achievementGate: NamedValue2,
    fineLocationGranted: Boolean,
    announce: Boolean
) {
    // A failed DataStore read leaves prefs null, so every setting below takes its default: 0 for
    // body values, "[]" for records, the locale unit and FAITH.
    val prefs = runCatching { dataStore(service, "alvalio_prefs").data.first() }.getOrNull()
    val body = BodyMetrics(
        weightKg = prefs?.get(PrefKeys.WALK_WEIGHT_KG) ?: 0,
        heightCm = prefs?.get(PrefKeys.WALK_HEIGHT_CM) ?: 0,
        calibratedStride = runCatching {
            // Stride is the median step length over the stored walk records; a parse failure or
            // null result gives 0.0.
            RecordParser.medianStepLengthM(WalkRecordsJson.read(prefs?.get(PrefKeys.WALK_RECORDS) ?: "[]"))
        }.getOrNull() ?: 0.0
    )
    // A stored unit name that matches no DistanceUnit entry falls back to the unit for the default
    // locale's country.
    service.distanceUnit = prefs?.get(PrefKeys.DISTANCE_UNIT)?.let { name ->
        DistanceUnit.entries.firstOrNull { it.name == name }
    } ?: DistanceFormat.unitForCountry(Locale.getDefault().country)
    // A missing or unknown content mode counts as FAITH, and trackingEnabled takes that mode's
    // isFaith.
    service.trackingEnabled =
        (JourneyMode.values().firstOrNull { it.name == prefs?.get(PrefKeys.CONTENT_MODE) }
            ?: JourneyMode.FAITH).isFaith
    service.sessionStartTime = System.currentTimeMillis()
    // lastSeenTime uses the monotonic elapsed-realtime clock, while sessionStartTime is wall-clock
    // time. lastMovementTime starts equal to lastSeenTime.
    service.lastSeenTime = SystemClock.elapsedRealtime()
    service.quietHourMarks.clear()
    service.lastMovementTime = service.lastSeenTime
    val session = StepTracker(
        repository,
        achievementGate,
        body,
        service.sessionStartTime,
        service.lastSeenTime,
        service.autoStarted
    )

    // Fused updates when Play services is present, else the platform GPS provider.
    session.nativeFixes = fineLocationGranted &&
        ContextCompat.checkSelfPermission(service, Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED &&
        run startUpdates@{
            // Any exception from the availability check is treated as Play services being absent.
            val playServicesAvailable = runCatching {
                GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(service) == ConnectionResult.SUCCESS
            }.getOrDefault(false)
            if (playServicesAvailable) {
                try {
                    val client = LocationServices.getFusedLocationProviderClient(service)
                    val callback = LocationFixCallback(service)
                    // Asks for high-accuracy fixes every 2 s, no more often than every 1 s,
                    // delivered on the main looper. The client and callback are stored on the
                    // service only after this call returns.
                    client.requestLocationUpdates(
                        LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 2000L)
                            .setMinUpdateIntervalMillis(1000L)
                            .setWaitForAccurateLocation(false)
                            .build(),
                        callback,
                        Looper.getMainLooper()
                    )
                    service.activityClient = client
                    service.activityRequest = callback
                    return@startUpdates true
                } catch (_: SecurityException) {
                    // A SecurityException ends setup with no fixes instead of trying the GPS
                    // provider; other exceptions fall through to it.
                    return@startUpdates false
                } catch (_: Exception) {
                    // Falls through to the platform GPS provider.
                }
            }
            val manager = service.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
                ?: return@startUpdates false
            val listener = LocationFixListener(service)
            try {
                // GPS fixes every 1 s with no minimum distance, also on the main looper; the
                // manager and listener are stored only if registration succeeds.
                manager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    1000L,
                    0f,
                    listener,
                    Looper.getMainLooper()
                )
                service.locationManager = manager
                service.locationListener = listener
                true
            } catch (_: Exception) {
                false
            }
        }

    service.coachingPhraser = WorkoutAnnouncer()

    // voiceMuted is true only when announcing, fixes have started and the prayer-aloud preference
    // is stored as true.
    service.voiceMuted = announce && session.nativeFixes &&
        prefs?.get(PrefKeys.PRAYER_ALOUD) == true
    if (announce && session.nativeFixes) {
        val mode = JourneyMode.values().firstOrNull { it.name == prefs?.get(PrefKeys.CONTENT_MODE) }
            ?: JourneyMode.FAITH
        // limit is the hash of the start time; for a Long, Kotlin's hash XORs its high and low 32
        // bits into an Int.
        service.liveTracker = LocationTracker(
            context = service.applicationContext,
            scope = service.scope,
            strict = mode.isFaith,
            ttsOn = prefs?.get(PrefKeys.PRAYER_ALOUD) == true,
            limit = service.sessionStartTime.hashCode(),
            callback = TaggedCallback(service, 15)
        )
    }
    service.session = session

    // The first snapshot uses lastSeenTime, the same time the tracker was constructed with.
    WalkState.updateLiveWalk(session.snapshot(service.lastSeenTime))

    // Only the heartbeat job is kept in loopJob; the watchdog is launched in this scope without a
    // stored handle.
    service.loopJob = launch { service.runHeartbeat() }

    launch { service.runStepWatchdog() }

    // Playback restarts only when it is flagged to resume with the walk, has a selection and is
    // not already playing. The options are re-read from the state flow at call time.
    val playback = PlaybackManager.state.value
    if (playback.resumeWithWalk && playback.hasSelection() && !playback.isPlaying) {
        PlaybackManager.play(
            playback.itemIndex,
            playback.position,
            PlaybackManager.state.value.options
        )
    }
}

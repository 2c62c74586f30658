/*
 * Finishes a walk in the foreground service. If saving is enabled, the walk, its points and its
 * pending routes are written to files on the IO dispatcher. On success the pending routes go into
 * preferences, the saved walk is published through WalkState and an optional notification is
 * posted. A failed save with notify set writes a different preference edit instead. Afterwards the
 * live walk is cleared, the service's recording flags are reset and the service stops itself.
 */
package unnamed

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.edit
import com.alvalio.app.MainActivity
import com.alvalio.app.R
import com.alvalio.app.data.WalkForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WalkSaveTask(
    private val saveEnabled: Boolean,
    private val service: WalkForegroundService,
    private val walk: WalkRecord,
    private val routes: List<RoutePoint>,
    private val pendingRoutes: List<PrayedPlace>,
    private val notify: Boolean,
) {

    suspend fun CoroutineScope.execute() {
        // The && short-circuits, so with saving disabled no file work runs, saved is false and the
        // else branch is taken.
        val saved = saveEnabled && withContext(Dispatchers.IO) {
            WalkFileSaver(
                walk = walk,
                walkEntries = pendingRoutes,
                context = service.applicationContext,
                rows = routes,
            ).save()
        }

        if (saved) {
            // Store the pending routes only once the walk has been saved.
            if (pendingRoutes.isNotEmpty()) {
                // runCatching keeps a preferences failure from skipping the publish, the
                // notification and the service shutdown below.
                runCatching {
                    PrefsStore.get(service.applicationContext, "alvalio_prefs")
                        .edit(PendingRoutesEdit(pendingRoutes))
                }
            }

            WalkState.lastSavedWalk.value = WalkUiState(
                walk.copy(hasRoute = walk.hasRoute && routes.size >= 2),
                routes,
            )

            // Notify only when asked to.
            if (notify) {
                val isEnabled = NotificationManagerCompat.from(service).areNotificationsEnabled()
                if (!isEnabled) {
                    // Skip
                } else {
                    // FLAG_UPDATE_CURRENT refreshes the extras of an existing intent with request
                    // code 4302, so a tap opens this walk's summary route.
                    val tapPi = PendingIntent.getActivity(service, 4302, Intent(service, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .putExtra("open_route", "walk_summary/${walk.id}"),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                    val n = NotificationCompat.Builder(service, "walk_saved").apply {
                        setSmallIcon(R.drawable.ic_notification)
                        // An automatically detected walk with tracking on asks for confirmation
                        // instead of announcing a save, and the text's call to action changes the
                        // same way.
                        setContentTitle(
                            StringResources.resolve(
                                if (walk.auto && service.trackingEnabled) "Was this a prayer walk?" else "Walk saved"
                            )
                        )
                        setContentText(
                            StringResources.resolve(
                                "${RecordParser.formatLongDuration(walk.activeSec)} · ${DistanceFormat.format(service.distanceUnit, walk.distanceKm, 2)} · ${walk.kcal} kcal. Tap to ${if (walk.auto && service.trackingEnabled) "say" else "see it"}."
                            )
                        )
                        setContentIntent(tapPi)
                        setAutoCancel(true)
                        setOnlyAlertOnce(true)
                        setCategory("status")
                    }.build()
                    // A failed notification must not crash the finishing service.
                    runCatching { NotificationManagerCompat.from(service).notify(7778, n) }
                }
            }
        } else {
            if (notify) {
                runCatching {
                    PrefsStore.get(service.applicationContext, "alvalio_prefs")
                        .edit(WalkPrefsEdit(2))
                }
            }
        }

        // This runs after both the success and the failure branch: it clears the live walk state
        // and the recording flags, resets lastFixTime to zero and calls stopSelf last.
        WalkState.updateLiveWalk(LiveWalk())
        service.isRecording = false
        service.isStopping = false
        service.lastFixTime = 0L
        service.stopSelf()
    }

}

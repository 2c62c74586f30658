// Names the walk coach's check (walkCoachRequest) calls: the distance unit it reports in and the job that stores the coach's note on the walk.
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.CoroutineScope

/** The unit distances are reported in. */
val UserProfile.units: DistanceUnit get() = distanceUnit

/** Stores [note] as the coach's check (aiCheck) of the saved walk [walkId]; the trailing continuation is always null. */
@Suppress("UNUSED_PARAMETER")
fun SavePrefJob(continuation: Nothing?, context: Context, walkId: String, note: String): suspend CoroutineScope.() -> Unit = {
    context.getDataStore("alvalio_prefs").edit { prefs ->
        val records = WalkRecordsJson.read(prefs[PrefKeys.WALK_RECORDS] ?: "[]")
        // Mask 0x108000 keeps hasRoute and prayers, so only the note changes.
        prefs[PrefKeys.WALK_RECORDS] = WalkRecordsJson.write(records.map { if (it.id == walkId) WalkRecord.copy(it, false, note, 0, 0x108000) else it })
    }
}

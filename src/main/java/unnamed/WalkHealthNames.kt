// Names the health pieces call: a circle member's shared walk, the walk's body-metrics save and the walk-file cleanup as a coroutine block.
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A walk a safety-circle member shares, as FirestoreWalksProducer reads it from the circle's walks. */
data class SharedWalkInfo(val userId: String, val displayName: String, val mode: String, val startedAt: Long)

/** Saves the weight (kg) and height (cm) that the walk service reads for its calorie and stride estimates (WalkServiceInit). */
suspend fun AppViewModel.saveBodyMetrics(weightKg: Int, heightCm: Int) {
    dataStore.edit {
        it[PrefKeys.WALK_WEIGHT_KG] = weightKg
        it[PrefKeys.WALK_HEIGHT_CM] = heightCm
    }
}

/** cleanWalkFiles for [walkId] as the block AppDataIoTask runs on Dispatchers.IO. */
class WalkFileCleaner(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val context: Context,
    private val walkId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = cleanWalkFiles(context, walkId)
}

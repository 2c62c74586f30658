package unnamed

import android.content.Context
import com.alvalio.app.BuildConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Tells the tracker service that the app was opened or closed ([kind] "open" or "close"), with the
 * device token of the feature-use tally and only while that tally is on. Nothing is sent without a
 * base URL or a token; a failed request is dropped. [completion] is the completion a compiled block
 * takes; launch supplies its own.
 */
class PresencePing(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val context: Context,
    private val kind: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!FeatureUsageTracker.enabled) return
        val base = BuildConfig.I_HAVE_API_BASE_URL.trim().trimEnd('/')
        val token = context.applicationContext.getSharedPreferences("feature_use", Context.MODE_PRIVATE)
            .getString("deviceToken", null)
        if (base.isBlank() || token.isNullOrBlank()) return
        FeatureUsageTracker.postJson(
            "$base/tracker/report",
            token,
            JSONObject().put("status", "ok").put("event", kind).put("platform", "android"),
        )
    }
}

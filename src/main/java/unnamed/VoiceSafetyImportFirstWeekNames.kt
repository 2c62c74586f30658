// Names some pieces call, pointed at the app's classes.
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable

/** The background refresh of a cached voice pack (VoicePackLoader): VoiceManager's prefetch load, which checks the index and downloads a newer pack; the refresh mark is cleared when it ends. */
internal suspend fun runRemoteQuery(context: Context, voiceId: String, bibleVersion: String) {
    try {
        VoiceManager.getOrDownloadPack(context, voiceId, bibleVersion, isPrefetch = true)
    } finally {
        VoiceManager.activeDownloads.remove("$voiceId/$bibleVersion")
    }
}

/** AuthenticatedRequest's answer when the safety API is not reached or answers 5xx: the safety API's retry result. */
typealias RequestUnavailable = RetryResult

/** AuthenticatedRequest's answer to another non-2xx reply (status, error code, message): the safety API's error result. */
typealias ApiError = SafetyApiError

/** ImportFileTask's parse of the picked file (buildResult, run on its IO context); a FlaggedException (the file needs a password) stays in the Result. */
internal fun FileParseTask(context: Context, uri: Uri, kind: ImportKind, password: CharArray?): Result<ImportRequest?> =
    runCatching { buildResult(context, uri, kind, password) }

/** One step of FirstWeekCard's first week: its day (1..7), icon, title, line below it and the route it opens. */
data class NoteSource(val id: Int, val icon: String, val title: String, val subtitle: String, val route: String)

/** The day FirstWeekCard counts the first week from: the start of the free week (trialUsedAt; 0 hides the card). */
val UserProfile.firstDayMillis: Long get() = trialUsedAt

/** Whether FirstWeekCard swaps its steps to faith content: the faith journey. */
fun JourneyMode.enabled(): Boolean = isFaith

/** The section title above FirstWeekCard (GlassCards' SectionHeader). */
@Composable
fun AppComponents.SectionHeader(title: String) = unnamed.SectionHeader(title)

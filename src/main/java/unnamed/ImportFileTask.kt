/*
 * Parses the picked file off the main thread with FileParseTask and reports the outcome only
 * through the passed-in Compose states: the parse-error fields, importError, or parsedFile.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImportFileTask(
    uri: Uri,
    kind: ImportKind,
    appContext: Context,
    reauthToken: CharArray?,
    loading: MutableState<Boolean>,
    parseErrorUri: MutableState<Uri?>,
    parseErrorKind: MutableState<ImportKind?>,
    parseErrorRetryable: MutableState<Boolean?>,
    importError: MutableState<String?>,
    parsedFile: MutableState<ImportRequest?>,
) {
    val result =
        withContext(Dispatchers.IO) { FileParseTask(appContext, uri, kind, reauthToken) }
    // Cleared before any branch, so loading is false on every return path.
    loading.value = false
    // Failures other than FlaggedException become null here and fall through to the generic
    // message below.
    val parseError = result.exceptionOrNull() as? FlaggedException
    if (parseError != null) {
        parseErrorUri.value = uri
        parseErrorKind.value = kind
        parseErrorRetryable.value = parseError.retryable
        return
    }
    // Clears any parse error left from an earlier call.
    parseErrorUri.value = null
    val file = result.getOrNull()
    if (file == null) {
        importError.value = "That file couldn't be opened, or it is larger than 8 MB."
        return
    }
    // The kind is not checked against the counts: 0 periods, 3 entries and 0 records total 3, so
    // even a PERIODS import is accepted.
    val total = file.periods.size + file.entries.size + file.records.size
    if (total == 0) {
        importError.value = when (kind) {
            ImportKind.PERIODS ->
                "No period history was found in that file. If it came from Flo, make sure you picked the data file Flo sent, not the email."
            ImportKind.JOURNAL ->
                "No journal entries were found in that file. Pick the JSON or CSV file your journal app exported."
            ImportKind.BABY ->
                "No feeds, sleeps or diapers were found in that file. Pick the CSV file your baby tracker exported."
        }
        return
    }
    parsedFile.value = file
}

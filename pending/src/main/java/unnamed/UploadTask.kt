/*
 * Runs one of three actions chosen by kind, using four call arguments plus four constructor
 * objects. Kind 0 launches an export coroutine for a given date. Kind 1 reports a testimony, and
 * for a signed-in reporter also launches a settings update keyed on account age. Any other kind
 * reports a sermon.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Each branch casts the untyped constructor slots and arguments to its own types, so objects that
 * do not match kind throw ClassCastException.
 */
class UploadTask(
    val viewModel: Any,
    val primary: Any,
    val secondary: Any,
    val payload: Any,
    val kind: Int,
) : QuadFunction<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val day = p1 as Int
                val month = p2 as Int
                val year = p3 as Int
                val startAt = p4 as Long
                // A new id is built from the current time and handed to the export coroutine.
                val create = CareStrings.newId(System.currentTimeMillis())
                val exportJob = { (viewModel as CoroutineScope).launch(block = ExportCoroutine(primary as Context, create, secondary as ActionCallback, startAt, day, month, year)) }
                // The payload flag is cleared as soon as the job is launched, not when the export
                // finishes.
                exportJob.invoke()
                (payload as MutableState<Boolean>).value = false
            }
            1 -> {
                val reason = p1 as ReportReason
                val details = p2 as String
                val includeName = p3 as Boolean
                val complete = p4 as (String?) -> Unit
                val st = (viewModel as AppViewModel).uiState.value
                val reporterUid = st.userId
                val pid = primary as String
                // The report below is submitted whether or not the reporter id is blank.
                if (!StringUtils.isBlank(reporterUid)) {
                    val currentUser = FirebaseAuth.getInstance().currentUser
                    var accountAgeMs = 0L
                    if (currentUser != null) {
                        val metadata = currentUser.metadata
                        if (metadata != null) {
                            // The age is clamped at zero, and it stays zero with no current user
                            // or no metadata, so accountOldEnough is false in those cases.
                            accountAgeMs = (System.currentTimeMillis() - metadata.creationTimestamp).coerceAtLeast(0L)
                        }
                    }
                    // Accounts at least three days old
                    val accountOldEnough = accountAgeMs >= 259200000L
                    // A two-day-old account gives 172800000 ms, which is below 259200000, so false
                    // is passed.
                    viewModel.viewModelScope.launch(block = SettingsUpdateCoroutine(viewModel, pid, reporterUid, accountOldEnough))
                }
                val doc = secondary as TestimonyPostDoc
                viewModel.submitReport(
                    2,
                    reason,
                    "testimonies/" + pid,
                    "",
                    doc.text,
                    details,
                    ReportCompletion(includeName, viewModel, doc, payload as String, complete, 2)
                )
            }
            else -> {
                val reason = p1 as ReportReason
                val details = p2 as String
                p3 as Boolean
                val complete = p4 as (String?) -> Unit
                // For example, primary "c1" and secondary "s9" give "churches/c1/sermons/s9".
                val ref = "churches/" + (primary as String) + "/sermons/" + (secondary as String)
                val sd = payload as SermonDoc
                val createdBy = sd.createdBy
                // Fields rejected by StringUtils.isBlank are dropped, so a blank passages field
                // gives "title\n\noutline".
                val hint = listOf(sd.title, sd.passages, sd.outline)
                    .filter { s -> !StringUtils.isBlank(s) }
                    .joinToString("\n\n")
                (viewModel as AppViewModel).submitReport(5, reason, ref, createdBy, hint, details, complete)
            }
        }
    }
}

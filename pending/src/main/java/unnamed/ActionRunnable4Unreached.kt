// ActionRunnable4's kinds that no caller constructs (the temperature screen, its one caller, uses 17, 18 and 19) and whose lines name classes or members no file declares (DailyLog, ScriptureReference, Topic, SharedPrefs, ReportReason, ReminderSuggestion, RouteInfo.path, ButtonSpec, MemberPresence, ContentMode, bibleLink, ReadingPlan.name, ViewModelStringTask, CheckInState, the notification launcher, SaveListPreferences' SaveListTransform) or call SafetySharing.startSharing in a form it lacks, with kind 3's constructor: they can't compile.
package unnamed

import android.net.Uri
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

private typealias ConfigModel = androidx.activity.result.ActivityResultLauncher<String>

/**
 * The kind selects the action, and first and second are cast per kind. A kind with no branch, such
 * as 4 or 5, does nothing because the when has no else.
 */
class ActionRunnable4Unreached(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {

    // Kind 3 expects the context in first and the list in second, which is the reverse of the
    // parameter order.
    constructor(list: SnapshotStateList<String>, context: Context) : this(3, context, list)

    override fun invoke() {
        when (kind) {
            0 -> {
                val ctx = first as android.content.Context
                val entry = second as DailyLog
                // The answer note block is left out when the note is null or empty. "day" is used
                // only for exactly 1; any other count, including 0, reads "days".
                val text = buildString {
                    append("God answered my prayer: ")
                    append(entry.title)
                    if (!StringUtils.isNullOrEmpty(entry.answerNote)) {
                        append("\n\n")
                        append(entry.answerNote)
                    }
                    append("\n\n")
                    append("Prayed for on ")
                    append(entry.daysPrayed)
                    append(" ")
                    append(if (entry.daysPrayed == 1) "day" else "days")
                    append(". — from my prayer garden on Vesperline")
                }
                // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an
                // Activity. Any Throwable, such as having no handler, is dropped silently.
                try {
                    ctx.startActivity(
                        android.content.Intent.createChooser(
                            android.content.Intent(android.content.Intent.ACTION_SEND)
                                .setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, text),
                            "Share testimony",
                        ).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                } catch (_: Throwable) {
                }
            }
            1 -> {
                val on = first as (String) -> Unit
                val r = second as ScriptureReference
                // Only the book is URI-encoded. For example, book "1 John" with chapter 3 gives
                // "bible?book=1%20John&ch=3".
                on(("bible?book=" + Uri.encode(r.book) + "&ch=" + r.chapter))
            }
            2 -> {
                val nav = first as (String) -> Unit
                val t = second as Topic
                nav(("pray_about/" + t.id))
            }
            3 -> {
                val seen = second as SnapshotStateList<String>
                // The list is cleared in memory first. The stored string is then the encoding of
                // an empty joined list, written asynchronously by apply.
                seen.clear()
                val ctx = first as android.content.Context
                SharedPrefs.editor(0, ctx, "preg_tools")
                    .putString(
                        "contr",
                        JsonCodec.instance.encryptString(
                            emptyList<String>().take(200).joinToString(";", transform = Formatters(24)),
                        ),
                    ).apply()
            }
            6 -> {
                val selected = second as MutableState<ReportReason?>
                selected.value = first as ReportReason
            }
            7 -> {
                val s = first as ReminderSuggestion
                val findDefinition = RhythmReminderManager.findDefinition(s.definitionId)
                // Navigation happens only when RhythmReminderManager finds a definition for the
                // suggestion's id.
                if (findDefinition != null) (second as (String) -> Unit).invoke(findDefinition.target)
            }
            8 -> {
                val openRoute = first as (String) -> Unit
                val route = second as RouteInfo
                openRoute(route.path)
            }
            10 -> {
                val ctx = first as android.content.Context
                val spec = second as ButtonSpec
                dialNumber(ctx, spec.phoneNumber)
            }
            11 -> {
                val left = (first as State<ButtonSpec>).value
                val nowSnapshot = second as MutableLongState
                // Integer division truncates the remaining milliseconds to whole minutes, and
                // negatives are raised to 0. A due time 10.5 minutes away gives 10 + 15 = 25; a
                // past due time gives 15.
                val minutes = kotlin.math.max(0, ((left.dueAt - nowSnapshot.longValue) / 60000L).toInt())
                SafetySharing.extendDue(minutes + 15)
            }
            12 -> {
                val startHr = first as MutableIntState
                val endHr = second as MutableIntState
                // Both hours are read from their int states when invoke runs. The contacts come
                // from the state flow's current value, cast to ButtonSpec.
                SafetySharing.startSharing(
                    startHr = startHr.intValue,
                    endHr = endHr.intValue,
                    contacts = (SafetySharing.stateFlow.value as ButtonSpec).contacts,
                )
            }
            13 -> {
                val ctx = first as android.content.Context
                val st = second as MemberPresence
                openLocationInMaps(ctx, st.latitude, st.longitude, st.label)
            }
            15 -> {
                val missing = second as ArrayList<Pair<String, String>>
                // The first element of each pair is collected. The save job is launched only when
                // at least one topic exists.
                val topics = missing.mapTo(ArrayList(missing.size)) { it.first }
                val vm = first as AppViewModel
                if (topics.isNotEmpty()) vm.viewModelScope.launch { SaveListPreferences(vm, topics).invoke() }
            }
            16 -> {
                val mode = first as ContentMode
                val selected = second as MutableState<String?>
                selected.value = mode.name
            }
            21 -> {
                val chapter = second as Chapter
                val ref = chapter.book
                val link = bibleLink(chapter.number, ref)
                (first as (String) -> Unit).invoke(link)
            }
            24 -> {
                val planName = first as ReadingPlan
                val selected = second as MutableState<String?>
                selected.value = planName.name
            }
            26 -> {
                val editor = first as Set<String>
                // One job is launched per element of the set; an empty set launches none.
                for (it in editor) {
                    val vm = second as AppViewModel
                    vm.viewModelScope.launch { ViewModelStringTask(vm, it).invoke() }
                }
            }
            27 -> {
                val pickedIntent = first as CheckInState?
                second as MutableState<CheckInState?>
                // A null pickedIntent clears the selection.
                second.value = pickedIntent
            }
            28 -> {
                val gate = first as LongArray
                val now = System.currentTimeMillis()
                // The current time is written to gate[0] before the notification permission
                // request is launched.
                gate[0] = now
                (second as ConfigModel).launch("android.permission.POST_NOTIFICATIONS")
            }
        }
    }
}

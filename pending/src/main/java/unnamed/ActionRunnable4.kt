package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

/**
 * A click action dispatched on kind. first and second are cast inside each branch, so the
 * constructor arguments must match the types the chosen kind expects, or invoke throws
 * ClassCastException.
 */
class ActionRunnable4(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {

    /**
     * For kind 3 the context goes in first and the list in second.
     */
    constructor(list: SnapshotStateList<String>, context: Context) : this(3, context, list)

    override fun invoke() {
        when (kind) {
            0 -> {
                val ctx = first as android.content.Context
                val entry = second as DailyLog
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
                    // Only exactly one gets the singular "day". Zero reads "0 days".
                    append(if (entry.daysPrayed == 1) "day" else "days")
                    append(". — from my prayer garden on Vesperline")
                }
                try {
                    // NEW_TASK lets a non-Activity context start the chooser. Any failure, such as
                    // no app to share with, is ignored.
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
                // The book is URL-encoded so spaces or '&' in its name cannot break the query. The
                // chapter is appended as is.
                on(("bible?book=" + Uri.encode(r.book) + "&ch=" + r.chapter))
            }
            2 -> {
                val nav = first as (String) -> Unit
                val t = second as Topic
                nav(("pray_about/" + t.id))
            }
            3 -> {
                val seen = second as SnapshotStateList<String>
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
            4 -> {
                val onSelect = first as (ThemeMode) -> Unit
                val mode = second as ThemeMode
                onSelect(mode)
            }
            5 -> {
                val nav = first as (String) -> Unit
                // A null plan falls back to the route for the plan list.
                val plan = second as ProgramPlan?
                nav((if (plan != null) ("program/" + plan.id) else "programs"))
            }
            6 -> {
                val selected = second as MutableState<ReportReason?>
                selected.value = first as ReportReason
            }
            7 -> {
                val s = first as ReminderSuggestion
                val findDefinition = RhythmReminderManager.findDefinition(s.definitionId)
                if (findDefinition != null) (second as (String) -> Unit).invoke(findDefinition.target)
            }
            8 -> {
                val openRoute = first as (String) -> Unit
                val route = second as RouteInfo
                openRoute(route.path)
            }
            9 -> {
                val picked = second as MutableState<SafetyMember?>
                picked.value = first as SafetyMember
            }
            10 -> {
                val ctx = first as android.content.Context
                val spec = second as ButtonSpec
                dialNumber(ctx, spec.phoneNumber)
            }
            11 -> {
                val left = (first as State<ButtonSpec>).value
                val nowSnapshot = second as MutableLongState
                // Counts whole minutes left, rounded down and never negative, then adds 15.
                // Example: due in 330,000 ms gives 5, so extendDue receives 20. An overdue timer
                // receives 15.
                val minutes = kotlin.math.max(0, ((left.dueAt - nowSnapshot.longValue) / 60000L).toInt())
                SafetySharing.extendDue(minutes + 15)
            }
            12 -> {
                val startHr = first as MutableIntState
                val endHr = second as MutableIntState
                // Contacts come from the current sharing state, which must hold a ButtonSpec at
                // this point.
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
            14 -> {
                val nav = first as (String) -> Unit
                val walk = second as SeasonWalk
                nav(("season/" + walk.id))
            }
            15 -> {
                val missing = second as ArrayList<Pair2<String, String>>
                val topics = missing.mapTo(ArrayList(missing.size)) { it.first }
                val vm = first as AppViewModel
                // An empty list skips the datastore write entirely.
                if (topics.isNotEmpty()) vm.viewModelScope.launch { SaveListPreferences(vm, topics).invoke() }
            }
            16 -> {
                val mode = first as ContentMode
                val selected = second as MutableState<String?>
                selected.value = mode.name
            }
            17 -> {
                val selected = second as MutableState<MeasureSite?>
                selected.value = first as MeasureSite
            }
            18 -> (first as ConfigModel).launch(second as Set<String>)
            19 -> {
                val reading = second as ChartModel
                val ctx = first as android.content.Context
                // Reload first so mutableReadings holds the stored list before the entry with this
                // id is filtered out and saved back.
                TemperatureLog.loadReadings(ctx)
                TemperatureLog.saveReadings(ctx, TemperatureLog.mutableReadings.value.filter { n -> n.id != reading.id })
            }
            20 -> {
                val selected = second as MutableState<PostCategory?>
                selected.value = first as PostCategory
            }
            21 -> {
                val chapter = second as Chapter
                val ref = chapter.book
                val link = bibleLink(chapter.number, ref)
                (first as (String) -> Unit).invoke(link)
            }
            22 -> {
                val parts = first as ArrayList<Number>
                // Only the first number is used. An empty list throws NoSuchElementException.
                val value = parts.first().toInt()
                second as MutableState<Int?>
                second.value = value
            }
            23 -> {
                val selected = second as MutableState<SermonNote?>
                selected.value = first as SermonNote
            }
            24 -> {
                val planName = first as ReadingPlan
                val selected = second as MutableState<String?>
                selected.value = planName.name
            }
            25 -> {
                val current = second as MutableIntState
                val offset = current.intValue
                (first as (Int) -> Unit).invoke(offset)
            }
            26 -> {
                val editor = first as Set<String>
                for (it in editor) {
                    val vm = second as AppViewModel
                    vm.viewModelScope.launch { ViewModelStringTask(vm, it).invoke() }
                }
            }
            27 -> {
                val pickedIntent = first as CheckInState?
                second as MutableState<CheckInState?>
                second.value = pickedIntent
            }
            28 -> {
                val gate = first as LongArray
                val now = System.currentTimeMillis()
                // The current time is stored in gate[0] before the notification permission request
                // is launched.
                gate[0] = now
                (second as ConfigModel).launch("android.permission.POST_NOTIFICATIONS")
            }
            else -> {
                // Every kind not listed above, including negative ones, lands here and expects a
                // WalkEnvironment.
                val selected = second as MutableState<WalkEnvironment?>
                selected.value = first as WalkEnvironment
            }
        }
    }
}

/*
 * A single function object runs one of five unrelated handlers, chosen by caseIndex. Case 0 marks
 * a program day done in preferences and awards points. Case 1 sets a content description. Case 2
 * builds a check-in update for app state. Case 3 puts a reminder into settings. Any other index
 * reports page progress. Each branch casts source, extra and the argument to the types its case
 * expects, so callers must pair caseIndex with matching values.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.datastore.preferences.core.MutablePreferences

import com.alvalio.app.data.PrefKeys

import java.util.Collections
import java.util.LinkedHashMap

/**
 * Both public constructors only reorder parameters into the private one; the first one types extra
 * as String.
 */
class ListItemBinder private constructor(
    val caseIndex: Int,
    val index: Int,
    val source: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {
    constructor(source: Any?, index: Int, caseIndex: Int, extra: String) : this(caseIndex, index, source, extra)

    constructor(source: Any?, index: Int, extra: Any?, caseIndex: Int) : this(caseIndex, index, source, extra)

    override fun invoke(arg: Any?): Any? {
        var points = 0
        val branch = caseIndex
        var isNew = false
        val position = index
        val target = source
        val payload = extra
        when (branch) {
            // Stored progress is a "|"-joined list of "plan:day" entries; blanks are dropped and
            // duplicates collapse in the set.
            0 -> {
                val preferences = arg as MutablePreferences
                val done = preferences[PrefKeys.PROGRAM_DONE] ?: ""
                val set = ListUtils.toMutableSet(
                    StringUtils.split(done, arrayOf("|"), 0, 6).filterNot { StringUtils.isBlank(it) }
                )
                val plan = target as ProgramPlan
                // The day is recorded only if it is the next undone day of the plan; otherwise
                // nothing is written and 0 points are returned.
                if (WorkoutCatalog.nextUndoneDay(plan, set) == position) {
                    set.add((payload as String) + ":" + position)
                    val keys = PrefKeys
                    // The entries are kept sorted, and only the last 600 are kept so the
                    // preference string stays bounded.
                    preferences[keys.PROGRAM_DONE] = ListUtils.joinToString(
                        ListUtils.lastItems(600, ListUtils.sorted(set)),
                        "|",
                        null,
                        null,
                        null,
                        62,
                    )
                    val today = StreakRewards.todayKey()
                    // Rest days still count as done but add no date; a workout day appends today's
                    // key once (distinct), keeping the last 120 dates.
                    if (!plan.isRestDay(position)) {
                        val programDates = keys.PROGRAM_DATES
                        val dates = preferences[keys.PROGRAM_DATES] ?: ""
                        val list = StringUtils.split(dates, arrayOf("|"), 0, 6).filterNot { StringUtils.isBlank(it) }
                        preferences[programDates] = ListUtils.joinToString(
                            ListUtils.lastItems(120, ListUtils.distinct(ListUtils.plus(list, today))),
                            "|",
                            null,
                            null,
                            null,
                            62,
                        )
                    }
                    // Example: finishing the final non-rest day moves the next undone day past
                    // totalDays, giving 20 + 150 = 170 points.
                    points = if (plan.isRestDay(position)) 10 else 20
                    val dayReached = WorkoutCatalog.nextUndoneDay(plan, set)
                    if (dayReached > plan.totalDays) {
                        points += 150
                    }
                    StreakRewards.addRewardPoints(preferences, points)
                }
                return Integer.valueOf(points)
            }
            1 -> {
                val receiver = arg as SemanticsPropertyReceiver
                // Position is 1-based here: position 1 reads the first label.
                val label = (target as List<String>).get(position - 1)
                receiver.contentDescription = StringResources.resolve((payload as String) + ": " + label)
                return Unit
            }
            2 -> {
                val uiState = arg as AppUiState
                val entry = target as FreedomEntry
                val entryId = entry.id
                val text = payload as String
                val updated = RecoveryData.withoutCheckIn(uiState, CheckInEntry(position, text, entryId))
                // isNew is looked up against the incoming state, not the updated one, so it
                // reports whether a matching check-in existed before this call.
                if (RecoveryData.findCheckIn(uiState, entry.id, text) == null) {
                    isNew = true
                }
                return Pair(updated, isNew)
            }
            3 -> {
                val settings = arg as ReminderSettings2
                val reminder = ReminderEntry.copyOf(target as ReminderEntry, true, position, 0L, 639)
                val key = payload as String
                val entries = settings.entries
                // An empty map is replaced by a one-entry map; otherwise a copy keeps the
                // insertion order and replaces any reminder already under the same key.
                val map: Map<String, Any> = if (entries.isEmpty()) {
                    Collections.singletonMap(key, reminder)
                } else {
                    LinkedHashMap(entries).apply {
                        put(key, reminder)
                    }
                }
                return ReminderSettings2.copyOf(settings, false, null, null, map, null, null, 0, 119)
            }
            else -> {
                // Overall progress across pages: position 1 with arg 0.5 over 4 pages gives (1 +
                // 0.5) / 4 = 0.375.
                val progress = (position + (arg as Float)) / (payload as List<String>).size
                (target as Function1<Float, Unit>).invoke(progress)
                return Unit
            }
        }
    }
}

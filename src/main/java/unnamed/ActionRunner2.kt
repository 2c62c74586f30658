/*
 * Acts as one callback for several actions, choosing by stage among saving a symptom score list,
 * passing a picked date to a callback, and confirming a date capped at today. The three
 * constructors fill the same four fields in different argument orders, so what stateA, stateB,
 * owner and payload hold depends on the stage the caller passes. Each branch casts the fields to
 * the types it needs, so a constructor paired with the wrong stage fails with a ClassCastException
 * only when invoked.
 */
package unnamed

import android.content.Context
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap

// Shared click handler; [stage] selects the action and how the four captured values are read.
class ActionRunner2 : Function0<Unit> {
    /**
     * 4 saves scores, 11 reports a picked date or runs payload, and every other value takes the
     * capped-date path.
     */
    val stage: Int
    val stateA: Any?
    val stateB: Any?
    val owner: Any?
    val payload: Any?

    constructor(owner: Any?, stateA: MutableState<*>, stateB: MutableState<*>, payload: Any?, stage: Int) {
        this.stage = stage
        this.owner = owner
        this.stateA = stateA
        this.stateB = stateB
        this.payload = payload
    }

    /**
     * Same fields, but here only stateA has to be a MutableState.
     */
    constructor(owner: Any?, payload: Any?, stateB: Any?, stateA: MutableState<*>, stage: Int) {
        this.stage = stage
        this.owner = owner
        this.payload = payload
        this.stateB = stateB
        this.stateA = stateA
    }

    constructor(owner: Any?, payload: Any?, stateA: Any?, stateB: Any?, stage: Int) {
        this.stage = stage
        this.owner = owner
        this.payload = payload
        this.stateA = stateA
        this.stateB = stateB
    }

    override fun invoke(): Unit {
        when (stage) {
            4 -> {
                val value = (stateA as MutableState<List<Any?>>).value
                val context = owner as Context
                // Copied into a new LinkedHashMap so the entry for payload can be added or
                // replaced without changing the loaded map.
                val map = SymptomScoreStore.loadScores(context)
                val updated = LinkedHashMap<Any?, Any?>(map)
                // payload is the key; an existing entry for it is overwritten by the new list.
                updated.put(payload as String, value)
                // Entries are sorted with EntryComparator, passed through ListUtils.limit with
                // 400, formatted by EntryFormatter and joined with ";".
                val joined =
                    ListUtils.joinToString(
                        ListUtils.limit(400, ListUtils.sortedWith(updated.entries, EntryComparator(21))),
                        ";",
                        null,
                        null,
                        EntryFormatter(29),
                        30
                    )
                // The joined text is encoded with TextCodec.DEFAULT and stored under "log" in the
                // symptom_scores preferences.
                ComposeHelpers.editSharedPreferences(0, context, "symptom_scores").putString("log", TextCodec.DEFAULT.encode(joined))
                    .apply()
                val counter = stateB as MutableState<Int>
                // Incremented after every save, so 3 becomes 4, giving anything that observes
                // stateB a changed value.
                counter.value = counter.value + 1
            }
            11 -> {
                val selectedDateMillis = (owner as DatePickerState).selectedDateMillis
                // With no date picked, payload runs instead of the stateA callback.
                if (selectedDateMillis != null) {
                    val date = Date(selectedDateMillis)
                    // The caller's SimpleDateFormat in stateB decides the shape of the string
                    // passed on.
                    val formatted = (stateB as SimpleDateFormat).format(date)
                    (stateA as Function1<String, Unit>).invoke(formatted)
                } else {
                    (payload as Function0<Unit>).invoke()
                }
            }
            else -> {
                val selectedDateMillis = (owner as DatePickerState).selectedDateMillis
                var selected: String
                if (selectedDateMillis != null) {
                    val date = Date(selectedDateMillis)
                    selected =
                        (stateB as SimpleDateFormat).format(date) ?: StreakRewards.todayKey()
                } else {
                    selected = StreakRewards.todayKey()
                }
                // Dates after today are capped to today.
                val capped = if (selected.compareTo(StreakRewards.todayKey()) > 0) StreakRewards.todayKey() else selected
                (payload as Function1<String, Unit>).invoke(capped)
                (stateA as MutableState<Boolean>).value = false
            }
        }
    }
}

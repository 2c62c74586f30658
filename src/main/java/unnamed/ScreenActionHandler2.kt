/*
 * Runs one of several screen actions when invoked with no arguments, chosen by the integer given
 * at construction. Each action reads current values out of the Compose states it was built with,
 * then either hands a finished value to a callback or writes results back into those states.
 * Branches 9, 11, 14 and 15 run here, and any other branch throws IllegalStateException. The
 * public constructors only reorder their arguments into the private one, and all but one take the
 * branch number from the caller.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.alvalio.app.data.AppViewModel
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Several click actions share this class; `branch` selects which one runs.
class ScreenActionHandler2 private constructor(@JvmField val `branch`: Int, @JvmField val `scope`: Any?,
        @JvmField val `primaryState`: MutableState<*>, @JvmField val `secondaryState`: Any?,
        @JvmField val `tertiaryState`: Any?, @JvmField val `context`: Any?,
        @JvmField val `callback`: Any?) : Function0<Unit> {
  override operator fun invoke() {
    // Branches 0-8, 10, 12, 13, 16 and the daily check-in (any other branch) stand in
    // ScreenActionHandler2Unreached.kt.
    when (branch) {
      9 -> {
        // When an existing entry is being edited its date is kept; with no entry the new record is
        // dated today.
        val t = (scope as CycleEntry?)?.date ?: StreakRewards.todayKey()
        val r = CycleEntry(t, (tertiaryState as MutableIntState).intValue, (context as
            MutableIntState).intValue, (primaryState as MutableState<Boolean>).value,
            (secondaryState as MutableState<Boolean>).value)
        (callback as Function1<CycleEntry, Unit>).invoke(r)
      }
      11 -> {
        // The block yields true only if parsing succeeds; any exception becomes a failure, which
        // getOrDefault turns into false.
        val j = runCatching { LocalDate.parse((primaryState as MutableState<String>).value); true }
        val t = j.getOrDefault(false)
        val n = (secondaryState as MutableState<String>)
        // An invalid date takes precedence over a blank description; the hint's example is today
        // plus seven days, printed in ISO form.
        val r = if (!t) {
          val d = LocalDate.now().plusDays(7L)
          "Use the date as YYYY-MM-DD, for example ${d}."
        } else if (n.value.isBlank()) {
          "Add what the appointment is."
        } else {
          ""
        }
        (tertiaryState as MutableState<String>).value = r
        // Any nonempty message stops here, so nothing is saved until both fields pass.
        if ((tertiaryState as MutableState<String>).value.length != 0) return
        val i = (primaryState as MutableState<String>).value
        val k = n.value.trim()
        val m = (context as Context)
        // The whole loaded list plus the new (date, description) pair is written back, so save
        // replaces what was stored.
        HistoryRepository.save(m, HistoryRepository.load(m) + Pair(i, k))
        (primaryState as MutableState<String>).value = ""
        // After a save both inputs are cleared and the counter state rises by one.
        n.value = ""
        (callback as MutableState<Int>).value = (callback as MutableState<Int>).value + 1
      }
      // Branch 14 passes two texts and a third chosen by the flag: context when true, callback
      // when false.
      14 -> {
        (scope as Function3<String, String, String, Unit>).invoke((primaryState as
            MutableState<String>).value, (secondaryState as MutableState<String>).value,
            if ((tertiaryState as MutableState<Boolean>).value) (context as String) else (callback as
            String))
      }
      // Branch 15 forwards the five string states' values in slot order: primary, secondary,
      // tertiary, context, callback.
      15 -> {
        (scope as Function5<String, String, String, String, String, Unit>).invoke((primaryState as
            MutableState<String>).value, (secondaryState as MutableState<String>).value,
            (tertiaryState as MutableState<String>).value, (context as MutableState<String>).value,
            (callback as MutableState<String>).value)
      }
      else -> throw IllegalStateException("ScreenActionHandler2 branch $branch stands in ScreenActionHandler2Unreached.kt")
    }
  }

  /**
   * Apart from the one fixed to branch 11, these constructors only reorder arguments and pass the
   * caller's branch number through unchanged.
   */
  constructor(callback: Function1<*, *>, scope: Any?, primaryState: MutableState<*>,
      secondaryState: MutableState<*>, tertiaryState: MutableState<*>, context: MutableState<*>,
      branch: Int) : this(branch, scope, primaryState, secondaryState, tertiaryState, context, callback)

  constructor(callback: Function1<*, *>, scope: Any?, tertiaryState: Any?, context: Any?,
      primaryState: MutableState<*>, secondaryState: MutableState<*>, branch: Int) :
      this(branch, scope, primaryState, secondaryState, tertiaryState, context, callback)

  constructor(scope: ColumnScope, context: Context, primaryState: MutableState<*>,
      secondaryState: MutableState<*>, tertiaryState: MutableState<*>, callback: MutableState<*>) :
      this(11, scope, primaryState, secondaryState, tertiaryState, context, callback)

  constructor(scope: Any?, primaryState: MutableState<*>, secondaryState: MutableState<*>,
      tertiaryState: MutableState<*>, context: Any?, callback: Any?, branch: Int) :
      this(branch, scope, primaryState, secondaryState, tertiaryState, context, callback)

  constructor(scope: Any?, context: Any?, callback: Any?, primaryState: MutableState<*>,
      secondaryState: MutableState<*>, tertiaryState: MutableState<*>, branch: Int) :
      this(branch, scope, primaryState, secondaryState, tertiaryState, context, callback)

}

// ScreenActionHandler2's branches 0-8, 10, 12, 13, 16 and its daily check-in, with their constructors: no caller constructs them and their lines name classes and members no file declares (SubmitInputLambda, ContextRequestLambda, RequestTarget, ContextSubmitLambda, PendingImport, ImportDataLambda, CircleCallbacks, ReflectionPrompts, LanguageSettings, SpeakLinesLambda, RecoveryUi, RecoverySubmitLambda, JoinRoomLambda, ConfigModel, saveAlarm, CheckIn3, ItemRecord), so they can't compile.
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

/**
 * Each instance carries one branch number and six untyped slots; invoke casts every slot to the
 * type its branch expects, so slot contents must match that branch or a ClassCastException is
 * thrown.
 */
class ScreenActionHandler2Unreached private constructor(@JvmField val `branch`: Int, @JvmField val `scope`: Any?,
        @JvmField val `primaryState`: MutableState<*>, @JvmField val `secondaryState`: Any?,
        @JvmField val `tertiaryState`: Any?, @JvmField val `context`: Any?,
        @JvmField val `callback`: Any?) : Function0<Unit> {
  override operator fun invoke() {
    when (branch) {
      // Branch 0 ignores the click while a submission is running or the input is blank, then
      // raises the busy flag and clears tertiaryState before launching the coroutine.
      0 -> {
        val t = (primaryState as MutableState<Boolean>)
        if (t.value) return
        if ((secondaryState as MutableState<String>).value.isBlank()) return
        t.value = true
        (tertiaryState as MutableState<String>).value = ""
        (scope as CoroutineScope).launch(block = SubmitInputLambda((context as Function2<*, *, *>),
            (callback as Function1<*, *>), secondaryState, (tertiaryState as MutableState<String>), t,
            null))
      }
      // Branch 1 guards only on the busy flag; unlike branches 0 and 3 it has no blank-input
      // check.
      1 -> {
        val t = (primaryState as MutableState<Boolean>)
        if (t.value) return
        t.value = true
        (scope as CoroutineScope).launch(block = ContextRequestLambda((context as Context),
            (callback as RequestTarget), (secondaryState as MutableState<String>),
            (tertiaryState as MutableState<String>), t, null))
      }
      // Branch 2 requires nonblank text, passes it trimmed with the other states' current values
      // into ImportRequest.copyWith, and hands the result to the callback.
      2 -> {
        if ((primaryState as MutableState<String>).value.isBlank()) return
        val t = (primaryState as MutableState<String>).value.trim()
        val r = ImportRequest.copyWith((scope as ImportRequest),
            (tertiaryState as MutableState<String>).value, t,
            (secondaryState as MutableState<String>).value, (context as MutableState<Boolean>).value, 3)
        (callback as Function1<ImportRequest, Unit>).invoke(r)
      }
      3 -> {
        val t = (primaryState as MutableState<Boolean>)
        // Same guard as branch 0, but the busy flag is read through isLoadingFlag instead of the
        // state's value directly.
        if (isLoadingFlag(t)) return
        if ((secondaryState as MutableState<String>).value.isBlank()) return
        t.value = true
        (tertiaryState as MutableState<String>).value = ""
        (scope as CoroutineScope).launch(block = ContextSubmitLambda((context as Context),
            (secondaryState as MutableState<String>), (callback as () -> Unit), t,
            (tertiaryState as MutableState<String>), null))
      }
      4 -> {
        val n = (primaryState as MutableState<ShareContent?>)
        val j = (secondaryState as Int)
        val t = (scope as List<String>)
        // j counts from 1: with scope holding ["a", "b"] and j = 2, r is "b"; a j of 0 or beyond
        // the list size throws IndexOutOfBoundsException.
        val r = t[j - 1]
        val s = (tertiaryState as String)
        val h = (context as String)
        val i = (callback as ItemRecord?)
        // A null item record yields an empty fourth field.
        n.value = ShareContent(r, s, h, i?.detail ?: "")
      }
      // Branch 5 records a reading keyed by today; the second number is kept only for
      // MetricType.BP, and any other metric stores null.
      5 -> {
        val t = Reading(StreakRewards.todayKey(), (primaryState as MutableState<MetricType>).value,
            (context as Double), if ((primaryState as MutableState<MetricType>).value ==
            MetricType.BP) (callback as Double?) else null)
        // A new list (old list plus t) is assigned rather than the old one mutated, so the state's
        // value changes; save then persists it with the Context from scope before both inputs are
        // cleared.
        BodyBasicsStore.readings.value = BodyBasicsStore.readings.value + t
        BodyBasicsStore.save((scope as Context))
        (secondaryState as MutableState<String>).value = ""
        (tertiaryState as MutableState<String>).value = ""
      }
      6 -> {
        (primaryState as MutableState<Any?>).value = null
        // The pending value is cleared and the importing flag raised before the coroutine starts;
        // the launched block gets the import through callback, not through the cleared state.
        setImporting((secondaryState as MutableState<Boolean>), true)
        (scope as CoroutineScope).launch(block = ImportDataLambda((context as AppViewModel),
            (callback as PendingImport), (secondaryState as MutableState<Boolean>),
            (tertiaryState as MutableState<String>), null))
      }
      // Branch 7 submits the draft with both text values and the integer state, then runs the
      // context function.
      7 -> {
        val t = (scope as CircleCallbacks)
        t.onSubmit((tertiaryState as MomentDraft), (primaryState as MutableState<String>).value,
            (secondaryState as MutableState<String>).value, (callback as MutableIntState).intValue)
        (context as () -> Unit).invoke()
      }
      // Branch 8 records reflection progress in the sermon_reflection preferences, builds a
      // summary text and hands it to callback.
      8 -> {
        val r = (tertiaryState as Session)
        val n = r.id
        val i = (context as SnapshotStateList<String>).toList()
        // Only the third answer (index 2) is stored as the step; a missing or blank one writes
        // null, which SharedPreferences treats as removing the key.
        val c = i.getOrNull(2)
        val ch = (c ?: "").trim()
        val m = (scope as Context).applicationContext.getSharedPreferences(
            "sermon_reflection", 0).edit().putString("done", n)
            .putString("step", if (ch.isBlank()) null else TextCodec.DEFAULT.encode(ch))
            .putString("stepSermon", n)
        // The step is tagged with the session title and today's ISO date, and any earlier
        // stepAsked value is removed in the same apply.
        m.putString("stepTitle", r.title).putString("stepDay", LocalDate.now().toString())
            .remove("stepAsked").apply()
        val g = StringBuilder()
        g.append("Reflecting on this week's sermon: ").append(r.title).append("\n\n")
        val k = ReflectionPrompts.questions
        // zip pairs each question with the answer at the same index and stops at the shorter list;
        // blank answers are dropped, so answers ["x", " ", "z"] give two question blocks.
        for (d in k.zip(i).filter { !(it.second as CharSequence).isBlank() }) {
          val a = d.first as String
          val f = d.second as String
          g.append(a).append('\n').append(f.trim()).append("\n\n")
        }
        (callback as Function1<String, Unit>).invoke(g.toString().trim())
        (primaryState as MutableState<Boolean>).value = false
        (secondaryState as MutableState<Boolean>).value = true
      }
      // Branch 10 toggles reading aloud: while primaryState is true the click stops the stored
      // job, otherwise it builds the lines and starts speaking.
      10 -> {
        val j = (primaryState as MutableState<Boolean>).value
        val n = (secondaryState as MutableState<kotlinx.coroutines.Job?>)
        if (j) {
          stopSpeaking(n, (primaryState as MutableState<Boolean>))
          return
        }
        val y = context != null
        val t = LanguageSettings.isSpanish()
        val r = (tertiaryState as TopicEntry)
        val e = r.verses
        val g = ArrayList<String>(if (e is Collection<*>) e.size else 10)
        for (item in e) {
          val k = Localizer.resolve(item.book)
          // The en dash in a verse range becomes a spoken word, so a range such as 16–18 reads "16
          // to 18", or "16 a 18" in Spanish mode.
          val d = item.range().replace("–", if (t) " a " else " to ")
          g.add(k + " " + d + ".")
        }
        // A non-null name selects the prayer written for a person.
        val i = Localizer.resolve(if (y) r.prayerForPerson else r.prayer)
        // Every {name} is replaced with the supplied name, or with the fixed phrase when none is given.
        val q = i.replace("{name}", if (y) (context as String) else "the one I'm praying for")
        // The prayer is appended after all verse lines, so it is spoken last.
        val p = g + q
        (primaryState as MutableState<Boolean>).value = true
        // The job is kept in secondaryState so the next click can stop it.
        n.value = (scope as CoroutineScope).launch(block = SpeakLinesLambda((callback as Context), p,
            (primaryState as MutableState<Boolean>), null))
      }
      // Branch 12 follows branch 0's pattern, with the busy check done by RecoveryUi.isBusy.
      12 -> {
        val t = (primaryState as MutableState<Boolean>)
        if (RecoveryUi.isBusy(t)) return
        t.value = true
        (secondaryState as MutableState<String>).value = ""
        (scope as CoroutineScope).launch(block = RecoverySubmitLambda(
            (tertiaryState as MutableState<String>), (context as MutableState<String>),
            (callback as Function1<*, *>), (secondaryState as MutableState<String>), t, null))
      }
      // Branch 13 raises the joining flag with no busy check, clears secondaryState and launches
      // the join.
      13 -> {
        val t = (primaryState as MutableState<Boolean>)
        setJoining(t, true)
        (secondaryState as MutableState<String>).value = ""
        (scope as CoroutineScope).launch(block = JoinRoomLambda((context as String),
            (secondaryState as MutableState<String>), t, (tertiaryState as MutableState<String>),
            (callback as ConfigModel), null))
      }
      16 -> {
        val t = (tertiaryState as TimePickerState)
        // The saved alarm is the current settings copied with the first flag true and the picker's
        // hour and minute.
        val r = (context as AlarmSettings).copy(true, t.hour, t.minute)
        saveAlarm((callback as Context), (scope as CoroutineScope),
             (primaryState as MutableState<Boolean>), r)
        (secondaryState as MutableState<Boolean>).value = false
      }
      else -> {
        // The default branch builds the day's check-in: any factor with no entry in the map counts
        // as 3.
        val t = StreakRewards.todayKey()
        val p = (scope as SnapshotStateMap<CheckInFactor, Int>)
        val k = p[CheckInFactor.MOOD] ?: 3
        val m = p[CheckInFactor.ENERGY] ?: 3
        val n = p[CheckInFactor.CLARITY] ?: 3
        val g = p[CheckInFactor.PEACE] ?: 3
        val y = (primaryState as MutableState<String>).value
        val x = (secondaryState as MutableState<Set<String>>).value
        // Only the free-text note is trimmed; the other string and the set pass through unchanged.
        val a = (tertiaryState as MutableState<String>).value.trim()
        // The last two fields are fixed as an empty string and 0L for every new check-in.
        val s = CheckIn3(t, k, m, n, g, y, x, a, "", 0L)
        (callback as Function1<CheckIn3, Unit>).invoke(s)
        (context as MutableState<Boolean>).value = true
      }
    }
  }

  /**
   * Each of these constructors fixes one branch number and reorders its typed arguments into the
   * private constructor's slots; the differing parameter orders keep the overloads distinct.
   */
  constructor(callback: RequestTarget, context: Context, primaryState: MutableState<*>,
      secondaryState: MutableState<*>, tertiaryState: MutableState<*>, scope: CoroutineScope) :
      this(1, scope, primaryState, secondaryState, tertiaryState, context, callback)

  constructor(callback: PendingImport, primaryState: MutableState<*>, secondaryState: MutableState<*>,
      tertiaryState: MutableState<*>, context: AppViewModel, scope: CoroutineScope) :
      this(6, scope, primaryState, secondaryState, tertiaryState, context, callback)

  constructor(scope: CircleCallbacks, tertiaryState: MomentDraft, context: Function0<*>,
      primaryState: MutableState<*>, secondaryState: MutableState<*>, callback: MutableIntState) :
      this(7, scope, primaryState, secondaryState, tertiaryState, context, callback)

  constructor(tertiaryState: TimePickerState, context: AlarmSettings, callback: Context,
      scope: CoroutineScope, primaryState: MutableState<*>, secondaryState: MutableState<*>) :
      this(16, scope, primaryState, secondaryState, tertiaryState, context, callback)

  /**
   * A null context leads branch 10 to the general prayer and the fixed phrase.
   */
  constructor(primaryState: MutableState<*>, secondaryState: MutableState<*>, tertiaryState: TopicEntry,
      context: String?, scope: CoroutineScope, callback: Context) :
      this(10, scope, primaryState, secondaryState, tertiaryState, context, callback)

  constructor(scope: List<*>, secondaryState: Int?, tertiaryState: String, context: String,
      callback: ItemRecord?, primaryState: MutableState<*>) :
      this(4, scope, primaryState, secondaryState, tertiaryState, context, callback)

  constructor(scope: CoroutineScope, primaryState: MutableState<*>, secondaryState: MutableState<*>,
      context: String, tertiaryState: MutableState<*>, callback: ConfigModel) :
      this(13, scope, primaryState, secondaryState, tertiaryState, context, callback)
}

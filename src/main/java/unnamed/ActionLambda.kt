/*
 * Bundles several unrelated callbacks behind one Function1: caseIndex picks which body invoke
 * runs, and the three untyped fields carry the values that body captured. Cases 19 and 5 edit a
 * DataStore MutablePreferences in place. Case 19 records a string id in string-set entries and
 * keeps a capped running count; case 5 saves the day's symptoms into several history entries and
 * returns the points earned. Case 7 copies a state value into refs, case 1 builds a lazy history
 * list, and every other index reacts to a Boolean toggle. Each body casts the fields to the types
 * its constructor call supplied, so a mismatched index and argument set fails with a
 * ClassCastException.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlin.jvm.internal.Ref

// Several small callbacks merged into one class; caseIndex selects the behaviour.
@Suppress("UNCHECKED_CAST")
class ActionLambda : Function1<Any?, Any?> {
    @JvmField val caseIndex: Int; @JvmField val firstArg: Any?; @JvmField val secondArg: Any?; @JvmField val thirdArg: Any?
    constructor(first: Any?, second: Any?, third: Any?, flag: Boolean, index: Int) { this.caseIndex = index; this.firstArg = first; this.thirdArg = second; this.secondArg = third }
    /**
     * Always selects case 19: firstArg is the id to record, secondArg is the key name it is
     * compared with, and thirdArg is the set key that receives the id.
     */
    constructor(first: HeartBeatStore, second: String, third: String, fourth: Preferences.Key<Set<String>>) { this.caseIndex = 19; this.firstArg = second; this.secondArg = third; this.thirdArg = fourth }
    constructor(any1: Any?, any2: Any?, any3: Any?, index: Int) { this.caseIndex = index; this.firstArg = any1; this.secondArg = any2; this.thirdArg = any3 }
    /**
     * Puts the view model in thirdArg, where case 5 reads it.
     */
    constructor(vm: AppViewModel, first: Any?, second: Any?, index: Int) { this.caseIndex = index; this.thirdArg = vm; this.firstArg = first; this.secondArg = second }

    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            19 -> {
                val p = arg as MutablePreferences
                val deviceInstallationId = Prefs.getOr(p, HeartBeatStore.lastUsedDateKey, "")
                val currentDevice = firstArg as String
                val key = thirdArg as Preferences.Key<Set<String>>
                // When the id matches the stored one it is only moved, and only if
                // findStringSetKey returns a key whose name differs from secondArg. In that case
                // it is removed through removeFromStringSet and added to the key set, and the
                // count is left alone.
                if (deviceInstallationId == currentDevice) {
                    val e = HeartBeatStore.findStringSetKey(p, currentDevice)
                    if (e != null && e.name != secondArg as String) {
                        HeartBeatStore.removeFromStringSet(p, currentDevice)
                        val ids = HashSet(p[key] ?: HashSet<String>())
                        ids.add(currentDevice)
                        p[key] = ids
                    }
                } else {
                    var count = Prefs.getOr(p, HeartBeatStore.fireCountKey, 0L)
                    // On reaching 30 stored ids, drop the smallest id from whichever set holds it
                    if (count + 1L == 30L) {
                        val storedCount = Prefs.getOr(p, HeartBeatStore.fireCountKey, 0L)
                        var oldestSet: Set<String> = HashSet()
                        var oldestKeyName = ""
                        var oldest: String? = null
                        // The strict less-than test keeps the first of equal strings. Ordering is
                        // lexicographic: with k1 = {"a","c"} and k2 = {"b"}, "a" is taken from k1,
                        // and "10" sorts before "9".
                        for ((entryKey, value) in p.asMap()) {
                            if (value is Set<*>) {
                                val strings = value as Set<String>
                                for (item in strings) {
                                    if (oldest != null && oldest <= item) continue
                                    oldestKeyName = entryKey.name
                                    oldestSet = strings
                                    oldest = item
                                }
                            }
                        }
                        val remaining = HashSet(oldestSet)
                        remaining.remove(oldest)
                        p[stringSetPreferencesKey(oldestKeyName)] = remaining
                        // A count of 29 triggers eviction and drops to 28 here, then returns to 29
                        // if the new id is added below, so the count stays under 30.
                        count = storedCount - 1L
                        p[HeartBeatStore.fireCountKey] = count
                    }
                    val ids = HashSet(Prefs.getOr(p, key, HashSet<String>()))
                    val added = ids.add(currentDevice)
                    p[key] = ids
                    // The count rises only when the id was not already in the set, so repeated ids
                    // do not inflate it.
                    if (added) p[HeartBeatStore.fireCountKey] = count + 1L
                    // Recording the id sends the next call with the same id down the move branch
                    // above.
                    p[HeartBeatStore.lastUsedDateKey] = currentDevice
                }
                return null
            }
            7 -> {
                arg as Offset
                // The Offset is only checked by the cast; its value is not used.
                val value = (thirdArg as MutableIntState).intValue
                (firstArg as Ref.IntRef).element = value
                (secondArg as Ref.FloatRef).element = 0.0f
                return Unit
            }
            5 -> {
                val p = arg as MutablePreferences
                val symptomDate = firstArg as String
                // Points are due only for the first entry of a day. A stored date of yesterday, or
                // blank stored symptoms, gives true; a second save on the same day over non-blank
                // symptoms gives false.
                val symptomsChanged = (p[PrefKeys.SYMPTOM_DATE] ?: "") != symptomDate || Texts.isBlankText(p[PrefKeys.SYMPTOMS_TODAY] ?: "")
                val newSymptoms = secondArg as Set<String>
                p[PrefKeys.SYMPTOMS_TODAY] = newSymptoms.joinToString("|")
                p[PrefKeys.SYMPTOM_DATE] = symptomDate
                val model = thirdArg as AppViewModel
                // Falls back to 0 when MorningRules reports that the current state has no morning
                // face.
                val latestMorningFace = if (MorningRules.hasMorningFace(model.state.value)) model.state.value.morningFace else 0
                val checkins = HistoryCodec.parseCheckIns(p[PrefKeys.CHECKIN_HISTORY] ?: "[]")
                val lastMatchingCheckin = checkins.lastOrNull { it.date == symptomDate }
                if (lastMatchingCheckin != null) {
                    // Only the last check-in with this date is rebuilt, copying every field except
                    // symptoms.
                    val updatedCheckins = HistoryCodec.parseCheckIns(p[PrefKeys.CHECKIN_HISTORY] ?: "[]")
                    val updatedCheckin = CheckIn(lastMatchingCheckin.date, lastMatchingCheckin.mood, lastMatchingCheckin.energy, lastMatchingCheckin.sleep, lastMatchingCheckin.stress, lastMatchingCheckin.note, newSymptoms, lastMatchingCheckin.intention, lastMatchingCheckin.source, lastMatchingCheckin.createdAt)
                    p[PrefKeys.CHECKIN_HISTORY] = HistoryCodec.encodeCheckIns(HistoryCodec.replaceCheckIn(updatedCheckins, updatedCheckin))
                }
                val storedDays = PrefCodec.parseSymptomHistory(p[PrefKeys.SYMPTOM_HISTORY] ?: "")
                val filteredLabels = storedDays.filter { it.date != symptomDate }
                // Commas in labels become spaces before encoding. An empty set just removes that
                // date's day, so clearing symptoms also clears the history entry.
                val completeLabels = if (newSymptoms.isEmpty()) filteredLabels else filteredLabels + SymptomDay(symptomDate, latestMorningFace, newSymptoms.map { it.replace(",", " ") }.toSet())
                p[PrefKeys.SYMPTOM_HISTORY] = PrefCodec.encodeSymptomHistory(completeLabels)
                // Returns the 5 points it added, or 0 when nothing is awarded.
                return if (symptomsChanged && newSymptoms.isNotEmpty()) { PrefCodec.addPoints(p, 5); 5 } else 0
            }
            1 -> {
                val items = arg as LazyListScope
                // Header and footer items frame the rows. The row count, keys and content types
                // all come from the same list snapshot read from firstArg.
                items.item(content = HistorySingletons.header)
                val value = (firstArg as MutableState<List<Any?>>).value
                val keyOf = HistoryKeyLambda(2)
                val size = value.size
                val key = IndexedItemLambda(1, keyOf, value)
                val contentType = IndexedItemLambda(value, 2)
                val selected = secondArg as MutableState<Any?>
                val index = thirdArg as MutableIntState
                items.items(size, key, contentType,
                    HistoryRowContent(value, selected, index))
                items.item(content = HistorySingletons.footer)
                return Unit
            }
            else -> {
                val p = thirdArg as Context
                val e = arg as Boolean
                val s = secondArg as MutableState<Boolean>
                s.value = e
                // Stores the new Boolean first. A switch to false within 500 ms of the time in
                // firstArg[0] is then taken as a cue to open the system's app notification
                // settings.
                if (!e && System.currentTimeMillis() - (firstArg as LongArray)[0] < 500) try {
                    // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the activity start
                    // from a non-activity Context.
                    p.startActivity(Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", p.getPackageName()).addFlags(0x10000000))
                } catch (e2: Throwable) {
                    // No notification settings screen available; nothing to do
                }
                return Unit
            }
        }
    }
}

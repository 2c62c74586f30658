// Names the view-model pieces call for preference edits and keys, pointed at the app's own.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.alvalio.app.data.PrefKeys
import kotlin.coroutines.Continuation

typealias PrefsKeys = PrefKeys

/** The key of the chosen gender, stored by name as onboarding stores it. */
val Prefs.GENDER: Preferences.Key<String> get() = PrefKeys.USER_GENDER

/** The key of the sanctuary's ambient volume scale (SetAmbientVolume writes it too). */
val ambientVolumeScaleKey: Preferences.Key<Float> get() = PrefKeys.SANCTUARY_AMBIENT_VOL

/** The edit blocks below are the app's DataStore edits, called without the continuation their classes take. */
fun SaveThemeMode(mode: ThemeMode): suspend (MutablePreferences) -> Unit =
    SaveThemeMode(mode, null) as suspend (MutablePreferences) -> Unit

fun StepGoalSaver(goal: Int): suspend (MutablePreferences) -> Unit =
    StepGoalSaver(goal, null) as suspend (MutablePreferences) -> Unit

fun BibleHighlightSaver(key: String, start: Int, end: Int, label: String, style: String, note: String): suspend (MutablePreferences) -> Unit =
    BibleHighlightSaver(key, start, end, label, style, note, null) as suspend (MutablePreferences) -> Unit

/** Stores the distance unit by name under DISTANCE_UNIT (read back by name at walk start). */
fun DistanceUnitEdit(unit: DistanceUnit, completion: Continuation<Unit>?): suspend (MutablePreferences) -> Unit =
    { it[PrefKeys.DISTANCE_UNIT] = unit.name }

/** Stores the church tradition by name under FAITH_TRADITION, as onboarding does. */
fun EditPreferencesLambda(tradition: Denomination): suspend (MutablePreferences) -> Unit =
    { it[PrefKeys.FAITH_TRADITION] = tradition.name }

/** Writes one string preference under the key named [key]. */
fun preferenceEdit(key: String, value: String): suspend (MutablePreferences) -> Unit =
    { it[stringPreferencesKey(key)] = value }

fun PutPreference(key: String, value: String, completion: Continuation<Unit>?): suspend (MutablePreferences) -> Unit =
    preferenceEdit(key, value)

/** The partner-sync object itself (its Java INSTANCE). */
val PartnerSync.instance: PartnerSync get() = this

/** Sends the safety outbox now, or leaves it to the outbox worker when sending fails. */
suspend fun SafetySharing.scheduleOutboxWorker() = flushOrSchedule()

/** The last [n] characters of this string (all of it when shorter). */
fun String.lastChars(n: Int): String = takeLast(n)

/** The placement block of a measure policy: MultiActionFunction's kind 13 places the placeable at (0, 0). */
fun PlacementLambda(placeable: Placeable, kind: Int): Placeable.PlacementScope.() -> Unit =
    MultiActionFunction(placeable, kind) as Placeable.PlacementScope.() -> Unit

fun BibleLastRecorder(book: String, chapter: Int): suspend (MutablePreferences) -> Unit =
    BibleLastRecorder(book, chapter, null) as suspend (MutablePreferences) -> Unit

/** The everyday symptom chips of the cycle screen. */
val CycleScreenCards.dailySymptoms: List<String> get() = unnamed.dailySymptoms

/** The prayer card's "I prayed" action (ViewModelActionRunner kind 0): the prayer list's prayed toggle. */
fun preferenceEditAction(viewModel: com.alvalio.app.data.AppViewModel, id: String) = viewModel.togglePrayerPrayed(id)

/** The prayer card's dismiss action (ViewModelActionRunner kinds 1 and 2): removes the entry. */
fun savePreferenceCoroutine(viewModel: com.alvalio.app.data.AppViewModel, id: String) = viewModel.deletePrayer(id)

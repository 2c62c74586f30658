// Names the calm check screen (CalmCheckScreenKt) calls: its reading states, the calm-check item's fields and the view-model actions that store them.
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import kotlinx.coroutines.launch

/** Where the calm check's reading surface stands: ready, measuring, a result, or a failed reading with why. */
sealed class ReadingState {
    object Idle : ReadingState()
    object Measuring : ReadingState()
    class Result(val reading: CalmReading) : ReadingState()
    class Failed(val message: String) : ReadingState()
}

/** A calm check's time, stage ("before", "after" or "check"), heart rate and beat-to-beat variability (CalmPair reads them so). */
val CalmReading.time: Long get() = atMs
val CalmReading.stage: String get() = tag
val CalmReading.bpm: Int get() = calmScore
val CalmReading.variabilityMs: Int get() = heartRate

/** The session a calm check's label names (SessionCatalog6.findSession). */
typealias PracticeLookup = BreathingLibrary

val Session.name: String get() = title

/** The profile's content mode as the calm check reads it; faith mode gives its "peace" wording. */
val UserProfile.tier: JourneyMode get() = contentMode
fun JourneyMode.isAuto(): Boolean = isFaith

/** The text of a pill button, on pillBackground. */
val pillText: Color @Composable get() = AppColors.textPrimary

/** A glass card edged in border; clickEffect gives it the raised look. */
@Composable
fun GlassCard(border: Color, clickEffect: Boolean, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    GlassCard(modifier, borderColor = border, elevated = clickEffect, content = content)

/** Stores a calm check with the earlier ones (CalmChecksSaver). */
@Suppress("UNCHECKED_CAST")
fun AppViewModel.addCalmCheck(reading: CalmReading) {
    viewModelScope.launch { dataStore.edit(CalmChecksSaver(reading, null) as suspend (MutablePreferences) -> Unit) }
}

/** Deletes every stored calm check. */
fun AppViewModel.clearCalmChecks() {
    viewModelScope.launch { dataStore.edit { it.remove(PrefKeys.CALM_CHECKS) } }
}

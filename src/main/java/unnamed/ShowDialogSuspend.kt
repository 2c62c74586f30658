package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/** Calls [loadTemperatures] with the given context, callback and state. */
suspend fun ShowDialogSuspend(phrase: Context, action: (List<TemperatureReading>, List<Pair<String, Double>>) -> Unit, captchaPending: MutableState<Set<String>?>) {
  // The arguments are forwarded unchanged, and nothing else happens here.
  loadTemperatures(phrase, action, captchaPending)
}

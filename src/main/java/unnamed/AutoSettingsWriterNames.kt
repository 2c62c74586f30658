// The suspend call form of AutoSettingsWriter (a Java suspend lambda) that OnboardingCoroutine makes inside a preferences edit.
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Writes the three auto flags into [prefs], passing the caller's continuation to the lambda. */
suspend fun AutoSettingsWriter.invoke(prefs: MutablePreferences) {
    suspendCoroutineUninterceptedOrReturn<Any?> { cont -> invoke(prefs, cont) }
}

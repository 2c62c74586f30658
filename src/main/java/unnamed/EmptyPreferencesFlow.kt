/*
 * Emits empty Preferences to the collector and ignores the error e, so a failed read looks like a
 * store with no keys.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun EmptyPreferencesFlow(collector: FlowCollector<Preferences>, e: Throwable): Unit {
    collector.emit(emptyPreferences())
}

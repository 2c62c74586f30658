/*
 * Holds a Preferences DataStore named after fileName that is first migrated from the
 * SharedPreferences file of the same name, and offers a blocking edit on it.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking

class PreferencesRepository(
    context: Context,
    internal val fileName: String
) {
    internal val localTransaction = ThreadLocal<Any>()

    /**
     * The preferencesDataStore delegate is read through getValue with this property as the key. A
     * corrupt file raises AppException instead of being replaced with new data.
     */
    val dataStore: DataStore<Preferences> = preferencesDataStore(
        name = fileName,
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = { ex ->
                throw AppException("Failed to migrate $fileName: $ex")
            }
        ),
        produceMigrations = { context ->
            listOf(SharedPreferencesMigration(context, fileName))
        }
    ).getValue(context, ::dataStore)

    /**
     * Blocks the calling thread until the edit is committed. If action throws, the exception
     * reaches the caller and no change is written.
     */
    fun runBlockingAction(action: (MutablePreferences) -> Unit) {
        runBlocking { dataStore.edit { action(it) } }
    }
}

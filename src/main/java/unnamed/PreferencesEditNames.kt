package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** Kotlin callers hand DataStore.edit a compiled edit block (a SuspendLambda of the preferences). */
@Suppress("UNCHECKED_CAST")
suspend fun DataStore<Preferences>.edit(transform: TwoArgSuspendFunction): Preferences =
    edit(transform as suspend (MutablePreferences) -> Unit)

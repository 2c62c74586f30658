/*
 * Applies a preference change through the repository's dataStore and uses the localTransaction
 * flag to reject an edit started from inside another edit's block.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

private suspend fun PreferencesRepository.edit(
    block: MutablePreferences.() -> Unit,
): Preferences {
    // localTransaction is a mini-lock that prevents reentrancy in the edit callback.
    check(localTransaction.get() != true) {
        "Don't call JavaDataStorage.edit() from within an existing edit() callback.\n" +
            "This causes deadlocks, and is generally indicative of a code smell.\n" +
            "Instead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
    }

    return dataStore.edit {
        localTransaction.set(true)
        try {
            block(it)
        } finally {
            // Cleared in finally so a block that throws does not leave every later edit rejected
            // by the check.
            localTransaction.set(false)
        }
    }
}

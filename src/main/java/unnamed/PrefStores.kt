package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/*
 * The names the app's files reach its preferences files by. The main file, "alvalio_prefs", holds
 * the entries PrefKeys name; each file is opened once through DataStores.
 */

/** The main preferences file. */
val Context.dataStore: DataStore<Preferences>
    get() = DataStores.alvaLio(this)

/** The main preferences file, where the step counts and ledgers live. */
val Context.stepPrefs: DataStore<Preferences>
    get() = DataStores.alvaLio(this)

fun Context.getDataStore(name: String): DataStore<Preferences> = DataStores.getDataStore(this, name)

fun namedDataStore(context: Context, name: String): DataStore<Preferences> = DataStores.getDataStore(context, name)

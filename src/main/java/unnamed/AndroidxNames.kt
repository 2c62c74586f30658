package unnamed

import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import java.io.File
import kotlinx.coroutines.CoroutineScope

// Names under which the app's files call AndroidX: DataStore and Navigation.

/**
 * The app's Preferences DataStores by file name (under files/datastore). Each file is opened once
 * per process: DataStore refuses a second active instance on the same file.
 */
object DataStores {
    private val stores = HashMap<String, DataStore<Preferences>>()

    fun getDataStore(context: Context, name: String): DataStore<Preferences> = synchronized(stores) {
        stores.getOrPut(name) {
            val appContext = context.applicationContext
            PreferenceDataStoreFactory.create(produceFile = { appContext.preferencesDataStoreFile(name) })
        }
    }

    fun get(context: Context, name: String): DataStore<Preferences> = getDataStore(context, name)

    fun named(context: Context, name: String): DataStore<Preferences> = getDataStore(context, name)

    fun forName(context: Context, name: String): DataStore<Preferences> = getDataStore(context, name)

    /** The main preferences file, "alvalio_prefs". */
    fun alvaLio(context: Context): DataStore<Preferences> = getDataStore(context, "alvalio_prefs")

    /** A DataStore of [T] in the file [produceFile] gives, with no migrations. */
    fun <T> create(
        serializer: Serializer<T>,
        corruptionHandler: ReplaceFileCorruptionHandler<T>?,
        scope: CoroutineScope,
        produceFile: () -> File,
    ): DataStore<T> = DataStoreFactory.create(serializer, corruptionHandler, emptyList(), scope, produceFile)
}

typealias DataStoreProvider = DataStores
typealias PrefsStore = DataStores
typealias PreferenceStores = DataStores

fun dataStore(context: Context, name: String): DataStore<Preferences> = DataStores.getDataStore(context, name)

@JvmName("dataStoreOf")
fun Context.dataStore(name: String): DataStore<Preferences> = DataStores.getDataStore(this, name)

fun preferencesStore(context: Context, name: String): DataStore<Preferences> = DataStores.getDataStore(context, name)

/**
 * Adds a composable destination for [route]. [content] is a compiled route body taking the
 * AnimatedContentScope, the back stack entry, the composer and the changed flags. As in the
 * default-argument form of composable(), bit 1 of [defaults] set means [arguments] was left out.
 */
fun NavGraphBuilder.addDestination(
    route: String,
    arguments: List<NamedNavArgument>?,
    content: ComposableLambda,
    defaults: Int,
) {
    composable(route, if (defaults and 2 != 0) emptyList() else arguments.orEmpty()) { entry ->
        content.invoke(this, entry, currentComposer, 0)
    }
}

/** A named navigation argument for this name, set up by [builder]. */
fun String.createStateProperty(builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    navArgument(this, builder)

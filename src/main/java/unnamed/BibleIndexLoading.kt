package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The list of translations: the cached one, else the server's index (saved to index.json), else
 * the saved index.json, else the built-in list; BibleIndexLoader does the work on the IO dispatcher.
 */
@Suppress("UNCHECKED_CAST")
suspend fun BibleRepository.loadIndex(context: Context): List<Translation> =
    withContext(Dispatchers.IO, BibleIndexLoader(context, null) as suspend CoroutineScope.() -> List<Translation>)

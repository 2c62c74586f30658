// The verse search as a call in the caller's coroutine.
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The verse search of [source] for the words in [query] (TextSearchTask's hits), as a call in the caller's coroutine. */
@Suppress("UNCHECKED_CAST")
fun TextSearchTask(source: BookIndex, query: MutableState<String>): suspend () -> List<Any?> = {
    coroutineScope { (TextSearchTask(source, query, null) as suspend CoroutineScope.() -> Any?).invoke(this) as List<Any?> }
}

/*
 * Keeps every fetch input and passes them all, unchanged and in order, to a new
 * StatusFetchCoroutine each time produce runs inside a produceState block.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Sets the produced state to the result of the fetch, run on the default dispatcher. */
class SceneStateProducer(
    private val context: Context,
    private val key: String,
    private val source: AppState,
    private val secondKey: String,
    private val config: (Any?) -> Any?,
    private val stateA: State<Any?>,
    private val stateB: State<Any?>,
    private val stateC: State<Any?>
) {
    suspend fun ProduceStateScope<Any?>.produce() {
        // The value is set only after the fetch returns, back on the caller's context; if the
        // fetch throws, the value is left as it was.
        value = withContext(Dispatchers.Default) {
            StatusFetchCoroutine(context, key, source, secondKey, config, stateA, stateB, stateC).fetch()
        }
    }
}

/*
 * Runs a debounced text search. It clears the results, then, when no book reference is set and the
 * trimmed query has at least two characters, waits 300 ms and searches on the Default dispatcher.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SearchLoader(
    private val query: BookRef?,
    private val resultState: MutableState<List<Any?>?>,
    private val queryState: MutableState<String>,
    private val searcher: BookIndex
) {
    suspend operator fun invoke() {
        // Clearing first means a short query or a set reference leaves the result null.
        resultState.value = null

        if (queryState.value.trim().length >= 2 && query == null) {
            delay(300L)

            val computed = withContext(Dispatchers.Default) {
                TextSearchTask(searcher, queryState)()
            }

            resultState.value = computed
        }
    }
}

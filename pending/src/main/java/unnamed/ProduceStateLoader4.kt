/*
 * Calls oneInNOrSlogan with the stored app state and context on the Default dispatcher, then
 * publishes its result as the produced state's value.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProduceStateLoader4(
    private val context: Context,
    private val store: AppState,
) {
    suspend fun ProduceStateScope<Any?>.invoke() {
        val result = withContext(Dispatchers.Default) { oneInNOrSlogan(store, context) }
        value = result
    }
}

/*
 * Runs loadValue on the Default dispatcher, off the calling thread, and publishes its result as
 * this produced state's value.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProduceStateScope<Any?>.backgroundLoadCoroutine(context : Context, state : AppState) {
     value = withContext(Dispatchers.Default) {
        loadValue(state, context)
    }
}

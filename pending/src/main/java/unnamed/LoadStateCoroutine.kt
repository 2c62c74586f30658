/*
 * Runs WalkFileLoader with context and source on the IO dispatcher inside a produceState producer,
 * then assigns its result to value, so the state changes once, after loading finishes.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a value for [context] and [source] on the IO dispatcher and publishes it as the produced state.
 */
class LoadStateCoroutine(
    private val context: Context,
    private val source: String
) {
    suspend fun ProduceStateScope<Any?>.invoke() {
        value = withContext(Dispatchers.IO, WalkFileLoader(null, context, source))
    }
}

/*
 * Loads a value on the IO dispatcher and publishes it as the produced Compose state.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProduceStateScope<Any?>.ProduceStateLoader3(context: Context, key: String) {
    value = withContext(Dispatchers.IO, WalkLoader(null, context, key))
}

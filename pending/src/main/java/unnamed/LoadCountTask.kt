/*
 * Sets the loading flag, runs DailyLogCoroutine on the IO dispatcher, and stores its Int result
 * before clearing the flag.
 */
package unnamed

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadCountTask(
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val countState: MutableState<Int>
) {
    @Suppress("unused")
    suspend operator fun invoke() {
        CountScreen.setLoading(loading, true)
        val loaded = withContext(Dispatchers.IO, DailyLogCoroutine(context, null)) as Int?
        countState.value = loaded ?: countState.value
        CountScreen.setLoading(loading, false)
    }
}

/*
 * When delayed is true, waits 1100 ms, refreshes the model, then runs the callback; otherwise
 * returns at once.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.delay

suspend fun delayedCallback(delayed: Boolean, model: AppViewModel, callback: Function0<Unit>) {
    if (!delayed) return
    delay(1100L)
    model.refresh()
    callback.invoke()
}

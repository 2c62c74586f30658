/*
 * Suspends until AppEvents.readyState holds a value accepted by StatePredicate(2, null), then
 * collects AppEvents.events through an EventCollector that shares a fresh Ref holder and the
 * context. Collecting a SharedFlow never completes normally, hence Nothing.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

class AppEventsCollector(val context: Context) : suspend (CoroutineScope) -> Nothing {

    override suspend fun invoke(scope: CoroutineScope): Nothing {
        // waits for the first matching state, then collects events forever
        val ready: StateFlow<Any?> = AppEvents.readyState
        val predicate = StatePredicate(2, null)
        ready.first(predicate)
        val holder = Ref.ObjectRef<Any?>()
        val events: SharedFlow<Any?> = AppEvents.events
        val collector = EventCollector(6, holder, context)
        events.collect(collector)
    }
}

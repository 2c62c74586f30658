package unnamed

import kotlinx.coroutines.CoroutineScope

class FlowCollectJob(
    private val holder: EntryHolder,
    private val eventsCollector: EventCollector
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the entry is not a RoomEntry.
        val flow = (holder.entry as RoomEntry).eventBus.sharedFlow
        // A shared flow never completes, so this collects until the job is cancelled
        flow.collect(EventForwarder(eventsCollector, 1))
    }
}

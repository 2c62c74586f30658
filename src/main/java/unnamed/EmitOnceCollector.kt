/*
 * Emits one RestoreRequestEvent into the billing manager's _events flow.
 */
package unnamed

class EmitOnceCollector(private val owner: BillingManager) {
    suspend fun emitOnce() {
        owner._events.emit(RestoreRequestEvent)
    }
}

/*
 * Re-emits each event collected from client.events through client.emit, suspending until that flow
 * completes.
 */
package unnamed

suspend fun CollectFlowCoroutine(client: ServiceClient2) {
    client.events.collect { event ->
        client.emit(event)
    }
}

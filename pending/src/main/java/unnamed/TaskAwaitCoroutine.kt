/*
 * Builds a fixed request, hands it to client.c and suspends until its task completes.
 */
package unnamed

import kotlinx.coroutines.tasks.await

suspend fun awaitTask(client: I60): Any? {
    val request = SheetAnimationTask.create()
    request.callback = KeystoreLibraryParts.KIND_FOUR
    request.pendingState = 2414
    return client.c(0, request.build()).await()
}

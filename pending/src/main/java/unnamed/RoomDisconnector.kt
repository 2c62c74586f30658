/*
 * Tears down a room connection while holding the room's mutex, and does nothing if the state is
 * already DISCONNECTED.
 */
package unnamed

import kotlinx.coroutines.cancel

class RoomDisconnector(private val roomRef: ApiClient, private val optionsRef: RoomOptions) {
    suspend operator fun invoke() {
        val stateLock = roomRef.mutex
        stateLock.lock(null)
        try {
            // Because the state is checked while holding the mutex, a second caller waiting on the
            // lock sees DISCONNECTED and skips the teardown.
            if (roomRef.state() != ConnectionState.DISCONNECTED) {
                roomRef.pendingWork.clear()
                roomRef.active = false
                roomRef.updateState(ConnectionState.DISCONNECTED)
                ApiClient.releaseResources(roomRef)
                roomRef.signalClient.e("Normal Closure")
                roomRef.transport.close()
                // Waits for the job started with the options and roomRef.scope to finish before
                // cancelling that scope.
                roomRef.eventRunner.run(BoundKeyHolder(optionsRef), roomRef.scope).join()
                roomRef.scope.cancel()
            }
        } finally {
            stateLock.unlock(null)
        }
    }
}

/*
 * Its only action, when run, is scheduling the outbox worker.
 */
package unnamed

class SyncTriggerJob {
    suspend fun run() {
        SafetySharing.scheduleOutboxWorker()
    }
}

package unnamed

/**
 * Sends a fresh reset request through the client.
 */
private suspend fun stateResetJob(owner: ApiClient, listener: ResetListener) {
    // A new ResetRequest is built on every call and is never reused.
    owner.reset(ResetRequest())
}

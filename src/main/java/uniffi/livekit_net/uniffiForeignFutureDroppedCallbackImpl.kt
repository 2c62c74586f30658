/*
 * Cancels the coroutine behind a foreign future that Rust drops.
 */
package uniffi.livekit_net

public object uniffiForeignFutureDroppedCallbackImpl: UniffiForeignFutureDroppedCallback {
    override fun callback(handle: Long) {
        UniffiRustCalls.jobHandles.remove(handle).let {
            // The entry has already been removed, so a job that has finished is only forgotten,
            // not cancelled.
            if (!it.isCompleted) {
                it.cancel()
            }
        }
    }
}

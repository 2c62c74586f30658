package unnamed

/**
 * Collecting a SharedFlow never completes normally; only cancellation or an error ends this.
 */
private suspend fun sharedFlowCollector2(owner: ApiClient): Nothing {
    owner.stateHolder.flow.collect(RoomEventCollector(owner, 0))
}

package unnamed

/** Collects every state change of [channel] into a collector owned by [monitor]; never returns. */
internal suspend fun collectState(channel: ObservableDataChannel, monitor: DataChannelMonitor) {
    // A single collector instance receives every emitted state; this suspends while collection
    // continues.
    propertyFlow(channel::state).collect(DataChannelStateCollector(monitor))
}

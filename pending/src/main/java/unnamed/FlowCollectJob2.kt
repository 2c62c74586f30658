package unnamed

import kotlinx.coroutines.flow.SharedFlow

// Collecting a shared flow never completes, so this job runs until cancelled.
internal suspend fun flowCollectJob2(api: ApiClient) {
    // The same collector instance receives every state value the shared flow emits.
    api.partnerState.state.flow.collect(RoomEventCollector(api, 3))
}

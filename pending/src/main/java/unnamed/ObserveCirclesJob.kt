package unnamed

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

suspend fun observeCircles() {
    // Wait until ready, then follow debounced changes of the enabled features.
    authReady.first { it }
    // Sets compare by content, so auth updates that leave both flags unchanged are dropped.
    authState.map { auth ->
            buildSet {
                if (auth.contraceptionCircles) add("contraception")
                if (auth.communityGroups) add("reflection")
            }
        }
        .distinctUntilChanged().debounce(1500).collect(CircleFeatureCollector)
}

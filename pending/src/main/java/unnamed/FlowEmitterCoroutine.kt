/*
 * Emits into a collector the flow that matches one upstream value, chosen by kind: a watcher flow
 * for a user document, a muted-flag pair for a media state, track pairs for a map of media states,
 * or a safety UI state for a session. Each branch casts input to its own type, so an input that
 * doesn't match the kind throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Switches the collector over to a flow derived from the latest upstream value; [kind] selects the derivation.
 */
class FlowEmitterCoroutine(private val kind: Int) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, input: Any?) {
        when (kind) {
            0 -> {
                val d = input as PublicUserDoc
                collector.emitAll(flow(PremiumExpiryWatcher(d, null)))
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val d = input as Pair<MediaState?, TrackHandle>
                val mx = d.first
                val tx = d.second
                // With no media state there is nothing to observe, so a single pair of false and
                // the track handle is emitted.
                if (mx == null) {
                    collector.emitAll(flowOf(Pair(false, tx)))
                } else {
                    val flow = propertyStateFlow(mx::muted)
                    val transformed = flow.map { muted ->
                        Pair(muted, tx)
                    }
                    collector.emitAll(transformed)
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val map = input as Map<Any, MediaState>
                if (map.isEmpty()) {
                    collector.emitAll(flowOf(emptyList<Any?>()))
                } else {
                    // Each media state becomes a flow of (state, track) pairs. combine emits a
                    // list only after every flow has emitted at least once, then again on any
                    // change, in the map's value order.
                    val flows = map.values.map { mx ->
                        val flowTrack = propertyStateFlow(mx::track)
                        flowTrack.map { track -> mx to track }
                    }
                    val combined = combine(flows) { result ->
                        result.toList()
                    }
                    collector.emitAll(combined)
                }
            }
            else -> {
                val d = input as SafetySession
                val user = d.user
                val loadError = d.error
                // The load error is checked before the user, so a non-empty error wins even when a
                // user is present. Both early cases emit one loaded state.
                if (loadError.isNotEmpty()) {
                    collector.emitAll(flowOf(SafetyUiState(loaded = true, error = loadError)))
                } else if (user == null) {
                    collector.emitAll(flowOf(SafetyUiState(loaded = true)))
                } else {
                    val listeners = SafetyListeners
                    val uid = user.uid
                    // The three listener flows keyed by the user's uid are merged, and
                    // SafetyStateCombiner builds each emitted state from the latest value of all
                    // three.
                    collector.emitAll(
                        combine(
                            callbackFlow(CircleListener(uid, null)),
                            callbackFlow(UserWalksListener(uid, null)),
                            callbackFlow(UserAlertsListener(uid, null)),
                            SafetyStateCombiner(user, null)
                        )
                    )
                }
            }
        }
    }
}

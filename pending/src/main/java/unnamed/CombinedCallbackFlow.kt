package unnamed

import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Turns the sources that match [criteria] into callback flows, combines them into one
 * de-duplicated flow and hands each value to [sink].
 */
internal suspend fun combineCallbackFlows(
    sources: SourceRegistry,
    criteria: MatchCriteria,
    sink: ChangeSink
) {
    val flows = sources.sources
        .filter { it.matches(criteria) }
        .map { source -> callbackFlow { source.listen(this) } }

    // Consecutive equal values are dropped, so the sink sees only changes. collect suspends until
    // the combined flow completes.
    CombinedFlow(flows.toList().toTypedArray(), 1).distinctUntilChanged()
        .collect { sink.onChanged(criteria, it) }
}

/*
 * Forwards a time range and a type set to `MetricQueries.collectNormalMetricQuery` and returns its
 * result.
 */
package unnamed

import java.time.Instant

suspend fun collectRange(
    vault:     HistoryRepository2,
    from:      Instant,
    until:    Instant,
    allTypes: Set<Any?>
) = MetricQueries.collectNormalMetricQuery(vault, from, until, allTypes)

/*
 * Builds per-period and whole-range aggregates over several record types. It splits the requested
 * metrics into one request per type, reads each type's records page by page and feeds them to an
 * aggregator chosen for that type. collectAndAggregate is the shared engine: it turns paged
 * repository reads into a cold flow, drains the flow into the aggregator, then reads the
 * aggregator's result. aggregateByType combines the per-type period lists and merges entries that
 * share a start time. aggregateWithFallback folds the per-type totals into one AggregateValues.
 * Both functions walk recordTypes in declaration order, so queries and merges follow that order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.time.LocalDateTime
import kotlin.reflect.KClass

/**
 * These are the five record types that both aggregation functions split metrics across. setOf
 * keeps insertion order, which fixes the order in which groups are queried and merged, and each
 * entry needs a matching when branch below.
 */
val recordTypes: Set<KClass<*>> = setOf(
    DirectRangeRecord::class,
    FirstSeriesRecord::class,
    AccumulatedRecord::class,
    SecondSeriesRecord::class,
    ThirdSeriesRecord::class
)

/**
 * Reads every record for the request and returns whatever the given aggregator produces, and the
 * caller casts that result to the shape it expects. No read happens until the flow is collected,
 * and result() is read only after collection has finished.
 */
suspend fun collectAndAggregate(
    repository: HistoryRepository2,
    request: QueryRequest,
    aggregator: ResultAggregator
): Any? {
    // Pages through all records matching the request
    val records: Flow<Any?> = flow {
        // A null token asks for the first page. Each later request copies the caller's type,
        // range, origins and page size and swaps in the token from the previous page.
        var pageToken: Long? = null
        do {
            val page = repository.readRecords(
                QueryRequest(
                    recordType = request.recordType,
                    timeRange = request.timeRange,
                    dataOrigins = request.dataOrigins,
                    pageSize = request.pageSize,
                    pageToken = pageToken
                )
            )
            for (record in page.records) {
                emit(record)
            }
            // The loop stops only once the repository returns a null token, so an empty first page
            // with no token ends after a single read.
            pageToken = page.pageToken
        } while (pageToken != null)
    }
    // Collecting here is what runs the paging loop above, handing each emitted record, in page
    // order, to the collector that wraps the aggregator.
    val collector = AggregatorCollector(aggregator, 3)
    records.collect(collector)
    return aggregator.result()
}

/**
 * Splits a period request by record type, aggregates each non-empty group into per-period values
 * and returns one combined list sorted by SortComparator(22). A metric that no type filter accepts
 * is dropped, and if none match, the result is an empty list.
 */
suspend fun aggregateByType(
    repository: HistoryRepositoryImpl,
    periodRequest: PeriodAggregationRequest
): Any? {
    val periodResults = mutableListOf<Any?>()

    // Group filter by record type
    val typeGroups = mutableMapOf<KClass<*>, PeriodAggregationRequest>()

    for (type in recordTypes) {
        val matchesType = RecordTypeFilter(type, 0)
        // Each group keeps the request's range, period and origins, but only the metrics that this
        // type's filter accepts.
        val filteredMetrics = periodRequest.metrics.filter { matchesType(it) }.toSet()
        typeGroups[type] = PeriodAggregationRequest(
            metrics = filteredMetrics,
            timeRange = periodRequest.timeRange,
            period = periodRequest.period,
            dataOrigins = periodRequest.dataOrigins
        )
    }

    // Filter out empty type filters
    val activeGroups = typeGroups.filterValues { it.metrics.isNotEmpty() }

    for ((type, group) in activeGroups) {
        // Every recordTypes entry has a branch here, so the else throws only if recordTypes gains
        // a type without one.
        when (type) {
            DirectRangeRecord::class -> {
                // The direct-range query uses the group's time range as given, while the other
                // four types query with TimeRanges.toQueryRange. All five bucket their results
                // into TimeRanges.toPeriodRange.
                val periodRange = TimeRanges.toPeriodRange(group.timeRange)
                val query = QueryRequest(
                    recordType = DirectRangeRecord::class,
                    timeRange = group.timeRange,
                    dataOrigins = group.dataOrigins
                )
                val result = collectAndAggregate(
                    repository = repository,
                    request = query,
                    aggregator = PeriodResultAggregator(periodRange, group.period, PeriodRecordMapper(group, 0))
                )
                // The period aggregator's result must be a List, or this cast fails with
                // ClassCastException.
                periodResults.addAll(result as List<*>)
            }
            FirstSeriesRecord::class -> {
                val periodRange = TimeRanges.toPeriodRange(group.timeRange)
                val queryRange = TimeRanges.toQueryRange(group.timeRange)
                val query = QueryRequest(
                    recordType = FirstSeriesRecord::class,
                    timeRange = queryRange,
                    dataOrigins = group.dataOrigins
                )
                val result = collectAndAggregate(
                    repository = repository,
                    request = query,
                    aggregator = PeriodResultAggregator(periodRange, group.period, PeriodRecordMapper(group, 1))
                )
                periodResults.addAll(result as List<*>)
            }
            // Accumulated records use the shared AccumulatedRecordMapper.INSTANCE rather than a
            // mapper built from the group.
            AccumulatedRecord::class -> {
                val periodRange = TimeRanges.toPeriodRange(group.timeRange)
                val queryRange = TimeRanges.toQueryRange(group.timeRange)
                val query = QueryRequest(
                    recordType = AccumulatedRecord::class,
                    timeRange = queryRange,
                    dataOrigins = group.dataOrigins
                )
                val result = collectAndAggregate(
                    repository = repository,
                    request = query,
                    aggregator = PeriodResultAggregator(periodRange, group.period, AccumulatedRecordMapper.INSTANCE)
                )
                periodResults.addAll(result as List<*>)
            }
            SecondSeriesRecord::class -> {
                val periodRange = TimeRanges.toPeriodRange(group.timeRange)
                val queryRange = TimeRanges.toQueryRange(group.timeRange)
                val query = QueryRequest(
                    recordType = SecondSeriesRecord::class,
                    timeRange = queryRange,
                    dataOrigins = group.dataOrigins
                )
                val result = collectAndAggregate(
                    repository = repository,
                    request = query,
                    aggregator = PeriodResultAggregator(periodRange, group.period, PeriodRecordMapper(group, 2))
                )
                periodResults.addAll(result as List<*>)
            }
            ThirdSeriesRecord::class -> {
                val periodRange = TimeRanges.toPeriodRange(group.timeRange)
                val queryRange = TimeRanges.toQueryRange(group.timeRange)
                val query = QueryRequest(
                    recordType = ThirdSeriesRecord::class,
                    timeRange = queryRange,
                    dataOrigins = group.dataOrigins
                )
                val result = collectAndAggregate(
                    repository = repository,
                    request = query,
                    aggregator = PeriodResultAggregator(periodRange, group.period, PeriodRecordMapper(group, 3))
                )
                periodResults.addAll(result as List<*>)
            }
            else -> throw IllegalStateException("Invalid record type for aggregation fallback: $type")
        }
    }

    // Results sharing a start time are merged into one
    val byTime = mutableMapOf<LocalDateTime, PeriodAggregateValues>()
    // Each item must be a PeriodAggregateValues. For example, if two types both yield a period
    // starting at 10:00, they end up as one entry: the earlier entry's values are merged with the
    // later one's, and the earlier entry's start and end times are kept.
    for (item in periodResults) {
        val periodValues = item as PeriodAggregateValues
        val existing = byTime[periodValues.startTime]
        byTime[periodValues.startTime] = if (existing != null) {
            PeriodAggregateValues(existing.values.merge(periodValues.values), existing.startTime, existing.endTime)
        } else {
            periodValues
        }
    }
    return byTime.values.sortedWith(SortComparator(22))
}

/**
 * Totals each non-empty type group over the whole range and folds the totals into one
 * AggregateValues, in recordTypes order. With no matching metrics, it returns an AggregateValues
 * of two empty maps and an empty set rather than null.
 */
suspend fun aggregateWithFallback(
    repository: HistoryRepositoryImpl,
    totalRequest: TotalAggregationRequest
): AggregateValues {
    val results = mutableListOf<AggregateValues>()

    val typeGroups = mutableMapOf<KClass<*>, TotalAggregationRequest>()
    for (type in recordTypes) {
        // This is the same split as in aggregateByType, except that RecordTypeFilter is built with
        // 1 instead of 0 and the groups carry no period.
        val matchesType = RecordTypeFilter(type, 1)
        val filteredMetrics = totalRequest.metrics.filter { matchesType(it) }.toSet()
        typeGroups[type] = TotalAggregationRequest(
            metrics = filteredMetrics,
            timeRange = totalRequest.timeRange,
            dataOrigins = totalRequest.dataOrigins
        )
    }

    val activeGroups = typeGroups.filterValues { it.metrics.isNotEmpty() }

    for ((type, group) in activeGroups) {
        when (type) {
            DirectRangeRecord::class -> {
                val query = QueryRequest(
                    recordType = DirectRangeRecord::class,
                    timeRange = group.timeRange,
                    dataOrigins = group.dataOrigins
                )
                // Every branch builds TotalResultAggregator with 28, the total range and false,
                // and only the last argument differs by type. Only the direct-range query skips
                // toQueryRange.
                val result = collectAndAggregate(
                    repository = repository,
                    request = query,
                    aggregator = TotalResultAggregator(
                        28, TimeRanges.toTotalRange(group.timeRange), false, DirectRangeAggregation(group.metrics)
                    )
                )
                results.add(result as AggregateValues)
            }
            FirstSeriesRecord::class -> {
                val totalRange = TimeRanges.toTotalRange(group.timeRange)
                val query = QueryRequest(
                    recordType = FirstSeriesRecord::class,
                    timeRange = TimeRanges.toQueryRange(group.timeRange),
                    dataOrigins = group.dataOrigins
                )
                val aggregator = TotalResultAggregator(
                    28, totalRange, false, SeriesAggregation(FirstSeriesRecord::class, group.metrics, totalRange)
                )
                val result = collectAndAggregate(repository = repository, request = query, aggregator = aggregator)
                results.add(result as AggregateValues)
            }
            AccumulatedRecord::class -> {
                val totalRange = TimeRanges.toTotalRange(group.timeRange)
                val query = QueryRequest(
                    recordType = AccumulatedRecord::class,
                    timeRange = TimeRanges.toQueryRange(group.timeRange),
                    dataOrigins = group.dataOrigins
                )
                // Accumulated totals receive only the range, not the group's metrics.
                val aggregator = TotalResultAggregator(28, totalRange, false, AccumulatedAggregation(totalRange))
                val result = collectAndAggregate(repository = repository, request = query, aggregator = aggregator)
                results.add(result as AggregateValues)
            }
            SecondSeriesRecord::class -> {
                val totalRange = TimeRanges.toTotalRange(group.timeRange)
                val query = QueryRequest(
                    recordType = SecondSeriesRecord::class,
                    timeRange = TimeRanges.toQueryRange(group.timeRange),
                    dataOrigins = group.dataOrigins
                )
                val aggregator = TotalResultAggregator(
                    28, totalRange, false, SeriesAggregation(SecondSeriesRecord::class, group.metrics, totalRange)
                )
                val result = collectAndAggregate(repository = repository, request = query, aggregator = aggregator)
                results.add(result as AggregateValues)
            }
            ThirdSeriesRecord::class -> {
                val totalRange = TimeRanges.toTotalRange(group.timeRange)
                val query = QueryRequest(
                    recordType = ThirdSeriesRecord::class,
                    timeRange = TimeRanges.toQueryRange(group.timeRange),
                    dataOrigins = group.dataOrigins
                )
                val aggregator = TotalResultAggregator(
                    28, totalRange, false, SeriesAggregation(ThirdSeriesRecord::class, group.metrics, totalRange)
                )
                val result = collectAndAggregate(repository = repository, request = query, aggregator = aggregator)
                results.add(result as AggregateValues)
            }
            else -> throw IllegalStateException("Invalid record type for aggregation fallback: $type")
        }
    }

    var merged: AggregateValues? = null
    for (result in results) {
        // This is a left fold: with results A, B and C the value is A.merge(B).merge(C), so the
        // first type's values are the receiver of every merge.
        merged = if (merged != null) {
            merged.merge(result)
        } else {
            result
        }
    }
    return merged ?: AggregateValues(emptyMap(), emptyMap(), emptySet())
}

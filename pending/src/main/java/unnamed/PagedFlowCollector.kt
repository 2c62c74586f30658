/*
 * Emits each page from fetchPage in turn, putting the previous page's cursor into the next query,
 * until a page comes back with a null cursor.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun PagedFlowCollector(
    initialQuery: QueryRequest,
    repository: HistoryRepository2,
    collector: FlowCollector<List<Any>>,
) {
    var query = initialQuery
    var pageResult = repository.fetchPage(query)
    collector.emit(pageResult.items)

    while (pageResult.cursor != null) {
        query = query.copy(cursor = pageResult.cursor)
        pageResult = repository.fetchPage(query)
        collector.emit(pageResult.items)
    }
}

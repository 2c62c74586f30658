/*
 * Builds a platform read-records request from a QueryRequest and suspends until ReadCallback
 * resumes the continuation. The record class is resolved first. Then the time range, page size,
 * origins and either the cursor or the fallback time go onto the builder, and the built request is
 * sent through the manager on the reader's executor.
 */
package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun healthRecordReader(reader: RecordReaderSource, request: QueryRequest): Any? = suspendCancellableCoroutine { continuation ->
    val manager = reader.manager
    ensureHealthConnectApi()
    val extensionAvailable = isRecordTypeExtensionAvailable()

    // The primary table is consulted only when the extension check passes; otherwise only the
    // fallback table can supply the class.
    val recordType = if (extensionAvailable) {
        RecordTypes.primary[request.type]
    } else {
        null
    }
    // If neither table knows the type, the call fails with IllegalArgumentException before any
    // builder is created.
    val resolvedClass = recordType
        ?: RecordTypes.fallback[request.type]
        ?: throw IllegalArgumentException("Unsupported record type ${request.type}")

    val builder = readRecordsBuilder(resolvedClass)
        .setTimeRangeFilter(toPlatformTimeRangeFilter(request.timeRange))
        .setPageSize(request.pageSize)

    for (origin in request.origins) {
        val originBuilder = newDataOriginBuilder()
        setOriginPackage(originBuilder, origin.value)
        applyDataOrigin(builder, originBuilder.build())
    }

    val cursor = request.cursor
    // The cursor and the fallback time are exclusive: when a cursor is present, fallbackTime is
    // ignored.
    if (cursor != null) {
        applyCursor(builder, cursor.toLong())
    } else {
        applyTimeFallback(builder, request.fallbackTime)
    }

    val builtRequest = builder.build()
    val callback = ReadCallback(continuation)
    manager.readRecords(builtRequest, reader.executor, callback)
}

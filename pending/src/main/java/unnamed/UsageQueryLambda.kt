package unnamed

import java.time.Instant

/** Aggregates the metric [Bl0.g] over the range from [start] to [end]. */
internal suspend fun usageQuery(repository: uj0, start: Instant, end: Instant): Any? {
    val metrics = setOf(Bl0.g)
    // Throws IllegalArgumentException when start equals or follows end.
    require(start.isBefore(end)) { "end time needs be after start time" }
    val request = u5(metrics, Kv1(start, end, null, null))
    return repository.a(request).a(Bl0.g)
}

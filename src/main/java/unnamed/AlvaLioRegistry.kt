package unnamed

/**
 * Plan overrides for the plan-gated features, by AiQuota name: [freeSet] names features open to
 * everyone, [paidSet] names features that need a plan even where they are usually free. Cached in
 * the "plan_overrides" preferences and refreshed from the server at start.
 */
object AlvaLioRegistry {
    @JvmField
    @Volatile
    var freeSet: Set<String> = emptySet()

    @JvmField
    @Volatile
    var paidSet: Set<String> = emptySet()
}

package unnamed

import kotlin.coroutines.CoroutineContext

/** Feature-rollout gate: decides whether this process is sampled in. */
class FeatureGate(
    val store: ConfigProvider,
    val clock: Clock,
    val settings: FractionFallbackPair,
    val sampler: Sampler,
    val logger: CoroutineContext,
) : Gate {

    companion object {
        const val ZERO_OFFSET = 0

        // Fixed per process; a higher value samples fewer processes in.
        @JvmField
        val sampleRate: Double = Math.random()
    }

    suspend fun isSampledIn(): Boolean {
        val entries = CacheRegistry.load()
        // An empty registry also returns false.
        if (entries.values.none { it.host.isReady() }) return false
        settings.resolveWithFallback()
        // Primary wins over fallback; with neither set, the feature counts as enabled.
        val enabled = settings.primary.enabled() ?: settings.fallback.enabled() ?: true
        if (!enabled) return false
        // Since Math.random is below 1, a fraction of 1.0 admits every process and 0.25 admits
        // about one in four.
        return sampleRate <= settings.fraction()
    }
}

// FeatureGate's sampling check, a copy of the Firebase sessions library's own publisher check over its
// subscriber registry (CacheRegistry), which no served library or file declares; nothing that compiles
// calls it (ReportCollectionCoroutine, outside the start, calls it in another form).
package unnamed

class FeatureGateLibraryParts(val settings: FractionFallbackPair) {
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

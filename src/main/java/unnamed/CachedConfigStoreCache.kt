package unnamed

// StoreDataCollector's name for CachedConfigStore's configCache.
val CachedConfigStore.cache get() = configCache

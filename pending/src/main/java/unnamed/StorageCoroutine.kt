package unnamed

/**
 * Passes every argument straight to HttpSession.store and returns its result unchanged.
 */
suspend fun StorageCoroutine(repository: HttpSession, key: String, config: DisplayNameHolder, options: TrackHandle, it: StorageCallback): Any? {
    return HttpSession.store(repository, key, config, options, it)
}

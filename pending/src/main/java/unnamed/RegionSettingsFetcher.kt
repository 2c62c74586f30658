/*
 * Asks the owner's region settings provider to fetch, if one is set. Failures other than
 * cancellation are logged instead of thrown.
 */
package unnamed

suspend fun RegionSettingsFetcher(owner: ApiClient) {
    try {
        val provider = owner.regionSettingsProvider ?: return
        provider.fetch()
    } catch (e: Exception) {
        rethrowIfCancellation(e)
        if (StringFormats.isLoggable(4, 7) >= 0) {
            Logger.log(4, "could not fetch region settings", e)
        }
    }
}

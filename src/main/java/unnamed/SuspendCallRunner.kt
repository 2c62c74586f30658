/*
 * Suspends the caller until PartnerSync.uploadAll returns.
 */
package unnamed

internal suspend fun runUpload() {
    PartnerSync.uploadAll()
}

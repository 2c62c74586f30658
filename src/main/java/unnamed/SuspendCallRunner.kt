package unnamed

/**
 * Any exception from uploadAll propagates to the caller.
 */
private suspend fun runUpload() {
    PartnerSync.uploadAll()
}

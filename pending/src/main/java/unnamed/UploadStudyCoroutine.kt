package unnamed

/** Uploads the data to the client's session under "hs-study", with the optional tags. */
private suspend fun UploadStudyCoroutine(client: PetApiClient, gzipData: ByteArray, tags: List<String>?) {
    // Catching Throwable also catches cancellation, so a cancelled upload returns normally.
    try {
        client.session.upload(
            data = gzipData,
            contentTypeCode = 1,
            species = "hs-study",
            footprints = tags?.map { RequestPart(it) },
        )
    } catch (_: Throwable) {
        // Failures are ignored.
    }
}

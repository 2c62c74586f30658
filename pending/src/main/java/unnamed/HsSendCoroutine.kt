package unnamed

/** Sends an "hs" request for the given prayer; any failure is ignored. */
private suspend fun sendHs(client: ApiClient, prayerId: String) {
    // Catches Throwable, so errors as well as exceptions stay here.
    try {
        val s: HttpSessionInterface = client.session
        s.send(
            KeyProvider.keyBytes(),
            1,
            "hs",
            listOf(RequestPart(prayerId))
        )
    } catch (_: Throwable) {}
}

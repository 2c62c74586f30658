/*
 * Asks the shared partner sync instance whether it is paired and discards the answer.
 */
package unnamed

suspend fun syncStartup() {
    PartnerSync.instance.isPaired()
}

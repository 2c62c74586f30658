/*
 * Requests account deletion through the repository held by loader, sending the stored message.
 */
package unnamed

class PromptSender(private val message: String) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return (loader.value as FirestoreRepository).requestAccountDeletion(message, "1.4.343")
    }
}

/*
 * Passes the source and threshold unchanged to ReminderSender.update.
 */
package unnamed

suspend fun prefWriter(type: AudioSource, threshold: String) {
    ReminderSender.update(type, threshold)
}

/*
 * Passes the context and prefs to VoiceManager.ensureVoiceDefaults with the fixed tag "freedom".
 */
package unnamed

suspend fun freedomCheck(context: android.content.Context, prefs: String) {
    VoiceManager.ensureVoiceDefaults(context, prefs, "freedom")
}

package unnamed

object ReminderSender {

    /** Short spoken lines. */
    val GENTLE_REMINDER_MESSAGES = listOf(
        "Let your breathing return to its own easy rhythm.",
        "\"Be still, and know that I am God.\"",
        "Well done.",
    )

    /**
     * Speaks [text] on [audioSource]. In Spanish the translated line is tried first,
     * and [text] is played only when that clip doesn't play.
     */
    suspend fun sendReminder(audioSource: AudioSource?, text: String) {
        // With no audio source nothing plays and the call returns at once.
        if (audioSource == null) return
        if (LanguageManager.isSpanish()) {
            val spanishText = StringResources.translate(text)
            // A clip that played ends here. Otherwise the original text is spoken instead.
            if (VoiceManager.playVoiceClip(audioSource, spanishText)) return
        }
        VoiceManager.playVoiceClip(audioSource, text)
    }
}

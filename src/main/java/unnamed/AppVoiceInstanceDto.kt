package unnamed

/**
 * The voice pace a person picks for spoken clips. Its name is what the "voice_pace" preferences
 * keep under "choice"; [multiplier] scales the playback speed of clips that follow the shared
 * pace, in place of the server's pace.
 */
enum class AppVoiceInstanceDto(val multiplier: Float) {
    SLOWER(0.85f),
    NORMAL(1.0f),
    FASTER(1.15f),
}

package unnamed

private suspend fun runDelayedCheck(tc: RepeatConfig) {
    // If Spanish → convert to key
    if (FeatureFlags.isSpanish()) {
        val key = Localizer.toKey(tc.label)
        // If playing by key returns false, the raw label is tried next.
        if (IdResolver.playVoiceClipDefaults(VoiceChannels.main, key)) return
    }
    // Otherwise play the label as given
    IdResolver.playVoiceClipDefaults(VoiceChannels.main, tc.label)
}

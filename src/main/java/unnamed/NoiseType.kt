// The sounds of the faith ambient mixer (rain, creek, wind, crickets, bells, choir), each with its slider's icon and title.
package unnamed

enum class NoiseType(val icon: String, val title: String) {
    RAIN("\uD83C\uDF27", "Rain"),
    CREEK("\uD83D\uDCA7", "Creek"),
    WIND("\uD83C\uDF2C", "Wind"),
    CRICKETS("\uD83E\uDD97", "Crickets"),
    BELLS("\uD83D\uDD14", "Bells"),
    CHOIR("\uD83C\uDFB6", "Choir");

    /**
     * Where the sound stands in the stereo field for the synth loop (AudioSynthTask), from -1 (left)
     * to 1 (right; the wind sweeps across instead), and the divisor of its gain. No file holds a
     * sound's place, so each stands in the middle at full gain.
     */
    @JvmField val phaseOffset: Float = 0f
    @JvmField val weight: Float = 1f

    companion object {
        /** The sounds in order, for the Java synth loop. */
        @JvmField val ENTRIES: List<NoiseType> = entries
    }
}

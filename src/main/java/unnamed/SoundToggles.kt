// Which night sounds the sleep-sounds recorder counts (coughs, snoring, wheeze), as SleepSoundsStore keeps them.
package unnamed

data class SoundToggles(
    @JvmField val countCoughs: Boolean,
    @JvmField val countSnoring: Boolean,
    @JvmField val countWheeze: Boolean,
)

package unnamed

/**
 * One night of the sleep-sounds listener, as SleepSoundsStore.getNights reads it: start and end in
 * epoch millis, the coughs, the minutes of snoring and the other sounds counted, when the night
 * became quiet and settled (null when it never did), the stored "h" count, the hours that had
 * counted sounds (indexes into the loudness list), the loudness levels (0..60), whether coughs,
 * snoring and wheeze were being counted that night, the snoring and wheeze events, and the clips
 * kept.
 */
data class DailyRecord(
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val coughs: Int,
    @JvmField val snoreMinutes: Int,
    @JvmField val otherEvents: Int,
    @JvmField val quietAtMin: Long?,
    @JvmField val hours: Int,
    @JvmField val eventHours: List<Int>,
    @JvmField val loudnessByHour: List<Int>,
    @JvmField val trackedCoughs: Boolean,
    @JvmField val trackedSnoring: Boolean,
    @JvmField val snoreEvents: Int,
    @JvmField val wheezeEvents: Int,
    @JvmField val trackedWheeze: Boolean,
    @JvmField val clips: List<SoundClip>,
) {
    /** The length of the night in milliseconds. */
    val durationMs: Long get() = end - start

    /** The length of the night in whole minutes. */
    val durationMinutes: Long get() = durationMs / 60_000L

    companion object {
        /** The same night with [clips] in place of its clips. */
        @JvmStatic
        fun withClips(night: DailyRecord, clips: List<SoundClip>): DailyRecord = night.copy(clips = clips)
    }
}

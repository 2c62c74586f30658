// Names the sleep-sounds card (SleepSoundsCardKt.kt) calls the store, the live status and its toggles by.
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.flow.StateFlow

/** Whether the listener is running now. */
val LiveStatus.active: Boolean get() = running

/** When tonight's listening began (epoch millis). */
val LiveStatus.startedAt: Long get() = startMs

/** The sounds being counted tonight. */
val LiveStatus.settings: SoundToggles get() = tracking

val LiveStatus.snoreEvents: Int get() = snores

val LiveStatus.otherEvents: Int get() = noises

val LiveStatus.clipsSaved: Int get() = savedClips

/** Why listening stopped or could not start (the error the service keeps for the card), else null. */
val LiveStatus.unsupportedReason: String? get() = error

val SoundToggles.coughs: Boolean get() = countCoughs

val SoundToggles.snoring: Boolean get() = countSnoring

/** The same toggles with coughs and snoring set as given; wheeze stays. */
fun SoundToggles.copy(coughs: Boolean = countCoughs, snoring: Boolean = countSnoring): SoundToggles =
    SoundToggles(coughs, snoring, countWheeze)

/** The card's notes comparing the last night with the ones before, and the doctor hint (or null). */
class SleepSoundInsights(val doctorNote: String?, val notes: List<String>)

/** SleepSoundsStore as the card calls it: its flows typed, and the deletions the card offers. */
object SleepSoundsCardStore {
    @Suppress("UNCHECKED_CAST")
    val recorderConfig: StateFlow<LiveStatus> get() = SleepSoundsStore.recorderConfig as StateFlow<LiveStatus>

    val nights: StateFlow<List<DailyRecord>?> get() = SleepSoundsStore.nights

    fun getNights(context: Context): List<DailyRecord> = SleepSoundsStore.getNights(context)

    @Suppress("UNCHECKED_CAST")
    val settings: StateFlow<SoundToggles?> get() = SleepSoundsStore.settings as StateFlow<SoundToggles?>

    fun getSettings(context: Context): SoundToggles = SleepSoundsStore.getSettings(context)

    fun setSettings(context: Context, toggles: SoundToggles) = SleepSoundsStore.saveSettings(context, toggles)

    private fun deleteClipFiles(context: Context) {
        runCatching { SleepSoundsStore.getClipsDirectory(context).listFiles()?.forEach { it.delete() } }
    }

    private fun saveNights(context: Context, nights: List<DailyRecord>) {
        context.getSharedPreferences("sleep_sounds", Context.MODE_PRIVATE).edit()
            .putString("nights", AudioMetrics.toJson(nights)).apply()
        SleepSoundsStore.nightsState.value = nights
    }

    /** Deletes one clip's file and drops it from its night. */
    fun deleteClip(context: Context, clip: SoundClip) = synchronized(SleepSoundsStore.INSTANCE) {
        runCatching { File(clip.path).delete() }
        saveNights(context, getNights(context).map { DailyRecord.withClips(it, it.clips - clip) })
    }

    /** Deletes every clip file; the nights stay with no clips. */
    fun deleteAllClips(context: Context) = synchronized(SleepSoundsStore.INSTANCE) {
        deleteClipFiles(context)
        saveNights(context, getNights(context).map { DailyRecord.withClips(it, emptyList()) })
    }

    /** Deletes every clip file and every stored night. */
    fun clear(context: Context) {
        deleteClipFiles(context)
        context.getSharedPreferences("sleep_sounds", Context.MODE_PRIVATE).edit().remove("nights").apply()
        SleepSoundsStore.nightsState.value = emptyList()
    }
}

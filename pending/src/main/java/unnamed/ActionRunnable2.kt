/*
 * Packs many small UI actions into one callable object. `which` picks the branch, and `first` and
 * `second` carry that branch's two arguments, cast to whatever types the branch expects. Most
 * branches return Unit after writing Compose state, calling a callback or updating a store. Branch
 * 12 returns a Boolean and branch 24 returns a serial descriptor. Branch 2 works through
 * PlaybackController's shared previewJob and resumeAfterPreview fields, so that only the newest
 * voice sample counts as current and paused playback comes back once it ends.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class ActionRunnable2(val which: Int, val first: Any?, val second: Any?) : () -> Any {

    @OptIn(InternalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // A wrong argument type for the chosen branch fails with a ClassCastException at the cast,
        // not earlier.
        return when (which) {
            0 -> {
                (first as Navigator).onValueChange((second as MutableFloatState).floatValue)
                Unit
            }
            1 -> {
                // The navigator is told about the choice before PlaybackController switches
                // voices.
                val voiceId = (second as VoiceOption).id
                (first as Navigator).onVoiceSelected(voiceId)
                PlaybackController.selectVoice(voiceId)
                Unit
            }
            2 -> {
                val voiceId = (second as VoiceOption).id
                // The application context is stored only once, so the coroutine below can use it
                // after the calling screen is gone.
                if (PlaybackController.appContext == null) {
                    PlaybackController.appContext = (first as Context).applicationContext
                }
                val st = PlaybackController.state.value
                // Pause running playback for the sample and resume it once the sample is done.
                if (st.hasSession && st.isPlaying && !st.isPreviewing && !st.isLoading && !st.isCompleted) {
                    PlaybackController.pause()
                    // The pause only happens for real playback in progress, so a sample started
                    // during loading, completion or another sample never sets the resume flag.
                    PlaybackController.resumeAfterPreview = true
                }
                val previous = PlaybackController.previewJob
                lateinit var newJob: Job
                // LAZY start keeps the body from running before newJob is assigned, because the
                // finally block compares against newJob.
                newJob = PlaybackController.scope.launch(start = CoroutineStart.LAZY) {
                    try {
                        val ctx = PlaybackController.appContext
                        if (ctx != null) {
                            val v = VoiceManager.builtinVoices.firstOrNull { it.id == voiceId }
                                ?: VoiceManager.findVoiceById("af_heart")
                            // If the id matches no built-in voice, the lookup falls back to a
                            // fixed id, so a sample always has a voice to load.
                            val file = VoiceManager.ensureVoiceDefaults(ctx, v.id, "breath")
                            val ok = VoiceManager.playVoiceClipDefaults(
                                file,
                                "The LORD is my shepherd; I shall lack nothing. He makes me lie down in green pastures."
                            )
                            // A failed clip shows a localized toast with the voice's name; nothing
                            // is retried.
                            if (!ok) {
                                Toast.makeText(
                                    ctx,
                                    StringResources.localize("Couldn't load " + v.name + "'s voice \u2014 check your connection and try again."),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } finally {
                        // Only the job that is still current clears the slot and may resume
                        // playback, so a cancelled older sample does not resume playback under a
                        // newer one.
                        if (PlaybackController.previewJob === newJob) {
                            PlaybackController.previewJob = null
                            if (PlaybackController.resumeAfterPreview) {
                                PlaybackController.resumeAfterPreview = false
                                val sx = PlaybackController.state.value
                                // Playback resumes only if a session still exists and nothing
                                // restarted it during the sample.
                                if (sx.hasSession && !sx.isPlaying) {
                                    PlaybackController.resume()
                                }
                            }
                        }
                    }
                }
                // The new job is registered before the previous one is cancelled, so the previous
                // job's finally block sees it is no longer current.
                PlaybackController.previewJob = newJob
                previous?.cancel()
                newJob.start()
                Unit
            }
            3 -> {
                (second as MutableIntState).intValue = (first as MilestoneItem).index
                Unit
            }
            4 -> {
                (second as MutableState<Any?>).value = first
                Unit
            }
            5 -> {
                (second as MutableState<Any?>).value = first
                Unit
            }
            6 -> {
                (second as MutableState<Any?>).value = first
                Unit
            }
            7 -> {
                (second as MutableState<Any?>).value = first
                Unit
            }
            8 -> {
                (second as MutableState<Any?>).value = first
                Unit
            }
            9 -> {
                (second as MutableState<Any?>).value = first
                Unit
            }
            10 -> {
                (first as AppViewModel).requestRefresh((second as BundledTranslation).id)
                Unit
            }
            11 -> {
                val ref = second as BookRef
                (first as (String, Int?, Int?) -> Unit).invoke(ref.book, ref.chapter, ref.verse)
                Unit
            }
            12 -> {
                // With nothing laid out, the index counts as -1.
                val lastVisible = (first as LazyListState).layoutInfo.visibleItemsInfo.lastOrNull()
                (lastVisible?.index ?: -1) >= (second as List<*>).size - 1
            }
            13 -> {
                (first as (Any?) -> Unit).invoke(second)
                Unit
            }
            14 -> {
                val food = second as MealEntry
                val current = BodyBasicsStore.getTodayEntry()
                // Removes every meal with the same id from today's entry and stores the copy.
                val filtered = current.meals.filter { it.id != food.id }
                BodyBasicsStore.putFoodEntry(first as Context, current.copy(meals = filtered))
                Unit
            }
            15 -> {
                val entry = second as FoodEntry
                val state = BodyBasicsStore.foodEntries
                val filtered = state.value.filter { it.id != entry.id }
                // The new list replaces the state value before saveAll runs.
                state.value = filtered
                BodyBasicsStore.saveAll(first as Context)
                Unit
            }
            16 -> {
                (first as (String) -> Unit).invoke(
                    "mind_track/" + (second as MindTrackTopic).id
                )
                Unit
            }
            17 -> {
                val tCard = second as DailyCheck?
                (first as (Boolean) -> Unit).invoke(
                    !(tCard != null && tCard.medicationTaken == true)
                )
                Unit
            }
            18 -> {
                val launcher = first as ActivityResultLauncher<Any?>
                try {
                    launcher.launch(
                        if (Build.VERSION.SDK_INT >= 28) HealthDataReader.permissions else emptySet()
                    )
                } catch (e: Exception) {
                    (second as (String) -> Unit).invoke("Health Connect couldn't be opened on this phone.")
                }
                Unit
            }
            19 -> {
                (second as MutableState<Any?>).value = first
                Unit
            }
            20 -> {
                (second as MutableIntState).intValue = (first as IntHolder).value
                Unit
            }
            21 -> {
                (first as ConnectivityManager).unregisterNetworkCallback(
                    second as ConnectivityManager.NetworkCallback
                )
                Unit
            }
            22 -> {
                (first as (String) -> Unit).invoke(
                    (second as DevotionalPlan).id
                )
                Unit
            }
            23 -> {
                (first as (DuelFoundState) -> Unit).invoke(second as DuelFoundState)
                Unit
            }
            24 -> {
                val values = (first as R20).a
                // One element is added per entry, named after the entry and marked not optional.
                val enumDesc: PluginGeneratedSerialDescriptor = O20(second as String, values.size)
                for (enumEntry in values) {
                    enumDesc.addElement(enumEntry.name, false)
                }
                enumDesc
            }
            25 -> {
                (second as MutableState<Any?>).value = first
                Unit
            }
            26 -> {
                // The church name is trimmed before it is passed on, and the group size is always
                // SMALL_GROUP.
                val church = (second as MutableState<String>).value.trim()
                (first as (String, GroupSize) -> Unit).invoke(church, GroupSize.SMALL_GROUP)
                Unit
            }
            27 -> {
                val chapters = first as List<Chapter>
                // Only the first chapter is used; an empty list does nothing.
                val chapter = chapters.firstOrNull()
                if (chapter != null) {
                    (second as (String) -> Unit).invoke(
                        "bible?book=" + Uri.encode(chapter.book) +
                                "&ch=" + chapter.number
                    )
                }
                Unit
            }
            28 -> {
                (first as (String) -> Unit).invoke(
                    (second as ActivityCard).route
                )
                Unit
            }
            else -> {
                (first as (Any?) -> Unit).invoke(second)
                Unit
            }
        }
    }
}

/*
 * Returns a freshly built starting value picked by an integer index: a repository, Compose states
 * with their initial contents, a boot-relative timestamp, a shuffled quiz list, a list of
 * chat-model providers, or whatever the playback and Bible-listening controller calls return. The
 * factory holds only its index, so every invoke builds or calls anew, and entries that call a
 * controller also run that call's effect each time.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.random.Random

/**
 * Implementing Function0 lets an instance stand wherever a () -> Any? is expected, and the caller
 * must cast the result to the type its index produces.
 */
class InitialValueFactory(val entryIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Any index outside 0 to 28 takes the else branch and behaves exactly like 25.
        return when (entryIndex) {
            0 -> FirestoreRepository()
            1 -> mutableStateOf("")
            2 -> mutableStateOf("create")
            3 -> mutableStateOf("")
            4 -> mutableStateOf(false)
            5 -> mutableStateOf("")
            6 -> mutableStateOf("")
            7 -> mutableStateOf(false)
            8 -> mutableStateOf<AuthKernel.Challenge?>(null)
            9 -> mutableIntStateOf(0)
            10 -> UpdateManager.startDownloadIfNeeded()
            11 -> {
                // Falls back to the latest lite model when no model is configured
                val geminiModel = "gemini-3.1-flash-lite".ifBlank { "gemini-flash-lite-latest" }
                val groqModels = listOf("openai/gpt-oss-120b", "openai/gpt-oss-20b", "qwen/qwen3.8-27b")
                // Gemini, when added, comes first, then Groq entries in key order, so list order
                // fixes which provider is tried first.
                val providers = ArrayList<LlmProvider>()
                val geminiKey = ""
                // The Gemini entry is added only for a non-blank key.
                if (geminiKey.isNotBlank()) {
                    val geminiModels = listOf(
                        geminiModel,
                        "gemini-flash-lite-latest",
                        "gemini-flash-latest",
                        "gemini-3.5-flash-lite",
                        "gemini-3.5-flash"
                    ).distinct()
                    providers.add(
                        LlmProvider(
                            "gemini",
                            "https://generativelanguage.googleapis.com/v1beta/openai/",
                            geminiKey,
                            geminiModels
                        )
                    )
                }
                // One provider entry per configured Groq key, numbered from 1
                listOf("", "", "").filter { it.isNotBlank() }.forEachIndexed { i, key ->
                    providers.add(LlmProvider("groq${i + 1}", "https://api.groq.com/openai/v1", key, groqModels))
                }
                providers
            }
            // Milliseconds since boot, which keeps counting in sleep and ignores wall-clock
            // changes.
            12 -> SystemClock.elapsedRealtime()
            13 -> PlaybackController.togglePlayback()
            14 -> mutableIntStateOf(3)
            15 -> PlaybackController.resumeSaved()
            16 -> PlaybackController.seekBy(-15)
            17 -> PlaybackController.togglePlayback()
            18 -> PlaybackController.seekBy(30)
            19 -> mutableStateOf(false)
            20 -> mutableStateOf(false)
            21 -> mutableIntStateOf(60)
            22 -> mutableStateOf(HomeSection.TODAY)
            23 -> mutableStateOf(GrowthChartData.WEIGHT)
            // A fixed seed makes the shuffle give the same question order on every call.
            24 -> BibleQuiz.questions.shuffled(Random(2026))
            25 -> BibleListeningController.reset()
            26 -> BibleListeningController.skipVerses(-1)
            27 -> BibleListeningController.togglePlayback()
            28 -> BibleListeningController.skipVerses(1)
            else -> BibleListeningController.reset()
        }
    }
}

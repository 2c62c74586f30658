/*
 * Gives short beeps and spoken messages as feedback, and skips both while disabled is set; speech
 * is also skipped while suppressed is set. Building the player launches a VoiceLoader on its
 * background scope, and audioState starts at STARTING. Each speak call may cancel the previous
 * pending job, then launches a new job that is handed that previous job. cancelPending stops only
 * the latest.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AudioFeedbackPlayer(context: Context) {
    val appContext: Context = context.applicationContext

    /**
     * A failure to get the service leaves audioManager null instead of throwing.
     */
    val audioManager = runCatching { appContext.getSystemService(AudioManager::class.java) }.getOrNull()
    @Volatile
    var playbackState : AudioSource? = null
    @Volatile var disabled: Boolean = false
    @Volatile var suppressed: Boolean = false
    var toneGenerator: ToneGenerator? = null

    private var pendingJob: Job? = null


    val scope = CoroutineScope(SupervisorJob() +     Dispatchers.Default )
    val mutableState = MutableStateFlow(VoiceState.STARTING)

    val audioState = mutableState.asStateFlow()

    val initJob = scope.launch { VoiceLoader(this@AudioFeedbackPlayer).run() }
    fun playTone(kind: Int) {
        if (disabled) return
        // The generator is created on first use and cached. If creating it fails, the call returns
        // silently and the next call tries again.
        val tone = toneGenerator ?: (runCatching { ToneGenerator(
            /* streamType= */
            AudioManager.STREAM_MUSIC,

            /* volume= */ 70
        ) }.getOrNull() ?. also { toneGenerator = it }) ?: return
        runCatching {

            // Kinds 1, 2 and 3 map to beep, beep2 and ack for 120, 250 and 400 ms; any other kind
            // returns without playing.
            tone.startTone(
                when (kind) {
                    1->
                        (ToneGenerator.TONE_PROP_BEEP)
                    2->
                        (ToneGenerator.TONE_PROP_BEEP2)
                    3->
                        (ToneGenerator.TONE_PROP_ACK)


                    else -> return
                }, /* durationMs= */when (kind) {
                    1->    120
                    2-> 250
                    3->
                        (400)
                    else -> return
                }
            )
        }
    }




    fun speak(text: String, interrupt: Boolean = true) {
        if (suppressed || disabled || text.isBlank()) return
        // The old job is captured before pendingJob is replaced. When interrupt is false it keeps
        // running and is still passed to the new job.
        val previous = pendingJob
            if (interrupt) { previous?.cancel() }


        pendingJob = scope.launch { ProductCheckEffect(interrupt, previous,this@AudioFeedbackPlayer, text) }
    }

    fun cancelPending() {
        pendingJob?.cancel()
    }


}

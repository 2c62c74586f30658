/*
 * Text-to-speech reports progress through these callbacks, and completion and both error variants
 * end in completeUtterance.
 */
package unnamed

import android.speech.tts.UtteranceProgressListener
import kotlinx.coroutines.launch

/**
 * Resumes the coroutine waiting on an utterance once speaking it ends or fails.
 */
class SpeechCompletionListener : UtteranceProgressListener() {

    override fun onStart(utteranceId: String?) {}

    override fun onDone(utteranceId: String?) = completeUtterance(utteranceId)

    override fun onError(utteranceId: String?) = completeUtterance(utteranceId)

    override fun onError(utteranceId: String?, errorCode: Int) = completeUtterance(utteranceId)

    /**
     * Looks up the suspended continuation by utterance id and resumes it from AudioPlayer's scope;
     * a null or unknown id does nothing.
     */
    fun completeUtterance(utteranceId: String?) {
        if (utteranceId == null) return
        // Taking the entry out means a repeated callback for the same id finds nothing and
        // returns.
        val continuation = AudioPlayer.cache.remove(utteranceId) ?: return
        AudioPlayer.scope.launch(block = ResumeUtterance(continuation))
    }
}

// Names the camera form coach screen (FormCoachScreenKt) and its pose analyzer call: the analyzer's feedback, the spoken-cue filter, the overlay colours and the view-model actions.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

/** What the pose analyzer reports on a frame: reps so far, those with good form, the joint angle when seen, the cue, and whether the whole body is in frame. */
class PoseFeedback(
    @JvmField val reps: Int,
    @JvmField val goodReps: Int,
    @JvmField val angle: Int?,
    @JvmField val feedback: String,
    @JvmField val fullBody: Boolean,
) {
    /** A cue while the body is not (fully) in frame. */
    constructor(reps: Int, goodReps: Int, feedback: String) : this(reps, goodReps, null, feedback, false)
}

/** Receives the pose analyzer's feedback, on the analysis thread. */
fun interface AnalysisListener {
    fun invoke(feedback: PoseFeedback)
}

/** Lets a cue be spoken once, not again on every frame that repeats it. */
class FormCueTracker(pose: PoseMode) {
    private var lastSpoken: String? = null

    fun shouldSpeak(feedback: PoseFeedback): Boolean {
        if (feedback.feedback == lastSpoken) return false
        lastSpoken = feedback.feedback
        return true
    }
}

/** The form coach's colours over the camera: the app's dark overlay palette (the walk map's dark palette). */
object FormCoachColors {
    val gradientStart = Color.Black.copy(alpha = 0.45f)
    val text = Color(0xFFF3EEE8)
    val muted = Color(0xFFB9B2AA)
    val card = Color(0xE61D1E24)
    val border = Color(0x33F3EEE8)
    val gold = Color(0xFFFBBF24)
    val onGold = Color(0xFF16171C)
}

/** Spoken coaching on or off (speech only; the beeps stay). */
fun AudioFeedbackPlayer.bind(on: Boolean) = speakEnabled(on)

/** The spoken start of an exercise (RepCountSpeaker). */
suspend fun AudioFeedbackPlayer.start() = RepCountSpeaker(this).run()

/** The locked form coach's start: the paywall on the camera form coach. */
fun AppViewModel.onLockedAction() = startFreeTrial(CoachType.CAMERA_FORM_COACH)

/** Records a finished set: its reps and good-form reps in the form coach log and totals, with its points (repsSetJob). */
fun AppViewModel.finishSession(pose: PoseMode, reps: Int, goodReps: Int) {
    viewModelScope.launch { repsSetJob(reps, goodReps, this@finishSession, pose) }
}

/** SaveCoachLogAction as the update applyProgressReward runs. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun SaveCoachLog(reps: Int, viewModel: AppViewModel, pose: PoseMode, goodReps: Int, points: Int): (MutablePreferences) -> Any? =
    SaveCoachLogAction(reps, viewModel, pose, goodReps, points) as (MutablePreferences) -> Any?

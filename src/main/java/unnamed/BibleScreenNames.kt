package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/* Names the Bible, program, devotional and journal screens use for things that stand under other names. */

/** A parsed Scripture reference (book, chapter, verse), as the program screen names it. */
typealias ScriptureRef = ScriptureLink

/** The references found in a reading's text, as the program screen names CellParser. */
object ScriptureRefs {
    fun parse(text: String): List<ScriptureLink> = CellParser.parse(text).filterIsInstance<ScriptureLink>()
}

/** A journal entry (text and the reply it got), as the journal screen names it. */
typealias JournalEntry = ImportedRecord
val ImportedRecord.body: String get() = text
val ImportedRecord.reflection: String get() = reply

/** A Bible study's session, as the studies screen names it; a premium study is a featured one. */
typealias SanctuarySession = Session
val Session.isPremium: Boolean get() = featured

/** A quiz question, as the quiz screen names it. */
typealias QuizQuestion = Question

/** Completed program days ("planId:day"), as the program screens name them. */
@Suppress("UNCHECKED_CAST")
val AppState.completedDays: Set<String> get() = programDone as Set<String>

/** The quiz answer index of each day, as the quiz screen names it. */
@Suppress("UNCHECKED_CAST")
val AppState.quizAnswers: Map<String, Int> get() = quizLog as Map<String, Int>

/** A program step's length and exercise, as the player's helpers name them. */
val ProgramDay.durationSeconds: Int get() = seconds
val ProgramDay.exercise: String get() = key
val ProgramDay.exerciseKey: String get() = key

/** Loads the pictures of a day's steps ahead of the player (ListConverter). */
suspend fun preloadStepImages(context: Context, steps: List<ProgramDay>, gender: Gender) =
    ListConverter(context, steps, gender)

/** Spoken coaching on or off; off mutes speech only, not the beeps. */
fun AudioFeedbackPlayer.speakEnabled(on: Boolean) {
    suppressed = !on
}

/** Stops the speech in progress. */
fun AudioFeedbackPlayer.stop() = cancelPending()

/** Says the step at index, or that the day is done once past the last step. */
fun AudioFeedbackPlayer.announce(steps: List<ProgramDay>, index: Int, dayNumber: Int) {
    val step = steps.getOrNull(index)
    if (step == null) {
        speak("Day $dayNumber done!")
        return
    }
    val name = WorkoutCatalog.displayName(step.key)
    speak(if (step.isRest) "Rest. Up next: $name." else name)
}

@Composable
fun VoiceToggle(enabled: Boolean, onToggle: () -> Unit) = VoiceToggle(visible = enabled, onClick = onToggle)

@Composable
fun TrainingVoiceHint(voice: AudioFeedbackPlayer, enabled: Boolean, modifier: Modifier = Modifier) =
    TrainingVoiceHint(player = voice, visible = enabled, modifier = modifier)

@Composable
fun ProgressBar(fraction: Float, color: Color, modifier: Modifier = Modifier) =
    ProgressBar(progress = fraction, color = color, modifier = modifier)

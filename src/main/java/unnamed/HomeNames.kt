// Names the home cards (HomeParityCards.kt) call, pointed at what the app holds under other names.
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.alvalio.app.MainActivity
import java.time.LocalDate
import kotlinx.coroutines.flow.StateFlow

/**
 * The listen goals the feeling card offers: the planner's categories (ListenPlanner.CATEGORIES)
 * that have a session for the user's mode and plan, as getCandidates picks them.
 */
@Suppress("UNCHECKED_CAST")
fun availableListenGoals(appState: AppState): List<Goal> {
    val faithOn = appState.user.faithMode.isEnabled()
    val premiumOk = PlanAccess.isAccessibleNow(appState.user, AiQuota.SANCTUARY_FULL)
    return (ListenPlanner.CATEGORIES as List<Goal>).filter { ListenPlanner.getCandidates(it, faithOn, premiumOk).isNotEmpty() }
}

/** A listen goal's colour, in the home cards' own colours where they name the same thing. */
val Goal.colorHex: String
    get() = when (this) {
        Goal.MORNING -> "#F0CB8E"
        Goal.MIDDAY -> "#FDBA8C"
        Goal.EVENING -> "#9D7FEA"
        Goal.SLEEP, Goal.ANXIOUS -> "#64A5E8"
        Goal.STRENGTH -> "#B8894A"
        Goal.RELATIONSHIPS -> "#FB7185"
        Goal.POST_WORKOUT -> "#56B892"
        Goal.CYCLE -> "#E57A9E"
        Goal.MENOPAUSE -> "#D6A77A"
        Goal.KIDS -> "#FDBA8C"
    }

/** The listen log (HabitNudges' "play:<id>" entries), as the listen planner reads it. */
@Suppress("UNCHECKED_CAST")
val ListenHistory.entries: StateFlow<List<LogEntry>> get() = HabitNudges.entries as StateFlow<List<LogEntry>>

/** Last night's sleep of the connected health data. */
val BillingAccount.lastNight: CycleLength? get() = sleep

/** The icon of a prayer slot's card. */
enum class PrayerSlotIcon(@JvmField val emoji: String) { MORNING("🌅"), MIDDAY("☀️"), EVENING("🌙") }

val PrayerSlot.icon: PrayerSlotIcon get() = PrayerSlotIcon.valueOf(name)

/**
 * Quick Access tile colours, as the faith screen colours the same tools: walks and the journal
 * sky blue, chat and the prayer list gold, guided audio the calm green.
 */
val walkTint: Color get() = SkyBlue
val chatTint: Color get() = goldDark()
val calmTint: Color get() = GreenSoft
val accentTint: Color get() = goldDark()
val circlesTint: Color get() = VioletLight

/** A card in its highlighted look when emphasized. */
@Composable
fun GlassCard(modifier: Modifier = Modifier, emphasized: Boolean, content: @Composable ColumnScope.() -> Unit) =
    GlassCard(modifier, accent = null, highlighted = emphasized, content = content)

/**
 * The weekly sermon's reflection (ReflectionPrompter, on the "sermon_reflection" preferences): its
 * three questions, the step promised last week, when a reflection is due, and the answers kept.
 */
object SermonReflections {
    val prompts: List<String> get() = ReflectionPrompter.PROMPTS

    /** The title and promised step of last week's sermon, until it is answered. */
    @Suppress("UNCHECKED_CAST")
    fun pendingIntention(context: Context, sermonId: String): Pair<String, String>? =
        ReflectionPrompter.buildStepPrompt(context, sermonId) as Pair<String, String>?

    fun isDue(context: Context, sermonId: String, plays: List<LogEntry>): Boolean =
        ReflectionPrompter.INSTANCE.shouldShowReflection(context, sermonId, plays)

    /** Plays of the sermon in the last seven days, and on how many days. */
    @Suppress("UNCHECKED_CAST")
    fun listenCount(plays: List<LogEntry>, sermonId: String): Pair<Int, Int> =
        ReflectionPrompter.summarizePlays(ReflectionPrompter.INSTANCE, plays, sermonId) as Pair<Int, Int>

    /** Journals the answer to last week's step and asks it no more. */
    fun recordAnswer(context: Context, intention: Pair<String, String>, answer: String) {
        journal(context, "Last week's step from \"${intention.first}\": ${intention.second}\n" + answer)
        prefs(context).edit().putBoolean("stepAsked", true).apply()
    }

    /** Holds the prompt back for the rest of today ("id|date"). */
    fun snooze(context: Context, sermonId: String) {
        prefs(context).edit().putString("later", sermonId + "|" + LocalDate.now()).apply()
    }

    /**
     * Marks the sermon reflected on, keeps the third answer as next week's step (encrypted; a blank
     * one removes it) and journals the answered questions.
     */
    fun save(context: Context, sermon: Session, answers: List<String>) {
        val step = answers.getOrNull(2).orEmpty().trim()
        prefs(context).edit().putString("done", sermon.id)
            .putString("step", if (step.isBlank()) null else KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(step))
            .putString("stepSermon", sermon.id)
            .putString("stepTitle", sermon.title).putString("stepDay", LocalDate.now().toString())
            .remove("stepAsked").apply()
        val text = StringBuilder().append("Reflecting on this week's sermon: ").append(sermon.title).append("\n\n")
        for ((question, answer) in prompts.zip(answers).filter { !it.second.isBlank() }) {
            text.append(question).append('\n').append(answer.trim()).append("\n\n")
        }
        journal(context, text.toString().trim())
    }

    private fun prefs(context: Context) = context.applicationContext.getSharedPreferences("sermon_reflection", Context.MODE_PRIVATE)

    /** Adds the text to the Faith Journal through the activity's view model. */
    private fun journal(context: Context, text: String) {
        var current: Context? = context
        while (current is ContextWrapper && current !is MainActivity) current = current.baseContext
        (current as? MainActivity)?.vm?.addJournalEntry(text)
    }
}

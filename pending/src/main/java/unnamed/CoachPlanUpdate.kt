/*
 * Builds a grounded prompt for a language-model coaching note from the current app state, asks the
 * view model for a reply and publishes the result. run reads phase, workout, steps, daily scores
 * and today's check-in. When the plan has the adaptive-coach feature it also reads sleep,
 * stressors and a journal entry. These go into the user message as a bulleted signal list, while a
 * separate system prompt sets the writing rules. A reply goes into planText, the data store and
 * appState; a failure puts fallbackPlan into appState only.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import java.util.Calendar
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class CoachPlanUpdate(
    val profile: AppState,
    val viewModel: AppViewModel,
    val scores: DailyScoreBreakdown,
    val entryId: String,
    val fallbackPlan: String
) {
    /**
     * Holds the last published plan, which is fallbackPlan when the reply was blank; it stays
     * empty if run fails or has not finished.
     */
    var planText: String = ""

    suspend fun run() {
        val plan = profile

        // read: current phase label and workout
        val workout = plan.user
        val phaseLabel = Rhythm.phaseLabel(plan)
        // The first matching branch wins: male users get todayWorkout, then the weekly schedule
        // for the current weekday, then a rest message while on a break, then the cycle-day plan,
        // and finally a generic line when nothing else applies.
        val workoutTitle = if (plan.user.gender == Gender.MALE)
            plan.todayWorkout.title
        else if (Rhythm.usesWeeklySchedule(plan))
            // Calendar.getInstance uses the device's default time zone, so the weekday follows
            // local time.
            WeeklyWorkouts.titleFor(Rhythm.weekdayFor(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)))
        else if (RecoveryMode.isEffectivelyOnBreak)
            "Rest first. Short, easy walks when you feel ready."
        else if (Rhythm.hasCycleLog(plan))
            UiHelpers.cycleDayPlan(plan.cyclePhase, UiHelpers.today()).title
        else
            // No period logged yet, so there is no phase to anchor the plan to.
            "Steady, moderate movement — log a period start to sync the plan to the cycle."
        val todayPlan = CoachPlanner.planFor(CoachPlanner.inputFor(plan))
        // May be null; the check-in block below then writes a single placeholder line instead.
        val checkIn = plan.findTodayCheckIn()

        // write: grounding block for the model's input
        val stepsNote = plan.todaySteps
        val workoutNote = todayPlan.theme.title

        val stringBuilder = StringBuilder("Today's real signals for this user:\n")
            .append("- Body rhythm/phase: ")
            .append(phaseLabel)
            .append(" — ")
            .append(workoutTitle)
            .append("\n")
            .append("- Steps so far: ")
            .append(stepsNote)
            .append(" of a ")
            .append(workout.stepGoal)
            .append(" daily goal\n")
            .append("- Whole-Person Daily Score — physical: ")
            .append(scores.physical)
            .append("/100, rhythm: ")
            .append(scores.rhythm)
            .append("/100, overall: ")
            .append(scores.overall)
            .append("/100 (")
            .append(scores.label)
            .append(") (these scores measure progress so far TODAY, not health or fitness: a low physical score early in the day only means few steps yet. Never call it a sign the body is worn out or needs a break, and never quote the numbers)\n")
            .append("- Today's coach plan: ")
            .append(workoutNote)
            .append(" — workout \"")
            .append(todayPlan.workout.name)
        stringBuilder.append("\" (")
            .append(todayPlan.workout.durationMinutes())
            .append(" min)")
            .append(if (workout.faithMode.isOn()) ", scripture " + todayPlan.scripture.reference else "")
            .append("\n")

        if (checkIn != null) {
            stringBuilder.append("- Today's check-in (1-5): mood ")
                .append(checkIn.mood)
                .append(", energy ")
                .append(checkIn.energy)
                .append(", mental clarity ")
                .append(checkIn.clarity)
                .append(", ")
                .append(if (workout.faithMode.isOn()) "spiritual peace" else "inner calm")
                .append(" ")
                .append(checkIn.peace)
            // A blank sleep value is left out rather than written as an empty field.
            if (!checkIn.sleep.isBlank()) {
                stringBuilder.append(", sleep " + checkIn.sleep)
            }
            stringBuilder.append("\n")
        } else {
            stringBuilder.append("- No check-in yet today\n")
        }

        // Personal context is only added when the user's plan includes the adaptive coach.
        if (PlanTiers.hasFeature(workout, AiQuota.ADAPTIVE_COACH)) {
            if (!plan.sleepQualityToday.isBlank()) {
                stringBuilder.append("- Sleep quality logged today: " + plan.sleepQualityToday + "\n")
            }
            // At most the first three stressors in list order are sent; an empty list adds no
            // line.
            val namedStressors = plan.namedStressors.take(3).map { it.label }
            if (namedStressors.isNotEmpty()) {
                stringBuilder.append(
                    "- Stressors the user has personally named to their coach recently: " +
                        namedStressors.joinToString("; ") + "\n"
                )
            }
            val journalEntries = plan.journalEntries
            // entryId doubles as the journal key here, and an entry with that id takes priority
            // over newer ones.
            val journalById = journalEntries.firstOrNull { it.id == entryId }?.text
            var recentJournalNote: String? = journalById
            // Without a matching entry, fall back to the newest one.
            if (journalById == null) {
                // maxByOrNull returns null on an empty list, so with no journal entries no journal
                // line is written.
                recentJournalNote = plan.journalEntries.maxByOrNull { it.createdAt }?.text
            }
            if (recentJournalNote != null && !recentJournalNote.isBlank()) {
                stringBuilder.append(
                    "- Their most recent journal entry, for emotional tone ONLY, never quote it: " +
                        recentJournalNote + "\n"
                )
            }
        }

        val userMessage = stringBuilder
            .append("Write today's coaching plan grounded in at least one concrete signal above.")
            .toString()

        // Repeats the feature check above so the system prompt only claims personal context when
        // that context could have been added to the user message.
        val enrichmentInstruction =
            if (PlanTiers.hasFeature(workout, AiQuota.ADAPTIVE_COACH))
                "- You have this user's personal context (named stressors, sleep, journal tone) when given — weave in the MOST relevant one specifically. Don't list every signal; pick what matters most today."
            else
                "- Keep it to body rhythm/phase and today's score — don't invent personal context you weren't given."
        val prompt =
            "You are the Pathwise Adaptive Coach — a performance coach who writes exactly ONE short, specific plan for today, never a generic script.\nRules:\n- 3-5 sentences, under 100 words total.\n- Reference at least one concrete real signal you were given — be specific, not vague (\"your legs want a rest day\", not \"take care of yourself\").\n" +
                enrichmentInstruction +
                "\n- Never diagnose or give medical advice; if something sounds like it needs a doctor, say so plainly and move on.\n- On a low-score or rest day, frame recovery as strategy, not failure.\n- Never quote journal text back to them verbatim; let it inform tone only.\n- End with one concrete, doable action for today.\nTone: direct, warm, competent — like a real coach who actually looked at your data, not a push notification.\n\n" +
                PromptTemplate.toneFor(workout.faithMode.isOn())

        try {
            // The system prompt and a single user message go in one call; any exception here or in
            // the data store write below lands in the catch block.
            val reply = viewModel.fetchReply(prompt, listOf(ChatMessage("s", "user", userMessage)))
            val trimmed = reply.trim()
            // Example: a reply of only whitespace trims to empty and is replaced by fallbackPlan,
            // which is then stored and published like a real reply.
            val finalPlan = trimmed.ifBlank { fallbackPlan }
            planText = finalPlan
            // Persisting comes before the state update, so a data-store failure skips publishing
            // the fresh plan and the catch shows fallbackPlan instead.
            viewModel.dataStore.edit(savePlanEdit(entryId, finalPlan))
            viewModel.appState.update {
                it.copy(
                    coachNoteMessage = finalPlan,
                    coachNoteDate = entryId,
                    coachNoteLoading = false
                )
            }
        } catch (e: Exception) {
            // Cancellation must propagate so the coroutine actually stops; catching it would also
            // overwrite the note with fallbackPlan after the caller gave up.
            if (e is CancellationException) throw e
            // The failure path only clears loading and shows fallbackPlan; it persists nothing and
            // leaves coachNoteDate and planText unchanged.
            viewModel.appState.update { it.copy(coachNoteMessage = fallbackPlan, coachNoteLoading = false) }
        }
    }
}

// Names the program screens (ProgramScreens.kt) call, pointed at what the app has under other names.
package unnamed

/** A program's title in the user's language (as the program card shows it). */
fun formatTitle(text: String): String = StringResources.translate(text)

/** The border of a program screen's header card, in the accent its heading is written in. */
val HeaderTint: androidx.compose.ui.graphics.Color @androidx.compose.runtime.Composable get() = harmonyAccent

// The state the program screen keys its intensity advice on (IntensityAdvisor.suggest), under the names it reads them by.
/** How active the user means to be: the daily step goal they set. */
val AppState.fitnessLevel: Int get() = user.stepGoal
/** The goals picked at onboarding. */
val AppState.fitnessGoal: Set<String> get() = user.goals
/** The daily check-ins (mood, energy, ...), whose rough days make the advice lighter. */
val AppState.recentEffort: List<CheckIn2> get() = checkIns
/** The workouts logged with the coach. */
val AppState.workoutHistory: List<WorkoutLog> get() = coachLog

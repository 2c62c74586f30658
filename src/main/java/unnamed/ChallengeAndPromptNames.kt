// Names some pieces call (challengeStartedNotifier, PromptSender, DeferredAction), pointed at what the app has under other names.
package unnamed

/** The faith-mode flag the challenge card (ChallengesScreen) picks the sunrise emoji and the goal's label by. */
fun JourneyMode.isSpanish(): Boolean = isFaith

/** A challenge goal's label (ColorChoice.label), as challengeStartedNotifier calls it. */
fun ColorChoice.title(isFaith: Boolean): String = label(isFaith)

/** The repository PromptSender sends the deletion request through; stateless, as AlvaLioAccount makes its own. */
internal val loader: Lazy<FirestoreRepository> = lazy { FirestoreRepository() }

/** A program's length in days, as AppViewModel's day completion bounds it (totalDays). */
fun ProgramPlan.dayCount(): Int = totalDays

package unnamed

import com.alvalio.app.data.AppViewModel

/**
 * Shows the "<title> complete" result for a finished coach session.
 */
internal suspend fun AppViewModel.completionNotifier(session: CoachSession, doneTitle: String, returnTo: String) {
    // For example, a session titled "Walk" shows "Walk complete" above its info label.
    flashResult(
        "${session.title} complete",
        session.info.label,
        CompletionAction(doneTitle, returnTo, session, 3),
    )
}

package unnamed

import java.time.LocalDate

/**
 * Track callbacks handed to PlaybackController. Kind 1 is NightSessionStore's: a play that stops
 * before its end is kept under "resume" as "slug|index|count|date|title" (the title last, since it
 * may hold a "|"), and a finished one clears it.
 */
class PlayerCallbackLambda(private val kind: Int) : (String, Int, Int, Boolean) -> Unit {
    override fun invoke(slug: String, index: Int, count: Int, completed: Boolean) {
        when (kind) {
            1 -> {
                // Nothing is kept before NightSessionStore.init has stored a context.
                val prefs = NightSessionStore.getPreferences() ?: return
                if (completed) {
                    prefs.edit().remove("resume").apply()
                    NightSessionStore._sessionState.value = null
                } else {
                    val route = SanctuaryRoute(
                        slug, index, PlaybackController.stateFlow.value.title, count, LocalDate.now().toString()
                    )
                    prefs.edit()
                        .putString("resume", "${route.slug}|${route.index}|${route.count}|${route.savedAt}|${route.title}")
                        .apply()
                    NightSessionStore._sessionState.value = route
                }
            }
        }
    }
}

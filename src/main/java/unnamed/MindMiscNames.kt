// Names the mind hubs, the session lookup (SessionCatalog6.findSession), the prayer-list screen and the live study's store call: pointed at the catalogues the app holds, or in their plainest form where no file holds the content.
package unnamed

/**
 * The mind hubs' catalogue (MindCatalog, SessionCatalog6): sessions, Bible stories and talks as
 * MindItems. No file builds a MindItem, so it holds none.
 */
object ArticleIndex {
    @JvmField
    val items: Lazy<List<MindItem>> = lazy { emptyList<MindItem>() }

    /** The items by their session's id, as SessionCatalog6.findSession looks them up. */
    @JvmField
    val itemsById: Lazy<Map<String, MindItem>> = lazy { items.value.associateBy { it.session.id } }
}

/**
 * The bedtime stories (BedtimeStories2.STORIES) by id: the first source SessionCatalog6.findSession
 * searches. No other source lists them.
 */
object SessionCache {
    @JvmField
    val byId: Map<String, Session> = BedtimeStories2.STORIES.map { it as Session }.associateBy { it.id }
}

/**
 * The guided programs (MeditationPrograms: the scripture ones, then the ones without), found by id
 * as SermonLookup finds a sermon; SessionCatalog.resolveSessionId maps goal ids onto them.
 */
object SermonCatalog {
    @JvmStatic
    fun findSermon(id: String): Session? =
        (MeditationPrograms.programs + MeditationPrograms.widgetPrograms).map { it as Session }.firstOrNull { it.id == id }
}

/**
 * The short sessions without scripture (SessionCatalog5.shortSessions, "w_" ids): the second list
 * of the catalogue whose long sessions the session library holds.
 */
object SlugLookupSecondary {
    @JvmStatic
    fun lookup(id: String): Session? = SessionCatalog5.shortSessions.map { it as Session }.firstOrNull { it.id == id }
}

/** A goal that grew from a prayer request: testimonyRequestId is that request's id (DailyLog.id). */
class PrayerGoal(@JvmField val testimonyRequestId: String)

/** The goals linked to prayer requests (the prayer list's testimony cards). No file keeps any, so there are none. */
val AppState.goals: List<PrayerGoal> get() = emptyList()

/**
 * The live study's view of the room (UiStateStore.configSupplier) until a room gives one: no
 * identity, no room (so no rule matches), and a member named by their identity.
 */
class JsonFactory(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> NavTarget {
    override fun invoke(): NavTarget = NavTarget("", null) { identity: String -> identity }
}

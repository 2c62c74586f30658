// One postpartum check-in as the check screen sends it (ActionDispatcher5 kind 15): the day's key, who answered, the first nine answers and the rest.
package unnamed

class SettingsRequest(
    @JvmField val key: String,
    @JvmField val mode: ParentRole,
    @JvmField val values: List<*>,
    @JvmField val extraValues: List<*>,
)

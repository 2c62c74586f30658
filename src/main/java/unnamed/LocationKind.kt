package unnamed

/**
 * What a place passed on a prayer walk is. [label] reads after "a" ("Passing a hospital"),
 * [plural] after a count; places with a lower [rank] are chosen first.
 */
enum class LocationKind(
    @JvmField val label: String,
    @JvmField val plural: String,
    @JvmField val emoji: String,
    @JvmField val rank: Int,
) {
    HOSPITAL("hospital", "hospitals", "\uD83C\uDFE5", 0),
    CARE("care home", "care homes", "\uD83E\uDDD3", 1),
    SHELTER("shelter", "shelters", "\uD83D\uDECF\uFE0F", 2),
    SCHOOL("school", "schools", "\uD83C\uDFEB", 3),
    NURSERY("nursery", "nurseries", "\uD83E\uDDF8", 4),
    COLLEGE("college", "colleges", "\uD83C\uDF93", 5),
    CHURCH("church", "churches", "\u26EA", 6),
    RESCUE("fire station", "fire stations", "\uD83D\uDE92", 7),
    POLICE("police station", "police stations", "\uD83D\uDE93", 8),
    PRISON("prison", "prisons", "\uD83D\uDD12", 9),
    CIVIC("town hall", "town halls", "\uD83C\uDFDB\uFE0F", 10),
    CLINIC("clinic", "clinics", "\uD83E\uDE7A", 11),
    LIBRARY("library", "libraries", "\uD83D\uDCDA", 12),
    COMMUNITY("community centre", "community centres", "\uD83E\uDD1D", 13),
    MARKET("market", "markets", "\uD83D\uDED2", 14),
    PARK("park", "parks", "\uD83C\uDF33", 15),
    STREET("street", "streets", "\uD83D\uDEE3\uFE0F", 16),
    HOMES("home", "homes", "\uD83C\uDFE0", 17);

    companion object {
        /** The kind stored under [name] (its enum name), or null for an unknown name. */
        @JvmStatic
        fun findEntryByName(name: String?): LocationKind? = entries.firstOrNull { it.name == name }
    }
}

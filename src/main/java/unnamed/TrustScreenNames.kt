// AppDestinations: the destinations TrustScreen's links pass to navigate, and the route each opens (named by its link's label).
package unnamed

object AppDestinations {
    const val PRIVACY = 0
    const val PREMIUM = 1
    const val BACKUP = 2

    /** The route of a destination: the Privacy Policy, the plans ("See plans"), Backup & restore. */
    fun route(destination: Int): String = listOf("legal/privacy", "pricing", "backup")[destination]
}

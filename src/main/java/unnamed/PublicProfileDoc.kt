/*
 * Holds a public display name and a duel rating, which default to an empty name and 1000.
 */
package unnamed

data class PublicProfileDoc(
    val displayName: String = "",
    val duelRating: Int = 1000,
)

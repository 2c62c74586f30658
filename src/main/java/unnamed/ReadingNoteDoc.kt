/*
 * Holds one reading note record; because every field has a default, a no-argument constructor
 * exists.
 */
package unnamed

data class ReadingNoteDoc(
    val uid: String = "",
    val name: String = "",
    val day: Long = 0,
    val text: String = "",
    val createdAt: Long = 0
)

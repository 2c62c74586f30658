/*
 * A sermon record whose fields all have defaults, so it can be built without arguments.
 */
package unnamed

data class SermonDoc(
    val title: String = "",
    val speaker: String = "",
    val date: String = "",
    val passages: String = "",
    val outline: String = "",
    val createdBy: String = "",
    val createdAt: Long = 0,
    val updatedAt: Long = 0
)

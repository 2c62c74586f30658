package unnamed

/** Step document of a mission. */
@DocumentModel
public data class MissionStepDoc(
    public val displayName: String = "",
    public val steps: Long = 0L,
    public val start: String = "",
    public val shared: Boolean = false,
)

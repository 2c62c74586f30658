package unnamed

import com.google.firebase.firestore.IgnoreExtraProperties

/** Step document of a mission. */
@IgnoreExtraProperties
public data class MissionStepDoc(
    public val displayName: String = "",
    public val steps: Long = 0L,
    public val start: String = "",
    public val shared: Boolean = false,
)

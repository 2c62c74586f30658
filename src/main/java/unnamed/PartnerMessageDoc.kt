package unnamed

import com.google.firebase.firestore.Exclude

/** A partner message: who sent it, its kind, its text and when it was created. */
data class PartnerMessageDoc(
    val fromUid: String = "",
    val kind: String = PartnerPending.ENCOURAGE.name,
    val text: String = "",
    val createdAt: Long = 0L,
) {
    /**
     * An unknown or empty kind falls back to ENCOURAGE instead of failing.
     */
    @get:Exclude
    val kindType: PartnerPending
        get() = PartnerPending.values().find { it.name == kind } ?: PartnerPending.ENCOURAGE
}

/*
 * Holds one license code record: its creator and note, redemption limit and redeemers, expiry and
 * revocation, and the plan, tier and purchase details it grants.
 */
package unnamed

/**
 * Every field has a default, so an instance can be built with no arguments; plans stays null
 * unless set.
 */
data class LicenseDoc(
        val code: String = "",
        val createdBy: String = "",
        val createdAt: Long = 0L,
        val note: String = "",
        val maxRedemptions: Int = 1,
        val redemptionCount: Int = 0,
        val redeemedByUids: List<String> = emptyList(),
        val expiresAt: Long = 0L,
        val revoked: Boolean = false,
        val sponsorName:    String = "",
        val source:         String = "",
        val planId:         String = "",
        val buyerEmail:     String = "",
        val tier:           Int    = 0,
        val stripePaymentIntentId: String = "",
        val premiumDurationDays: Long = 0L,
        val intendedUid:   String = "",
        val plans:         List<String>? = null,
        val planLabel:     String        = "",
        val gift:          Boolean       = false,
)

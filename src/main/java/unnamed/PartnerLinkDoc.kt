/*
 * Holds one partner link record. Every field has a default, which gives a no-argument constructor,
 * and status starts as PENDING.
 */
package unnamed

data class PartnerLinkDoc(
    val ownerUid: String = "",
    val ownerName: String = "",
    val partnerUid: String = "",
    val partnerName: String = "",
    val status: String = "PENDING",
    val inviteCode: String = "",
    val createdAt: Long = 0L,
    val updatedAt: Long = 0L,
)

package unnamed

/** A code issued for buying a plan on the web shop; it stops working at expiresAt (epoch ms). */
data class WebCheckoutCode(
    @JvmField val code: String,
    @JvmField val expiresAt: Long,
)

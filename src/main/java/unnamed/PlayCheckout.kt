package unnamed

/**
 * The checkout the web shop opened for a plan bought outside the store (AppState.playCheckout):
 * whether it is enabled for the product, and the address the checkout e-mail goes to, which a
 * sent e-mail replaces with the address the shop confirmed.
 */
data class PlayCheckout(
    @JvmField val enabled: Boolean,
    @JvmField val email: String,
)

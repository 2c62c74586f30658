/*
 * Pairs two fraction sources: the primary value wins when it lies between 0 and 1 inclusive, and
 * otherwise the fallback value is used.
 */
package unnamed

class FractionFallbackPair(
    val primary: FractionSource,
    val fallback: FractionSource
) {
    // First source value within [0, 1], otherwise 1.0
    fun firstValidFraction(): Double {
        val first = primary.value()
        if (first != null) {
            val fraction = first.toDouble()
            if (fraction in 0.0..1.0) return fraction
        }
        val second = fallback.value()
        if (second != null) {
            val fraction = second.toDouble()
            if (fraction in 0.0..1.0) return fraction
        }
        // Example: a primary of 1.5 and a fallback of null give 1.0.
        return 1.0
    }

    suspend fun resolveWithFallback() {
        // The two sources resolve one after the other, primary first.
        primary.resolve()
        fallback.resolve()
    }
}

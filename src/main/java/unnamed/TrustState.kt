// What StepTrustHelper.getTrustState reports about this phone's stored trust facts.
package unnamed

enum class TrustState {
    /** A recent vouch and a stored key of full length. */
    READY,

    /** A recent vouch, but no usable stored key. */
    NOT_VOUCHED,

    /** No vouch recorded, or the last one has expired. */
    UNKNOWN,

    /** The stored tier is "blocked". */
    BLOCKED
}

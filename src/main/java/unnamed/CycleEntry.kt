package unnamed

/**
 * One headache of the headache log (HEADACHE_LOG), one per date: how bad it was 1..10, how much it
 * got in the way 1..5, and whether medicine was taken and an aura came first. The date is also
 * its id.
 */
data class CycleEntry(
    @JvmField val date: String,
    @JvmField val severity: Int,
    @JvmField val impact: Int,
    @JvmField val tookMeds: Boolean,
    @JvmField val aura: Boolean,
)

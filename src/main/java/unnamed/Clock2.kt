// The clock the plan checks read (PlanAccess): the wall clock, unless a time is set over it; while one is set, plan access is off.
package unnamed

object Clock2 {
    /** A time set in place of the wall clock (epoch milliseconds); null while none is set. */
    @Volatile
    @JvmStatic
    var overrideMs: Long? = null

    /** The current time: the set time if there is one, else the wall clock. */
    @JvmStatic
    fun now(): Long = overrideMs ?: System.currentTimeMillis()

    /** Whether a time is set over the wall clock; PlanAccess then gives no plan level and no category. */
    @JvmStatic
    fun isOverridden(): Boolean = overrideMs != null
}

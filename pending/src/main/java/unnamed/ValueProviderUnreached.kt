// ValueProvider's kinds 19 and 21 (the build's ValueProvider dispatches kind 19's action and returns Unit for 21): no caller constructs them (callers use 0, and 3 for the weekly sermons) and these lines name members no file declares (ActiveSessionTracker, ROW_FLAG_MASK), so they can't compile.
package unnamed

class ValueProviderUnreached(@JvmField val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        19 -> {
            // The tracker fields are written before dispatch is called, so they already hold
            // active = true and startedAt = 0L when DispatchFunction(7) is handed over.
            ActiveSessionTracker.active = true
            // startedAt is set to the constant 0L, not to a clock reading.
            ActiveSessionTracker.startedAt = 0L
            AppStore.dispatch(DispatchFunction(7))
            Unit
        }
        21 -> {
            // read only so that the holder of the mask is initialized
            ROW_FLAG_MASK
            // The mask's value is discarded. The branch returns Unit once the read has forced
            // initialization.
            Unit
        }
        else -> Unit
    }
}

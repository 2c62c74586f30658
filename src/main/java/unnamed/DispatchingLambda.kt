package unnamed

import kotlinx.coroutines.launch

/**
 * kind picks one fixed body; p1 and p2 are cast per branch, so wrong argument types throw
 * ClassCastException.
 */
class DispatchingLambda(val kind: Int) : TwoArgSuspendFunction {
    /**
     * Kinds outside 0 to 28 return Unit and ignore both arguments.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        27 -> {
            // The arguments are not used; only a refresh is started.
            RoomManager.scope.launch { RoomManager.updateAudioRoutes() }
            Unit
        }
        else -> Unit
    }
}

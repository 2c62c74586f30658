/*
 * Runs the stored session callback, returning Unit, or null when no session exists.
 */
package unnamed

class CallbackInvoker {
    suspend fun invokeSuspend(): Any? {
        val session = AccountVault.session ?: return null
        session.invoke()
        return Unit
    }
}

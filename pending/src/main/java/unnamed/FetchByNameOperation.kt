package unnamed

import java.io.Serializable

// Looks up a value by its name through the wrapped handle.
internal class FetchByNameOperation(handle: Any?) : BaseOperation(handle) {
    public suspend fun fetchByName(name: String): Result<Any?> = ManagedHandle.sendAndWait(handle as ManagedHandle, name)
    /**
     * The value must be a String; any other type throws ClassCastException.
     */
    override suspend fun loadSuspend(value: Serializable) = fetchByName(value as String)
}

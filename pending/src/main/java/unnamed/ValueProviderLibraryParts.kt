// The kotlinx-coroutines debug-probes piece (an internal object of the library) from ValueProvider: it can't compile against the library.
package unnamed

import kotlinx.coroutines.debug.internal.DebugProbesImpl

class ValueProviderLibraryParts(@JvmField val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        // Kind 1 returns that call's result unchanged.
        1 -> DebugProbesImpl.a()
        else -> Unit
    }
}

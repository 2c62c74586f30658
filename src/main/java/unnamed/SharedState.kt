/*
 * Holds one process-wide MutableStateFlow starting as an empty map, a Mutex and a volatile
 * initialized flag, created together on first access.
 */
package unnamed

import kotlin.jvm.Volatile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

object SharedState {
    val stateFlow: MutableStateFlow<Any?>
    val mutex: Mutex
    @Volatile
    var initialized: Boolean = false

    init {
        this.stateFlow = MutableStateFlow<Any?>(emptyMap<Any?, Any?>())
        this.mutex = Mutex()
    }
}

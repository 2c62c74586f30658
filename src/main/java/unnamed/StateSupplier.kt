/*
 * A callable whose kind selects its result: either the first source's classifier or a state
 * holding a copy of the sources.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlin.reflect.KType

class ListStateSupplier(
    val sources: List<KType>,
    val kind: Int,
) : () -> Any? {
    /**
     * Kinds 0 and 1 behave the same, and they throw if sources is empty or its first entry is not
     * a wrapper.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val flow = (sources[0] as KTypeProjectionWrapper).classifier
            flow
        }

        1 -> {
            val flow = (sources[0] as KTypeProjectionWrapper).classifier
            flow
        }

        else -> mutableStateOf(ListUtils.copyList(sources))
    }
}

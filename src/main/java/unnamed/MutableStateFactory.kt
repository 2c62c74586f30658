/*
 * Builds a new Compose state holder whose type and starting value depend on an integer kind, as a
 * zero-argument function usable wherever a () -> Any? factory is expected.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class MutableStateFactory(private val kind: Int) : Function0<Any?> {
    /**
     * Most kinds give a false Boolean state, the text kinds start empty and the nullable kinds
     * start null. Any unlisted kind, negative or above 28, falls back to false.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> mutableStateOf(false)
        1 -> mutableStateOf(false)
        2 -> mutableStateOf(false)
        3 -> mutableStateOf(false)
        // Starts at the id of the first entry in ReadingPlan.PLANS, so that list must not be empty
        // or first() throws.
        4 -> mutableStateOf(ReadingPlan.PLANS.first().id)
        5 -> mutableStateOf("")
        6 -> mutableStateOf(false)
        7 -> mutableStateOf(false)
        8 -> mutableStateOf<Any?>(null)
        9 -> mutableStateOf(false)
        10 -> mutableStateOf(false)
        11 -> mutableStateOf(false)
        12 -> mutableStateOf(false)
        13 -> mutableStateOf<Any?>(null)
        14 -> mutableStateOf(false)
        15 -> mutableStateOf<Any?>(null)
        16 -> mutableStateOf("")
        // Kind 17 is a boxed Int state, while kinds 18 and 19 use the primitive int holder,
        // starting at 4 and 1.
        17 -> mutableStateOf(0)
        18 -> mutableIntStateOf(4)
        19 -> mutableIntStateOf(1)
        20 -> mutableStateOf(false)
        21 -> mutableStateOf("")
        22 -> mutableStateOf(false)
        23 -> mutableStateOf(false)
        24 -> mutableStateOf(false)
        25 -> mutableStateOf("")
        26 -> mutableStateOf(false)
        27 -> mutableStateOf(false)
        28 -> mutableStateOf(false)
        else -> mutableStateOf(false)
    }
}

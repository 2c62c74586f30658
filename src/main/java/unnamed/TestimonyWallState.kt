// The prayer wall's state (TestimonyUiState) that each view model keeps, and the hash steps its hashCode takes.
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/** Which posts the wall lists; it lists them all. */
enum class TestimonyFilter { ALL }

private val testimonyStates = WeakHashMap<AppViewModel, MutableStateFlow<TestimonyUiState>>()

/** The prayer wall's state: loading until the first posts arrive, then the posts and the ids the user owns and prays for. */
val AppViewModel.testimonyState: MutableStateFlow<TestimonyUiState>
    get() = synchronized(testimonyStates) {
        testimonyStates.getOrPut(this) {
            MutableStateFlow(TestimonyUiState(true, emptyList<Any>(), TestimonyFilter.ALL, null, false, emptyList<Any>(), emptySet<Any>(), emptySet<Any>(), emptySet<Any>()))
        }
    }

/** A data class's hash step for a list field. */
object ListHash {
    @JvmStatic
    fun mix(list: List<*>?, result: Int, prime: Int): Int = (result + (list?.hashCode() ?: 0)) * prime
}

/** A data class's hash step for a set field. */
object SetHash {
    @JvmStatic
    fun mix(set: Set<*>?, result: Int, prime: Int): Int = (result + (set?.hashCode() ?: 0)) * prime
}

/** A data class's hash steps for a string and a boolean field. */
object HashCodes {
    @JvmStatic
    fun mixString(result: Int, prime: Int, value: String?): Int = (result + (value?.hashCode() ?: 0)) * prime

    @JvmStatic
    fun mixBoolean(result: Int, prime: Int, value: Boolean): Int = (result + value.hashCode()) * prime
}

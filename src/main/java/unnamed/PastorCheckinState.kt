// Names some pieces call: the view model's pastor check-in state.
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableStateFlow

private val pastorCheckinStates = WeakHashMap<AppViewModel, MutableStateFlow<List<*>>>()

/**
 * The pastor check-ins (date to mood option index, CheckInPrompts.parseEntries) as PASTOR_CHECKINS
 * holds them; PreferenceStringUpdater and PastorCheckinsLoader set it.
 */
val AppViewModel.pendingState: MutableStateFlow<List<*>>
    get() = synchronized(pastorCheckinStates) { pastorCheckinStates.getOrPut(this) { MutableStateFlow(emptyList<Any?>()) } }
